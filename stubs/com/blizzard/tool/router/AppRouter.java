// Stand-in for the maker's router library (com.blizzard.tool): the host app's sign-in and product data, not rebuilt here,
// read from what the host app stored in PushConfig; ad events go to the log.
package com.blizzard.tool.router;

import android.util.Log;

import com.blizzard.tool.utils.PushConfig;

import unnamed.AdTracker;

public final class AppRouter {
    public static final String TAG = "AppRouter";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_TOKEN = "user_token";
    public static final String KEY_RED_PACKET_ENABLED = "red_packet_enabled";
    public static final String KEY_PRD_ID = "prd_id";
    private static final AppRouter INSTANCE = new AppRouter();

    private final UserInfo userInfo = new UserInfo();
    private final Product product = new Product();

    private AppRouter() {}

    public static AppRouter getInstance() {
        return INSTANCE;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public Product getProduct() {
        return product;
    }

    public static final class UserInfo {
        private final AdTracker adRouter = new LogAdTracker();

        private UserInfo() {}

        public String getUserId() {
            return PushConfig.getString(KEY_USER_ID, "");
        }

        public String getToken() {
            return PushConfig.getString(KEY_TOKEN, "");
        }

        public boolean isRedPacketEnabled() {
            return PushConfig.getBoolean(KEY_RED_PACKET_ENABLED, false);
        }

        public AdTracker getAdRouter() {
            return adRouter;
        }
    }

    public static final class Product {
        private Product() {}

        public String getPrdId() {
            return PushConfig.getString(KEY_PRD_ID, "");
        }
    }

    private static final class LogAdTracker implements AdTracker {
        @Override
        public void trackLoaded(String sceneId, double ecpm) {
            Log.i(TAG, "trackLoaded " + sceneId + " " + ecpm);
        }

        @Override
        public void trackClose(String sceneId) {
            Log.i(TAG, "trackClose " + sceneId);
        }

        @Override
        public void trackClick(String sceneId) {
            Log.i(TAG, "trackClick " + sceneId);
        }

        @Override
        public void trackVideoFinish(String sceneId) {
            Log.i(TAG, "trackVideoFinish " + sceneId);
        }
    }
}
