package account

import com.zenvetia.calligraphy.CalligraphyApp
import t8.UserProfile

object UserManager {
    fun getCustomerId() = PrefValue("customer_id", 0)

    fun logout() {
        AccountPrefs.loginState().value = false
        getCustomerId().value = 0
        // The next account starts from its own profile, settings and VIP answer.
        UserProfile.run { listOf(avatar, nickName, gender, phone, wechat) }.forEach { it.clear() }
        CalligraphyApp.config.clear()
        AccountPrefs.vip().clear()
    }
}
