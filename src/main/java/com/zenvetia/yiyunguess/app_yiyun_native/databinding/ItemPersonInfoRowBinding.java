/*
 * Binds a row's LinearLayout root to its value text, label text and arrow image, each required by
 * id. ActivityPersonInfoNewBinding calls bind once for each of its five rows, so every row in that
 * layout must carry all three ids.
 */
package com.zenvetia.yiyunguess.app_yiyun_native.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.yiyunguess.app_yiyun_native.R;

/** One row of the person-info page. */
public final class ItemPersonInfoRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final ImageView ivArrow;

  private ItemPersonInfoRowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvValue,
      @NonNull TextView tvLabel, @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.tvValue = tvValue;
    this.tvLabel = tvLabel;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonInfoRowBinding bind(@NonNull View rootView) {
    int id;
    // Checks run value, label, arrow in that order, and the first absent one is named in the
    // thrown NullPointerException. A root other than LinearLayout fails the cast on return.
    missingId: {
      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      return new ItemPersonInfoRowBinding((LinearLayout) rootView, tvValue, tvLabel, ivArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
