/*
 * Asks the user for camera access in a non-cancelable dialog built on AbsDialogFragment. Callers
 * chain setTitle, setMessage and setAllowString and register an ActionListener before showing it.
 * onActivityCreated pushes the text into the shared permission layout and wires both buttons.
 * Allow makes a single CAMERA request through XXPermissions and dismisses from its callback,
 * sending permanently denied users to the settings page. Deny hands control to the listener.
 */
package com.elridor.social.ui.dialog;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elridor.social.R;
import com.elridor.social.base.AbsDialogFragment;
import com.elridor.social.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class CameraPermissionDialog extends AbsDialogFragment {
    /**
     * Set in onAttach; the permission request, the settings page and the toast all use it, so they
     * need the dialog to be attached.
     */
    private Context context;
    private String permission,message,title,allowString;

    public CameraPermissionDialog() {
    }

    public String getAllowString() {
        return allowString;
    }

    public CameraPermissionDialog setAllowString(String allowString) {
        this.allowString = allowString;
        return this;
    }

    public String getPermission() {
        return permission;
    }

    public CameraPermissionDialog setPermission(String permission) {
        this.permission = permission;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public CameraPermissionDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public CameraPermissionDialog setMessage(String  message) {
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
        return R.layout.dialog_custom_permission;
    }

    @Override
    protected int getDialogStyle()
    {
        return R.style.dialog;
    }

    @Override
    protected void setWindowAttributes(Window window)
    {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /**
     * Filled in onActivityCreated and null before it runs.
     */
    TextView titleText ;TextView messageText ; TextView allowButton ;TextView denyButton ;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleText = findViewById(R.id.dialogtitle);
        messageText = findViewById(R.id.dialogmessage);
        allowButton = findViewById(R.id.allow);
        denyButton = findViewById(R.id.deny);

        // The text is copied once, so the setters have to be called before the dialog is shown.
        titleText.setText(title);
        messageText.setText(message);
        allowButton.setText(allowString);
        allowButton.setOnClickListener(view -> judePermission());
        // Deny does not close the dialog here; the listener gets a fixed string and must dismiss
        // if that is wanted.
        denyButton.setOnClickListener(view -> {
            mActionListener.onClick("inputString");
        });

    }

    /**
     * 设置点击事件
     */
    public interface ActionListener {
        void onClick(String inputString);
    }
    /**
     * Read when deny is tapped, not when the dialog is built, so it can be set at any time before
     * that tap.
     */
    private ActionListener mActionListener;
    /**
     * 设置内部按钮的点击事件：实现ActionListener接口、
     */
    public void setActionListener(ActionListener actionListener) {
        this.mActionListener=actionListener;
    }

    private void judePermission() {
        // A single-permission request; onGranted fires once CAMERA is granted and simply closes
        // the dialog.
        XXPermissions.with(context).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                dismiss();
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                // never marks a permanent denial, where the system prompt will not show again, so
                // the user is sent to the app's permission settings; otherwise a short toast
                // reports the failure.
                if (never) {
                    XXPermissions.startPermissionActivity(context, denied);
                } else {
                    ToastUtils.showShort(context, "获取权限失败");
                }
                // Dismissing after either branch means one allow tap always ends the dialog.
                dismiss();
            }
        });
    }

    @Override
    protected boolean canCancel() {
        // Returns false from the base class's canCancel hook, so whatever cancel behavior the base
        // derives from it is off.
        return false;
    }

}
