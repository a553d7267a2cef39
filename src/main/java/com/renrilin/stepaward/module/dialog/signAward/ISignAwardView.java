/*
 * The calls SignAwardPresenter makes after each of its two requests succeeds.
 */
package com.renrilin.stepaward.module.dialog.signAward;

import com.xm.ark.base.beans.sign.SignInShowAdBean;

public interface ISignAwardView {
    void onSignInfoLoaded(SignInShowAdBean signInShowAd, boolean isShow);

    void onSignDataLoaded();
}
