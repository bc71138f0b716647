/*
 * Binds map_popup_amap_title_menu, whose root is a RecyclerView, and exposes the list through
 * rvMenuAmap. inflate builds the view tree and hands its root to bind. bind looks up the single
 * required id and constructs the binding, throwing if that id is absent.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

/**
 * This binding operates upon the layout file: map_popup_amap_title_menu.xml
 */
public final class MapPopupAmapTitleMenuBinding implements ViewBinding {
  private final RecyclerView rootView;

  public final RecyclerView rvMenuAmap;

  private MapPopupAmapTitleMenuBinding(RecyclerView rootView, RecyclerView rvMenuAmap) {
    this.rootView = rootView;
    this.rvMenuAmap = rvMenuAmap;
  }

  @NonNull
  @Override
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPopupAmapTitleMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPopupAmapTitleMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated RecyclerView stays the root, and the parent, if any,
    // supplies only layout params. Attaching happens below, and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.map_popup_amap_title_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPopupAmapTitleMenuBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.rv_menu_amap;
      missingId = "rvMenuAmap";
      // View.findViewById also matches the view it is called on, so if the root itself carries
      // rv_menu_amap, rvMenuAmap and the root are the same object.
      RecyclerView rvMenuAmap = rootView.findViewById(id);
      if (rvMenuAmap == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RecyclerView, otherwise ClassCastException is
      // thrown.
      return new MapPopupAmapTitleMenuBinding((RecyclerView) rootView, rvMenuAmap);
    }
    // With only one lookup, the message can only end in "rvMenuAmap".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
