/*
 * Binds the layout_supervise_five_sign_draw layout, rooted at a ConstraintLayout, to a
 * LinearLayout container and two TextViews for date and location. Both inflate overloads inflate
 * the layout without attaching, optionally add it to the given parent, and delegate to bind. bind
 * finds the three children in a fixed order and either returns the holder or throws naming the
 * first one that is absent.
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

/**
 * The private constructor leaves bind as the only source of instances, and the final fields fix
 * the three references once built.
 */
public final class LayoutSuperviseFiveSignDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final TextView tvSignDate;

  @NonNull
  public final TextView tvSignLocation;

  private LayoutSuperviseFiveSignDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLayout, @NonNull TextView tvSignDate,
      @NonNull TextView tvSignLocation) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.tvSignDate = tvSignDate;
    this.tvSignLocation = tvSignLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSuperviseFiveSignDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the root then has no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSuperviseFiveSignDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_supervise_five_sign_draw, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSuperviseFiveSignDrawBinding bind(@NonNull View rootView) {
    // missingView holds the field name of the view looked up last, reported if it is absent.
    int id;
    String missingView;
    missingId: {
      id = R.id.ll_layout;
      missingView = "llLayout";
      LinearLayout llLayout = rootView.findViewById(id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.tv_sign_date;
      missingView = "tvSignDate";
      TextView tvSignDate = rootView.findViewById(id);
      if (tvSignDate == null) {
        // Example: if tv_sign_date is missing, the ll_layout lookup has succeeded, this break runs
        // with missingView set to "tvSignDate", and tv_sign_location is never looked up.
        break missingId;
      }

      id = R.id.tv_sign_location;
      missingView = "tvSignLocation";
      TextView tvSignLocation = rootView.findViewById(id);
      if (tvSignLocation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new LayoutSuperviseFiveSignDrawBinding((ConstraintLayout) rootView, llLayout,
          tvSignDate, tvSignLocation);
    }
    // The message ends with the field name, not the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
