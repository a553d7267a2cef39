// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: logs the user token it is handed, and shows its reward dialog (a log line and a toast).
package com.xm.ark.adcore.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.xm.ark.adcore.core.bean.RewardDialogData;

public final class o000o00O {
    public static final String TAG = "o000o00O";

    private o000o00O() {
    }

    public static void ooO0Oo0O(String token) {
        Log.i(TAG, TextUtils.isEmpty(token) ? "user token cleared" : "user token: " + token);
    }

    public static void oOOoo(Context context, RewardDialogData data) {
        String text = data.getTitle() + " " + data.getReward();
        Log.i(TAG, "reward dialog: " + text);
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
