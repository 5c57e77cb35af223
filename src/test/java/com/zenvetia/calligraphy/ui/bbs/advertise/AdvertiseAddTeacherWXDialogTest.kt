/*
 * Checks AdvertiseAddTeacherWXDialog in a Robolectric FragmentActivity. show opens the dialog with
 * a sign-experience record whose QR-code address varies per test, and click presses a view of the
 * dialog by id. Both are followed by PluginHost.idle before anything is asserted. Results are read
 * from the shown text, logs, toasts, clipboard, content resolver inserts and the shadow alert
 * dialogs.
 */
package com.zenvetia.calligraphy.ui.bbs.advertise

import android.Manifest
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zenvetia.module.core.R
import com.zenvetia.yiyunguess.app_yiyun_native.PluginHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AdvertiseAddTeacherWXDialogTest {
    /**
     * JUnit creates a new test object per test, so each test lazily builds its own activity, which
     * setup() takes through create and resume.
     */
    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }
    /**
     * The path is resolved against the working directory, so the tests must run from the module
     * directory for this drawable to exist.
     */
    private val qrCode = "file://" + File("src/main/res/drawable/icon_placeholder.png").absolutePath
    /**
     * Set only by the dismiss listener that show passes in.
     */
    private var dismissed = false

    private fun show(code: String?, actionType: String = "") = AdvertiseAddTeacherWXDialog.show(
        activity.supportFragmentManager, SignExperienceCourseDataObject("order-1", code, "teacher_wx"), actionType
    ) { dismissed = true }.also { PluginHost.idle() }

    private fun AdvertiseAddTeacherWXDialog.click(id: Int) {
        requireView().findViewById<android.view.View>(id).performClick()
        PluginHost.idle()
    }

    /**
     * True once a toast with that string resource's text was shown in this test.
     */
    private fun toasted(id: Int) = ShadowToast.showedToast(activity.getString(id))

    @Test
    fun showsTheSignAndCloseRunsTheDismissListener() {
        val dialog = show(qrCode, "1")
        assertEquals("teacher_wx", dialog.requireView().findViewById<TextView>(R.id.wx_id).text.toString())
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("add_wechat_popup_screen") })
        dialog.click(R.id.close)
        assertTrue(dismissed)
    }

    @Test
    fun copyPutsTheWeChatIdOnTheClipboard() {
        show(qrCode).click(R.id.copy)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("teacher_wx", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(toasted(R.string.AdvertiseAddTeacherWxDialog_string_copy_success))
    }

    @Test
    fun saveNeedsAnAddressAndSavesWhenGranted() {
        // An empty code fails before permissions matter, and a missing file fails after the grant.
        // The real file then produces exactly one content resolver insert, so the failed save
        // inserted nothing.
        show("").click(R.id.save)
        assertTrue(toasted(R.string.AdvertiseAddTeacherWxDialog_string_image_path_error))
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        show("file:///missing.png").click(R.id.save)
        PluginHost.waitFor { toasted(R.string.AdvertiseAddTeacherWxDialog_string_image_save_failed) }
        show(qrCode).click(R.id.save)
        // The not-installed toast is waited for first; the saved toast must already have been
        // shown by then.
        PluginHost.waitFor { toasted(R.string.AdvertiseAddTeacherWxDialog_string_weixin_not_fount) }
        assertTrue(toasted(R.string.AdvertiseAddTeacherWxDialog_string_image_saved))
        assertEquals(1, shadowOf(activity.contentResolver).insertStatements.size)
    }

    @Test
    fun rationaleProceedsAndDenialShowsTheNoRightDialog() {
        // With a rationale required, save first shows the please-grant dialog, and its positive
        // button requests the write permission.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
        val dialog = show(qrCode)
        dialog.click(R.id.save)
        val rationale = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.AdvertiseAddTeacherWxDialog_string_please_grant_right), shadowOf(rationale).title)
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        PluginHost.idle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0])
        // The denial is fed to the dialog directly. The new denied dialog's positive button must
        // open this app's details settings for a result.
        dialog.onRequestPermissionsResult(7, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        val denied = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(denied != rationale && denied.isShowing)
        denied.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        PluginHost.idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
    }
}
