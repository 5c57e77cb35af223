// Stand-in for the device's OAID service (no such device here): how it answers.
package oaid

interface OaidCallback {
    fun onSuccess(oaid: String?)

    fun onFailure(e: Exception?)
}
