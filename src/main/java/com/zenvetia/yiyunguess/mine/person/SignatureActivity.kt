/*
 * An activity with no members of its own; everything comes from BaseActivity.
 */
package com.zenvetia.yiyunguess.mine.person

import com.zenvetia.calligraphy.base.BaseActivity

class SignatureActivity : BaseActivity()
