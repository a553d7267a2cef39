// Stand-in for the maker's fix module (com.application.functions), not rebuilt here: logs the URL it is given.
package com.application.functions.utils;

import android.util.Log;

public final class FixUtils {
    public static final String TAG = "FixUtils";

    private FixUtils() {}

    public static void sk(String url) {
        Log.i(TAG, "sk " + url);
    }
}
