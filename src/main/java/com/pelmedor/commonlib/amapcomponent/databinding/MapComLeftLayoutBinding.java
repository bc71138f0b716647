/*
 * Binds the FrameLayout root of map_com_left_layout and its single dial_view child, typed as
 * DialTimeView. inflate passes the new hierarchy to bind, which does one ID lookup and stores the
 * result in a final field.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.jhcommonbaseui.views.DialTimeView;
import com.pelmedor.commonlib.amapcomponent.R;

public final class MapComLeftLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DialTimeView dialView;

  private MapComLeftLayoutBinding(@NonNull FrameLayout rootView, @NonNull DialTimeView dialView) {
    this.rootView = rootView;
    this.dialView = dialView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapComLeftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapComLeftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_com_left_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapComLeftLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "dialView";
      // findViewById searches the root and its descendants, so dial_view can sit at any depth. A
      // view under that ID that is not a DialTimeView makes the cast throw ClassCastException.
      DialTimeView dialView = (DialTimeView) rootView.findViewById(R.id.dial_view);
      if (dialView == null) {
        break missingId;
      }

      return new MapComLeftLayoutBinding((FrameLayout) rootView, dialView);
    }
    // This line is reached only through the break above, so missingId is always "dialView" here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
