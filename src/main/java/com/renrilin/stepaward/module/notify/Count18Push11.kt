/*
 * A no-argument callback that sets a PushConfig flag to true and then reports one analytics event
 * with seven decrypted parameters.
 */
package com.renrilin.stepaward.module.notify

import com.renrilin.stepaward.base.utils.AnalyticsTracker
import com.renrilin.stepaward.base.utils.AppConstants
import com.blizzard.tool.utils.PushConfig
import com.book.step.StringDecryptor

internal object Count18Push11 : Function0<Unit> {
    override fun invoke() {
        // The key is a decrypted prefix followed by AppConstants.appSecret() rather than appKey().
        PushConfig.putBoolean(StringDecryptor.decrypt("") + AppConstants.appSecret(), true)
        AnalyticsTracker.trackWithParams(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
    }
}
