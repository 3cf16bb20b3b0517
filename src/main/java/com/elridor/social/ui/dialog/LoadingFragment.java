package com.elridor.social.ui.dialog;

import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.elridor.social.R;
import com.elridor.social.base.AbsDialogFragment;

/**
 * Non-cancellable spinner shown while an upload runs. dismiss() may be called any number of
 * times, also after the host is gone.
 */
public class LoadingFragment extends AbsDialogFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_loading;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return false;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void dismiss() {
        // A fragment whose host is destroyed has no manager left; a second call is a no-op in
        // DialogFragment itself.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
