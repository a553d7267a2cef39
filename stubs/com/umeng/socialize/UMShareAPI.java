// Stand-in for the Umeng share SDK (a sign-in service not rebuilt here): checks the platform app is installed; with it
// installed, sign-in succeeds with the user's data holding a token made afresh each time, else it reports an error.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.UUID;

public final class UMShareAPI {
    public static final String TAG = "UMShareAPI";
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static UMShareAPI instance;

    private UMShareAPI() {}

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            // WEIXIN is the only platform.
            activity.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Unlike the Umeng SDK, this never opens the platform app for the user to sign in, so onCancel
     * is never called and onComplete gets only a token, not the user's profile fields.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        boolean installed = isInstall(activity, platform);
        String token = UUID.randomUUID().toString();
        Log.i(TAG, "getPlatformInfo " + platform + (installed ? " token " + token : " not installed"));
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (installed) {
                listener.onComplete(platform, 0, Collections.singletonMap(KEY_ACCESS_TOKEN, token));
            } else {
                listener.onError(platform, 0, new IllegalStateException(platform + " is not installed"));
            }
        });
    }
}
