/*
 * Binds the testlayout layout, rooted at a LinearLayout, to its single FrameLayout child
 * video_parent. Both inflate overloads end in bind, which looks up that one view and throws if it
 * is absent.
 */
package com.video.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.monitor.R;

public final class TestlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout videoParent;

  private TestlayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout videoParent) {
    this.rootView = rootView;
    this.videoParent = videoParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's LinearLayout root, not the
    // parent.
    View root = inflater.inflate(R.layout.testlayout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestlayoutBinding bind(@NonNull View rootView) {
    // With only one view to check, the lookup throws directly and needs no label or missingView
    // variable.
    FrameLayout videoParent = rootView.findViewById(R.id.video_parent);
    if (videoParent == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("videoParent"));
    }

    // Throws ClassCastException if the view passed to bind is not a LinearLayout.
    return new TestlayoutBinding((LinearLayout) rootView, videoParent);
  }
}
