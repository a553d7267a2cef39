// Stand-in for the maker's utils library (com.blizzard.tool), not served here: whether the app is debuggable.
package com.blizzard.tool.utils;

import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.Utils;

public final class DebugModeUtils {
    private DebugModeUtils() {}

    public static boolean isDebugMode() {
        return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
