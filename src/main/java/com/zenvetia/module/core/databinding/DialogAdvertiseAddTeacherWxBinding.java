/*
 * Binds the teacher-WeChat dialog layout: inflate inflates it, and bind looks up five required
 * child views by id and stores them as final fields. bind checks each id in turn inside a labeled
 * block; the first one not found breaks out and is named in a NullPointerException. setSign stores
 * the course object and writes its WeChat id into wxId, clearing the text for null.
 */
package com.zenvetia.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.calligraphy.ui.bbs.advertise.SignExperienceCourseDataObject;
import com.zenvetia.module.core.R;

/**
 * The teacher-WeChat dialog. Setting sign shows its WeChat id.
 */
public final class DialogAdvertiseAddTeacherWxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView copy;

  @NonNull
  public final ImageView qr;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView wxId;

  /**
   * Changed only through setSign, which also updates the wxId text.
   */
  @Nullable
  private SignExperienceCourseDataObject sign;

  private DialogAdvertiseAddTeacherWxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull TextView copy, @NonNull ImageView qr,
      @NonNull TextView save, @NonNull TextView wxId) {
    this.rootView = rootView;
    this.close = close;
    this.copy = copy;
    this.qr = qr;
    this.save = save;
    this.wxId = wxId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @Nullable
  public SignExperienceCourseDataObject getSign() {
    return sign;
  }

  public void setSign(@Nullable SignExperienceCourseDataObject sign) {
    this.sign = sign;
    wxId.setText(sign == null ? null : sign.getWxChatId());
  }

  @NonNull
  public static DialogAdvertiseAddTeacherWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view itself; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_advertise_add_teacher_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdvertiseAddTeacherWxBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends any missing view to the shared error path below, with id still
    // holding the missing view's id.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.qr;
      ImageView qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.wx_id;
      TextView wxId = ViewBindings.findChildViewById(rootView, id);
      if (wxId == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new DialogAdvertiseAddTeacherWxBinding((LinearLayout) rootView, close, copy, qr, save,
          wxId);
    }
    // getResourceName turns the id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
