package com.zenvetia.calligraphy

import account.AccountPrefs
import account.PrefValue
import account.UserManager
import backend.Backend
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.facebook.soloader.nativeloader.NativeLoader
import com.facebook.soloader.nativeloader.SystemDelegate
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenvetia.calligraphy.base.BaseApplication
import com.zenvetia.calligraphy.base.WxConfig
import com.zenvetia.yiyunguess.app_yiyun_native.Callback
import org.json.JSONObject
import t8.UserProfile

class CalligraphyApp : BaseApplication(), Callback {

    override fun onCreate() {
        super.onCreate()
        // Every SimpleDraweeView needs Fresco before it inflates. Its Java decoders serve on every
        // device, Robolectric included.
        NativeLoader.initIfUninitialized(SystemDelegate())
        Fresco.initialize(
            this,
            ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .experiment().setNativeCodeDisabled(true).build(),
            null,
            false
        )
    }

    /** Flutter's initSDKTools: the SDKs that wait for it start here. */
    override fun onComplete() {
        WXAPIFactory.createWXAPI(this, WxConfig.APP_ID, true).registerApp(WxConfig.APP_ID)
    }

    companion object {
        /** The user's settings as the backend last answered them (JSON). */
        val config = PrefValue("config", "")

        /** Keeps the backend's VIP answer; unless forced, a kept paid answer stands. */
        fun fetchVipInfo(force: Boolean) {
            val vip = AccountPrefs.vip()
            if (!force && vip.value) return
            vip.value = Backend.vipInfo(UserManager.getCustomerId().value)
        }

        /** Fetches the settings (the signed-in user's when needUserId), keeps and applies them. */
        fun fetchConfig(needUserId: Boolean) {
            val customerId = if (needUserId) UserManager.getCustomerId().value else 0
            config.value = Backend.config(customerId).toString()
            loadLocalConfig()
        }

        /** Applies the kept settings to the user's profile. */
        fun loadLocalConfig() {
            val json = JSONObject(config.value.ifEmpty { "{}" })
            UserProfile.avatar.value = json.optString("avatar", UserProfile.avatar.value)
            UserProfile.nickName.value = json.optString("nickName", UserProfile.nickName.value)
            UserProfile.gender.value = json.optInt("gender", UserProfile.gender.value)
            UserProfile.phone.value = json.optString("phone", UserProfile.phone.value)
            UserProfile.wechat.value = json.optString("wechat", UserProfile.wechat.value)
        }

        /** Sends the profile that this device holds to the backend. */
        fun syncData() {
            Backend.saveProfile(
                UserManager.getCustomerId().value,
                mapOf(
                    "avatar" to UserProfile.avatar.value,
                    "nickName" to UserProfile.nickName.value,
                    "gender" to UserProfile.gender.value,
                    "phone" to UserProfile.phone.value
                )
            )
        }

        fun clearCache() {
            BaseApplication.getInstance().cacheDir.listFiles()?.forEach { it.deleteRecursively() }
            Fresco.getImagePipeline().clearCaches()
        }
    }
}
