/*
 * Wraps one inflated item_rcy_map_result_search layout: a ConstraintLayout root with an ImageView,
 * three TextViews and two plain Views. inflate hands the root to bind, which finds the six
 * children by ID in declaration order and throws on the first missing one. As a result, a
 * constructed binding never holds a null field.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class ItemRcyMapResultSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName1;

  /**
   * Typed as plain View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineLong;

  private ItemRcyMapResultSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLocation, @NonNull TextView tvAddress, @NonNull TextView tvDistance,
      @NonNull TextView tvName1, @NonNull View viewLine, @NonNull View viewLineLong) {
    this.rootView = rootView;
    this.imgLocation = imgLocation;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvName1 = tvName1;
    this.viewLine = viewLine;
    this.viewLineLong = viewLineLong;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcyMapResultSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcyMapResultSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when a parent is given, so the parent only shapes the root's layout
    // params and bind receives the layout root itself.
    View root = inflater.inflate(R.layout.item_rcy_map_result_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcyMapResultSearchBinding bind(@NonNull View rootView) {
    // Each break leaves the block with missingId naming the first view not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.img_location;
      missingId = "imgLocation";
      ImageView imgLocation = rootView.findViewById(id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.tv_address;
      missingId = "tvAddress";
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      missingId = "tvDistance";
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      // The resource ID tv_name_1 maps to the field tvName1. The string kept in missingId is the
      // field name, not the resource name, so error messages report field names.
      id = R.id.tv_name_1;
      missingId = "tvName1";
      TextView tvName1 = rootView.findViewById(id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.view_line;
      missingId = "viewLine";
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_long;
      missingId = "viewLineLong";
      View viewLineLong = rootView.findViewById(id);
      if (viewLineLong == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ItemRcyMapResultSearchBinding((ConstraintLayout) rootView, imgLocation, tvAddress,
          tvDistance, tvName1, viewLine, viewLineLong);
    }
    // Example: with view_line absent, four lookups pass and the fifth breaks, so the exception
    // reads Missing required view with ID: viewLine.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
