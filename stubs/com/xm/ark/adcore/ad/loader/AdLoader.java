// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: a loader node that loads one ad and holds its price.
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

public class AdLoader extends AdLoaderNode {
    private final StatisticsAdBean statisticsAdBean;

    public AdLoader(int index, String sessionId, StatisticsAdBean statisticsAdBean) {
        super(index, sessionId);
        this.statisticsAdBean = statisticsAdBean;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return statisticsAdBean;
    }

    // Loaders are ranked by their config item's priority: the ecpm index is the node's index.
    public int getEcpmIndex() {
        return getIndex();
    }

    @Override
    public AdLoader getAdLoader() {
        return this;
    }
}
