/*
 * onBackground stores the elapsed-realtime clock, which keeps counting through deep sleep, and
 * onForeground logs the gap since that mark. Before any onBackground call leftAt is 0, so the
 * logged gap is then the time since boot.
 */
package com.renrilin.stepaward.module.appQuit;

import android.app.Activity;
import android.os.SystemClock;

import com.renrilin.stepaward.business.utils.LogHelper;

/** Notes when the app was left, and on return how long the user was away. */
public final class AppQuitUtils {
    private static final String TAG = "AppQuitUtils";
    private static long leftAt;

    public static void onForeground(Activity activity) {
        LogHelper.log(TAG, "back after " + (SystemClock.elapsedRealtime() - leftAt) + " ms in " + activity.getLocalClassName());
    }

    public static void onBackground(Activity activity) {
        leftAt = SystemClock.elapsedRealtime();
    }
}
