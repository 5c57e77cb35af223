/*
 * Holds the six views of one item_buy_vip_coupon layout so code can set its coupon texts and
 * background image without repeated lookups. inflate creates the layout and passes it to bind, and
 * bind also serves a root that was inflated elsewhere. Either way an instance exists only when all
 * six ids are present beneath the root.
 */
package com.zenvetia.yiyunguess.app_yiyun_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.yiyunguess.app_yiyun_native.R;

/**
 * Fields are final and set once by the private constructor, so an instance always refers to the
 * views under the root it was built from.
 */
public final class ItemBuyVipCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView couponGet;

  @NonNull
  public final ImageView couponGetBg;

  @NonNull
  public final TextView couponLabel;

  @NonNull
  public final TextView couponValue;

  @NonNull
  public final TextView couponValueUnit;

  /**
   * Filled from the id vip_canuse_label; the field name and the id differ in spelling, so a search
   * for one will not find the other.
   */
  @NonNull
  public final TextView vipCanUseLabel;

  private ItemBuyVipCouponBinding(@NonNull ConstraintLayout rootView, @NonNull TextView couponGet,
      @NonNull ImageView couponGetBg, @NonNull TextView couponLabel, @NonNull TextView couponValue,
      @NonNull TextView couponValueUnit, @NonNull TextView vipCanUseLabel) {
    this.rootView = rootView;
    this.couponGet = couponGet;
    this.couponGetBg = couponGetBg;
    this.couponLabel = couponLabel;
    this.couponValue = couponValue;
    this.couponValueUnit = couponValueUnit;
    this.vipCanUseLabel = vipCanUseLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are dropped and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater so this call returns the item root itself,
    // which bind then needs.
    View root = inflater.inflate(R.layout.item_buy_vip_coupon, parent, false);
    // A null parent here with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyVipCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked from coupon_get to vip_canuse_label; the first one missing stops the
      // search and is the one named in the error.
      id = R.id.coupon_get;
      TextView couponGet = ViewBindings.findChildViewById(rootView, id);
      if (couponGet == null) {
        break missingId;
      }

      id = R.id.coupon_get_bg;
      ImageView couponGetBg = ViewBindings.findChildViewById(rootView, id);
      if (couponGetBg == null) {
        break missingId;
      }

      id = R.id.coupon_label;
      TextView couponLabel = ViewBindings.findChildViewById(rootView, id);
      if (couponLabel == null) {
        break missingId;
      }

      id = R.id.coupon_value;
      TextView couponValue = ViewBindings.findChildViewById(rootView, id);
      if (couponValue == null) {
        break missingId;
      }

      id = R.id.coupon_value_unit;
      TextView couponValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (couponValueUnit == null) {
        break missingId;
      }

      id = R.id.vip_canuse_label;
      TextView vipCanUseLabel = ViewBindings.findChildViewById(rootView, id);
      if (vipCanUseLabel == null) {
        break missingId;
      }

      // The cast assumes the item's root is a ConstraintLayout.
      return new ItemBuyVipCouponBinding((ConstraintLayout) rootView, couponGet, couponGetBg,
          couponLabel, couponValue, couponValueUnit, vipCanUseLabel);
    }
    // The message joins a fixed prefix and the resource name of the missing id, for example ending
    // in coupon_value when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
