/*
 * Gives typed access to a LinearLayout-rooted layout that contains one map view. The inflate
 * methods create the view tree and delegate to bind, which finds the map view and builds the
 * object, or throws when the view is absent.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.pelmedor.commonlib.amapcomponent.R;

/**
 * A view binding class for the resource layout/fragment_loacation.xml.
 */
public final class FragmentLoacationBinding implements ViewBinding {
  /**
   * bind fills this by casting the root it is given, so the layout root has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView map;

  private FragmentLoacationBinding(@NonNull LinearLayout rootView, @NonNull MapView map) {
    this.rootView = rootView;
    this.map = map;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoacationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoacationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so bind receives the layout root. A true attachToParent
    // with a null parent fails inside addView.
    View root = inflater.inflate(R.layout.fragment_loacation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoacationBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      id = R.id.map;
      missingId = "map";
      // This is the only lookup, so a failure here always reports map.
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      return new FragmentLoacationBinding((LinearLayout) rootView, map);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
