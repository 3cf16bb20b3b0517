/*
 * Handles the login flow's network calls: sending an SMS code, logging in with phone and code,
 * one-tap login through the flash-login service, loading products by type, and loading user info.
 * Each request enqueues a Retrofit call through LittleCall and posts its result into its own
 * MutableLiveData, exposed by a matching getter ending in "Live". Only userInfo stores its result
 * locally before posting. Failures post nothing, so observers keep their last value.
 */
package com.elridor.social.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.elridor.social.base.BaseViewModel;
import com.elridor.social.helper.Constants;
import com.elridor.social.helper.EntityUtils;
import com.elridor.social.helper.HttpListener;
import com.elridor.social.helper.LittleCall;
import com.elridor.social.ui.login.ByTypeEntity;
import com.elridor.social.ui.login.UserEntity;
import com.elridor.social.utils.PrefersUtil;
import com.elridor.social.utils.ToastUtils;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LoginViewModel extends BaseViewModel {
    private MutableLiveData<String> phoneCodeLiveData = new MutableLiveData<String>();

    /**
     * Sends mobile and content as separate arguments, not as a map. The only signal of success is
     * an empty string posted to phoneCodeLiveData.
     */
    public void sendPhoneCode(Context context, String mobile, String content) {
        LittleCall.apiService.sendAuthCode(mobile, content).enqueue(new LittleCall(context, true, new HttpListener<JsonObject>() {
            @Override
            public void onSucceed(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    int code = jsonObject.optInt("code");
                    // optInt gives 0 when "code" is missing, so only an explicit 200 shows the
                    // toast and posts. Any other code posts nothing.
                    if (code == 200) {
                        ToastUtils.showShort(context, "验证码已发送");
                        phoneCodeLiveData.postValue("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Call<JsonObject> call, Throwable t) {
            }
        }));
    }

    public MutableLiveData<String> phoneCodeLive() {
        if (phoneCodeLiveData == null) {
            phoneCodeLiveData = new MutableLiveData<String>();
        }
        return phoneCodeLiveData;
    }

    private MutableLiveData<JSONObject> userLoginLiveData = new MutableLiveData<JSONObject>();

    /**
     * Posts the whole response as an org.json object, leaving observers to read the status and
     * token fields themselves.
     */
    public void userLogin(Context context, String mobile, String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", mobile);
        params.put("smsCode", code);
        LittleCall.apiService.userLogin(params).enqueue(new LittleCall(context, true, new HttpListener<JsonObject>() {
            @Override
            public void onSucceed(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    userLoginLiveData.postValue(jsonObject);
                } catch (JSONException e) {
                    // Unlike the other handlers, a body that is not valid JSON is rethrown
                    // unchecked instead of being logged and dropped.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onFailed(Call<JsonObject> call, Throwable t) {
            }
        }));
    }

    public MutableLiveData<JSONObject> userLoginLive() {
        if (userLoginLiveData == null) {
            userLoginLiveData = new MutableLiveData<JSONObject>();
        }
        return userLoginLiveData;
    }


    private MutableLiveData<List<ByTypeEntity>> listByTypeLiveData = new MutableLiveData<List<ByTypeEntity>>();

    public void listByType(Context context, String productType) {

        HashMap<String, String> params = new HashMap<>();
        params.put("productType", productType);

        LittleCall.apiService.listByType(params).enqueue(new LittleCall(context, true, new HttpListener<JsonObject>() {
            @Override
            public void onSucceed(Call<JsonObject> call, Response<JsonObject> response) {
                // The whole body is handed to EntityUtils as a JSON string. The resulting list of
                // ByTypeEntity is posted as-is.
                List<ByTypeEntity> byTypeEntity = EntityUtils.getJsonToList(response.body().toString(), ByTypeEntity.class);
                listByTypeLiveData.postValue(byTypeEntity);
            }

            @Override
            public void onFailed(Call<JsonObject> call, Throwable t) {

            }
        }));
    }

    public MutableLiveData<List<ByTypeEntity>> listByTypeLive() {
        if (listByTypeLiveData == null) {
            listByTypeLiveData = new MutableLiveData<List<ByTypeEntity>>();
        }
        return listByTypeLiveData;
    }

    private MutableLiveData<UserEntity> userLiveData = new MutableLiveData<UserEntity>();

    public void userInfo(Context context, String userId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        LittleCall.apiService.getUserInfo(params).enqueue(new LittleCall(context, false, new HttpListener<JsonObject>() {
            @Override
            public void onSucceed(Call<JsonObject> call, Response<JsonObject> response) {
                UserEntity userEntity = EntityUtils.getJsonToBean(response.body().toString(), UserEntity.class);
                // The user is saved to preferences before the post. Anything that reads
                // preferences when notified therefore sees the new data.
                PrefersUtil.saveData(context, userEntity);
                userLiveData.postValue(userEntity);
            }

            @Override
            public void onFailed(Call<JsonObject> call, Throwable t) {

            }
        }));
    }

    public MutableLiveData<UserEntity> userInfoLive() {
        if (userLiveData == null) {
            userLiveData = new MutableLiveData<UserEntity>();
        }
        return userLiveData;
    }

    private MutableLiveData<JSONObject> loginByFlashLiveData = new MutableLiveData<JSONObject>();

    /**
     * Sends the flash-login ext string together with the flash-login app key and app id from
     * Constants.
     */
    public void loginByFlash(Context context, String ext) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ext", ext);
        params.put("appKey", Constants.shanyan_AppKey);
        params.put("appId", Constants.shanyan_AppID);
        LittleCall.apiService.loginByFlash(params).enqueue(new LittleCall(context, true, new HttpListener<JsonObject>() {
            @Override
            public void onSucceed(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    Log.e("OneKeyLogin", "jsonObject==" + jsonObject);
                    // Posts the raw response object. A body that fails to parse is only printed,
                    // and nothing is posted.
                    loginByFlashLiveData.postValue(jsonObject);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Call<JsonObject> call, Throwable t) {

            }
        }));
    }

    public MutableLiveData<JSONObject> loginByFlashLive() {
        if (loginByFlashLiveData == null) {
            loginByFlashLiveData = new MutableLiveData<JSONObject>();
        }
        return loginByFlashLiveData;
    }
}
