// Stand-in for the maker's utils library (com.blizzard.tool), not served here: the environment mode setting.
package com.blizzard.tool.utils;

public final class EnvUtils {
    public static final String KEY_MODE = "env_mode";
    public static final int MODE_PRODUCTION = 0;
    public static final int MODE_TEST = 1;

    private EnvUtils() {}

    public static int getMode() {
        return PushConfig.getInt(KEY_MODE, MODE_PRODUCTION);
    }

    public static boolean isTestMode() {
        return getMode() == MODE_TEST;
    }
}
