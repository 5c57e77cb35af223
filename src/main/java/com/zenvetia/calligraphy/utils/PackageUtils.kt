/*
 * Checks for the WeChat app by its package name and launches it.
 */
package com.zenvetia.calligraphy.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

object PackageUtils {
    private const val WECHAT = "com.tencent.mm"

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which maps to false.
     */
    fun isWeChatInstalled(context: Context) = try {
        context.packageManager.getPackageInfo(WECHAT, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun openWeChat(context: Context) {
        // Returns quietly when there is no launch intent; FLAG_ACTIVITY_NEW_TASK lets a
        // non-activity context start it.
        val intent = context.packageManager.getLaunchIntentForPackage(WECHAT) ?: return
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
