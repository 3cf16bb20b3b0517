/*
 * Collects the SMS login code for the phone number passed in the launching Intent, submits it as
 * soon as the field holds four characters, and then routes the user. A login result saves the user
 * id and asks for the user profile. The profile result saves the profile, picks the guide page,
 * the main page or the pay guide, and closes this screen. A countdown on the resend label controls
 * when a new code can be requested. Every back path (title button, back dispatcher and back key)
 * finishes the screen and ends the process.
 */
package com.elridor.social.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elridor.social.App;
import com.elridor.social.R;
import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityLoginCodeBinding;
import com.elridor.social.utils.PhoneNumberUtils;
import com.elridor.social.utils.PrefersUtil;
import com.elridor.social.utils.RouteUtil;
import com.elridor.social.utils.SharedUtils;
import com.elridor.social.utils.TimeCountdownUtils;
import com.elridor.social.utils.Tools;
import com.elridor.social.viewmodel.LoginViewModel;

import org.json.JSONObject;

public class LoginCodeActivity extends BaseActivity implements View.OnClickListener {
    private ActivityLoginCodeBinding mViewBind;
    private LoginViewModel viewModel;
    /**
     * Read from the "phone" extra. It is used for the masked tip text, the login call and the
     * resend call, and it stays null if the extra is missing.
     */
    private String phone;
    /**
     * Exact code length that triggers login: with 4, typing the fourth character submits.
     */
    private static final int MAX_LENGTH = 4;
    /**
     * Created and first started in init(), then restarted by onClick on each resend.
     */
    private TimeCountdownUtils countdownUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mViewBind = ActivityLoginCodeBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);

        // Must be read before init() and the observers, since both use it.
        phone = getIntent().getStringExtra("phone");

        initTitle();
        init();
        initObserver();
    }

    private void initTitle() {
        mViewBind.title.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish(); // 关闭当前 Activity
                // System.exit ends the whole process, not only this Activity, so no earlier screen
                // is shown.
                System.exit(0);
            }
        });
        mViewBind.title.titleText.setText("");
        // Enabled with true so it intercepts back presses and exits the same way as the title
        // button.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish(); // 关闭当前 Activity
                System.exit(0);
            }
        });
    }

    /**
     * 初始化不变view
     */
    private void init() {
        StringBuffer sb = new StringBuffer("已向");
        sb.append(PhoneNumberUtils.maskPhoneNumber(phone)).append("发送了验证码");
        mViewBind.tipText.setText(sb.toString());
        mViewBind.loginText.setOnClickListener(this);

        // Started at once, so a resend is gated from the moment the screen opens. The onClick
        // check compares this label's text.
        countdownUtils = new TimeCountdownUtils(60, 1, mViewBind.loginText, this);
        countdownUtils.start();
        mViewBind.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit and compares for equality, so text longer than four
                // characters never submits. Deleting and retyping the fourth character submits
                // again.
                int len = s.toString().length();
                if (len == MAX_LENGTH) {
                    String code = mViewBind.etCode.getText().toString();
                    viewModel.userLogin(LoginCodeActivity.this, phone, code);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.loginText) {
                // Resend happens only while the label reads exactly this text. Tapping during the
                // countdown, or after a change to the label wording, does nothing. A resend starts
                // the countdown again.
                if (mViewBind.loginText.getText().toString().equals("重新获取")) {
                    viewModel.sendPhoneCode(this, phone, "login");
                    countdownUtils.start();
                }

        }
    }

    private void initObserver() {
        // Expects data.userId in the response. A missing key or a null object throws, the
        // exception is only printed, and the user stays on this screen.
        viewModel.userLoginLive().observe(this, new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject jsonObject) {
                try {
                    JSONObject data = jsonObject.getJSONObject("data");
                    int userId = data.getInt("userId");
                    // The id is stored as a string both in preferences and on the App instance,
                    // for example 1024 becomes "1024".
                    PrefersUtil.setUserId(LoginCodeActivity.this, userId + "");
                    App.instance.setUserId(userId + "");

                    Tools.trackingLogin(userId + "");
                    //查询用户信息
                    viewModel.userInfo(LoginCodeActivity.this, userId + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        viewModel.phoneCodeLive().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {

            }
        });
        viewModel.userInfoLive().observe(this, new Observer<UserEntity>() {
            @Override
            public void onChanged(UserEntity userEntity) {
                // Defaults to false, so with no saved flag the user goes to the guide page.
                boolean isGuide = SharedUtils.getBoolean(LoginCodeActivity.this, "isGuide", false);

                // Saved before the branch below reads PrefersUtil.getIfVip.
                PrefersUtil.saveData(LoginCodeActivity.this, userEntity);
                if (!isGuide) {
                    //进入引导页面
                    Intent intent = new Intent(LoginCodeActivity.this, GuideActivity.class);
                    startActivity(intent);
                } else {
                    //进入其他页面
                    int ifVip = PrefersUtil.getIfVip(LoginCodeActivity.this);
                    Log.e("LoginCodeActivity", "LoginCodeActivity==ifVip==" + ifVip);
                    // Only 1 goes straight to the main page. Any other value, including 0, goes
                    // through judePay.
                    if (ifVip == 1) {
                        RouteUtil.forwardMain(LoginCodeActivity.this);
                    } else {
                        judePay();
                    }
                }
                // Runs after every branch, so this screen closes once the next one is started.
                finish();
            }
        });
    }

    /**
     * 是否进入引导支付界面
     */
    private void judePay() {
        int guidPay = PrefersUtil.getGuidPay(LoginCodeActivity.this);
        // A guidPay of 1 opens the pay guide. Any other value opens the main page.
        if (guidPay == 1) {
            RouteUtil.guidPayActivity(LoginCodeActivity.this);
        } else {
            RouteUtil.forwardMain(LoginCodeActivity.this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            System.exit(0);
            // Returning true consumes the back key, so the superclass never sees it.
            return true; // 表示已处理该事件
        }
        return super.onKeyDown(keyCode, event);
    }
}
