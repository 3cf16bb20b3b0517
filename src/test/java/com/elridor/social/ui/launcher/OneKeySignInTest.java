/*
 * Covers the one-key sign-in page. toAuthPage sets the shanyan.phone system property to the number
 * the device should report, agrees on the consent screen and waits for AuthPageActivity. The After
 * method clears that property so other tests see no phone. The tests check the masked number and
 * that login stores the user id and opens GuideActivity. They also check that the page's privacy
 * link and onStartPhone lead to WebViewActivity and LoginActivity, and that back ends the app with
 * a cancel toast.
 */
package com.elridor.social.ui.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.chuanglan.shanyan_sdk.view.AuthPageActivity;
import com.elridor.social.AppDriver;
import com.elridor.social.AppRunner;
import com.elridor.social.helper.Constants;
import com.elridor.social.ui.login.Accounts;
import com.elridor.social.ui.login.GuideActivity;
import com.elridor.social.ui.login.LoginActivity;
import com.elridor.social.ui.web.WebViewActivity;
import com.elridor.social.utils.PrefersUtil;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** J2: with a phone number on the device, agreeing opens the one-key page, whose login signs in and routes. */
@RunWith(AppRunner.class)
public class OneKeySignInTest {
    private AppDriver toAuthPage(String phone) {
        System.setProperty("shanyan.phone", phone);
        AppDriver d = AppDriver.launch(false);
        assertTrue(d.until(() -> d.find("closeLive") != null, 3000));
        d.click("closeLive");
        assertTrue(d.until(() -> d.on(AuthPageActivity.class), 5000));
        return d;
    }

    @After
    public void noPhone() {
        System.clearProperty("shanyan.phone");
    }

    @Test
    public void oneKeySignIn() {
        String phone = Accounts.phone();
        AppDriver d = toAuthPage(phone);
        // The mask keeps the first three digits and those from index 7: for 13900012345 that gives
        // 139****2345.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), ((TextView) d.find("onLoginPhone")).getText().toString());
        // loginCheck ticks the agreement before closeLive, which on this page starts the login.
        d.click("loginCheck").click("closeLive");
        assertTrue(d.until(() -> d.on(GuideActivity.class), 10000));
        assertEquals(String.valueOf(Accounts.user(phone).userId), PrefersUtil.getUserId(d.current()));
    }

    @Test
    public void pageLinksAndOtherWays() {
        AppDriver d = toAuthPage(Accounts.phone());
        d.click("ueserPrivacyText");
        assertTrue(d.on(WebViewActivity.class));
        assertEquals(Constants.Privacy_Policy, d.current().getIntent().getStringExtra("url"));
        d.current().finish();
        d.settle(100).click("onStartPhone");
        assertTrue(d.until(() -> d.on(LoginActivity.class), 3000));
        // One activity is left on the driver's stack after onStartPhone, so the auth page did not
        // stay beneath LoginActivity.
        assertEquals(1, d.stack.size());
    }

    @Test
    public void backOnThePageExits() {
        AppDriver d = toAuthPage(Accounts.phone());
        d.current().onBackPressed();
        assertThrows(AppRunner.AppExit.class, () -> d.settle(200));
        assertEquals("cancelled by user", ShadowToast.getTextOfLatestToast());
    }
}
