// Stand-in for the maker's launch library (com.noah.tool.launch), not served here: starts the ad SDK stand-in, then the app's own init.
package com.noah.tool.launch;

import android.app.Application;
import android.util.Log;

import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.core.SdkRuntime;

public class BaseAppLauncher {
    public static final String TAG = "BaseAppLauncher";

    public void onCreate(Application application) {
        SceneAdParams params = createSceneAdParams(application);
        SdkRuntime.init(application, params);
        onInit(application, false);
        initServices(application);
    }

    public SceneAdParams createSceneAdParams(Application application) {
        return SceneAdParams.builder().o0OoOoo0();
    }

    public void onInit(Application application, boolean skipAfterInit) {
        Log.i(TAG, "onInit skipAfterInit=" + skipAfterInit);
    }

    public void initServices(Application application) {
        Log.i(TAG, "initServices");
    }
}
