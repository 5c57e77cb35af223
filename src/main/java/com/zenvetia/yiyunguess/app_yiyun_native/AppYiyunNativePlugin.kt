/*
 * Bridges a Flutter app to native Android screens and services. Calls on the app_yiyun_native
 * method channel are dispatched by name in onMethodCall, and the event channel's sink is handed to
 * EventBridge. Several branches start an activity or call a helper and return at once. getWxCode
 * and wxPay share the single pendingResult slot, which is answered later by a broadcast:
 * FreeStudyBroadcastReceiver calls onWxCode, and ResultOfPayReceiver reports the payment outcome.
 * Those receivers exist only while an activity is attached, and context and activity must be set
 * by the engine and activity callbacks before the branches that read them run.
 */
package com.zenvetia.yiyunguess.app_yiyun_native

import account.AccountPrefs
import account.UserManager
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zenvetia.calligraphy.OaidHelper
import com.zenvetia.calligraphy.base.AppBrandConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.FreeStudyBroadcastReceiver
import com.zenvetia.calligraphy.base.WxAuthHelper
import com.zenvetia.calligraphy.base.WxConfig
import com.zenvetia.calligraphy.test.OnlyForTestActivity
import com.zenvetia.calligraphy.ui.ShareType
import com.zenvetia.calligraphy.ui.ZenvetiaShareWrapBean
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.FragmentUtils
import com.zenvetia.calligraphy.utils.KotlinExt
import com.zenvetia.calligraphy.utils.PackageUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.calligraphy.utils.pay.WxPayHelper
import com.zenvetia.calligraphy.utils.version.VersionUpdateEvent
import com.zenvetia.yiyunguess.evaluation.mind.MindEvaluationListActivity
import com.zenvetia.yiyunguess.mine.person.PersonInfoActivity
import com.zenvetia.yiyunguess.mine.setting.SettingActivity
import com.zenvetia.yiyunguess.muse.VoiceMuseHomeActivity
import com.zenvetia.yiyunguess.vip.BuyVipActivity
import com.zenvetia.yiyunguess.vip.bean.WxPayParams
import com.zenvetia.yiyunguess.web.ZenvetiaWebUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import common.JsonUtils
import common.UrlConfig
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry
import kotlinx.coroutines.launch
import oaid.OaidManager
import org.json.JSONObject
import router.WebPageRouter

class AppYiyunNativePlugin: FlutterPlugin, MethodChannel.MethodCallHandler, EventChannel.StreamHandler,
    ActivityAware, PluginRegistry.NewIntentListener, FreeStudyBroadcastReceiver.WxCodeListener {

    private lateinit var methodChannel: MethodChannel
    private lateinit var eventChannel: EventChannel
    /**
     * Set to the application context in onAttachedToEngine; it is not an Activity, so activity
     * starts from it need FLAG_ACTIVITY_NEW_TASK.
     */
    private lateinit var context: Context
    /**
     * Set only in onAttachedToActivity; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    /**
     * Holds the one outstanding reply for getWxCode or wxPay. A later call
     * overwrites it. It is cleared after answering, because a Flutter result may be replied to
     * only once.
     */
    private var pendingResult: MethodChannel.Result? = null
    private val logTag = AppYiyunNativePlugin::class.java.simpleName
    private val weChatLoginFilter: IntentFilter by lazy {
        IntentFilter("com.freestudy.app.ACTION_WE_CHAT_LOGIN")
    }
    /**
     * Lazy, so the same receiver instance is registered on each attach and handed to
     * unregisterReceiver on each detach; unregistering works only with the registered instance.
     */
    private val freeStudyReceiver: FreeStudyBroadcastReceiver by lazy {
        FreeStudyBroadcastReceiver(this)
    }

    private val payResultFilter: IntentFilter by lazy {
        IntentFilter("com.zenvetia.app.ACTION_PAY_RESULT")
    }

    private val resultOfPayReceiver: ResultOfPayReceiver by lazy {
        ResultOfPayReceiver()
    }

    /**
     * Runs before any method call arrives, so context and both channels exist by the time
     * onMethodCall or onListen is invoked.
     */
    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        context = flutterPluginBinding.applicationContext
        methodChannel = MethodChannel(flutterPluginBinding.binaryMessenger, "app_yiyun_native")
        methodChannel.setMethodCallHandler(this)
        eventChannel = EventChannel(
            flutterPluginBinding.binaryMessenger,
            "com.sunlands.yiyunguess/EventReminder"
        )
        eventChannel.setStreamHandler(this)
    }

    /**
     * Only the channel handlers are cleared here; the broadcast receivers are removed by
     * onDetachedFromActivity.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methodChannel.setMethodCallHandler(null)
        eventChannel.setStreamHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {

            "getPlatformVersion" -> result.success("Android ${Build.VERSION.RELEASE}")
            "getWxCode" -> {
                this.pendingResult = result
                // Returns without replying; the code arrives through onWxCode, which answers
                // pendingResult.
                WxAuthHelper.requestAuthCode(context, context.getString(R.string.wx_app_not_installed_tips))
            }
            //开启心理测评
            "openXinLiPage" -> {
                val folderId = -2
                val intent = MindEvaluationListActivity.newIntent(context, folderId)
                // Needed because startActivity is called on a non-Activity context, which Android
                // rejects without a new-task flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            "openAboutUsPage" -> {
                // The query parameters are appended straight to getAboutUsUrl's value, so that
                // value must already end where a parameter can follow.
                WebPageRouter()
                    .setUrl("${UrlConfig.getAboutUsUrl()}appBrandKey=${AppBrandConfig.getBrandKey()}&version=${AndroidUtils.getVersionName(context)}")
                    .setTitle("关于我们")
                    .navigate()
            }
            "wxPay" -> {
                this.pendingResult = result
                // A non-String argument becomes null through the safe cast, and unparsable JSON
                // leaves wxPayParams null; either way no payment starts.
                val wxPayParams = JsonUtils.fromJson(call.arguments as? String, WxPayParams::class.java)
                if (wxPayParams != null) {
                    // The payment outcome comes back as a broadcast to ResultOfPayReceiver, which
                    // answers pendingResult.
                    WxPayHelper.pay(
                        context,
                        wxPayParams.partnerId,
                        wxPayParams.prepayId,
                        wxPayParams.packageValue,
                        wxPayParams.nonceStr,
                        wxPayParams.timeStamp,
                        wxPayParams.sign
                    )
                }
            }

            "buyVip" -> {
                val intent = BuyVipActivity.newIntent(context, -2, true)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }

            "openWebviewByUrl" -> {
                val url = call.arguments as? String
                if (url != null) {
                    WebPageRouter().setUrl(url).navigate()
                }
            }

            "openWxMiniProgram" -> {
                val data = call.arguments as? String
                if (data != null) {
                    // optString gives an empty string for a missing key, so JSON without originId
                    // reaches openWxMiniProgram with an empty name and nothing is launched.
                    val jsonObject = JSONObject(data)
                    val originId = jsonObject.optString("originId")
                    val miniPath = jsonObject.optString("path")
                    openWxMiniProgram(context, originId, miniPath)
                }
            }

            "openMingXiangPage" -> {
                val intent = Intent(context, VoiceMuseHomeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("bundleData", 1)
                intent.putExtra("bundleDataExt1", -2)
                context.startActivity(intent)
            }

            "updateVipInfo" -> {
                // VIP info is refreshed only for a logged-in user; otherwise the call does
                // nothing.
                if (AccountPrefs.loginState().value) {
                    CommonConfig.updateVipInfo()
                }
            }

            "openSetting" -> {
                val intent = Intent(context, SettingActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }

            "logoutApp" -> {
                // Cached data is cleared and audio playback stopped before the account is logged
                // out.
                OnlyForTestActivity.clearCache()
                stopAudioPlayService()
                UserManager.logout()
            }

            "appCheckUpdate" -> {
                // activity is read inside the try, so a call made before an activity attaches is
                // caught here instead of crashing; the callback shows the update dialog on that
                // activity.
                try {
                    VersionUpdateEvent.checkVersion(activity) {
                        showUpdateDialog(it)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            "getUserInfo" -> {
                // A missing or non-Int argument becomes 0 and is ignored. A non-zero id marks the
                // user as logged in before the id is stored and the config that needs the user id
                // is fetched.
                val customerId = call.arguments as? Int ?: 0
                if (customerId != 0) {
                    AccountPrefs.loginState().value = true
                    UserManager.getCustomerId().value = customerId
                    CommonConfig.getConfigNeedUserId()
                }
            }

            "initNative" -> {
                CommonConfig.init()
            }

            "initSDKTools" -> {
                // onComplete runs only when the application context implements Callback, and the
                // OAID upload runs either way on the app-wide scope.
                val callback = context as? Callback
                callback?.onComplete()
                // The exception handler keeps a failed load or upload from propagating out of the
                // coroutine.
                FragmentUtils.getAppScope().launch(KotlinExt.getExceptionHandler()) {
                    uploadOaid()
                }
            }

            "openPersonInfoPage" -> {
                val intent = Intent(context, PersonInfoActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }

            "getConfigDatas" -> {
                val jsonObj = JSONObject()
                // With no cached OAID the reply is deferred to OaidFetchCallback; with a cached
                // value such as abc it is answered at once as {"oaid":"abc"}.
                if (AccountPrefs.oaid().value.isNullOrEmpty()) {
                    OaidManager.fetchOaid(
                        context,
                        OaidFetchCallback(
                            json = jsonObj,
                            result = result
                        )
                    )
                } else {
                    jsonObj.put("oaid", AccountPrefs.oaid().value)
                    result.success(jsonObj.toString())
                }
            }

            "shareContentAction" -> {
                // Answered at once: no share outcome comes back to the plug-in.
                result.success(null)
                val data = call.arguments as? String
                // The return leaves onMethodCall entirely; the reply was already sent above, so
                // returning early is harmless.
                if (data.isNullOrEmpty()) return
                // Sharing needs a FragmentActivity; with any other attached activity the call is
                // answered but nothing is shared.
                if (activity is FragmentActivity) {
                    val json = JSONObject(data)
                    val shareBean = ZenvetiaShareWrapBean(
                        json.optString("shareImgUrl"), 0,
                        json.optString("shareTitle"), json.optString("shareContent"),
                        json.optString("shareUrl")
                    )
                    // optInt gives 0 for a missing or non-numeric key. Only 1 (WX_FRIENDS) and 2
                    // (WX_TIMELINE) share anything; 0 or 3, for example, share nothing.
                    when (json.optInt("sharePlatform")) {
                        1 -> {
                            ZenvetiaWebUtils.sharePageToWeChatSession(
                                activity as FragmentActivity,
                                ShareType.WX_FRIENDS,
                                shareBean,
                                null
                            )
                        }
                        2 -> {
                            ZenvetiaWebUtils.sharePageToWeChatSession(
                                activity as FragmentActivity,
                                ShareType.WX_TIMELINE,
                                shareBean,
                                null
                            )
                        }
                    }
                }
            }
            else -> {
                // Unknown method names are reported back to Flutter as unimplemented rather than
                // left unanswered.
                result.notImplemented()
            }
        }


    }

    private fun showUpdateDialog(event: VersionUpdateEvent?) {
        VersionUpdateEvent.showDialog(activity, event)
    }

    /**
     * An inner class, so it can reach the plug-in's pendingResult.
     */
    inner class ResultOfPayReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or a missing bundleData extra is reported as false, meaning payment
            // failed.
            val isSuccess = intent?.getBooleanExtra("bundleData", false) ?: false
            this@AppYiyunNativePlugin.pendingResult?.success(isSuccess)
            // Cleared so a second broadcast cannot reply twice to the same call.
            this@AppYiyunNativePlugin.pendingResult = null
        }
    }

    /**
     * 停止播放服务
     */
    private fun stopAudioPlayService() {
        // The stop is attempted only when the app holds this service.
        val intent = Intent().setClassName(AppContextHolder.getContext(), "com.zenvetia.yiyunguess.muse.play.AudioPlayService")
        // resolveService returns null when no service in the package matches the explicit intent.
        val service = AppContextHolder.getContext().packageManager.resolveService(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        if (service != null) {
            AppContextHolder.getContext().stopService(intent)
        }
    }

    /**
     * Events from native code reach Flutter only through the sink stored in EventBridge.
     */
    override fun onListen(arguments: Any?, eventSink: EventChannel.EventSink?) {
        EventBridge.setEventSink(eventSink)
    }

    override fun onCancel(arguments: Any) {
        // Has no use
    }

    override fun onWxCode(code: String?) {

        // The code may be null and is passed on as is; with no pending call, the code is dropped.
        this.pendingResult?.success(code)
        this.pendingResult = null

    }


    /**
     * 打开微信小程序
     *
     * @param context    上下文
     * @param wxUserName 小程序原始ID
     */
    fun openWxMiniProgram(context: Context, wxUserName: String, wxPath: String) {
        // The installation check comes first, so a missing WeChat shows a toast even when
        // wxUserName is empty.
        if (!PackageUtils.isWeChatInstalled(context)) {
            ToastUtils.show("抱歉，您未安装微信，无法打开小程序")
            return
        }
        if (TextUtils.isEmpty(wxUserName)) return
        // A fresh API object is created for each launch with the configured app id; 0 for
        // miniprogramType opens the release build.
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(context, WxConfig.APP_ID)
        val miniProgram = WXLaunchMiniProgram.Req()
        miniProgram.userName = wxUserName // 小程序原始id
        miniProgram.path = wxPath // 拉起小程序页面的可带参路径
        miniProgram.miniprogramType = 0 // 拉起的小程序: 0 正式版  1 测试版 2 体验版
        iwxapi.sendReq(miniProgram)
    }

    /**
     * Re-registration on each attach pairs with the unregistration in onDetachedFromActivity.
     * RECEIVER_NOT_EXPORTED keeps other apps from delivering these broadcasts.
     */
    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        this.activity = binding.activity
        ContextCompat.registerReceiver(
            activity,
            freeStudyReceiver,
            weChatLoginFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            activity,
            resultOfPayReceiver,
            payResultFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * A configuration change unregisters both receivers from the old activity, and the reattach
     * registers them on the new one.
     */
    override fun onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity()
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        onAttachedToActivity(binding)
    }

    override fun onDetachedFromActivity() {
        // runCatching absorbs the exception unregisterReceiver throws for an unregistered
        // receiver, and a not-yet-set activity.
        runCatching {
            activity.unregisterReceiver(freeStudyReceiver)
            activity.unregisterReceiver(resultOfPayReceiver)
        }
    }


    override fun onNewIntent(intent: Intent): Boolean {
        // Returning false marks the intent as unhandled, so it is passed on to other listeners.
        return false
    }

    /**
     * 上传oaid
     */
    suspend fun uploadOaid() {
        // The OAID is loaded before it is uploaded, one step after the other in the same
        // coroutine.
        OaidHelper.loadOaid()
        OaidHelper.uploadOaid(context)
    }
}
