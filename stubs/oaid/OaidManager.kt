// Stand-in for the device's OAID service (no such device here). The stand-in device holds the
// identifier given as the system property "device.oaid" (a run or a test sets it); with none, the
// fetch fails.
package oaid

import android.content.Context

object OaidManager {
    fun fetchOaid(context: Context, callback: OaidCallback) {
        val oaid = System.getProperty("device.oaid")
        if (oaid.isNullOrEmpty()) {
            callback.onFailure(IllegalStateException("This device has no OAID"))
        } else {
            callback.onSuccess(oaid)
        }
    }
}
