/*
 * Adapts a Retrofit JsonObject callback to an HttpListener, adding an optional loading dialog, a
 * no-network toast and handling of the body's own "code" field. The constructor shows the dialog
 * and checks connectivity, and onResponse or onFailure later dismisses it. Only a body whose code
 * is 200 reaches onSucceed; transport errors, null bodies and unparsable bodies reach onFailed.
 */
package com.elridor.social.helper;

import android.content.Context;
import android.util.Log;

import com.elridor.social.R;
import com.elridor.social.http.ApiService;
import com.elridor.social.http.NetworkApi;
import com.elridor.social.utils.FormatUtils;
import com.elridor.social.utils.RouteUtil;
import com.elridor.social.utils.ToastUtils;
import com.elridor.social.widget.ProgressLoading;
import com.google.gson.JsonObject;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class LittleCall implements Callback<JsonObject> {
    private HttpListener<JsonObject> httpListener;
    private Context context;
    /**
     * One Retrofit service shared by all callers, built when the class loads.
     */
    public static ApiService apiService = NetworkApi.Companion.getINSTANCE()
            .getApi(ApiService.class, "https://api.example/");
    private ProgressLoading loadingDialog;
    private boolean isLoading;

    public LittleCall(Context context, boolean isLoading, HttpListener<JsonObject> httpListener) {
        this.context = context;
        this.isLoading = isLoading;
        this.httpListener = httpListener;
        if (isLoading) showLoading(context);
        // The connectivity check only warns; it neither stops the request nor hides the dialog.
        if (!FormatUtils.isNetworkConnected(context)) {
            ToastUtils.show(context, context.getString(R.string.AT_10001));
        }

    }

    private void dismissDialog() {
        try {

            if (this.loadingDialog != null) {
                this.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showLoading(Context context) {
        try {
            if (this.loadingDialog == null) {
                this.loadingDialog = new ProgressLoading(context);
            }
            this.loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        try {
            JSONObject jsonObject;
            // A null body (an HTTP error status) ends the call in onFailed.
            if (response.body() == null) {
                dismissDialog();
                httpListener.onFailed(call, new HttpException(response));
                return;
            }
            jsonObject = new JSONObject(response.body().toString());
            Log.e("httpCall", "http==" + jsonObject);
            // optInt yields 0 when "code" is missing or not numeric, which falls into the plain
            // message branch.
            int code = jsonObject.optInt("code");
            if (code == 200) {
                httpListener.onSucceed(call, response);
            }else  if (code==600){//会员过期
                ToastUtils.show(context, jsonObject.optString("message"));
                RouteUtil.forwardPayVip(context);
            } else {
                // Codes other than 200 end with a toast of the server's message only; httpListener
                // gets no callback.
                ToastUtils.show(context, jsonObject.optString("message"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("http", "Exception==" + e.getMessage());
            // An exception thrown inside onSucceed also lands here, so one response can produce
            // onSucceed followed by onFailed.
            httpListener.onFailed(call, e);
        }
        dismissDialog();
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        httpListener.onFailed(call, t);
        ToastUtils.show(context, t.getMessage());
        Log.e("http", "Throwable==" + t.getMessage());
        dismissDialog();
    }

}
