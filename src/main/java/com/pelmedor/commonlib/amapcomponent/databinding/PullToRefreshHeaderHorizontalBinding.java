/*
 * Binds pull_to_refresh_header_horizontal by inflating it directly into a caller-supplied parent,
 * then binding against that parent. The parent becomes the binding's root. bind finds the three
 * required children anywhere under the view it is given and throws naming the first one missing.
 * The root field is typed View because it is whatever container the caller passed, not a view
 * created by the layout.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

/**
 * This binding operates upon the layout file: pull_to_refresh_header_horizontal.xml
 */
public final class PullToRefreshHeaderHorizontalBinding implements ViewBinding {
  /**
   * Holds the view bind was called with. After inflate this is the caller's parent, not a view
   * created from the layout.
   */
  private final View rootView;

  public final FrameLayout flInner;

  public final ImageView pullToRefreshImage;

  public final ProgressBar pullToRefreshProgress;

  private PullToRefreshHeaderHorizontalBinding(View rootView, FrameLayout flInner,
      ImageView pullToRefreshImage, ProgressBar pullToRefreshProgress) {
    this.rootView = rootView;
    this.flInner = flInner;
    this.pullToRefreshImage = pullToRefreshImage;
    this.pullToRefreshProgress = pullToRefreshProgress;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PullToRefreshHeaderHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent and returns parent. This is
    // why bind is handed parent, not the return value.
    inflater.inflate(R.layout.pull_to_refresh_header_horizontal, parent);
    // Because parent is the root, lookups search everything under it, including any views it held
    // before inflation.
    return bind(parent);
  }

  @NonNull
  public static PullToRefreshHeaderHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.fl_inner;
      missingId = "flInner";
      FrameLayout flInner = rootView.findViewById(id);
      if (flInner == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_image;
      missingId = "pullToRefreshImage";
      ImageView pullToRefreshImage = rootView.findViewById(id);
      if (pullToRefreshImage == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_progress;
      missingId = "pullToRefreshProgress";
      ProgressBar pullToRefreshProgress = rootView.findViewById(id);
      if (pullToRefreshProgress == null) {
        break missingId;
      }

      // No cast is needed since the root is kept as a plain View, so any container type can serve
      // as the parent.
      return new PullToRefreshHeaderHorizontalBinding(rootView, flInner, pullToRefreshImage,
          pullToRefreshProgress);
    }
    // Reports the first missing child in the order flInner, pullToRefreshImage,
    // pullToRefreshProgress.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
