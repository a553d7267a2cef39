// Stand-in for the maker's HTTPS helper (com.application.functions), not served here: opens the URL off the main thread
// and logs the status or the error.
package com.application.functions.utils;

import android.util.Log;

import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

public final class HttpsURIConnections {
    public static final String TAG = "HttpsURIConnections";
    private static final int TIMEOUT_MILLIS = 15000;

    private HttpsURIConnections() {}

    public static void sk(String url) {
        new Thread(() -> {
            HttpsURLConnection conn = null;
            try {
                URLConnection opened = new URL(url).openConnection();
                if (!(opened instanceof HttpsURLConnection)) {
                    Log.w(TAG, "not an https url: " + url);
                    return;
                }
                conn = (HttpsURLConnection) opened;
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(TIMEOUT_MILLIS);
                conn.setReadTimeout(TIMEOUT_MILLIS);
                Log.i(TAG, url + " -> " + conn.getResponseCode());
            } catch (Exception e) {
                Log.w(TAG, url + " failed", e);
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }, TAG).start();
    }
}
