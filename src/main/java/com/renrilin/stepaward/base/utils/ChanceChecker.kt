package com.renrilin.stepaward.base.utils

import unnamed.RandomRange

object ChanceChecker {
    fun checkChance(percent: Int): Boolean {
        val range = RandomRange.of(1, 100)
        return range.hits(percent).apply {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    }
}
