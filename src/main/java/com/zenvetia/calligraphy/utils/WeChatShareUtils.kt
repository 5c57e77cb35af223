/*
 * Both public methods build the same web-page message and differ only in the scene constant they
 * pass to share. They return the boolean from sendReq, so true means the SDK took the request, not
 * that the share finished.
 */
package com.zenvetia.calligraphy.utils

import android.app.Activity
import android.graphics.Bitmap
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenvetia.calligraphy.base.WxConfig

/** Shares a web page to WeChat through its SDK. */
object WeChatShareUtils {
    fun shareToTimeline(activity: Activity, title: String, content: String, url: String, bitmap: Bitmap?) =
        share(activity, title, content, url, bitmap, SendMessageToWX.Req.WXSceneTimeline)

    fun shareToSession(activity: Activity, title: String, content: String, url: String, bitmap: Bitmap?) =
        share(activity, title, content, url, bitmap, SendMessageToWX.Req.WXSceneSession)

    private fun share(activity: Activity, title: String, content: String, url: String, bitmap: Bitmap?, scene: Int): Boolean {
        // The URL is wrapped as a web-page object, and title and content go into the message
        // around it.
        val message = WXMediaMessage(WXWebpageObject(url))
        message.title = title
        message.description = content
        // WeChat refuses thumbnails over 32 KB.
        bitmap?.let { message.setThumbImage(Bitmap.createScaledBitmap(it, 100, 100, true)) }
        val req = SendMessageToWX.Req()
        // A timestamped transaction string tags this request; WeChat's response carries it back.
        req.transaction = "webpage${System.currentTimeMillis()}"
        req.message = message
        req.scene = scene
        // A fresh API object is made per share with the app id; registerApp is called in
        // CalligraphyApp.onComplete.
        return WXAPIFactory.createWXAPI(activity, WxConfig.APP_ID).sendReq(req)
    }
}
