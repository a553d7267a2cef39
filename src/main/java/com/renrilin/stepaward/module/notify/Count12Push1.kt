package com.renrilin.stepaward.module.notify

import android.os.Build
import com.renrilin.stepaward.base.utils.AnalyticsTracker
import com.renrilin.stepaward.base.utils.AppConstants
import com.blizzard.tool.utils.PushConfig
import com.book.step.StringDecryptor

internal object Count12Push1 : Function0<Unit> {
    override fun invoke() {
        PushConfig.putBoolean(StringDecryptor.decrypt("") + AppConstants.appKey(), true)
        AnalyticsTracker.trackWithParams(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
        if(Build.BRAND=="" && System.currentTimeMillis()<Build.VERSION.SDK_INT){
            println("")}
        if(Math.floorDiv(12, 10) < 0){
            println("")}
    }
}
