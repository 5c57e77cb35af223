package common

import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.yiyunguess.app_yiyun_native.R

object UrlConfig {
    /** The about-us page, ready for query parameters to be appended. */
    fun getAboutUsUrl() = AppContextHolder.getContext().getString(R.string.web_base_url) + "about-us?"
}
