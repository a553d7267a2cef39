// Stand-in for the maker's utils library (com.blizzard.tool), not served here: the local-ecpm override setting.
package com.blizzard.tool.utils;

public final class ConfigUtils {
    public static final String KEY_LOCAL_ECPM_ENABLED = "local_ecpm_enabled";

    private ConfigUtils() {}

    public static boolean isEnabled() {
        return PushConfig.getBoolean(KEY_LOCAL_ECPM_ENABLED, false);
    }
}
