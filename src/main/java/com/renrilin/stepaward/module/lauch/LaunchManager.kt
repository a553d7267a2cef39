/*
 * A plain shared flag with no locking; it starts false.
 */
package com.renrilin.stepaward.module.lauch

/** Whether the launcher is still starting up: MainActivity sets it from its creation until it shows. */
object LaunchManager {
    var isLaunching: Boolean = false
}
