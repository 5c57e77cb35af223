package com.zenvetia.calligraphy

import account.AccountPrefs
import account.UserManager
import backend.Backend
import android.content.Context
import com.zenvetia.calligraphy.base.AppContextHolder
import kotlinx.coroutines.suspendCancellableCoroutine
import oaid.OaidCallback
import oaid.OaidManager
import kotlin.coroutines.resume

object OaidHelper {
    /** Fetches the device's OAID once and keeps it; a failed fetch keeps nothing. */
    suspend fun loadOaid() {
        if (!AccountPrefs.oaid().value.isNullOrEmpty()) return
        val oaid = suspendCancellableCoroutine<String?> { continuation ->
            OaidManager.fetchOaid(AppContextHolder.getContext(), object : OaidCallback {
                override fun onSuccess(oaid: String?) = continuation.resume(oaid)

                override fun onFailure(e: Exception?) = continuation.resume(null)
            })
        }
        if (!oaid.isNullOrEmpty()) AccountPrefs.oaid().value = oaid
    }

    /** Sends the kept OAID, if any, to the backend. */
    fun uploadOaid(context: Context) {
        val oaid = AccountPrefs.oaid().value
        if (!oaid.isNullOrEmpty()) Backend.uploadOaid(UserManager.getCustomerId().value, oaid)
    }
}
