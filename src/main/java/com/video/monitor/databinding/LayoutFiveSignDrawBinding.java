/*
 * Binds the layout_five_sign_draw layout. It has the same field names, view types and IDs as the
 * layout_five_sign binding, but inflates its own layout resource. The root is a ConstraintLayout,
 * and the flow is the same: inflate builds the hierarchy, bind locates each view under the root,
 * and the instance is constructed only after every lookup succeeds.
 */
package com.video.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.video.monitor.R;

public final class LayoutFiveSignDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout line;

  @NonNull
  public final LinearLayout llSignTime;

  @NonNull
  public final TextView tvSignDate;

  @NonNull
  public final TextView tvSignLocation;

  @NonNull
  public final TextView tvTime;

  /**
   * The constructor stores the views without checking them. Code outside this class cannot call
   * it, so bind is the only path to an instance.
   */
  private LayoutFiveSignDrawBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout line,
      @NonNull LinearLayout llSignTime, @NonNull TextView tvSignDate,
      @NonNull TextView tvSignLocation, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.line = line;
    this.llSignTime = llSignTime;
    this.tvSignDate = tvSignDate;
    this.tvSignLocation = tvSignLocation;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFiveSignDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFiveSignDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate keeps root as this layout's top view, not the parent. The separate
    // addView runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_five_sign_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFiveSignDrawBinding bind(@NonNull View rootView) {
    // The field name of each view is kept so that a missing one can be reported.
    int id;
    String missingName;
    // The labeled block lets any failed lookup jump straight to the throw below, skipping
    // construction. An ID such as R.id.line is searched only within this root, so another layout
    // that uses the same ID does not interfere.
    missingId: {
      id = R.id.line;
      missingName = "line";
      FrameLayout line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_sign_time;
      missingName = "llSignTime";
      LinearLayout llSignTime = rootView.findViewById(id);
      if (llSignTime == null) {
        break missingId;
      }

      id = R.id.tv_sign_date;
      missingName = "tvSignDate";
      TextView tvSignDate = rootView.findViewById(id);
      if (tvSignDate == null) {
        break missingId;
      }

      id = R.id.tv_sign_location;
      missingName = "tvSignLocation";
      TextView tvSignLocation = rootView.findViewById(id);
      if (tvSignLocation == null) {
        break missingId;
      }

      id = R.id.tv_time;
      missingName = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutFiveSignDrawBinding((ConstraintLayout) rootView, line, llSignTime,
          tvSignDate, tvSignLocation, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
