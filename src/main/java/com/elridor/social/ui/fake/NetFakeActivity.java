/*
 * Plays a ten-second detection animation without scanning anything itself. A countdown advances
 * the progress bar, the percentage text and the indicator icons, then opens ResultFackActivity
 * with the received title and type 0 and finishes. The title comes from the launching intent's
 * "title" extra; it is shown in the title bar and passed on unchanged. The timer starts straight
 * from onCreate through initView, and onDestroy cancels it.
 */
package com.elridor.social.ui.fake;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityNetFackeBinding;

public class NetFakeActivity extends BaseActivity {

    private ActivityNetFackeBinding mViewBind;
    private CountDownTimer countDownTimer ;
    private int ticks=0;
    /**
     * initTitle replaces this default with the intent extra. If the extra is absent the field
     * becomes null, and null is also passed to the result screen.
     */
    private String title ="可疑网络设备检测";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind = ActivityNetFackeBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());
        initTitle();
        initView();
        initObserver();
    }
    private void initTitle() {
        title= getIntent().getStringExtra("title");
        mViewBind.title.titleText.setText(title);
        mViewBind.title.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void initView() {
        // 设置动画文件资源夹
        mViewBind.netLottie.setImageAssetsFolder("images");
        // 设置动画文件
        mViewBind.netLottie.setAnimation("Detection.json");
        // 暂停播放动画
        mViewBind.netLottie.pauseAnimation();
        // 开始动画
        mViewBind.netLottie.playAnimation();
        // The countdown starts as soon as the screen is created, with no permission or hardware
        // check first.
        startTimer();
    }
    private void startTimer() {
        // Guards against a second timer. With 10000 ms and 100 ms ticks, ticks ends near 100.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(10000, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                    ticks++;
                    mViewBind.newProgress.setProgress(ticks);
                    // 在这里处理倒计时显示或其他逻辑
                    showText(ticks);

                }

                @Override
                public void onFinish() {
                    // 在这里处理倒计时结束后的逻辑
                    mViewBind.netLottie.pauseAnimation();
                    // Pinned to 100 because the tick count is not relied on to land exactly on it.
                    mViewBind.newProgress.setProgress(100);
                    mViewBind.newProText.setText("初步检测中，已检测" + 100 + "%");
                    // Navigation waits 1000 ms so the completed state is visible first. finish()
                    // then removes this screen from the back stack. A screen left in that second
                    // opens nothing.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing()) {
                                return;
                            }
                            Intent intent = new Intent(NetFakeActivity.this, ResultFackActivity.class);
                            intent.putExtra("title", title);
                            intent.putExtra("type", 0);
                            startActivity(intent);
                            finish();
                        }
                    }, 1000);

                }
            }.start();
        }

    }
    private void showText(int ticks) {
        Log.e("NetFakeActivity","计时: "+ticks);
        mViewBind.newProText.setText("初步检测中，已检测" + ticks + "%");
        // netWifi2 shows from the first tick. Because ticks rises by exactly one per tick, the
        // equality checks below hit 50, 80 and 90 to add netWifi5, netWifi8 and netWifi10, each of
        // which stays visible afterwards.
        mViewBind.netWifi2.setVisibility(View.VISIBLE);
        if (ticks == 10) {
            mViewBind.netWifi2.setVisibility(View.VISIBLE);
        } else if (ticks == 20) {
            mViewBind.netWifi2.setVisibility(View.VISIBLE);
        } else if (ticks == 50) {
            mViewBind.netWifi2.setVisibility(View.VISIBLE);
            mViewBind.netWifi5.setVisibility(View.VISIBLE);
        } else if (ticks == 80) {
            mViewBind.netWifi2.setVisibility(View.VISIBLE);
            mViewBind.netWifi5.setVisibility(View.VISIBLE);
            mViewBind.netWifi8.setVisibility(View.VISIBLE);
        } else if (ticks == 90) {
            mViewBind.netWifi2.setVisibility(View.VISIBLE);
            mViewBind.netWifi5.setVisibility(View.VISIBLE);
            mViewBind.netWifi8.setVisibility(View.VISIBLE);
            mViewBind.netWifi10.setVisibility(View.VISIBLE);
        }
    }
    private void initObserver() {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Cancelling stops the timer so onFinish does not run after destruction. The catch
            // covers a timer that was never created.
            countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
