/*
 * Forwards activity start and stop events and push settings to HotStartManager, which holds the
 * state; init is empty, so nothing must be called first.
 */
package com.renrilin.stepaward.module.lauch

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import unnamed.HotStartService

/**
 * Looked up through ARouter by this path.
 */
@Route(path = "/hotStart/HotStartService")
class HotStartServiceImpl:HotStartService {
    override fun init(context: Context?) {

    }

    override fun onActivityStart(activity: Activity) {
        HotStartManager.onAppResumed(activity)
    }

    override fun setPushEnabled(status: String, enabled: Boolean) {
        HotStartManager.setPushEnabled(status,enabled)
    }

    override fun onActivityStop(activity: Activity) {
        HotStartManager.onAppStopped(activity)
    }
}
