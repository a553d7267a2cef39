/*
 * Dispatches an incoming JSON protocol message to an ECPM ad screen. It parses the string and
 * reads an action. It acts only when the main route service reports ECPM as enabled and the action
 * matches. It then checks a data object and, from a boolean flag and a type field, starts either
 * the plain ad activity or the splash activity. It returns true when it claimed the action and
 * false when the input is unparsable, has no action or is not this one.
 */
package com.solrivex.web.handle.ecpm;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blizzard.tool.router.RouteServiceManager;
import com.blizzard.tool.web.BaseModuleProtocolHandle;
import com.book.step.StringDecryptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ECPM获取和广告信息上报
 */
public class EcpmHandle extends BaseModuleProtocolHandle {
    private static final String tag = StringDecryptor.decrypt("");

    @Override
    public boolean doLaunchSelf(Context context, String json) {
        String action;
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A parse failure only prints the stack trace and leaves jsonObj null, so malformed input
        // ends here as not handled.
        if (jsonObj == null) {
            return false;
        }
        action = jsonObj.optString(StringDecryptor.decrypt(""));
        if (TextUtils.isEmpty(action)) {
            return false;
        }

        // Both conditions must hold; if ECPM is disabled, a matching action is still reported as
        // not handled.
        if (RouteServiceManager.getInstance().getMainService().isEcpmEnabled() &&
                action.equals(StringDecryptor.decrypt(""))) {
            JSONObject data = jsonObj.optJSONObject(StringDecryptor.decrypt(""));

            // 传入参数校验
            if (data == null || !data.has(StringDecryptor.decrypt(""))) {
                // Returning true claims the action even though nothing is launched when the data
                // object or its required key is missing.
                return true;
            }
            // Without an Activity context no screen is started, yet the action still counts as
            // handled.
            if (!(context instanceof Activity)) {
                return true;
            }
            // 获取adId和广告类型
            String adId = data.optString(StringDecryptor.decrypt(""));
            String type = data.optString(StringDecryptor.decrypt(""));
            // When the flag is false or absent, the type is never read. When the flag is true and
            // the type matches no branch, nothing opens and true is still returned.
            if (!data.optBoolean(StringDecryptor.decrypt(""))) {
                EcpmAdActivity.start(context, adId);
            } else if (type.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                // 开屏广告
                EcpmSplashAdActivity.start(context, data.optString(StringDecryptor.decrypt("")), adId);
            } else if (type.equalsIgnoreCase(StringDecryptor.decrypt(""))|| type.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
                EcpmAdActivity.start(context, adId);
            }
            return true;
        } else {
            return false;
        }
    }
}
