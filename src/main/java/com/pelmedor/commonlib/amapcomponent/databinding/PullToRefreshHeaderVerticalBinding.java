/*
 * Binds pull_to_refresh_header_vertical by inflating it straight into a caller-supplied parent and
 * binding against that parent. The parent itself therefore becomes the root. bind requires five
 * children: a FrameLayout, an ImageView, a ProgressBar and two TextViews. It stores them in final
 * fields, or throws naming the first one missing. Unlike the detached-inflate bindings, there is
 * no attach flag: inflation always attaches.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

/**
 * This binding operates upon the layout file: pull_to_refresh_header_vertical.xml
 */
public final class PullToRefreshHeaderVerticalBinding implements ViewBinding {
  /**
   * Typed as View because it is the caller's parent container after inflate, of whatever type that
   * is, rather than a view built from the layout.
   */
  private final View rootView;

  public final FrameLayout flInner;

  public final ImageView pullToRefreshImage;

  public final ProgressBar pullToRefreshProgress;

  public final TextView pullToRefreshSubText;

  public final TextView pullToRefreshText;

  private PullToRefreshHeaderVerticalBinding(View rootView, FrameLayout flInner,
      ImageView pullToRefreshImage, ProgressBar pullToRefreshProgress, TextView pullToRefreshSubText,
      TextView pullToRefreshText) {
    this.rootView = rootView;
    this.flInner = flInner;
    this.pullToRefreshImage = pullToRefreshImage;
    this.pullToRefreshProgress = pullToRefreshProgress;
    this.pullToRefreshSubText = pullToRefreshSubText;
    this.pullToRefreshText = pullToRefreshText;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PullToRefreshHeaderVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated @NonNull, but that is not checked at runtime. This check throws
    // NullPointerException with message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent and
    // returns parent. This is why bind is applied to parent rather than to the inflated result.
    inflater.inflate(R.layout.pull_to_refresh_header_vertical, parent);
    // Lookups run over the whole parent, so they can see views the parent contained before this
    // inflation as well as the new ones.
    return bind(parent);
  }

  @NonNull
  public static PullToRefreshHeaderVerticalBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    int id;
    String missingId;
    // Lookups run from flInner through pullToRefreshText, and the first null breaks to the throw,
    // leaving the rest unchecked.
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

      id = R.id.pull_to_refresh_sub_text;
      missingId = "pullToRefreshSubText";
      TextView pullToRefreshSubText = rootView.findViewById(id);
      if (pullToRefreshSubText == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_text;
      // If pull_to_refresh_text is the only missing id, every earlier lookup succeeds and the
      // message ends in "pullToRefreshText".
      missingId = "pullToRefreshText";
      TextView pullToRefreshText = rootView.findViewById(id);
      if (pullToRefreshText == null) {
        break missingId;
      }

      // The root is passed through uncast, so binding succeeds for any container type provided all
      // five children are found.
      return new PullToRefreshHeaderVerticalBinding(rootView, flInner, pullToRefreshImage,
          pullToRefreshProgress, pullToRefreshSubText, pullToRefreshText);
    }
    // Names the first missing view as its field name, for example "pullToRefreshSubText" for
    // R.id.pull_to_refresh_sub_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
