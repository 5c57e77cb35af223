package com.zenvetia.yiyunguess.muse

import com.zenvetia.calligraphy.base.BaseActivity

/** The meditation home page: bundleData is the tab to show, bundleDataExt1 where it was opened from. */
class VoiceMuseHomeActivity : BaseActivity() {

    val tab by lazy { intent.getIntExtra("bundleData", 0) }

    val source by lazy { intent.getIntExtra("bundleDataExt1", 0) }
}
