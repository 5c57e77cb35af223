/*
 * Reads this app's version name, label and package name through the context.
 */
package com.zenvetia.calligraphy.utils

import android.content.Context

object AndroidUtils {
    /**
     * A manifest without versionName yields an empty string.
     */
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun getAppName(context: Context) = context.applicationInfo.loadLabel(context.packageManager).toString()

    fun packageName(context: Context): String = context.packageName
}
