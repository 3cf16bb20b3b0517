/*
 * Two-button dialog fragment whose buttons report to the caller through separate listeners instead
 * of acting on their own. Callers set the title, message and allow text, then register
 * ActionListener for allow and ActionListener2 for deny before either button is tapped. Neither
 * handler dismisses, so closing the dialog is left to the listeners. Both pass the allow-button
 * text as their argument.
 */
package com.elridor.social.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elridor.social.R;
import com.elridor.social.base.AbsDialogFragment;

public class JudeLoginDialog extends AbsDialogFragment {
    private Context context;
    private String message, title, allowString;

    public JudeLoginDialog() {
    }

    public String getAllowString() {
        return allowString;
    }

    public JudeLoginDialog setAllowString(String allowString) {
        this.allowString = allowString;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public JudeLoginDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public JudeLoginDialog setMessage(String message) {
        this.message = message;
        return this;
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        // Shares the permission layout with the permission dialogs, so the same four view ids must
        // exist in it.
        return R.layout.dialog_custom_permission;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    TextView titleText;
    TextView messageText;
    TextView allowButton;
    TextView denyButton;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleText = findViewById(R.id.dialogtitle);
        messageText = findViewById(R.id.dialogmessage);
        allowButton = findViewById(R.id.allow);
        denyButton = findViewById(R.id.deny);


        // Read once, so the text must be set before the dialog is shown.
        titleText.setText(title);
        messageText.setText(message);
        allowButton.setText(allowString);
        // Each tap reads its listener at that moment. Both receive allowString, so the caller
        // tells allow from deny by which listener fired, not by the argument.
        allowButton.setOnClickListener(view -> mActionListener.onClick(allowString));
        denyButton.setOnClickListener(view -> mActionListener2.onClick(allowString));

    }

    /**
     * 设置点击事件
     */
    public interface ActionListener {
        void onClick(String inputString);
    }

    /**
     * 设置点击事件
     */
    public interface ActionListener2 {
        void onClick(String inputString);
    }

    /**
     * Listener for the allow button, separate from the deny listener below.
     */
    private ActionListener mActionListener;

    /**
     * 设置内部按钮的点击事件：实现ActionListener接口、
     */
    public void setActionListener(ActionListener actionListener) {
        this.mActionListener = actionListener;
    }

    /**
     * Listener for the deny button; it must be set before deny can be tapped.
     */
    private ActionListener2 mActionListener2;

    /**
     * 设置内部按钮的点击事件：实现ActionListener接口、
     */
    public void setActionListener2(ActionListener2 actionListener) {
        this.mActionListener2 = actionListener;
    }


    @Override
    protected boolean canCancel() {
        // Returns false from the base class's canCancel hook, so whatever cancel behavior the base
        // derives from it is off and only the listeners' actions close the dialog.
        return false;
    }

}
