/*
 * Wraps one inflated item_rcy_near_filter_progress_layout: a LinearLayout root with a
 * DoubleHeadedDragonBar and two TextViews. bind resolves the three children by ID and throws on
 * the first missing one. The inflate overloads feed it the freshly inflated root.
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

import com.jh.amapcomponent.bottom.view.DoubleHeadedDragonBar;
import com.pelmedor.commonlib.amapcomponent.R;

public final class ItemRcyNearFilterProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as the DoubleHeadedDragonBar type directly, so callers use it without casting.
   */
  @NonNull
  public final DoubleHeadedDragonBar barNear;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textTitle;

  private ItemRcyNearFilterProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DoubleHeadedDragonBar barNear, @NonNull TextView textCount,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.barNear = barNear;
    this.textCount = textCount;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcyNearFilterProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcyNearFilterProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. The parent, if any, only shapes the root's
    // layout params, and addView needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rcy_near_filter_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcyNearFilterProgressLayoutBinding bind(@NonNull View rootView) {
    // Each break leaves the block with missingId naming the first view not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.bar_near;
      missingId = "barNear";
      // Assigning to DoubleHeadedDragonBar relies on the view with this ID being that type;
      // otherwise a ClassCastException is thrown here.
      DoubleHeadedDragonBar barNear = rootView.findViewById(id);
      if (barNear == null) {
        break missingId;
      }

      id = R.id.text_count;
      missingId = "textCount";
      TextView textCount = rootView.findViewById(id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_title;
      missingId = "textTitle";
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new ItemRcyNearFilterProgressLayoutBinding((LinearLayout) rootView, barNear,
          textCount, textTitle);
    }
    // Example: with bar_near absent, the very first check breaks, so the message ends in barNear.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
