package com.elridor.social.ui.login;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import backendstub.BackendServer;
import com.elridor.social.AppDriver;
import com.elridor.social.AppRunner;
import org.robolectric.RuntimeEnvironment;

/** Fresh phone numbers, users made on the backend stand-in, and an SMS sign-in as a user does it. */
public class Accounts {
    private static long last;

    public static synchronized String phone() {
        last = Math.max(last + 1, System.currentTimeMillis() % 100_000_000L);
        return String.format("139%08d", last);
    }

    public static BackendServer.User user(String phone) {
        for (BackendServer.User u : AppRunner.SERVER.users.values()) if (phone.equals(u.phoneNo)) return u;
        return null;
    }

    /** A user the backend already knows (signed in once, elsewhere). */
    public static BackendServer.User create(String phone) {
        return AppRunner.SERVER.userOf(phone);
    }

    /** From the login screen: phone, agreement, get code, then the code the SMS stand-in sent. */
    public static AppDriver smsSignIn(String phone) {
        AppDriver d = new AppDriver();
        d.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        d.type("etPhone", phone).click("loginCheck").click("getVerCode");
        assertTrue(d.until(() -> d.on(LoginCodeActivity.class), 10000));
        d.type("etCode", AppRunner.SERVER.lastSmsCode);
        return d;
    }
}
