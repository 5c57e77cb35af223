/*
 * Every entry point funnels into showToast, which posts a short Toast onto the main looper; the
 * other names and the string-resource form are aliases.
 */
package com.zenvetia.calligraphy.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.zenvetia.calligraphy.base.AppContextHolder

/** Short toasts, shown on the main thread whichever thread asks. */
object ToastUtils {
    /**
     * Created when the object first loads; Looper.getMainLooper works from any thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun show(text: CharSequence) = showToast(AppContextHolder.getContext(), text)

    fun showToast(context: Context, text: CharSequence) {
        // Captures the application context so that a posted toast does not hold an activity that
        // may finish before the toast runs.
        val appContext = context.applicationContext
        mainHandler.post { Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show() }
    }

    fun showToast(context: Context, @StringRes text: Int) = showToast(context, context.getString(text))

    fun showMessageToast(context: Context, text: CharSequence) = showToast(context, text)

    fun showTextToast(context: Context, text: CharSequence) = showToast(context, text)
}
