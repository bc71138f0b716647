/*
 * Binds layout item_auto_select_report, a RelativeLayout root with the single required TextView
 * tv. It uses the same inflate-then-bind path, which fails with NullPointerException when the
 * child is absent.
 */
package com.video.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.monitor.R;

public final class ItemAutoSelectReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tv;

  private ItemAutoSelectReportBinding(@NonNull RelativeLayout rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoSelectReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoSelectReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached so bind receives it rather than parent; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_auto_select_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoSelectReportBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block: a missing tv throws directly with the
    // message "Missing required view with ID: tv".
    int id = R.id.tv;
    TextView tv = rootView.findViewById(id);
    if (tv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tv"));
    }
    // Throws ClassCastException if the root is not a RelativeLayout.
    return new ItemAutoSelectReportBinding((RelativeLayout) rootView, tv);
  }
}
