/*
 * Wraps the onFinish callback; invoking this runs it once.
 */
package com.renrilin.stepaward.module.notify

internal class SetNotificationTime2(private val onFinish: () -> Unit) : () -> Unit {
    override fun invoke() {
        onFinish()
    }
}
