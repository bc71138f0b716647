/*
 * Binds the layout_out_sign_draw layout, rooted at a ConstraintLayout, to seven typed fields that
 * share their IDs and names with LayoutOutSignBinding. The only difference in shape is
 * tvOutSignUser, which is declared here as a plain TextView instead of TextViewDrawable. Both
 * inflate overloads inflate the layout without attaching, optionally add it to the parent, and
 * hand the root to bind. bind resolves the children one at a time and either returns a fully
 * populated holder or throws naming the first missing one.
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
 * Only bind can build an instance, because the constructor is private, and the final fields fix
 * the seven references for the holder's lifetime.
 */
public final class LayoutOutSignDrawBinding implements ViewBinding {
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

  /**
   * Declared as TextView, so code written against LayoutOutSignBinding that relies on
   * TextViewDrawable members of this view will not compile against this class.
   */
  @NonNull
  public final TextView tvOutSignUser;

  @NonNull
  public final TextView tvOutSignWeather;

  private LayoutOutSignDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llOutSignLayout, @NonNull TextViewDrawable tvOutSignAddress,
      @NonNull TextView tvOutSignAttitude, @NonNull TextView tvOutSignLatLon,
      @NonNull TextView tvOutSignTime, @NonNull TextView tvOutSignUser,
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
  public static LayoutOutSignDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the resulting root has no layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOutSignDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's root, so bind
    // receives the ConstraintLayout and not the parent.
    View root = inflater.inflate(R.layout.layout_out_sign_draw, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before bind is
      // reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOutSignDrawBinding bind(@NonNull View rootView) {
    // missingView holds the field name of the view looked up last, reported if it is absent.
    int id;
    String missingView;
    missingId: {
      id = R.id.ll_out_sign_layout;
      missingView = "llOutSignLayout";
      LinearLayout llOutSignLayout = rootView.findViewById(id);
      // The checks stop at the first null; views later in the order are never looked up once one
      // is missing.
      if (llOutSignLayout == null) {
        break missingId;
      }

      id = R.id.tv_out_sign_address;
      missingView = "tvOutSignAddress";
      TextViewDrawable tvOutSignAddress = rootView.findViewById(id);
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
      // The assignment casts the found view to TextView; a view with this ID that is not a
      // TextView throws ClassCastException here.
      TextView tvOutSignUser = rootView.findViewById(id);
      if (tvOutSignUser == null) {
        break missingId;
      }

      id = R.id.tv_out_sign_weather;
      missingView = "tvOutSignWeather";
      TextView tvOutSignWeather = rootView.findViewById(id);
      // Example: with every view present except tv_out_sign_weather, all six earlier lookups pass
      // and the exception names "tvOutSignWeather".
      if (tvOutSignWeather == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, whichever path supplied it.
      return new LayoutOutSignDrawBinding((ConstraintLayout) rootView, llOutSignLayout,
          tvOutSignAddress, tvOutSignAttitude, tvOutSignLatLon, tvOutSignTime, tvOutSignUser,
          tvOutSignWeather);
    }
    // The text after the colon is the field name set in missingView, not a numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
