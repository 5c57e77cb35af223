package com.zenvetia.calligraphy.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object FragmentUtils {
    /** Lives as long as the app; a failed job does not cancel the others. */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun getAppScope() = appScope

    fun showFragment(fragment: Fragment, fragmentManager: FragmentManager, tag: String) {
        fragmentManager.beginTransaction().add(fragment, tag).commitAllowingStateLoss()
    }
}
