/*
 * notifyTaskDone only raises the static flag; nothing here lowers it.
 */
package com.renrilin.stepaward.business.utils;

/** Whether a task's reward is still waiting to be shown. */
public final class RewardDialogUtils {
    public static boolean pendingReward;

    public static void notifyTaskDone() {
        pendingReward = true;
    }
}
