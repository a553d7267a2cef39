// Stand-in for the push service SDK's initialiser (the push SDK is not served): logs each step it is asked for.
package unnamed;

import android.content.Context;
import android.util.Log;

public final class ServiceInitializer {
    public static final String TAG = "PushService";

    public static void preInit(Context context, String appKey, boolean disabled) {
        Log.i(TAG, "preInit " + context.getPackageName() + " key=" + appKey + " disabled=" + disabled);
    }

    public static void init(Context context, String appKey, boolean disabled) {
        Log.i(TAG, "init " + context.getPackageName() + " key=" + appKey + " disabled=" + disabled);
    }
}
