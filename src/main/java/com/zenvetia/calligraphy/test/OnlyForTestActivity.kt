/*
 * An empty Activity whose companion forwards clearCache to CalligraphyApp.clearCache.
 */
package com.zenvetia.calligraphy.test

import android.app.Activity
import com.zenvetia.calligraphy.CalligraphyApp

class OnlyForTestActivity : Activity() {
    companion object {
        fun clearCache() = CalligraphyApp.clearCache()
    }
}
