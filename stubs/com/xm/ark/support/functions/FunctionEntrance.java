// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: the SDK's own pages are not rebuilt; each launch goes to the log.
package com.xm.ark.support.functions;

import android.content.Context;
import android.util.Log;

public final class FunctionEntrance {
    public static final String TAG = "FunctionEntrance";

    private FunctionEntrance() {
    }

    public static void launchPolicyPage(Context context) {
        Log.i(TAG, "launchPolicyPage");
    }

    public static void launchAgreementPage(Context context) {
        Log.i(TAG, "launchAgreementPage");
    }

    public static void launchSettingActivity(Context context, Object extra) {
        Log.i(TAG, "launchSettingActivity " + extra);
    }

    public static void launchUserFeedBackActivity(Context context) {
        Log.i(TAG, "launchUserFeedBackActivity");
    }
}
