/*
 * Forwards named events to Flutter as JSON-encoded EventWrap objects through the sink that was
 * last set; with no sink, events are dropped.
 */
package com.zenvetia.yiyunguess.app_yiyun_native

import common.JsonUtils
import io.flutter.plugin.common.EventChannel

object EventBridge {
    private val TAG = EventBridge::class.java.simpleName
    private var eventSink: EventChannel.EventSink? = null

    fun sendEvent(eventName: String, content: String?) {
        eventSink?.success(JsonUtils.toJson(EventWrap(eventName, content ?: "")))
    }

    fun setEventSink(sink: EventChannel.EventSink?) {
        eventSink = sink
    }

}
