/*
 * Presents a non-cancelable prompt whose allow button asks for Bluetooth connect, scan and
 * advertise together with fine location. Callers configure it with the chained setters and
 * setActionListener before showing it. onActivityCreated copies the title, message and button text
 * into the layout once and wires both buttons. Allow hands the request to XXPermissions, and the
 * callback dismisses the dialog whatever the outcome, while deny only forwards to the listener and
 * leaves closing to it.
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

import com.elridor.social.R;
import com.elridor.social.base.AbsDialogFragment;
import com.elridor.social.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class BluPermissionDialog extends AbsDialogFragment {
    /**
     * Captured in onAttach and used for the permission request, the settings page and the toast,
     * so those actions need the dialog to be attached.
     */
    private Context context;
    /**
     * The text values are read once in onActivityCreated; setting them after that point does not
     * change the views already shown.
     */
    private String permission, message, title, allowString;
    private ActionListener mActionListener;

    public BluPermissionDialog() {
    }

    public String getAllowString() {
        return allowString;
    }

    public BluPermissionDialog setAllowString(String allowString) {
        this.allowString = allowString;
        return this;
    }

    public String getPermission() {
        return permission;
    }

    public BluPermissionDialog setPermission(String permission) {
        this.permission = permission;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public BluPermissionDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public BluPermissionDialog setMessage(String message) {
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


        titleText.setText(title);
        messageText.setText(message);
        allowButton.setText(allowString);
        allowButton.setOnClickListener(view -> judePermission());
        // Deny does not dismiss here; it passes a fixed string to the listener, so
        // setActionListener must be called before the user can tap deny, and the listener decides
        // whether the dialog closes.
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
     * 设置内部按钮的点击事件：实现ActionListener接口、
     */
    public void setActionListener(ActionListener actionListener) {
        this.mActionListener = actionListener;
    }

    private void judePermission() {
        // All four permissions go in one request, so the callback sees them as a group:
        // onGranted's all flag tells whether every one was granted, and onDenied lists the ones
        // refused.
        XXPermissions.with(context).permission(Manifest.permission.BLUETOOTH_CONNECT)
                .permission(Manifest.permission.BLUETOOTH_SCAN)
                .permission(Manifest.permission.BLUETOOTH_ADVERTISE)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean all) {
                        dismiss();
                    }
                    @Override
                    public void onDenied(List<String> denied, boolean never) {
                        // never marks a permanent denial, where the system prompt will not appear
                        // again, so the user is taken to the app's permission settings instead of
                        // only being shown a toast.
                        if (never) {
                            XXPermissions.startPermissionActivity(context, denied);
                        } else {
                            ToastUtils.showShort(context, "获取权限失败");
                        }
                        // Dismissing after either branch means a single allow tap ends the dialog
                        // whether or not any permission was granted.
                        dismiss();
                    }
                });
    }


    @Override
    protected boolean canCancel() {
        // Returns false from the base class's canCancel hook, so whatever cancel behavior the base
        // derives from it is off for this prompt.
        return false;
    }

}
