/*
 * A countdown that disables a TextView and shows the seconds left, then re-enables it with a retry
 * label when time runs out. The caller builds it and calls start(); onTick and onFinish both
 * change the same TextView's text, clickability and background.
 */
package com.elridor.social.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.elridor.social.R;

public class TimeCountdownUtils extends CountDownTimer {
    private TextView textView;
    private Context context;

    /**
     * @param totalSeconds      总时长
     * @param intervalSeconds   间隔时间
     * @param textView          设置显示时间的TextView
     * @param context           上下文对象
     */
    public TimeCountdownUtils(long totalSeconds, long intervalSeconds, TextView textView, Context context) {
        // CountDownTimer takes milliseconds, so 60 and 1 become 60000 and 1000.
        super(totalSeconds * 1000, intervalSeconds * 1000);
        this.context = context;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates, so 59999 ms remaining shows 59s.
        textView.setText("重新获取" + " (" + millisUntilFinished / 1000 + "s)");
        textView.setBackground(context.getDrawable(R.drawable.login_3));
    }

    @Override

    public void onFinish() {
        textView.setClickable(true);
        textView.setText("重新获取");
        textView.setBackground(context.getDrawable(R.drawable.privacy_d_ok_bg));
    }
}
