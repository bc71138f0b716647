/*
 * Binds map_item_rcy_tab_item, a LinearLayout root holding one image and one text view, and
 * exposes both as final fields. The fields are resolved once in bind, which both inflate overloads
 * call after inflating.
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
 * This binding operates upon the layout file: map_item_rcy_tab_item.xml
 */
public final class MapItemRcyTabItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgTab;

  public final TextView textTab;

  private MapItemRcyTabItemBinding(LinearLayout rootView, ImageView imgTab, TextView textTab) {
    this.rootView = rootView;
    this.imgTab = imgTab;
    this.textTab = textTab;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapItemRcyTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapItemRcyTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand only when asked, so the binding's root is always
    // the inflated LinearLayout and never the parent.
    View root = inflater.inflate(R.layout.map_item_rcy_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapItemRcyTabItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    int id;
    String missingId;
    // Lookups run in order, imgTab then textTab, and the first null one breaks to the throw. A
    // layout missing both views therefore reports only "imgTab".
    missingId: {
      id = R.id.img_tab;
      missingId = "imgTab";
      ImageView imgTab = rootView.findViewById(id);
      if (imgTab == null) {
        break missingId;
      }

      id = R.id.text_tab;
      missingId = "textTab";
      TextView textTab = rootView.findViewById(id);
      if (textTab == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout. Binding any other view type throws
      // ClassCastException even when both children exist.
      return new MapItemRcyTabItemBinding((LinearLayout) rootView, imgTab, textTab);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
