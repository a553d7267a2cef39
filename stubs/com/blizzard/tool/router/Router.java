// Stand-in for the maker's router library (com.blizzard.tool): the host app's signing key provider, not rebuilt here,
// read from PushConfig.
package com.blizzard.tool.router;

import com.blizzard.tool.utils.PushConfig;

public final class Router {
    public static final String KEY_PROVIDER_KEY = "provider_key";
    public static final String KEY_PROVIDER_IV = "provider_iv";
    private static final Router INSTANCE = new Router();

    private final Provider provider = new Provider();

    private Router() {}

    public static Router getInstance() {
        return INSTANCE;
    }

    public Provider getProvider() {
        return provider;
    }

    public static final class Provider {
        private Provider() {}

        public String getKey() {
            return PushConfig.getString(KEY_PROVIDER_KEY, "");
        }

        public String getIv() {
            return PushConfig.getString(KEY_PROVIDER_IV, "");
        }
    }
}
