package com.zenvetia.calligraphy.base

object WxConfig {
    /** The app's id on the WeChat open platform. */
    const val APP_ID = "wx_yiyunguess"
}
