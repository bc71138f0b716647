/*
 * Binds map_rearch_common_activity, a LinearLayout root containing a FrameLayout exposed as
 * llayoutSearch. Inflation runs through the two inflate overloads into bind. bind resolves that
 * single child, fails fast with a NullPointerException naming it if absent, and otherwise stores
 * both views in final fields.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

/**
 * This binding operates upon the layout file: map_rearch_common_activity.xml
 */
public final class MapRearchCommonActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout llayoutSearch;

  private MapRearchCommonActivityBinding(LinearLayout rootView, FrameLayout llayoutSearch) {
    this.rootView = rootView;
    this.llayoutSearch = llayoutSearch;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapRearchCommonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapRearchCommonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the root passed to bind is the layout's own LinearLayout. When
    // attachToParent is true it is added below, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.map_rearch_common_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapRearchCommonActivityBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.llayout_search;
      missingId = "llayoutSearch";
      // The lookup searches the root and its descendants by id, and must yield a FrameLayout for
      // the assignment to succeed.
      FrameLayout llayoutSearch = rootView.findViewById(id);
      if (llayoutSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, otherwise ClassCastException is thrown.
      return new MapRearchCommonActivityBinding((LinearLayout) rootView, llayoutSearch);
    }
    // Reached only when llayout_search is absent, giving a message ending in "llayoutSearch".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
