// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: what the SDK's reward dialog shows.
package com.xm.ark.adcore.core.bean;

public class RewardDialogData {
    private String title;
    private String reward;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
