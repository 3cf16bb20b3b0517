/*
 * Drives a fresh launch (AppDriver.launch(false)) to PrivacyDialogActivity and checks three
 * things. The second clickable span in privacyText opens WebViewActivity with the privacy policy
 * URL and title. Agreeing through closeLive stores isFirst as false and reaches LoginActivity,
 * while cancelLive ends the app with AppRunner.AppExit. A third test checks that an exception
 * thrown on a plain worker thread ends up in AppRunner.CRASHES.
 */
package com.elridor.social.ui.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import com.elridor.social.AppDriver;
import com.elridor.social.AppRunner;
import com.elridor.social.helper.Constants;
import com.elridor.social.ui.login.LoginActivity;
import com.elridor.social.ui.login.PrivacyDialogActivity;
import com.elridor.social.ui.web.WebViewActivity;
import com.elridor.social.utils.SharedUtils;
import org.junit.Test;
import org.junit.runner.RunWith;

/** J1: a first launch asks for consent; the links open the web page; agree goes on, disagree exits. */
@RunWith(AppRunner.class)
public class FirstLaunchTest {
    @Test
    public void consentLinksAndAgree() {
        AppDriver d = AppDriver.launch(false);
        assertTrue(d.until(() -> d.on(PrivacyDialogActivity.class), 3000));

        TextView privacy = (TextView) d.find("privacyText");
        // Collects the clickable spans over the whole text; exactly two are expected, and index 1
        // is the one asserted to carry the privacy policy extras.
        ClickableSpan[] links = ((Spanned) privacy.getText()).getSpans(0, privacy.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[1].onClick(privacy);
        assertTrue(d.until(() -> d.on(WebViewActivity.class), 2000));
        Intent web = d.current().getIntent();
        assertEquals(Constants.Privacy_Policy, web.getStringExtra("url"));
        assertEquals(Constants.Privacy_Policy_Neme, web.getStringExtra("title"));
        // Finishing the web page and settling for 100 ms returns to the consent screen, so the
        // next click finds closeLive there.
        d.current().finish();
        d.settle(100);

        d.click("closeLive");
        // isFirst is read with a default of true, so this passes only if agreeing actually wrote
        // false.
        assertFalse(SharedUtils.getBoolean(d.current(), "isFirst", true));
        assertTrue(d.until(() -> d.on(LoginActivity.class), 5000));
    }

    @Test
    public void disagreeExits() {
        AppDriver d = AppDriver.launch(false);
        assertTrue(d.until(() -> d.on(PrivacyDialogActivity.class), 3000));
        assertThrows(AppRunner.AppExit.class, () -> d.click("cancelLive"));
    }

    @Test
    public void uncaughtErrorReachesThePlatform() throws InterruptedException {
        RuntimeException error = new IllegalStateException("uncaught");
        // The thread has no handler of its own, so the throw goes to the default
        // uncaught-exception handler; join waits for the thread to end before CRASHES is checked.
        Thread worker = new Thread(() -> { throw error; });
        worker.start();
        worker.join();
        assertTrue(AppRunner.CRASHES.contains(error));
    }
}
