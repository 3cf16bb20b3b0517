/*
 * launch starts the launcher activity, and start builds each activity with Robolectric and pushes
 * its controller onto stack. settle and until repeat step with short sleeps. Each step advances
 * the main looper by the real time that has passed and reports new toasts and dialogs. It then
 * drops finished activities, handing their results to the activities that asked for them, and
 * finally starts every intent the app has fired. find, click, type and describe all act on the
 * showing dialog, if any, and then on the top activity.
 */
package com.elridor.social;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.elridor.social.ui.launcher.LauncherActivity;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app as a user would: starts each activity the app starts, finishes the ones it finishes, lets real
 * time pass for the network, clicks and types on the screen that is showing, and describes that screen.
 */
public class AppDriver {
    /**
     * The last element is the screen currently showing; current() reads it, and step removes
     * entries once their activity finishes.
     */
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Records every intent step picks up, in order, including intents aimed outside the app.
     */
    public final List<Intent> started = new ArrayList<>();
    /**
     * Maps an activity started for a result to the caller that receives its result when it
     * finishes.
     */
    private final java.util.Map<Activity, Activity> resultTo = new java.util.HashMap<>();
    public boolean print;
    private String lastToast;
    private Dialog lastDialog;
    /**
     * 0 means no step has run yet, so the first step idles the looper for zero time.
     */
    private long lastStep;

    public static AppDriver launch(boolean print) {
        AppDriver d = new AppDriver();
        d.print = print;
        d.start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), LauncherActivity.class));
        return d;
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T start(Intent intent) {
        try {
            // The intent must name a component, because the activity class is loaded from its
            // class name.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            // setup takes the activity through create, start and resume to visible before its
            // instance is returned.
            c.setup();
            if (print) System.out.println(describe());
            return (T) c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper, real time passing, for ms; starts and ends activities as the app asks. */
    public AppDriver settle(long ms) {
        // The do-while runs at least one step even when ms is 0, and one more step after the
        // deadline passes.
        long end = System.currentTimeMillis() + ms;
        do {
            step();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        } while (System.currentTimeMillis() < end);
        step();
        return this;
    }

    /** Settles until the condition holds, at most ms; returns whether it holds. */
    public boolean until(BooleanSupplier done, long ms) {
        // The condition is checked after every step and the method returns as soon as it holds;
        // after the time runs out, one last step and check decide the result.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            step();
            if (done.getAsBoolean()) return true;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new IllegalStateException(e); }
        }
        step();
        return done.getAsBoolean();
    }

    public boolean on(Class<? extends Activity> cls) {
        return cls.isInstance(current());
    }

    /** Runs what is due on the main looper, the looper's clock keeping pace with real time. */
    private void step() {
        long now = System.currentTimeMillis();
        // The looper clock follows real time but is capped per step: if 120 ms passed it advances
        // 120 ms, while a 3000 ms gap advances it only 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(lastStep == 0 ? 0 : Math.min(now - lastStep, 500)));
        lastStep = now;
        String toast = ShadowToast.getTextOfLatestToast();
        // A toast is printed only when its text differs from the last one seen, so a repeated text
        // is not printed twice in a row.
        if (print && toast != null && !toast.equals(lastToast)) System.out.println("toast: " + toast);
        lastToast = toast;
        Dialog shown = ShadowDialog.getLatestDialog();
        // A dialog is described once, on the first step that finds it showing.
        if (shown != null && shown != lastDialog && shown.isShowing()) {
            lastDialog = shown;
            if (print) System.out.println(describe());
        }
        // The loop walks from the top down, so removing index i never shifts an entry still to be
        // visited.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                stack.remove(i);
                // An activity that is finishing but not yet destroyed is taken through pause, stop
                // and destroy here, the way the system would end it.
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
                Activity to = resultTo.remove(c.get());
                // The caller receives the finished activity's result code and data, but only while
                // the caller is still alive.
                if (to != null && !to.isDestroyed()) shadowOf(to).receiveResult(c.get().getIntent(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                // After the removal, i equal to the stack size means the removed activity was the
                // top one, so the new top screen is printed.
                if (print && i == stack.size() && !stack.isEmpty()) System.out.println(describe());
            }
        }
        Intent next;
        // Drains every activity start the app has requested since the last step.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(next);
            Activity caller = current();
            // The caller's pending for-result record is compared with next by identity, and only
            // an exact match links the two for result delivery.
            org.robolectric.shadows.ShadowActivity.IntentForResult r = caller == null ? null : shadowOf(caller).getNextStartedActivityForResult();
            // An intent without a component targets another app, so no activity is pushed; a
            // camera request is answered by takePhoto when camera.photo is set.
            if (next.getComponent() == null) {
                if (print) System.out.println("intent outside the app: " + next);
                if (CAMERA_PHOTO != null && android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction())) takePhoto(next);
                continue;
            }
            // CLEAR_TASK finishes every live activity; the finished ones leave the stack on the
            // next step, while the new activity is pushed on top right away.
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) if (!c.get().isDestroyed()) c.get().finish();
            }
            Activity a = start(next);
            // Only a non-negative request code marks a start for a result, matching how
            // startActivityForResult treats negative codes.
            if (r != null && r.intent == next && r.requestCode >= 0) resultTo.put(a, caller);
        }
    }

    /** -Dcamera.photo=<image file>: the camera app's part; a picture request gets that file in its output uri, and OK. */
    private static final String CAMERA_PHOTO = System.getProperty("camera.photo");

    private void takePhoto(Intent request) {
        android.net.Uri uri = request.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The picture file is copied into the requested output uri through the top activity's
        // content resolver.
        try (java.io.OutputStream out = current().getContentResolver().openOutputStream(uri)) {
            java.nio.file.Files.copy(java.nio.file.Paths.get(CAMERA_PHOTO), out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        if (print) System.out.println("camera: " + CAMERA_PHOTO + " taken into " + uri);
        // The data intent is empty because the picture has already been written to the uri the
        // request supplied.
        shadowOf(current()).receiveResult(request, Activity.RESULT_OK, new Intent());
    }

    public View find(String idOrText) {
        // The showing dialog is searched first, so its views win over same-named views behind it;
        // the activity's window is searched only if the dialog has no match.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View v = find(dialog.getWindow().getDecorView(), idOrText);
            if (v != null) return v;
        }
        return find(current().getWindow().getDecorView(), idOrText);
    }

    private View find(View v, String idOrText) {
        // A view that is not visible hides its whole subtree; the search is depth-first and
        // returns the first match.
        if (v.getVisibility() != View.VISIBLE) return null;
        // A view matches if idOrText is its id's entry name or equals its entire text exactly.
        if (idOrText.equals(idName(v)) || (v instanceof TextView && idOrText.contentEquals(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), idOrText);
                if (f != null) return f;
            }
        }
        return null;
    }

    public AppDriver click(String idOrText) {
        View v = find(idOrText);
        if (v == null) throw new AssertionError("no view " + idOrText + " on " + describe());
        while (!v.hasOnClickListeners() && !(v instanceof android.widget.Checkable) && v.getParent() instanceof View) v = (View) v.getParent();
        // The found view, often a label, is swapped for its nearest ancestor that has a click
        // listener or is checkable before the click. The 100 ms settle then lets the click's
        // effects run.
        v.performClick();
        return settle(100);
    }

    /**
     * The id must lead to an EditText; setText fires its text watchers, and the 50 ms settle runs
     * whatever they post.
     */
    public AppDriver type(String id, String text) {
        ((EditText) find(id)).setText(text);
        return settle(50);
    }

    public String describe() {
        // Lists the top activity's views first, then the showing dialog's views under their own
        // heading.
        StringBuilder sb = new StringBuilder("== screen: " + (current() == null ? "none" : current().getClass().getName()) + "\n");
        if (current() != null) describe(current().getWindow().getDecorView(), sb);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            sb.append("== dialog\n");
            describe(dialog.getWindow().getDecorView(), sb);
        }
        return sb.toString();
    }

    private static void describe(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        // Only views with an app id or non-empty text get a line, but the children of every
        // visible view are still visited.
        if (id != null || (text != null && text.length() > 0)) {
            sb.append("  ").append(v.getClass().getSimpleName());
            if (id != null) sb.append(" #").append(id);
            // Newlines are escaped so that each view stays on a single output line.
            if (text != null && text.length() > 0) sb.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
            if (SCREENS != null && id != null) picture(v, id, sb);
            sb.append('\n');
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(((ViewGroup) v).getChildAt(i), sb);
    }

    /** -Dscreens=<dir>: each picture a described view shows is saved there as a PNG, which a terminal can't show. */
    private static final String SCREENS = System.getProperty("screens");
    private static int pictures;

    /**
     * The ImageView's drawable is tried first and the background second, and only a BitmapDrawable
     * is saved. A counter shared across the whole run numbers the files, as in 3-avatar.png.
     */
    private static void picture(View v, String id, StringBuilder sb) {
        android.graphics.drawable.Drawable d = v instanceof android.widget.ImageView ? ((android.widget.ImageView) v).getDrawable() : null;
        if (!(d instanceof android.graphics.drawable.BitmapDrawable)) d = v.getBackground();
        if (!(d instanceof android.graphics.drawable.BitmapDrawable)) return;
        android.graphics.Bitmap b = ((android.graphics.drawable.BitmapDrawable) d).getBitmap();
        java.io.File f = new java.io.File(SCREENS, ++pictures + "-" + id + ".png");
        f.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            sb.append(" [picture ").append(b.getWidth()).append('x').append(b.getHeight()).append(": ").append(f).append(']');
        } catch (java.io.IOException e) {
            sb.append(" [picture not saved: ").append(e.getMessage()).append(']');
        }
    }

    static String idName(View v) {
        // Only app resource ids, whose top byte is 0x7f, are named: 0x7f0a0123 >>> 24 gives 0x7f,
        // while framework ids give other values and yield null.
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) != 0x7f) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
