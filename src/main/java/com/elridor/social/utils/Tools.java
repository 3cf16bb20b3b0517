/*
 * Assorted helpers for app version and signing-certificate fingerprints, a ROM label built from
 * the manufacturer, setup and reporting through the Tracking SDK, a device id, lenient number
 * parsing, JPEG compression of an image file and timestamp formatting. PrefersUtil.initAppInfo
 * uses the version and ROM helpers. trackingInit sets up Tracking with the app key, channel and an
 * oaid, and the login, payment and event methods pass their data on to it. Many methods catch
 * their own exceptions and return "", zero, null or a random id instead of throwing.
 */
package com.elridor.social.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.elridor.social.App;
import com.elridor.social.helper.Constants;
import com.reyun.tracking.sdk.InitParameters;
import com.reyun.tracking.sdk.Tracking;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

public class Tools {

    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            // A null or empty versionName becomes ""; if the lookup throws, the initial "" is
            // returned.
            if (TextUtils.isEmpty(versionName)) return "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static Integer getAppVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A failed lookup leaves versionCode at 0, which is returned boxed as an Integer.
            versionCode = pi.versionCode;
            if (versionCode == 0) return 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getRomVersion() {
        // The manufacturer is trimmed and lowercased before matching. A match puts a ROM name in
        // front of Build.DISPLAY with no space between, and any manufacturer not listed gives "".
        String manufacturer = Build.MANUFACTURER.trim().toLowerCase();
        String display = Build.DISPLAY;
        String romInfo = "";
        //小米
        if ("xiaomi".equals(manufacturer)) romInfo = "MIUI" + display;
        //华为
        if ("huawei".equals(manufacturer)) romInfo = "EMUI" + display;
        //魅族
        if ("meizu".equals(manufacturer)) romInfo = "flyme" + display;
        //oppo
        if ("oppo".equals(manufacturer)) romInfo = "color OS" + display;
        //vivo
        if ("vivo".equals(manufacturer)) romInfo = "Jovi OS" + display;
        //samsung
        if ("samsung".equals(manufacturer)) romInfo = "ONE" + display;
        //smartisan
        if ("smartisan".equals(manufacturer)) romInfo = "Smartisan OS" + display;
        return romInfo;
    }

    /**
     * 获取应用签名的SHA1值
     */
    public static String getSHA1(Context context) {
        return getSign(context, "SHA1");
    }

    /**
     * 获取应用签名的MD5值
     */
    public static String getMD5(Context context) {
        return getSign(context, "MD5");
    }

    public static String getSHA256(Context context) {
        return getSign(context, "SHA256");
    }

    /**
     * 获取应用签名
     */
    private static String getSign(Context context, String digest) {
        try {
            // Only the first signature is hashed; digest is the MessageDigest algorithm name
            // passed in by the three public wrappers.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = packageInfo.signatures[0].toByteArray();
            byte[] sha1Digest = MessageDigest.getInstance(digest).digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < sha1Digest.length; i++) {
                // Each byte is masked to 0..255 and written as uppercase hex, padded to two digits
                // and followed by a colon, so bytes 0x0A and 0xFF give "0A:FF:".
                String appendString = Integer.toHexString(0xFF & sha1Digest[i]).toUpperCase(Locale.US);
                if (appendString.length() == 1) {
                    hexString.append("0");
                }
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Cuts the trailing colon; a missing package or unknown algorithm instead falls
            // through to the null return.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Asks the SDK for the oaid and uses a random UUID when it is empty or "unknown". It then
     * initialises Tracking with the app key, the channel id and that id. The fallback UUID is new
     * on every call, so it does not persist from one launch to the next.
     */
    public static void trackingInit() {

        String oaid = "";
        try {
            // If this throws, oaid stays "" and the fallback below replaces it.
            oaid = Tracking.getOaid(App.instance);
            Log.e("Tracking==", "oaid=1=" + oaid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        InitParameters initParams = new InitParameters();
        initParams.appKey = Constants.Tracking_appkey;
        initParams.channelId = "" + App.instance.getChannelId();   // 应用发布的渠道
        // 在初始化前自动获取oaid，获取不到时传入UUID
        if (TextUtils.isEmpty(oaid) || "unknown".equals(oaid)) {
            oaid = generateRandomId(); // 生成一个UUID
            Log.e("Tracking==", "oaid=2=" + oaid);
        }
        initParams.oaid = oaid;
        Tracking.initWithKeyAndChannelId(App.instance, initParams);
    }

    /**
     * 设置用户注册行为
     */
    private static void trackingRegister(String userOpenId) {
        Tracking.setRegisterWithAccountID(userOpenId);
    }

    /**
     * 用户登录时调用，按注册行为上报
     */
    public static void trackingLogin(String userOpenId) {
        // Login is reported to Tracking as a registration for the given account id.
        trackingRegister(userOpenId);
    }

    /**
     * 设置用户付费行为
     */
    public static void trackingPayment(String orderInfo, String payType) {
        // ALIPAY orders read out_trade_no and total_amount from the nested
        // alipay_trade_app_pay_response object, where the amount is a string. Every other pay type
        // reads orderNo and a numeric orderAmount at the top level. All amounts are reported in
        // CNY, and any exception, such as bad JSON or a missing nested object, is caught so
        // nothing is reported.
        if (payType.equals("ALIPAY")) {
            try {
                JSONObject jsonObject = new JSONObject(orderInfo);
                JSONObject resp = jsonObject.optJSONObject("alipay_trade_app_pay_response");
                Tracking.setPayment(resp.optString("out_trade_no"), payType, "CNY", safeStringToFloat(resp.optString("total_amount")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject resp = new JSONObject(orderInfo);
                // A missing orderAmount makes optDouble return NaN, which passes through to the
                // float.
                Tracking.setPayment(resp.optString("orderNo"), payType, "CNY", double2Float(resp.optDouble("orderAmount")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static Float double2Float(double d) {
        // The double is narrowed through its decimal string, so 19.9 is parsed as "19.9" before
        // becoming a float.
        BigDecimal b = new BigDecimal(Double.toString(d));
        return b.floatValue();
    }

    /**
     * 设置用户自定义事件
     */
    public static void trackingEvent(String event, HashMap<String, Object> param) {
        Tracking.setEvent(event, param);
    }

    private static String generateRandomId() {
        // A random UUID string in the 8-4-4-4-12 hex form, different on every call.
        return UUID.randomUUID().toString();
    }


    public static String getAndroidId() {
        try {
            String androidId = Settings.Secure.getString(App.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A fresh random UUID replaces the id when it is null, empty or the zero string
            // checked here, and also when the lookup throws, so the result can change between
            // calls.
            if (androidId == null || androidId.isEmpty() || "000000000000000".equals(androidId)) {
                return generateRandomId();
            }
            return androidId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return generateRandomId();
    }

    /**
     * 安全地将字符串转换为float类型。
     * 如果字符串为null、空或不能转换为有效的float，则返回默认值0.0f。
     *
     * @param str 要转换的字符串
     * @return 转换后的float值，如果失败则为0.0f
     */
    public static float safeStringToFloat(String str) {
        // 尝试将字符串转换为float
        if (str == null || str.isEmpty()) {
            return 0.0f; // 返回默认值
        }
        try {
            // Accepts what Float.parseFloat accepts: "12.50" gives 12.5, while "12,50" throws and
            // so gives 0.
            return Float.parseFloat(str);
        } catch (NumberFormatException e) {
            // 如果转换失败，返回0.0f
            return 0.0f;
        }
    }

    // 将图片文件压缩为JPEG字节数组
    public static byte[] convertImageToBytes(String filePath) {
        // Returns null if the file cannot be opened or is no image; the JPEG is written at quality
        // 60 of 100.
        byte[] imageBytesArray = null;
        File imageFile = new File(filePath);
        // 关闭流: the stream is closed on every path
        try (InputStream inputStream = new FileInputStream(imageFile)) {
            // Decodes the whole image into memory at its full size before compressing it.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            if (bitmap == null) {
                return null;
            }

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, byteArrayOutputStream);
            imageBytesArray = byteArrayOutputStream.toByteArray();

            // Recycled once the bytes are taken, since only the compressed array is kept.
            bitmap.recycle();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageBytesArray;
    }


    /**
     * 将时间戳格式化为月 日 时:分:秒的格式
     *
     * @param timestamp 时间戳（毫秒）
     * @return 格式化后的字符串
     */
    public static String formatTimestamp(long timestamp) {
        // 定义日期格式，使用 SimpleDateFormat 对象
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日HH:mm:ss", Locale.CHINA);
        // 创建 Date 对象并格式化为字符串
        Date date = new Date(timestamp);
        // A new formatter is made on every call; it writes two-digit month and day with Chinese
        // unit characters and 24-hour time, in the default time zone.
        return dateFormat.format(date);
    }


}
