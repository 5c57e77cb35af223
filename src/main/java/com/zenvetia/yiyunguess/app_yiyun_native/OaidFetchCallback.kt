/*
 * Replies to a deferred getConfigDatas call once an OAID lookup ends, putting the OAID, or an
 * empty string, into the given JSON object and answering with its text; a found OAID is also
 * cached in AccountPrefs.
 */
package com.zenvetia.yiyunguess.app_yiyun_native

import account.AccountPrefs
import io.flutter.plugin.common.MethodChannel
import oaid.OaidCallback
import org.json.JSONObject

internal class OaidFetchCallback(

    private val json: JSONObject,
    private val result: MethodChannel.Result

) : OaidCallback {
    override fun onSuccess(oaid: String?) {
        // A null OAID is not stored, and is answered as a failure is.
        if (oaid != null) {
            AccountPrefs.oaid().value = oaid
            json.put("oaid", oaid)
            result.success(json.toString())
        } else {
            onFailure(null)
        }
    }

    override fun onFailure(e: Exception?) {
        // Every failure yields {"oaid":""}, and the exception itself is not read.
        json.put("oaid", "")
        result.success(json.toString())
    }
}
