/*
 * Wraps the onFinish callback; invoking this runs it once.
 */
package com.renrilin.stepaward.module.notify

internal class SetNotificationTime1(private val onFinish: () -> Unit) : () -> Unit {
    override fun invoke() {
        onFinish()
    }
}
