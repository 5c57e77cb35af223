/*
 * Receives a broadcast and passes the intent's "code" string extra to the listener given at
 * construction. Registering it for ACTION_WE_CHAT_LOGIN is up to the caller; a null intent or
 * absent extra reaches the listener as null.
 */
package com.zenvetia.calligraphy.base

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Hands the WeChat auth code of the "com.freestudy.app.ACTION_WE_CHAT_LOGIN" broadcast on. */
class FreeStudyBroadcastReceiver(private val listener: WxCodeListener) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        listener.onWxCode(intent?.getStringExtra(EXTRA_CODE))
    }

    interface WxCodeListener {
        fun onWxCode(code: String?)
    }

    companion object {
        const val ACTION_WE_CHAT_LOGIN = "com.freestudy.app.ACTION_WE_CHAT_LOGIN"
        const val EXTRA_CODE = "code"
    }
}
