// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: what a worker knows of one loader session.
package com.xm.ark.adcore.ad.statistics.bean;

public class LoaderState {
    private StatisticsAdBean statisticsAdBean;
    private boolean handled;

    public StatisticsAdBean getStatisticsAdBean() {
        return statisticsAdBean;
    }

    public void setStatisticsAdBean(StatisticsAdBean statisticsAdBean) {
        this.statisticsAdBean = statisticsAdBean;
    }

    public boolean isHandled() {
        return handled;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
