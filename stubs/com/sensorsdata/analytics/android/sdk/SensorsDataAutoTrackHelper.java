// Stand-in for the Sensors analytics SDK (a service not served here): each tracked click goes to the log.
package com.sensorsdata.analytics.android.sdk;

import android.util.Log;
import android.view.View;

public final class SensorsDataAutoTrackHelper {
    public static final String TAG = "SensorsDataAutoTrack";

    private SensorsDataAutoTrackHelper() {}

    /**
     * The Sensors SDK's helper sends an $AppClick event for the view; this one only logs it.
     */
    public static void trackViewOnClick(View view) {
        Log.i(TAG, "click " + view);
    }
}
