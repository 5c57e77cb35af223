/*
 * Checks that the buyVip method call starts BuyVipActivity, and that the page shows the toolbar,
 * user and coupon texts and closes on back. It also checks that the coupon item layout inflates
 * with its views in place.
 */
package com.zenvetia.yiyunguess.vip

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zenvetia.yiyunguess.app_yiyun_native.PluginHost
import com.zenvetia.yiyunguess.app_yiyun_native.databinding.ActivityBuyVipBinding
import com.zenvetia.yiyunguess.app_yiyun_native.databinding.ItemBuyVipCouponBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import t8.UserProfile

@RunWith(RobolectricTestRunner::class)
class BuyVipActivityTest {

    @Test
    fun buyVipOpensThePageAndBackClosesIt() {
        UserProfile.nickName.value = "小云"
        val host = PluginHost()
        host.call("buyVip")
        // Starting a page here only records the intent, so the recorded intent is replayed into a
        // Robolectric-built activity.
        val page = Robolectric.buildActivity(BuyVipActivity::class.java, host.nextPage()).setup().get()
        // The layout's root is the first child of the content frame, so the binding is bound there
        // instead of inflating a new copy.
        val binding = ActivityBuyVipBinding.bind(page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertEquals("开通会员", binding.toolbarTitle.text.toString())
        // The nickname comes from the UserProfile value set above, and the description is the
        // not-a-member text.
        assertEquals("小云" to "未开通会员", binding.userName.text.toString() to binding.userDesc.text.toString())
        assertEquals("优惠券", binding.couponInclude.couponTitle.text.toString())
        binding.toolbarBack.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun couponItemInflatesWithEveryView() {
        val item = ItemBuyVipCouponBinding.inflate(LayoutInflater.from(PluginHost().activity))
        assertEquals("会员可用", item.vipCanUseLabel.text.toString())
        // Both coupon-get views must be direct children of the item's root.
        assertTrue(item.couponGetBg.parent === item.root && item.couponGet.parent === item.root)
    }
}
