/*
 * Amount and unit of one reward; rewardUnit can be null, and RewardDialogFactory then uses the ad
 * SDK's default unit instead.
 */
package com.renrilin.stepaward.business.net.bean.sign;

/** The reward the server grants for signing in, shown in the ad SDK's reward dialog. */
public class SignDialogRewardResData {
    private int reward;
    private String rewardUnit;

    public int getReward() {
        return reward;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }
}
