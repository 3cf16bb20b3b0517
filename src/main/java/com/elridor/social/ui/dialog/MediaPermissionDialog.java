/*
 * Presents the shared permission layout as a full-width, centred dialog that cannot be cancelled.
 * Its texts are filled from values stored by chained setters. The allow tap requests CAMERA and
 * READ_MEDIA_IMAGES through XXPermissions, using the Context captured in onAttach. Granting,
 * permanent denial and ordinary denial all finish with dismiss(). Tapping deny only hands a fixed
 * string to the registered ActionListener.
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

public class MediaPermissionDialog extends AbsDialogFragment {
    TextView titleText;     //标题文本
    TextView messageText;   //消息文本
    TextView allowButton;   //允许操作按钮
    TextView denyButton;    //拒绝按钮

    private String allowString;

    public String getAllowString() {
        return allowString;
    }

    /**
     * Each setter returns this so that callers can chain the configuration. All of it must happen
     * before the dialog is shown, because onActivityCreated reads the fields only once.
     */
    public MediaPermissionDialog setAllowString(String allowString) {
        this.allowString = allowString;
        return this;
    }

    private String permission;
    private Context context;
    public String getPermission() {
        return permission;
    }

    public MediaPermissionDialog setPermission(String permission) {
        this.permission = permission;
        return this;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public MediaPermissionDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    private String message;

    public String getMessage() {
        return message;
    }

    public MediaPermissionDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for later use by XXPermissions.with and the toast in judePermission(). Both run
        // only after the fragment has been attached.
        this.context=context;
    }

    @Override
    protected int getLayoutId() {
        // The ids dialogtitle, dialogmessage, allow and deny are resolved against this layout in
        // onActivityCreated.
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
        // A null title or message shows as empty text. Values assigned after this call do not
        // update the views.
        messageText.setText(message);

        allowButton.setText(allowString);
        allowButton.setOnClickListener(view -> judePermission());


        denyButton.setOnClickListener(view -> {
                    // The argument is the literal "inputString". mActionListener is dereferenced
                    // directly, so the caller must register a listener before showing the dialog.
                    // Closing after a denial is left to that listener.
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
        XXPermissions.with(context).permission(Permission.CAMERA).permission(Permission.READ_MEDIA_IMAGES).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {

                // Closes whether every requested permission or only part of them was granted. The
                // all flag is ignored.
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
                // Shared by both denial branches, so the dialog is dismissed after either the
                // settings page or the toast.
                dismiss();
            }
        });

    }
    @Override
    protected boolean canCancel() {
        // Reports the dialog as not cancellable. The only way it closes here is through dismiss()
        // in the permission callback.
        return false;
    }
}
