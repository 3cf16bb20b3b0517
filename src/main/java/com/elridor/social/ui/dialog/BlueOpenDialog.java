/*
 * Shows a non-cancelable prompt that sends the user to the system Bluetooth settings screen. The
 * caller sets the title, message and allow-button text through the chained setters before showing
 * it, because onActivityCreated copies them into the layout only once. Allow launches the settings
 * screen and dismisses, and deny just dismisses. Unlike the sibling dialogs, both buttons close it
 * themselves, so nothing depends on a listener being set.
 */
package com.elridor.social.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elridor.social.R;
import com.elridor.social.base.AbsDialogFragment;

public class BlueOpenDialog extends AbsDialogFragment {
    private Context context;
    private String permission, message, title, allowString;
    private ActionListener mActionListener;

    public BlueOpenDialog() {
    }

    public String getAllowString() {
        return allowString;
    }

    public BlueOpenDialog setAllowString(String allowString) {
        this.allowString = allowString;
        return this;
    }

    public String getPermission() {
        return permission;
    }

    public BlueOpenDialog setPermission(String permission) {
        this.permission = permission;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public BlueOpenDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public BlueOpenDialog setMessage(String message) {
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
        // Uses the second permission layout, which must still contain the dialogtitle,
        // dialogmessage, allow and deny ids looked up in onActivityCreated.
        return R.layout.dialog_custom_permission_2;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // Stretches the window to full width, sizes its height to the content and centers it on
        // screen.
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
        // The view lookups and text setup need the view hierarchy, which is why they run here and
        // not in the constructor or setters.
        titleText = findViewById(R.id.dialogtitle);
        messageText = findViewById(R.id.dialogmessage);
        allowButton = findViewById(R.id.allow);
        denyButton = findViewById(R.id.deny);

        titleText.setText(title);
        messageText.setText(message);
        allowButton.setText(allowString);
        allowButton.setOnClickListener(view -> {
            // ACTION_BLUETOOTH_SETTINGS opens the system Bluetooth page; the dialog then closes,
            // so coming back from settings lands on the screen underneath.
            Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
            startActivity(intent);
            dismiss();
        });
        denyButton.setOnClickListener(view -> {
            // Closes with no callback, so the caller gets no signal telling deny apart from allow.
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
