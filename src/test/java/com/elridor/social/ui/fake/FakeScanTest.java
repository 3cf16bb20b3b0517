/*
 * Runs the network and Bluetooth checks as a free user. run clicks a home tile, checks the title,
 * idles the main looper 5 s to see a two-digit progress, then 5.1 s more to reach 100%. It then
 * waits for ResultFackActivity carrying the check's type, whose button leads to VIP. The Bluetooth
 * tests install BleHost first; the last one answers the permission request and the
 * Bluetooth-enable request by hand.
 */
package com.elridor.social.ui.fake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.elridor.social.AppDriver;
import com.elridor.social.AppRunner;
import com.elridor.social.ui.bluetooth.BleHost;
import com.elridor.social.ui.network.LanScanTest;
import com.elridor.social.ui.vip.VipActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** J20: a free user's network and Bluetooth checks show their progress, then the result screen that leads to VIP. */
@RunWith(AppRunner.class)
public class FakeScanTest {
    private static void run(AppDriver d, String entry, Class<? extends Activity> screen, String title, int type) {
        d.click(entry);
        assertTrue(d.on(screen));
        assertEquals(title, ((TextView) d.find("titleText")).getText().toString());
        // Idling advances the looper's clock, so the timed progress updates run without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        // Two digits means the progress is between 10% and 99% after 5 s.
        assertTrue(((TextView) d.find("newProText")).getText().toString().matches("初步检测中，已检测\\d{2}%"));
        // 10.1 s in all, enough to reach 100%.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertEquals("初步检测中，已检测100%", ((TextView) d.find("newProText")).getText().toString());
        assertEquals(100, ((ProgressBar) d.find("newProgress")).getProgress());
        assertTrue(d.until(() -> d.on(ResultFackActivity.class), 3000));
        assertEquals(title, ((TextView) d.find("titleText")).getText().toString());
        // The result screen gets type 0 for the network check and 1 for the Bluetooth one.
        assertEquals(type, d.current().getIntent().getIntExtra("type", -1));
        d.click("startLive");
        assertTrue(d.on(VipActivity.class));
    }

    @Test
    public void networkCheck() {
        run(LanScanTest.home(false), "mainSXTWL", NetFakeActivity.class, "可疑网络设备检测", 0);
    }

    @Test
    public void bluetoothCheck() {
        BleHost.install("");
        // Both granted so the check starts without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        run(LanScanTest.home(false), "mainLYJC", BluFakeActivity.class, "可疑蓝牙检测", 1);
    }

    @Test
    public void bluetoothCheckStartsOnceAllowedAndOn() {
        BleHost.install("");
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // The adapter starts off so the screen has to ask for it to be enabled.
        shadowOf(adapter).setEnabled(false);
        AppDriver d = new AppDriver();
        BluFakeActivity a = d.start(new Intent(app, BluFakeActivity.class));
        // Grants exactly the permissions the screen asked for, then reports them granted with
        // request code 1.
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        a.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The next activity started for a result must be the system's enable-Bluetooth request;
        // the adapter is switched on before RESULT_OK is returned.
        ShadowActivity.IntentForResult enable = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.getAction());
        shadowOf(adapter).setEnabled(true);
        shadowOf(a).receiveResult(enable.intent, Activity.RESULT_OK, null);
        // The scan has started: after 5 s a two-digit progress shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertTrue(((TextView) d.find("newProText")).getText().toString().matches("初步检测中，已检测\\d{2}%"));
    }
}
