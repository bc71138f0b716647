/*
 * Binds layout_near_filter, a RelativeLayout root holding a RecyclerView and two text views.
 * inflate creates the tree and calls bind. bind checks rcyFilter, textReset and textSure in that
 * order and returns the binding only when all three are found; otherwise it throws
 * NullPointerException with the missing field name.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class LayoutNearFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rcyFilter;

  @NonNull
  public final TextView textReset;

  @NonNull
  public final TextView textSure;

  private LayoutNearFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rcyFilter, @NonNull TextView textReset, @NonNull TextView textSure) {
    this.rootView = rootView;
    this.rcyFilter = rcyFilter;
    this.textReset = textReset;
    this.textSure = textSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNearFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNearFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the view being attached. The separate addView call
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_near_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNearFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String id;
    missingId: {
      RecyclerView rcyFilter = rootView.findViewById(R.id.rcy_filter);
      if (rcyFilter == null) {
        id = "rcyFilter";
        break missingId;
      }

      TextView textReset = rootView.findViewById(R.id.text_reset);
      if (textReset == null) {
        id = "textReset";
        break missingId;
      }

      TextView textSure = rootView.findViewById(R.id.text_sure);
      if (textSure == null) {
        id = "textSure";
        break missingId;
      }

      // Reached only after all three lookups returned non-null. It also needs the root to be a
      // RelativeLayout, or the cast throws ClassCastException.
      return new LayoutNearFilterBinding((RelativeLayout) rootView, rcyFilter, textReset, textSure);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
