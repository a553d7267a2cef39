// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: the SDK's event and code reports go to the log.
package com.xm.ark.adcore.core;

import android.util.Log;

public final class AdCoreStats {
    public static final String TAG = "AdCoreStats";

    private AdCoreStats() {
    }

    public static void record(String event, String json) {
        Log.i(TAG, "record " + event + " " + json);
    }

    public static void report(int code, String value) {
        Log.i(TAG, "report " + code + " " + value);
    }
}
