// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: a loader at index 0 that stands for another chain.
package com.xm.ark.adcore.ad.loader;

public class WrapperLoader extends AdLoader {
    private final AdLoader realLoader;

    public WrapperLoader(AdLoader realLoader) {
        super(0, realLoader.getSessionId(), realLoader.getStatisticsAdBean());
        this.realLoader = realLoader;
    }

    public AdLoaderNode getRealLoader() {
        return realLoader;
    }
}
