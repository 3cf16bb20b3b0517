/*
 * Requests the payment method list, an Alipay order and a WeChat Pay order through
 * LittleCall.apiService, and publishes each reply through its own LiveData field. Each request
 * method enqueues an asynchronous call. On success the callback turns the JSON body into the form
 * its screen needs and posts it. A failure posts nothing, so observers keep the last value. The
 * three ...Live() getters return the same objects the callbacks post to, so an observer can
 * subscribe before or after the request is started.
 */
package com.elridor.social.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.elridor.social.App;
import com.elridor.social.base.BaseViewModel;
import com.elridor.social.helper.EntityUtils;
import com.elridor.social.helper.HttpListener;
import com.elridor.social.helper.LittleCall;
import com.elridor.social.pay.PayWayEntity;
import com.elridor.social.pay.WxPayEntity;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PayViewModel extends BaseViewModel {
    private MutableLiveData<List<PayWayEntity>> paywaylistLiveData = new MutableLiveData<>();
    private MutableLiveData<String> alipayLiveData = new MutableLiveData<>();
    private MutableLiveData<WxPayEntity> wxpayLiveData = new MutableLiveData<>();

    public void paywaylist(Context context) {
        HashMap<String, String> params = new HashMap<>();
        // The only parameter is the user id read from the App singleton.
        params.put("userId", App.instance.getUserId_2());
        LittleCall.apiService.newPayTypeList(params).enqueue(new LittleCall(context, true, new HttpListener<JsonObject>() {
            @Override
            public void onSucceed(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("paywaylist", "paywaylistLive==" + response.body().toString());
                // The whole reply body, not a field inside it, is handed to
                // EntityUtils.getJsonToList to become PayWayEntity items. postValue can be called
                // from any thread and delivers on the main thread, and several posts made before
                // delivery collapse into the last one.
                paywaylistLiveData.postValue(EntityUtils.getJsonToList(response.body().toString(), PayWayEntity.class));
            }

            @Override
            public void onFailed(Call<JsonObject> call, Throwable t) {
            }
        }));

    }

    public MutableLiveData<List<PayWayEntity>> paywaylistLive() {
        if (paywaylistLiveData == null) {
            paywaylistLiveData = new MutableLiveData<>();
        }
        return paywaylistLiveData;
    }


    /**
     * 支付宝支付
     *
     * @param context
     * @param params
     */
    public void alipay(Context context, HashMap<String, String> params) {
        LittleCall.apiService.alipay(params).enqueue(new LittleCall(context, true, new HttpListener<JsonObject>() {
            @Override
            public void onSucceed(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    // The Gson body is turned back into text and parsed again with org.json only
                    // to read one field. optString returns an empty string when "data" is absent,
                    // so observers can receive an empty string. A parse error is printed and
                    // nothing is posted.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    alipayLiveData.postValue(jsonObject.optString("data"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Call<JsonObject> call, Throwable t) {
            }
        }));

    }

    public MutableLiveData<String> alipayLive() {
        if (alipayLiveData == null) {
            alipayLiveData = new MutableLiveData<>();
        }
        return alipayLiveData;
    }


    /**
     * 微信支付
     *
     * @param context
     * @param params
     */
    public void wxPay(Context context, HashMap<String, String> params) {
        LittleCall.apiService.wxpay(params).enqueue(new LittleCall(context, true, new HttpListener<JsonObject>() {
            @Override
            public void onSucceed(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("wxpay", "wxpayLive==" + response.body().toString());
                // Unlike the Alipay path, the whole body, not its data field, is handed to
                // EntityUtils.getJsonToBean to become one WxPayEntity.
                wxpayLiveData.postValue(EntityUtils.getJsonToBean(response.body().toString(), WxPayEntity.class));
            }

            @Override
            public void onFailed(Call<JsonObject> call, Throwable t) {
            }
        }));

    }

    public MutableLiveData<WxPayEntity> wxpayLive() {
        if (wxpayLiveData == null) {
            wxpayLiveData = new MutableLiveData<>();
        }
        return wxpayLiveData;
    }
}
