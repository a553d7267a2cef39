/*
 * init marks the session alive and creates the channel on API 26 and later. It then runs the
 * start-up step chosen from the notification permission and the current hour, and queues the 12
 * and 18 o'clock pushes. When a push's hour comes, it reads the isAlive setting at that moment. It
 * passes that value, the time text and its follow-up step to ShowNotificationWithCountDown2.
 */
package com.renrilin.stepaward.module.notify

import android.app.Application
import android.app.NotificationChannel
import android.os.Build
import com.renrilin.stepaward.R
import unnamed.AppSession
import java.util.Calendar

/** Sets up the app's notifications at start: the channel, today's push state and the 12 and 18 o'clock pushes. */
object NotifyHelper {
    fun init(app: Application) {
        AppSession.instance().settings().isAlive = true
        val manager = app.getSystemService(android.app.NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                NotificationChannel(NotificationManager.CHANNEL_ID, app.getString(R.string.app_name), android.app.NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        notificationType(manager.areNotificationsEnabled(), Calendar.getInstance().get(Calendar.HOUR_OF_DAY))()
        NotificationManager.scheduleAt(12, SetNotificationTime1 { push("12:00", Count12Push1) })
        NotificationManager.scheduleAt(18, SetNotificationTime2 { push("18:00", Count18Push11) })
    }

    private fun push(pushTime: String, onPushed: () -> Unit) {
        ShowNotificationWithCountDown2(pushTime, AppSession.instance().settings().isAlive, SetNotificationTime3(onPushed))()
    }

    /** Where the day's pushes stand when the app starts: notifications off, before 12, before 18, or after. */
    internal fun notificationType(enabled: Boolean, hour: Int): () -> Unit = when {
        !enabled -> CheckNotificationType1
        // The cases are checked in order: hour 11 gives CheckNotificationType2 and hour 15 gives
        // CheckNotificationType3. Disabled notifications take precedence over any hour.
        hour < 12 -> CheckNotificationType2
        hour < 18 -> CheckNotificationType3
        else -> CheckNotificationType4
    }
}
