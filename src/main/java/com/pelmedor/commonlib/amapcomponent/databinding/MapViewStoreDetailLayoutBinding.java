/*
 * Binds map_view_store_detail_layout, a LinearLayout root with eight required children: four text
 * views, two image views and two nested LinearLayouts. These are exposed as final fields. inflate
 * creates the tree and delegates to bind, which checks each child in a fixed order and builds the
 * binding only when all are present. The instance is fixed at bind time and does not track views
 * added or replaced later.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

/**
 * This binding operates upon the layout file: map_view_store_detail_layout.xml
 */
public final class MapViewStoreDetailLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView communityView;

  public final ImageView frsco01;

  public final ImageView frsco02;

  public final LinearLayout llayoutAddress;

  public final LinearLayout llayoutStoreImg;

  public final TextView textAddress;

  public final TextView textBootomWarning;

  public final TextView textBottomStoreTitle;

  /**
   * Private, so the only way to obtain an instance is bind, which passes non-null children in the
   * same order as the fields.
   */
  private MapViewStoreDetailLayoutBinding(LinearLayout rootView, TextView communityView,
      ImageView frsco01, ImageView frsco02, LinearLayout llayoutAddress,
      LinearLayout llayoutStoreImg, TextView textAddress, TextView textBootomWarning,
      TextView textBottomStoreTitle) {
    this.rootView = rootView;
    this.communityView = communityView;
    this.frsco01 = frsco01;
    this.frsco02 = frsco02;
    this.llayoutAddress = llayoutAddress;
    this.llayoutStoreImg = llayoutStoreImg;
    this.textAddress = textAddress;
    this.textBootomWarning = textBootomWarning;
    this.textBottomStoreTitle = textBottomStoreTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewStoreDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapViewStoreDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated LinearLayout, which bind casts. Attaching
    // is done separately below, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.map_view_store_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapViewStoreDetailLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    int id;
    String missingId;
    // Lookups run in declaration order from communityView to textBottomStoreTitle. The first null
    // result breaks out of this block to the throw, skipping the remaining lookups.
    missingId: {
      id = R.id.community_view;
      missingId = "communityView";
      TextView communityView = rootView.findViewById(id);
      if (communityView == null) {
        break missingId;
      }

      id = R.id.frsco_01;
      missingId = "frsco01";
      // The reported name is the field name, not the resource name. If R.id.frsco_01 is missing,
      // the message ends in "frsco01".
      ImageView frsco01 = rootView.findViewById(id);
      if (frsco01 == null) {
        break missingId;
      }

      id = R.id.frsco_02;
      missingId = "frsco02";
      ImageView frsco02 = rootView.findViewById(id);
      if (frsco02 == null) {
        break missingId;
      }

      id = R.id.llayout_address;
      missingId = "llayoutAddress";
      LinearLayout llayoutAddress = rootView.findViewById(id);
      if (llayoutAddress == null) {
        break missingId;
      }

      id = R.id.llayout_store_img;
      missingId = "llayoutStoreImg";
      LinearLayout llayoutStoreImg = rootView.findViewById(id);
      if (llayoutStoreImg == null) {
        break missingId;
      }

      id = R.id.text_address;
      missingId = "textAddress";
      TextView textAddress = rootView.findViewById(id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.text_bootom_warning;
      missingId = "textBootomWarning";
      TextView textBootomWarning = rootView.findViewById(id);
      if (textBootomWarning == null) {
        break missingId;
      }

      id = R.id.text_bottom_store_title;
      missingId = "textBottomStoreTitle";
      TextView textBottomStoreTitle = rootView.findViewById(id);
      if (textBottomStoreTitle == null) {
        break missingId;
      }

      // Reached only when all eight children were found. The cast still throws ClassCastException
      // if the root is not a LinearLayout.
      return new MapViewStoreDetailLayoutBinding((LinearLayout) rootView, communityView, frsco01,
          frsco02, llayoutAddress, llayoutStoreImg, textAddress, textBootomWarning,
          textBottomStoreTitle);
    }
    // Names only the first missing child. For example, a layout lacking both text_address and
    // text_bootom_warning reports "textAddress".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
