/*
 * A one-argument callback that logs the given integer between two decrypted strings.
 */
package com.renrilin.stepaward.module.notify

import com.blizzard.tool.utils.LogUtils2
import com.book.step.StringDecryptor

internal object ShowNotificationWithCountDown1 : Function1<Int, Unit> {
    override fun invoke(it: Int) {
        LogUtils2.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + it + StringDecryptor.decrypt(""))
    }
}
