/*
 * Maps the activity_new_preview layout to thirteen typed view fields under a RelativeLayout root.
 * The inflate overloads build the tree and pass its root to bind. bind finds every view by ID in
 * field order and gives them to the private constructor, or throws naming the first absent one.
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

import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.video.view.MaxHeightRecyclerView;
import com.video.monitor.R;

/**
 * The constructor is private, so every instance comes from a fully successful bind.
 */
public final class ActivityNewPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout frameVideo;

  @NonNull
  public final ImageView imgPreview;

  /**
   * Bound as a LinearLayout despite the iv prefix. The lookup casts to LinearLayout.
   */
  @NonNull
  public final LinearLayout ivConfirm;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llayoutBack;

  /**
   * This field uses a custom RecyclerView type. The layout must declare that class at rcy_event,
   * or bind throws a ClassCastException.
   */
  @NonNull
  public final MaxHeightRecyclerView rcyEvent;

  @NonNull
  public final ImageView reportRlOpen;

  @NonNull
  public final RelativeLayout rlEventTips;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textReview;

  @NonNull
  public final TextView textSure;

  /**
   * Bound as a platform VideoView. The vi prefix of its name does not change its type.
   */
  @NonNull
  public final VideoView videoImageView;

  /**
   * This field uses a custom view type. Like rcyEvent, its class in the layout must match this
   * declaration.
   */
  @NonNull
  public final PbStateView viewState;

  /**
   * Only bind calls this, after all thirteen lookups have returned non-null. The argument order
   * must match bind's final call.
   */
  private ActivityNewPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout frameVideo, @NonNull ImageView imgPreview,
      @NonNull LinearLayout ivConfirm, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llayoutBack, @NonNull MaxHeightRecyclerView rcyEvent,
      @NonNull ImageView reportRlOpen, @NonNull RelativeLayout rlEventTips, @NonNull TextView text,
      @NonNull TextView textReview, @NonNull TextView textSure, @NonNull VideoView videoImageView,
      @NonNull PbStateView viewState) {
    this.rootView = rootView;
    this.frameVideo = frameVideo;
    this.imgPreview = imgPreview;
    this.ivConfirm = ivConfirm;
    this.ivVideo = ivVideo;
    this.llayoutBack = llayoutBack;
    this.rcyEvent = rcyEvent;
    this.reportRlOpen = reportRlOpen;
    this.rlEventTips = rlEventTips;
    this.text = text;
    this.textReview = textReview;
    this.textSure = textSure;
    this.videoImageView = videoImageView;
    this.viewState = viewState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout bind cast from its argument.
    return rootView;
  }

  @NonNull
  public static ActivityNewPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout attributes. attachToRoot stays false,
    // so the branch below is the only place the root is added.
    View root = inflater.inflate(R.layout.activity_new_preview, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // A failed lookup breaks here to the throw, with missingId naming the view that was not found.
    missingId: {
      missingId = "frameVideo";
      RelativeLayout frameVideo = rootView.findViewById(R.id.frame_video);
      if (frameVideo == null) {
        break missingId;
      }

      missingId = "imgPreview";
      ImageView imgPreview = rootView.findViewById(R.id.img_preview);
      if (imgPreview == null) {
        break missingId;
      }

      missingId = "ivConfirm";
      LinearLayout ivConfirm = rootView.findViewById(R.id.iv_confirm);
      if (ivConfirm == null) {
        break missingId;
      }

      missingId = "ivVideo";
      ImageView ivVideo = rootView.findViewById(R.id.iv_video);
      if (ivVideo == null) {
        break missingId;
      }

      missingId = "llayoutBack";
      LinearLayout llayoutBack = rootView.findViewById(R.id.llayout_back);
      if (llayoutBack == null) {
        break missingId;
      }

      missingId = "rcyEvent";
      MaxHeightRecyclerView rcyEvent = rootView.findViewById(R.id.rcy_event);
      if (rcyEvent == null) {
        break missingId;
      }

      missingId = "reportRlOpen";
      ImageView reportRlOpen = rootView.findViewById(R.id.report_rl_open);
      if (reportRlOpen == null) {
        break missingId;
      }

      missingId = "rlEventTips";
      RelativeLayout rlEventTips = rootView.findViewById(R.id.rl_event_tips);
      if (rlEventTips == null) {
        break missingId;
      }

      missingId = "text";
      // The field and the resource are both named "text", so the error message matches the ID
      // exactly.
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      missingId = "textReview";
      TextView textReview = rootView.findViewById(R.id.text_review);
      if (textReview == null) {
        break missingId;
      }

      missingId = "textSure";
      TextView textSure = rootView.findViewById(R.id.text_sure);
      if (textSure == null) {
        break missingId;
      }

      missingId = "videoImageView";
      VideoView videoImageView = rootView.findViewById(R.id.video_image_view);
      if (videoImageView == null) {
        break missingId;
      }

      missingId = "viewState";
      PbStateView viewState = rootView.findViewById(R.id.view_state);
      if (viewState == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type fails here
      // even though every lookup succeeded.
      return new ActivityNewPreviewBinding((RelativeLayout) rootView, frameVideo, imgPreview,
          ivConfirm, ivVideo, llayoutBack, rcyEvent, reportRlOpen, rlEventTips, text, textReview,
          textSure, videoImageView, viewState);
    }
    // Only the first missing view in field order is named. Example: if text_review and view_state
    // are both absent, the message ends with "textReview".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
