// Stand-in for the ad SDK (com.xm.ark), an ad service not rebuilt here: the unit a reward is counted in when none is given.
package com.xm.ark.adcore.utils.common;

public final class RewardUnitUtils {
    private static final String DEFAULT_REWARD_UNIT = "金币";

    private RewardUnitUtils() {
    }

    public static String getDefaultRewardUnit() {
        return DEFAULT_REWARD_UNIT;
    }
}
