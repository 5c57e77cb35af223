package info

import com.zenvetia.yiyunguess.app_yiyun_native.R

object AppInfoManager {
    fun getInstance() = this

    /** The app's image on shared pictures. */
    fun getImageUrl() = "res:///" + R.drawable.icon_placeholder
}
