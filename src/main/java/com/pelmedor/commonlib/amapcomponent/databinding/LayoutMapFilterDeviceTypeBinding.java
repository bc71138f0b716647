/*
 * Binds layout_map_filter_device_type: a LinearLayout root with a FilterGridView, an ImageView, an
 * inner LinearLayout and two text views. inflate builds the view tree and calls bind. bind fetches
 * the five children in field order and returns a binding only when every lookup succeeds;
 * otherwise it throws NullPointerException with the first missing field name. gridviewFilter uses
 * gridview_filter, the same ID the layout_filter_left_select_other binding looks up.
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

import com.jh.amapcomponent.supermap.filter.view.FilterGridView;
import com.pelmedor.commonlib.amapcomponent.R;

public final class LayoutMapFilterDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterGridView gridviewFilter;

  @NonNull
  public final ImageView ivExtend;

  @NonNull
  public final LinearLayout llExtend;

  @NonNull
  public final TextView tvDeviceNick;

  @NonNull
  public final TextView tvExtend;

  private LayoutMapFilterDeviceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull FilterGridView gridviewFilter, @NonNull ImageView ivExtend,
      @NonNull LinearLayout llExtend, @NonNull TextView tvDeviceNick,
      @NonNull TextView tvExtend) {
    this.rootView = rootView;
    this.gridviewFilter = gridviewFilter;
    this.ivExtend = ivExtend;
    this.llExtend = llExtend;
    this.tvDeviceNick = tvDeviceNick;
    this.tvExtend = tvExtend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapFilterDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is returned detached, and its layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapFilterDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false gives the root the parent's layout params.
    // The addView below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_map_filter_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapFilterDeviceTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String id;
    missingId: {
      FilterGridView gridviewFilter = rootView.findViewById(R.id.gridview_filter);
      if (gridviewFilter == null) {
        id = "gridviewFilter";
        break missingId;
      }

      // Example: a layout that has gridview_filter but no iv_extend stops here with id set to
      // "ivExtend". ll_extend, tv_device_nick and tv_extend are never searched.
      ImageView ivExtend = rootView.findViewById(R.id.iv_extend);
      if (ivExtend == null) {
        id = "ivExtend";
        break missingId;
      }

      LinearLayout llExtend = rootView.findViewById(R.id.ll_extend);
      if (llExtend == null) {
        id = "llExtend";
        break missingId;
      }

      TextView tvDeviceNick = rootView.findViewById(R.id.tv_device_nick);
      if (tvDeviceNick == null) {
        id = "tvDeviceNick";
        break missingId;
      }

      TextView tvExtend = rootView.findViewById(R.id.tv_extend);
      if (tvExtend == null) {
        id = "tvExtend";
        break missingId;
      }

      return new LayoutMapFilterDeviceTypeBinding((LinearLayout) rootView, gridviewFilter, ivExtend,
          llExtend, tvDeviceNick, tvExtend);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
