/*
 * Stores and reads one string each in PushConfig under keys from StringDecryptor; reportAmount
 * writes reportTag through logEvent, and isValid always returns true.
 */
package com.renrilin.stepaward.base.utils

import com.blizzard.tool.utils.PushConfig
import com.book.step.StringDecryptor

object DeviceInfo {

    private val reportTag = StringDecryptor.decrypt("")
    private val deviceTag = StringDecryptor.decrypt("")

    fun logEvent(p: String) {
        PushConfig.putString(StringDecryptor.decrypt(""), p)
    }

    fun getDeviceId(): String {
        return PushConfig.getString(StringDecryptor.decrypt(""))
    }

    fun reportAmount(amount: Double) {
        logEvent(reportTag)
    }

    fun isValid(): Boolean {
        return true
    }
}
