/*
 * Checks that the distance of one Bluetooth device is tracked. rowTracksDistance opens the tracker
 * from a DetectionListActivity row and moves the main looper's clock forward, so the BleHost rssi
 * series -59, -79 and then unseen is shown, followed by the time-out toast. It also checks that
 * finishing the screen stops further toasts. trackerRules drives BluetoothDistanceTracker directly
 * with a listener that logs distances and messages, then checks a separate BleManager scan and a
 * start with the adapter off.
 */
package com.elridor.social.ui.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.elridor.social.AppDriver;
import com.elridor.social.AppRunner;
import com.elridor.social.helper.BluetoothDistanceTracker;
import com.elridor.social.ui.detection.DetectionListActivity;
import com.elridor.social.ui.network.NetworkResultEntity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J22: a list row's distance opens the tracker; the distance follows the RSSI; no signal and time-out are shown. */
@RunWith(AppRunner.class)
public class BluetoothTrackerTest {
    /**
     * Name and MAC only: each test appends its own rssi series and class.
     */
    private static final String TAG = "Tag,AA:BB:CC:DD:EE:09,";

    /** Scan rounds last seconds: the looper's clock jumps over them. */
    private static void pass(long ms) {
        // idleFor moves the looper clock forward and runs every task that falls due, so scan
        // rounds of several seconds finish at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void rowTracksDistance() {
        // The first scan sees -59, the second -79, and every later one sees nothing, because
        // BleHost holds the last value of the series.
        BleHost.install(TAG + "-59/-79/x,0x704");
        NetworkResultEntity row = new NetworkResultEntity().setSsidName("Tag").setRuleType("0").setRisk("0");
        row.setAddress("AA:BB:CC:DD:EE:09");
        row.setDistance("3.2米");
        row.setPerhapsName("手环");
        AppDriver d = new AppDriver();
        d.start(new Intent(RuntimeEnvironment.getApplication(), DetectionListActivity.class).putExtra("deviceList", new ArrayList<>(List.of(row))));
        d.click("3.2米");
        assertTrue(d.on(BluetoothTrackerActivity.class));
        TextView distance = (TextView) d.find("bleDistance");
        assertEquals("Tag", ((TextView) d.find("bleName")).getText().toString());
        d.settle(300);
        // -59 gives 10^0 = 1.0米.
        assertEquals("1.0米", distance.getText().toString());

        pass(5000);
        // The second scan round sees -79, which gives 10^1 = 10.0米.
        assertEquals("10.0米", distance.getText().toString());
        pass(14000);
        // Once the device is no longer seen, the text switches to the no-signal message.
        assertEquals("无信号", distance.getText().toString());
        pass(5000);
        // With no sighting for another 5000 ms, the tracker gives up with a toast.
        assertEquals("扫描超时, 未检测到目标设备", ShadowToast.getTextOfLatestToast());

        int toasts = ShadowToast.shownToastCount();
        d.current().finish();
        d.settle(50);
        pass(30000);
        // 30 s of clock after finish produce no toast, so the tracker ends with the screen.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void trackerRules() {
        // Other is seen at -50 on every scan; the tag is seen at -69 on the first scan only.
        BleHost.install("Other,AA:BB:CC:DD:EE:01,-50,;" + TAG + "-69/x,");
        List<String> events = new ArrayList<>();
        List<Double> distances = new ArrayList<>();
        BluetoothDistanceTracker tracker = new BluetoothDistanceTracker(RuntimeEnvironment.getApplication(), "AA:BB:CC:DD:EE:09",
                new BluetoothDistanceTracker.OnDistanceUpdateListener() {
                    @Override public void onDistanceUpdate(String address, double distance, String text) {
                        distances.add(distance);
                        events.add(address + " " + text);
                    }
                    @Override public void onError(String message) { events.add(message); }
                });
        tracker.startTracking();
        pass(4500);
        // -69 gives 10^((-59+69)/-20)… that is, 10^0.5 ≈ 3.162, which the event below shows as
        // 3.2米.
        assertEquals(Math.pow(10, 0.5), distances.get(0), 1e-9);
        pass(15000);
        // Three rounds without the tag report -1.0 and the no-signal text before the time-out
        // error ends the events.
        assertEquals(List.of(-1.0, -1.0, -1.0), distances.subList(1, 4));
        assertEquals(List.of("AA:BB:CC:DD:EE:09 3.2米", "AA:BB:CC:DD:EE:09 无信号", "AA:BB:CC:DD:EE:09 无信号",
                "AA:BB:CC:DD:EE:09 无信号", "扫描超时，未检测到目标设备"), events);
        tracker.stopTracking();
        pass(10000);
        // After stopTracking, 10 s pass with no new event.
        assertEquals(5, events.size());

        List<String> seen = new ArrayList<>();
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override public void onScanStarted(boolean success) { }
            @Override public void onScanning(BleDevice device) { seen.add(device.getMac()); }
            @Override public void onScanFinished(List<BleDevice> all) { }
        });
        pass(300);
        BleManager.getInstance().destroy();
        // This scan callback is not the first one BleHost has fed, so the tag's series has reached
        // "x" and only Other is reported.
        assertEquals(List.of("AA:BB:CC:DD:EE:01"), seen);

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        events.clear();
        tracker.startTracking();
        pass(100);
        tracker.stopTracking();
        // With the adapter off, startTracking reports the scan-start failure through onError.
        assertEquals(List.of("蓝牙扫描启动失败"), events);
    }
}
