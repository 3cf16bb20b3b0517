package com.elridor.social.ui.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;
import backendstub.BackendServer;
import com.elridor.social.App;
import com.elridor.social.AppDriver;
import com.elridor.social.AppRunner;
import com.elridor.social.R;
import com.elridor.social.ui.main.MainActivity;
import com.elridor.social.ui.vip.VipActivity;
import com.elridor.social.utils.PrefersUtil;
import com.elridor.social.utils.SharedUtils;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.function.IntPredicate;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** J17: camera frames (the camera stand-in serves a picture made here) go through OpenCVHelper; red dots come out circled. */
@RunWith(AppRunner.class)
public class RedDotCheckTest {
    /**
     * RGB colours: RED_HIGH_HUE (255, 0, 85) has hue about 340°, in red's upper hue range; ORANGE
     * (255, 165, 0) has hue about 39°.
     */
    static final int RED = 0xff0000, RED_HIGH_HUE = 0xff0055, ORANGE = 0xffa500;

    /** A fresh signed-in user (VIP or not) holding the given permissions, on the home screen. */
    public static AppDriver home(boolean vip, String... granted) {
        // The id is the first free one from 70000 upward.
        BackendServer.User u = new BackendServer.User();
        u.userId = 70000;
        while (AppRunner.SERVER.users.containsKey(u.userId)) u.userId++;
        // e.g. id 70000 gives "13770000".
        u.phoneNo = "137" + u.userId;
        u.ifVip = vip ? 1 : 0;
        AppRunner.SERVER.users.put(u.userId, u);
        Context app = RuntimeEnvironment.getApplication();
        PrefersUtil.setUserId(app, "" + u.userId);
        App.instance.setUserId("" + u.userId);
        // Granted before the home screen starts, so screens opened later already hold them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        AppDriver d = new AppDriver();
        d.start(new Intent(app, MainActivity.class));
        // Waits until the app has stored the user and its VIP flag matches.
        assertTrue(d.until(() -> SharedUtils.getString(app, PrefersUtil.USER) != null && App.instance.getIfVip() == u.ifVip, 20000));
        return d;
    }

    /** Sets the camera's picture: 320x240 grey with the given dots {centre x, centre y, diameter, rgb}. */
    public static void camera(int[]... dots) throws IOException {
        BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(200, 200, 200));
        g.fillRect(0, 0, 320, 240);
        for (int[] dot : dots) {
            g.setColor(new Color(dot[3]));
            // fillOval takes the top-left corner, so {60, 60, 20} fills x and y 50 to 70.
            g.fillOval(dot[0] - dot[2] / 2, dot[1] - dot[2] / 2, dot[2], dot[2]);
        }
        File f = File.createTempFile("camera", ".png");
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        // Must be set before the camera screen opens; later calls replace the picture.
        System.setProperty("camera.image", f.getPath());
    }

    static Bitmap frame(Activity a) {
        // The processed frame is the background of gl_surface_view; null until a bitmap has been
        // set.
        Drawable bg = a.findViewById(R.id.gl_surface_view).getBackground();
        return bg instanceof BitmapDrawable ? ((BitmapDrawable) bg).getBitmap() : null;
    }

    /** Pixels of the circles' green within 30 px of (x, y); a negative x counts the whole picture. */
    static int green(Bitmap b, int x, int y) {
        // Bright green only (G > 200, R and B < 80), so the grey background and the red dots don't
        // count.
        return count(b, x, y, p -> (p >> 8 & 0xff) > 200 && (p >> 16 & 0xff) < 80 && (p & 0xff) < 80);
    }

    /**
     * Counts pixels matching colour in a 61x61 square (±30 px) around (x, y), or everywhere when x
     * < 0, in which case y is ignored.
     */
    static int count(Bitmap b, int x, int y, IntPredicate colour) {
        int n = 0;
        for (int r = 0; r < b.getHeight(); r++)
            for (int c = 0; c < b.getWidth(); c++)
                if ((x < 0 || Math.abs(c - x) <= 30 && Math.abs(r - y) <= 30) && colour.test(b.getPixel(c, r))) n++;
        return n;
    }

    @Test
    public void redDotCheckCircleCaptureAndTile() throws Exception {
        camera(new int[]{60, 60, 20, RED}, new int[]{230, 160, 20, RED});
        AppDriver d = home(true, Manifest.permission.CAMERA);
        d.click("mainReduce");
        assertTrue(d.describe(), d.on(RedDetectionActivity.class));
        d.click("redZM");
        assertTrue(d.describe(), d.on(CameraPreviewActivity.class));
        assertEquals(3, d.current().getIntent().getIntExtra("type", 0));
        Activity camera = d.current();
        assertTrue(d.until(() -> frame(camera) != null, 3000));
        Bitmap shown = frame(camera);
        // The squares around (60, 60) and (230, 160) don't overlap, so their sum equalling the
        // total means nothing else was circled.
        int first = green(shown, 60, 60), second = green(shown, 230, 160);
        assertTrue(first > 20 && second > 20);
        assertEquals(first + second, green(shown, -1, 0));

        // Zooming in crops the frame, so its width falls below 320.
        d.click("addProgress");
        assertTrue(d.until(() -> frame(camera).getWidth() < 320, 2000));
        int w = frame(camera).getWidth(), h = frame(camera).getHeight();
        // Capturing opens the inspect preview with the saved file's path.
        d.click("startLive");
        assertTrue(d.describe(), d.on(RedInspectPrviewActivity.class));
        File shot = new File(d.current().getIntent().getStringExtra("imagePath"));
        assertTrue(shot.length() > 0);
        ImageView preview = (ImageView) d.find("imageView");
        assertTrue(d.until(() -> preview.getDrawable() != null, 3000));
        Bitmap turned = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        // The preview is turned a quarter turn: its width equals the frame's height and vice
        // versa.
        assertEquals(h, turned.getWidth());
        assertEquals(w, turned.getHeight());
        assertTrue(green(turned, -1, 0) > 40);

        d.click("imageView");
        assertTrue(d.describe(), d.on(RedPrviewActivity.class));
        Bitmap viewed = ((BitmapDrawable) ((ImageView) d.find("phptoView")).getDrawable()).getBitmap();
        assertEquals(h, viewed.getWidth());
        // More than 300 strongly red pixels must remain in the viewed picture.
        assertTrue(count(viewed, -1, 0, p -> (p >> 16 & 0xff) > 200 && (p >> 8 & 0xff) < 60 && (p & 0xff) < 60) > 300);
        d.click("titleBack");
        assertTrue(d.describe(), d.on(RedDetectionActivity.class));
        // Each tile has its own status view: only the tile that was used reads as checked.
        TextView tile = d.current().findViewById(R.id.redZM).findViewById(R.id.redDetectionGo);
        assertEquals("已排查", tile.getText().toString());
        TextView other = d.current().findViewById(R.id.redTv).findViewById(R.id.redDetectionGo);
        assertEquals("未排查", other.getText().toString());
    }

    @Test
    public void bothRedHueRangesCountSmallAndOtherColoursDoNot() throws Exception {
        // Four dots: red at low and high hue, a red dot only 6 px wide, and orange; only the first
        // two should be circled.
        camera(new int[]{60, 60, 20, RED}, new int[]{160, 60, 20, RED_HIGH_HUE},
                new int[]{260, 60, 6, RED}, new int[]{160, 180, 20, ORANGE});
        AppDriver d = new AppDriver();
        // Opens the preview with type 1 directly, without signing in.
        Activity a = d.start(new Intent(RuntimeEnvironment.getApplication(), CameraPreviewActivity.class).putExtra("type", 1));
        assertTrue(d.until(() -> frame(a) != null, 3000));
        Bitmap shown = frame(a);
        // The squares around (60, 60) and (160, 60) are 100 px apart, so they don't overlap.
        int low = green(shown, 60, 60), high = green(shown, 160, 60);
        assertTrue(low > 20 && high > 20);
        assertEquals(0, green(shown, 260, 60));
        assertEquals(0, green(shown, 160, 180));
        assertEquals(low + high, green(shown, -1, 0));
    }

    @Test
    public void tilesNeedVipThenCamera() {
        AppDriver d = home(false);
        d.click("mainReduce");
        d.click("redTv");
        assertTrue(d.describe(), d.on(VipActivity.class));

        d = home(true);
        d.click("mainReduce");
        d.click("redTv");
        assertTrue(d.describe(), d.on(RedDetectionActivity.class));
        // A VIP user without the camera permission sees the app's own permission dialog first;
        // after a denial its button becomes "去设置".
        assertEquals("允许“探测大师”想访问你的相机？", ((TextView) d.find("dialogtitle")).getText().toString());
        d.click("deny");
        assertEquals("去设置", ((TextView) d.find("allow")).getText().toString());
    }
}
