package com.zenvetia.calligraphy.utils

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

object KotlinExt {
    /** Where blocking work (files, network) runs. */
    val workerContext: CoroutineContext = Dispatchers.IO

    /** Logs a failure of a background job instead of crashing the app. */
    fun getExceptionHandler() = CoroutineExceptionHandler { _, e -> Log.e("KotlinExt", "job failed", e) }
}
