package com.elridor.social.helper;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sends a pay request through the WeChat OpenSDK; WXPayEntryActivity hands the SDK's answer back
 * through onPayResult, which reports it to the listener of the last pay call.
 */
public class WeChatPayManager {
    private static final WeChatPayManager instance = new WeChatPayManager();
    private IWXAPI api;
    private String appId;
    private WeChatPayListener listener;

    public static WeChatPayManager getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        this.appId = appId;
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId);
        api.registerApp(appId);
    }

    public void pay(String partnerId, String prepayId, String nonceStr, String timeStamp, String sign,
                    WeChatPayListener listener) {
        this.listener = listener;
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        Log.e("WeChatPayManager", "sendReq==" + api.sendReq(req));
    }

    /**
     * errCode as BaseResp carries it: 0 paid, -2 cancelled by the user, anything else failed.
     */
    public void onPayResult(int errCode) {
        if (listener == null) {
            return;
        }
        if (errCode == BaseResp.ErrCode.ERR_OK) {
            listener.onPaySuccess();
        } else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            listener.onPayCancel();
        } else {
            listener.onPayFailure(errCode);
        }
    }

    public interface WeChatPayListener {
        void onPaySuccess();

        void onPayFailure(int errorCode);

        void onPayCancel();
    }
}
