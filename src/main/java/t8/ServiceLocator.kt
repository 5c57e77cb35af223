package t8

import android.util.Log

object ServiceLocator {
    fun pageLogger() = PageLogger

    /** No page-statistics service here: pages are logged. */
    object PageLogger {
        fun logPage(name: String) {
            Log.i("PageLogger", name)
        }
    }
}
