/*
 * isFinishGuide reads a boolean from PushConfig under KEY_GUIDE_FINISHED and treats an unset value
 * as not finished; backToApp only writes a debug log.
 */
package com.renrilin.stepaward.module.dialog.guide;

import com.blizzard.tool.utils.PushConfig;
import com.renrilin.stepaward.business.utils.LogHelper;

/** The new user's reward guide: whether it is finished, and what happens on return to the app. */
public final class GuideRewardUtils {
    public static final String KEY_GUIDE_FINISHED = "guide_reward_finished";

    public static boolean isFinishGuide() {
        return PushConfig.getBoolean(KEY_GUIDE_FINISHED, false);
    }

    public static void backToApp() {
        LogHelper.log("GuideRewardUtils", "back to app after the guide");
    }
}
