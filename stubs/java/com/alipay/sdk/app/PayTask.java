// Plain billing stand-in for the Alipay SDK's PayTask (the served SDK, finding no Alipay app, turns to Alipay's servers,
// which no run here may reach); compiled over the SDK's own PayTask. It reads the order and answers it unpaid.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** resultStatus 4000 (not paid) with a memo naming the order; result stays empty as for every unpaid answer. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String tradeNo = null;
        try {
            tradeNo = new JSONObject(Uri.parse("?" + orderInfo).getQueryParameter("biz_content")).optString("out_trade_no", null);
        } catch (Exception ignored) {
        }
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "4000");
        answer.put("memo", tradeNo == null ? "订单信息有误" : "本机没有支付宝，订单 " + tradeNo + " 未支付");
        answer.put("result", "");
        return answer;
    }
}
