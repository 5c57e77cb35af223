package com.zenvetia.calligraphy.base

import android.content.Context

/** The application context, under the two names that the app calls it by. */
object AppContextHolder {
    @JvmStatic
    fun getContext(): Context = BaseApplication.getInstance()

    @JvmStatic
    fun get(): Context = getContext()
}
