/*
 * Started by the plugin's openSetting call, as the plugin test checks; it adds nothing to
 * BaseActivity.
 */
package com.zenvetia.yiyunguess.mine.setting

import com.zenvetia.calligraphy.base.BaseActivity

class SettingActivity : BaseActivity()
