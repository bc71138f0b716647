/*
 * Binds the view_amap_top_title layout, whose FrameLayout root holds three ViewStub children.
 * inflate builds the layout and passes the root to bind, which finds each stub by ID in a fixed
 * order and fails on the first one absent. The stubs are held as they were found, and nothing here
 * inflates them.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class ViewAmapTopTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a ViewStub; once a stub is inflated it replaces itself in the hierarchy, so this
   * reference then points at the removed stub and not at the inflated content.
   */
  @NonNull
  public final ViewStub vsDetailLayout;

  @NonNull
  public final ViewStub vsRiskLayout;

  @NonNull
  public final ViewStub vsSeachLayout;

  private ViewAmapTopTitleBinding(@NonNull FrameLayout rootView, @NonNull ViewStub vsDetailLayout,
      @NonNull ViewStub vsRiskLayout, @NonNull ViewStub vsSeachLayout) {
    this.rootView = rootView;
    this.vsDetailLayout = vsDetailLayout;
    this.vsRiskLayout = vsRiskLayout;
    this.vsSeachLayout = vsSeachLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAmapTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAmapTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts; attaching
    // to the parent happens below.
    View root = inflater.inflate(R.layout.view_amap_top_title, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAmapTopTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "vsDetailLayout";
      ViewStub vsDetailLayout = rootView.findViewById(R.id.vs_detail_layout);
      if (vsDetailLayout == null) {
        break missingId;
      }

      missingId = "vsRiskLayout";
      ViewStub vsRiskLayout = rootView.findViewById(R.id.vs_risk_layout);
      if (vsRiskLayout == null) {
        break missingId;
      }

      missingId = "vsSeachLayout";
      ViewStub vsSeachLayout = rootView.findViewById(R.id.vs_seach_layout);
      if (vsSeachLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ViewAmapTopTitleBinding((FrameLayout) rootView, vsDetailLayout, vsRiskLayout,
          vsSeachLayout);
    }
    // Reached only by a break; for example, if vs_risk_layout is absent the message ends in
    // "vsRiskLayout" and vsSeachLayout is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
