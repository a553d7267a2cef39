package com.renrilin.stepaward.module.notify

import android.os.Build

internal class SetNotificationTime1(private val onFinish: () -> Unit) : () -> Unit {
    override fun invoke() {
        onFinish()
        if(Build.BRAND=="" && System.currentTimeMillis()<Build.VERSION.SDK_INT){
            println("code to eat roast chicken")}
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            println("i am a java")}
    }
}
