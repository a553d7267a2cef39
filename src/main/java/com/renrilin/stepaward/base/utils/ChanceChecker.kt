/*
 * Asks a RandomRange over 1 to 100 whether it hits the given percent.
 */
package com.renrilin.stepaward.base.utils

import unnamed.RandomRange

object ChanceChecker {
    fun checkChance(percent: Int): Boolean {
        val range = RandomRange.of(1, 100)
        return range.hits(percent)
    }
}
