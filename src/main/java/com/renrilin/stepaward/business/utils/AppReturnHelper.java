/*
 * Three static flags describe how the user left. handleReturn only logs them with the returning
 * activity's name, and handleLeave resets all three to false, so nothing here ever sets them true.
 */
package com.renrilin.stepaward.business.utils;

import android.app.Activity;

/** Remembers how the user left the app and came back. */
public final class AppReturnHelper {
    public static String TAG = "AppReturnHelper";
    public static boolean fromMainActivity;
    public static boolean returned;
    public static boolean fromSignActivity;

    public static void handleReturn(Activity activity) {
        LogHelper.log(TAG, "returned to " + activity.getLocalClassName()
                + " main=" + fromMainActivity + " sign=" + fromSignActivity);
    }

    public static void handleLeave() {
        returned = false;
        fromMainActivity = false;
        fromSignActivity = false;
    }
}
