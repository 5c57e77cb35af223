/*
 * Saves the gender as a number under "gender" through the backend, then calls
 * CalligraphyApp.fetchConfig(true).
 */
package com.zenvetia.yiyunguess.mine.person

import account.UserManager
import backend.Backend
import com.zenvetia.calligraphy.CalligraphyApp

object UserInterestViewModel {
    /** gender: 1 man, 2 woman. */
    fun saveGender(gender: Int) {
        Backend.saveProfile(UserManager.getCustomerId().value, mapOf("gender" to gender))
        CalligraphyApp.fetchConfig(true)
    }
}
