/*
 * Binds the six child views of the buy_vip_coupon layout to final fields, either after inflating
 * that layout or, as ActivityBuyVipBinding does for its included coupon section, on a root that
 * already exists. Both inflate methods end in bind, and bind builds an instance only once every
 * child id is found under the root, throwing otherwise.
 */
package com.zenvetia.yiyunguess.app_yiyun_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.yiyunguess.app_yiyun_native.R;

/**
 * Field names do not follow the layout ids: each field is filled from an id that carries a vip_
 * prefix, such as couponDesc from vip_coupon_desc, so renaming either side needs care.
 */
public final class BuyVipCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView couponDesc;

  @NonNull
  public final TextView couponMore;

  @NonNull
  public final RecyclerView couponRecyclerView;

  @NonNull
  public final TextView couponTake;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final TextView couponValue;

  private BuyVipCouponBinding(@NonNull ConstraintLayout rootView, @NonNull TextView couponDesc,
      @NonNull TextView couponMore, @NonNull RecyclerView couponRecyclerView,
      @NonNull TextView couponTake, @NonNull TextView couponTitle, @NonNull TextView couponValue) {
    this.rootView = rootView;
    this.couponDesc = couponDesc;
    this.couponMore = couponMore;
    this.couponRecyclerView = couponRecyclerView;
    this.couponTake = couponTake;
    this.couponTitle = couponTitle;
    this.couponValue = couponValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root comes back, while the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.buy_vip_coupon, parent, false);
    // With attachToParent true the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyVipCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides which missing view is reported: if both vip_coupon_desc and
      // vip_coupon_value are absent, the message names vip_coupon_desc.
      id = R.id.vip_coupon_desc;
      TextView couponDesc = ViewBindings.findChildViewById(rootView, id);
      if (couponDesc == null) {
        break missingId;
      }

      id = R.id.vip_coupon_more;
      TextView couponMore = ViewBindings.findChildViewById(rootView, id);
      if (couponMore == null) {
        break missingId;
      }

      id = R.id.vip_coupon_recyclerview;
      // The list is only located here; this class sets no adapter or layout manager on it.
      RecyclerView couponRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (couponRecyclerView == null) {
        break missingId;
      }

      id = R.id.vip_coupon_take;
      TextView couponTake = ViewBindings.findChildViewById(rootView, id);
      if (couponTake == null) {
        break missingId;
      }

      id = R.id.vip_coupon_title;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.vip_coupon_value;
      TextView couponValue = ViewBindings.findChildViewById(rootView, id);
      if (couponValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new BuyVipCouponBinding((ConstraintLayout) rootView, couponDesc, couponMore,
          couponRecyclerView, couponTake, couponTitle, couponValue);
    }
    // Only reached through a break, when id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
