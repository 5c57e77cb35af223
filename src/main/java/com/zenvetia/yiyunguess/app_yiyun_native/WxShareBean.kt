package com.zenvetia.yiyunguess.app_yiyun_native

import com.squareup.moshi.JsonClass

/** A share as Flutter sends it; Moshi reads it through WxShareBeanJsonAdapter. */
@JsonClass(generateAdapter = true)
class WxShareBean {
    var shareContent: String = ""
    var shareImgUrl: String = ""
    var sharePlatform: Int = 0
    var shareTitle: String = ""
    var shareUrl: String = ""
}
