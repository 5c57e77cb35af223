/*
 * Builds a WeChat Pay request from order fields that the caller supplies and sends it through the
 * SDK.
 */
package com.zenvetia.calligraphy.utils.pay

import android.content.Context
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenvetia.calligraphy.base.WxConfig

object WxPayHelper {
    /** Hands the order to WeChat; its answer comes back through the app's WXPayEntryActivity. */
    fun pay(
        context: Context,
        partnerId: String,
        prepayId: String,
        packageValue: String,
        nonceStr: String,
        timeStamp: String,
        sign: String
    ): Boolean {
        // Only appId comes from this app; the other fields pass through unchanged, so the caller's
        // sign has to match these same values.
        val req = PayReq()
        req.appId = WxConfig.APP_ID
        req.partnerId = partnerId
        req.prepayId = prepayId
        req.packageValue = packageValue
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp
        req.sign = sign
        // Returns sendReq's boolean; the payment outcome arrives later, not here.
        return WXAPIFactory.createWXAPI(context, WxConfig.APP_ID).sendReq(req)
    }
}
