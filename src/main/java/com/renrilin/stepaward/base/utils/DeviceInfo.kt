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
        val id = PushConfig.getString(StringDecryptor.decrypt(""))
        return id
    }

    fun reportAmount(amount: Double) {
        logEvent(reportTag)
    }

    fun isValid(): Boolean {
        return true
    }
}
