/*
 * Shows the user agreement and privacy consent prompt as a full-width, content-height window that
 * lets touches outside it reach the windows behind. Agreeing starts tracking, clears the "isFirst"
 * flag and starts one-key login SDK setup. Declining ends the process. The screen registers with
 * EventBus on create and unregisters on destroy. It closes when a OneKeyLoginEvent is delivered on
 * the main thread, not when the agree button is tapped.
 */
package com.elridor.social.ui.login;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.elridor.social.R;
import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.FragmentPrivacyDialogBinding;
import com.elridor.social.event.OneKeyLoginEvent;
import com.elridor.social.helper.Constants;
import com.elridor.social.utils.EventBusUtils;
import com.elridor.social.utils.SharedUtils;
import com.elridor.social.utils.SpannableStringUtils;
import com.elridor.social.utils.Tools;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户协议和隐私政策弹窗
 */
public class PrivacyDialogActivity extends BaseActivity {
    private FragmentPrivacyDialogBinding mViewBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind = FragmentPrivacyDialogBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());

        Window window = getWindow();
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        // Full width with height wrapped to content gives the window a dialog-like shape.
        params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        params.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);


        // Passing the flag as both value and mask sets only FLAG_NOT_TOUCH_MODAL, which sends
        // touches outside this window to the windows behind it.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        );
        // 键盘弹出时调整布局大小
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        // 注册 EventBus
        EventBusUtils.register(PrivacyDialogActivity.this);
        initView();
    }

    private void initView() {
        // Does not finish the screen. It closes later in onEvent.
        mViewBind.closeLive.setOnClickListener(view -> {
            saveFirst();
            markNotFirstLaunch();

        });
        mViewBind.cancelLive.setOnClickListener(view -> {
            // 处理禁用按钮的点击事件
            finish(); // 关闭当前 Activity
            System.exit(0);
        });
        setSpan();
    }

    /**
     * 用户协议隐私文字处理
     */
    private void setSpan() {
        // Without LinkMovementMethod the URL spans would show but not react to taps.
        mViewBind.privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringUtils ssb = new SpannableStringUtils(this);
        ssb.add("您可以点击阅读完整版");
        // Each agreement link takes its URL and title from Constants and is coloured with
        // hint_FF6262.
        ssb.addUrlSpan("《用户协议》", Constants.User_Agreement, Constants.User_Agreement_Neme, R.color.hint_FF6262, true);
        ssb.add("和");
        ssb.addUrlSpan("《隐私政策》", Constants.Privacy_Policy, Constants.Privacy_Policy_Neme, R.color.hint_FF6262, true);
        ssb.add("，充分了解相关信息。");
        // Must come after every add call, because only the text built so far is applied to
        // privacyText.
        ssb.setSpan(mViewBind.privacyText);
    }

    /**
     * 第一次初始化
     */
    private void saveFirst() {
        // Tracking starts only after consent, on the agree path.
        Tools.trackingInit();
        SharedUtils.putBoolean(PrivacyDialogActivity.this, "isFirst", false);
        //一键登录初始化
        initOneKeyLogin();
    }

    private void markNotFirstLaunch() {
        SharedUtils.putBoolean(PrivacyDialogActivity.this, "isFirst", false);
    }

    private void initOneKeyLogin() {
        // initOneKeySdk is inherited from BaseActivity.
        initOneKeySdk();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销 EventBus
        EventBusUtils.unregister(this);
    }

    /**
     * 订阅处理 OneKeyLoginEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OneKeyLoginEvent event) {
        // Any event code closes the screen. The code is only logged.
        Log.e("OneKeyLogin", "OneKeyLoginEvent==" + event.getCode());
        finish(); // 关闭当前 Activity
    }
}
