/*
 * Reads the app's own manifest meta-data on every call. A missing meta-data block, a missing key,
 * or a package name the manager cannot find all give null rather than an exception.
 */
package com.renrilin.stepaward.business.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** Reads a value the app was packaged with (manifest meta-data); null when there is none. */
public final class ConfigReader {
    public static String read(String key, Context app) {
        try {
            Bundle metaData = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
