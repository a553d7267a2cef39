/*
 * A no-argument callback whose invoke does nothing when called.
 */
package com.renrilin.stepaward.module.notify

internal object CheckNotificationType1 : Function0<Unit> {
    override fun invoke() {
    }
}
