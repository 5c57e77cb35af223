/*
 * Relays WeChat's callbacks inside the app as broadcasts. onCreate hands its launch intent to the
 * WeChat API object, which calls onReq or onResp on this activity, and then closes the page at
 * once. onResp builds the broadcast for a sign-in or payment answer.
 */
package com.zenvetia.yiyunguess.app_yiyun_native.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenvetia.calligraphy.base.FreeStudyBroadcastReceiver
import com.zenvetia.calligraphy.base.WxConfig

/**
 * WeChat answers the app here: a sign-in's auth code is broadcast as
 * "com.freestudy.app.ACTION_WE_CHAT_LOGIN", a payment's outcome as "com.zenvetia.app.ACTION_PAY_RESULT".
 */
open class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WXAPIFactory.createWXAPI(this, WxConfig.APP_ID).handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Only sign-in and payment answers are relayed; any other response type returns without a
        // broadcast. A payment counts as paid only for ERR_OK, so a user cancel is sent as false.
        val broadcast = when (resp) {
            is SendAuth.Resp -> Intent(FreeStudyBroadcastReceiver.ACTION_WE_CHAT_LOGIN)
                .putExtra(FreeStudyBroadcastReceiver.EXTRA_CODE, resp.code)
            is PayResp -> Intent("com.zenvetia.app.ACTION_PAY_RESULT")
                .putExtra("bundleData", resp.errCode == BaseResp.ErrCode.ERR_OK)
            else -> return
        }
        // setPackage limits delivery to receivers in this app.
        sendBroadcast(broadcast.setPackage(packageName))
    }
}
