/*
 * Turns magnetometer readings into a live display and audio alert while the screen is in the
 * foreground. Each sensor event's field magnitude is halved and passed to progressSensor, which
 * shows reading/100 with a "G" suffix, picks one of four sounds by band and lets result switch to
 * the alarm layout at 200 or more. The listener is registered in onResume and removed in onPause,
 * reject and onDestroy. Each resume also requests user info; when the observed user is not a VIP,
 * a two-second countdown ends scanning and shows a membership dialog.
 */
package com.elridor.social.ui.detection;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elridor.social.R;
import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityMagneticResultBinding;
import com.elridor.social.ui.dialog.JudeLoginDialog;
import com.elridor.social.ui.login.UserEntity;
import com.elridor.social.utils.PrefersUtil;
import com.elridor.social.utils.RouteUtil;
import com.elridor.social.utils.SharedUtils;
import com.elridor.social.utils.ToastUtils;
import com.elridor.social.utils.VoiceMediaPlayerUtil;
import com.elridor.social.viewmodel.LoginViewModel;

public class MagneticResuActivity extends BaseActivity implements View.OnClickListener {
    private ActivityMagneticResultBinding mViewBind;
    private SensorManager sensorManager;
    private Sensor magnetometer;
    private VoiceMediaPlayerUtil mediaPlayerUtil;
    private LoginViewModel viewModel;
    /**
     * Stops a second timer from starting while one runs; onFinish clears it. The observer can fire
     * again after each resume, so this keeps it to one pending reject.
     */
    private boolean isCounting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind = ActivityMagneticResultBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        initTitle();
        init();
        initView();
        // The observer is attached here, before onResume triggers the first user info request, so
        // that first result is delivered to it.
        initObserver();
    }

    private void initTitle() {
        mViewBind.title.titleText.setText("磁力检测");
        mViewBind.title.titleBack.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            String userId = PrefersUtil.getUserId(this);
            // The request is sent on every resume, so returning to the screen can start another
            // countdown for a non-VIP user. A null id becomes the text "null".
            viewModel.userInfo(this, "" + userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (magnetometer != null) {
            // Registered only when a magnetic sensor was found in init; onPause undoes this.
            sensorManager.registerListener(sensorListener, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(sensorListener);
        // Also silences any alert sound while the screen is hidden.
        playerPause();
    }

    /**
     * Exceptions are caught and logged, so this can be called before any sound has played and
     * mediaPlayerUtil is still null, as happens from initView.
     */
    private void playerPause() {
        try {
            mediaPlayerUtil.pausePlay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            mediaPlayerUtil.pausePlay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        mViewBind.magenticTip.setText("隐藏摄像头一般由含金属或磁性的电子元件构成。磁力检测是利用手机磁场传感器检测隐藏摄像头一种手段。以下是具体的使用方法及注意事项：");
        mViewBind.magenTip.setText("1、注意分辨手机、电脑、电源线等可能干扰磁场的电子设备或者金属物质\n2、贴近可疑物体表面缓慢扫描，注意磁力数值变化，若探测到摄像头等强磁性物质将可能报警\n3、对异常点位反复检测，并人工排查确认是否有可疑隐藏摄像头。");

        mViewBind.magenticStatText.setText("请用手机探测隐藏设备");

        mViewBind.netLottie.setImageAssetsFolder("magnetic");
        mViewBind.netLottie.setAnimation("magnetic.json");
        mViewBind.netLottie.pauseAnimation();
        mViewBind.netLottie.playAnimation();
        // A starting value of 1 gives reading 1: the display shows "0.01G", playback is paused and
        // result shows the normal layout before the first sensor event arrives.
        progressSensor(1);
    }

    private void init() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }
        if (magnetometer == null) {
            ToastUtils.showShort(this, "设备不支持磁力传感器");
        }
        // Writes false under "isMagnetic" each time the screen is created.
        SharedUtils.putBoolean(this, "isMagnetic", false);
    }

    private void startCountDown() {
        if (isCounting) {
            return;
        }
        isCounting = true;
        // A 2000 ms timer with 1000 ms ticks: onTick only logs the whole seconds left, and
        // onFinish clears isCounting and calls reject.
        countDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int second = (int) (millisUntilFinished / 1000);
                Log.e("MagneticResuActivity", "倒计时==" + second);
            }

            @Override
            public void onFinish() {
                isCounting = false;
                Log.e("MagneticResuActivity", "倒计时==onFinish");
                reject();
            }
        }.start();
    }

    /**
     * Kept in a field so onDestroy can cancel a pending timer and stop reject from running after
     * the screen is gone.
     */
    private CountDownTimer countDownTimer;

    private void progressSensor(float fieldValue) {
        // The cast truncates, so 50.9 falls in the lowest band. The display shows reading/100, for
        // example 137 becomes "1.37G".
        int reading = (int) fieldValue;
        Log.e("MagneticResuActivity", "progressSensor==" + reading);
        mViewBind.magenticUtText.setText(String.format("%.2fG", reading / 100.0));
        // Because reading is an int, the bands leave no gaps: up to 50 silent, 51 to 100 sound a,
        // 101 to 150 sound b, 151 to 199 sound c, 200 and up sound d. For example, 120 shows
        // "1.20G" and plays sound b.
        if (reading <= 50) {
            //播放要暂停
            playerPause();
        } else if (reading >= 51 && reading <= 100) {
            //发出提示音 提示还有风险
            playVoiceFile("magnetic_sound_a.mp3");
        } else if (reading >= 101 && reading <= 150) {
            //发出提示音 提示还有风险
            playVoiceFile("magnetic_sound_b.mp3");
        } else if (reading >= 151 && reading <= 199) {
            //发出提示音 提示还有风险
            playVoiceFile("magnetic_sound_c.mp3");
        } else if (reading > 199) {
            //发出提示音 提示还有风险
            playVoiceFile("magnetic_sound_d.MP3");
        }
        // Called for every reading, so the layout goes back to normal as soon as a reading drops
        // below 200.
        result(reading);
    }

    private void result(int reading) {
        Log.e("MagneticResuActivity", "result==" + reading);
        // This threshold matches the start of the sound d band. A field magnitude of 400 gives
        // reading 200 and shows the alarm background in place of the animation and number.
        if (reading >= 200) {
            mViewBind.netLottie.setVisibility(View.GONE);
            mViewBind.magenticBg.setVisibility(View.VISIBLE);

            mViewBind.magenticStatText.setText("发现可疑设备");
            mViewBind.magenticStatText.setTextColor(getResources().getColor(R.color.hint_FF6072));
            mViewBind.magenticUtText.setVisibility(View.GONE);
            mViewBind.textGauss.setVisibility(View.GONE);
            mViewBind.magenticBg.setBackground(getResources().getDrawable(R.mipmap.icon_magnetic_bg_2));
        } else {
            mViewBind.netLottie.setVisibility(View.VISIBLE);
            mViewBind.magenticBg.setVisibility(View.GONE);
            // Restores the normal state text, color and views that the alarm branch hid.
            mViewBind.magenticStatText.setText("请用手机探测设备");
            mViewBind.magenticStatText.setTextColor(getResources().getColor(R.color.white));
            mViewBind.magenticUtText.setVisibility(View.VISIBLE);
            mViewBind.textGauss.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The player is created on the first call and reused afterwards. Each sensor event that lands
     * in a sound band calls resumePlay and startPlay again.
     */
    private void playVoiceFile(String fileName) {
        if (mediaPlayerUtil == null) {
            mediaPlayerUtil = new VoiceMediaPlayerUtil(this);
            mediaPlayerUtil.setActionListener(new VoiceMediaPlayerUtil.ActionListener() {
                @Override
                public void onPlayEnd() {

                }
            });
        }
        mediaPlayerUtil.resumePlay();
        mediaPlayerUtil.startPlay(this, fileName);
    }

    SensorEventListener sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                // This is the magnitude of the field vector, in microtesla for
                // TYPE_MAGNETIC_FIELD. For values (30, 40, 0), the magnitude is 50, which is
                // halved to 25 and falls in the silent band; a magnitude of 300 gives 150, which
                // plays sound b.
                float sensorValue = (float) Math.sqrt(event.values[0] * event.values[0] +
                        event.values[1] * event.values[1] +
                        event.values[2] * event.values[2]);
                progressSensor(sensorValue / 2);
            }
            // Every event is logged, but only magnetic field events update the display.
            Log.e("MagneticResuActivity", "event==" + event.sensor.getType());
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
            // This default label is kept for any accuracy value that is not one of the four cases;
            // the label is only logged.
            String accuracyStr = "未知";
            switch (accuracy) {
                case SensorManager.SENSOR_STATUS_ACCURACY_HIGH://高精度
                    accuracyStr = "高精度";
                    break;
                case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM://中精度
                    accuracyStr = "中精度";
                    break;
                case SensorManager.SENSOR_STATUS_ACCURACY_LOW://低精度
                    accuracyStr = "低精度";
                    break;
                case SensorManager.SENSOR_STATUS_UNRELIABLE://不可靠数据
                    accuracyStr = "不可靠数据";
                    break;
            }
            Log.e("MagneticResuActivity", "accuracy==" + accuracyStr);
        }
    };

    private void initObserver() {
        viewModel.userInfoLive().observe(this, new Observer<UserEntity>() {
            @Override
            public void onChanged(UserEntity userEntity) {
                PrefersUtil.saveData(MagneticResuActivity.this, userEntity);
                // Each update is saved first. Only users whose ifVip is not 1 get the countdown;
                // VIP users keep scanning with no time limit.
                if (userEntity.getIfVip() != 1) {
                    startCountDown();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.titleBack) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Exceptions here are logged and ignored so that the timer cancel and player release
            // below still run.
            sensorManager.unregisterListener(sensorListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (countDownTimer != null) {
            // Without this cancel, a running timer could call reject and show the dialog after the
            // activity is destroyed.
            countDownTimer.cancel();
        }
        try {
            mediaPlayerUtil.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters the listener first so readings and sounds stop behind the dialog. The allow
     * action opens the VIP payment route and dismisses the dialog; the second action dismisses it
     * and closes the screen. Scanning resumes only if onResume runs again.
     */
    private void reject() {
        try {
            sensorManager.unregisterListener(sensorListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JudeLoginDialog judeLoginDialog = new JudeLoginDialog();
        judeLoginDialog.setTitle("开通会员才可使用");
        judeLoginDialog.setMessage("会员不限次数，完整体验所有功能");
        judeLoginDialog.setAllowString("去开通");
        judeLoginDialog.setActionListener(new JudeLoginDialog.ActionListener() {
            @Override
            public void onClick(String actionType) {
                RouteUtil.forwardPayVip(MagneticResuActivity.this);
                judeLoginDialog.dismiss();
            }
        });
        judeLoginDialog.setActionListener2(new JudeLoginDialog.ActionListener2() {
            @Override
            public void onClick(String actionType) {
                judeLoginDialog.dismiss();
                MagneticResuActivity.this.finish();
            }
        });
        judeLoginDialog.show(getSupportFragmentManager(), "judeLoginDialog");
    }
}
