/*
 * Each request goes to the ecpm server address stored under KEY_SERVER_URL, kept apart from the
 * sign-in server's setting. The typed answer is relayed to a raw IResponse the caller supplies.
 * Success and failure both pass straight through, with the same code and message on failure. The
 * context is not kept.
 */
package com.solrivex.web.handle.ecpm.model;

import android.content.Context;

import com.blizzard.tool.network.RequestBuilder;
import com.blizzard.tool.network.RequestManager;
import com.blizzard.tool.network.response.IResponse;
import com.blizzard.tool.utils.PushConfig;

/** Asks the ecpm server for its time (to sign callbacks with) and whether the banner ad follows. */
public class EcpmModel {
    /** Setting: the ecpm server's address, e.g. http://host:port */
    public static final String KEY_SERVER_URL = "ecpm_server_url";

    public EcpmModel(Context context) {
    }

    /** Answers the server time in milliseconds, a Long. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void requestTimestamp(IResponse callback) {
        // The callback is raw, so its onSuccess receives the Long as a plain Object; the caller
        // must treat it as a Long.
        RequestManager.newRequest(RequestBuilder.build(url("/ecpm/timestamp"))).enqueue(new IResponse<Long>() {
            public void onSuccess(Long timestamp) {
                callback.onSuccess(timestamp);
            }

            public void onFailure(String code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    /** Answers the ad config, a Boolean: true when no banner ad follows the main ad. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void requestAdConfig(IResponse callback) {
        RequestManager.newRequest(RequestBuilder.build(url("/ecpm/adConfig"))).enqueue(new IResponse<Boolean>() {
            public void onSuccess(Boolean config) {
                callback.onSuccess(config);
            }

            public void onFailure(String code, String message) {
                callback.onFailure(code, message);
            }
        });
    }

    private static String url(String path) {
        return PushConfig.getString(KEY_SERVER_URL) + path;
    }
}
