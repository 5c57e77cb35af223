/*
 * Gives typed access to the evaluation-share dialog's views by binding a view the caller has
 * already inflated. bind looks up nine required children in a fixed order, starting with content
 * and ending with tv_title. It returns a binding only when each one was found, and otherwise
 * throws a NullPointerException named after the first absent id.
 */
package com.zenvetia.yiyunguess.app_yiyun_native.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.yiyunguess.app_yiyun_native.R;

/**
 * The evaluation-share dialog: content is the card that a long press saves.
 */
public final class DialogEvaluationShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout content;

  /**
   * The three SimpleDraweeView fields load their picture from a URI passed to setImageURI, such as
   * a remote avatar or cover address.
   */
  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final ImageView ivShareBg;

  @NonNull
  public final SimpleDraweeView ivShareImage;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final TextView tvEvaluationTitle;

  @NonNull
  public final TextView tvTitle;

  private DialogEvaluationShareBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout content, @NonNull SimpleDraweeView ivAvatar,
      @NonNull ImageView ivClose, @NonNull SimpleDraweeView ivCover, @NonNull ImageView ivShareBg,
      @NonNull SimpleDraweeView ivShareImage, @NonNull ImageView ivTriangle,
      @NonNull TextView tvEvaluationTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivShareBg = ivShareBg;
    this.ivShareImage = ivShareImage;
    this.ivTriangle = ivTriangle;
    this.tvEvaluationTitle = tvEvaluationTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEvaluationShareBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so after a break id names the view that stopped
    // the search.
    missingId: {
      id = R.id.content;
      // A view with this id whose class is not RelativeLayout throws ClassCastException at this
      // assignment rather than reaching the missing-id error.
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_share_bg;
      ImageView ivShareBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBg == null) {
        break missingId;
      }

      id = R.id.iv_share_image;
      SimpleDraweeView ivShareImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShareImage == null) {
        break missingId;
      }

      id = R.id.iv_triangle;
      ImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      id = R.id.tv_evaluation_title;
      TextView tvEvaluationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluationTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root has to be a LinearLayout for this cast. The ids only need to sit somewhere below
      // it, since findChildViewById searches the root's whole subtree.
      return new DialogEvaluationShareBinding((LinearLayout) rootView, content, ivAvatar, ivClose,
          ivCover, ivShareBg, ivShareImage, ivTriangle, tvEvaluationTitle, tvTitle);
    }
    // For example, a layout without iv_triangle makes the message end with id/iv_triangle, even
    // when later views such as tv_title are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
