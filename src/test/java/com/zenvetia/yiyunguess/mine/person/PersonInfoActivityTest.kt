/*
 * Exercises PersonInfoActivity under Robolectric: rows showing UserProfile values, the gender and
 * avatar action sheets, edit pages for nickname and phone, WeChat binding through a login
 * broadcast, and the single event sent to Flutter when the page is left after a change. Rows are
 * read through ItemPersonInfoRowBinding bound to each row view. Results from started pages are fed
 * back by hand with receiveResult. The avatar upload is awaited with PluginHost.waitFor because it
 * finishes on another thread.
 */
package com.zenvetia.yiyunguess.mine.person

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import com.zenvetia.yiyunguess.app_yiyun_native.PluginHost
import com.zenvetia.yiyunguess.app_yiyun_native.R
import com.zenvetia.yiyunguess.app_yiyun_native.databinding.ItemPersonInfoRowBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import t8.UserProfile
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PersonInfoActivityTest {
    /**
     * A controller rather than the activity, so a test can walk it through pause, stop and
     * destroy; it is built on the first row lookup.
     */
    private val page by lazy { Robolectric.buildActivity(PersonInfoActivity::class.java).setup() }

    /**
     * Binds the row's layout so its label and value views can be read; the !! fails at once if the
     * id is not on the page.
     */
    private fun row(id: Int, activity: Activity = page.get()) = ItemPersonInfoRowBinding.bind(activity.findViewById<View>(id)!!)

    /**
     * Clicks entry which of the newest list dialog, where 0 is the first entry.
     */
    private fun pickFromSheet(which: Int) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which)
        PluginHost.idle()
    }

    /** Taps the row, types into the page it opens and saves; the result goes back to the page. */
    private fun edit(rowId: Int, text: String) {
        row(rowId).root.performClick()
        val started = shadowOf(page.get()).nextStartedActivityForResult
        // The edit page is built from the started intent's class name, so the test needn't name
        // the edit page's class.
        val editPage = Robolectric.buildActivity(started.intent.component!!.className.let {
            Class.forName(it).asSubclass(Activity::class.java)
        }, started.intent).setup().get()
        editPage.findViewById<EditText>(R.id.edit_text).setText(text)
        editPage.findViewById<View>(R.id.save).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(editPage).resultCode)
        // The shadow does not deliver the edit page's result by itself, so it is handed over
        // explicitly; its data is null, so the shown value cannot come from the result intent.
        shadowOf(page.get()).receiveResult(started.intent, Activity.RESULT_OK, null)
    }

    @Test
    fun showsTheProfileAndBackCloses() {
        UserProfile.nickName.value = "小云"
        UserProfile.phone.value = "13800138000"
        assertEquals("昵称" to "小云", row(R.id.row_nick_name).let { it.tvLabel.text.toString() to it.tvValue.text.toString() })
        assertEquals("请选择", row(R.id.row_gender).tvValue.text.toString())
        // The phone is shown in 3-4-4 groups: 13800138000 becomes 138 0013 8000.
        assertEquals("138 0013 8000", row(R.id.row_phone).tvValue.text.toString())
        assertEquals("去绑定", row(R.id.row_wechat).tvValue.text.toString())
        page.get().findViewById<View>(R.id.iv_back).performClick()
        assertTrue(page.get().isFinishing)
    }

    @Test
    fun genderIsPickedFromTheActionSheet() {
        row(R.id.row_gender).root.performClick()
        pickFromSheet(1)
        assertEquals("女", row(R.id.row_gender).tvValue.text.toString())
        // Sheet entry 1 is stored as gender code 2.
        assertEquals(2, UserProfile.gender.value)
    }

    @Test
    fun avatarIsPickedUploadedAndShown() {
        // Its contents are read back at the end to prove the stored avatar is a copy of this pick.
        val picture = File.createTempFile("pick", ".jpg").apply { writeText("jpeg") }
        page.get().findViewById<View>(R.id.iv_avatar).performClick()
        pickFromSheet(0)
        val camera = shadowOf(page.get()).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // A cancelled camera result must leave the avatar empty.
        shadowOf(page.get()).receiveResult(camera, Activity.RESULT_CANCELED, null)
        assertEquals("", UserProfile.avatar.value)
        page.get().findViewById<View>(R.id.iv_avatar).performClick()
        pickFromSheet(1)
        val album = shadowOf(page.get()).nextStartedActivityForResult.intent
        shadowOf(page.get()).receiveResult(album, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The upload finishes on another thread, so the test polls until the avatar URL is set.
        PluginHost.waitFor { UserProfile.avatar.value.isNotEmpty() }
        // The avatar value is a file URI, and reading it back gives the picked bytes.
        assertEquals("jpeg", File(Uri.parse(UserProfile.avatar.value).path!!).readText())
    }

    @Test
    fun nicknameAndPhoneAreEditedOnTheirPages() {
        edit(R.id.row_nick_name, "新名字")
        assertEquals("新名字", row(R.id.row_nick_name).tvValue.text.toString())
        edit(R.id.row_phone, "13900139000")
        assertEquals("139 0013 9000", row(R.id.row_phone).tvValue.text.toString())
        row(R.id.row_sign).root.performClick()
        // The signature row only opens its page; just the target class name is checked.
        assertTrue(shadowOf(page.get()).nextStartedActivityForResult.intent.component!!.className.endsWith("SignatureActivity"))
    }

    @Test
    fun weChatIsBoundByTheLoginBroadcast() {
        row(R.id.row_wechat).root.performClick()
        PluginHost.idle()
        // Under Robolectric the first tap shows the not-installed toast.
        assertEquals(page.get().getString(R.string.wx_app_not_installed_tips), ShadowToast.getTextOfLatestToast())
        // The login broadcast carrying a code completes the binding, and a freshly created page
        // also shows it bound, so the binding outlives the activity.
        page.get().sendBroadcast(
            Intent("com.freestudy.app.ACTION_WE_CHAT_LOGIN").putExtra("code", "c").setPackage(page.get().packageName)
        )
        PluginHost.idle()
        assertEquals("已绑定", row(R.id.row_wechat).tvValue.text.toString())
        val reopened = Robolectric.buildActivity(PersonInfoActivity::class.java).setup().get()
        assertEquals("已绑定", row(R.id.row_wechat, reopened).tvValue.text.toString())
    }

    @Test
    fun leavingAfterAChangeTellsFlutterOnce() {
        // The host must exist before the change so that its event sink is attached when the page
        // reports.
        val host = PluginHost()
        // This creates the lazy page unchanged and destroys it; because exactly one event is
        // expected, leaving a page with no change must send nothing.
        page.destroy()
        val changed = Robolectric.buildActivity(PersonInfoActivity::class.java).setup()
        row(R.id.row_gender, changed.get()).root.performClick()
        pickFromSheet(0)
        // Taking the changed page through pause, stop and destroy must still yield only one
        // updateUserInfo event.
        changed.pause().stop().destroy()
        assertEquals(listOf<Any?>("""{"eventName":"updateUserInfo","param":"修改用户信息"}"""), host.events)
    }
}
