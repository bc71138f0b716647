/*
 * Binds the seven child views of the map_icon_map_marker_keep_space_layout, whose root is a
 * RelativeLayout, to final fields. inflate builds the tree and passes its root to bind, which
 * looks up each child by id, checks it for null, casts it and hands all of them to the private
 * constructor. bind reports the first missing view by field name and throws before building
 * anything. Each binding keeps references into exactly one inflated tree.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.amapcomponent.supermap.widget.CircleImageView;
import com.pelmedor.commonlib.amapcomponent.R;

public final class MapIconMapMarkerKeepSpaceLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bigOuterView;

  /**
   * CircleImageView is a custom type, so bind's cast throws ClassCastException if
   * big_store_logo_view holds another class.
   */
  @NonNull
  public final CircleImageView bigStoreLogoView;

  /**
   * Plain View, so the layout may use any view class under img_camere_state.
   */
  @NonNull
  public final View imgCamereState;

  @NonNull
  public final ImageView imgMapSelect;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView smallOuterView;

  @NonNull
  public final CircleImageView smallStoreLogoView;

  /**
   * The big and small pairs share types (two ImageViews and two CircleImageViews), so arguments
   * passed in the wrong position still compile but bind the wrong views.
   */
  private MapIconMapMarkerKeepSpaceLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bigOuterView, @NonNull CircleImageView bigStoreLogoView,
      @NonNull View imgCamereState, @NonNull ImageView imgMapSelect, @NonNull View line,
      @NonNull ImageView smallOuterView, @NonNull CircleImageView smallStoreLogoView) {
    this.rootView = rootView;
    this.bigOuterView = bigOuterView;
    this.bigStoreLogoView = bigStoreLogoView;
    this.imgCamereState = imgCamereState;
    this.imgMapSelect = imgMapSelect;
    this.line = line;
    this.smallOuterView = smallOuterView;
    this.smallStoreLogoView = smallStoreLogoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapIconMapMarkerKeepSpaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapIconMapMarkerKeepSpaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. The parent, if any, only supplies LayoutParams for
    // the root.
    View root = inflater.inflate(R.layout.map_icon_map_marker_keep_space_layout, parent, false);
    // Attaching is done here by hand. A null parent combined with attachToParent true throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapIconMapMarkerKeepSpaceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingId;
    // Same single-exit pattern as the other bindings: each null check breaks out, and the last
    // missingId value is the one reported.
    missingId: {
      missingId = "bigOuterView";
      ImageView bigOuterView = (ImageView) rootView.findViewById(R.id.big_outer_view);
      if (bigOuterView == null) {
        break missingId;
      }

      missingId = "bigStoreLogoView";
      CircleImageView bigStoreLogoView = (CircleImageView) rootView.findViewById(R.id.big_store_logo_view);
      if (bigStoreLogoView == null) {
        break missingId;
      }

      missingId = "imgCamereState";
      // Returned without a cast, unlike the other lookups here, because the imgCamereState field
      // is a plain View.
      View imgCamereState = rootView.findViewById(R.id.img_camere_state);
      if (imgCamereState == null) {
        break missingId;
      }

      missingId = "imgMapSelect";
      ImageView imgMapSelect = (ImageView) rootView.findViewById(R.id.img_map_select);
      if (imgMapSelect == null) {
        break missingId;
      }

      missingId = "line";
      // The id named line is also looked up without a cast, so any view class satisfies it.
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "smallOuterView";
      ImageView smallOuterView = (ImageView) rootView.findViewById(R.id.small_outer_view);
      if (smallOuterView == null) {
        break missingId;
      }

      missingId = "smallStoreLogoView";
      CircleImageView smallStoreLogoView = (CircleImageView) rootView.findViewById(R.id.small_store_logo_view);
      if (smallStoreLogoView == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout only after all seven lookups pass; a root of another type
      // then throws ClassCastException.
      return new MapIconMapMarkerKeepSpaceLayoutBinding((RelativeLayout) rootView, bigOuterView,
          bigStoreLogoView, imgCamereState, imgMapSelect, line, smallOuterView, smallStoreLogoView);
    }
    // Reached only when a lookup returned null. If small_outer_view is missing, the message is
    // "Missing required view with ID: smallOuterView", and no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
