// Stand-in for the maker's router library (com.blizzard.tool): the host app's main service config, not rebuilt here,
// read from PushConfig.
package com.blizzard.tool.router;

import com.blizzard.tool.utils.PushConfig;

public final class RouteServiceManager {
    public static final String KEY_ECPM_ENABLED = "ecpm_enabled";
    public static final String KEY_ECPM_FIRST_KEY = "ecpm_first_key";
    public static final String KEY_ECPM_SECOND_KEY = "ecpm_second_key";
    private static final RouteServiceManager INSTANCE = new RouteServiceManager();

    private final MainService mainService = new MainService();

    private RouteServiceManager() {}

    public static RouteServiceManager getInstance() {
        return INSTANCE;
    }

    public MainService getMainService() {
        return mainService;
    }

    public static final class MainService {
        private MainService() {}

        public boolean isEcpmEnabled() {
            return PushConfig.getBoolean(KEY_ECPM_ENABLED, false);
        }

        public String getEcpmFirstKey() {
            return PushConfig.getString(KEY_ECPM_FIRST_KEY, "");
        }

        public String getEcpmSecondKey() {
            return PushConfig.getString(KEY_ECPM_SECOND_KEY, "");
        }
    }
}
