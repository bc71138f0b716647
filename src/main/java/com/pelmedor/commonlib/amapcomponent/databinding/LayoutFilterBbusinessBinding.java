/*
 * Binds layout_filter_bbusiness to an object holding its LinearLayout root, an ExpandableListView
 * and a TextView. The list is found through list_bussiness, the same ID the FullListView binding
 * uses, so the list type a caller gets depends on which layout was inflated.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class LayoutFilterBbusinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView listBussiness;

  @NonNull
  public final TextView tvBusinessNick;

  private LayoutFilterBbusinessBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView listBussiness, @NonNull TextView tvBusinessNick) {
    this.rootView = rootView;
    this.listBussiness = listBussiness;
    this.tvBusinessNick = tvBusinessNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterBbusinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterBbusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_bbusiness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterBbusinessBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String id;
    missingId: {
      // Lookup order decides the message. If both views are missing, only listBussiness is named,
      // because the first failure leaves the block.
      ExpandableListView listBussiness = rootView.findViewById(R.id.list_bussiness);
      if (listBussiness == null) {
        id = "listBussiness";
        break missingId;
      }

      TextView tvBusinessNick = rootView.findViewById(R.id.tv_business_nick);
      if (tvBusinessNick == null) {
        id = "tvBusinessNick";
        break missingId;
      }

      // This line is reached only when both lookups succeeded, so neither field can hold null.
      return new LayoutFilterBbusinessBinding((LinearLayout) rootView, listBussiness, tvBusinessNick
          );
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
