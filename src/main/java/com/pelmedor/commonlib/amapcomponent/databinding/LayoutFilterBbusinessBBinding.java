/*
 * Gives typed access to the two child views of layout_filter_bbusiness_b, a list and a text view.
 * inflate creates the tree, adds it to the parent if asked, and then calls bind. bind looks up
 * each view by ID in a fixed order and builds the object only when both are present.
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

import com.jh.publicintelligentsupersion.views.FullListView;
import com.pelmedor.commonlib.amapcomponent.R;

/**
 * Binds layout_filter_bbusiness_b, whose list is a FullListView; the root is cast to
 * LinearLayout.
 */
public final class LayoutFilterBbusinessBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FullListView listBussiness;

  @NonNull
  public final TextView tvBusinessNick;

  private LayoutFilterBbusinessBBinding(@NonNull LinearLayout rootView,
      @NonNull FullListView listBussiness, @NonNull TextView tvBusinessNick) {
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
  public static LayoutFilterBbusinessBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterBbusinessBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it. The
    // addView call below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_filter_bbusiness_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterBbusinessBBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String id;
    missingId: {
      // findViewById searches the root and its descendants for a matching ID, and the assignment
      // casts the result to FullListView. A view of another type under this ID throws
      // ClassCastException rather than the NullPointerException used for an absent view.
      FullListView listBussiness = rootView.findViewById(R.id.list_bussiness);
      if (listBussiness == null) {
        id = "listBussiness";
        break missingId;
      }

      TextView tvBusinessNick = rootView.findViewById(R.id.tv_business_nick);
      if (tvBusinessNick == null) {
        id = "tvBusinessNick";
        break missingId;
      }

      return new LayoutFilterBbusinessBBinding((LinearLayout) rootView, listBussiness,
          tvBusinessNick);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
