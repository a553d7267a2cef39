// Stand-in for the maker's utils library (com.blizzard.tool), not served here: writes to android.util.Log.
package com.blizzard.tool.utils;

import android.util.Log;

public final class LogUtils2 {
    public static final String TAG = "LogUtils2";

    private LogUtils2() {}

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logMessage(String msg) {
        Log.i(TAG, msg);
    }

    public static void logWithTag(String tag, String msg) {
        Log.i(tag, msg);
    }
}
