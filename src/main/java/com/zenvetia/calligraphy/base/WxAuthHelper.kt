/*
 * Starts a WeChat sign-in by sending an auth request through the WeChat SDK, after checking that
 * WeChat is installed.
 */
package com.zenvetia.calligraphy.base

import android.content.Context
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenvetia.calligraphy.utils.PackageUtils
import com.zenvetia.calligraphy.utils.ToastUtils

object WxAuthHelper {
    /** Asks WeChat to sign in; its code comes back through the app's WXEntryActivity. */
    fun requestAuthCode(context: Context, tips: String) {
        // Without WeChat, the caller's tips text is shown as a toast and no request goes out.
        if (!PackageUtils.isWeChatInstalled(context)) {
            ToastUtils.show(tips)
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "login"
        WXAPIFactory.createWXAPI(context, WxConfig.APP_ID).sendReq(req)
    }
}
