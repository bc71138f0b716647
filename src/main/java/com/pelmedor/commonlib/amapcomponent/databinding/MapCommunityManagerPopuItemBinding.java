/*
 * Binds the two child views of one map_community_manager_popu_item row, whose root is a
 * LinearLayout, to final fields. inflate builds a row and passes it to bind, which requires both
 * ids to be present. A missing view makes bind throw NullPointerException naming it, and a root of
 * another type makes it throw ClassCastException.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class MapCommunityManagerPopuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView titleView;

  /**
   * Reached only through bind once both lookups have succeeded.
   */
  private MapCommunityManagerPopuItemBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapCommunityManagerPopuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapCommunityManagerPopuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.map_community_manager_popu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapCommunityManagerPopuItemBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "bottomLine";
      // Left uncast to match the plain View type of bottomLine, so any view class is accepted
      // under bottom_line.
      View bottomLine = rootView.findViewById(R.id.bottom_line);
      if (bottomLine == null) {
        break missingId;
      }

      missingId = "titleView";
      TextView titleView = (TextView) rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      // Casts the root only after both children are found.
      return new MapCommunityManagerPopuItemBinding((LinearLayout) rootView, bottomLine, titleView);
    }
    // Reports the field name. If title_view is absent, the message is "Missing required view with
    // ID: titleView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
