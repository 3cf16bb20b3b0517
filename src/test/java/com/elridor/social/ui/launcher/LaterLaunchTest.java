/*
 * Simulates a later start. laterLaunch stores a user id and the isFirst and isGuide flags as an
 * earlier run would leave them, runs the application's onCreate again, then launches. The tests
 * check three cases. A user known to AppRunner.SERVER reaches MainActivity with its profile saved
 * under PrefersUtil.USER. An unknown id shows an error toast and keeps the launcher with nothing
 * started. An unreachable server still routes to MainActivity.
 */
package com.elridor.social.ui.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import backendstub.BackendServer;
import com.elridor.social.AppDriver;
import com.elridor.social.AppRunner;
import com.elridor.social.ui.login.Accounts;
import com.elridor.social.ui.main.MainActivity;
import com.elridor.social.utils.PrefersUtil;
import com.elridor.social.utils.SharedUtils;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J6: a later start with a stored user goes from the launcher to its screen without a new sign-in. */
@RunWith(AppRunner.class)
public class LaterLaunchTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The user stored as a sign-in stores it, then the app starts again and reads it. */
    private AppDriver laterLaunch(String userId) {
        PrefersUtil.setUserId(app, userId);
        SharedUtils.putBoolean(app, "isFirst", false);
        SharedUtils.putBoolean(app, "isGuide", true);
        // onCreate runs only after the preferences are written, so application start-up sees the
        // stored values as it would on a restart.
        app.onCreate();
        return AppDriver.launch(false);
    }

    @Test
    public void storedUserGoesHome() {
        BackendServer.User u = Accounts.create(Accounts.phone());
        // As in the routing tests, ifGuidePage 0 on the server sends this user to MainActivity
        // rather than a pay guide.
        u.ifGuidePage = 0;
        AppDriver d = laterLaunch(String.valueOf(u.userId));
        assertTrue(d.until(() -> d.on(MainActivity.class), 10000));
        // Exactly one activity start is recorded, so the launcher went straight to the home
        // screen.
        assertEquals(1, d.started.size());
        assertTrue(SharedUtils.getString(app, PrefersUtil.USER).contains(u.phoneNo));
    }

    @Test
    public void unknownStoredUserStays() {
        AppDriver d = laterLaunch("1");
        assertTrue(d.until(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()), 10000));
        d.settle(800);
        assertTrue(d.on(LauncherActivity.class));
        assertTrue(d.started.isEmpty());
    }

    @Test
    public void unreachableServerRoutesOnTheStoredProfile() {
        BackendServer.User u = Accounts.create(Accounts.phone());
        // Port 9 on the loopback address is set as the global domain so every request fails; the
        // finally block restores AppRunner.SERVER's URL so later tests reach it again.
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:9"); // nothing answers there
        try {
            AppDriver d = laterLaunch(String.valueOf(u.userId));
            assertTrue(d.until(() -> d.on(MainActivity.class), 10000));
        } finally {
            RetrofitUrlManager.getInstance().setGlobalDomain(AppRunner.SERVER.baseUrl());
        }
    }
}
