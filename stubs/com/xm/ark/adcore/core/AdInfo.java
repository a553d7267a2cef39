// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: the price and source of a loaded ad.
package com.xm.ark.adcore.core;

public class AdInfo {
    private final double ecpm;
    private final String sourceId;

    public AdInfo(double ecpm, String sourceId) {
        this.ecpm = ecpm;
        this.sourceId = sourceId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getSourceId() {
        return sourceId;
    }
}
