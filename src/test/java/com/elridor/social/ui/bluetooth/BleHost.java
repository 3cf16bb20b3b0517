package com.elridor.social.ui.bluetooth;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's Bluetooth under Robolectric: the adapter on and the devices around, "name,mac,rssi,class;...": every LE scan
 * the app starts sees each of them once. rssi may be a series "-60/-70/x", one value per scan, the last one holding on
 * (x: not seen); class is the Bluetooth class as an int such as 0x20C, or empty.
 */
public final class BleHost {
    public static void install(String devices) {
        Context app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        List<String[]> seen = new ArrayList<>();
        for (String d : devices.split(";")) if (!d.trim().isEmpty()) seen.add((d + ",,,").split(",", -1));
        Set<ScanCallback> fed = Collections.newSetFromMap(new IdentityHashMap<>());
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                for (ScanCallback cb : new ArrayList<>(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()))
                    if (fed.add(cb)) for (String[] d : seen) {
                        String[] rssi = d[2].trim().split("/");
                        String now = rssi[Math.min(fed.size() - 1, rssi.length - 1)];
                        if (!now.equals("x")) cb.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result(adapter, d, Integer.parseInt(now)));
                    }
                main.postDelayed(this, 100);
            }
        });
    }

    /** The user has allowed the app to find Bluetooth devices (in tests; the start has -Dgranted). */
    static void grantScan() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    }

    private static ScanResult result(BluetoothAdapter adapter, String[] d, int rssi) {
        BluetoothDevice device = adapter.getRemoteDevice(d[1].trim());
        if (!d[0].trim().isEmpty()) shadowOf(device).setName(d[0].trim());
        if (!d[3].trim().isEmpty()) shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, Integer.decode(d[3].trim()))));
        return new ScanResult(device, null, rssi, 0);
    }
}
