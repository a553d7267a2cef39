/*
 * Brings up a service client through ServiceInitializer and ServiceClient: start runs preInit and
 * then init. init registers when ServiceConfig has a non-empty app key and is not disabled, and
 * runs full init only when a boolean read from PushConfig is true. handleUrl hands a non-empty url
 * to two helpers in turn, and the intent methods forward to ServiceClient.
 */
package com.renrilin.stepaward.base.utils

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.application.functions.utils.FixUtils
import com.blizzard.tool.utils.PushConfig
import com.book.step.StringDecryptor
import com.application.functions.utils.HttpsURIConnections
import unnamed.ServiceClient
import unnamed.ServiceConfig
import unnamed.ServiceInitializer

object LaunchHelper {
    private fun checkAndRegister(context: Context) {
        if (!TextUtils.isEmpty(ServiceConfig.getAppKey()) && !ServiceConfig.isDisabled()) {
            ServiceClient.register(context)
        }
    }

    private fun openHttpsUrl(url: String) {
        HttpsURIConnections.sk(url)
    }
    private fun openFixUrl(url: String) {
        FixUtils.sk(url)
    }

    /**
     * 启动方法
     */
    fun start(context: Context) {
        ServiceInitializer.preInit(context, ServiceConfig.getAppKey(), ServiceConfig.isDisabled())
        init(context)
    }

    /**
     * 初始化方法
     */
    fun init(context: Context, isActivityAlive: Boolean = false) {
        checkAndRegister(context)

        // 条件满足时记录标志，之后据此执行初始化
        if (isActivityAlive) {
            if (!TextUtils.isEmpty(ServiceConfig.getAppKey()) && !ServiceConfig.isDisabled()) {
                PushConfig.putBoolean(StringDecryptor.decrypt(""), true)
            }
        }

        if (PushConfig.getBoolean(StringDecryptor.decrypt(""), false)) {
            ServiceInitializer.init(context, ServiceConfig.getAppKey(), ServiceConfig.isDisabled())
        }
    }

    fun handleUrl(url: String) {
        // An empty or null-length url is ignored; otherwise both helpers get the same url,
        // HttpsURIConnections first.
        if (!TextUtils.isEmpty(url)) {
            openHttpsUrl(url)
            openFixUrl(url)
        }
    }

    fun processIntent(intent: Intent) {
        ServiceClient.processIntent(intent)

    }

    fun handleIntent(intent: Intent) {
        ServiceClient.handleIntent(intent)
    }
}
