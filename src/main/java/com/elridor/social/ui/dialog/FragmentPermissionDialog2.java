/*
 * Non-cancelable dialog fragment that sends the user to the app's settings page through RouteUtil.
 * Callers set the title, message and allow text with the chained setters before showing it, and
 * onActivityCreated writes them into the second permission layout. Allow opens settings and
 * dismisses, and deny just dismisses, so neither button depends on the permission value or on the
 * listener.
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
import com.elridor.social.utils.RouteUtil;

public class FragmentPermissionDialog2 extends AbsDialogFragment {
    /**
     * Taken in onAttach and passed to RouteUtil, so the allow button needs the dialog to be
     * attached.
     */
    private Context context;
    private String permission, message, title, allowString;
    private ActionListener mActionListener;

    public FragmentPermissionDialog2() {
    }

    public String getAllowString() {
        return allowString;
    }

    public FragmentPermissionDialog2 setAllowString(String allowString) {
        this.allowString = allowString;
        return this;
    }

    public String getPermission() {
        return permission;
    }

    public FragmentPermissionDialog2 setPermission(String permission) {
        this.permission = permission;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public FragmentPermissionDialog2 setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public FragmentPermissionDialog2 setMessage(String message) {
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
        // The layout must contain the dialogtitle, dialogmessage, allow and deny ids looked up in
        // onActivityCreated.
        return R.layout.dialog_custom_permission_2;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // Full width, content height, centered on screen.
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

        // Copied once here, so later setter calls do not update what is shown.
        titleText.setText(title);
        messageText.setText(message);
        allowButton.setText(allowString);
        allowButton.setOnClickListener(view -> {
            // Opens settings with the attached context, then closes, so the screen underneath is
            // shown on return.
            RouteUtil.openAppSettings(context);
            dismiss();
        });
        denyButton.setOnClickListener(view -> {
            // Closes with no callback to the caller.
            dismiss();
        });

    }

    /**
     * 设置点击事件
     */
    public interface ActionListener {
        void onClick(String inputString);
    }

    /**
     * 设置内部按钮的点击事件：实现ActionListener接口、
     */
    public void setActionListener(ActionListener actionListener) {
        this.mActionListener = actionListener;
    }


    @Override
    protected boolean canCancel() {
        // Returns false from the base class's canCancel hook, turning off whatever cancel behavior
        // the base derives from it.
        return false;
    }

}
