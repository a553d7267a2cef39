/*
 * Gives every page a fixed onCreate order: window flag and transition, then the layout from
 * getContentViewId, then extras injection, then the presenter, and initView last, so initView sees
 * both the views and the injected fields. A subclass picks its presenter by overriding
 * newPresenter, with createBasePresenter as the fallback. If both keep their null default,
 * presenter stays null. isDestroy turns true only after the platform's onDestroy has run.
 */
package com.renrilin.stepaward.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.BasePresenter;

/** A page with a layout, routed extras injected before its views are set up, and a presenter. */
public abstract class BaseSimpleActivity<P extends BasePresenter> extends Activity {
    protected boolean isDestroy;
    protected Activity mActivity;
    protected P presenter;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        if (isNeedTranslateBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        if (isPendingTransition()) {
            // Passing 0 and 0 opens the page with no enter animation.
            overridePendingTransition(0, 0);
        }
        setContentView(getContentViewId());
        ARouter.getInstance().inject(this);
        presenter = newPresenter();
        if (presenter == null) {
            presenter = (P) createBasePresenter();
        }
        initView();
    }

    protected abstract int getContentViewId();

    protected abstract void initView();

    protected BasePresenter createBasePresenter() {
        return null;
    }

    protected P newPresenter() {
        return null;
    }

    protected boolean isNeedTranslateBar() {
        return true;
    }

    protected boolean isPendingTransition() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroy = true;
    }
}
