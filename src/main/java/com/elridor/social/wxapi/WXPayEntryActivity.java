/*
 * Receives the results that the WeChat app sends back in an intent, passes payment results to
 * WeChatPayManager and then closes itself. The SDK's handleIntent parses each intent and calls
 * onReq or onResp on this handler, both on first creation and when an existing instance is reused.
 */
package com.elridor.social.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.elridor.social.base.BaseActivity;
import com.elridor.social.helper.Constants;
import com.elridor.social.helper.WeChatPayManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, Constants.WECHAT_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // setIntent keeps getIntent in step with the newest intent when the activity is reused
        // instead of recreated.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.e("WXPayEntryActivity","onResp==" + resp.errCode);

        Log.e("WXPayEntryActivity","onResptoString==" + resp.toString());
        // Only responses of type 5 reach the payment manager and close the activity; responses of
        // any other type are only logged.
        if (resp.getType() == 5) {//微信支付返回
            WeChatPayManager.getInstance().onPayResult(resp.errCode);
            finish();
        }

    }
}
