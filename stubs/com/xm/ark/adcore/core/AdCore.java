// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: the SDK's pages (logged, not rebuilt) and its billing, which answers unpaid.
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xm.ark.adcore.core.bean.CommonResp;
import com.xm.ark.base.services.function.FunctionInnerBuy;

public class AdCore {
    public static final String TAG = "AdCore";
    private static final AdCore INSTANCE = new AdCore();
    private static volatile boolean paidForTest;

    private AdCore() {
    }

    public static AdCore getInstance() {
        return INSTANCE;
    }

    public static void openSceneSdk(Activity activity, String json) {
        Log.i(TAG, "openSceneSdk " + json);
    }

    public static void cancelAccount(Activity activity) {
        Log.i(TAG, "cancelAccount");
    }

    // Test-only: lets a test's own call make the billing answer paid.
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public void orderWithCommodity(Activity activity, int payType, FunctionInnerBuy.OrderConfig orderConfig,
                                   OrderCallback onSuccess, OrderCallback onFail) {
        boolean paid = paidForTest;
        Log.i(TAG, "order " + orderConfig.getCommodityID() + " x" + orderConfig.getCommodityNum()
                + " payType " + payType + ": " + (paid ? "paid" : "unpaid"));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (paid) {
                onSuccess.onResult(new CommonResp("paid"));
            } else {
                onFail.onResult(new CommonResp("unpaid"));
            }
        });
    }

    public interface OrderCallback {
        void onResult(CommonResp resp);
    }
}
