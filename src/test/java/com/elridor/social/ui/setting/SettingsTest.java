/*
 * Walks the settings screen as a signed-in user and as a signed-out one, checking each entry's
 * result against App, saved preferences and BackendServer's user map. settings() opens the screen
 * from home for a new non-VIP user and checks the masked phone and the name. assertSignedOut
 * checks that logging out and deleting the account both end on the login screen with every stored
 * sign-in value emptied. Logging out keeps the server's user, while deleting the account removes
 * it.
 */
package com.elridor.social.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import com.elridor.social.App;
import com.elridor.social.AppDriver;
import com.elridor.social.AppRunner;
import com.elridor.social.helper.Constants;
import com.elridor.social.ui.login.LoginActivity;
import com.elridor.social.ui.main.HomeTest;
import com.elridor.social.ui.web.WebViewActivity;
import com.elridor.social.utils.PrefersUtil;
import com.elridor.social.viewmodel.SettingViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** J8: settings from home: profile, contact (copy the e-mail), web pages, about, log out; delete account. */
@RunWith(AppRunner.class)
public class SettingsTest {
    private static String text(AppDriver d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    private static AppDriver settings() {
        AppDriver d = HomeTest.home(false);
        d.click("mainSetting");
        assertTrue(d.on(SettingActivity.class));
        // App keeps the id as a string; parsed, it is the key of the server's users map.
        String phone = AppRunner.SERVER.users.get(Integer.parseInt(App.instance.getUserId_2())).phoneNo;
        // The phone appears only after the screen has fetched the user's info, so the checks wait
        // for a non-empty text first.
        assertTrue(d.until(() -> text(d, "userPhone").length() > 0, 3000));
        // For an 11-digit phone such as 13912345678 the screen shows 139****5678, and the name
        // 用户5678, the last four digits, matches how userOf named the user.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(d, "userPhone"));
        assertEquals("用户" + phone.substring(7), text(d, "userId"));
        return d;
    }

    private static void assertSignedOut(AppDriver d, String toast) {
        assertTrue(d.until(() -> d.on(LoginActivity.class), 3000));
        // A stack of one after settling means every screen opened before the login screen has been
        // finished.
        assertEquals(1, d.settle(100).stack.size());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // Sign-out leaves the empty string, not null, for App's id and for the saved id and token.
        assertEquals("", App.instance.getUserId_2());
        assertEquals("", PrefersUtil.getUserId(d.current()));
        assertEquals("", PrefersUtil.getToken(d.current()));
    }

    @Test
    public void itemsAndLogOut() {
        AppDriver d = settings();
        d.click("联系我们");
        assertTrue(d.on(ConnectActivity.class));
        d.click("emailText");
        ClipboardManager clip = (ClipboardManager) d.current().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item must equal the e-mail text exactly as shown.
        assertEquals(text(d, "emailText"), clip.getPrimaryClip().getItemAt(0).getText().toString());
        d.click("titleBack").click("关于我们");
        assertTrue(d.on(AboutActivity.class));
        assertEquals("V1.3.1", text(d, "aboutLv"));
        d.click("titleBack").click("用户协议");
        assertTrue(d.on(WebViewActivity.class));
        assertEquals(Constants.User_Agreement, d.current().getIntent().getStringExtra("url"));
        // The web screen is finished by hand and settled, which returns to settings for the next
        // item.
        d.current().finish();
        d.settle(100).click("隐私政策");
        assertEquals(Constants.Privacy_Policy, d.current().getIntent().getStringExtra("url"));
        d.current().finish();
        // The id is read now because sign-out empties it.
        String id = App.instance.getUserId_2();

        d.settle(100).click("退出登录");
        assertEquals("是否退出登录", text(d, "dialogmessage"));
        d.click("allow");
        assertSignedOut(d, "已退出当前账号");
        // Logging out acts on the phone only; the server still holds the user.
        assertTrue(AppRunner.SERVER.users.containsKey(Integer.parseInt(id)));
    }

    @Test
    public void deleteAccount() {
        AppDriver d = settings();
        String id = App.instance.getUserId_2();
        String phone = AppRunner.SERVER.users.get(Integer.parseInt(id)).phoneNo;
        d.click("注销账号");
        assertEquals("注销账号将删除所有数据，请谨慎操作！", text(d, "dialogmessage"));
        // Deny closes the dialog and leaves the user on settings with nothing deleted; the same
        // dialog is confirmed next.
        d.click("deny");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(d.on(SettingActivity.class));
        d.click("注销账号").click("allow");
        assertSignedOut(d, "注销成功");
        assertFalse(AppRunner.SERVER.users.containsKey(Integer.parseInt(id)));
        // A new user is made for the same phone, and its id differs because nextUserId only counts
        // up.
        assertNotEquals(Integer.parseInt(id), AppRunner.SERVER.userOf(phone).userId);
    }

    @Test
    public void signedOutSettings() {
        AppDriver d = new AppDriver();
        d.start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        d.settle(200);
        for (String item : new String[]{"注销账号", "退出登录"}) {
            // Resetting first makes sure the toast read belongs to this click.
            ShadowToast.reset();
            d.click(item);
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            // Either no dialog was ever made or the latest one is not showing: while signed out,
            // neither item asks for confirmation.
            assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void safetyGuideAsksForItsPage() {
        new SettingViewModel().safetyGuide(RuntimeEnvironment.getApplication(), 2);
        // The check reads the app's http log, not an answer: BackendServer's api switch has no
        // safetyGuide path.
        assertTrue(new AppDriver().until(() -> ShadowLog.getLogsForTag("http").stream().anyMatch(l ->
                l.msg.contains("safetyGuide/list?") && l.msg.contains("pageIndex=2") && l.msg.contains("pageSize=10")), 3000));
    }
}
