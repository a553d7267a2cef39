// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: the ad listener; callers override what they need.
package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.core.bean.ErrorInfo;

public class SimpleAdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(String message) {
    }

    public void onAdClosed() {
    }

    public void onAdShowed() {
    }

    public void onAdShowFailed() {
    }

    public void onAdShowFailed(ErrorInfo errorInfo) {
    }

    public void onAdClicked() {
    }

    public void onVideoFinish() {
    }

    public void onRewardFinish() {
    }
}
