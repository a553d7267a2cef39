// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: a request for one ad position.
package com.xm.ark.base.common.ad;

public class SceneAdRequest {
    private final String adPosId;

    public SceneAdRequest(String adPosId) {
        this.adPosId = adPosId;
    }

    public String getAdPosId() {
        return adPosId;
    }
}
