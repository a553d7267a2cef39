// Stand-in for the Sensors analytics SDK (a service not served here): each tracked new intent goes to the log.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.content.Intent;
import android.util.Log;

public final class PushAutoTrackHelper {
    public static final String TAG = "PushAutoTrackHelper";

    private PushAutoTrackHelper() {}

    public static void onNewIntent(Object activity, Intent intent) {
        Log.i(TAG, "onNewIntent " + activity + " " + intent);
    }
}
