/*
 * Opens GuidePayActivity directly for a user prepared by VipTest.signedIn and drives payment with
 * VipTest's pay, answer and toast helpers. The first test checks the order each pay method creates
 * and the failure, cancel and success toasts for the payment results. It also checks that success
 * finishes the guide and opens MainActivity. The second test checks the member agreement link,
 * that back ends the app, and that backImg goes home.
 */
package com.elridor.social.ui.login;

import static com.elridor.social.ui.vip.VipTest.answer;
import static com.elridor.social.ui.vip.VipTest.pay;
import static com.elridor.social.ui.vip.VipTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import backendstub.BackendServer;
import com.elridor.social.AppDriver;
import com.elridor.social.AppRunner;
import com.elridor.social.helper.Constants;
import com.elridor.social.ui.main.MainActivity;
import com.elridor.social.ui.vip.VipTest;
import com.elridor.social.ui.web.WebViewActivity;
import com.elridor.social.utils.SharedUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** J11: the pay guide that sign-in opens (RouteUtil.guidPayActivity) for a user not yet paid: as J10, then home. */
@RunWith(AppRunner.class)
public class GuidePayTest {
    @Test
    public void afterSignInPayThenHome() {
        BackendServer.User u = VipTest.signedIn();
        AppDriver d = new AppDriver();
        d.start(new Intent(RuntimeEnvironment.getApplication(), GuidePayActivity.class));
        // Waits up to 3000 ms for the view found by 永久会员 before any tap is made on the page.
        assertTrue(d.until(() -> d.find("永久会员") != null, 3000));
        assertFalse(SharedUtils.getBoolean(d.current(), "isFirst", true));

        // With null the order comes out as ALIPAY, and passing 微信支付 below gives WEI_XIN; both
        // orders are for VIP_YEAR.
        BackendServer.Order o = pay(d, "goPlayText", null, u);
        assertEquals("ALIPAY VIP_YEAR", o.payWay + " " + o.productCode);
        assertTrue(toast(d, "支付失败"));
        o = pay(d, "goPlayText", "微信支付", u);
        assertEquals("WEI_XIN VIP_YEAR", o.payWay + " " + o.productCode);
        // Result codes are tried in turn: -2 gives the cancel toast and -1 the failure toast, and
        // neither leaves GuidePayActivity; only 0 below moves on.
        answer(d, -2);
        assertTrue(toast(d, "支付取消"));
        answer(d, -1);
        assertTrue(toast(d, "支付失败"));
        assertTrue(d.on(GuidePayActivity.class));

        Activity guide = d.current();
        answer(d, 0);
        assertTrue(toast(d, "支付成功"));
        assertTrue(d.until(() -> d.on(MainActivity.class), 2000));
        assertTrue(guide.isFinishing() || guide.isDestroyed());
        assertEquals(0, u.ifVip);
    }

    @Test
    public void agreementBackAndExit() {
        VipTest.signedIn();
        AppDriver d = new AppDriver();
        d.start(new Intent(RuntimeEnvironment.getApplication(), GuidePayActivity.class));
        d.click("ivPlayText");
        assertTrue(d.until(() -> d.on(WebViewActivity.class), 2000));
        assertEquals(Constants.Member_Agreement, d.current().getIntent().getStringExtra("url"));
        d.current().finish();
        d.settle(100);
        // Back on this page throws AppExit rather than leaving the screen, while backImg leads to
        // MainActivity.
        assertThrows(AppRunner.AppExit.class, () -> d.current().onBackPressed());
        d.click("backImg");
        assertTrue(d.until(() -> d.on(MainActivity.class), 2000));
    }
}
