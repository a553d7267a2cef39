// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: the price figures of one loaded ad.
package com.xm.ark.adcore.ad.statistics.bean;

public class StatisticsAdBean {
    private final double adEcpm;
    private final double adEcpmReveal;
    private final double bidPriceMax;
    private final String bidSourceIdMax;
    private final String bidRange;

    // A single bid: the shown price, the highest bid and the bid range are all the ad's own ecpm.
    public StatisticsAdBean(double adEcpm, String sourceId) {
        this.adEcpm = adEcpm;
        this.adEcpmReveal = adEcpm;
        this.bidPriceMax = adEcpm;
        this.bidSourceIdMax = sourceId;
        this.bidRange = adEcpm + "-" + adEcpm;
    }

    public double getAdEcpm() {
        return adEcpm;
    }

    public double getAdEcpmReveal() {
        return adEcpmReveal;
    }

    public double getBidPriceMax() {
        return bidPriceMax;
    }

    public String getBidSourceIdMax() {
        return bidSourceIdMax;
    }

    public String getBidRange() {
        return bidRange;
    }
}
