/*
 * Starts CalligraphyApp refreshes on a main-thread coroutine scope and returns at once, so results
 * arrive later.
 */
package com.zenvetia.yiyunguess.app_yiyun_native

import com.zenvetia.calligraphy.CalligraphyApp
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object CommonConfig{
    private val scope = MainScope()

    fun updateVipInfo(){
        scope.launch {
            CalligraphyApp.fetchVipInfo(true)
        }
    }

    fun getConfigNeedUserId(){
        scope.launch {
            CalligraphyApp.fetchConfig(true)
        }

    }

    fun init(){
        // The cache is cleared synchronously first, and sync runs only after the local config load
        // finishes.
        CalligraphyApp.clearCache()
        scope.launch {
            CalligraphyApp.loadLocalConfig()
            CalligraphyApp.syncData()
        }
    }
}
