/*
 * Sends an account-destroy request and fetches pages of the safety guide, posting each raw JSON
 * reply as a string to its own LiveData for the screen to parse. Failures post nothing. Each
 * ...Live() getter returns the same instance its request callback posts to.
 */
package com.elridor.social.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.elridor.social.base.BaseViewModel;
import com.elridor.social.helper.HttpListener;
import com.elridor.social.helper.LittleCall;
import com.google.gson.JsonObject;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class SettingViewModel extends BaseViewModel {

    private MutableLiveData<String> destroyLiveData = new MutableLiveData<>();


    public void destroy(Context context, HashMap<String, String> params) {
        LittleCall.apiService.destroy(params).enqueue(new LittleCall(context, true, new HttpListener<JsonObject>() {
            @Override
            public void onSucceed(Call<JsonObject> call, Response<JsonObject> response) {
                Log.e("destroy", response.body().toString());
                // The body is posted unparsed, so the observer must read the outcome from the JSON
                // text itself.
                destroyLiveData.postValue(response.body().toString());
            }

            @Override
            public void onFailed(Call<JsonObject> call, Throwable t) {
            }
        }));
    }

    public MutableLiveData<String> destroyLive() {
        if (destroyLiveData == null) {
            destroyLiveData = new MutableLiveData<>();
        }
        return destroyLiveData;
    }


    private MutableLiveData<String> safetyGuideLiveData = new MutableLiveData<>();

    public void safetyGuide(Context context, int pageIndex) {
        HashMap<String, String> params = new HashMap<>();
        // Page numbers go out as strings alongside a fixed page size of 10. For example, pageIndex
        // 3 sends pageIndex "3" and pageSize "10". The type value is always "1" here, and callers
        // can't change it.
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", "10");
        params.put("type", "1");
        LittleCall.apiService.safetyGuide(params).enqueue(new LittleCall(context, true, new HttpListener<JsonObject>() {
            @Override
            public void onSucceed(Call<JsonObject> call, Response<JsonObject> response) {
                safetyGuideLiveData.postValue(response.body().toString());
            }

            @Override
            public void onFailed(Call<JsonObject> call, Throwable t) {
            }
        }));
    }

    public MutableLiveData<String> safetyGuideLive() {
        if (safetyGuideLiveData == null) {
            safetyGuideLiveData = new MutableLiveData<>();
        }
        return safetyGuideLiveData;
    }

}
