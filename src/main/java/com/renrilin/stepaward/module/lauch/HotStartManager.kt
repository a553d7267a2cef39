package com.renrilin.stepaward.module.lauch

import android.app.Activity
import com.blizzard.tool.core.bus.AppBus
import com.blizzard.tool.utils.PushConfig

/**
 * Counts the started activities: the app comes to the foreground when the first one starts (bus
 * code 11) and goes to the background when the last one stops (bus code 12).
 */
object HotStartManager {
    const val KEY_PUSH_ENABLED = "hot_start_push_enabled_"
    private var startedCount = 0

    fun onAppResumed(activity: Activity) {
        if (startedCount++ == 0) {
            AppBus.post(11)
        }
    }

    fun onAppStopped(activity: Activity) {
        if (--startedCount == 0) {
            AppBus.post(12)
        }
    }

    fun setPushEnabled(status: String, enabled: Boolean) {
        PushConfig.putBoolean(KEY_PUSH_ENABLED + status, enabled)
    }
}
