/*
 * Binds the layout_watermark layout, rooted at a FrameLayout, to six typed child views, including
 * a RecyclerView and a close button inside a FrameLayout. The two inflate overloads inflate
 * without attaching, optionally add the root to the parent, and pass it to bind. bind resolves the
 * children in declaration order and either returns the holder or throws for the first missing ID.
 */
package com.video.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.video.monitor.R;

/**
 * The constructor is private, so bind is the only way to create a holder, and its final fields
 * keep the same views for its lifetime.
 */
public final class LayoutWatermarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flClose;

  @NonNull
  public final FrameLayout flPop;

  @NonNull
  public final FrameLayout flWatermarkTitle;

  @NonNull
  public final ImageView ivClose;

  /**
   * Not the same view as getRoot: this field is a LinearLayout found by the ID root, while the
   * object getRoot returns is the FrameLayout passed to bind.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvWatermark;

  private LayoutWatermarkBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flClose,
      @NonNull FrameLayout flPop, @NonNull FrameLayout flWatermarkTitle, @NonNull ImageView ivClose,
      @NonNull LinearLayout root, @NonNull RecyclerView rvWatermark) {
    this.rootView = rootView;
    this.flClose = flClose;
    this.flPop = flPop;
    this.flWatermarkTitle = flWatermarkTitle;
    this.ivClose = ivClose;
    this.root = root;
    this.rvWatermark = rvWatermark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own FrameLayout root, which bind
    // casts, rather than the parent.
    View root = inflater.inflate(R.layout.layout_watermark, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWatermarkBinding bind(@NonNull View rootView) {
    // missingView holds the field name of the view looked up last, reported if it is absent.
    int id;
    String missingView;
    missingId: {
      id = R.id.fl_close;
      missingView = "flClose";
      FrameLayout flClose = rootView.findViewById(id);
      if (flClose == null) {
        break missingId;
      }

      id = R.id.fl_pop;
      missingView = "flPop";
      FrameLayout flPop = rootView.findViewById(id);
      if (flPop == null) {
        break missingId;
      }

      id = R.id.fl_watermark_title;
      missingView = "flWatermarkTitle";
      FrameLayout flWatermarkTitle = rootView.findViewById(id);
      if (flWatermarkTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      missingView = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.root;
      missingView = "root";
      // The local named root shadows the inflated view only in name; the lookup still runs on the
      // rootView parameter.
      LinearLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rv_watermark;
      missingView = "rvWatermark";
      RecyclerView rvWatermark = rootView.findViewById(id);
      // Example: if only rv_watermark is missing, the five earlier lookups succeed and the message
      // names "rvWatermark".
      if (rvWatermark == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a FrameLayout.
      return new LayoutWatermarkBinding((FrameLayout) rootView, flClose, flPop, flWatermarkTitle,
          ivClose, root, rvWatermark);
    }
    // Reached only by a break; the message carries the field name stored in missingView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
