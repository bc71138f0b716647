/*
 * Binds the LinearLayout root of map_com_viewpager_item_layout and its mapBottomComLayout child,
 * typed as MapBottomComLayout. inflate produces the hierarchy, optionally adds it to a parent, and
 * passes it to bind, which performs the only lookup and throws if the child is absent.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.amapcomponent.supermap.ui.layout.MapBottomComLayout;
import com.pelmedor.commonlib.amapcomponent.R;

public final class MapComViewpagerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapBottomComLayout mapBottomComLayout;

  private MapComViewpagerItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MapBottomComLayout mapBottomComLayout) {
    this.rootView = rootView;
    this.mapBottomComLayout = mapBottomComLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapComViewpagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapComViewpagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_com_viewpager_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapComViewpagerItemLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "mapBottomComLayout";
      // The resource ID here is mapBottomComLayout rather than a snake_case name, so the field
      // name and the ID match exactly. findViewById also searches descendants, and a view of
      // another class under this ID fails the cast.
      MapBottomComLayout mapBottomComLayout =
          (MapBottomComLayout) rootView.findViewById(R.id.mapBottomComLayout);
      if (mapBottomComLayout == null) {
        break missingId;
      }

      return new MapComViewpagerItemLayoutBinding((LinearLayout) rootView, mapBottomComLayout);
    }
    // With only one lookup, missingId can only be "mapBottomComLayout" when this line runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
