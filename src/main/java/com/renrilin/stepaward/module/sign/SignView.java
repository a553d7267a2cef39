/*
 * SignPresenter's callbacks: onSignDataLoaded comes first on each load, then onRewardLoaded and
 * onTaskDone when they apply.
 */
package com.renrilin.stepaward.module.sign;

import com.renrilin.stepaward.business.net.bean.sign.SignDialogRewardResData;
import com.renrilin.stepaward.business.net.bean.sign.SignResponseData;

public interface SignView {
    void onNoticeSwitchChanged(boolean noticeOpen);

    void onSignDataLoaded(SignResponseData signResponseData);

    void onRewardLoaded(SignDialogRewardResData reward);

    void onTaskDone();
}
