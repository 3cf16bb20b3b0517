package com.elridor.social.onelogin;

import android.content.Context;
import android.view.LayoutInflater;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.elridor.social.databinding.ActivityOneLoginBinding;
import com.elridor.social.helper.Constants;
import com.elridor.social.utils.RouteUtil;

/**
 * Builds the one-key auth page from activity_one_login.
 */
public class ConfigUtils {

    /**
     * onLoginPhone shows the masked number and closeLive signs in once loginCheck is ticked. The two agreement
     * texts open their pages, and onStartPhone leads to the SMS sign-in. Clicks get the auth page as context.
     */
    public static ShanYanUIConfig getGConfig(Context context) {
        ActivityOneLoginBinding binding = ActivityOneLoginBinding.inflate(LayoutInflater.from(context));
        return new ShanYanUIConfig.Builder()
                .setAuthContentView(binding.getRoot())
                .setNumberView(binding.onLoginPhone)
                .setLogBtnView(binding.closeLive)
                .setPrivacyCheckBox(binding.loginCheck)
                .addCustomView(binding.ueserText, (page, v) ->
                        RouteUtil.forwardWebView(page, Constants.User_Agreement, Constants.User_Agreement_Neme))
                .addCustomView(binding.ueserPrivacyText, (page, v) ->
                        RouteUtil.forwardWebView(page, Constants.Privacy_Policy, Constants.Privacy_Policy_Neme))
                .addCustomView(binding.onStartPhone, (page, v) -> RouteUtil.forwardLogin(page))
                .build();
    }
}
