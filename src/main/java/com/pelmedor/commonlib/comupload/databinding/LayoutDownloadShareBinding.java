/*
 * Binds the layout_download_share layout, a FrameLayout root holding two LinearLayout entries and
 * another FrameLayout. inflate builds the layout and passes its root to bind, which finds the
 * three children by ID in order and throws on the first one absent.
 */
package com.pelmedor.commonlib.comupload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.comupload.R;

public final class LayoutDownloadShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * 微信分享
   */
  @NonNull
  public final LinearLayout llWechat;

  /**
   * wps分享
   */
  @NonNull
  public final LinearLayout llWps;

  /**
   * A FrameLayout found at or under the root by R.id.pop_root; it is a different object from
   * rootView unless the root itself carries that ID, since findViewById also checks the view it is
   * called on.
   */
  @NonNull
  public final FrameLayout popRoot;

  private LayoutDownloadShareBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llWechat, @NonNull LinearLayout llWps,
      @NonNull FrameLayout popRoot) {
    this.rootView = rootView;
    this.llWechat = llWechat;
    this.llWps = llWps;
    this.popRoot = popRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; attaching is done by hand only
    // when asked.
    View root = inflater.inflate(R.layout.layout_download_share, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadShareBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "llWechat";
      LinearLayout llWechat = rootView.findViewById(R.id.ll_wechat);
      if (llWechat == null) {
        break missingId;
      }

      missingId = "llWps";
      LinearLayout llWps = rootView.findViewById(R.id.ll_wps);
      if (llWps == null) {
        break missingId;
      }

      missingId = "popRoot";
      FrameLayout popRoot = rootView.findViewById(R.id.pop_root);
      if (popRoot == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new LayoutDownloadShareBinding((FrameLayout) rootView, llWechat, llWps, popRoot);
    }
    // For example, a missing ll_wps gives a message ending in "llWps", and popRoot is never looked
    // up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
