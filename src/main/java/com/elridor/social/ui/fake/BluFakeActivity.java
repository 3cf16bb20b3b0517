/*
 * Runs a timed Bluetooth detection screen. It checks scan permissions and makes sure the adapter
 * is on. It then starts a BleManager scan together with a ten-second countdown that drives the
 * progress bar, the percentage text and the indicator icons. The scan fills bleDeviceList, but
 * only the timer decides when the screen ends. When it ends, the animation stops, progress is set
 * to 100, and one second later ResultFackActivity opens with type 1 and this screen finishes.
 * Control runs onCreate, initView, checkPermissions, startScan, startTimer. A missing permission or
 * a disabled adapter stops the chain before the timer starts.
 */
package com.elridor.social.ui.fake;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityBleFackeBinding;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;

import java.util.ArrayList;
import java.util.List;

public class BluFakeActivity extends BaseActivity {

    private ActivityBleFackeBinding mViewBind;
    private String TAG="BluFakeActivity";
    /**
     * Request codes that identify the permission request and the enable-Bluetooth activity.
     */
    private static final int REQUEST_CODE = 1;
    private static final int REQUEST_ENABLE_BT = 2;
    private BluetoothAdapter bluetoothAdapter;
    private CountDownTimer countDownTimer ;
    /**
     * Counts timer ticks. Since it rises by one every 100 ms, it doubles as the percentage shown
     * in the text and progress bar.
     */
    private int  ticks=0;
    /**
     * Holds the devices reported by the current scan. It is cleared when a scan starts.
     */
    private List<BleDevice> bleDeviceList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind = ActivityBleFackeBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());
        initTitle();
        initView();
        initObserver();
    }
    private void initTitle() {
        mViewBind.title.titleText.setText("可疑蓝牙检测");
        mViewBind.title.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        final BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        // getAdapter() returns null on hardware without Bluetooth. startScan treats that the same
        // as a disabled adapter.
        bluetoothAdapter = bluetoothManager.getAdapter();
        // 设置动画文件资源夹
        mViewBind.netLottie.setImageAssetsFolder("images");
        // 设置动画文件
        mViewBind.netLottie.setAnimation("Detection.json");
        // 暂停播放动画
        mViewBind.netLottie.pauseAnimation();
        // The animation stays paused until startScan plays it, which happens only when permissions
        // are held and Bluetooth is enabled.
        checkPermissions();
    }
    private void checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12 及以上版本需要 BLUETOOTH_SCAN 和 BLUETOOTH_CONNECT 权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN)
                    != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED) {
                // Both permissions are requested together when either one is missing. This branch
                // leaves the scan to onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT}, REQUEST_CODE);
            } else {
                // 权限已授予，开始扫描
                startScan();
            }
        } else {
            // Android 11 及以下版本需要 ACCESS_FINE_LOCATION 权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // Before Android 12 only location is checked. A missing grant likewise leaves the
                // scan to onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE);
            } else {
                // 权限已授予，开始扫描
                startScan();
            }
        }
    }
    /**
     * The scan starts once the user grants every permission asked for.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            startScan();
        }
    }

    /**
     * The scan starts once the user turns Bluetooth on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_OK) {
            startScan();
        }
    }

    private void startScan() {
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE); // 请求用户启用蓝牙
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            // Returning here means neither the timer nor the animation starts until
            // onActivityResult, and countDownTimer stays null.
            return;
        }
        // 开始动画
        startTimer();
        mViewBind.netLottie.playAnimation();
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                Log.e(TAG,"onScanStarted=="+success);
                // Drops devices from any earlier scan, so the list holds only what this scan
                // reports.
                bleDeviceList.clear();
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                Log.e(TAG,"onScanning=="+bleDevice.getDevice().getName()+"==Address=="+bleDevice.getDevice().getAddress()+"==Mac=="+bleDevice.getMac()+"==Uuids=="+bleDevice.getDevice().getUuids());
                bleDeviceList.add(bleDevice);
                bleDeviceList.size();
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                scanResultList.size();
            }
        });
    }
    private void startTimer() {
        // The null check keeps this to a single timer even if startScan runs more than once.
        if (countDownTimer == null) {
            // 10000 ms with a 100 ms interval gives about 100 ticks, so ticks climbs by one
            // per tick toward 100. For example, after about 5 s it is near 50.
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
                    // Set to 100 directly instead of relying on the tick count having reached it.
                    mViewBind.newProgress.setProgress(100);
                    mViewBind.newProText.setText("初步检测中，已检测" + 100 + "%");
                    // Posts the navigation 1000 ms later, leaving the 100% state on screen for
                    // that second; a screen left in that second opens nothing.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isFinishing()) {
                                return;
                            }
                            Intent intent = new Intent(BluFakeActivity.this, ResultFackActivity.class);
                            intent.putExtra("title", "可疑蓝牙检测");
                            // Type 1 marks this screen's result. NetFakeActivity sends 0 along
                            // with its own title.
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            finish();
                        }
                    }, 1000);

                }
            }.start();
        }

    }
    private void showText(int ticks) {
         Log.e("BluFakeActivity","计时: "+ticks);
        mViewBind.newProText.setText("初步检测中，已检测" + ticks + "%");
        // netWifi2 appears from the first tick. The branches below only add icons: netWifi5 at 50,
        // netWifi8 at 80 and netWifi10 at 90. The exact equality checks work because ticks rises
        // by exactly one per tick. Visibility is never reset, so at 51 the netWifi5 icon is still
        // shown.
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
        // Stops BleManager activity. The timer is cancelled next so that its onFinish cannot open
        // the result screen after this activity is gone.
        BleManager.getInstance().destroy();
        // The try absorbs the failure when countDownTimer was never created because startScan
        // returned early.
        try {
            countDownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
