package com.zenvetia.calligraphy.utils

import android.util.Log

/** No analytics service here: events are logged. */
object AnalyticsTracker {
    fun track(event: String, page: String, value: String? = null) {
        Log.i("AnalyticsTracker", "$page $event ${value.orEmpty()}")
    }
}
