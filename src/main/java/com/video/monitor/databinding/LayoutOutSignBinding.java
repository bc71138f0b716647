/*
 * Holds typed references to the views of the layout_out_sign layout, whose root is a
 * ConstraintLayout. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or pass an already inflated view to bind. bind looks up seven views by
 * ID in a fixed order and either builds the holder or throws on the first one it cannot find, so
 * every field is non-null once an instance exists. The address and user views are declared as the
 * custom TextViewDrawable type and the other texts as plain TextView.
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

import com.jh.signrecord.widget.TextViewDrawable;
import com.video.monitor.R;

/**
 * Instances can only come from bind, because the constructor is private, and every field is final,
 * so a holder never points at different views after it is built.
 */
public final class LayoutOutSignBinding implements ViewBinding {
  /**
   * Returned by getRoot and kept private, unlike the seven child views, which callers read
   * directly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llOutSignLayout;

  @NonNull
  public final TextViewDrawable tvOutSignAddress;

  @NonNull
  public final TextView tvOutSignAttitude;

  @NonNull
  public final TextView tvOutSignLatLon;

  @NonNull
  public final TextView tvOutSignTime;

  @NonNull
  public final TextViewDrawable tvOutSignUser;

  @NonNull
  public final TextView tvOutSignWeather;

  private LayoutOutSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llOutSignLayout, @NonNull TextViewDrawable tvOutSignAddress,
      @NonNull TextView tvOutSignAttitude, @NonNull TextView tvOutSignLatLon,
      @NonNull TextView tvOutSignTime, @NonNull TextViewDrawable tvOutSignUser,
      @NonNull TextView tvOutSignWeather) {
    this.rootView = rootView;
    this.llOutSignLayout = llOutSignLayout;
    this.tvOutSignAddress = tvOutSignAddress;
    this.tvOutSignAttitude = tvOutSignAttitude;
    this.tvOutSignLatLon = tvOutSignLatLon;
    this.tvOutSignTime = tvOutSignTime;
    this.tvOutSignUser = tvOutSignUser;
    this.tvOutSignWeather = tvOutSignWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOutSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOutSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false so the parent only supplies layout
    // params; this keeps the return value the layout's own root rather than the parent, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.layout_out_sign, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the one-argument overload never
      // takes this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOutSignBinding bind(@NonNull View rootView) {
    // missingView holds the field name of the view looked up last, reported if it is absent.
    int id;
    String missingView;
    missingId: {
      id = R.id.ll_out_sign_layout;
      missingView = "llOutSignLayout";
      // findViewById is generic, so this assignment casts the found view; a view with this ID but
      // an unrelated class fails with ClassCastException rather than returning null.
      LinearLayout llOutSignLayout = rootView.findViewById(id);
      if (llOutSignLayout == null) {
        break missingId;
      }

      id = R.id.tv_out_sign_address;
      missingView = "tvOutSignAddress";
      TextViewDrawable tvOutSignAddress = rootView.findViewById(id);
      // Example: if the layout lacks tv_out_sign_address, the first lookup succeeds, this branch
      // runs with missingView already set to "tvOutSignAddress", and the message becomes "Missing
      // required view with ID: tvOutSignAddress".
      if (tvOutSignAddress == null) {
        break missingId;
      }

      id = R.id.tv_out_sign_attitude;
      missingView = "tvOutSignAttitude";
      TextView tvOutSignAttitude = rootView.findViewById(id);
      if (tvOutSignAttitude == null) {
        break missingId;
      }

      id = R.id.tv_out_sign_lat_lon;
      missingView = "tvOutSignLatLon";
      TextView tvOutSignLatLon = rootView.findViewById(id);
      if (tvOutSignLatLon == null) {
        break missingId;
      }

      id = R.id.tv_out_sign_time;
      missingView = "tvOutSignTime";
      TextView tvOutSignTime = rootView.findViewById(id);
      if (tvOutSignTime == null) {
        break missingId;
      }

      id = R.id.tv_out_sign_user;
      missingView = "tvOutSignUser";
      TextViewDrawable tvOutSignUser = rootView.findViewById(id);
      if (tvOutSignUser == null) {
        break missingId;
      }

      id = R.id.tv_out_sign_weather;
      missingView = "tvOutSignWeather";
      TextView tvOutSignWeather = rootView.findViewById(id);
      if (tvOutSignWeather == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a ConstraintLayout; any other root type throws
      // ClassCastException even when all seven children are present.
      return new LayoutOutSignBinding((ConstraintLayout) rootView, llOutSignLayout,
          tvOutSignAddress, tvOutSignAttitude, tvOutSignLatLon, tvOutSignTime, tvOutSignUser,
          tvOutSignWeather);
    }
    // Reached only through a break; the message carries the field name, not the numeric resource
    // ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
