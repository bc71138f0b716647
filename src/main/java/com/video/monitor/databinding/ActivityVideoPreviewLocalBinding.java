/*
 * Wraps the view tree of layout activity_video_preview_local and holds its seven required child
 * views, including the VideoView video_image_view, in final fields. The inflate overloads build
 * the tree and send its root to bind. bind looks up each child by ID and throws
 * NullPointerException naming the first one missing; otherwise it builds the binding through the
 * private constructor, and getRoot returns that root.
 */
package com.video.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.monitor.R;

public final class ActivityVideoPreviewLocalBinding implements ViewBinding {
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

  /**
   * Checked last in bind, so its absence is reported only when every earlier view was found.
   */
  @NonNull
  public final VideoView videoImageView;

  private ActivityVideoPreviewLocalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout frameVideo, @NonNull ImageView imgPreview,
      @NonNull LinearLayout ivConfirm, @NonNull LinearLayout llayoutBack,
      @NonNull TextView textReview, @NonNull TextView textSure, @NonNull VideoView videoImageView) {
    this.rootView = rootView;
    this.frameVideo = frameVideo;
    this.imgPreview = imgPreview;
    this.ivConfirm = ivConfirm;
    this.llayoutBack = llayoutBack;
    this.textReview = textReview;
    this.textSure = textSure;
    this.videoImageView = videoImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPreviewLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root itself. A parent,
    // when given, only provides layout params until addView runs.
    View root = inflater.inflate(R.layout.activity_video_preview_local, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreviewLocalBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A null lookup result records the field name and leaves this labeled block for the single
    // throw below. With frame_video present but iv_confirm missing, the message becomes "Missing
    // required view with ID: ivConfirm", and the remaining IDs are skipped.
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

      id = R.id.video_image_view;
      VideoView videoImageView = rootView.findViewById(id);
      if (videoImageView == null) {
        missingId = "videoImageView";
        break missingId;
      }

      return new ActivityVideoPreviewLocalBinding((RelativeLayout) rootView, frameVideo, imgPreview,
          ivConfirm, llayoutBack, textReview, textSure, videoImageView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
