/*
 * Binds the layout_five_sign_watermark_draw layout. It has the same five views, IDs and types as
 * the layout_five_sign_watermark binding, but a separate layout resource. inflate produces the
 * view tree and passes its ConstraintLayout root to bind. bind looks up line, the contact, date,
 * location and sign text views in that order, and returns a complete binding or throws naming the
 * first view it could not find.
 */
package com.video.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.video.monitor.R;

public final class LayoutFiveSignWatermarkDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout line;

  @NonNull
  public final TextView tvFiveContact;

  @NonNull
  public final TextView tvFiveDate;

  @NonNull
  public final TextView tvFiveLocation;

  @NonNull
  public final TextView tvFiveSign;

  /**
   * The constructor is reached only from bind after every lookup has succeeded, so it does not
   * check its arguments again.
   */
  private LayoutFiveSignWatermarkDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout line, @NonNull TextView tvFiveContact, @NonNull TextView tvFiveDate,
      @NonNull TextView tvFiveLocation, @NonNull TextView tvFiveSign) {
    this.rootView = rootView;
    this.line = line;
    this.tvFiveContact = tvFiveContact;
    this.tvFiveDate = tvFiveDate;
    this.tvFiveLocation = tvFiveLocation;
    this.tvFiveSign = tvFiveSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFiveSignWatermarkDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFiveSignWatermarkDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that inflate returns the layout's root rather than the
    // parent. parent is then used only to supply layout params and, if attachToParent is true, as
    // the target of addView, which needs it to be non-null.
    View root = inflater.inflate(R.layout.layout_five_sign_watermark_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFiveSignWatermarkDrawBinding bind(@NonNull View rootView) {
    // The field name of each view is kept so that a missing one can be reported.
    int id;
    String missingName;
    // Each step records the ID and field name before findViewById searches the root and its
    // descendants. A null result breaks out of the block, so the constructor call at the end runs
    // only when all five views were found.
    missingId: {
      id = R.id.line;
      missingName = "line";
      FrameLayout line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_five_contact;
      missingName = "tvFiveContact";
      TextView tvFiveContact = rootView.findViewById(id);
      if (tvFiveContact == null) {
        break missingId;
      }

      id = R.id.tv_five_date;
      missingName = "tvFiveDate";
      TextView tvFiveDate = rootView.findViewById(id);
      if (tvFiveDate == null) {
        break missingId;
      }

      id = R.id.tv_five_location;
      missingName = "tvFiveLocation";
      TextView tvFiveLocation = rootView.findViewById(id);
      if (tvFiveLocation == null) {
        break missingId;
      }

      id = R.id.tv_five_sign;
      missingName = "tvFiveSign";
      TextView tvFiveSign = rootView.findViewById(id);
      if (tvFiveSign == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new LayoutFiveSignWatermarkDrawBinding((ConstraintLayout) rootView, line, tvFiveContact,
          tvFiveDate, tvFiveLocation, tvFiveSign);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
