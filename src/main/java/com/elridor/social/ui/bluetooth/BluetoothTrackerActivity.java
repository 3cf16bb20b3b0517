/*
 * Shows the live distance to one Bluetooth device picked in the device list. onCreate reads the
 * MAC, name and last known distance from the intent and shows the name and distance at once. It
 * then starts a BluetoothDistanceTracker whose callbacks update the distance text or show a toast,
 * and onDestroy stops the tracker. noSignalHandler holds the delayed no-signal text so that a
 * later real distance can cancel it.
 */
package com.elridor.social.ui.bluetooth;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityBluetoothTrackerBinding;
import com.elridor.social.helper.BluetoothDistanceTracker;
import com.luck.picture.lib.utils.ToastUtils;

public class BluetoothTrackerActivity extends BaseActivity {
    
    private BluetoothDistanceTracker mTracker;

    private ActivityBluetoothTrackerBinding mViewBind;

    private String deviceMac;
    private String deviceName;
    private String deviceDistance;

    private void initObserver() {
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind = ActivityBluetoothTrackerBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());
        // initText uses mViewBind, so it runs after setContentView. It also starts tracking, so
        // updates may arrive from this point on.
        initView();
        initText();
        initObserver();
    }

    /**
     * The no-argument constructor ties it to the looper of the thread that creates the activity,
     * which is the main thread, so its runnables may touch views.
     */
    private final Handler noSignalHandler = new Handler();

    private void initView() {
        mViewBind.title.titleText.setText("设备距离探测");
        mViewBind.title.titleBack.setOnClickListener((view)->{
            finish();
        });
    }

    private void initText() {
        deviceMac = getIntent().getStringExtra("deviceMac");
        deviceName = getIntent().getStringExtra("deviceName");
        deviceDistance = getIntent().getStringExtra("deviceDistance");
        
        mViewBind.bleName.setText(deviceName);
        mViewBind.bleDistance.setText(deviceDistance);

        mTracker = new BluetoothDistanceTracker(this, deviceMac, new BluetoothDistanceTracker.OnDistanceUpdateListener() {
            @Override
            public void onDistanceUpdate(String address, double distance, String distanceText) {
                Log.e("BluetoothTrackerActivity", "onDistanceUpdate=="+distance+"=="+distanceText);

                // -1 stands for no signal here. The 无信号 text is applied 5000 ms after such an
                // update, not at once, and not when a distance comes in between.
                if(distance == -1){
                    noSignalHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mViewBind.bleDistance.setText("无信号");
                        }
                    },5000);

                }else {
                    // Passing null clears everything queued on this handler, and the only thing
                    // ever posted to it is the no-signal runnable above.
                    noSignalHandler.removeCallbacksAndMessages(null);
                    mViewBind.bleDistance.setText(distanceText);
                }

            }
            
            @Override
            public void onError(String errorMessage) {
                Log.e("BluetoothTrackerActivity", "onError=="+errorMessage);
                // Only errors whose text contains 未检测到 become a toast; any other error is just
                // logged.
                if(!TextUtils.isEmpty(errorMessage) && errorMessage.contains("未检测到")){
                    ToastUtils.showToast(BluetoothTrackerActivity.this,"扫描超时, 未检测到目标设备");
                }

            }
        });
        mTracker.startTracking();

        // Images the animation refers to are loaded from the bluetoothtracker assets folder, and
        // the animation itself from bluetoothtracker.json.
        mViewBind.netLottie.setImageAssetsFolder("bluetoothtracker");
        mViewBind.netLottie.setAnimation("bluetoothtracker.json");
        mViewBind.netLottie.pauseAnimation();
        mViewBind.netLottie.playAnimation();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the tracker that initText started, along with the activity.
        if (mTracker != null) {
            mTracker.stopTracking();
        }
    }
}
