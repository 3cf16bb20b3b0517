package com.elridor.social;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * The app's start (see README): launches App and the launcher activity under Robolectric with the backend stand-in,
 * prints each screen that comes up, then carries out the user's steps given in -Dsteps, separated by ';':
 * "click <id or text>", "type <id> <text>" ($sms in the text stands for the last code
 * the SMS stand-in sent), "back", "wait <ms>", "wechat <errCode>", "relaunch" (close the app and start it again).
 */
@RunWith(AppRunner.class)
public class AppStart {
    @Test
    public void start() {
        System.out.println("backend stand-in: " + AppRunner.SERVER.baseUrl());
        // -Dble.devices="name,mac,rssi,class;...": Bluetooth on and the devices every LE scan sees (rssi: -60/-70/x, one a scan).
        if (System.getProperty("ble.devices") != null) com.elridor.social.ui.bluetooth.BleHost.install(System.getProperty("ble.devices"));
        // -Dgranted=CAMERA,...: the permissions the user has granted the app in the system settings.
        for (String p : System.getProperty("granted", "").split(",")) if (!p.isBlank()) org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission." + p.trim());
        // -Dmagnetic="x,y,z": the magnetometer's reading in µT (none if unset); a back camera with a torch and sound output too.
        com.elridor.social.ui.detection.DetectionHost.install(System.getProperty("magnetic"), true);
        // Wi-Fi connected, this phone at 127.0.0.1 (a LAN scan probes 127.0.0.0/24 only); -Dnetbios.name=<name>: the device
        // at 127.0.0.2 answers NetBIOS queries with that name.
        com.elridor.social.ui.network.WifiHost.install(System.getProperty("netbios.name"));
        AppDriver d = AppDriver.launch(true).settle(2500);
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            String[] w = step.trim().split(" ", 3);
            if (w[0].isEmpty()) continue;
            System.out.println("> " + step.trim());
            try {
                switch (w[0]) {
                    case "click": d.click(step.trim().substring(6)); break;
                    case "type": d.type(w[1], w.length > 2 ? w[2].replace("$sms", String.valueOf(AppRunner.SERVER.lastSmsCode)) : ""); break;
                    case "back": d.current().onBackPressed(); break;
                    case "wait": d.settle(Long.parseLong(w[1])); break;
                    // the WeChat app (none here) answers the pay request unpaid: -2 cancelled, other failed; nobody pays here
                    case "wechat":
                        if (Integer.parseInt(w[1]) == 0) System.out.println("nobody can pay here: answer -2 or another failure code");
                        else com.elridor.social.ui.vip.WeChatApp.answer(Integer.parseInt(w[1]));
                        break;
                    case "relaunch": // the app closed and started again; what it stored stays
                        for (org.robolectric.android.controller.ActivityController<?> c : d.stack) c.get().finish();
                        d.settle(100);
                        org.robolectric.shadows.ShadowToast.reset();
                        org.robolectric.RuntimeEnvironment.getApplication().onCreate();
                        d = AppDriver.launch(true).settle(2500);
                        break;
                    default: System.out.println("unknown step " + w[0]);
                }
                d.settle(1000);
            } catch (AppRunner.AppExit e) {
                System.out.println("the app exited: " + e.getMessage());
                return;
            }
        }
        System.out.println(d.describe());
    }
}
