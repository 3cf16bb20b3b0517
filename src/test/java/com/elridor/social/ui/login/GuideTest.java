/*
 * guideOf stores a user id, starts GuideActivity and waits until the screen has saved the user's
 * profile under PrefersUtil.USER. The first test walks the three pages. closeLive1 turns to page 2
 * without setting isGuide, closeLive2 sets it and turns to page 3, and closeLive3 opens
 * GuidePayActivity. The second test shows that a VIP user and a user with ifGuidePage 0 both leave
 * the last page for MainActivity.
 */
package com.elridor.social.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import backendstub.BackendServer;
import com.elridor.social.AppDriver;
import com.elridor.social.AppRunner;
import com.elridor.social.ui.main.MainActivity;
import com.elridor.social.utils.PrefersUtil;
import com.elridor.social.utils.SharedUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** J5: the three guide pages after a first sign-in; page 2 marks the guide seen, page 3 routes. */
@RunWith(AppRunner.class)
public class GuideTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private AppDriver guideOf(BackendServer.User u) {
        PrefersUtil.setUserId(app, String.valueOf(u.userId));
        AppDriver d = new AppDriver();
        d.start(new Intent(app, GuideActivity.class));
        // Returns only once the screen has written PrefersUtil.USER, waiting at most 10 s, so the
        // taps that follow act on a loaded user.
        assertTrue(d.until(() -> SharedUtils.getString(app, PrefersUtil.USER) != null, 10000));
        return d;
    }

    @Test
    public void guideThenPayGuide() {
        AppDriver d = guideOf(Accounts.create(Accounts.phone()));
        ViewPager pager = (ViewPager) d.find("viewPager");
        assertEquals(0, pager.getCurrentItem());
        d.click("closeLive1");
        assertEquals(1, pager.getCurrentItem());
        assertFalse(SharedUtils.getBoolean(app, "isGuide", false));
        d.click("closeLive2");
        assertEquals(2, pager.getCurrentItem());
        assertTrue(SharedUtils.getBoolean(app, "isGuide", false));
        d.click("closeLive3");
        assertTrue(d.until(() -> d.on(GuidePayActivity.class), 3000));
    }

    @Test
    public void lastPageGoesHomeForVipOrNoPayGuide() {
        BackendServer.User vip = Accounts.create(Accounts.phone()), noPayGuide = Accounts.create(Accounts.phone());
        vip.ifVip = 1;
        noPayGuide.ifGuidePage = 0;
        for (BackendServer.User u : new BackendServer.User[]{vip, noPayGuide}) {
            // The profile key is cleared before each user, so guideOf's wait sees this user's
            // profile and not the previous one's.
            SharedUtils.putString(app, PrefersUtil.USER, null);
            AppDriver d = guideOf(u);
            d.click("closeLive1").click("closeLive2").click("closeLive3");
            assertTrue(d.until(() -> d.on(MainActivity.class), 3000));
        }
    }
}
