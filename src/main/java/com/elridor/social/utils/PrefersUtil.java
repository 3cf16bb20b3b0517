/*
 * Typed accessors over SharedUtils for the logged-in user's token, id, VIP flag, guide-payment
 * flag and user JSON, plus a builder for the app and device info JSON. saveData spreads one
 * UserEntity over these keys and over App.instance, so later reads from either place agree.
 * getUser parses back the JSON that setUser stored. Every key constant names one entry in the
 * single preferences file that SharedUtils uses.
 */
package com.elridor.social.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.elridor.social.App;
import com.elridor.social.helper.Constants;
import com.elridor.social.helper.EntityUtils;
import com.elridor.social.ui.login.UserEntity;
import com.hjq.language.MultiLanguages;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class PrefersUtil {

    /**
     * Preference keys; IS_FIRST_MAGNETIC, IS_GUIDE and IS_FIRST are neither read nor written in
     * this class.
     */
    public static final String USER_TOKEN = "UserToken";
    public static final String USER_ID = "UserId";
    public static final String USER = "User";
    public static final String IF_VIP = "ifVip";
    public static final String IS_FIRST_MAGNETIC = "isMagnetic";
    public static final String IS_GUIDE = "isGuide";
    public static final String IS_FIRST = "isFirst";
    public static final String IF_GUIDPAGE = "ifGuidePage";

    public static void setToken(Context context, String token) {
        SharedUtils.putString(context, USER_TOKEN, token);
    }

    /**
     * Returns null when no token was ever stored, because SharedUtils.getString defaults to null;
     * "" comes back only if the read throws.
     */
    public static String getToken(Context context) {
        try {
            return SharedUtils.getString(context, USER_TOKEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getUserId(Context context) {
        try {
            return SharedUtils.getString(context, USER_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void setUserId(Context context, String userId) {
        SharedUtils.putString(context, USER_ID, userId);
    }

    /**
     * Reads 0 when the flag was never saved, which RouteUtil.judeVip treats as not VIP.
     */
    public static int getIfVip(Context context) {
        return SharedUtils.getInt(context, IF_VIP);
    }

    public static void setIfVip(Context context, int userId) {
        SharedUtils.putInt(context, IF_VIP, userId);
    }

    public static int getGuidPay(Context context) {
        return SharedUtils.getInt(context, IF_GUIDPAGE);
    }

    public static void setGuidPay(Context context, int userId) {
        SharedUtils.putInt(context, IF_GUIDPAGE, userId);
    }

    /**
     * With nothing stored, null is what gets passed to EntityUtils.getJsonToBean.
     */
    public static UserEntity getUser(Context context) {
        String userJson = SharedUtils.getString(context, USER);
        return EntityUtils.getJsonToBean(userJson, UserEntity.class);
    }

    public static void setUser(Context context, String userJson) {
        SharedUtils.putString(context, USER, userJson);
    }

    /**
     * Appending "" turns the numeric id into its decimal string. The id and VIP flag go into both
     * the preferences and App.instance, and each put commits synchronously before the next one.
     */
    public static void saveData(Context context, UserEntity entity) {
        //保存userId
        setUserId(context, entity.getUserId() + "");
        App.instance.setUserId(entity.getUserId() + "");
        App.instance.setIfVip(entity.getIfVip());//是否vip
        PrefersUtil.setIfVip(context, entity.getIfVip());//是否vip
        PrefersUtil.setUser(context, GsonUtils.toJson(entity));
        PrefersUtil.setGuidPay(context, entity.getIfGuidePage());//是否引导付费
    }

    /**
     * Returns "" if building the JSON fails.
     */
    public static String initAppInfo(Context context) {
        // Collects the app credentials, device brand and model, ROM label, app version name and
        // code, channel, app language and time zone into one JSON string.
        String appId = Constants.shanyan_AppID;
        String appKey = Constants.shanyan_AppKey;
        String brand = Build.BRAND;
        String channelId = "" + App.instance.getChannelId();
        String deviceModel = Build.MODEL;
        String osInfo = Tools.getRomVersion();
        String version = Tools.getAppVersionName(context);
        int buildVersionCode = Tools.getAppVersionCode(context);
        Locale locale = MultiLanguages.getAppLanguage(context);
        // The language code of the app's chosen locale, such as "zh" or "en".
        String language = locale.getLanguage();
        // 获取默认时区
        TimeZone tz = TimeZone.getDefault();

        // 获取时区的唯一标识符
        String timeZoneID = tz.getID();

        // 获取时区离GMT（格林尼治时间）的偏移时间，单位是毫秒
        String timeZoneOffset = tz.getRawOffset() / 1000 + "";   // 转换为秒
        // timeZoneOffset is the raw offset without daylight saving, in whole seconds; for UTC+8,
        // 28800000 ms / 1000 gives "28800".
        try {
            JSONObject json = new JSONObject();
            json.put("appId", appId);
            json.put("appKey", appKey);
            json.put("brand", brand);
            // The version code and channel are stored as strings, so the JSON holds
            // "buildVersion":"123" rather than the number 123.
            json.put("buildVersion", buildVersionCode + "");
            json.put("channel", channelId);
            json.put("model", deviceModel);
            json.put("osInfo", osInfo);
            json.put("plat", "android");
            json.put("version", version);
            json.put("platformCode", "android");
            json.put("lang", language);
            json.put("timeZone", timeZoneID);
            json.put("timeZoneOffset", timeZoneOffset);
            // 日志中不输出appKey
            JSONObject logJson = new JSONObject(json.toString());
            logJson.remove("appKey");
            Log.e("initAppInfo", "initAppInfo==" + logJson.toString());
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
