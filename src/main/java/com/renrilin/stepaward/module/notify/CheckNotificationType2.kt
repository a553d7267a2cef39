/*
 * A no-argument callback that only writes one log line through LogUtils2 when invoked.
 */
package com.renrilin.stepaward.module.notify

import com.blizzard.tool.utils.LogUtils2
import com.book.step.StringDecryptor

internal object CheckNotificationType2 : Function0<Unit> {
    override fun invoke() {
        LogUtils2.log(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
    }
}
