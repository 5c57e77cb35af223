package account

object AccountPrefs {
    fun loginState() = PrefValue("login_state", false)

    fun oaid() = PrefValue("oaid", "")

    /** The VIP state as the backend last answered it. */
    fun vip() = PrefValue("vip", false)
}
