/*
 * Once onCreate has set up the view, two things run side by side. The BLE scan callback appends
 * one NetworkResultEntity for each device report, and a 100 ms countdown reads that list's size to
 * update the count and the progress. The list is the only state they share, and nothing waits for
 * the scan to end. The result screen opens from the startLive button or one second after the timer
 * ends, and it gets the list as it stands at that moment.
 */
package com.elridor.social.ui.bluetooth;

import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.elridor.social.base.BaseActivity;
import com.elridor.social.databinding.ActivityBluetoothDetectionBinding;
import com.elridor.social.ui.detection.ResultDepthActivity;
import com.elridor.social.ui.network.NetworkResultEntity;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Scans nearby Bluetooth devices while a 10 s countdown animates the progress, then hands the
 * devices found to the result screen with isBluetooth set.
 */
public class BluetoothDetectionActivity extends BaseActivity {

    private ActivityBluetoothDetectionBinding mViewBind;
    /**
     * Created once in startTimer and cancelled in onDestroy, so no tick or finish reaches this
     * screen's views after it is destroyed.
     */
    private CountDownTimer countDownTimer;
    /**
     * Counts 100 ms timer ticks; it is also the shown percentage.
     */
    private int ticks = 0;
    /**
     * Written by onScanning, read by each timer tick for the count, and passed whole to the result
     * screen; nothing clears it, so every device report stays in it.
     */
    private List<NetworkResultEntity> networkResultEntities = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBind = ActivityBluetoothDetectionBinding.inflate(getLayoutInflater());
        setContentView(mViewBind.getRoot());
        initTitle();
        init();
        startScan();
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

    private void init() {
        mViewBind.netLottie.setImageAssetsFolder("images");
        mViewBind.netLottie.setAnimation("Detection.json");
        mViewBind.netLottie.pauseAnimation();
        startTimer();
        mViewBind.netLottie.playAnimation();
        mViewBind.netWifiNameTip.setVisibility(View.GONE);
        mViewBind.progressLayout.setVisibility(View.VISIBLE);
        mViewBind.newProgressTip.setVisibility(View.VISIBLE);
        // Tapping startLive skips the rest of the countdown and shows whatever devices have been
        // found so far.
        mViewBind.startLive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goResultActivity();
            }
        });
    }

    private void startScan() {
        // Only onScanning feeds the list; the start and finish callbacks just log, and the screen
        // never waits for onScanFinished.
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                Log.e("BluetoothDetection", "onScanStarted==" + success);
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                BluetoothDevice device = bleDevice.getDevice();
                String kind = deviceKind(device.getBluetoothClass());
                int risk = riskOf(kind);
                // log-distance: 1 米处 -59 dBm，路径损耗指数 2
                double distance = Math.pow(10, (-59 - bleDevice.getRssi()) / 20.0);
                // By the formula above, an RSSI of -79 dBm gives 10^((-59 + 79) / 20) = 10^1 =
                // 10.0 m and -59 dBm gives 1.0 m; any signal stronger than -59 dBm comes out under
                // a metre.
                NetworkResultEntity entity = new NetworkResultEntity();
                entity.setSsidName(TextUtils.isEmpty(device.getName()) ? "未知" : device.getName());
                entity.setAddress(bleDevice.getMac());
                entity.setPerhapsName(kind);
                entity.setDistance(String.format(Locale.getDefault(), "%.1f米", distance));
                // ruleType and risk carry the same number as text, for example "70" for a
                // camcorder and "40" for a device with no class.
                entity.setRuleType(risk + "");
                entity.setRisk(risk + "");
                networkResultEntities.add(entity);
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                Log.e("BluetoothDetection", "onScanFinished==" + scanResultList.size());
            }
        });
    }

    /**
     * The kind in the words BluetoothListAdapter tests for its icon.
     */
    private static String deviceKind(BluetoothClass bluetoothClass) {
        if (bluetoothClass == null) return "未知设备";
        switch (bluetoothClass.getMajorDeviceClass()) {
            case BluetoothClass.Device.Major.PHONE:
                return "手机";
            case BluetoothClass.Device.Major.COMPUTER:
                return "电脑";
            case BluetoothClass.Device.Major.HEALTH:
                return "健康设备";
            case BluetoothClass.Device.Major.WEARABLE:
                // Only the wrist-watch minor class becomes 手环; every other wearable is 穿戴设备.
                return bluetoothClass.getDeviceClass() == BluetoothClass.Device.WEARABLE_WRIST_WATCH ? "手环" : "穿戴设备";
            case BluetoothClass.Device.Major.PERIPHERAL:
                return "外围设备";
            case BluetoothClass.Device.Major.TOY:
                return "玩具";
            case BluetoothClass.Device.Major.IMAGING:
                return "录像设备";
            case BluetoothClass.Device.Major.AUDIO_VIDEO:
                // Within audio/video the minor class decides: camera, monitor and VCR classes
                // count as video (risk 70), headset-type classes as earphones, and all the rest as
                // speakers.
                switch (bluetoothClass.getDeviceClass()) {
                    case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_CAMERA:
                    case BluetoothClass.Device.AUDIO_VIDEO_CAMCORDER:
                    case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_MONITOR:
                    case BluetoothClass.Device.AUDIO_VIDEO_VCR:
                        return "录像设备";
                    case BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET:
                    case BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES:
                    case BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE:
                        return "耳机";
                    default:
                        return "音响设备";
                }
            default:
                return "未知设备";
        }
    }

    /**
     * Video and imaging kinds are high (70), unknown kinds medium (40), the rest low (0).
     */
    private static int riskOf(String kind) {
        // The tests work on the text from deviceKind, so 录像设备 scores 70 whether it came from the
        // IMAGING major class or an audio/video camera class, and 未知设备, including a null class,
        // scores 40.
        if (kind.contains("录像")) return 70;
        if (kind.contains("未知")) return 40;
        return 0;
    }

    private void goResultActivity() {
        Intent intent = new Intent(this, ResultDepthActivity.class);
        // The field is an ArrayList, so the Serializable cast holds; reports that arrived after
        // the last tick are included.
        intent.putExtra("deviceList", (Serializable) networkResultEntities);
        intent.putExtra("title", "蓝牙检测结果");
        intent.putExtra("isBluetooth", true);
        startActivity(intent);
        // Finishing here keeps Back on the result screen from returning to this scan.
        finish();
    }

    private void startTimer() {
        if (countDownTimer == null) {
            // 10000 ms at 100 ms per tick: the bar climbs about one percent per tick.
            countDownTimer = new CountDownTimer(10000, 100) {
                @Override
                public void onTick(long millis) {
                    ticks++;
                    // Capped at 99, so only onFinish shows 100%; one tick is about one percent,
                    // and the 20th tick shows 20%.
                    showText(networkResultEntities.size(), Math.min(ticks, 99));
                    mViewBind.newProgress.setProgress(Math.min(ticks, 99));
                }

                @Override
                public void onFinish() {
                    mViewBind.progressIng.setText("深度检测中，已检测100%");
                    mViewBind.newProgress.setProgress(100);
                    mViewBind.netLottie.pauseAnimation();
                    // Holds 100% on screen for one second before opening the results.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            goResultActivity();
                        }
                    }, 1000);
                }
            }.start();
        }
    }

    private void showText(int count, int percent) {
        String text = String.format("共检测到 %d 台可疑蓝牙设备", count);
        SpannableString spannableString = new SpannableString(text);
        // The template has no earlier digits, so the first match is the count itself. For 3
        // devices the text is "共检测到 3 台可疑蓝牙设备", with start 5 and end 6, so only the 3 is coloured
        // and doubled in size.
        int startIndex = text.indexOf(String.valueOf(count));
        int endIndex = startIndex + String.valueOf(count).length();
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4cfdff")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(2f), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mViewBind.newProgressTip.setText(spannableString);
        mViewBind.progressIng.setText("深度检测中，已检测" + percent + "%");
        // Each marker view appears only when a tick lands exactly on 20, 50, 80 or 90 percent, and
        // once shown it stays visible.
        if (percent == 20) {
            mViewBind.netWifi2.setVisibility(View.VISIBLE);
        } else if (percent == 50) {
            mViewBind.netWifi5.setVisibility(View.VISIBLE);
        } else if (percent == 80) {
            mViewBind.netWifi8.setVisibility(View.VISIBLE);
        } else if (percent == 90) {
            mViewBind.netWifi10.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared BleManager is released along with the screen. Cancelling the timer stops
        // further ticks and keeps onFinish from firing.
        BleManager.getInstance().destroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
