// Plain stand-in for the one-key sign-in SDK (not served by any registry here): the sign-in service is not rebuilt.
package com.chuanglan.shanyan_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.chuanglan.shanyan_sdk.view.AuthPageActivity;

/**
 * The phone this device "has" is the system property shanyan.phone: set, init and pre-fetch answer 1022 and the
 * auth page signs in with the token "flash-" + phone; unset, they answer 1023. Answers arrive on the main looper.
 */
public final class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean debug;
    private Context context;
    private ShanYanUIConfig config;
    private boolean finishOnLogin;
    private OpenLoginAuthListener openListener;
    private OneKeyLoginListener loginListener;
    private Activity authPage;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public static String phone() {
        String p = System.getProperty("shanyan.phone");
        return TextUtils.isEmpty(p) ? null : p;
    }

    private static String message(String text) {
        return "{\"message\":\"" + text + "\"}";
    }

    private void log(String text) {
        if (debug) Log.d("OneKeyLogin", text);
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** Nothing here goes over the network, so there is nothing to time out. */
    public void setTimeOutForPreLogin(int seconds) {
    }

    public void init(Context context, String appId, InitListener listener) {
        this.context = context.getApplicationContext();
        boolean ok = phone() != null;
        log("init " + appId + " phone " + ok);
        main.post(() -> listener.getInitStatus(ok ? 1022 : 1023, message(ok ? "init ok" : "no phone number (shanyan.phone unset)")));
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        boolean ok = phone() != null;
        main.post(() -> listener.getPhoneInfoStatus(ok ? 1022 : 1023, message(ok ? "pre-fetch ok" : "no phone number (shanyan.phone unset)")));
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        this.config = config;
    }

    public void openLoginAuth(boolean finishOnLogin, OpenLoginAuthListener open, OneKeyLoginListener login) {
        if (phone() == null) {
            main.post(() -> open.getOpenLoginAuthStatus(1023, message("no phone number (shanyan.phone unset)")));
            return;
        }
        this.finishOnLogin = finishOnLogin;
        openListener = open;
        loginListener = login;
        context.startActivity(new Intent(context, AuthPageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Called by the auth page once shown: hands it the config and answers the open with 1000. */
    public ShanYanUIConfig onPageCreated(Activity page) {
        authPage = page;
        if (openListener != null) openListener.getOpenLoginAuthStatus(1000, message("auth page shown"));
        return config;
    }

    public void onPageDestroyed(Activity page) {
        if (authPage == page) authPage = null;
    }

    public void onPageLogin(Activity page) {
        log("login " + phone());
        if (loginListener != null) loginListener.getOneKeyLoginStatus(1000, "{\"token\":\"flash-" + phone() + "\"}");
        if (finishOnLogin) page.finish();
    }

    public void onPageBack(Activity page) {
        if (loginListener != null) loginListener.getOneKeyLoginStatus(1011, message("cancelled by user"));
        page.finish();
    }

    public void finishAuthActivity() {
        if (authPage != null) authPage.finish();
    }

    public void removeAllListener() {
        openListener = null;
        loginListener = null;
        finishAuthActivity();
    }
}
