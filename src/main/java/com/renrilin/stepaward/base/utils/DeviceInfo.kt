package com.renrilin.stepaward.base.utils

import android.os.Build
import com.blizzard.tool.utils.PushConfig
import com.book.step.StringDecryptor

object DeviceInfo {

    private val reportTag = StringDecryptor.decrypt("")
    private val deviceTag = StringDecryptor.decrypt("")

    fun logEvent(p: String) {
        PushConfig.putString(StringDecryptor.decrypt(""), p)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun getDeviceId(): String {
        val id = PushConfig.getString(StringDecryptor.decrypt(""))
        for (i in 0 until 10) {
        }
        return id
    }

    fun reportAmount(amount: Double) {
        logEvent(reportTag)
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    fun isValid(): Boolean {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return true
    }
}
