/*
 * One activity plays both screens by swapping its layout with setContentView. The count field and
 * a main-looper Handler drive first the countdown to the call, then the call timer, each by
 * reposting itself every second. onDestroy removes everything pending on that Handler, so neither
 * loop outlives the screen.
 */
package com.elridor.social.ui.detection;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elridor.social.R;
import com.elridor.social.base.BaseActivity;

import java.util.Locale;

/**
 * 伪装来电：the setup screen (activity_camouflage) counts down CALL_DELAY seconds after
 * camouflageCall, then the call screen (activity_camouflage_now) comes up. There camouflageCall
 * answers and starts the call timer, camouflageClose declines or hangs up.
 */
public class CamouflageActivity extends BaseActivity {
    private static final int CALL_DELAY = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView startLiveTime;
    private int count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camouflage);
        ((TextView) findViewById(R.id.titleText)).setText("伪装来电");
        findViewById(R.id.titleBack).setOnClickListener(v -> finish());
        startLiveTime = findViewById(R.id.startLiveTime);
        startLiveTime.setText(CALL_DELAY + "秒后来电");
        findViewById(R.id.camouflageCall).setOnClickListener(v -> {
            // Disabling the button keeps a second tap from starting a second countdown chain.
            v.setEnabled(false);
            count = CALL_DELAY;
            handler.postDelayed(this::countDown, 1000);
        });
    }

    private void countDown() {
        // Starting from 5, the label reads 4, 3, 2, 1 at one-second steps, and the call screen
        // appears on the fifth step.
        count--;
        if (count > 0) {
            startLiveTime.setText(count + "秒后来电");
            handler.postDelayed(this::countDown, 1000);
        } else {
            showCall();
        }
    }

    private void showCall() {
        setContentView(R.layout.activity_camouflage_now);
        // The new layout replaces the old views, so the label must be looked up again.
        startLiveTime = findViewById(R.id.startLiveTime);
        ImageView call = findViewById(R.id.camouflageCall);
        ImageView close = findViewById(R.id.camouflageClose);
        call.setOnClickListener(v -> {
            call.setVisibility(View.GONE);
            close.setImageResource(R.mipmap.icon_camouflage_now_6);
            count = 0;
            startLiveTime.setText("00:00");
            handler.postDelayed(this::callTime, 1000);
        });
        close.setOnClickListener(v -> finish());
    }

    private void callTime() {
        count++;
        // For example, 75 seconds shows 01:15.
        startLiveTime.setText(String.format(Locale.getDefault(), "%02d:%02d", count / 60, count % 60));
        handler.postDelayed(this::callTime, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
