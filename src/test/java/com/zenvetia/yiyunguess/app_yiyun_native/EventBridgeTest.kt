/*
 * Checks that EventBridge hands an event to its sink only while one is set, wrapping the name and
 * parameter in one JSON string.
 */
package com.zenvetia.yiyunguess.app_yiyun_native

import io.flutter.plugin.common.EventChannel
import org.junit.Assert.assertEquals
import org.junit.Test

class EventBridgeTest {

    @Test
    fun onlyEventsWhileASinkListensReachIt() {
        val received = ArrayList<Any?>()
        // With no sink set, the "before" event is dropped and not held back for a later listener.
        EventBridge.setEventSink(null)
        EventBridge.sendEvent("before", null)
        EventBridge.setEventSink(EventChannel.EventSink { received += it })
        EventBridge.sendEvent("updateUserInfo", "修改用户信息")
        EventBridge.setEventSink(null)
        EventBridge.sendEvent("after", null)
        assertEquals(listOf<Any?>("""{"eventName":"updateUserInfo","param":"修改用户信息"}"""), received)
    }
}
