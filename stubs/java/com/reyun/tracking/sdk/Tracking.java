// Plain stand-in for the tracking SDK: tracking services are not rebuilt; each call is only logged.
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class Tracking {
    private static final String TAG = "Tracking";

    public static void setDebugMode(boolean debug) {
        Log.d(TAG, "setDebugMode " + debug);
    }

    public static void preInit(Context context, String appKey) {
        Log.d(TAG, "preInit " + appKey);
    }

    /** No device-identifier service here, so there is no OAID. */
    public static String getOaid(Context context) {
        return "";
    }

    public static void initWithKeyAndChannelId(Context context, InitParameters p) {
        Log.d(TAG, "init " + p.appKey + " channel " + p.channelId + " oaid " + p.oaid);
    }

    public static void setRegisterWithAccountID(String accountId) {
        Log.d(TAG, "register " + accountId);
    }

    public static void setPayment(String orderId, String payType, String currency, float amount) {
        Log.d(TAG, "payment " + orderId + " " + payType + " " + amount + " " + currency);
    }

    public static void setEvent(String event, Map<String, Object> params) {
        Log.d(TAG, "event " + event + " " + params);
    }
}
