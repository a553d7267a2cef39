// Stand-in for the push service SDK's configuration (the push SDK is not served): read from the app's settings.
package unnamed;

import com.blizzard.tool.utils.PushConfig;

public final class ServiceConfig {
    public static final String KEY_APP_KEY = "push_app_key";
    public static final String KEY_DISABLED = "push_disabled";

    public static String getAppKey() {
        return PushConfig.getString(KEY_APP_KEY);
    }

    public static boolean isDisabled() {
        return PushConfig.getBoolean(KEY_DISABLED, false);
    }
}
