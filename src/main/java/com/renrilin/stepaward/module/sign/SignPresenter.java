/*
 * Builds every sign-in request URL by appending a path to the server address stored under
 * KEY_SERVER_URL; SignAwardPresenter reuses this builder. loadSignData gives the view the whole
 * answer before the reward and task-done callbacks. toggleNotice sends the opposite of the
 * caller's current state. Failures make no view call.
 */
package com.renrilin.stepaward.module.sign;

import android.content.Context;
import android.net.Uri;

import com.blizzard.tool.network.RequestBuilder;
import com.blizzard.tool.network.RequestManager;
import com.blizzard.tool.network.response.IResponse;
import com.blizzard.tool.utils.PushConfig;
import com.renrilin.stepaward.business.net.bean.sign.SignResponseData;

import unnamed.BasePresenter;

/** Loads the sign-in page's data from the app's server and switches the sign-in reminder. */
public class SignPresenter implements BasePresenter {
    /** Setting: the app server's address, e.g. http://host:port */
    public static final String KEY_SERVER_URL = "server_url";

    private final SignView view;

    public SignPresenter(Context context, SignView view) {
        this.view = view;
    }

    public static String url(String path) {
        return PushConfig.getString(KEY_SERVER_URL) + path;
    }

    public void loadSignData(String extra) {
        // A null extra is sent as an empty value, so the query always carries the extra parameter.
        String url = Uri.parse(url("/sign/info")).buildUpon()
                .appendQueryParameter("extra", extra == null ? "" : extra).toString();
        RequestManager.newRequest(RequestBuilder.build(url)).enqueue(new IResponse<SignResponseData>() {
            public void onSuccess(SignResponseData data) {
                view.onSignDataLoaded(data);
                // Both checks also guard a null body, which has already reached onSignDataLoaded
                // as null.
                if (data != null && data.getReward() != null) {
                    view.onRewardLoaded(data.getReward());
                }
                if (data != null && data.isTaskDone()) {
                    view.onTaskDone();
                }
            }

            public void onFailure(String code, String message) {
            }
        });
    }

    /** Asks the server to turn the reminder the other way; the view gets the state the server answers. */
    public void toggleNotice(boolean currentlyOn) {
        String url = url("/sign/reminder?open=" + !currentlyOn);
        RequestManager.newRequest(RequestBuilder.build(url)).enqueue(new IResponse<Boolean>() {
            public void onSuccess(Boolean open) {
                view.onNoticeSwitchChanged(Boolean.TRUE.equals(open));
            }

            public void onFailure(String code, String message) {
            }
        });
    }
}
