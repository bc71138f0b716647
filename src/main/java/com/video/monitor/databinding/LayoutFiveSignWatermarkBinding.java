/*
 * Maps the layout_five_sign_watermark layout, a ConstraintLayout root, to a FrameLayout named line
 * and four text views for contact, date, location and sign. Both inflate overloads create the
 * hierarchy and call bind, and bind can also wrap a view that was inflated elsewhere. bind checks
 * the five IDs in a fixed order and builds the instance only if all of them resolve, otherwise it
 * throws naming the first missing field.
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

public final class LayoutFiveSignWatermarkBinding implements ViewBinding {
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
   * The constructor is private, so every instance has passed the lookups in bind and holds five
   * non-null views.
   */
  private LayoutFiveSignWatermarkBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutFiveSignWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFiveSignWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent, when given, to create layout params for the root, but does not
    // attach it. That way root stays the layout's own view. Attaching happens below only if
    // requested, and a null parent then causes addView to throw.
    View root = inflater.inflate(R.layout.layout_five_sign_watermark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFiveSignWatermarkBinding bind(@NonNull View rootView) {
    // The field name of each view is kept so that a missing one can be reported.
    int id;
    String missingName;
    // The first failed lookup decides the message. For example, if tv_five_date and tv_five_sign
    // are both missing, the search stops at tv_five_date and the exception names tvFiveDate.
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

      return new LayoutFiveSignWatermarkBinding((ConstraintLayout) rootView, line, tvFiveContact,
          tvFiveDate, tvFiveLocation, tvFiveSign);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
