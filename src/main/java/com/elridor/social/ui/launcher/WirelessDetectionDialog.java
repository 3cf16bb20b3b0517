/*
 * Dialog fragment built from fragment_wireless, marked @Deprecated, whose canCancel returns true.
 * Both of its buttons call the ActionListener set through setActionListener with the same
 * "inputString" value, so the listener cannot tell which one was tapped.
 */
package com.elridor.social.ui.launcher;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elridor.social.R;
import com.elridor.social.base.AbsDialogFragment;
import com.elridor.social.helper.AppActivityManager;
import com.elridor.social.utils.RouteUtil;

@Deprecated
public class WirelessDetectionDialog extends AbsDialogFragment {

    private TextView closeLive,cancelLive;
    /**
     * Stored in onAttach; jude passes it to RouteUtil.forwardLogin.
     */
    private Context context;
    private ActionListener2 mActionListener2;
    /**
     * Must be set before either button is tapped, since both click handlers call it without a null
     * check.
     */
    private ActionListener mActionListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wireless;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        // Stretches the window to the screen width, wraps its height to the content and centers
        // it.
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        closeLive = findViewById(R.id.closeLive);
        cancelLive = findViewById(R.id.cancelLive);


        closeLive.setOnClickListener(view -> mActionListener.onClick("inputString"));

        cancelLive.setOnClickListener(view -> mActionListener.onClick("inputString"));
    }


    public  interface  ActionListener{
        void onClick(String string);
    }

    public void setActionListener(ActionListener listener) {
        mActionListener = listener;
    }

    private void jude() {
        RouteUtil.forwardLogin(context);
        AppActivityManager.getAppManager().finishActivity();
    }




    public  interface  ActionListener2{
        void onClick(String string);
    }

    public void setActionListener2(ActionListener2 listener) {
        mActionListener2 = listener;
    }


}
