/*
 * Drives the magnetic detector, the torch-based reflective check, the alarm and the fake incoming
 * call through the app's screens, with DetectionHost standing in for sensor, camera and speaker.
 * Each test signs in a fresh user through home, clicks a home tile by id and asserts on view
 * texts, MediaPlayer state and system service shadows. field sets a field strength and playing
 * reports which sound the newest player holds. Time moves either through AppDriver settle and
 * until or by idling the main looper directly, which drives the sensor ticks and the call
 * countdowns.
 */
package com.elridor.social.ui.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import backendstub.BackendServer;
import com.airbnb.lottie.LottieAnimationView;
import com.elridor.social.App;
import com.elridor.social.AppDriver;
import com.elridor.social.AppRunner;
import com.elridor.social.R;
import com.elridor.social.helper.FlashlightController;
import com.elridor.social.ui.main.MainActivity;
import com.elridor.social.ui.vip.VipActivity;
import com.elridor.social.utils.PrefersUtil;
import com.elridor.social.utils.SharedUtils;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** J12–J15: magnetic detection, the reflective (torch) check, the alarm and the fake incoming call. */
@RunWith(AppRunner.class)
public class DetectionToolsTest {
    /**
     * Application context shared by the helpers and tests below.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The same list DetectionHost fills; each install clears it.
     */
    private final List<MediaPlayer> players = DetectionHost.players;

    @Before
    public void host() {
        // Before each test: no reading and no printed messages.
        DetectionHost.install(null, false);
    }

    /** A fresh signed-in user on the home screen. */
    private AppDriver home(boolean vip) {
        // The phone number is "1366" plus the current microseconds modulo 10,000,000, e.g.
        // 12,345,678 µs gives "13662345678".
        BackendServer.User u = AppRunner.SERVER.userOf("1366" + (System.nanoTime() / 1000 % 10000000));
        u.ifVip = vip ? 1 : 0;
        PrefersUtil.setUserId(app, "" + u.userId);
        App.instance.setUserId("" + u.userId);
        // Setting -1 lets the wait below tell when the app has loaded this user's guide flag,
        // together with the VIP flag, from the backend.
        PrefersUtil.setGuidPay(app, -1);
        AppDriver d = new AppDriver();
        d.start(new Intent(app, MainActivity.class));
        assertTrue(d.until(() -> PrefersUtil.getGuidPay(app) == u.ifGuidePage && App.instance.getIfVip() == u.ifVip, 60000));
        return d;
    }

    private static String text(AppDriver d, String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    /**
     * value is what the screen should show in hundredths of G; z is set to twice it, e.g. 137
     * gives {0, 0, 274} and the tests expect "1.37G". Settling 250 ms lets at least two 100 ms
     * ticks deliver it.
     */
    private void field(AppDriver d, float value) {
        DetectionHost.reading = new float[]{0, 0, value * 2};
        d.settle(250);
    }

    /**
     * Returns the asset the newest player was opened from, prefixed with "paused " when it isn't
     * playing, or null when it is none of the four; names must match the assets exactly, including
     * the ".MP3" case.
     */
    private String playing() {
        MediaPlayer p = players.get(players.size() - 1);
        for (String name : new String[]{"magnetic_sound_a.mp3", "magnetic_sound_b.mp3", "magnetic_sound_c.mp3", "magnetic_sound_d.MP3"})
            if (shadowOf(p).getDataSource().equals(DataSource.toDataSource(name))) return p.isPlaying() ? name : "paused " + name;
        return null;
    }

    @Test
    public void magneticFromHome() {
        // A 60 s duration keeps sounds from finishing during the test, unlike the host's one
        // second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        AppDriver d = home(false);
        d.click("mainSXTCL");
        assertTrue(d.on(MagneticResuActivity.class));
        // Before any event the screen shows "0.01G".
        assertEquals("0.01G", text(d, "magenticUtText"));
        LottieAnimationView lottie = d.current().findViewById(R.id.netLottie);
        // 137 falls in the 101–150 band, so sound b plays.
        field(d, 137);
        assertEquals("1.37G", text(d, "magenticUtText"));
        assertEquals("magnetic_sound_b.mp3", playing());
        assertEquals("请用手机探测设备", text(d, "magenticStatText"));
        // From 200 on, the result view replaces the reading and the animation.
        field(d, 250);
        assertEquals("magnetic_sound_d.MP3", playing());
        assertEquals("发现可疑设备", text(d, "magenticStatText"));
        assertNotNull(d.find("magenticBg"));
        assertNull(d.find("magenticUtText"));
        assertNull(d.find("netLottie"));
        // The free first use is recorded as spent by clearing this flag.
        assertFalse(SharedUtils.getBoolean(app, "isMagnetic", true));
        // a free user gets two seconds, then the membership dialog; readings stop
        assertTrue(d.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 3000));
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // No listeners remain, so the host stops sending readings.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
        assertTrue(d.until(() -> lottie.getComposition() != null, 2000));
        d.click("去开通");
        assertTrue(d.on(VipActivity.class));
    }

    @Test
    public void magneticBandsAndFreeFirstUse() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        AppDriver d = home(true);
        d.click("mainSXTCL");
        // Each row is {strength, expected text or null when the reading view is gone, expected
        // sound or null to skip the check}; the rows walk the band edges: 51–100 a, 101–150 b,
        // 151–199 c, a drop to 49 pauses c, 160 resumes it, 200 ends. 50.9 shows "0.50G", so
        // hundredths are cut, not rounded.
        String[][] bands = {{"50.9", "0.50G", null}, {"51", "0.51G", "magnetic_sound_a.mp3"}, {"100", "1.00G", "magnetic_sound_a.mp3"},
                {"101", "1.01G", "magnetic_sound_b.mp3"}, {"150", "1.50G", "magnetic_sound_b.mp3"}, {"151", "1.51G", "magnetic_sound_c.mp3"},
                {"199", "1.99G", "magnetic_sound_c.mp3"}, {"49", "0.49G", "paused magnetic_sound_c.mp3"}, {"160", "1.60G", "magnetic_sound_c.mp3"},
                {"200", null, "magnetic_sound_d.MP3"}};
        for (String[] b : bands) {
            field(d, Float.parseFloat(b[0]));
            assertEquals(b[0], b[1], b[1] == null ? null : text(d, "magenticUtText"));
            assertEquals(b[0], b[2], b[2] == null ? null : playing());
            // The result background appears only on the row whose text is null, i.e. at 200.
            assertEquals(b[0], b[1] == null, d.find("magenticBg") != null);
        }
        // All bands share one player: the sound changes on the same player rather than a new one.
        assertEquals(1, players.size());
        // a paying user gets no membership dialog
        assertNull(ShadowDialog.getLatestDialog());
        d.click("titleBack");
        assertTrue(d.on(MainActivity.class));
        // the first use is spent: now a free user goes to VIP
        AppDriver free = home(false);
        free.click("mainSXTCL");
        assertTrue(free.on(VipActivity.class));
    }

    @Test
    public void reflectiveTorch() {
        // CAMERA is granted before the screen opens so it can switch the torch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        AppDriver d = home(true);
        d.click("mainSXTFG");
        assertTrue(d.on(ReflectiveActivity.class));
        View button = d.find("startReflective");
        // Three clicks switch on, off, on; the torch of camera "0" (the host's back camera) and
        // the button art follow each click.
        for (boolean on : new boolean[]{true, false, true}) {
            d.click("startReflective");
            assertEquals(on, shadowOf(cameras).getTorchMode("0"));
            assertEquals(on ? R.mipmap.icon200_dk_2 : R.mipmap.icon200_dk, shadowOf(button.getBackground()).getCreatedFromResId());
        }
        d.click("titleBack");
        assertTrue(d.on(MainActivity.class));
        // Leaving the screen leaves the torch off.
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        // a phone whose only camera has no flash
        shadowOf(cameras).removeCamera("0");
        FlashlightController.toggleFlashlight(app, true);
        assertEquals("相机不支持闪光灯", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alarmLoopsAndStops() {
        AppDriver d = home(true);
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Starting at 3 lets the test see the alarm raise the music stream to its maximum.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        d.click("mainJBQ");
        assertTrue(d.on(AlarmPhoneActivity.class));
        d.click("startLive");
        // The alarm's player is the first created since install.
        MediaPlayer p = players.get(0);
        assertTrue(p.isPlaying());
        assertTrue(p.isLooping());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(1.0f, shadowOf(p).getLeftVolume(), 0);
        assertNotNull(d.find("stopLive"));
        // 1.5 s is past the host's one-second duration; the player still plays because it loops.
        d.settle(1500);
        assertTrue(p.isPlaying());
        d.click("stopLive");
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(p).getState());
        assertNotNull(d.find("startLive"));
        // a free user is sent to VIP and hears nothing
        AppDriver free = home(false);
        free.click("mainJBQ");
        free.click("startLive");
        assertTrue(free.on(VipActivity.class));
        // The free user's attempt created no player; the only one is the VIP user's.
        assertEquals(1, players.size());
    }

    @Test
    public void fakeCall() {
        AppDriver d = home(false);
        d.click("mainWZLD");
        assertTrue(d.on(CamouflageActivity.class));
        // The countdown starts at 5 and runs once the call button is clicked.
        assertEquals("5秒后来电", text(d, "startLiveTime"));
        d.find("camouflageCall").performClick();
        // After 2.5 s the text shows 3, so it steps down once a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("3秒后来电", text(d, "startLiveTime"));
        // 5.5 s in all: the call rings and the close button appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotNull(d.find("camouflageClose"));
        assertEquals("来电", text(d, "startLiveTime"));
        // Answering starts a call timer from 00:00; 2.5 s later it shows 00:02 and the call button
        // is gone.
        d.find("camouflageCall").performClick();
        assertEquals("00:00", text(d, "startLiveTime"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("00:02", text(d, "startLiveTime"));
        assertNull(d.find("camouflageCall"));
        d.click("camouflageClose");
        assertTrue(d.on(MainActivity.class));
        // declined before answering
        d.click("mainWZLD");
        d.click("camouflageCall");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        d.click("camouflageClose");
        assertTrue(d.on(MainActivity.class));
    }
}
