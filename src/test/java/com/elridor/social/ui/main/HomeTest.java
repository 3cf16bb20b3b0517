/*
 * Exercises the home screen. home creates a server user with the chosen VIP flag and stores its id
 * in preferences and App.instance; open starts MainActivity and waits for the profile when an id
 * is set. tap clicks an entry and returns the next activity start the shadow application recorded,
 * without running it. dialogTitle reads the app's dialog, and answer replies to the platform
 * permission prompt. Tests cover free-user entries, login redirects when signed out, the VIP
 * button after resume, simulated scans, and VIP permission gates.
 */
package com.elridor.social.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import com.elridor.social.App;
import com.elridor.social.AppDriver;
import com.elridor.social.AppRunner;
import com.elridor.social.R;
import com.elridor.social.helper.Constants;
import com.elridor.social.ui.bluetooth.BluetoothDetectionActivity;
import com.elridor.social.ui.detection.AIDetectionActivity;
import com.elridor.social.ui.detection.AlarmPhoneActivity;
import com.elridor.social.ui.detection.CamouflageActivity;
import com.elridor.social.ui.detection.MagneticResuActivity;
import com.elridor.social.ui.detection.RedDetectionActivity;
import com.elridor.social.ui.detection.ReflectiveActivity;
import com.elridor.social.ui.fake.BluFakeActivity;
import com.elridor.social.ui.fake.NetFakeActivity;
import com.elridor.social.ui.filter.FilterActivity;
import com.elridor.social.ui.login.LoginActivity;
import com.elridor.social.ui.setting.SettingActivity;
import com.elridor.social.ui.vip.VipActivity;
import com.elridor.social.ui.web.WebViewActivity;
import com.elridor.social.utils.PrefersUtil;
import com.elridor.social.utils.SharedUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J9: the home screen's entries behind their login, VIP and permission gates; the VIP button; back twice exits. */
@RunWith(AppRunner.class)
public class HomeTest {
    /**
     * Counter mixed into each generated phone so two calls in the same millisecond still get
     * different numbers.
     */
    private static int phones;

    /** A fresh user on the backend stand-in (paid or not), stored as sign-in stores it; home started as forwardMain does. */
    public static AppDriver home(boolean vip) {
        // The time is multiplied by 10, the counter added and the result kept to 8 digits:
        // 123456789012 ms with phones at 0 gives 1234567890120, then 67890120 and the phone
        // 13767890120.
        String phone = "137" + String.format("%08d", (System.currentTimeMillis() * 10 + phones++) % 100000000);
        AppRunner.SERVER.userOf(phone).ifVip = vip ? 1 : 0;
        String id = "" + AppRunner.SERVER.userOf(phone).userId;
        PrefersUtil.setUserId(RuntimeEnvironment.getApplication(), id);
        // The id goes both to preferences and to App.instance; open decides whether to wait from
        // App.instance.getUserId_2().
        App.instance.setUserId(id);
        return open();
    }

    static AppDriver open() {
        AppDriver d = new AppDriver();
        d.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // When signed out the id is empty and no profile will be stored, so the driver returns
        // without waiting.
        if (!App.instance.getUserId_2().isEmpty()) d.until(() -> PrefersUtil.getUser(d.current()) != null, 3000);
        return d;
    }

    /** Taps an entry; returns the screen it asks for (left unstarted: other jobs' screens), or null. */
    static Intent tap(AppDriver d, String id) {
        // Climbs from the found view to the nearest ancestor with a click listener, since an
        // entry's listener may sit on a parent.
        View v = d.find(id);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // Idling the main looper lets the click's posted work finish before the next started
        // activity is taken; null means the tap started nothing.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Intent last(AppDriver d) {
        d.settle(50);
        // Returns the last start the driver recorded, after letting 50 ms of work run.
        return d.started.get(d.started.size() - 1);
    }

    static String screen(Intent i) {
        // Explicit intents are named by class name, implicit ones such as settings pages by
        // action.
        return i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    static String dialogTitle() {
        // Gives null when the latest dialog is not showing, so a dismissed dialog reads as no
        // dialog.
        return ShadowDialog.getLatestDialog().isShowing()
                ? ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogtitle)).getText().toString() : null;
    }

    /** The user answers the system's permission prompt that the last request raised. */
    static void answer(Activity a, boolean grant) {
        ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        // Granting updates the shadow application before the callback, so a check inside
        // onRequestPermissionsResult sees the new state; a denial leaves the permissions as they
        // were.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
        int[] results = new int[r.requestedPermissions.length];
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The result goes to the activity directly with one code per requested permission, and the
        // looper is then idled so any follow-up work runs.
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeEntries() {
        AppDriver d = home(false);
        assertEquals("可疑设备蓝牙检测", ((android.widget.TextView) d.current().findViewById(R.id.mainLYJC).findViewById(R.id.detectionText)).getText());
        // For a free user, most entries open their detection screen or the testing-guide web page,
        // while mainSXTFG and mainFilter lead to VipActivity.
        assertEquals(VipActivity.class.getName(), screen(tap(d, "mainVip")));
        Intent guide = tap(d, "mainFTP");
        assertEquals(WebViewActivity.class.getName(), screen(guide));
        assertEquals(Constants.Testing_Guide, guide.getStringExtra("url"));
        assertEquals(RedDetectionActivity.class.getName(), screen(tap(d, "mainReduce")));
        assertEquals(AlarmPhoneActivity.class.getName(), screen(tap(d, "mainJBQ")));
        assertEquals(CamouflageActivity.class.getName(), screen(tap(d, "mainWZLD")));
        assertEquals(AIDetectionActivity.class.getName(), screen(tap(d, "mainAI")));
        assertEquals(MagneticResuActivity.class.getName(), screen(tap(d, "mainSXTCL")));
        assertEquals(VipActivity.class.getName(), screen(tap(d, "mainSXTFG")));
        assertEquals(VipActivity.class.getName(), screen(tap(d, "mainFilter")));
        // mainLJJC starts nothing and shows a dialog that cannot be cancelled; the first deny
        // turns its allow button into 去设置 and the second deny closes it.
        assertNull(tap(d, "mainLJJC"));
        assertEquals("允许“探测大师”查找本地网络的设备？", dialogTitle());
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        d.click("deny");
        assertEquals("去设置", ((android.widget.TextView) d.find("allow")).getText().toString());
        d.click("deny");
        assertNull(dialogTitle());
        // Bluetooth is not enabled here, so mainLYJC shows the 蓝牙未开启 dialog instead of a screen.
        assertNull(tap(d, "mainLYJC"));
        assertEquals("蓝牙未开启", dialogTitle());
        d.click("deny");

        d.click("mainSetting");
        assertTrue(d.on(SettingActivity.class));
        d.click("titleBack");
        assertTrue(d.on(MainActivity.class));

        // The first back only shows the toast; a second back throws AppExit.
        d.current().onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertThrows(AppRunner.AppExit.class, () -> d.current().onBackPressed());
    }

    @Test
    public void signedOutEntriesOpenLogin() {
        AppDriver d = open();
        for (String id : new String[]{"mainLJJC", "mainSXTWL", "mainLYJC", "mainSXTCL", "mainSXTFG", "mainAI", "mainReduce", "mainFilter", "mainJBQ", "mainWZLD"}) {
            ShadowToast.reset();
            Intent i = tap(d, id);
            assertEquals(id, LoginActivity.class.getName(), screen(i));
            // Every signed-out entry asks for LoginActivity with FLAG_ACTIVITY_CLEAR_TASK set and
            // shows a toast; resetting the toasts per entry makes each check see its own.
            assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        }
        // mainSetting opens SettingActivity even when signed out.
        assertEquals(SettingActivity.class.getName(), screen(tap(d, "mainSetting")));
    }

    @Test
    public void vipButtonFollowsUserInfoOnResume() {
        AppDriver d = home(false);
        View vip = d.find("mainVip");
        assertTrue(vip.isEnabled());
        assertEquals(R.mipmap.icon_main_vip_1, shadowOf(vip.getBackground()).getCreatedFromResId());
        // The flag is changed on the server only. The home activity is then paused, stopped,
        // restarted and resumed, and after that the button turns disabled with the paid icon and
        // App.instance reports ifVip 1.
        AppRunner.SERVER.users.get(Integer.parseInt(App.instance.getUserId_2())).ifVip = 1;
        d.stack.get(0).pause().stop();
        d.click("mainSetting").click("titleBack");
        d.stack.get(0).restart().start().resume();
        assertTrue(d.until(() -> !vip.isEnabled(), 3000));
        assertEquals(R.mipmap.icon44_ykt, shadowOf(vip.getBackground()).getCreatedFromResId());
        assertEquals(1, App.instance.getIfVip());
    }

    @Test
    public void freeUsersGetSimulatedScans() {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver d = home(false);
        // Location and Bluetooth permissions are granted and the adapter is on, so only the
        // free-user path decides: mainSXTWL opens NetFakeActivity, mainLJJC's intent carries its
        // own title, and mainLYJC opens BluFakeActivity.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Intent net = tap(d, "mainSXTWL");
        assertEquals(NetFakeActivity.class.getName(), screen(net));
        assertEquals("可疑网络设备检测", net.getStringExtra("title"));
        assertEquals("智能针孔检测", tap(d, "mainLJJC").getStringExtra("title"));
        assertEquals(BluFakeActivity.class.getName(), screen(tap(d, "mainLYJC")));
        // With isMagnetic stored as false, the magnetic entry leads a free user to VipActivity.
        SharedUtils.putBoolean(app, "isMagnetic", false);
        assertEquals(VipActivity.class.getName(), screen(tap(d, "mainSXTCL")));
    }

    @Test
    public void vipPermissionGates() {
        Application app = RuntimeEnvironment.getApplication();
        AppDriver d = home(true);
        Activity main = d.current();
        // camera: the dialog asks the platform; a refusal leads to the settings dialog and the app's settings page
        assertNull(tap(d, "mainSXTFG"));
        assertEquals("允许“探测大师”想访问你的相机？", dialogTitle());
        d.click("allow");
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(dialogTitle());
        tap(d, "mainSXTFG");
        // A second tap raises the dialog again; deny turns it into the settings choice, whose
        // allow starts the details settings page for this package.
        d.click("deny").click("allow");
        Intent settings = last(d);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        // Once CAMERA is granted, the tap skips the dialog and opens ReflectiveActivity.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(ReflectiveActivity.class.getName(), screen(tap(d, "mainSXTFG")));

        // camera and images through the permission library: granted, then the filter opens
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        // Camera is denied again so mainFilter shows its dialog; answer grants the prompt it
        // raised, and the next tap opens FilterActivity.
        assertNull(tap(d, "mainFilter"));
        assertEquals("允许“探测大师”想访问你的相机和图片存储", dialogTitle());
        d.click("allow");
        answer(main, true);
        assertNull(dialogTitle());
        assertEquals(FilterActivity.class.getName(), screen(tap(d, "mainFilter")));

        // Bluetooth: off asks to turn it on; on without permissions asks for them; refused for good opens app settings
        assertNull(tap(d, "mainLYJC"));
        // Allowing the Bluetooth-off dialog starts the system Bluetooth settings page.
        d.click("allow");
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, last(d).getAction());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        tap(d, "mainLYJC");
        assertEquals("允许“探测大师”查找蓝牙设备？", dialogTitle());
        d.click("allow");
        // Refusing the runtime prompt leads to the app's details settings page and closes the
        // dialog.
        answer(main, false);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, last(d).getAction());
        assertNull(dialogTitle());
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        assertEquals(BluetoothDetectionActivity.class.getName(), screen(tap(d, "mainLYJC")));

        // network scan: VIP users need Wi-Fi
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // There is no Wi-Fi connection, so even with location granted the VIP network scan starts
        // nothing and asks for Wi-Fi.
        assertFalse(com.elridor.social.utils.FormatUtils.isWifiConnected(app));
        assertNull(tap(d, "mainSXTWL"));
        assertEquals("请先连接wifi设备", ShadowToast.getTextOfLatestToast());
    }
}
