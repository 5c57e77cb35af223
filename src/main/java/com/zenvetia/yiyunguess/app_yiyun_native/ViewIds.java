package com.zenvetia.yiyunguess.app_yiyun_native;

/** The ids of the views that the VIP page's bindings look up. */
public final class ViewIds {
    public static final int buy_vip = R.id.buy_vip;
    public static final int coupon_include = R.id.coupon_include;
    public static final int iv_link_teacher = R.id.iv_link_teacher;
    public static final int my_toolbar = R.id.my_toolbar;
    public static final int origin_money = R.id.origin_money;
    public static final int origin_moneyt_text = R.id.origin_moneyt_text;
    public static final int real_money = R.id.real_money;
    public static final int real_money_unit = R.id.real_money_unit;
    public static final int toolbar_back = R.id.toolbar_back;
    public static final int toolbar_title = R.id.toolbar_title;
    public static final int user_avatar = R.id.user_avatar;
    public static final int user_desc = R.id.user_desc;
    public static final int user_name = R.id.user_name;
    public static final int user_vip_bg = R.id.user_vip_bg;
    public static final int user_vip_img = R.id.user_vip_img;
    public static final int vip_bottom_ctlt = R.id.vip_bottom_ctlt;
    public static final int vip_content = R.id.vip_content;
    public static final int vip_intro = R.id.vip_intro;
    public static final int vip_intro_title = R.id.vip_intro_title;
    public static final int vip_list = R.id.vip_list;
    public static final int vip_list_desc = R.id.vip_list_desc;
    public static final int vip_list_name = R.id.vip_list_name;
    public static final int vip_title_bg = R.id.vip_title_bg;
    public static final int vip_coupon_desc = R.id.vip_coupon_desc;
    public static final int vip_coupon_more = R.id.vip_coupon_more;
    public static final int vip_coupon_recyclerview = R.id.vip_coupon_recyclerview;
    public static final int vip_coupon_take = R.id.vip_coupon_take;
    public static final int vip_coupon_title = R.id.vip_coupon_title;
    public static final int vip_coupon_value = R.id.vip_coupon_value;
    public static final int coupon_get = R.id.coupon_get;
    public static final int coupon_get_bg = R.id.coupon_get_bg;
    public static final int coupon_label = R.id.coupon_label;
    public static final int coupon_value = R.id.coupon_value;
    public static final int coupon_value_unit = R.id.coupon_value_unit;
    public static final int vip_canuse_label = R.id.vip_canuse_label;

    private ViewIds() {
    }
}
