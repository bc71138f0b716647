/*
 * Wraps the view tree of layout activity_video_preview and holds its six required child views in
 * final fields, so callers reach them without repeated lookups. Both inflate overloads build the
 * tree and pass its root to bind, which finds each child by ID, throws if any is absent, and
 * otherwise calls the private constructor. getRoot returns the RelativeLayout that those lookups
 * searched.
 */
package com.video.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.monitor.R;

public final class ActivityVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout frameVideo;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final LinearLayout ivConfirm;

  @NonNull
  public final LinearLayout llayoutBack;

  @NonNull
  public final TextView textReview;

  @NonNull
  public final TextView textSure;

  private ActivityVideoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout frameVideo, @NonNull ImageView imgPreview,
      @NonNull LinearLayout ivConfirm, @NonNull LinearLayout llayoutBack,
      @NonNull TextView textReview, @NonNull TextView textSure) {
    this.rootView = rootView;
    this.frameVideo = frameVideo;
    this.imgPreview = imgPreview;
    this.ivConfirm = ivConfirm;
    this.llayoutBack = llayoutBack;
    this.textReview = textReview;
    this.textSure = textSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root instead of parent, while
    // parent still supplies layout params; attaching is done below so that bind always receives
    // that root.
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run in field order inside this labeled block. The first missing view stores its
    // field name and breaks to the throw, so only one absence is ever reported. If img_preview is
    // absent, the message is "Missing required view with ID: imgPreview" and the later IDs are not
    // searched.
    missingId: {
      id = R.id.frame_video;
      RelativeLayout frameVideo = rootView.findViewById(id);
      if (frameVideo == null) {
        missingId = "frameVideo";
        break missingId;
      }

      id = R.id.img_preview;
      ImageView imgPreview = rootView.findViewById(id);
      if (imgPreview == null) {
        missingId = "imgPreview";
        break missingId;
      }

      id = R.id.iv_confirm;
      LinearLayout ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        missingId = "ivConfirm";
        break missingId;
      }

      id = R.id.llayout_back;
      LinearLayout llayoutBack = rootView.findViewById(id);
      if (llayoutBack == null) {
        missingId = "llayoutBack";
        break missingId;
      }

      id = R.id.text_review;
      TextView textReview = rootView.findViewById(id);
      if (textReview == null) {
        missingId = "textReview";
        break missingId;
      }

      id = R.id.text_sure;
      TextView textSure = rootView.findViewById(id);
      if (textSure == null) {
        missingId = "textSure";
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityVideoPreviewBinding((RelativeLayout) rootView, frameVideo, imgPreview,
          ivConfirm, llayoutBack, textReview, textSure);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
