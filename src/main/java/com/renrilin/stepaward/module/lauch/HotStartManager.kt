/*
 * The inForeground flag lets code 11 post only once per foreground spell, however many activities
 * start, and posting 12 resets it. setPushEnabled stores one flag per status, keyed by
 * KEY_PUSH_ENABLED followed by the status text; status "a" gives hot_start_push_enabled_a.
 */
package com.renrilin.stepaward.module.lauch

import android.app.Activity
import com.blankj.utilcode.util.AppUtils
import com.blizzard.tool.core.bus.AppBus
import com.blizzard.tool.utils.PushConfig

/**
 * Tells the app bus when the app comes to the foreground (code 11: an activity starts while it was in
 * the background) and goes to the background (code 12: the last started activity stops, as AppUtils
 * counts them through callbacks the app registers before its own).
 */
object HotStartManager {
    const val KEY_PUSH_ENABLED = "hot_start_push_enabled_"
    private var inForeground = false

    fun onAppResumed(activity: Activity) {
        if (!inForeground) {
            inForeground = true
            AppBus.post(11)
        }
    }

    fun onAppStopped(activity: Activity) {
        if (!AppUtils.isAppForeground()) {
            inForeground = false
            AppBus.post(12)
        }
    }

    fun setPushEnabled(status: String, enabled: Boolean) {
        PushConfig.putBoolean(KEY_PUSH_ENABLED + status, enabled)
    }
}
