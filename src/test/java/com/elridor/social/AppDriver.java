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
    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public final List<Intent> started = new ArrayList<>();
    public boolean print;
    private String lastToast;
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
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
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
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(lastStep == 0 ? 0 : Math.min(now - lastStep, 500)));
        lastStep = now;
        String toast = ShadowToast.getTextOfLatestToast();
        if (print && toast != null && !toast.equals(lastToast)) System.out.println("toast: " + toast);
        lastToast = toast;
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() || c.get().isDestroyed()) {
                stack.remove(i);
                if (!c.get().isDestroyed()) c.pause().stop().destroy();
                if (print && i == stack.size() && !stack.isEmpty()) System.out.println(describe());
            }
        }
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(next);
            if (next.getComponent() == null) {
                if (print) System.out.println("intent outside the app: " + next);
                continue;
            }
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) if (!c.get().isDestroyed()) c.get().finish();
            }
            start(next);
        }
    }

    public View find(String idOrText) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View v = find(dialog.getWindow().getDecorView(), idOrText);
            if (v != null) return v;
        }
        return find(current().getWindow().getDecorView(), idOrText);
    }

    private View find(View v, String idOrText) {
        if (v.getVisibility() != View.VISIBLE) return null;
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
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        return settle(100);
    }

    public AppDriver type(String id, String text) {
        ((EditText) find(id)).setText(text);
        return settle(50);
    }

    public String describe() {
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
        if (id != null || (text != null && text.length() > 0)) {
            sb.append("  ").append(v.getClass().getSimpleName());
            if (id != null) sb.append(" #").append(id);
            if (text != null && text.length() > 0) sb.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
            sb.append('\n');
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) describe(((ViewGroup) v).getChildAt(i), sb);
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) != 0x7f) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
