package com.elridor.social.ui.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.math.BigInteger;
import java.security.MessageDigest;
import org.robolectric.RuntimeEnvironment;

/**
 * The WeChat app's part, which no run here has: its answer to the app's pay request, sent to the app's
 * .wxapi.WXPayEntryActivity as the OpenSDK's handleIntent reads it (token, sender, checksum, then the PayResp bundle).
 */
public final class WeChatApp {
    public static void answer(int errCode) {
        Context app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp", sender = "com.tencent.mm";
        int version = 0x28000000;
        app.startActivity(new Intent().setClassName(app.getPackageName(), app.getPackageName() + ".wxapi.WXPayEntryActivity")
                .putExtras(b).putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", sender).putExtra("_mmessage_checksum", checksum(content + version + sender))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /** The OpenSDK's: the MD5 (lower-case hex) of characters 1 to 8 of content, version, sender and its salt. */
    private static byte[] checksum(String s) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest((s + "mMcShCsTr").substring(1, 9).getBytes());
            return String.format("%032x", new BigInteger(1, md5)).getBytes();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
