/*
 * A callback that reports a push event, with pushTime as its third parameter, and decides whether
 * to schedule the countdown again through NotificationManager. The decision depends on the stored
 * isAlive setting and on whether the app is in the foreground. The constructor's isAlive and
 * onFinish are only passed on to scheduleCountDown; the branch itself reads setting.isAlive from
 * AppSession.
 */
package com.renrilin.stepaward.module.notify

import com.renrilin.stepaward.base.utils.AnalyticsTracker
import com.blankj.utilcode.util.AppUtils
import com.blizzard.tool.utils.LogUtils2
import com.book.step.StringDecryptor
import unnamed.AppSession

internal class ShowNotificationWithCountDown2(
    private val pushTime: String,
    private val isAlive: Boolean,
    private val onFinish: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val setting = AppSession.instance().settings()

        // 标记为 false 时，上报后交给 NotificationManager 处理
        if (!setting.isAlive) {
            AnalyticsTracker.trackWithParams(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                pushTime,
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
            // Returning here skips the foreground check, so the setting stays false and the
            // countdown is scheduled again.
            NotificationManager.scheduleCountDown(isAlive, pushTime, onFinish)
            return
        }

        // 应用在前台时，清除标记并上报
        val isForeground = AppUtils.isAppForeground()
        // In the foreground the flag is cleared and no countdown is scheduled, so onFinish is not
        // passed on in this branch.
        if (isForeground) {
            LogUtils2.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
            AppSession.instance().settings().isAlive = false
            AnalyticsTracker.trackWithParams(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                pushTime,
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
        } else {
            AnalyticsTracker.trackWithParams(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                pushTime,
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
            // In the background the flag is left set and the countdown is scheduled again with the
            // same pushTime.
            NotificationManager.scheduleCountDown(isAlive, pushTime, onFinish)
        }
    }
}
