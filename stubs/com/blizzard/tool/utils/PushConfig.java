// Stand-in for the maker's utils library (com.blizzard.tool), not served here: settings kept in SharedPreferences.
// Each getter answers its default when the key holds no value of the kind asked for (none, or another kind).
package com.blizzard.tool.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public final class PushConfig {
    public static final String PREFS_NAME = "push_config";

    private PushConfig() {}

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static <T> T get(String key, Class<T> type, T defValue) {
        Object value = prefs().getAll().get(key);
        return type.isInstance(value) ? type.cast(value) : defValue;
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return get(key, Boolean.class, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return get(key, String.class, defValue);
    }

    public static float getFloat(String key, float defValue) {
        return get(key, Float.class, defValue);
    }

    public static int getInt(String key, int defValue) {
        return get(key, Integer.class, defValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
