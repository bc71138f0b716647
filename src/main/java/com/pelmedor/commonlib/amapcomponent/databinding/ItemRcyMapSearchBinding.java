/*
 * Wraps one inflated item_rcy_map_search layout: a LinearLayout root holding a RelativeLayout, two
 * TextViews and two plain Views. The inflate overloads produce the root and delegate to bind.
 * bind's ordered lookups either fill all five fields or throw, naming the first absent view.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class ItemRcyMapSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout searchContent;

  @NonNull
  public final TextView textDelAll;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineLong;

  /**
   * Private, so only bind calls it, after confirming each view is non-null.
   */
  private ItemRcyMapSearchBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout searchContent, @NonNull TextView textDelAll,
      @NonNull TextView textTitle, @NonNull View viewLine, @NonNull View viewLineLong) {
    this.rootView = rootView;
    this.searchContent = searchContent;
    this.textDelAll = textDelAll;
    this.textTitle = textTitle;
    this.viewLine = viewLine;
    this.viewLineLong = viewLineLong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcyMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcyMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params; addView attaches the root so that bind
    // sees the layout root. A true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_rcy_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcyMapSearchBinding bind(@NonNull View rootView) {
    // Each break leaves the block with missingId naming the first view not found.
    int id;
    String missingId;
    missingId: {
      id = R.id.search_content;
      missingId = "searchContent";
      RelativeLayout searchContent = rootView.findViewById(id);
      if (searchContent == null) {
        break missingId;
      }

      id = R.id.text_del_all;
      missingId = "textDelAll";
      TextView textDelAll = rootView.findViewById(id);
      if (textDelAll == null) {
        break missingId;
      }

      id = R.id.text_title;
      missingId = "textTitle";
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // view_line and view_line_long are the same ID names used by the search-result item binding.
      // Each binding looks them up only within its own rootView.
      id = R.id.view_line;
      missingId = "viewLine";
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_long;
      missingId = "viewLineLong";
      View viewLineLong = rootView.findViewById(id);
      if (viewLineLong == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemRcyMapSearchBinding((LinearLayout) rootView, searchContent, textDelAll,
          textTitle, viewLine, viewLineLong);
    }
    // Example: if only text_title is missing, the first two lookups pass and the message ends in
    // textTitle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
