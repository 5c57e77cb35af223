package com.zenvetia.yiyunguess.app_yiyun_native.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.yiyunguess.app_yiyun_native.R;

/**
 * The person-info page: i back, k avatar, and the rows h nickname, e gender, j signature, l phone
 * and b WeChat.
 */
public final class ActivityPersonInfoNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemPersonInfoRowBinding b;

  @NonNull
  public final ItemPersonInfoRowBinding e;

  @NonNull
  public final ItemPersonInfoRowBinding h;

  @NonNull
  public final ImageView i;

  @NonNull
  public final ItemPersonInfoRowBinding j;

  @NonNull
  public final SimpleDraweeView k;

  @NonNull
  public final ItemPersonInfoRowBinding l;

  private ActivityPersonInfoNewBinding(@NonNull LinearLayout rootView,
      @NonNull ItemPersonInfoRowBinding b, @NonNull ItemPersonInfoRowBinding e,
      @NonNull ItemPersonInfoRowBinding h, @NonNull ImageView i,
      @NonNull ItemPersonInfoRowBinding j, @NonNull SimpleDraweeView k,
      @NonNull ItemPersonInfoRowBinding l) {
    this.rootView = rootView;
    this.b = b;
    this.e = e;
    this.h = h;
    this.i = i;
    this.j = j;
    this.k = k;
    this.l = l;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_person_info_new, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.row_wechat;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }
      ItemPersonInfoRowBinding binding_b = ItemPersonInfoRowBinding.bind(b);

      id = R.id.row_gender;
      View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }
      ItemPersonInfoRowBinding binding_e = ItemPersonInfoRowBinding.bind(e);

      id = R.id.row_nick_name;
      View h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }
      ItemPersonInfoRowBinding binding_h = ItemPersonInfoRowBinding.bind(h);

      id = R.id.iv_back;
      ImageView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.row_sign;
      View j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }
      ItemPersonInfoRowBinding binding_j = ItemPersonInfoRowBinding.bind(j);

      id = R.id.iv_avatar;
      SimpleDraweeView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.row_phone;
      View l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }
      ItemPersonInfoRowBinding binding_l = ItemPersonInfoRowBinding.bind(l);

      return new ActivityPersonInfoNewBinding((LinearLayout) rootView, binding_b, binding_e,
          binding_h, i, binding_j, k, binding_l);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
