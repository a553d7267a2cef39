/*
 * One shared list of activities in push order, plus a static background flag that this class never
 * writes. push appends; remove drops the first matching entry and ignores an activity that was
 * never pushed.
 */
package com.renrilin.stepaward.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The app's live activities, oldest first, and whether the app is in the background. */
public final class ActivityStack {
    public static boolean inBackground;
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void push(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }
}
