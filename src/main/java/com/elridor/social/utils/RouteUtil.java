/*
 * Static helpers that start the app's screens and the system settings page through intents. Login
 * always starts a new task and clears the old one. The main and VIP screens add those flags only
 * when the caller is not an Activity, since a non-Activity context needs FLAG_ACTIVITY_NEW_TASK to
 * start an activity.
 */
package com.elridor.social.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.elridor.social.ui.login.GuidePayActivity;
import com.elridor.social.ui.login.LoginActivity;
import com.elridor.social.ui.main.MainActivity;
import com.elridor.social.ui.vip.VipActivity;
import com.elridor.social.ui.web.WebViewActivity;

/**
 * @File java:com.elridor.social.utils.RouteUtil.java
 **/
public class RouteUtil {

    //登录页
    public static void forwardLogin(Context context) {
        Intent intent = new Intent();
        // Clearing the task means back from login cannot return to screens left from the previous
        // session.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    //跳转首页
    public static void forwardMain(Context context) {
        Intent intent = new Intent();
        // From an Activity, the main screen stacks on top of the caller; from any other context,
        // the old task is cleared.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }

    //跳转引导支付界面
    public static void guidPayActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GuidePayActivity.class);
        context.startActivity(intent);
    }

    //跳转h5界面
    public static void forwardWebView(Context context, String url, String title) {
        Intent intent = new Intent();
        intent.setClass(context, WebViewActivity.class);
        // The extras are keyed "url" and "title", so the receiving screen must read the same keys.
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    //跳转vip页面
    public static void forwardPayVip(Context context) {
        Intent intent = new Intent();
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.setClass(context, VipActivity.class);
        context.startActivity(intent);
    }

    // 打开应用设置页面
    public static void openAppSettings(Context context) {
        try {
            // Targets this app's own details page, named by a package: URI built from the package
            // name.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            // If no activity can handle the intent, the catch below shows a short toast asking the
            // user to enable permissions by hand.
            context.startActivity(intent);
        } catch (Exception e) {
            // 无法打开设置页时，提示用户手动开启权限
            ToastUtils.showShort(context, "请手动前往设置 > 应用管理 > [应用名] > 权限中开启权限");
        }
    }

    /**
     * Any nonzero flag counts as VIP, so 1 and 2 both give true; the context argument is not used.
     */
    public static boolean judeVip(Context context, int isVip) {
        return isVip != 0;
    }
}
