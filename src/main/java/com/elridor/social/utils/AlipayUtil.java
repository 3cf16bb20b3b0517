package com.elridor.social.utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Pays an order string from the server through the Alipay SDK. payV2 blocks, so it runs on its
 * own thread, and the callback comes from that thread.
 */
public class AlipayUtil {

    public interface AlipayCallback {
        /**
         * @param success   true only for resultStatus 9000
         * @param message   readable text for the result
         * @param payResult the SDK's "result" JSON (alipay_trade_app_pay_response ...)
         */
        void onPayResult(boolean success, String message, String payResult);
    }

    public static void pay(Activity activity, String orderInfo, AlipayCallback callback) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            callback.onPayResult("9000".equals(status), message(status), result.get("result"));
        }).start();
    }

    private static String message(String status) {
        if (status == null) return "支付失败";
        switch (status) {
            case "9000": return "支付成功";
            case "8000": return "支付结果确认中";
            case "6001": return "支付已取消";
            case "6002": return "网络连接出错";
            case "5000": return "重复请求";
            case "6004": return "支付结果未知，请查询订单状态";
            default: return "支付失败";
        }
    }
}
