/*
 * Builds a centred, full-width permission dialog from stored title, message and button strings
 * that cannot be cancelled. Tapping allow requests ACCESS_FINE_LOCATION and READ_PHONE_STATE
 * through XXPermissions. The Context saved when the fragment attaches is reused for that request
 * and for the denial toast. The permission callback always ends by dismissing the dialog. The deny
 * button leaves the dialog open and calls back to the ActionListener instead.
 */
package com.elridor.social.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elridor.social.R;
import com.elridor.social.base.AbsDialogFragment;
import com.elridor.social.utils.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class WifiDetectionPermissionDialog extends AbsDialogFragment {
    TextView titleText;     //标题文本
    TextView messageText;   //消息文本
    TextView allowButton;   //允许操作按钮
    TextView denyButton;    //拒绝按钮

    private String allowString;
    private Context context;

    public String getAllowString() {
        return allowString;
    }

    /**
     * Chainable setter. The value is copied into the allow button only when onActivityCreated
     * runs, so it has to be set before the dialog is shown.
     */
    public WifiDetectionPermissionDialog setAllowString(String allowString) {
        this.allowString = allowString;
        return this;
    }

    private String permission;

    public String getPermission() {
        return permission;
    }

    public WifiDetectionPermissionDialog setPermission(String permission) {
        this.permission = permission;
        return this;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public WifiDetectionPermissionDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    private String message;

    public String getMessage() {
        return message;
    }

    public WifiDetectionPermissionDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The request and the toast in judePermission() depend on this. Clicks arrive only after
        // attach, so the field is filled in time.
        this.context=context;
    }
    @Override
    protected int getLayoutId() {
        // Supplies the dialogtitle, dialogmessage, allow and deny views that onActivityCreated
        // looks up.
        return R.layout.dialog_custom_permission;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;//宽高可设置具体大小
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //查找控件
        titleText = findViewById(R.id.dialogtitle);
        messageText = findViewById(R.id.dialogmessage);
        allowButton = findViewById(R.id.allow);
        denyButton = findViewById(R.id.deny);

        //设置显示的内容
        titleText.setText(title);
        // Each text is applied once here. An unset field shows blank, and later setter calls do
        // not refresh the view.
        messageText.setText(message);


        allowButton.setText(allowString);
        allowButton.setOnClickListener(view -> judePermission());


        denyButton.setOnClickListener(view -> {
                    // Sends the constant "inputString" to mActionListener without a null check, so
                    // setActionListener must have been called first. This handler never dismisses
                    // the dialog itself.
                    mActionListener.onClick("inputString");
                }
        );

    }

    /**
     * 拒绝监听内部类
     */
    public interface ActionListener {
        void onClick(String inputString);
    }

    private ActionListener mActionListener;

    public void setActionListener(ActionListener actionListener) {
        mActionListener = actionListener;
    }
    private void judePermission() {
        XXPermissions.with(context).permission(Permission.ACCESS_FINE_LOCATION).permission(Permission.READ_PHONE_STATE).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // The all flag is not consulted, so a partial grant closes the dialog just like a
                // full one.
                dismiss();
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity(context, permissions);
                } else {
                    ToastUtils.showShort(context, "获取权限失败");
                }
                // Runs after either denial branch, including after the system settings page has
                // been started.
                dismiss();
            }
        });
    }
    @Override
    protected boolean canCancel() {
        // Returning false makes the dialog not cancellable. Permission outcomes close it through
        // dismiss().
        return false;
    }
}
