/*
 * Estimates how far one BLE device is from repeated scans. startTracking begins a round, and each
 * round narrows the scan rule to the MAC. The scan callback turns each sighting's RSSI into a
 * distance, counts rounds without a sighting in misses, resets the rule and schedules the next
 * round through the main-thread handler. The tracking flag is shared by the rounds and the posted
 * updates: stopTracking clears it, and every queued listener call checks it again before it runs.
 */
package com.elridor.social.helper;

import android.content.Context;
import android.os.Handler;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.List;
import java.util.Locale;

/**
 * 反复扫描同一 MAC 的设备，按对数距离模型由 RSSI 估算距离。Every listener call runs on the main thread.
 * A round without the device reports distance -1; MAX_MISSES such rounds in a row also report an
 * error containing 未检测到. The MAC scan rule is reset after every round.
 */
public class BluetoothDistanceTracker {
    /**
     * One round lasts up to 4 s of scanning plus the 1 s pause below, so rounds start about every
     * 5 s.
     */
    private static final long SCAN_TIME_OUT = 4000;
    private static final long SCAN_INTERVAL = 1000;
    private static final int MAX_MISSES = 3;
    // 1 米处的 RSSI 与路径损耗指数
    private static final int TX_POWER = -59;
    private static final double PATH_LOSS = 2.0;

    public interface OnDistanceUpdateListener {
        void onDistanceUpdate(String address, double distance, String distanceText);

        void onError(String errorMessage);
    }

    private final String mac;
    private final OnDistanceUpdateListener listener;
    private final Handler handler;
    private boolean tracking;
    /**
     * Counts rounds in a row without a sighting; startTracking and any sighting set it back to 0.
     */
    private int misses;

    public BluetoothDistanceTracker(Context context, String mac, OnDistanceUpdateListener listener) {
        this.mac = mac;
        this.listener = listener;
        this.handler = new Handler(context.getMainLooper());
    }

    public void startTracking() {
        tracking = true;
        misses = 0;
        scanOnce();
    }

    /**
     * No further round starts; a round still running ends at its time-out and only resets the rule.
     */
    public void stopTracking() {
        tracking = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void scanOnce() {
        if (!tracking) return;
        BleManager.getInstance().initScanRule(new BleScanRuleConfig.Builder()
                .setDeviceMac(mac)
                .setScanTimeOut(SCAN_TIME_OUT)
                .build());
        // Each round creates a new callback, so found starts false again every round.
        BleManager.getInstance().scan(new BleScanCallback() {
            private boolean found;

            @Override
            public void onScanStarted(boolean success) {
                if (!success) {
                    resetScanRule();
                    post(() -> listener.onError("蓝牙扫描启动失败"));
                    // A failed start schedules a retry after SCAN_INTERVAL and is not counted as a
                    // miss.
                    handler.postDelayed(BluetoothDistanceTracker.this::scanOnce, SCAN_INTERVAL);
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                // Only the tracked MAC counts, compared without regard to letter case.
                if (!bleDevice.getMac().equalsIgnoreCase(mac)) return;
                found = true;
                misses = 0;
                // Log-distance model: d = 10^((TX_POWER - rssi) / (10 * PATH_LOSS)). For RSSI -79
                // this gives (-59 + 79) / 20 = 1, so 10 m; RSSI -59 gives 1.0 m.
                double distance = Math.pow(10, (TX_POWER - bleDevice.getRssi()) / (10 * PATH_LOSS));
                String text = String.format(Locale.getDefault(), "%.1f米", distance);
                post(() -> listener.onDistanceUpdate(mac, distance, text));
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // The rule is reset before the tracking check, so a round that ends after
                // stopTracking still restores the default rule.
                resetScanRule();
                if (!tracking) return;
                if (!found) {
                    misses++;
                    post(() -> listener.onDistanceUpdate(mac, -1, "无信号"));
                    // The check uses == rather than >=, so the error fires once, at the third
                    // empty round in a row. Later empty rounds report only -1 until a sighting
                    // resets misses.
                    if (misses == MAX_MISSES) {
                        post(() -> listener.onError("扫描超时，未检测到目标设备"));
                    }
                }
                // The next round is scheduled whether or not the device was found; only
                // stopTracking ends the loop.
                handler.postDelayed(BluetoothDistanceTracker.this::scanOnce, SCAN_INTERVAL);
            }
        });
    }

    /**
     * tracking is checked when the update runs on the main thread, so updates posted by a round
     * still running after stopTracking are dropped.
     */
    private void post(Runnable update) {
        handler.post(() -> {
            if (tracking) update.run();
        });
    }

    private void resetScanRule() {
        BleManager.getInstance().initScanRule(new BleScanRuleConfig.Builder().build());
    }
}
