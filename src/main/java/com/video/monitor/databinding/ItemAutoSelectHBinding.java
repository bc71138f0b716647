/*
 * Binds layout item_auto_select_h, a RelativeLayout root holding ImageView iv_classify_active_icon
 * and TextView tv. The inflate overloads build the row, and bind looks both up. It throws
 * NullPointerException naming the first one missing; otherwise the private constructor stores
 * them.
 */
package com.video.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.monitor.R;

public final class ItemAutoSelectHBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClassifyActiveIcon;

  @NonNull
  public final TextView tv;

  private ItemAutoSelectHBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClassifyActiveIcon, @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivClassifyActiveIcon = ivClassifyActiveIcon;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoSelectHBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoSelectHBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row root itself; when attachToParent is true, the addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_auto_select_h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoSelectHBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // iv_classify_active_icon is checked before tv, so a row lacking both reports
    // ivClassifyActiveIcon.
    missingId: {
      id = R.id.iv_classify_active_icon;
      ImageView ivClassifyActiveIcon = rootView.findViewById(id);
      if (ivClassifyActiveIcon == null) {
        missingId = "ivClassifyActiveIcon";
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        missingId = "tv";
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemAutoSelectHBinding((RelativeLayout) rootView, ivClassifyActiveIcon, tv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
