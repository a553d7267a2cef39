// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: an ad position's configuration.
package com.xm.ark.adcore.ad.data;

import java.util.List;

// The stand-in makes it in code: config items only; strategy, names and crowd stay unset (null / 0).
public class PositionConfigBean {
    private String autoStrategyId;
    private int autoStrategyType;
    private final List<PositionConfigItem> adConfig;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String vAdPosId;
    private String vadPosName;
    private String stgId;
    private String stgName;
    private String crowdId;

    public PositionConfigBean(List<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public List<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public String getStgId() {
        return stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public static class PositionConfigItem {
        private final int priorityS;

        public PositionConfigItem(int priorityS) {
            this.priorityS = priorityS;
        }

        public int getPriorityS() {
            return priorityS;
        }
    }
}
