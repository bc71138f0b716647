/*
 * Wraps one inflated item_rcy_near_filter_rcy_item_layout: a LinearLayout root around a single
 * TextView. bind looks that TextView up by ID and builds the binding only if it is found.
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

public final class ItemRcyNearFilterRcyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private ItemRcyNearFilterRcyItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcyNearFilterRcyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcyNearFilterRcyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root. Attaching, when requested, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rcy_near_filter_rcy_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcyNearFilterRcyItemLayoutBinding bind(@NonNull View rootView) {
    // Each break leaves the block with missingId naming the first view not found.
    int id;
    String missingId;
    missingId: {
      // This ID is already in camel case and matches the field name, so the R.id reference and
      // missingId read alike.
      id = R.id.textView;
      missingId = "textView";
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ItemRcyNearFilterRcyItemLayoutBinding((LinearLayout) rootView, textView);
    }
    // Only one lookup can break, so whenever this line is reached the message ends in textView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
