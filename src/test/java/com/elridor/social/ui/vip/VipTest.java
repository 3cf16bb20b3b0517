/*
 * Covers buying VIP under Robolectric: the order that each pay way creates on BackendServer, and
 * the app's reaction to each answer from the pay SDKs. pay clicks through the pay dialog and then
 * reads the user's newest order from the server's map. answer plays WeChat's reply through
 * WeChatApp. A payment that the app reports as successful still leaves the user unpaid on the
 * server, whose code never sets ifVip.
 */
package com.elridor.social.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import backendstub.BackendServer;
import com.elridor.social.App;
import com.elridor.social.AppDriver;
import com.elridor.social.AppRunner;
import com.elridor.social.helper.Constants;
import com.elridor.social.helper.LittleCall;
import com.elridor.social.ui.main.MainActivity;
import com.elridor.social.ui.web.WebViewActivity;
import com.elridor.social.utils.PrefersUtil;
import com.elridor.social.wxapi.WXPayEntryActivity;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** J10: the VIP screen's products, the pay dialog's ways, the order, then the SDK's answer (unpaid here). */
@RunWith(AppRunner.class)
public class VipTest {
    private static long phones;

    /** A fresh user of the backend stand-in, stored as sign-in stores it. */
    public static BackendServer.User signedIn() {
        // phones rises by at least one on every call, so two calls in the same millisecond get
        // different numbers. With phones at 12345678 and the clock giving 12345678 again, the next
        // value is 12345679, phone 13612345679.
        phones = Math.max(phones + 1, System.currentTimeMillis() % 100_000_000L);
        BackendServer.User u = AppRunner.SERVER.userOf(String.format("136%08d", phones));
        PrefersUtil.setUserId(RuntimeEnvironment.getApplication(), "" + u.userId);
        App.instance.setUserId("" + u.userId);
        return u;
    }

    /** Opens the pay dialog with openId, picks the way (null keeps the default), pays; returns the order made. */
    public static BackendServer.Order pay(AppDriver d, String openId, String way, BackendServer.User u) {
        // The count taken before the click lets the wait below tell a new order from this user's
        // earlier ones.
        int before = orders(u).size();
        d.click(openId);
        // The dialog counts as open once its Alipay choice can be found.
        assertTrue(d.until(() -> d.find("支付宝") != null, 3000));
        if (way != null) d.click(way);
        d.click("tvPay");
        // the app has the order once the pay dialog is gone: it calls the SDK at that moment
        assertTrue(d.until(() -> orders(u).size() > before && ((FragmentActivity) d.current())
                .getSupportFragmentManager().findFragmentByTag("payDialog") == null, 3000));
        // orders sorts by orderNo, which starts with the creation time to the second and ends in a
        // counter, so the last entry is the order just made.
        List<BackendServer.Order> list = orders(u);
        return list.get(list.size() - 1);
    }

    static List<BackendServer.Order> orders(BackendServer.User u) {
        return AppRunner.SERVER.orders.values().stream().filter(o -> o.userId == u.userId)
                .sorted((a, b) -> a.orderNo.compareTo(b.orderNo)).collect(Collectors.toList());
    }

    public static boolean toast(AppDriver d, String text) {
        // Only the latest toast is compared, so the expected toast replaced by another within 3 s
        // gives false.
        return d.until(() -> text.equals(ShadowToast.getTextOfLatestToast()), 3000);
    }

    /** The WeChat app's answer to the pay request; WXPayEntryActivity hands it on and closes. */
    public static void answer(AppDriver d, int errCode) {
        WeChatApp.answer(errCode);
        // WXPayEntryActivity passes the answer on and is done once another screen is current; the
        // limit is 2 s.
        assertTrue(d.until(() -> !(d.current() instanceof WXPayEntryActivity), 2000));
    }

    static void web(AppDriver d, String id, String url) {
        d.click(id);
        assertTrue(d.until(() -> d.on(WebViewActivity.class), 2000));
        // Each page opens WebViewActivity with its address in the url extra. Finishing it and
        // settling returns to the VIP screen.
        assertEquals(url, d.current().getIntent().getStringExtra("url"));
        d.current().finish();
        d.settle(100);
    }

    @Test
    public void buyFromHomeWithAlipayThenWeChat() {
        BackendServer.User u = signedIn();
        AppDriver d = new AppDriver();
        d.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        d.click("mainVip");
        // The VIP screen counts as loaded once the 永久会员 card from the server's product list
        // appears.
        assertTrue(d.until(() -> d.on(VipActivity.class) && d.find("永久会员") != null, 3000));
        web(d, "vipProtocol", Constants.Member_Agreement);
        web(d, "privacyText", Constants.Privacy_Policy);

        // the default product (year) and the default way (Alipay); the SDK answers unpaid
        d.click("loginText");
        assertTrue(d.until(() -> d.find("支付宝") != null, 3000));
        assertEquals("年度会员", ((TextView) d.find("productNameText")).getText().toString());
        assertEquals("98.00", ((TextView) d.find("tvPrice")).getText().toString());
        d.click("ivClose");
        BackendServer.Order o = pay(d, "loginText", null, u);
        // With no way picked, the order is ALIPAY for the default year product, at the price the
        // server takes from its product data.
        assertEquals("ALIPAY VIP_YEAR 98.00", o.payWay + " " + o.productCode + " " + o.amount);
        assertTrue(toast(d, "支付失败"));
        assertTrue(d.on(VipActivity.class));

        // another card, WeChat: the order, then the WeChat app's answer: cancelled
        d.click("月度会员");
        o = pay(d, "loginText", "微信支付", u);
        assertEquals("WEI_XIN VIP_MONTH 19.90", o.payWay + " " + o.productCode + " " + o.amount);
        // -2 is WeChat's user-cancel code and gives 支付取消; -1 below is its generic error and gives
        // 支付失败.
        answer(d, -2);
        assertTrue(toast(d, "支付取消"));
        assertTrue(d.on(VipActivity.class));
        // Neither unpaid order changes VIP on the server or in App.
        assertEquals(0, u.ifVip);
        assertEquals(0, App.instance.getIfVip());
    }

    @Test
    public void weChatFailureThenSuccess() {
        BackendServer.User u = signedIn();
        AppDriver d = new AppDriver();
        d.start(new Intent(RuntimeEnvironment.getApplication(), VipActivity.class));
        assertTrue(d.until(() -> d.find("永久会员") != null, 3000));
        pay(d, "loginText", "微信支付", u);
        answer(d, -1);
        assertTrue(toast(d, "支付失败"));
        assertTrue(d.on(VipActivity.class));

        BackendServer.Order o = pay(d, "loginText", "微信支付", u);
        // The VIP screen is kept before the answer so the test can check afterwards that success
        // finishes it.
        Activity vip = d.current();
        answer(d, 0);
        assertTrue(toast(d, "支付成功"));
        assertTrue(d.until(() -> d.on(MainActivity.class), 2000));
        assertTrue(vip.isFinishing() || vip.isDestroyed());
        // Success logs a Tracking line with the order number, WEI_XIN, the amount as a double
        // (98.0 for an order of 98.00) and CNY.
        assertTrue(ShadowLog.getLogsForTag("Tracking").stream()
                .anyMatch(l -> l.msg.equals("payment " + o.orderNo + " WEI_XIN 98.0 CNY")));
        // The server never sets ifVip, so the user stays unpaid there despite the app's success.
        assertEquals(0, u.ifVip);
    }

    @Test
    public void notifyPathsNameTheOrder() {
        // request() builds each Retrofit call's HTTP request without sending it, so only the path
        // is checked: the order number is its last segment.
        assertEquals("/cameradapi/elridor/pay/alipay/notify/P1",
                LittleCall.apiService.alipayNotify("P1", new HashMap<>()).request().url().encodedPath());
        assertEquals("/cameradapi/elridor/pay/wx/payWxNotify/P2",
                LittleCall.apiService.wxpayNotify("P2", new HashMap<>()).request().url().encodedPath());
    }
}
