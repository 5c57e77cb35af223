/*
 * Stores the running Application in a static lateinit field during onCreate; calling getInstance
 * before that throws UninitializedPropertyAccessException.
 */
package com.zenvetia.calligraphy.base

import android.app.Application

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        private lateinit var instance: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication = instance
    }
}
