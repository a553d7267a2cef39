/*
 * One shared instance owns at most one AdWorker at a time. showAd first destroys any earlier
 * worker, then builds a new one for AD_POSITION on the top activity and loads it. Once loaded, the
 * ad shows on whatever activity is on top at that moment, which may differ from the one it was
 * built with. onDone runs only from onAdClosed, so the caller hears nothing until the ad has been
 * closed.
 */
package com.renrilin.stepaward.business.web;

import com.blankj.utilcode.util.ActivityUtils;
import com.xm.ark.adcore.ad.listener.SimpleAdListener;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Plays the web pages' reward video over the top activity and says when it has ended. */
public class AdVideoHelper {
    public static final AdVideoHelper instance = new AdVideoHelper();
    /** The ad position of the web pages' reward video. */
    public static final String AD_POSITION = "web_reward_video";
    private AdWorker adWorker;

    public void showAd(Function0<Unit> onDone) {
        release();
        adWorker = new AdWorker(ActivityUtils.getTopActivity(), new SceneAdRequest(AD_POSITION), null, new SimpleAdListener() {
            @Override
            public void onAdLoaded() {
                adWorker.show(ActivityUtils.getTopActivity());
            }

            @Override
            public void onAdClosed() {
                onDone.invoke();
            }
        });
        adWorker.load();
    }

    public void release() {
        if (adWorker != null) {
            adWorker.destroy();
            adWorker = null;
        }
    }
}
