// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: one toast at a time, each replacing the last.
package com.xm.ark.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    private static Toast lastToast;

    private ToastUtils() {
    }

    public static void showSingleToast(Context context, String text) {
        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        lastToast.show();
    }
}
