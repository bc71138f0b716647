/*
 * Binds layout_fillter_content to its root LinearLayout and three children: two image views and a
 * text view. inflate loads the layout and passes the root to bind. bind looks up the IDs in field
 * order and either builds the binding or throws naming the first one that is missing.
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

import com.pelmedor.commonlib.amapcomponent.R;

public final class LayoutFillterContentBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts its argument to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFillterItemCheck;

  @NonNull
  public final ImageView ivFillterState;

  @NonNull
  public final TextView tvFillterItemNcik;

  private LayoutFillterContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFillterItemCheck, @NonNull ImageView ivFillterState,
      @NonNull TextView tvFillterItemNcik) {
    this.rootView = rootView;
    this.ivFillterItemCheck = ivFillterItemCheck;
    this.ivFillterState = ivFillterState;
    this.tvFillterItemNcik = tvFillterItemNcik;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFillterContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFillterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the root itself; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_fillter_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFillterContentBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivFillterItemCheck";
      ImageView ivFillterItemCheck = rootView.findViewById(R.id.iv_fillter_item_check);
      if (ivFillterItemCheck == null) {
        break missingId;
      }

      missingId = "ivFillterState";
      ImageView ivFillterState = rootView.findViewById(R.id.iv_fillter_state);
      if (ivFillterState == null) {
        break missingId;
      }

      missingId = "tvFillterItemNcik";
      TextView tvFillterItemNcik = rootView.findViewById(R.id.tv_fillter_item_ncik);
      if (tvFillterItemNcik == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new LayoutFillterContentBinding((LinearLayout) rootView, ivFillterItemCheck,
          ivFillterState, tvFillterItemNcik);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
