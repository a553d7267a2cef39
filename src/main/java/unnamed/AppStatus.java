/*
 * Reads the status as an int from PushConfig under KEY_STATUS.
 */
package unnamed;

import com.blizzard.tool.utils.PushConfig;

/** The app's review status, as the server last set it: 0 is normal, anything else restricted. */
public final class AppStatus {
    public static final String KEY_STATUS = "app_status";

    public static int getStatus() {
        // An unset status defaults to 0, so a fresh install is not restricted. StartupTest stores
        // 1, and the app then counts as restricted.
        return PushConfig.getInt(KEY_STATUS, 0);
    }

    public static boolean isRestricted() {
        return getStatus() != 0;
    }
}
