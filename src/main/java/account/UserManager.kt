package account

object UserManager {
    fun getCustomerId() = PrefValue("customer_id", 0)

    fun logout() {
        AccountPrefs.loginState().value = false
        getCustomerId().value = 0
    }
}
