/*
 * Exercises the native plugin through PluginHost. host.call sends a method name with an optional
 * argument, host.replies holds the answers in call order, and host.nextPage yields the intent of
 * the next page started. WeChat's answers are simulated by building WXEntryActivity or
 * WXPayEntryActivity and calling onResp, whose broadcast reaches the plugin. Backend,
 * AccountPrefs, UserManager and UserProfile are seeded and read directly. The system properties
 * device.oaid and backend.latestVersion feed the oaid and latest version the plugin sees.
 */
package com.zenvetia.yiyunguess.app_yiyun_native

import account.AccountPrefs
import account.UserManager
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ServiceInfo
import android.view.ViewGroup
import android.webkit.WebView
import backend.Backend
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.zenvetia.yiyunguess.app_yiyun_native.PluginHost.Companion.NOT_IMPLEMENTED
import com.zenvetia.yiyunguess.app_yiyun_native.PluginHost.Companion.waitFor
import com.zenvetia.yiyunguess.app_yiyun_native.wxapi.WXEntryActivity
import com.zenvetia.yiyunguess.app_yiyun_native.wxapi.WXPayEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import router.WebPageActivity
import t8.UserProfile
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppYiyunNativePluginTest {
    private val host by lazy { PluginHost() }

    /**
     * get() returns the activity without running onCreate, so no intent is handled and finish is
     * not called. onResp is invoked directly, and idle lets its broadcast arrive.
     */
    private fun weChatAnswers(resp: BaseResp, page: Class<out WXEntryActivity> = WXEntryActivity::class.java) {
        Robolectric.buildActivity(page).get().onResp(resp)
        PluginHost.idle()
    }

    @Test
    fun answersThePlatformVersionAndNotImplemented() {
        // An unknown method is answered with NOT_IMPLEMENTED, after the version string of the
        // first call.
        host.call("getPlatformVersion")
        host.call("someUnknownMethod")
        assertEquals(listOf("Android 15", NOT_IMPLEMENTED), host.replies)
    }

    @Test
    fun wxCodeComesBackThroughWeChatsCallbackPage() {
        host.call("getWxCode")
        // Without WeChat installed the call shows a toast yet still waits; the reply is the code
        // from the later sign-in answer.
        assertEquals(host.app.getString(R.string.wx_app_not_installed_tips), ShadowToast.getTextOfLatestToast())
        weChatAnswers(SendAuth.Resp().apply { code = "auth-code" })
        assertEquals(listOf<Any?>("auth-code"), host.replies)
    }

    @Test
    fun wxPayAnswersWhetherWeChatPaid() {
        val params = """{"partnerId":"p","prepayId":"pp","packageValue":"Sign=WXPay","nonceStr":"n","timeStamp":"1","sign":"s"}"""
        // The JSON carries every WxPayParams field. ERR_OK answers true and a user cancel answers
        // false, both through WXPayEntryActivity, which reuses onResp.
        host.call("wxPay", params)
        weChatAnswers(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK }, WXPayEntryActivity::class.java)
        host.call("wxPay", params)
        weChatAnswers(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }, WXPayEntryActivity::class.java)
        assertEquals(listOf<Any?>(true, false), host.replies)
    }

    @Test
    fun receiversLeaveWithTheActivity() {
        host.call("wxPay", "{}")
        // After detaching, a payment answer must produce no reply at all.
        host.plugin.onDetachedFromActivity()
        weChatAnswers(PayResp(), WXPayEntryActivity::class.java)
        assertTrue(host.replies.isEmpty())
    }

    @Test
    fun opensTheAppsPagesWithTheirExtras() {
        // Each nextPage is read right after the call that started that page, and its extras are
        // checked against the values the plugin sets, such as folderId -2 here.
        host.call("openXinLiPage")
        assertEquals(-2, host.nextPage().getIntExtra("folderId", 0))
        host.call("openMingXiangPage")
        val muse = host.nextPage()
        assertEquals(1 to -2, muse.getIntExtra("bundleData", 0) to muse.getIntExtra("bundleDataExt1", 0))
        host.call("buyVip")
        val vip = host.nextPage()
        assertEquals(-2 to true, vip.getIntExtra("source", 0) to vip.getBooleanExtra("fromFlutter", false))
        host.call("openSetting")
        assertTrue(host.nextPage().component!!.className.endsWith("SettingActivity"))
        host.call("openPersonInfoPage")
        assertTrue(host.nextPage().component!!.className.endsWith("PersonInfoActivity"))
    }

    @Test
    fun webPagesLoadTheirAddress() {
        host.call("openAboutUsPage")
        // setup() runs onCreate, so the WebView is the first child of the content view. The loaded
        // address must be the about-us base followed by appBrandKey and version.
        val aboutUs = Robolectric.buildActivity(WebPageActivity::class.java, host.nextPage()).setup().get()
        assertEquals("关于我们", aboutUs.title)
        val url = "http://localhost:8080/about-us?appBrandKey=yiyunguess&version=1.0.0"
        assertEquals(url, shadowOf(aboutUs.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView).lastLoadedUrl)
        host.call("openWebviewByUrl", "http://localhost/page")
        assertEquals("http://localhost/page", host.nextPage().getStringExtra(WebPageActivity.EXTRA_URL))
    }

    @Test
    fun miniProgramNeedsWeChat() {
        host.call("openWxMiniProgram", """{"originId":"gh_1","path":"pages/index"}""")
        assertEquals("抱歉，您未安装微信，无法打开小程序", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareContentActionHandsThePageToWeChatsSdk() {
        val share = """{"shareTitle":"t","shareContent":"c","shareUrl":"http://localhost/s","sharePlatform":%d}"""
        // Three calls, with platforms 0, 1 and 2, are expected to reach the SDK only twice. Once
        // the count hits 2, the sleep and idle give a late third send the chance to show before
        // the count is checked again. Each call answers null.
        for (platform in 0..2) host.call("shareContentAction", share.format(platform))
        val sent = { ShadowLog.getLogs().count { it.msg.startsWith("sendReq") } }
        waitFor { sent() == 2 }
        Thread.sleep(200)
        PluginHost.idle()
        assertEquals(2, sent())
        assertEquals(listOf(null, null, null), host.replies)
    }

    @Test
    fun getUserInfoLogsInAndFetchesTheUsersConfig() {
        // A string id does not log in. Only the Int 42, once the backend holds a profile for 42,
        // sets the login state, the customer id and the nickname.
        host.call("getUserInfo", "42")
        assertFalse(AccountPrefs.loginState().value)
        Backend.saveProfile(42, mapOf("nickName" to "云"))
        host.call("getUserInfo", 42)
        assertTrue(AccountPrefs.loginState().value)
        assertEquals(42, UserManager.getCustomerId().value)
        assertEquals("云", UserProfile.nickName.value)
    }

    @Test
    fun updateVipInfoAsksTheBackendForALoggedInUser() {
        Backend.vipPaid = true
        UserManager.getCustomerId().value = 7
        // Without the login flag, updateVipInfo leaves vip false even though the backend reports
        // paid; once logged in, vip follows the backend both ways.
        host.call("updateVipInfo")
        assertFalse(AccountPrefs.vip().value)
        AccountPrefs.loginState().value = true
        host.call("updateVipInfo")
        assertTrue(AccountPrefs.vip().value)
        Backend.vipPaid = false
        host.call("updateVipInfo")
        assertFalse(AccountPrefs.vip().value)
    }

    @Test
    fun initNativeClearsTheCacheAndSyncsTheProfile() {
        val cached = File(host.app.cacheDir, "old").apply { writeText("x") }
        UserManager.getCustomerId().value = 5
        UserProfile.nickName.value = "本地"
        // initNative deletes cached files and pushes the local nickname into customer 5's backend
        // config, not the reverse.
        host.call("initNative")
        assertFalse(cached.exists())
        assertEquals("本地", Backend.config(5).getString("nickName"))
    }

    @Test
    fun initSdkToolsUploadsTheDevicesOaid() {
        // The property is cleared in finally so later tests see no oaid; waitFor covers an upload
        // that completes after the call returns.
        System.setProperty("device.oaid", "oaid-9")
        try {
            UserManager.getCustomerId().value = 9
            host.call("initSDKTools")
            waitFor { Backend.config(9).optString("oaid") == "oaid-9" }
            assertEquals("oaid-9", AccountPrefs.oaid().value)
        } finally {
            System.clearProperty("device.oaid")
        }
    }

    @Test
    fun getConfigDatasAnswersTheOaid() {
        host.call("getConfigDatas")
        System.setProperty("device.oaid", "oaid-1")
        host.call("getConfigDatas")
        System.clearProperty("device.oaid")
        host.call("getConfigDatas")
        OaidFetchCallback(JSONObject(), host.replyTo).onSuccess(null)
        // Traced: no property gives an empty oaid, and oaid-1 is answered while set. It is still
        // answered after clearing, so the value is kept. The callback given a null result answers
        // an empty oaid.
        assertEquals(listOf("""{"oaid":""}""", """{"oaid":"oaid-1"}""", """{"oaid":"oaid-1"}""", """{"oaid":""}"""), host.replies)
    }

    @Test
    fun appCheckUpdateShowsTheDialogOnlyForANewerVersion() {
        // Versions equal to or older than the app's 1.0.0 show no dialog; only 1.0.10 does, with
        // that version in the title.
        for (latest in listOf("1.0.0", "0.9.9")) {
            System.setProperty("backend.latestVersion", latest)
            host.call("appCheckUpdate")
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        System.setProperty("backend.latestVersion", "1.0.10")
        host.call("appCheckUpdate")
        System.clearProperty("backend.latestVersion")
        val dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("发现新版本 1.0.10", shadowOf(dialog).title)
    }

    @Test
    fun logoutAppClearsTheCacheAndTheAccount() {
        val cached = File(host.app.cacheDir, "old").apply { writeText("x") }
        val audio = ComponentName(host.app, "com.zenvetia.yiyunguess.muse.play.AudioPlayService")
        // The audio service is registered so the shadow package manager can resolve and start it
        // before logout stops it.
        shadowOf(host.app.packageManager).addOrUpdateService(ServiceInfo().apply { packageName = audio.packageName; name = audio.className })
        host.app.startService(Intent().setComponent(audio))
        Backend.saveProfile(501, mapOf("nickName" to "甲用户", "phone" to "13711112222"))
        Backend.vipPaid = true
        host.call("getUserInfo", 501)
        host.call("updateVipInfo")
        // The stored vip stays true after the backend flag is turned off; only logoutApp resets it
        // here.
        Backend.vipPaid = false
        assertTrue(AccountPrefs.vip().value)
        host.call("logoutApp")
        assertEquals(audio, shadowOf(host.app).nextStoppedService.component)
        assertFalse(cached.exists() || AccountPrefs.loginState().value || AccountPrefs.vip().value)
        assertEquals(listOf(0, "", ""), listOf(UserManager.getCustomerId().value, UserProfile.nickName.value, UserProfile.phone.value))
        // After logout, signing in as 502 and running initNative must not carry the previous
        // nickname or phone into 502's backend config.
        host.call("getUserInfo", 502)
        host.call("initNative")
        assertEquals("", Backend.config(502).optString("nickName") + Backend.config(502).optString("phone"))
    }
}
