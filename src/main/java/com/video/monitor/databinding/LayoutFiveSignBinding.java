/*
 * Binds the layout_five_sign layout, rooted at a ConstraintLayout. It exposes a FrameLayout named
 * line, a linear container for the sign time and three text views. inflate builds the hierarchy
 * and hands its root to bind. bind searches the root's subtree for each ID and either returns a
 * fully populated instance or throws, so a caller never sees a partly filled binding.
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

public final class LayoutFiveSignBinding implements ViewBinding {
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

  private LayoutFiveSignBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout line,
      @NonNull LinearLayout llSignTime, @NonNull TextView tvSignDate,
      @NonNull TextView tvSignLocation, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.line = line;
    this.llSignTime = llSignTime;
    this.tvSignDate = tvSignDate;
    this.tvSignLocation = tvSignLocation;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same view that was passed into bind, so this is the view to add to a container or
   * show.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFiveSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFiveSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout's own root, which bind needs. When
    // attachToParent is true, the root is added to parent afterwards, and parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.layout_five_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFiveSignBinding bind(@NonNull View rootView) {
    // The field name of each view is kept so that a missing one can be reported.
    int id;
    String missingName;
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

      // This is reached only when all five lookups have succeeded. The cast throws
      // ClassCastException if bind was given a view that is not a ConstraintLayout.
      return new LayoutFiveSignBinding((ConstraintLayout) rootView, line, llSignTime, tvSignDate,
          tvSignLocation, tvTime);
    }
    // The exception carries the field name. For example, if only tv_time is absent, the message is
    // "Missing required view with ID: tvTime".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
