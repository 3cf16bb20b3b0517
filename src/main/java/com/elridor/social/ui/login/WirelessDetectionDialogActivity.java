/*
 * Sets up a dialog-styled screen from FragmentWirelessBinding with the same window setup as the
 * privacy prompt. The window spans the full width and wraps its height. It lets touches outside
 * reach the windows behind, and it resizes when the soft keyboard opens.
 */
package com.elridor.social.ui.login;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.FragmentWirelessBinding;

@Deprecated
public class WirelessDetectionDialogActivity extends BaseActivity {
    private FragmentWirelessBinding mViewBind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind = FragmentWirelessBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());

        Window window = getWindow();
        android.view.WindowManager.LayoutParams params = window.getAttributes();
        // Full width with wrapped height shapes the window like a dialog.
        params.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        params.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);


        // Sets only FLAG_NOT_TOUCH_MODAL, so outside touches pass through to the windows behind.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        );
        // 键盘弹出时调整布局大小
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);


        initView();
    }

    private void initView() {
        mViewBind.closeLive.setOnClickListener(view -> {
        });
        mViewBind.cancelLive.setOnClickListener(view -> {
        });
    }
}
