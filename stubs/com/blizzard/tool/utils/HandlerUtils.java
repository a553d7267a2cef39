// Stand-in for the maker's utils library (com.blizzard.tool), not served here: runs tasks on the main looper.
package com.blizzard.tool.utils;

import android.os.Handler;
import android.os.Looper;

public final class HandlerUtils {
    private static Handler handler;

    private HandlerUtils() {}

    private static synchronized Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static void post(Runnable task) {
        handler().post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        handler().postDelayed(task, delayMillis);
    }

    public static void removeCallbacks(Runnable task) {
        handler().removeCallbacks(task);
    }
}
