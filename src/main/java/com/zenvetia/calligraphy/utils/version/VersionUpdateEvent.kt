package com.zenvetia.calligraphy.utils.version

import android.app.Activity
import backend.Backend
import com.zenvetia.calligraphy.base.CommonDialog
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.yiyunguess.app_yiyun_native.R

/** A version of the app newer than the one installed. */
class VersionUpdateEvent(val versionName: String) {

    companion object {
        /** Calls back only when the backend knows a newer version than this app's. */
        fun checkVersion(activity: Activity, callback: (VersionUpdateEvent?) -> Unit) {
            val latest = Backend.latestVersion() ?: return
            if (isNewer(latest, AndroidUtils.getVersionName(activity))) {
                callback(VersionUpdateEvent(latest))
            }
        }

        fun showDialog(activity: Activity, event: VersionUpdateEvent?) {
            event ?: return
            CommonDialog.Builder(activity)
                .setTitle(activity.getString(R.string.version_update_title, event.versionName))
                .setPositiveText(activity.getString(R.string.confirm))
                .build()
                .show()
        }

        /** Compares dotted versions number by number: 1.10.0 is newer than 1.9.2. */
        private fun isNewer(version: String, current: String): Boolean {
            val a = version.split('.').map { it.toIntOrNull() ?: 0 }
            val b = current.split('.').map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(a.size, b.size)) {
                val diff = a.getOrElse(i) { 0 } - b.getOrElse(i) { 0 }
                if (diff != 0) return diff > 0
            }
            return false
        }
    }
}
