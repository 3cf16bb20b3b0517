/*
 * Runs the AI photo check against AppRunner.SERVER: the camera request, the upload token, the OSS
 * upload, image authorization, and the SSE stream whose text is typed into textLayout. The tests
 * act as the camera app by writing a JPEG into the file behind the request's EXTRA_OUTPUT uri and
 * then answering. Other tests cover the permission dialogs and the VIP gate, failures driven
 * through DetectionViewModel, a result delivered after recreation, a stream read while stopped,
 * and TypeWriterTextView restarting.
 */
package com.elridor.social.ui.detection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import backendstub.BackendServer;
import com.elridor.social.App;
import com.elridor.social.AppDriver;
import com.elridor.social.AppRunner;
import com.elridor.social.R;
import com.elridor.social.helper.Constants;
import com.elridor.social.sse.SseClient;
import com.elridor.social.ui.main.MainActivity;
import com.elridor.social.ui.vip.VipActivity;
import com.elridor.social.utils.PrefersUtil;
import com.elridor.social.utils.SharedUtils;
import com.elridor.social.viewmodel.DetectionViewModel;
import com.elridor.social.widget.TypeWriterTextView;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** J16: photo, upload credentials, OSS upload to the stand-in, authorization, and the streamed analysis on screen. */
@RunWith(AppRunner.class)
public class AIDetectionTest {
    /**
     * A shared counter that gives each test user id and upload key a distinct number.
     */
    private static final AtomicInteger SEQ = new AtomicInteger(816000);

    @Test
    public void photoIsAnalysedOnScreen() throws Exception {
        AppDriver d = new AppDriver();
        AIDetectionActivity a = openFromHome(d, 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        d.click("startLive");
        // A cancelled result with no file written must show the failure toast and leave imgLayout
        // enabled for a retry.
        takePhoto(d, a, null, Activity.RESULT_CANCELED);
        d.settle(100);
        assertEquals("获取图片地址失败，请重试。", ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.imgLayout).isEnabled());
        d.click("imgLayout");
        // A 2400×1800 photo; the expected text reports 1920×1440, the same 4:3 shape at 0.8 scale.
        takePhoto(d, a, jpeg(2400, 1800), Activity.RESULT_OK);
        TextView text = a.findViewById(R.id.textLayout);
        assertTrue(d.until(() -> text.getText().toString().contains("分析完成"), 10000));
        String s = text.getText().toString();
        // The red square drawn by jpeg lies in the upper right. A real line break follows the size
        // sentence and no literal backslash-n remains.
        assertTrue(s, s.contains("照片尺寸 1920×1440 像素。\n") && s.contains("集中在画面右上方") && !s.contains("\\n"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.scrollLayout).getVisibility());
        // Once finished, the result view replaces the content and the photo tile is disabled.
        assertEquals(View.GONE, a.findViewById(R.id.contentLayout).getVisibility());
        assertFalse(a.findViewById(R.id.imgLayout).isEnabled());
        assertNull(a.getSupportFragmentManager().findFragmentByTag("loadingFragment"));
    }

    @Test
    public void permissionAndVipGates() throws Exception {
        AppDriver d = new AppDriver();
        AIDetectionActivity a = openFromHome(d, 0);
        d.click("startLive");
        // The first deny opens a second dialog, the second deny closes it, and a fresh tap brings
        // the dialog back so that allow makes the system request.
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("permissionDialog"));
        d.click("deny");
        assertNotNull(a.getSupportFragmentManager().findFragmentByTag("permissionDialog2"));
        d.click("deny");
        d.click("imgLayout");
        d.click("allow");
        assertEquals(Manifest.permission.CAMERA, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        a.findViewById(R.id.imgLayout).performClick();
        // Once CAMERA is granted, a non-VIP tap opens VipActivity.
        assertEquals(VipActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedCredentialsUnknownObjectAndFailedStream() throws Exception {
        AppDriver d = new AppDriver();
        AIDetectionActivity a = openFromHome(d, 1);
        // A separate view model lets the test call each step with its own arguments.
        DetectionViewModel vm = new DetectionViewModel();
        vm.upLoadToken(a);
        AccessEntity token = value(d, vm.upLoadTokenLive());
        File photo = File.createTempFile("photo", ".jpg", a.getExternalCacheDir());
        Files.write(photo.toPath(), jpeg(320, 240));
        // identification/<user id>/<number>, unique for each call.
        String key = "identification/" + App.instance.getUserId_2() + "/" + SEQ.incrementAndGet();

        // A wrong secret makes the signature check fail; the view model logs the error code under
        // its tag.
        vm.ossUpload(token.getAccessKeyId(), "not-the-secret", token.getSecurityToken(), "ai-detector", key, photo.getPath());
        assertTrue(d.until(() -> ShadowLog.getLogsForTag("DetectionViewModel").stream()
                .anyMatch(l -> l.msg.equals("ErrorCode==SignatureDoesNotMatch")), 5000));
        // The key was never uploaded, so authorization toasts that the image is missing and
        // neither LiveData gets a value.
        vm.authImage(a, key);
        d.until(() -> "图片不存在，请重新上传".equals(ShadowToast.getTextOfLatestToast()), 3000);
        assertEquals("图片不存在，请重新上传", ShadowToast.getTextOfLatestToast());
        assertNull(vm.upLoadImgLive().getValue());
        assertNull(vm.authImageLive().getValue());

        // With the real secret, the same key uploads and can then be authorized.
        vm.ossUpload(token.getAccessKeyId(), token.getAccessKeySecret(), token.getSecurityToken(), "ai-detector", key, photo.getPath());
        assertEquals(key, value(d, vm.upLoadImgLive()).getObjectKey());
        vm.authImage(a, key);
        assertFalse(value(d, vm.authImageLive()).isEmpty());

        // An encryptKey the server never issued ends in the parse-failure toast, and no text is
        // typed.
        a.setSSE(Constants.sse_url + "?encryptKey=not-issued");
        assertTrue(d.until(() -> "解析失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("", ((TextView) a.findViewById(R.id.textLayout)).getText().toString());
    }

    @Test
    public void photoAfterRecreationAndStreamWhileInBackground() throws Exception {
        AppDriver d = new AppDriver();
        AIDetectionActivity a = openFromHome(d, 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        d.click("startLive");
        Bundle registry = new Bundle();
        a.getActivityResultRegistry().onSaveInstanceState(registry);
        // Takes the request code the registry gave the key "activity_rq#0", so the result can be
        // sent to the recreated activity's registry under that code.
        int rc = registry.getIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS").get(
                registry.getStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS").indexOf("activity_rq#0"));
        // Writes the photo but leaves the answer until after recreation.
        cameraWrites(d, a, jpeg(640, 480));
        // the screen is recreated while the camera app is in front
        ActivityController<? extends Activity> c = d.stack.get(d.stack.size() - 1);
        AIDetectionActivity b = (AIDetectionActivity) c.recreate().get();
        // The empty Intent is enough, because the photo sits in the file behind the output uri.
        b.getActivityResultRegistry().dispatchResult(rc, Activity.RESULT_OK, new Intent());
        // Waits until SseClient has opened its event source, so the stream is running before the
        // app goes to the background.
        assertTrue(d.until(() -> ReflectionHelpers.getField(SseClient.getInstance(), "eventSource") != null, 10000));
        // the user leaves the app while the analysis streams in
        c.pause().stop();
        // 1500 ms pass while the activity is stopped; after it resumes, the text must still reach
        // its end.
        d.settle(1500);
        c.start().resume();
        TextView text = b.findViewById(R.id.textLayout);
        assertTrue(d.until(() -> text.getText().toString().contains("分析完成"), 10000));
        assertNull(b.getSupportFragmentManager().findFragmentByTag("loadingFragment"));
    }

    @Test
    public void typewriterRestartsAfterBlinking() {
        TypeWriterTextView view = new TypeWriterTextView(RuntimeEnvironment.getApplication());
        view.animateText("ab"); // typed by 300 ms, then the cursor blinks every 500 ms
        // By 1250 ms "ab" is typed and the cursor is blinking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1250));
        view.animateText("xyz");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(70)); // past the blink at 1300 ms
        // The new text starts from empty, so no old characters or blinking remain.
        assertEquals("", view.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The cursor character "|" is stripped before comparing.
        assertEquals("xyz", view.getText().toString().replace("|", ""));
    }

    /** Home with a signed-in user of the given VIP state, then its AI tile. */
    private static AIDetectionActivity openFromHome(AppDriver d, int ifVip) {
        // a phone has one cache folder for good; here each test has its own, so the file roots FileProvider keeps go
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // The user goes straight into the server's map with phone "13" plus its id.
        BackendServer.User u = new BackendServer.User();
        u.userId = SEQ.incrementAndGet();
        u.phoneNo = "13" + u.userId;
        u.ifVip = ifVip;
        AppRunner.SERVER.users.put(u.userId, u);
        PrefersUtil.setUserId(RuntimeEnvironment.getApplication(), "" + u.userId);
        App.instance.setUserId("" + u.userId);
        d.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Home has stored the user profile, so the VIP state has been loaded and can be checked.
        assertTrue(d.until(() -> SharedUtils.getString(d.current(), PrefersUtil.USER) != null, 3000));
        assertEquals(ifVip, App.instance.getIfVip());
        d.click("mainAI");
        assertTrue(d.until(() -> d.on(AIDetectionActivity.class), 2000));
        return (AIDetectionActivity) d.current();
    }

    /** The camera app's part: writes the image to the file behind the requested uri and answers. */
    private static void takePhoto(AppDriver d, Activity a, byte[] image, int result) throws Exception {
        // Writes the image first, then delivers the result for that same request through the
        // activity's shadow.
        shadowOf(a).receiveResult(cameraWrites(d, a, image), result, new Intent());
    }

    /** The camera app takes the last picture request and writes the image (if any) behind its uri; returns the request. */
    private static Intent cameraWrites(AppDriver d, Activity a, byte[] image) throws Exception {
        // The last started intent must be the image-capture request.
        Intent request = d.started.get(d.started.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        Uri uri = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.elridor.social.fileprovider", uri.getAuthority());
        // Writes into getExternalCacheDir() under the uri's last path segment, so this relies on
        // the provider mapping the uri to that file.
        if (image != null) Files.write(new File(a.getExternalCacheDir(), uri.getLastPathSegment()).toPath(), image);
        return request;
    }

    /** A grey photo with a small red light in its upper right. */
    private static byte[] jpeg(int w, int h) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(120, 120, 120));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.RED);
        // A square of w/20 per side at 5/6 of the width and 1/8 of the height; for 2400×1800 it is
        // 120 px at (2000, 225).
        g.fillRect(w * 5 / 6, h / 8, w / 20, w / 20);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    private static <T> T value(AppDriver d, LiveData<T> live) {
        // Waits up to 5000 ms for the LiveData to hold a value.
        assertTrue(d.until(() -> live.getValue() != null, 5000));
        return live.getValue();
    }
}
