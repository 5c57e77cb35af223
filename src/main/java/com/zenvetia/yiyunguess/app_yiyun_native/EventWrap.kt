/*
 * Event payload that pairs a name with a string parameter, serialised by EventBridge.
 */
package com.zenvetia.yiyunguess.app_yiyun_native

import com.zenvetia.calligraphy.base.IKeepEntity

data class EventWrap(val eventName: String, val param: String) : IKeepEntity
