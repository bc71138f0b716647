/*
 * Wraps one inflated item_msg_list_amap layout, keeping its LinearLayout root and three TextViews
 * in final fields. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up each child by ID in a fixed order and builds the binding only when all three are found, so
 * every public field is non-null.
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

public final class ItemMsgListAmapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNotityContent;

  @NonNull
  public final TextView tvNotityNick;

  @NonNull
  public final TextView tvNotityTime;

  private ItemMsgListAmapBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNotityContent, @NonNull TextView tvNotityNick,
      @NonNull TextView tvNotityTime) {
    this.rootView = rootView;
    this.tvNotityContent = tvNotityContent;
    this.tvNotityNick = tvNotityNick;
    this.tvNotityTime = tvNotityTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgListAmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgListAmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root. Attaching is left to
    // addView so that bind gets the layout root, not the parent. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_msg_list_amap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgListAmapBinding bind(@NonNull View rootView) {
    // Each break leaves the block with missingId naming the first view not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_notity_content;
      missingId = "tvNotityContent";
      TextView tvNotityContent = rootView.findViewById(id);
      if (tvNotityContent == null) {
        break missingId;
      }

      id = R.id.tv_notity_nick;
      missingId = "tvNotityNick";
      TextView tvNotityNick = rootView.findViewById(id);
      if (tvNotityNick == null) {
        break missingId;
      }

      id = R.id.tv_notity_time;
      missingId = "tvNotityTime";
      TextView tvNotityTime = rootView.findViewById(id);
      if (tvNotityTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemMsgListAmapBinding((LinearLayout) rootView, tvNotityContent, tvNotityNick,
          tvNotityTime);
    }
    // Example: if tv_notity_nick is absent, the first lookup succeeds and the second breaks, so
    // the message ends in tvNotityNick.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
