/*
 * Gives typed access to the views of the activity_buy_vip layout by looking each one up once and
 * keeping it in a final field. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * searches the root for every required id in a fixed order and builds the nested coupon binding
 * from the coupon_include view. It constructs the object only when all lookups succeed, and after
 * that the fields never change.
 */
package com.zenvetia.yiyunguess.app_yiyun_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.yiyunguess.app_yiyun_native.R;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot; every
 * instance comes from bind, since the constructor is private.
 */
public final class ActivityBuyVipBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; bind casts the view it is
   * given to ConstraintLayout to fill it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buyVip;

  /**
   * Not a view but a second binding over the included coupon section, so its children are reached
   * as couponInclude.couponDesc and so on, without another lookup.
   */
  @NonNull
  public final BuyVipCouponBinding couponInclude;

  @NonNull
  public final ImageView ivLinkTeacher;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TextView originMoney;

  @NonNull
  public final TextView originMoneytText;

  @NonNull
  public final TextView realMoney;

  @NonNull
  public final TextView realMoneyUnit;

  @NonNull
  public final AppCompatImageView toolbarBack;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final SimpleDraweeView userAvatar;

  @NonNull
  public final TextView userDesc;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userVipBg;

  @NonNull
  public final ImageView userVipImg;

  @NonNull
  public final ConstraintLayout vipBottomCtlt;

  @NonNull
  public final CoordinatorLayout vipContent;

  @NonNull
  public final RecyclerView vipIntro;

  @NonNull
  public final TextView vipIntroTitle;

  @NonNull
  public final RecyclerView vipList;

  @NonNull
  public final TextView vipListDesc;

  @NonNull
  public final TextView vipListName;

  @NonNull
  public final SimpleDraweeView vipTitleBg;

  /**
   * Only stores the references; all checking for null and type happens earlier in bind, which is
   * the sole caller.
   */
  private ActivityBuyVipBinding(@NonNull ConstraintLayout rootView, @NonNull Button buyVip,
      @NonNull BuyVipCouponBinding couponInclude, @NonNull ImageView ivLinkTeacher,
      @NonNull Toolbar myToolbar, @NonNull TextView originMoney,
      @NonNull TextView originMoneytText, @NonNull TextView realMoney,
      @NonNull TextView realMoneyUnit, @NonNull AppCompatImageView toolbarBack,
      @NonNull TextView toolbarTitle, @NonNull SimpleDraweeView userAvatar,
      @NonNull TextView userDesc, @NonNull TextView userName, @NonNull ImageView userVipBg,
      @NonNull ImageView userVipImg, @NonNull ConstraintLayout vipBottomCtlt,
      @NonNull CoordinatorLayout vipContent, @NonNull RecyclerView vipIntro,
      @NonNull TextView vipIntroTitle, @NonNull RecyclerView vipList, @NonNull TextView vipListDesc,
      @NonNull TextView vipListName, @NonNull SimpleDraweeView vipTitleBg) {
    this.rootView = rootView;
    this.buyVip = buyVip;
    this.couponInclude = couponInclude;
    this.ivLinkTeacher = ivLinkTeacher;
    this.myToolbar = myToolbar;
    this.originMoney = originMoney;
    this.originMoneytText = originMoneytText;
    this.realMoney = realMoney;
    this.realMoneyUnit = realMoneyUnit;
    this.toolbarBack = toolbarBack;
    this.toolbarTitle = toolbarTitle;
    this.userAvatar = userAvatar;
    this.userDesc = userDesc;
    this.userName = userName;
    this.userVipBg = userVipBg;
    this.userVipImg = userVipImg;
    this.vipBottomCtlt = vipBottomCtlt;
    this.vipContent = vipContent;
    this.vipIntro = vipIntro;
    this.vipIntroTitle = vipIntroTitle;
    this.vipList = vipList;
    this.vipListDesc = vipListDesc;
    this.vipListName = vipListName;
    this.vipTitleBg = vipTitleBg;
  }

  /**
   * Returns the same root that bind received, so for a binding made by inflate it is the newly
   * inflated view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root is not attached anywhere, so the caller must add it
   * to a window or view group itself.
   */
  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked for attachment, so
    // that the returned view is the layout root itself; the parent is still passed so its layout
    // params apply.
    View root = inflater.inflate(R.layout.activity_buy_vip, parent, false);
    // Attachment is done by hand here instead; passing true with a null parent makes the next line
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after any attachment, so a missing view still throws even though the root may
    // already sit in the parent.
    return bind(root);
  }

  /**
   * Checks all 23 required ids in the order listed, so when several are missing the error names
   * only the first, for example buy_vip rather than vip_title_bg.
   */
  @NonNull
  public static ActivityBuyVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step writes id before its lookup, so at a break id still holds the id that failed.
      id = R.id.buy_vip;
      Button buyVip = ViewBindings.findChildViewById(rootView, id);
      if (buyVip == null) {
        break missingId;
      }

      // The included section is looked up as a plain View because its own children are then
      // checked by BuyVipCouponBinding.bind.
      id = R.id.coupon_include;
      View couponInclude = ViewBindings.findChildViewById(rootView, id);
      if (couponInclude == null) {
        break missingId;
      }
      // This nested bind throws by itself, with its own message, when a coupon child is missing,
      // so the error can name a view inside the included layout instead of one listed here.
      BuyVipCouponBinding binding_couponInclude = BuyVipCouponBinding.bind(couponInclude);

      id = R.id.iv_link_teacher;
      ImageView ivLinkTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkTeacher == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.origin_money;
      TextView originMoney = ViewBindings.findChildViewById(rootView, id);
      if (originMoney == null) {
        break missingId;
      }

      id = R.id.origin_moneyt_text;
      TextView originMoneytText = ViewBindings.findChildViewById(rootView, id);
      if (originMoneytText == null) {
        break missingId;
      }

      id = R.id.real_money;
      TextView realMoney = ViewBindings.findChildViewById(rootView, id);
      if (realMoney == null) {
        break missingId;
      }

      id = R.id.real_money_unit;
      TextView realMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (realMoneyUnit == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      AppCompatImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      SimpleDraweeView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_desc;
      TextView userDesc = ViewBindings.findChildViewById(rootView, id);
      if (userDesc == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_vip_bg;
      ImageView userVipBg = ViewBindings.findChildViewById(rootView, id);
      if (userVipBg == null) {
        break missingId;
      }

      id = R.id.user_vip_img;
      ImageView userVipImg = ViewBindings.findChildViewById(rootView, id);
      if (userVipImg == null) {
        break missingId;
      }

      id = R.id.vip_bottom_ctlt;
      ConstraintLayout vipBottomCtlt = ViewBindings.findChildViewById(rootView, id);
      if (vipBottomCtlt == null) {
        break missingId;
      }

      id = R.id.vip_content;
      CoordinatorLayout vipContent = ViewBindings.findChildViewById(rootView, id);
      if (vipContent == null) {
        break missingId;
      }

      id = R.id.vip_intro;
      RecyclerView vipIntro = ViewBindings.findChildViewById(rootView, id);
      if (vipIntro == null) {
        break missingId;
      }

      id = R.id.vip_intro_title;
      TextView vipIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipIntroTitle == null) {
        break missingId;
      }

      id = R.id.vip_list;
      RecyclerView vipList = ViewBindings.findChildViewById(rootView, id);
      if (vipList == null) {
        break missingId;
      }

      id = R.id.vip_list_desc;
      TextView vipListDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipListDesc == null) {
        break missingId;
      }

      id = R.id.vip_list_name;
      TextView vipListName = ViewBindings.findChildViewById(rootView, id);
      if (vipListName == null) {
        break missingId;
      }

      id = R.id.vip_title_bg;
      SimpleDraweeView vipTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (vipTitleBg == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityBuyVipBinding((ConstraintLayout) rootView, buyVip, binding_couponInclude,
          ivLinkTeacher, myToolbar, originMoney, originMoneytText, realMoney, realMoneyUnit,
          toolbarBack, toolbarTitle, userAvatar, userDesc, userName, userVipBg, userVipImg,
          vipBottomCtlt, vipContent, vipIntro, vipIntroTitle, vipList, vipListDesc, vipListName,
          vipTitleBg);
    }
    // Turns the numeric id into its full resource name in package:type/entry form so the message
    // is readable; this runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
