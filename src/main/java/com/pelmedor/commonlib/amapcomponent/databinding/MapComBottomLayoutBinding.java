/*
 * Holds typed references to the root LinearLayout of the map_com_bottom_layout resource and to its
 * frame_content and view_top children. Callers either inflate the resource, which hands off to
 * bind, or call bind on a view that is already inflated. bind looks up each child by ID once and
 * stores it in a final field, so later access needs no lookup. A missing child makes bind throw a
 * NullPointerException naming the field, rather than return a partly filled object.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class MapComBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final View viewTop;

  private MapComBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull View viewTop) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapComBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapComBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false while parent is still passed, so the parent
    // supplies layout parameters without the view being added to it. The addView below does the
    // attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.map_com_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapComBottomLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "frameContent";
      FrameLayout frameContent = (FrameLayout) rootView.findViewById(R.id.frame_content);
      if (frameContent == null) {
        break missingId;
      }

      missingId = "viewTop";
      View viewTop = rootView.findViewById(R.id.view_top);
      if (viewTop == null) {
        break missingId;
      }

      return new MapComBottomLayoutBinding((LinearLayout) rootView, frameContent, viewTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
