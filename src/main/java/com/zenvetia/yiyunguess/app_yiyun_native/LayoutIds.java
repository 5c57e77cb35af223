package com.zenvetia.yiyunguess.app_yiyun_native;

/** The layouts of the VIP page's bindings. */
public final class LayoutIds {
    public static final int activity_buy_vip = R.layout.activity_buy_vip;
    public static final int buy_vip_coupon = R.layout.buy_vip_coupon;
    public static final int item_buy_vip_coupon = R.layout.item_buy_vip_coupon;

    private LayoutIds() {
    }
}
