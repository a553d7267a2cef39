/*
 * Sets the app name as the title and the amount with its unit appended as text, with no space:
 * reward 50 with unit "coins" gives "50coins". A null unit falls back to the SDK's default unit,
 * but reward itself must not be null.
 */
package com.renrilin.stepaward.module.sign;

import com.renrilin.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.xm.ark.adcore.core.bean.RewardDialogData;
import com.xm.ark.adcore.utils.common.RewardUnitUtils;

/** Turns the server's sign-in reward into what the ad SDK's reward dialog shows. */
public final class RewardDialogFactory {
    public static RewardDialogData create(SignDialogRewardResData reward, String appName) {
        String unit = reward.getRewardUnit() == null ? RewardUnitUtils.getDefaultRewardUnit() : reward.getRewardUnit();
        RewardDialogData data = new RewardDialogData();
        data.setTitle(appName);
        data.setReward(reward.getReward() + unit);
        return data;
    }
}
