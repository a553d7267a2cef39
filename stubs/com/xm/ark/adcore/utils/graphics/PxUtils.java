// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: converts dp to pixels.
package com.xm.ark.adcore.utils.graphics;

import android.content.res.Resources;

public final class PxUtils {
    private PxUtils() {
    }

    public static int dip2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
