// Stand-in for the push service SDK's client (the push SDK is not served): logs registrations and push intents.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class ServiceClient {
    public static void register(Context context) {
        Log.i(ServiceInitializer.TAG, "register " + context.getPackageName());
    }

    public static void processIntent(Intent intent) {
        Log.i(ServiceInitializer.TAG, "processIntent " + intent);
    }

    public static void handleIntent(Intent intent) {
        Log.i(ServiceInitializer.TAG, "handleIntent " + intent);
    }
}
