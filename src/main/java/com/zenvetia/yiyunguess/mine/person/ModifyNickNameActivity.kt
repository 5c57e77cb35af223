/*
 * Edits the profile's nickname, saved to the backend under the key "nickName".
 */
package com.zenvetia.yiyunguess.mine.person

import t8.UserProfile

class ModifyNickNameActivity : EditProfileActivity("nickName", UserProfile.nickName)
