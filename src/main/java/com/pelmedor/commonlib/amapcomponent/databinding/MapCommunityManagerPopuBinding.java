/*
 * Binds the five views of the map_community_manager_popu layout to final fields on a binding whose
 * root is a LinearLayout. inflate builds the tree and bind looks up each child by id, in the same
 * way as the other bindings here. If the root is not a LinearLayout, bind throws
 * ClassCastException; if any view is absent, it throws NullPointerException naming it.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class MapCommunityManagerPopuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to build one. The references are stored exactly as bind found
   * them.
   */
  private MapCommunityManagerPopuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeView, @NonNull LinearLayout container,
      @NonNull LinearLayout layoutContent, @NonNull ListView listview, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.container = container;
    this.layoutContent = layoutContent;
    this.listview = listview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapCommunityManagerPopuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapCommunityManagerPopuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams, because attachment is left to
    // the check below.
    View root = inflater.inflate(R.layout.map_community_manager_popu, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapCommunityManagerPopuBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingId;
    // Lookups run in field order, and the first null one stops the block and names that field.
    missingId: {
      missingId = "closeView";
      ImageView closeView = (ImageView) rootView.findViewById(R.id.close_view);
      if (closeView == null) {
        break missingId;
      }

      missingId = "container";
      LinearLayout container = (LinearLayout) rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      missingId = "layoutContent";
      LinearLayout layoutContent = (LinearLayout) rootView.findViewById(R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      missingId = "listview";
      ListView listview = (ListView) rootView.findViewById(R.id.listview);
      if (listview == null) {
        break missingId;
      }

      missingId = "title";
      // The TextView cast only has to hold within this layout's own tree, even though other
      // layouts in the module also use R.id.title.
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five lookups succeed.
      return new MapCommunityManagerPopuBinding((LinearLayout) rootView, closeView, container,
          layoutContent, listview, title);
    }
    // Only reached through a break. A missing listview, for example, yields "Missing required view
    // with ID: listview".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
