/*
 * Read-only answer from the sign-in server. SignPresenter passes the whole object to the view
 * first, then checks it twice: a non-null reward triggers onRewardLoaded, and taskDone true
 * triggers onTaskDone. Unset fields stay 0, false or null.
 */
package com.renrilin.stepaward.business.net.bean.sign;

/** The sign-in state: days signed of seven, whether the gift was received, the reminder switch. */
public class SignResponseData {
    private int signCount;
    private boolean receiveCoupon;
    private boolean signReminderStatus;
    private SignDialogRewardResData reward;
    private boolean taskDone;

    public int getSignCount() {
        return signCount;
    }

    public boolean isReceiveCoupon() {
        return receiveCoupon;
    }

    public boolean isSignReminderStatus() {
        return signReminderStatus;
    }

    /** The reward of today's sign-in, or null when there is none to show. */
    public SignDialogRewardResData getReward() {
        return reward;
    }

    public boolean isTaskDone() {
        return taskDone;
    }
}
