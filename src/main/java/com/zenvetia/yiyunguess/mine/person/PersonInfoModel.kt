/*
 * Holds the person-info page's state. avatar starts from the stored profile and is reread from it
 * after an upload. wechatBound stays unset until a bind succeeds, and genderName maps the stored
 * gender to a label. Each backend write is followed by fetchConfig(true) before any LiveData
 * changes.
 */
package com.zenvetia.yiyunguess.mine.person

import account.UserManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import backend.Backend
import com.zenvetia.calligraphy.CalligraphyApp
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.utils.KotlinExt
import com.zenvetia.yiyunguess.app_yiyun_native.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import t8.UserProfile
import java.io.File

class PersonInfoModel : ViewModel() {
    private val avatar = MutableLiveData(UserProfile.avatar.value)
    private val wechatBound = MutableLiveData<Boolean>()

    fun avatarData(): LiveData<String> = avatar

    /** true once WeChat is bound on this page. */
    fun loginState(): LiveData<Boolean> = wechatBound

    /**
     * Gender 1 and 2 give the man and woman strings; 0 or any other value gives null.
     */
    fun genderName(): String? = when (UserProfile.gender.value) {
        1 -> AppContextHolder.getContext().getString(R.string.option_menu_man_text)
        2 -> AppContextHolder.getContext().getString(R.string.option_menu_woman_text)
        else -> null
    }

    /** Binds WeChat, then keeps the binding that the backend holds. */
    fun bindWechat(code: String) {
        if (Backend.bindWechat(UserManager.getCustomerId().value, code)) {
            CalligraphyApp.fetchConfig(true)
            wechatBound.value = true
        }
    }

    /** Uploads the picture, then shows the avatar that the backend keeps. */
    fun uploadAvatar(path: String) {
        viewModelScope.launch {
            // Only the upload runs on the worker context. viewModelScope resumes on the main
            // thread, where fetchConfig runs and LiveData.value may be set.
            withContext(KotlinExt.workerContext) {
                Backend.uploadAvatar(UserManager.getCustomerId().value, File(path))
            }
            CalligraphyApp.fetchConfig(true)
            avatar.value = UserProfile.avatar.value
        }
    }
}
