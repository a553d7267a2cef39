/*
 * A plain mutable holder with a getter and setter for each field, so it can be written and read by
 * property name. Nothing checks the values; unset fields stay 0, false or null.
 */
package com.renrilin.stepaward.module.sign;

/** What the sign award dialog shows, handed to it as JSON. */
public class SignInDialogBean {
    private int reward;
    private int signDay;
    /**
     * Kept as text, unlike the integer reward.
     */
    private String rmb;
    private String rewardUnit;
    private boolean showDouble;
    private String fromTitle;
    private String coinFrom;

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public int getSignDay() {
        return signDay;
    }

    public void setSignDay(int signDay) {
        this.signDay = signDay;
    }

    public String getRmb() {
        return rmb;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }

    public void setRewardUnit(String rewardUnit) {
        this.rewardUnit = rewardUnit;
    }

    public boolean isShowDouble() {
        return showDouble;
    }

    public void setShowDouble(boolean showDouble) {
        this.showDouble = showDouble;
    }

    public String getFromTitle() {
        return fromTitle;
    }

    public void setFromTitle(String fromTitle) {
        this.fromTitle = fromTitle;
    }

    public String getCoinFrom() {
        return coinFrom;
    }

    public void setCoinFrom(String coinFrom) {
        this.coinFrom = coinFrom;
    }
}
