/*
 * Provides typed references into a RelativeLayout-rooted map layout holding a FrameLayout, a
 * texture-based map view and a RelativeLayout container. The two inflate methods build the view
 * tree and pass its root to bind. bind finds the three children in order and only constructs the
 * binding when all are present, otherwise it throws naming the first one missing.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.TextureMapView;
import com.pelmedor.commonlib.amapcomponent.R;

/**
 * A view binding class for the resource layout/fragment_public_map.xml.
 */
public final class FragmentPublicMapBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after casting it to RelativeLayout, so other root types are
   * rejected with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final TextureMapView mapview;

  @NonNull
  public final RelativeLayout viewpagerContainer;

  private FragmentPublicMapBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameBottom, @NonNull TextureMapView mapview,
      @NonNull RelativeLayout viewpagerContainer) {
    this.rootView = rootView;
    this.frameBottom = frameBottom;
    this.mapview = mapview;
    this.viewpagerContainer = viewpagerContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root for bind. Attachment is done by
    // addView instead, and that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_public_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicMapBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // missingId is updated before each search, so breaking out leaves it naming the absent view.
    // Once one lookup fails, the ones after it are skipped.
    missingId: {
      id = R.id.frame_bottom;
      missingId = "frameBottom";
      FrameLayout frameBottom = rootView.findViewById(id);
      if (frameBottom == null) {
        break missingId;
      }

      id = R.id.mapview;
      missingId = "mapview";
      TextureMapView mapview = rootView.findViewById(id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.viewpager_container;
      missingId = "viewpagerContainer";
      // This child has the same class as the root, but the search is by id, so the typed fields
      // cannot be swapped.
      RelativeLayout viewpagerContainer = rootView.findViewById(id);
      if (viewpagerContainer == null) {
        break missingId;
      }

      return new FragmentPublicMapBinding((RelativeLayout) rootView, frameBottom, mapview,
          viewpagerContainer);
    }
    // If only the map view id is missing, frameBottom has already been found, viewpagerContainer
    // is not searched, and the message ends in mapview.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
