/*
 * Binds map_view_live_store_tab, a RelativeLayout root holding the RecyclerView exposed as
 * rcySingleTab. Both inflate overloads inflate the layout and pass its root to bind. bind requires
 * that one child, stores it with the root in final fields, and throws naming "rcySingleTab" when
 * it is absent.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

/**
 * This binding operates upon the layout file: map_view_live_store_tab.xml
 */
public final class MapViewLiveStoreTabBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RecyclerView rcySingleTab;

  private MapViewLiveStoreTabBinding(RelativeLayout rootView, RecyclerView rcySingleTab) {
    this.rootView = rootView;
    this.rcySingleTab = rcySingleTab;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewLiveStoreTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapViewLiveStoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added by hand when attachToParent is true. The
    // binding's root is therefore always the inflated RelativeLayout, and a null parent with
    // attach requested throws at addView.
    View root = inflater.inflate(R.layout.map_view_live_store_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapViewLiveStoreTabBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.rcy_single_tab;
      missingId = "rcySingleTab";
      // Searches the root and its descendants for rcy_single_tab, and a miss jumps straight to the
      // throw.
      RecyclerView rcySingleTab = rootView.findViewById(id);
      if (rcySingleTab == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout, otherwise ClassCastException is
      // thrown.
      return new MapViewLiveStoreTabBinding((RelativeLayout) rootView, rcySingleTab);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
