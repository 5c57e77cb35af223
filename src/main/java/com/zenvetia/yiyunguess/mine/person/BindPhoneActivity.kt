/*
 * Edits the profile's phone, saved to the backend under the key "phone".
 */
package com.zenvetia.yiyunguess.mine.person

import t8.UserProfile

class BindPhoneActivity : EditProfileActivity("phone", UserProfile.phone)
