// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: the SDK's statistics; events go to the log.
package com.xm.ark.statistics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class StatisticsManager {
    public static final String TAG = "StatisticsManager";
    private static final StatisticsManager INSTANCE = new StatisticsManager();

    private StatisticsManager() {
    }

    public static StatisticsManager getInstance(Context context) {
        return INSTANCE;
    }

    public void trackEvent(String event, Map<String, Object> properties) {
        Log.i(TAG, "event " + event + " " + properties);
    }

    public void trackAction(String page, String action, String extra) {
        Log.i(TAG, "action " + page + " " + action + " " + extra);
    }
}
