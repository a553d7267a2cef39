/*
 * Sends every message to Android's debug log under the caller's tag.
 */
package com.renrilin.stepaward.business.utils;

import android.util.Log;

public final class LogHelper {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
