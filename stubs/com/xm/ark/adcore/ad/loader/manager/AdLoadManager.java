// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: only the load request the recorder reads.
package com.xm.ark.adcore.ad.loader.manager;

public class AdLoadManager {
    public static class LoadRequest {
        public String adPosId;
    }
}
