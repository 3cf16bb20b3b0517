// Stand-in for FastBle (not served by any registry here): only the members this app calls.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BleManager {
    private static final String TAG = "FastBle";
    private static final BleManager INSTANCE = new BleManager();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTimeOut = () -> stopScan(true);
    private BluetoothAdapter mAdapter;
    private BleScanRuleConfig mRule = new BleScanRuleConfig.Builder().build();
    private boolean mLog;
    /**
     * Stays 0 until setOperateTimeout is called, where FastBle starts from a default of 5000 ms.
     */
    private int mOperateTimeout;
    private BluetoothLeScanner mScanner;
    private ScanCallback mScanCallback;
    private BleScanCallback mCallback;
    private List<BleDevice> mFound;
    private Set<String> mSeen;

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        mScanCallback = null;
        mRule = new BleScanRuleConfig.Builder().build();
    }

    public BleManager enableLog(boolean enable) {
        mLog = enable;
        return this;
    }

    /**
     * The count and interval are ignored here, so nothing is ever retried; in FastBle they set how
     * many times, and how far apart, a failed connection is tried again.
     */
    public BleManager setReConnectCount(int count, long interval) {
        return this;
    }

    /**
     * The time is ignored here, so connecting never times out through this setting; in FastBle it
     * sets the connection timeout.
     */
    public BleManager setConnectOverTime(long time) {
        return this;
    }

    public int getOperateTimeout() {
        return mOperateTimeout;
    }

    public void setOperateTimeout(int timeout) {
        mOperateTimeout = timeout;
    }

    public void initScanRule(BleScanRuleConfig config) {
        mRule = config;
    }

    public boolean isBlueEnable() {
        return mAdapter != null && mAdapter.isEnabled();
    }

    public void enableBluetooth() {
        if (mAdapter != null) mAdapter.enable();
    }

    public void scan(BleScanCallback callback) {
        BluetoothLeScanner scanner = isBlueEnable() ? mAdapter.getBluetoothLeScanner() : null;
        if (scanner == null || mScanCallback != null) {
            if (mLog) Log.e(TAG, "scan not started");
            callback.onScanStarted(false);
            return;
        }
        mScanner = scanner;
        mCallback = callback;
        mFound = new ArrayList<>();
        mSeen = new HashSet<>();
        String mac = mRule.getDeviceMac();
        mScanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                mHandler.post(() -> onResult(this, mac, result));
            }

            @Override
            public void onScanFailed(int errorCode) {
                mHandler.post(() -> stopScan(true));
            }
        };
        callback.onScanStarted(true);
        scanner.startScan(null, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), mScanCallback);
        if (mRule.getScanTimeOut() > 0) mHandler.postDelayed(mTimeOut, mRule.getScanTimeOut());
    }

    private void onResult(ScanCallback from, String mac, ScanResult result) {
        BluetoothDevice device = result.getDevice();
        if (from != mScanCallback || (mac != null && !mac.equalsIgnoreCase(device.getAddress()))) return;
        BleDevice bleDevice = new BleDevice(device, result.getRssi());
        if (mSeen.add(device.getAddress())) {
            mFound.add(bleDevice);
            mCallback.onScanning(bleDevice);
        }
    }

    public void destroy() {
        stopScan(false);
    }

    private void stopScan(boolean report) {
        mHandler.removeCallbacks(mTimeOut);
        if (mScanCallback == null) return;
        if (mAdapter.isEnabled()) mScanner.stopScan(mScanCallback);
        BleScanCallback callback = mCallback;
        mScanCallback = null;
        mCallback = null;
        if (mLog) Log.i(TAG, "scan finished, " + mFound.size() + " devices");
        if (report) callback.onScanFinished(mFound);
    }
}
