// Stand-in for ARouter's api (an AAR): a path with its extras; the route tables come from ARouter's Gradle plugin, absent here, so nothing navigates.
package com.alibaba.android.arouter.facade;

import android.os.Bundle;
import android.util.Log;

public final class Postcard {
    public static final String TAG = "Postcard";
    private final String path;
    private final Bundle extras = new Bundle();

    public Postcard(String path) {
        this.path = path;
    }

    public Postcard withString(String key, String value) {
        extras.putString(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        extras.putBoolean(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        extras.putInt(key, value);
        return this;
    }

    /**
     * Logs the path and extras and returns null, where ARouter would return the navigation result.
     */
    public Object navigation() {
        Log.w(TAG, "no route for path " + path + " " + extras);
        return null;
    }
}
