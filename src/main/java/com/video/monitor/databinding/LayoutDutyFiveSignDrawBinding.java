/*
 * Gives typed access to the layout_duty_five_sign_draw layout, rooted at a ConstraintLayout, which
 * has two linear containers and text views for a sign date and a sign location. Instances come
 * only from bind, either called directly or reached through the inflate overloads, so every field
 * is set once and is never null. getRoot returns the ConstraintLayout itself, the view a caller
 * adds to a container or shows.
 */
package com.video.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.video.monitor.R;

public final class LayoutDutyFiveSignDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llLayoutTwo;

  @NonNull
  public final TextView tvSignDate;

  @NonNull
  public final TextView tvSignLocation;

  /**
   * This constructor is private, so the only way to get an instance is through the checks in bind.
   */
  private LayoutDutyFiveSignDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout llLayoutTwo,
      @NonNull TextView tvSignDate, @NonNull TextView tvSignLocation) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.llLayoutTwo = llLayoutTwo;
    this.tvSignDate = tvSignDate;
    this.tvSignLocation = tvSignLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDutyFiveSignDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDutyFiveSignDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that root is the layout's own ConstraintLayout rather
    // than the parent. If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_duty_five_sign_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDutyFiveSignDrawBinding bind(@NonNull View rootView) {
    // The field name of each view is kept so that a missing one can be reported.
    int id;
    String missingName;
    // Lookups run in field order and stop at the first missing view. For example, if ll_layout_two
    // is absent, tv_sign_date and tv_sign_location are never searched and the message names
    // llLayoutTwo.
    missingId: {
      id = R.id.ll_layout;
      missingName = "llLayout";
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_layout_two;
      missingName = "llLayoutTwo";
      LinearLayout llLayoutTwo = rootView.findViewById(id);
      if (llLayoutTwo == null) {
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

      return new LayoutDutyFiveSignDrawBinding((ConstraintLayout) rootView, llLayout, llLayoutTwo,
          tvSignDate, tvSignLocation);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
