package t8

import account.PrefValue

/**
 * The signed-in user's profile, kept across starts. gender: 0 unset, 1 man, 2 woman; wechat: empty
 * until WeChat is bound.
 */
object UserProfile {
    val avatar = PrefValue("avatar", "")
    val nickName = PrefValue("nick_name", "")
    val gender = PrefValue("gender", 0)
    val phone = PrefValue("phone", "")
    val wechat = PrefValue("wechat", "")
}
