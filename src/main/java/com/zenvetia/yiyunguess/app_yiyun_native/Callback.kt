/*
 * Listener interface with a single onComplete method for completion notifications.
 */
package com.zenvetia.yiyunguess.app_yiyun_native

interface Callback {
    fun onComplete()
}
