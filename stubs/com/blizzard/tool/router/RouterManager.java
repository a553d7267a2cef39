// Stand-in for the maker's router library (com.blizzard.tool): the host app's routed service is not rebuilt here;
// the service handed out logs its initialisation.
package com.blizzard.tool.router;

import android.app.Application;
import android.util.Log;

import unnamed.RoutedService;

public final class RouterManager {
    public static final String TAG = "RouterManager";
    private static final RouterManager INSTANCE = new RouterManager();

    private final RoutedService service = new LogRoutedService();

    private RouterManager() {}

    public static RouterManager getInstance() {
        return INSTANCE;
    }

    public RoutedService getService() {
        return service;
    }

    private static final class LogRoutedService implements RoutedService {
        @Override
        public void init(Application application, boolean isDebug) {
            Log.i(TAG, "init " + application.getPackageName() + " debug=" + isDebug);
        }
    }
}
