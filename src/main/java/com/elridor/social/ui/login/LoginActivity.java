/*
 * A phone-number login screen. The user types a number, ticks the agreement checkbox and taps
 * get-code. LoginViewModel then sends the code, and when phoneCodeLive emits, the screen opens
 * LoginCodeActivity with the number and finishes itself. It also opens the user agreement and
 * privacy pages, and a country picker whose result is written into etPhoneCode as "region/+code".
 * The phone field links the click handler and the observer: the observer forwards the number
 * captured at the last get-code tap, not whatever the input holds at that moment. Both back paths
 * end the whole process instead of returning to an earlier screen.
 */
package com.elridor.social.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elridor.social.R;
import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityLoginBinding;
import com.elridor.social.helper.Constants;
import com.elridor.social.ui.country.Nation;
import com.elridor.social.ui.country.SelectCountryActivity;
import com.elridor.social.ui.web.WebViewActivity;
import com.elridor.social.utils.RouteUtil;
import com.elridor.social.utils.ToastUtils;
import com.elridor.social.viewmodel.LoginViewModel;

public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding mViewBind;
    private LoginViewModel viewModel;
    /**
     * Mirrors the checkbox through its change listener; starting false blocks code requests until
     * the box is ticked.
     */
    private boolean isLoginChecked = false;
    private String phone;
    /**
     * Matched in onActivityResult to recognise the country picker's result.
     */
    public final static int REQUEST_CODE = 0x011;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());
        // Scoped to the activity, so the view model and its LiveData survive configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        // The number of the last get-code tap outlives a recreation while its code is on the way.
        if (savedInstanceState != null) {
            phone = savedInstanceState.getString("phone");
        }
        // The binding must be inflated before these calls, since all three reach views through
        // mViewBind.
        initTitle();
        init();
        initObserver();
    }

    private void initTitle() {
        // The title back button is hidden, but its handler matches the system back callback if it
        // is ever shown.
        mViewBind.title.titleBack.setVisibility(View.GONE);
        mViewBind.title.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.exit(0);
                LoginActivity.this.finish();
            }
        });
        // Registered against this activity's lifecycle and enabled from the start, so back presses
        // sent through the dispatcher end the process.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                System.exit(0);
                LoginActivity.this.finish();
            }
        });
    }

    private void init() {
        mViewBind.getVerCode.setOnClickListener(listener);
        mViewBind.ueserText.setOnClickListener(listener);
        mViewBind.ueserPrivacyText.setOnClickListener(listener);
        mViewBind.etPhoneCode.setOnClickListener(listener);
        mViewBind.loginCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isLoginChecked = isChecked;
            }
        });

        mViewBind.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only swaps the button background, login_3 when the field is empty and
                // privacy_d_ok_bg otherwise; the button stays clickable, and the checks run at tap
                // time.
                if (s.toString().length() == 0) {
                    mViewBind.getVerCode.setBackground(getDrawable(R.drawable.login_3));
                } else {
                    mViewBind.getVerCode.setBackground(getDrawable(R.drawable.privacy_d_ok_bg));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * One listener serves four views and chooses its branch by view id; the ids differ, so each
     * tap runs one branch.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ueserText) {
                // The agreement page is opened with a direct intent carrying url and title extras,
                // while the privacy page goes through RouteUtil.
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("url", Constants.User_Agreement);
                intent.putExtra("title", Constants.User_Agreement_Neme);
                startActivity(intent);

            }
            if (v.getId() == R.id.ueserPrivacyText) {
                RouteUtil.forwardWebView(LoginActivity.this, Constants.Privacy_Policy, Constants.Privacy_Policy_Neme);

            }
            if (v.getId() == R.id.getVerCode) {
                // phone is assigned before validation, so even a rejected number replaces the
                // saved value. Checks run in order: empty, first digit not "1", fewer than 11
                // characters, then the agreement. For example, "23456789012" fails the first-digit
                // check and "12345" fails the length check. Longer numbers are not rejected.
                phone = mViewBind.etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(LoginActivity.this, "请输入手机号");
                    return;
                }

                if (!phone.startsWith("1")) {
                    ToastUtils.showShort(LoginActivity.this, "请输入正确的手机号");
                    return;
                }

                if (phone.length() < 11) {
                    ToastUtils.showShort(LoginActivity.this, "请输入正确的手机号");
                    return;
                }

                if (!isLoginChecked) {
                    ToastUtils.showShort(LoginActivity.this, "请先阅读并同意下方的《用户协议》和《隐私政策》");
                    return;
                }
                // The "login" argument is passed with the number to the code request.
                viewModel.sendPhoneCode(LoginActivity.this, phone, "login");
            }

            if (v.getId() == R.id.etPhoneCode) {
                Intent intent = new Intent(LoginActivity.this, SelectCountryActivity.class);
                // The picker's answer comes back in onActivityResult under REQUEST_CODE.
                startActivityForResult(intent, REQUEST_CODE);
            }
        }
    };

    private void initObserver() {
        viewModel.phoneCodeLive().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Any emitted value triggers navigation, since the string itself is not read.
                // finish removes this screen from the back stack.
                Intent intent = new Intent(LoginActivity.this, LoginCodeActivity.class);
                intent.putExtra("phone", phone);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("phone", phone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply from the picker is used, and its data must carry a Serializable
        // "nation" extra. Example: region "X" with calling code "44" shows "X/+44".
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Nation nationEntity = (Nation) data.getSerializableExtra("nation");
            Log.e("LoginActivity", "nation=3=" + nationEntity.toString());
            String regionName = nationEntity.getRegionName();
            String callingCode = nationEntity.getCallingCode();
            mViewBind.etPhoneCode.setText(regionName + "/+" + callingCode);
        }
    }

    @Override
    public void onBackPressed() {
        // System.exit(0) ends the process before super.onBackPressed() could pass the press on to
        // the dispatcher callback.
        System.exit(0);
        super.onBackPressed();
    }
}
