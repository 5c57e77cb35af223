/*
 * Returns the stored profile avatar; getInstance returns the object itself.
 */
package info

import t8.UserProfile

object UserInfoManager {
    fun getInstance() = this

    fun getAvatarUrl(): String = UserProfile.avatar.value
}
