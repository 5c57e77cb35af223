/*
 * Answers a fixed brand key string; every call returns the same constant.
 */
package com.zenvetia.calligraphy.base

object AppBrandConfig {
    fun getBrandKey() = "yiyunguess"
}
