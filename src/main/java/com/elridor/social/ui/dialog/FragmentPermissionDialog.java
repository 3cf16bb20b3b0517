/*
 * Asks for one caller-chosen permission in a non-cancelable dialog fragment. The caller sets the
 * permission, title, message and allow text with the chained setters and registers an
 * ActionListener before showing it. Allow passes that single permission to
 * ActivityCompat.requestPermissions with request code 100 and dismisses at once, so the grant or
 * refusal arrives in the hosting activity's onRequestPermissionsResult, not here. Deny only
 * notifies the listener.
 */
package com.elridor.social.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.elridor.social.R;
import com.elridor.social.base.AbsDialogFragment;

public class FragmentPermissionDialog extends AbsDialogFragment {
    /**
     * Set in onAttach; the allow handler casts it to Activity, so this dialog must be attached to
     * an activity host.
     */
    private Context context;
    /**
     * permission becomes the only entry of the request array, so it must be set before allow is
     * tapped; the text fields are read once in onActivityCreated.
     */
    private String permission,message,title,allowString;
    private ActionListener mActionListener;

    public FragmentPermissionDialog() {
    }

    public String getAllowString() {
        return allowString;
    }

    public FragmentPermissionDialog setAllowString(String allowString) {
        this.allowString = allowString;
        return this;
    }

    public String getPermission() {
        return permission;
    }

    public FragmentPermissionDialog setPermission(String permission) {
        this.permission = permission;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public FragmentPermissionDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public FragmentPermissionDialog setMessage(String  message) {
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
        // Full width, content height, centered on screen.
        window.setAttributes(params);
    }

    TextView titleText ;TextView messageText ; TextView allowButton ;TextView denyButton ;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleText = findViewById(R.id.dialogtitle);
        messageText = findViewById(R.id.dialogmessage);
        allowButton = findViewById(R.id.allow);
        denyButton = findViewById(R.id.deny);


        titleText.setText(title);
        messageText.setText(message);
        allowButton.setText(allowString);
        allowButton.setOnClickListener(view -> {
            // Dismisses right after asking instead of waiting for the result; code 100 is how the
            // activity tells this request's result apart from others.
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, 100);
            dismiss();
        });
        denyButton.setOnClickListener(view -> {
            // Deny leaves the dialog open; the listener gets a fixed string and decides what
            // happens next.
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
        // Stored for the deny handler, which reads it at tap time.
        this.mActionListener=actionListener;
    }


    @Override
    protected boolean canCancel() {
        // Returns false from the base class's canCancel hook, so whatever cancel behavior the base
        // derives from it is off.
        return false;
    }

}
