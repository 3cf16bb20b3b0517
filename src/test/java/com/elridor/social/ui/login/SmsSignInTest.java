/*
 * Tests SMS sign-in and the input rules around it. The full flow runs from consent through
 * LoginActivity and LoginCodeActivity, types the code held in AppRunner.SERVER.lastSmsCode, and
 * ends at GuideActivity with the user id stored. Other tests cover the agreement links, the phone
 * and agreement checks, and that only a complete code signs in. They also cover the resend
 * countdown and the screen that signsInTo reaches for each server-side flag once the guide was
 * seen.
 */
package com.elridor.social.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import backendstub.BackendServer;
import com.elridor.social.AppDriver;
import com.elridor.social.AppRunner;
import com.elridor.social.helper.Constants;
import com.elridor.social.ui.main.MainActivity;
import com.elridor.social.utils.PrefersUtil;
import com.elridor.social.utils.SharedUtils;
import java.time.Duration;
import java.util.function.Consumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J3: SMS sign-in from the login screen, the rules it rests on, and where a signed-in user is sent. */
@RunWith(AppRunner.class)
public class SmsSignInTest {
    private static String text(AppDriver d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    /**
     * Only the latest toast is compared, so an older toast with the same text does not count once
     * a newer one is shown.
     */
    private static boolean toast(AppDriver d, String text) {
        return d.until(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void smsSignIn() {
        AppDriver d = AppDriver.launch(false);
        assertTrue(d.until(() -> d.find("closeLive") != null, 3000));
        d.click("closeLive");
        assertTrue(d.until(() -> d.on(LoginActivity.class), 5000));
        String phone = Accounts.phone();
        d.type("etPhone", phone).click("loginCheck").click("getVerCode");
        assertTrue(d.until(() -> d.on(LoginCodeActivity.class), 10000));
        // The tip masks the phone the same way as the one-key page: first three digits, four
        // stars, then the digits from index 7.
        assertEquals("已向" + phone.substring(0, 3) + "****" + phone.substring(7) + "发送了验证码", text(d, "tipText"));
        String code = AppRunner.SERVER.lastSmsCode;
        // Builds a wrong code that still has four digits: add 1 modulo 10000 and pad, so 9999
        // becomes 0000 and 0123 becomes 0124.
        d.type("etCode", String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        assertTrue(toast(d, "验证码错误"));
        assertTrue(d.on(LoginCodeActivity.class));
        d.type("etCode", code);
        assertTrue(d.until(() -> d.on(GuideActivity.class), 10000));
        assertEquals(String.valueOf(Accounts.user(phone).userId), PrefersUtil.getUserId(d.current()));
    }

    @Test
    public void linksPhoneRuleAgreementAndCodeLength() {
        AppDriver d = new AppDriver();
        d.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        for (String[] link : new String[][]{{"ueserText", Constants.User_Agreement}, {"ueserPrivacyText", Constants.Privacy_Policy}}) {
            d.click(link[0]);
            assertEquals(link[1], d.current().getIntent().getStringExtra("url"));
            d.current().finish();
            d.settle(50);
        }
        d.click("getVerCode");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // 23800000000 has eleven digits but does not start with 1, and 1380000000 has only ten;
        // both get the same toast.
        d.type("etPhone", "23800000000").click("getVerCode");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // Toasts are reset so the next assertion sees one raised by this tap, since its text
        // equals the previous one.
        ShadowToast.reset();
        d.type("etPhone", "1380000000").click("getVerCode");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        d.type("etPhone", Accounts.phone()).click("getVerCode");
        assertEquals("请先阅读并同意下方的《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertTrue(d.on(LoginActivity.class));

        d.click("loginCheck").click("getVerCode");
        assertTrue(d.until(() -> d.on(LoginCodeActivity.class), 10000));
        String sent = AppRunner.SERVER.lastSmsCode;
        // Three digits are not enough: after 500 ms the code screen is still shown.
        d.type("etCode", sent.substring(0, 3)).settle(500);
        assertTrue(d.on(LoginCodeActivity.class));
        TextView etCode = (TextView) d.find("etCode");
        d.type("etCode", sent + "9");
        // a full code signs in at once: read the field it was typed into, not the screen after it
        assertEquals(sent, etCode.getText().toString());
        assertTrue(d.until(() -> d.on(GuideActivity.class), 10000));
    }

    @Test
    public void resendOnlyAfterTheCountdown() {
        AppDriver d = new AppDriver();
        d.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        d.type("etPhone", Accounts.phone()).click("loginCheck").click("getVerCode");
        assertTrue(d.until(() -> d.on(LoginCodeActivity.class), 10000));
        String first = AppRunner.SERVER.lastSmsCode;
        // Right after sending, the label counts down from the fifties, so a tap now must not send;
        // assertSame shows lastSmsCode still holds the same object.
        assertTrue(text(d, "loginText").matches("重新获取 \\(5\\ds\\)"));
        d.click("loginText").settle(1000);
        assertSame(first, AppRunner.SERVER.lastSmsCode);
        // Advancing the main looper's clock by 60 s runs the countdown out, after which the label
        // has no seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", text(d, "loginText"));
        d.click("loginText");
        // != compares references, so any new string stored in lastSmsCode counts as a resend.
        assertTrue(d.until(() -> AppRunner.SERVER.lastSmsCode != first, 10000));
        // the resend counts down again, so a further tap sends nothing
        assertTrue(text(d, "loginText").matches("重新获取 \\(\\d+s\\)"));
        String second = AppRunner.SERVER.lastSmsCode;
        d.click("loginText").settle(1000);
        assertSame(second, AppRunner.SERVER.lastSmsCode);
    }

    /**
     * Creates the user on the server first so its flags are set before sign-in, then checks the
     * screen by type and names the expected class in the failure message.
     */
    private static void signsInTo(Class<?> screen, Consumer<BackendServer.User> flags) {
        String phone = Accounts.phone();
        flags.accept(Accounts.create(phone));
        AppDriver d = Accounts.smsSignIn(phone);
        assertTrue(screen.getSimpleName(), d.until(() -> screen.isInstance(d.current()), 10000));
    }

    @Test
    public void routingOnceTheGuideWasSeen() {
        // With isGuide true, the routing cases are: ifVip 1 goes to MainActivity, ifGuidePage 1 to
        // GuidePayActivity, ifGuidePage 0 to MainActivity.
        SharedUtils.putBoolean(RuntimeEnvironment.getApplication(), "isGuide", true);
        signsInTo(MainActivity.class, u -> u.ifVip = 1);
        signsInTo(GuidePayActivity.class, u -> u.ifGuidePage = 1);
        signsInTo(MainActivity.class, u -> u.ifGuidePage = 0);
    }
}
