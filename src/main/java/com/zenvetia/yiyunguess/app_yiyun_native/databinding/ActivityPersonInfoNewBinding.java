/*
 * Gives typed access to the person-info page's views. inflate builds activity_person_info_new
 * without a parent and passes its root to bind. bind finds each required child by id, wraps the
 * five rows in ItemPersonInfoRowBinding and keeps the back and avatar images as found. A binding
 * is returned only when every lookup succeeded; the first absent id ends bind with a
 * NullPointerException carrying its resource name.
 */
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

public final class ActivityPersonInfoNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each row field is a nested binding, so a row's label, value and arrow are reached as, for
   * example, rowPhone.tvValue.
   */
  @NonNull
  public final ItemPersonInfoRowBinding rowWechat;

  @NonNull
  public final ItemPersonInfoRowBinding rowGender;

  @NonNull
  public final ItemPersonInfoRowBinding rowNickName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ItemPersonInfoRowBinding rowSign;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ItemPersonInfoRowBinding rowPhone;

  private ActivityPersonInfoNewBinding(@NonNull LinearLayout rootView,
      @NonNull ItemPersonInfoRowBinding rowWechat, @NonNull ItemPersonInfoRowBinding rowGender,
      @NonNull ItemPersonInfoRowBinding rowNickName, @NonNull ImageView ivBack,
      @NonNull ItemPersonInfoRowBinding rowSign, @NonNull SimpleDraweeView ivAvatar,
      @NonNull ItemPersonInfoRowBinding rowPhone) {
    this.rootView = rootView;
    this.rowWechat = rowWechat;
    this.rowGender = rowGender;
    this.rowNickName = rowNickName;
    this.ivBack = ivBack;
    this.rowSign = rowSign;
    this.ivAvatar = ivAvatar;
    this.rowPhone = rowPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false the view is attached nowhere, so the caller must
    // place getRoot() itself, for example with setContentView.
    View root = inflater.inflate(R.layout.activity_person_info_new, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityPersonInfoNewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a break leaves id naming the absent view;
    // the return inside the block runs only when all seven views were found.
    missingId: {
      id = R.id.row_wechat;
      View rowWechat = ViewBindings.findChildViewById(rootView, id);
      if (rowWechat == null) {
        break missingId;
      }
      // The nested bind throws the same kind of error when this row lacks tv_value, tv_label or
      // iv_arrow, even though the row id itself was found.
      ItemPersonInfoRowBinding binding_rowWechat = ItemPersonInfoRowBinding.bind(rowWechat);

      id = R.id.row_gender;
      View rowGender = ViewBindings.findChildViewById(rootView, id);
      if (rowGender == null) {
        break missingId;
      }
      ItemPersonInfoRowBinding binding_rowGender = ItemPersonInfoRowBinding.bind(rowGender);

      id = R.id.row_nick_name;
      View rowNickName = ViewBindings.findChildViewById(rootView, id);
      if (rowNickName == null) {
        break missingId;
      }
      ItemPersonInfoRowBinding binding_rowNickName = ItemPersonInfoRowBinding.bind(rowNickName);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.row_sign;
      View rowSign = ViewBindings.findChildViewById(rootView, id);
      if (rowSign == null) {
        break missingId;
      }
      ItemPersonInfoRowBinding binding_rowSign = ItemPersonInfoRowBinding.bind(rowSign);

      id = R.id.iv_avatar;
      // findChildViewById is generic, so a view with this id but of another class fails with a
      // ClassCastException here instead of the missing-id message.
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.row_phone;
      View rowPhone = ViewBindings.findChildViewById(rootView, id);
      if (rowPhone == null) {
        break missingId;
      }
      ItemPersonInfoRowBinding binding_rowPhone = ItemPersonInfoRowBinding.bind(rowPhone);

      // The root must be a LinearLayout; any other root class fails this cast.
      return new ActivityPersonInfoNewBinding((LinearLayout) rootView, binding_rowWechat,
          binding_rowGender, binding_rowNickName, ivBack, binding_rowSign, ivAvatar,
          binding_rowPhone);
    }
    // getResourceName yields the full resource name, of the form package:id/row_gender, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
