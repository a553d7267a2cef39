// Stand-in for utilcodex's ActivityUtils (an AAR): the top activity as followed by Utils.
package com.blankj.utilcode.util;

import android.app.Activity;

public final class ActivityUtils {
    private ActivityUtils() {}

    public static Activity getTopActivity() {
        return Utils.getTopActivity();
    }
}
