/*
 * Runs the write-storage permission flow for the teacher-WeChat dialog using
 * PermissionsDispatcher's helpers. requestWrite either saves at once, shows a rationale or asks
 * the system. The system's answer arrives at the fragment's onRequestPermissionsResult, which has
 * to pass it to handleResult; that method checks the request code, then saves or shows the denied
 * dialog.
 */
package com.zenvetia.calligraphy.ui.bbs.advertise

import android.Manifest
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils
import java.lang.ref.WeakReference

/** The dialog's write-permission request, in the way PermissionsDispatcher asks for one. */
object PermissionHelper {
    /**
     * The request code that both requestPermissions calls use; handleResult ignores results with
     * any other code.
     */
    private const val REQUEST_WRITE = 7
    private val PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun requestWrite(fragment: AdvertiseAddTeacherWXDialog) {
        val activity = fragment.requireActivity()
        when {
            PermissionUtils.hasSelfPermissions(activity, *PERMISSIONS) -> fragment.saveWxCodeImage()
            PermissionUtils.shouldShowRequestPermissionRationale(fragment, *PERMISSIONS) ->
                fragment.showRationaleDialog(WriteRequest(fragment))
            else -> fragment.requestPermissions(PERMISSIONS, REQUEST_WRITE)
        }
    }

    fun handleResult(fragment: AdvertiseAddTeacherWXDialog, requestCode: Int, grantResults: IntArray) {
        if (requestCode != REQUEST_WRITE) return
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            fragment.saveWxCodeImage()
        } else {
            fragment.showPermissionDeniedDialog()
        }
    }

    /**
     * Holds the fragment weakly so that a pending rationale does not keep it alive; once the
     * fragment is collected, proceed and cancel do nothing.
     */
    private class WriteRequest(fragment: AdvertiseAddTeacherWXDialog) : PermissionRequest {
        private val target = WeakReference(fragment)

        override fun proceed() {
            target.get()?.requestPermissions(PERMISSIONS, REQUEST_WRITE)
        }

        override fun cancel() {
            target.get()?.showPermissionDeniedDialog()
        }
    }
}
