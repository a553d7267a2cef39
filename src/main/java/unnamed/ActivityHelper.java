/*
 * Returns the device's Android ID as the key, by way of DeviceUtils.getDeviceId.
 */
package unnamed;

import android.app.Activity;

public final class ActivityHelper {
    /** The key an id is generated from: the device the activity runs on. */
    public static String getKey(Activity activity) {
        return DeviceUtils.getDeviceId(activity);
    }
}
