/*
 * Plain Dialog that asks for camera access with fixed text and requests the permission passed to
 * its constructor. Allow calls ActivityCompat.requestPermissions with request code 100, so the
 * result goes to the hosting activity's onRequestPermissionsResult. Deny shows a toast. Both
 * buttons dismiss.
 */
package com.elridor.social.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.elridor.social.R;

public class CustomPermissionDialog extends Dialog{

    private Context context;
    private String permission;

    public CustomPermissionDialog(@NonNull Context context , String permission) {
        super(context);
        this.context = context;
        this.permission = permission;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_custom_permission);
        // Back presses and outside taps are both turned off, so only the two buttons close the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView titleText = findViewById(R.id.dialogtitle);
        TextView messageText = findViewById(R.id.dialogmessage);
        TextView allowButton = findViewById(R.id.allow);
        TextView denyButton = findViewById(R.id.deny);

        titleText.setText("允许“探测大师”想访问你的相机？");
        messageText.setText("使用你的摄像头用于扫描和检测可疑物品");
        allowButton.setOnClickListener(view -> {
            // The cast requires the constructor's context to be an Activity.
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, 100);
            dismiss();
        });
        denyButton.setOnClickListener(view -> {
            Toast.makeText(context, "权限被拒绝", Toast.LENGTH_SHORT).show();
            dismiss();
        });

    }

}
