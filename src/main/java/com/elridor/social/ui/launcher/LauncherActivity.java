/*
 * Launch screen that picks the user's first destination. On a first launch, with the "isFirst"
 * preference still true, it opens PrivacyDialogActivity. Otherwise it waits for a OneKeyLoginEvent
 * from the event bus, which either refreshes the saved user's profile through userInfo or, for
 * code 1022 with no saved user, runs the one-key login SDK flow through oneLogin, loginByFlash and
 * then userInfo. userInfo hands off to init, which routes from saved preferences to the login,
 * guide, main or pay-guide screen. The main-looper handler carries work posted from SDK and
 * network callbacks and is cleared in onDestroy, along with the bus registration and SDK
 * listeners.
 */
package com.elridor.social.ui.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;

import com.elridor.social.App;
import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityLauncherBinding;
import com.elridor.social.event.OneKeyLoginEvent;
import com.elridor.social.event.PrivacyOneLoginEvent;
import com.elridor.social.helper.Constants;
import com.elridor.social.helper.EntityUtils;
import com.elridor.social.helper.HttpListener;
import com.elridor.social.helper.LittleCall;
import com.elridor.social.onelogin.ConfigUtils;
import com.elridor.social.ui.login.GuideActivity;
import com.elridor.social.ui.login.PrivacyDialogActivity;
import com.elridor.social.ui.login.UserEntity;
import com.elridor.social.utils.EventBusUtils;
import com.elridor.social.utils.FormatUtils;
import com.elridor.social.utils.PrefersUtil;
import com.elridor.social.utils.RouteUtil;
import com.elridor.social.utils.SharedUtils;
import com.elridor.social.utils.ToastUtils;
import com.elridor.social.utils.Tools;
import com.elridor.social.widget.ProgressLoading;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.google.gson.JsonObject;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class LauncherActivity extends BaseActivity {

    private ActivityLauncherBinding mViewBind;

    /**
     * Created on the first showLoading call and reused afterwards; oneLogin dismisses it before
     * the SDK auth page opens.
     */
    private ProgressLoading loadingDialog;

    /**
     * Bound to the main looper, so runnables posted from SDK and network callbacks run on the UI
     * thread, whatever thread those callbacks use. onDestroy drops every pending runnable from it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind = ActivityLauncherBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());

        // Registration lets the two @Subscribe onEvent methods receive events; onDestroy undoes
        // it.
        EventBusUtils.register(this);

        initTitle();
        initObserver();

        //网络检测
        if (!FormatUtils.isNetworkConnected(this)) {
            ToastUtils.show(this, getString(com.elridor.social.R.string.AT_10001));
        }
    }

    private void initTitle() {
        // On later launches nothing routes from here. Routing waits for a OneKeyLoginEvent to
        // reach oneKeyLogin.
        if (SharedUtils.getBoolean(this,"isFirst",true)) {
            init();
        }

        //返回键
        getOnBackPressedDispatcher().addCallback(this,
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        System.exit(0);
                        finish();
                    }
                });


    }

    /**
     * Routes on the event code and on whether a user id is saved. Presence is checked on the
     * PrefersUtil id, but the id sent to userInfo is App.instance.getUserId_2(). Only code 1022
     * with an empty id starts one-key login, with the loading dialog shown first. Any other code
     * with an empty id goes to init, which on a first launch opens the privacy screen. Example:
     * code 1022 with saved id "42" goes to userInfo; code 1022 with an empty id goes to
     * showLoading, then oneLogin.
     */
    private void oneKeyLogin(int code) {
        String userId = PrefersUtil.getUserId(this);

        if (code == 1022) {
            if (!TextUtils.isEmpty(userId)) {
                userInfo(this, App.instance.getUserId_2());
            } else {
                //闪验登录
                showLoading(this);
                oneLogin();
            }
        } else {
            if (!TextUtils.isEmpty(userId)) {
                userInfo(this, App.instance.getUserId_2());
            } else {
                init();

            }
        }
    }


    /**
     * Delivered on the main thread, so oneKeyLogin can start dialogs and activities directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OneKeyLoginEvent event) {
        int code = event.getCode();
        Log.e("OneKeyLogin", "OneKeyLoginEvent==" + code);
        oneKeyLogin(code);
    }

    /**
     * Only logs the code; it triggers no routing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PrivacyOneLoginEvent event) {
        int code = event.getCode();
        Log.e("OneKeyLogin_Dialog", "OneKeyLoginEvent==" + code);

    }

    private void initObserver() {
    }

    /**
     * Applies the auth page theme from ConfigUtils before openLoginAuth, then passes two
     * listeners: the first reports whether the auth page opened, the second reports the login
     * result.
     */
    private void oneLogin() {

        dismissDialog();
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getGConfig(getApplicationContext()));
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {

            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                //拉取授权页状态回调
                Log.e("OneKeyLogin", "AuthStatus==" + code + "----" + result);
                // Any status other than 1000 shows a toast, posted to the main handler; nothing
                // else is done for it.
                if (code != 1000) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            ToastUtils.show(LauncherActivity.this, "授权页拉起失败");
                        }
                    });


                }
            }


        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                //一键登录结果回调
                Log.e("OneKeyLogin", "LoginStatus==" + code + "----" + result);

                if (code == 1000) {
                    try {
                        // trackingInit runs before the result is parsed, so it runs even when
                        // parsing fails. A parse failure is only logged, and no request is sent.
                        Tools.trackingInit();
                        JSONObject jsonObject = new JSONObject(result);
                        String token = jsonObject.optString("token");
                        loginByFlash(LauncherActivity.this, token);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    //闪验登录失败，提示错误信息
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = new JSONObject(result);

                                String message = jsonObject.optString("message");
                                ToastUtils.showShort(LauncherActivity.this, message);

                                if (code == 1011) {
                                    System.exit(0);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * With "isFirst" still true, it only opens PrivacyDialogActivity and leaves the flag set;
     * clearFirstLaunchFlag runs only inside the delayed routing below.
     */
    private void init() {

        if (SharedUtils.getBoolean(this, "isFirst", true)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent();
                    intent.setClass(LauncherActivity.this, PrivacyDialogActivity.class);
                    startActivity(intent);
                }
            });

        } else {
            // The user id is read at call time, before the delay, and that value is used when the
            // delayed routing runs. It is posted on handler, which onDestroy clears.
            String userId = PrefersUtil.getUserId(this);
            handler.postDelayed(new Runnable() {
                public void run() {
                    // The guide flag defaults to false, so a user with no stored value goes to
                    // GuideActivity.
                    boolean isGuide = SharedUtils.getBoolean(LauncherActivity.this, "isGuide", false);
                    Log.e("LauncherActivity", "Launcher==isGuide==" + isGuide);
                    clearFirstLaunchFlag();

                    // Routing order: an empty id goes to the login screen; a guide not yet seen
                    // goes to GuideActivity; ifVip 1 goes to the main screen; anything else goes
                    // to judePay. Example: id "42", isGuide true, ifVip 0 and GuidPay 1 end on the
                    // pay-guide screen. Every branch finishes this activity after starting the
                    // next screen.
                    if (TextUtils.isEmpty(userId)) {
                        RouteUtil.forwardLogin(LauncherActivity.this);
                        finish();
                    } else {
                        if (!isGuide) {
                            Intent intent = new Intent();
                            intent.setClass(LauncherActivity.this, GuideActivity.class);
                            startActivity(intent);
                        } else {
                            int ifVip = PrefersUtil.getIfVip(LauncherActivity.this);
                            Log.e("LauncherActivity", "Launcher==ifVip==" + ifVip);
                            if (ifVip == 1) {
                                RouteUtil.forwardMain(LauncherActivity.this);
                            } else {
                                judePay();
                            }

                        }
                        finish();
                    }
                }
            }, 600);
        }
    }

    /**
     * Only a stored GuidPay of 1 sends the user to the pay-guide screen; any other value goes to
     * the main screen.
     */
    private void judePay() {
        int GuidPay = PrefersUtil.getGuidPay(this);
        if (GuidPay == 1) {
            RouteUtil.guidPayActivity(this);
        } else {
            RouteUtil.forwardMain(LauncherActivity.this);
        }
    }

    /**
     * Once this is written, later launches skip init in initTitle and route only on
     * OneKeyLoginEvent.
     */
    private void clearFirstLaunchFlag() {
        SharedUtils.putBoolean(this, "isFirst", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the pending 600 ms routing runnable if the screen is destroyed first, so no screen
        // is started afterwards from a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        EventBusUtils.unregister(this);
        OneKeyLoginManager.getInstance().finishAuthActivity();
        OneKeyLoginManager.getInstance().removeAllListener();
    }

    @Override
    public void onBackPressed() {
        System.exit(0);
        super.onBackPressed();
    }


    /**
     * Exchanges the one-key token for a user id. The token goes out as "ext" together with the app
     * key and id from Constants. On success, data.userId is saved to PrefersUtil and App, and
     * userInfo continues the launch. On failure, the login screen is opened and this activity
     * finishes.
     */
    public void loginByFlash(Context context, String token) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ext", token);
        params.put("appKey", Constants.shanyan_AppKey);
        params.put("appId", Constants.shanyan_AppID);
        Call<JsonObject> call = LittleCall.apiService.loginByFlash(params);
        call.enqueue(new LittleCall(context, true, new HttpListener<JsonObject>() {
            @Override
            public void onSucceed(Call<JsonObject> call, final Response<JsonObject> response) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A null body or a missing "data" throws inside the try and is only
                            // logged; no route follows.
                            JSONObject responseObject = new JSONObject(response.body().toString());
                            JSONObject data = responseObject.getJSONObject("data");
                            // optInt returns 0 when userId is missing, so "0" would be stored.
                            int userId = data.optInt("userId");
                            PrefersUtil.setUserId(LauncherActivity.this, "" + userId);
                            App.instance.setUserId("" + userId);
                            userInfo(LauncherActivity.this, "" + userId);
                            Tools.trackingLogin("" + userId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


            }

            @Override
            public void onFailed(Call<JsonObject> call, Throwable t) {
                //登录失败时调起登录页
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        RouteUtil.forwardLogin(LauncherActivity.this);
                        finish();
                    }
                });
            }


        }));

    }

    /**
     * On success the profile is saved before init runs, so init's routing reads the fresh VIP and
     * guide values; on failure init routes on the saved ones.
     */
    public void userInfo(Context context, String userId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);

        Call call = LittleCall.apiService.getUserInfo(params);
        call.enqueue(new LittleCall(context, false, new HttpListener<JsonObject>() {
            @Override
            public void onSucceed(Call call, Response response) {
                UserEntity userEntity = EntityUtils.getJsonToBean(((JsonObject) response.body()).toString(), UserEntity.class);
                Log.e("LauncherActivity", "userEntity==" + userEntity.toString());
                PrefersUtil.saveData(LauncherActivity.this, userEntity);

                //判断是否付费
                init();

            }

            // Without fresh info, routing runs on the profile saved last time.
            @Override
            public void onFailed(Call call, Throwable t) {
                init();
            }
        }));
    }

    /**
     * Errors while dismissing are only logged, so oneLogin goes on to open the auth page.
     */
    private void dismissDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * One ProgressLoading is created from the given context and reused on later calls; errors
     * while showing are only logged.
     */
    private void showLoading(Context context) {
        try {
            if (loadingDialog == null) {
                loadingDialog = new ProgressLoading(context);
            }
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
