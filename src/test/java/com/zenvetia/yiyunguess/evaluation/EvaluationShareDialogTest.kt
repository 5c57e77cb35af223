/*
 * Drives EvaluationShareDialog inside a FragmentActivity under Robolectric. It covers the title
 * chosen by type, closing, saving the card on long press once storage is granted, and the
 * rationale and settings paths when storage is not granted. Each test shows the dialog with the
 * same title and cover URL, then idles the main looper so the fragment's dialog and views exist
 * before they are touched.
 */
package com.zenvetia.yiyunguess.evaluation

import android.Manifest
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zenvetia.yiyunguess.app_yiyun_native.PluginHost
import com.zenvetia.yiyunguess.app_yiyun_native.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import android.app.AlertDialog
import android.os.Environment

@RunWith(RobolectricTestRunner::class)
class EvaluationShareDialogTest {
    /**
     * Built on first use, and JUnit makes a new test instance per test, so each test gets its own
     * activity.
     */
    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    private fun show(type: Int) = EvaluationShareDialog.newInstance("我的结果", "file:///cover.png", type).also {
        it.show(activity.supportFragmentManager, "share")
        PluginHost.idle()
    }

    /**
     * Views are looked up in the dialog's window, not the activity, because the fragment's layout
     * lives there.
     */
    private fun EvaluationShareDialog.view(id: Int) = requireDialog().findViewById<View>(id)

    private fun clickPositive() {
        // Clicks the positive button of the most recently opened AlertDialog, then idles so the
        // click's work runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        PluginHost.idle()
    }

    @Test
    fun typeTwoShowsTheMindEvaluationAndCloseDismisses() {
        // Type 1 gives the plain evaluation title; type 2 gives the mind-evaluation title, and the
        // title passed to newInstance lands in tv_title.
        val plain = show(1)
        assertEquals("测评结果", (plain.view(R.id.tv_evaluation_title) as TextView).text.toString())
        plain.dismiss()
        val mind = show(2)
        assertEquals("心理测评", (mind.view(R.id.tv_evaluation_title) as TextView).text.toString())
        assertEquals("我的结果", (mind.view(R.id.tv_title) as TextView).text.toString())
        mind.view(R.id.iv_close).performClick()
        PluginHost.idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("share"))
    }

    @Test
    fun longPressWithStorageGrantedSavesTheCard() {
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )
        show(1).view(R.id.content).performLongClick()
        PluginHost.idle()
        // One long press leaves exactly one file in the app's pictures folder and one media-store
        // insert, and the dialog dismisses itself afterwards.
        assertEquals(1, activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.list()!!.size)
        assertEquals(1, shadowOf(activity.contentResolver).insertStatements.size)
        assertNull(activity.supportFragmentManager.findFragmentByTag("share"))
    }

    @Test
    fun rationaleProceedsAndNeverAskAgainLeadsToSettings() {
        // With the rationale forced on, the long press first shows the storage rationale dialog,
        // and only its positive button asks for the permission.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
        val dialog = show(1)
        dialog.view(R.id.content).performLongClick()
        PluginHost.idle()
        assertEquals("存储权限", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        System.gc()
        clickPositive()
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).lastRequestedPermission.requestedPermissions[0])
        // Calling the never-ask-again handler directly opens a second dialog whose positive button
        // starts the app-details settings page for this package, and that dialog is closed
        // afterwards.
        dialog.onStorageNeverAskAgain()
        clickPositive()
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:${activity.packageName}", settings.action to settings.dataString)
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing)
    }
}
