package com.elridor.social.ui.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backendstub.BackendServer;
import com.elridor.social.App;
import com.elridor.social.AppDriver;
import com.elridor.social.AppRunner;
import com.elridor.social.R;
import com.elridor.social.helper.IPRangeGenerator;
import com.elridor.social.helper.ThreadedDeviceScanner;
import com.elridor.social.ui.detection.ResultDepthActivity;
import com.elridor.social.ui.main.MainActivity;
import com.elridor.social.utils.FormatUtils;
import com.elridor.social.utils.PrefersUtil;
import java.net.DatagramSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J19: a VIP user's scan of the Wi-Fi /24 (loopback here), then the devices listed with name, address and risk. */
@RunWith(AppRunner.class)
public class LanScanTest {
    /** A fresh signed-in user (paid or not), allowed to use location, on the home screen. */
    public static AppDriver home(boolean vip) {
        // The phone is 139 followed by System.nanoTime modulo 10^8, zero-padded to eight digits. A
        // nanoTime ending in 00012345 gives 13900012345, so a call normally names a phone userOf
        // has not seen, and userOf makes a new user for it.
        BackendServer.User u = AppRunner.SERVER.userOf("139" + String.format("%08d", System.nanoTime() % 100000000));
        // ifVip is set on the server's own User object, and userInfo reports that value as it
        // stands, so this decides what the app is told.
        u.ifVip = vip ? 1 : 0;
        Application app = RuntimeEnvironment.getApplication();
        // The id goes into saved preferences and into App's in-memory copy, as sign-in leaves
        // them, so MainActivity starts signed in.
        PrefersUtil.setUserId(app, "" + u.userId);
        App.instance.setUserId("" + u.userId);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppDriver d = new AppDriver();
        d.start(new Intent(app, MainActivity.class));
        // Equal ifVip in App and on the server shows that the app has taken in the user's info
        // before the test goes on; after 15 s the assertion fails.
        assertTrue(d.until(() -> App.instance.getIfVip() == u.ifVip, 15000));
        return d;
    }

    static String text(AppDriver d, String id) {
        // d.find can give null (VipTest waits on exactly that), so a missing view fails here with
        // a NullPointerException rather than an assertion message.
        return ((TextView) d.find(id)).getText().toString();
    }

    @Test
    public void scanAndList() {
        // No name is given, so nothing answers NetBIOS at 127.0.0.2. The only named device is the
        // responder opened next, and try-with-resources closes its socket at the end, which stops
        // its thread.
        WifiHost.install(null);
        try (DatagramSocket nb = WifiHost.netbios("127.0.0.200", "HIKVISION-CAM", 0)) {
            AppDriver d = home(true);
            d.click("mainSXTWL");
            assertTrue(d.on(NetworkDetActivity.class));
            assertEquals("可疑网络设备检测", text(d, "titleText"));
            // every address of 127.0.0.0/24 answers; this phone is counted, listed once as itself
            assertTrue(d.until(() -> text(d, "newProgressTip").equals("共检测到 254 台可疑网络设备"), 30000));
            // Advances the main looper's clock by 20.1 s so that timed steps posted there run at
            // once; the next lines expect the progress to be at 100% afterwards.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20100));
            assertEquals("深度检测中，已检测100%", text(d, "progressIng"));
            assertEquals(100, ((ProgressBar) d.find("newProgress")).getProgress());
            // After the depth check the app moves to ResultDepthActivity by itself, within 3 s.
            assertTrue(d.until(() -> d.on(ResultDepthActivity.class), 3000));
            assertEquals("网络监测结果", text(d, "titleText"));
            d.click("startLive");
            assertTrue(d.on(NetworkResultActivity.class));
            @SuppressWarnings("unchecked")
            List<NetworkResultEntity> list = (List<NetworkResultEntity>) d.current().getIntent().getSerializableExtra("deviceList");
            assertEquals(254, list.size());
            int high = 0;
            // Rule type "70" is the high-risk match, and only the HIKVISION-CAM device should
            // carry it.
            for (NetworkResultEntity e : list) if (e.getRuleType().equals("70")) high++;
            assertEquals(1, high);
            // Settling lets the RecyclerView lay out its rows before they are read.
            d.settle(200);
            List<String> rows = new ArrayList<>();
            for (String id : new String[]{"typeName", "distanceText", "typeRisk"}) rows.add(text(d, id));
            assertEquals(Arrays.asList("设备名称：robolectric", "127.0.0.1", "风险程度：低"), rows);
            // the named device matches the camera makers' rule, which is not the first rule listed
            int at = 0;
            while (!list.get(at).getAddress().equals("127.0.0.200")) at++;
            RecyclerView rv = (RecyclerView) d.find("dataList");
            // The row for .200 may be off screen. findViewByPosition gives null for rows that are
            // not laid out, so the list is scrolled to that index and settled first.
            rv.scrollToPosition(at);
            d.settle(200);
            View row = rv.getLayoutManager().findViewByPosition(at);
            // The responder pads the name to 15 bytes ("HIKVISION-CAM" plus two spaces), so this
            // exact match also requires the app to drop that padding.
            assertEquals("设备名称：HIKVISION-CAM", ((TextView) row.findViewById(R.id.typeName)).getText().toString());
            assertEquals("风险程度：高", ((TextView) row.findViewById(R.id.typeRisk)).getText().toString());
        }
    }

    @Test
    public void ruleArrivingAfterTheScan() {
        WifiHost.install(null);
        try (DatagramSocket nb = WifiHost.netbios("127.0.0.200", "HIKVISION-CAM", 0)) {
            AppDriver d = home(true);
            // the screen is created but not yet shown, so the rule's answer waits while the scan runs
            ActivityController<NetworkDetActivity> c = Robolectric.buildActivity(NetworkDetActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), NetworkDetActivity.class)).create();
            // Putting the controller on the driver's stack lets the text, click and current calls
            // below reach this activity, although d.start did not open it.
            d.stack.add(c);
            // The whole scan runs while the activity is only created; the tip already reports 254
            // devices.
            assertTrue(d.until(() -> text(d, "newProgressTip").equals("共检测到 254 台可疑网络设备"), 30000));
            d.settle(500);
            // The activity is started and resumed only 500 ms after the scan ends, so any work the
            // app defers until then happens after the results exist.
            c.start().resume();
            d.settle(300);
            d.click("startLive");
            assertTrue(d.on(ResultDepthActivity.class));
            @SuppressWarnings("unchecked")
            List<NetworkResultEntity> list = (List<NetworkResultEntity>) d.current().getIntent().getSerializableExtra("deviceList");
            assertEquals(254, list.size());
            // The phone itself comes first in the list.
            assertTrue(list.get(0).isMe());
            // The late rule still reaches every device: "70" for .200 alone and "0" for all
            // others. The address is the failure message, so a failure names the device that
            // differs.
            for (NetworkResultEntity e : list) assertEquals(e.getAddress(), e.getAddress().equals("127.0.0.200") ? "70" : "0", e.getRuleType());
        }
    }

    /**
     * Exercises three helpers directly, with no screen open.
     */
    @Test
    public void rangeRefusalAndPattern() {
        List<String> ips = IPRangeGenerator.calculateSubnet("127.0.0.1");
        assertEquals(254, ips.size());
        assertEquals("127.0.0.1", ips.get(0));
        assertEquals("127.0.0.254", ips.get(253));

        List<String> calls = new ArrayList<>();
        ThreadedDeviceScanner.ScanCallback cb = new ThreadedDeviceScanner.ScanCallback() {
            @Override public void onDeviceFound(ThreadedDeviceScanner.DeviceInfo device) { calls.add(device.ip); }
            @Override public void onScanComplete(List<ThreadedDeviceScanner.DeviceInfo> all) { calls.add("done"); }
        };
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        for (boolean enabled : new boolean[]{false, true}) { // no Wi-Fi, then Wi-Fi without an address (0.0.0.0)
            wifi.setWifiEnabled(enabled);
            // allIps is cleared before each try, so an empty list afterwards shows that this call
            // added nothing.
            IPRangeGenerator.allIps.clear();
            // WifiHost.install is not called in this test, so the connection info is Robolectric's
            // default.
            ThreadedDeviceScanner.scanSubnetConcurrently(cb);
            assertTrue(IPRangeGenerator.allIps.isEmpty());
        }
        // Settling 300 ms gives any posted callback time to run. The empty list then shows that
        // neither onDeviceFound nor onScanComplete fires for a refused scan.
        new AppDriver().settle(300);
        assertTrue(calls.isEmpty());

        // A null or empty pattern never matches. With "(?i)^ipc.*" case is ignored and the match
        // starts at the beginning, so "IPC-01" matches and "MY-HIKVISION" does not.
        assertFalse(FormatUtils.isAllMatches("HIKVISION-CAM", null));
        assertFalse(FormatUtils.isAllMatches("HIKVISION-CAM", ""));
        assertFalse(FormatUtils.isAllMatches("MY-HIKVISION", "(?i)^ipc.*"));
        assertTrue(FormatUtils.isAllMatches("IPC-01", "(?i)^ipc.*"));
    }

    @Test
    public void riskBandsAndIcons() {
        List<NetworkResultEntity> list = new ArrayList<>();
        for (String[] r : new String[][]{{"phone", "0"}, {"DESKTOP-1", "30"}, {"cam", "70"}}) {
            NetworkResultEntity e = new NetworkResultEntity().setSsidName(r[0]).setRuleType(r[1]);
            e.setPerhapsName("未知");
            e.setAddress("127.0.0." + list.size());
            list.add(e);
        }
        // Only the first entry is marked as the phone itself, which decides its typeIcon below.
        list.get(0).setMe(true);
        AppDriver d = new AppDriver();
        // The list is wrapped in an ArrayList, which is Serializable, so putExtra stores it as a
        // Serializable extra.
        d.start(new Intent(RuntimeEnvironment.getApplication(), NetworkResultActivity.class)
                .putExtra("deviceList", new ArrayList<>(list)).putExtra("title", "检测结果"));
        d.settle(200);
        RecyclerView rv = (RecyclerView) d.find("dataList");
        String[] risks = {"风险程度：低", "风险程度：中", "风险程度：高"};
        // Rule types 0, 30 and 70 give low, middle and high risk. The device icon does not follow
        // the band: rows 0 and 2 (low and high) share icon50_sj.
        int[] icons = {R.mipmap.icon50_sj, R.mipmap.icon50_dn, R.mipmap.icon50_sj};
        for (int i = 0; i < 3; i++) {
            // getChildAt expects all three rows to be on screen, in list order.
            View row = rv.getChildAt(i);
            assertEquals(risks[i], ((TextView) row.findViewById(R.id.typeRisk)).getText().toString());
            assertEquals(icons[i], shadowOf(row.findViewById(R.id.devTypeIcon).getBackground()).getCreatedFromResId());
        }
        // typeIcon differs between the phone itself (icon26_aqsb) and the high-risk cam
        // (icon26_kysb); the middle row's typeIcon is not checked.
        assertEquals(R.mipmap.icon26_aqsb, shadowOf(rv.getChildAt(0).findViewById(R.id.typeIcon).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.icon26_kysb, shadowOf(rv.getChildAt(2).findViewById(R.id.typeIcon).getBackground()).getCreatedFromResId());
    }
}
