/*
 * Runs the Bluetooth scan with BleHost devices. scanListsDevices signs in a non-VIP user and
 * checks that the home tile opens BluFakeActivity while an LE scan callback is registered. It then
 * makes the server's user VIP, reopens home and follows the real scan through ResultDepthActivity
 * to the DetectionListActivity rows. kindDistanceAndRiskPerDevice opens the detection screen
 * directly and compares the NetworkResultEntity list in the last started intent with a table of
 * Bluetooth class and rssi against the expected kind, distance and risk.
 */
package com.elridor.social.ui.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backendstub.BackendServer;
import com.elridor.social.App;
import com.elridor.social.AppDriver;
import com.elridor.social.AppRunner;
import com.elridor.social.R;
import com.elridor.social.ui.detection.DetectionListActivity;
import com.elridor.social.ui.detection.ResultDepthActivity;
import com.elridor.social.ui.fake.BluFakeActivity;
import com.elridor.social.ui.main.MainActivity;
import com.elridor.social.ui.network.NetworkResultEntity;
import com.elridor.social.utils.PrefersUtil;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** J21: the Bluetooth scan lists the devices around with kind, distance and risk; free users get the simulated scan. */
@RunWith(AppRunner.class)
public class BluetoothScanTest {
    /**
     * Builds a phone number from "1390" and a seven-digit value between 1000000 and 9999999, gets
     * that user from AppRunner.SERVER.userOf and stores its id both in PrefersUtil and on
     * App.instance.
     */
    static BackendServer.User signedIn() {
        BackendServer.User u = AppRunner.SERVER.userOf("1390" + (1000000 + new Random().nextInt(9000000)));
        PrefersUtil.setUserId(RuntimeEnvironment.getApplication(), "" + u.userId);
        App.instance.setUserId("" + u.userId);
        return u;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void scanListsDevices() {
        BleHost.grantScan();
        // Three devices: a named one of class 0x20C at -59, a named one of class 0x434 at -79, and
        // one with neither a name nor a class at -69.
        BleHost.install("Phone,AA:BB:CC:DD:EE:01,-59,0x20C;Cam,AA:BB:CC:DD:EE:02,-79,0x434;,AA:BB:CC:DD:EE:03,-69,");
        BackendServer.User u = signedIn();
        AppDriver d = new AppDriver();
        d.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        d.settle(500);
        d.click("mainLYJC");
        assertTrue(d.on(BluFakeActivity.class));
        assertFalse(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        d.current().finish();
        // Only the server's record changes, so MainActivity is started again and the test waits up
        // to 3000 ms for App.instance to report VIP.
        u.ifVip = 1;
        d.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(d.until(() -> App.instance.getIfVip() == 1, 3000));

        d.click("mainLYJC");
        assertTrue(d.on(BluetoothDetectionActivity.class));
        d.settle(300);
        // The count of 3 matches the three devices installed above.
        assertTrue(((TextView) d.find("newProgressTip")).getText().toString().startsWith("共检测到 3 台"));
        d.click("startLive");
        assertTrue(d.on(ResultDepthActivity.class));
        d.click("startLive");
        assertTrue(d.until(() -> d.on(DetectionListActivity.class), 1000));
        RecyclerView list = (RecyclerView) d.find("dataList");
        // Rows follow the install order, and the unnamed device shows as unknown. The distances
        // fit 10^((-59 − rssi)/20): -59 gives 1.0, -79 gives 10^1 = 10.0, and -69 gives 10^0.5 ≈
        // 3.16, shown as 3.2米.
        String[][] rows = {{"Phone", "低", "1.0米"}, {"Cam", "高", "10.0米"}, {"未知", "中", "3.2米"}};
        for (int i = 0; i < rows.length; i++) {
            View row = list.getChildAt(i);
            assertEquals("设备名称：" + rows[i][0], text(row, R.id.typeName));
            assertEquals("风险程度：" + rows[i][1], text(row, R.id.typeRisk));
            assertEquals(rows[i][2], text(row, R.id.distanceText));
            // The type icon shows only for the two devices that carry a Bluetooth class.
            assertEquals(i < 2 ? View.VISIBLE : View.GONE, row.findViewById(R.id.devTypeIcon).getVisibility());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void kindDistanceAndRiskPerDevice() {
        // Columns are class, rssi, expected kind, expected distance and a code expected as both
        // ruleType and risk. 0x680 and 0x434 both count as video devices with 70, and the device
        // with no class at -99 is 100.0米 with 40.
        String[][] seen = {
                {"0x20C", "-59", "手机", "1.0米", "0"}, {"0x10C", "-39", "电脑", "0.1米", "0"},
                {"0x900", "-65", "健康设备", "2.0米", "0"}, {"0x704", "-59", "手环", "1.0米", "0"},
                {"0x708", "-59", "穿戴设备", "1.0米", "0"}, {"0x540", "-59", "外围设备", "1.0米", "0"},
                {"0x804", "-59", "玩具", "1.0米", "0"}, {"0x680", "-59", "录像设备", "1.0米", "70"},
                {"0x434", "-59", "录像设备", "1.0米", "70"}, {"0x404", "-59", "耳机", "1.0米", "0"},
                {"0x414", "-59", "音响设备", "1.0米", "0"}, {"", "-99", "未知设备", "100.0米", "40"}};
        StringBuilder spec = new StringBuilder();
        // The spec begins with ";", which gives an empty first entry that BleHost skips. Device i
        // is named d<i> and its MAC ends in i as two hex digits, for example 10 becomes 0A.
        for (int i = 0; i < seen.length; i++)
            spec.append(String.format(";d%d,AA:BB:CC:DD:EE:%02X,%s,%s", i, i, seen[i][1], seen[i][0]));
        BleHost.install(spec.toString());
        AppDriver d = new AppDriver();
        d.start(new Intent(RuntimeEnvironment.getApplication(), BluetoothDetectionActivity.class));
        d.settle(300).click("startLive");
        // The last started intent is the one startLive launched, which carries the scan result.
        Intent result = d.started.get(d.started.size() - 1);
        assertTrue(result.getBooleanExtra("isBluetooth", false));
        List<NetworkResultEntity> found = (List<NetworkResultEntity>) result.getSerializableExtra("deviceList");
        List<String> got = new ArrayList<>(), want = new ArrayList<>();
        // Each device must appear once and in install order.
        for (int i = 0; i < seen.length; i++) want.add(String.format("AA:BB:CC:DD:EE:%02X %s %s %s %s", i, seen[i][2], seen[i][3], seen[i][4], seen[i][4]));
        for (NetworkResultEntity e : found) got.add(e.address + " " + e.perhapsName + " " + e.distance + " " + e.ruleType + " " + e.risk);
        assertEquals(want, got);
    }
}
