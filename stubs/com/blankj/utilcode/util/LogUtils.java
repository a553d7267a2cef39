// Stand-in for utilcodex's LogUtils (an AAR): joins the contents and writes them to android.util.Log.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {
    public static final String TAG = "LogUtils";

    private LogUtils() {}

    public static void e(Object... contents) {
        // Unlike utilcodex, no border or caller line is added, only joined text.
        Log.e(TAG, join(contents));
    }

    public static void d(Object... contents) {
        Log.d(TAG, join(contents));
    }

    private static String join(Object[] contents) {
        if (contents == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (Object content : contents) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(content);
        }
        return sb.toString();
    }
}
