package com.zenvetia.yiyunguess.vip.bean

import com.zenvetia.calligraphy.base.IKeepEntity

/** A WeChat pay order as the app's server signs it. */
data class WxPayParams(
    val partnerId: String,
    val prepayId: String,
    val packageValue: String,
    val nonceStr: String,
    val timeStamp: String,
    val sign: String
) : IKeepEntity
