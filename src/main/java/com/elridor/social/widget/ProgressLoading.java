package com.elridor.social.widget;

import android.app.Dialog;
import android.content.Context;

import com.elridor.social.R;

/**
 * Spinner dialog shown while a request runs; back closes it, a touch outside does not.
 */
public class ProgressLoading extends Dialog {

    public ProgressLoading(Context context) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_custom_loading);
        setCanceledOnTouchOutside(false);
    }
}
