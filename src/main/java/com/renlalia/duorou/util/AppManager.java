/*
 * Holds one lazily created, process-wide instance whose stack receives activities in the order
 * addActivity is called; an activity added twice is pushed twice.
 */
package com.renlalia.duorou.util;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the open activities.
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }
}
