// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: holds the parameters the app starts the SDK with.
package com.xm.ark.adcore.core;

import android.app.Application;
import android.util.Log;

public final class SdkRuntime {
    public static final String TAG = "SdkRuntime";
    private static SceneAdParams params;

    private SdkRuntime() {
    }

    public static void init(Application app, SceneAdParams sceneAdParams) {
        params = sceneAdParams;
        Log.i(TAG, "init " + app.getPackageName());
    }

    public static SceneAdParams getParams() {
        return params;
    }

    public static boolean isMTrackAvailable() {
        return params != null;
    }
}
