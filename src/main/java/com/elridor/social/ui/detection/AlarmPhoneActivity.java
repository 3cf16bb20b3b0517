/*
 * Plays a looping alarm sound from the app's assets at full media volume, offered only to VIP
 * users, with start and stop buttons that swap visibility. Every resume asks the login view model
 * for the stored user's profile and saves the result to preferences when it arrives. A media
 * player is created on each start, only stopped by the stop button, and released on the next start
 * or on destroy.
 */
package com.elridor.social.ui.detection;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elridor.social.App;
import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityAlarmPhoneBinding;
import com.elridor.social.ui.login.UserEntity;
import com.elridor.social.utils.PrefersUtil;
import com.elridor.social.utils.RouteUtil;
import com.elridor.social.viewmodel.LoginViewModel;

public class AlarmPhoneActivity extends BaseActivity {

    private ActivityAlarmPhoneBinding mViewBind;
    private LoginViewModel loginViewModel;
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind = ActivityAlarmPhoneBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        initView();
        initObserver();
    }

    /**
     * 刷新用户信息
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Any failure reading the id or starting the request is printed and the screen stays
            // usable.
            String userId = PrefersUtil.getUserId(this);
            loginViewModel.userInfo(this, userId + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initObserver() {
        loginViewModel.userInfoLive().observe(this, new Observer<UserEntity>() {
            @Override
            public void onChanged(UserEntity userEntity) {
                // Saves each refreshed profile, so stored user data is renewed after every return
                // to this screen.
                PrefersUtil.saveData(AlarmPhoneActivity.this, userEntity);
            }
        });
    }

    private void initView() {
        mViewBind.title.titleText.setText("警报器");
        mViewBind.title.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mViewBind.startLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The VIP check gates the alarm; a non-VIP user is sent to the payment page and
                // the buttons stay unchanged.
                if (!RouteUtil.judeVip(AlarmPhoneActivity.this, App.instance.getIfVip())) {
                    //弹框，开通VIP
                    RouteUtil.forwardPayVip(AlarmPhoneActivity.this);
                } else {
                    playMusicFromAssets("alarm.mp3", true);
                    mViewBind.startLive.setVisibility(View.GONE);
                    mViewBind.stopLive.setVisibility(View.VISIBLE);
                }

            }
        });

        mViewBind.stopLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopMusic();
                mViewBind.startLive.setVisibility(View.VISIBLE);
                mViewBind.stopLive.setVisibility(View.GONE);
            }
        });
    }

    private void playMusicFromAssets(String alarmFileName, boolean isEnabled) {

        try {
            //拉满系统音量
            AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
            // Forces the music stream to its maximum, and flags 0 shows no volume UI; a failure
            // here is ignored and playback is still attempted.
            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // openFd works only for assets stored uncompressed in the package; otherwise it throws
            // and the catch leaves no alarm playing.
            AssetFileDescriptor afd = getAssets().openFd(alarmFileName);
            // A player stopped before this start is let go before a new one takes its place.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Offset and length are needed because the asset lies inside the package file, not in
            // a file of its own.
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The descriptor may be closed once setDataSource has returned.
            afd.close();
            mediaPlayer.prepare();
            // Looping keeps the alarm going until stopMusic or onDestroy.
            mediaPlayer.setLooping(true); //循环播放
            mediaPlayer.setOnPreparedListener(mp -> {
                mediaPlayer.setVolume(1.0f, 1.0f); //最大音量
                mediaPlayer.start();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopMusic() {
        // Only stops; the player is kept and released by the next start or by onDestroy.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopMusic(); // 使用 stopMusic 方法停止播放
        // Released and cleared after stopping so the player's resources are freed with the screen.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
