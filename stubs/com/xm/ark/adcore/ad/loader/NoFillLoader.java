// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: the chain of a position with no config items; it never fills.
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

public class NoFillLoader extends AdLoader {
    public NoFillLoader(String sessionId) {
        super(-1, sessionId, new StatisticsAdBean(0.0, ""));
    }
}
