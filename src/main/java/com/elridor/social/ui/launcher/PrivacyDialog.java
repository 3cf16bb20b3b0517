/*
 * Dialog fragment built from fragment_privacy_dialog, marked @Deprecated, whose canCancel returns
 * false. After the activity is created, it finds its three views, wires the buttons and calls
 * setSpan to style the notice text. The close button forwards to the ActionListener given to
 * setActionListener. The cancel button tears down the one-key login auth page and its listeners
 * before dismissing. The Context stored in onAttach supplies the link color and the agreement
 * intent, so setSpan depends on attach having run first.
 */
package com.elridor.social.ui.launcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elridor.social.R;
import com.elridor.social.base.AbsDialogFragment;
import com.elridor.social.helper.Constants;
import com.elridor.social.ui.web.WebViewActivity;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;

@Deprecated
public class PrivacyDialog extends AbsDialogFragment {

    private TextView cancelLive,privacyText,closeLive;
    private Context context;
    /**
     * The close button calls this without a null check, so it must be set before the dialog can be
     * tapped.
     */
    private ActionListener mActionListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_privacy_dialog;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // Stretches the window to the screen width, wraps its height to the content and centers
        // it.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        closeLive = findViewById(R.id.closeLive);
        cancelLive = findViewById(R.id.cancelLive);
        privacyText = findViewById(R.id.privacyText);

        // The listener always receives the literal "inputString", not text from the dialog.
        closeLive.setOnClickListener(view -> mActionListener.onClick("inputString"));

        cancelLive.setOnClickListener(view -> {
            // Teardown errors are only logged, so dismiss still runs.
            try {
                //一键登录授权页销毁监听
                OneKeyLoginManager.getInstance().finishAuthActivity();
                OneKeyLoginManager.getInstance().removeAllListener();
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.dismiss();
        });

        setSpan();
    }


    private void setSpan() {
        SpannableString spannableString = new SpannableString("您可以点击阅读完整版《用户协议》和《隐私政策》，充分了解相关信息。");
        String agreementTitle = "《用户协议》";

        // Each span range is found with indexOf in the fixed text. "《用户协议》" starts at index 10 and
        // is 6 characters long, so its span covers 10 to 16; "《隐私政策》" then covers 17 to 23. A
        // title not found verbatim gives -1 and an invalid range for setSpan.
        int agreementStart = spannableString.toString().indexOf(agreementTitle);
        int agreementEnd = agreementStart + agreementTitle.length();
        // 设置部分内容文字颜色
        spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.hint_FF6262)), agreementStart, agreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置部分内容点击事件
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                //点击
                Intent agreementIntent = new Intent(context, WebViewActivity.class);
                agreementIntent.putExtra("url", Constants.User_Agreement);
                agreementIntent.putExtra("title", Constants.User_Agreement_Neme);
                startActivity(agreementIntent);
            }

            // Keeps the default link styling from super, then turns the underline off.
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // 去除下划线
            }
        }, agreementStart, agreementEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        String policyTitle = "《隐私政策》";
        int policyStart = spannableString.toString().indexOf(policyTitle);
        int policyEnd = policyStart + policyTitle.length();
        // 设置部分内容文字颜色
        spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.hint_FF6262)), policyStart, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置部分内容点击事件
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // 去除下划线
            }
            @Override
            public void onClick(@NonNull View widget) {
            }
        }, policyStart, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyText.setText(spannableString);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the titles would not
        // react. The transparent highlight hides the press color.
        privacyText.setMovementMethod(LinkMovementMethod.getInstance());
        privacyText.setHighlightColor(Color.TRANSPARENT);



    }

    public void setActionListener(ActionListener listener) {
        mActionListener = listener;
    }

    public  interface  ActionListener{
        void onClick(String string);
    }

}
