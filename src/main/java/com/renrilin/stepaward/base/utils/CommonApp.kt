/*
 * One instance, built when the companion loads, holds the Application passed to init.
 * getApplication throws before init because the field is lateinit, and a later init replaces the
 * stored value.
 */
package com.renrilin.stepaward.base.utils

import android.app.Application

/** Holds the Application for code that has no Context of its own. */
class CommonApp private constructor() {
    private lateinit var app: Application

    fun init(application: Application) {
        app = application
    }

    fun getApplication(): Application = app

    companion object {
        private val instance = CommonApp()

        @JvmStatic
        fun getInstance(): CommonApp = instance
    }
}
