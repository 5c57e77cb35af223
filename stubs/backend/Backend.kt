// Stand-in for the app's backend server (the real one can't be had here): one in-process server
// that keeps what the app sends it, per customer, and answers from that. VIP answers unpaid unless
// a test sets vipPaid; the latest app version is the setting "backend.latestVersion" (a system
// property; with none, no version is newer than the app's).
package backend

import android.net.Uri
import org.json.JSONObject
import java.io.File

object Backend {
    /** Only a test's own call sets this. */
    var vipPaid = false

    private val profiles = HashMap<Int, JSONObject>()
    private val files = File(System.getProperty("java.io.tmpdir"), "backend")

    fun vipInfo(customerId: Int) = customerId != 0 && vipPaid

    /** The customer's settings as the server holds them: what saves, uploads and bindings gave it. */
    fun config(customerId: Int) = JSONObject(profile(customerId).toString())

    fun saveProfile(customerId: Int, values: Map<String, Any?>) {
        val profile = profile(customerId)
        values.forEach { (key, value) -> profile.put(key, value) }
    }

    fun uploadOaid(customerId: Int, oaid: String) = saveProfile(customerId, mapOf("oaid" to oaid))

    /** Stores the file and answers the address it is served from. */
    fun uploadAvatar(customerId: Int, file: File): String {
        val stored = File(files, "${customerId}_${System.currentTimeMillis()}_${file.name}")
        file.copyTo(stored, overwrite = true)
        val url = Uri.fromFile(stored).toString()
        saveProfile(customerId, mapOf("avatar" to url))
        return url
    }

    /** A WeChat auth code binds the customer's WeChat; an empty one is refused. */
    fun bindWechat(customerId: Int, code: String): Boolean {
        if (code.isEmpty()) return false
        saveProfile(customerId, mapOf("wechat" to code))
        return true
    }

    fun latestVersion(): String? = System.getProperty("backend.latestVersion")

    @Synchronized
    private fun profile(customerId: Int) = profiles.getOrPut(customerId) { JSONObject() }
}
