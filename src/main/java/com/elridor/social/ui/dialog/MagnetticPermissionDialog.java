/*
 * Shows a full-width permission prompt that cannot be cancelled. The title, message and allow
 * label come from chained setters. Tapping allow asks for fine location and phone state through
 * XXPermissions. The setters must run before the dialog is shown, because onActivityCreated copies
 * the stored strings into the views only once. The Context saved in onAttach feeds both the
 * permission request and the failure toast. Every result of the request ends in dismiss(), while
 * the deny tap only reports to the ActionListener.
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

public class MagnetticPermissionDialog extends AbsDialogFragment {
    private Context context;
    TextView titleText;     //标题文本
    TextView messageText;   //消息文本
    TextView allowButton;   //允许操作按钮
    TextView denyButton;    //拒绝按钮

    private String allowString;

    public String getAllowString() {
        return allowString;
    }

    /**
     * Returns this, so setTitle, setMessage and setAllowString can be chained on one instance
     * before the dialog is shown.
     */
    public MagnetticPermissionDialog setAllowString(String allowString) {
        this.allowString = allowString;
        return this;
    }

    private String permission;

    public String getPermission() {
        return permission;
    }

    public MagnetticPermissionDialog setPermission(String permission) {
        this.permission = permission;
        return this;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public MagnetticPermissionDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    private String message;

    public String getMessage() {
        return message;
    }

    public MagnetticPermissionDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Saved for judePermission(). That method can only run from the allow button, which exists
        // after attach, so this field is set by then.
        this.context=context;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the dialogtitle, dialogmessage, allow and deny views that
        // onActivityCreated looks up. Otherwise findViewById finds nothing for them.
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
        // A setter left uncalled passes null here, which leaves the view blank. A string set after
        // this point never reaches the view.
        messageText.setText(message);


        allowButton.setText(allowString);
        allowButton.setOnClickListener(view -> judePermission());



        denyButton.setOnClickListener(view -> {
                    // Always passes the fixed string "inputString", not anything the user typed.
                    // The listener is called without a check, so setActionListener has to run
                    // before the dialog is shown. The dialog stays open unless the listener closes
                    // it.
                    mActionListener.onClick("inputString");
                }
        );

    }


    //拒绝监听内部类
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
                // Dismisses whether all or only some of the permissions were granted, because the
                // all flag is not read.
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
                // Runs after both branches, so the dialog closes even when the settings page is
                // opened.
                dismiss();
            }
        });
    }
    @Override
    protected boolean canCancel() {
        // Returns false to the base class, marking the dialog as not cancellable. It closes only
        // through the dismiss() calls in the permission callbacks.
        return false;
    }
}
