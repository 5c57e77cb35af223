/*
 * Shows the VIP purchase page's header. onCreate inflates ActivityBuyVipBinding, sets the title
 * and makes back finish the page. It fills the avatar, nickname and a paid or unpaid line from the
 * stored profile and the VIP flag. newIntent writes the source and fromFlutter extras under
 * private keys, and the lazy properties read them back as 0 and false when absent.
 */
package com.zenvetia.yiyunguess.vip

import account.AccountPrefs
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenvetia.calligraphy.base.BaseActivity
import com.zenvetia.yiyunguess.app_yiyun_native.R
import com.zenvetia.yiyunguess.app_yiyun_native.databinding.ActivityBuyVipBinding
import t8.UserProfile

class BuyVipActivity : BaseActivity() {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityBuyVipBinding

    val source by lazy { intent.getIntExtra(EXTRA_SOURCE, 0) }

    val fromFlutter by lazy { intent.getBooleanExtra(EXTRA_FROM_FLUTTER, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbarTitle.text = getString(R.string.buy_vip_title)
        binding.toolbarBack.setOnClickListener { finish() }
        binding.userAvatar.setImageURI(UserProfile.avatar.value)
        binding.userName.text = UserProfile.nickName.value
        binding.userDesc.text =
            getString(if (AccountPrefs.vip().value) R.string.vip_state_paid else R.string.vip_state_unpaid)
    }

    companion object {
        private const val EXTRA_SOURCE = "source"
        private const val EXTRA_FROM_FLUTTER = "fromFlutter"

        fun newIntent(context: Context, source: Int, fromFlutter: Boolean) =
            Intent(context, BuyVipActivity::class.java)
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_FROM_FLUTTER, fromFlutter)
    }
}
