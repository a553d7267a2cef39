/*
 * Runs every step on the main thread's Handler. scheduleAt posts a task once for a wall-clock
 * hour, and scheduleCountDown counts down once a second before posting one notification on
 * CHANNEL_ID. Every push uses NOTIFICATION_ID, so a new push replaces the one before it instead of
 * stacking.
 */
package com.renrilin.stepaward.module.notify

import android.app.Notification
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.renrilin.stepaward.R
import com.renrilin.stepaward.base.utils.CommonApp
import java.util.Calendar

/** Runs a push once at the next given hour (each start asks for the next 12 and 18 o'clock push) and shows it after a short countdown. */
object NotificationManager {
    const val CHANNEL_ID = "step_award_push"
    const val NOTIFICATION_ID = 1001
    const val COUNTDOWN_SECONDS = 3
    private val handler = Handler(Looper.getMainLooper())

    /** Runs [onTime] at the next [hour] o'clock. */
    fun scheduleAt(hour: Int, onTime: () -> Unit) {
        val next = Calendar.getInstance()
        next.set(Calendar.HOUR_OF_DAY, hour)
        next.set(Calendar.MINUTE, 0)
        next.set(Calendar.SECOND, 0)
        next.set(Calendar.MILLISECOND, 0)
        // If the hour has already come today, even exactly now, the target moves to tomorrow. At
        // 14:30, asking for 12 gives tomorrow 12:00, about 21.5 hours away.
        if (next.timeInMillis <= System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_YEAR, 1)
        }
        handler.postDelayed(onTime, next.timeInMillis - System.currentTimeMillis())
    }

    /** Ticks down [COUNTDOWN_SECONDS] once a second, then shows the push of [pushTime] (kept while [isAlive]) and calls [onFinish]. */
    fun scheduleCountDown(isAlive: Boolean, pushTime: String, onFinish: () -> Unit) {
        tick(COUNTDOWN_SECONDS, isAlive, pushTime, onFinish)
    }

    private fun tick(left: Int, isAlive: Boolean, pushTime: String, onFinish: () -> Unit) {
        ShowNotificationWithCountDown1(left)
        // Starting from 3, ShowNotificationWithCountDown1 gets 3, 2, 1 and 0, one second apart.
        // Only the call with 0 goes on to build the notification, about 3 seconds after the start.
        if (left > 0) {
            handler.postDelayed({ tick(left - 1, isAlive, pushTime, onFinish) }, 1000)
            return
        }
        val app = CommonApp.getInstance().getApplication()
        // The channel constructor exists only from API 26; older versions use the builder without
        // a channel.
        val builder = if (Build.VERSION.SDK_INT >= 26) Notification.Builder(app, CHANNEL_ID) else Notification.Builder(app)
        val notification = builder.setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(app.getString(R.string.app_name))
            .setContentText(pushTime)
            .setOngoing(isAlive)
            .build()
        app.getSystemService(android.app.NotificationManager::class.java).notify(NOTIFICATION_ID, notification)
        onFinish()
    }
}
