/*
 * Wraps one inflated item_rcy_near_filter_rcy_layout: a LinearLayout root with a RecyclerView and
 * a TextView. The inflate overloads produce the root, and bind looks up both children by ID. The
 * binding is built only when neither child is missing.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class ItemRcyNearFilterRcyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcyContent;

  @NonNull
  public final TextView textTitle;

  private ItemRcyNearFilterRcyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcyContent, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.rcyContent = rcyContent;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcyNearFilterRcyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcyNearFilterRcyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. The parent only supplies layout params and
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rcy_near_filter_rcy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcyNearFilterRcyLayoutBinding bind(@NonNull View rootView) {
    // Each break leaves the block with missingId naming the first view not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.rcy_content;
      missingId = "rcyContent";
      // Lookup order decides which name is reported when several views are absent; rcyContent is
      // checked first.
      RecyclerView rcyContent = rootView.findViewById(id);
      if (rcyContent == null) {
        break missingId;
      }

      id = R.id.text_title;
      missingId = "textTitle";
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemRcyNearFilterRcyLayoutBinding((LinearLayout) rootView, rcyContent, textTitle);
    }
    // Example: if both children are absent, the message ends in rcyContent, since that check comes
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
