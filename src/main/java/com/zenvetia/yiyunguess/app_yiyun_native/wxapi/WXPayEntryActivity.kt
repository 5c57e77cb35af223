package com.zenvetia.yiyunguess.app_yiyun_native.wxapi

/** WeChat answers payments here; WXEntryActivity handles them. */
class WXPayEntryActivity : WXEntryActivity()
