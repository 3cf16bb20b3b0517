package com.elridor.social.helper;

import android.app.Activity;

import java.util.Stack;

/**
 * Keeps the activities in the order they were created, so the newest one can be closed from
 * places that have no reference to it.
 */
public class AppActivityManager {
    private static final AppActivityManager instance = new AppActivityManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppActivityManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Nothing reports a destroy, so destroyed activities are dropped here.
        activityStack.removeIf(Activity::isDestroyed);
        activityStack.add(activity);
    }

    /**
     * Finishes the most recently added activity.
     */
    public void finishActivity() {
        if (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }
}
