/*
 * Sends two independent requests to paths on the sign-in server. Both URLs are built with
 * SignPresenter.url, so the two presenters share one base address. The show-ad answer goes to
 * onSignInfoLoaded together with the isShow flag the caller passed in, unchanged. The double-award
 * answer's body is ignored; it only triggers onSignDataLoaded. The context argument is not kept.
 */
package com.renrilin.stepaward.module.dialog.signAward;

import android.content.Context;

import com.blizzard.tool.network.RequestBuilder;
import com.blizzard.tool.network.RequestManager;
import com.blizzard.tool.network.response.IResponse;
import com.renrilin.stepaward.module.sign.SignPresenter;
import com.xm.ark.base.beans.sign.SignInShowAdBean;

import unnamed.BasePresenter;

/** Loads whether the sign award dialog shows an ad on close, and claims the doubled award. */
public class SignAwardPresenter implements BasePresenter {
    private final ISignAwardView view;

    public SignAwardPresenter(Context context, ISignAwardView view) {
        this.view = view;
    }

    public void loadShowAdConfig(boolean isShow) {
        RequestManager.newRequest(RequestBuilder.build(SignPresenter.url("/sign/showAd")))
                .enqueue(new IResponse<SignInShowAdBean>() {
                    public void onSuccess(SignInShowAdBean bean) {
                        view.onSignInfoLoaded(bean, isShow);
                    }

                    // A failure calls no view method, so the dialog gets no signal from either
                    // request when it fails.
                    public void onFailure(String code, String message) {
                    }
                });
    }

    public void loadDoubleAwardInfo() {
        RequestManager.newRequest(RequestBuilder.build(SignPresenter.url("/sign/doubleAward")))
                .enqueue(new IResponse<Object>() {
                    public void onSuccess(Object result) {
                        view.onSignDataLoaded();
                    }

                    public void onFailure(String code, String message) {
                    }
                });
    }
}
