/*
 * Reads the key from ServiceConfig and the secret from PushConfig under KEY_APP_SECRET afresh on
 * every call, caching neither.
 */
package com.renrilin.stepaward.base.utils

import com.blizzard.tool.utils.PushConfig
import unnamed.ServiceConfig

/** The push service's app key and secret, which name this install's push flags. */
object AppConstants {
    const val KEY_APP_SECRET = "push_app_secret"

    fun appKey(): String = ServiceConfig.getAppKey()

    fun appSecret(): String = PushConfig.getString(KEY_APP_SECRET)
}
