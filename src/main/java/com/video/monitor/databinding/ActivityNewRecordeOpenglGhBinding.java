/*
 * Binds the activity_new_recorde_opengl_gh layout, a smaller variant of the record screen, to
 * fifteen typed fields for its child views. The inflate overloads build the tree from that layout,
 * attach it to a parent if asked, and pass the root to bind. bind checks each required id in field
 * order and either returns a filled binding or throws, naming the first view it could not find.
 */
package com.video.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.video.view.RecordedButton;
import com.video.monitor.R;

/**
 * Built only through bind, so every field is non-null on a live instance.
 */
public final class ActivityNewRecordeOpenglGhBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameCamera;

  @NonNull
  public final FrameLayout frameFront;

  @NonNull
  public final ImageView imageMask;

  @NonNull
  public final ImageView ivBackDown;

  @NonNull
  public final ImageView ivGhAlbum;

  @NonNull
  public final ImageView ivTakePicture;

  /**
   * Here this id is bound as a RelativeLayout, whereas the other record binding types the same
   * field name as a LinearLayout; each binding casts according to its own layout, so code shared
   * between the two screens can't treat the field as one type.
   */
  @NonNull
  public final RelativeLayout llButtonBottomReport;

  @NonNull
  public final LinearLayout llReportGift;

  @NonNull
  public final LinearLayout llReportProcess;

  @NonNull
  public final LinearLayout llayoutCamereMask;

  @NonNull
  public final RecordedButton rbShortStart;

  @NonNull
  public final RelativeLayout rlSwichCamera;

  @NonNull
  public final LinearLayout rlvShortShort;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View view;

  /**
   * The parameter order matches the field order and the call at the end of bind; all three must
   * change together.
   */
  private ActivityNewRecordeOpenglGhBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameCamera, @NonNull FrameLayout frameFront,
      @NonNull ImageView imageMask, @NonNull ImageView ivBackDown, @NonNull ImageView ivGhAlbum,
      @NonNull ImageView ivTakePicture, @NonNull RelativeLayout llButtonBottomReport,
      @NonNull LinearLayout llReportGift, @NonNull LinearLayout llReportProcess,
      @NonNull LinearLayout llayoutCamereMask, @NonNull RecordedButton rbShortStart,
      @NonNull RelativeLayout rlSwichCamera, @NonNull LinearLayout rlvShortShort,
      @NonNull TextView tvHint, @NonNull View view) {
    this.rootView = rootView;
    this.frameCamera = frameCamera;
    this.frameFront = frameFront;
    this.imageMask = imageMask;
    this.ivBackDown = ivBackDown;
    this.ivGhAlbum = ivGhAlbum;
    this.ivTakePicture = ivTakePicture;
    this.llButtonBottomReport = llButtonBottomReport;
    this.llReportGift = llReportGift;
    this.llReportProcess = llReportProcess;
    this.llayoutCamereMask = llayoutCamereMask;
    this.rbShortStart = rbShortStart;
    this.rlSwichCamera = rlSwichCamera;
    this.rlvShortShort = rlvShortShort;
    this.tvHint = tvHint;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root given to bind, which the activity can use as its content view.
    return rootView;
  }

  @NonNull
  public static ActivityNewRecordeOpenglGhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewRecordeOpenglGhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still gives the root layout params from parent but returns
    // the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.activity_new_recorde_opengl_gh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewRecordeOpenglGhBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // Jumping out of this block skips the remaining lookups and the constructor, leaving only the
    // throw.
    missingId: {
      // Setting id and missingName before each lookup keeps them pointing at the view being tried,
      // so the message names the one that failed.
      id = R.id.frame_camera;
      missingName = "frameCamera";
      FrameLayout frameCamera = rootView.findViewById(id);
      if (frameCamera == null) {
        break missingId;
      }

      id = R.id.frame_front;
      missingName = "frameFront";
      FrameLayout frameFront = rootView.findViewById(id);
      if (frameFront == null) {
        break missingId;
      }

      id = R.id.image_mask;
      missingName = "imageMask";
      ImageView imageMask = rootView.findViewById(id);
      if (imageMask == null) {
        break missingId;
      }

      id = R.id.ivBackDown;
      missingName = "ivBackDown";
      ImageView ivBackDown = rootView.findViewById(id);
      if (ivBackDown == null) {
        break missingId;
      }

      // Only this binding looks up iv_gh_album, ll_report_gift and ll_report_process; the larger
      // record binding has none of them.
      id = R.id.iv_gh_album;
      missingName = "ivGhAlbum";
      ImageView ivGhAlbum = rootView.findViewById(id);
      if (ivGhAlbum == null) {
        break missingId;
      }

      id = R.id.iv_take_picture;
      missingName = "ivTakePicture";
      ImageView ivTakePicture = rootView.findViewById(id);
      if (ivTakePicture == null) {
        break missingId;
      }

      id = R.id.ll_button_bottom_report;
      missingName = "llButtonBottomReport";
      RelativeLayout llButtonBottomReport = rootView.findViewById(id);
      if (llButtonBottomReport == null) {
        break missingId;
      }

      id = R.id.ll_report_gift;
      missingName = "llReportGift";
      LinearLayout llReportGift = rootView.findViewById(id);
      if (llReportGift == null) {
        break missingId;
      }

      id = R.id.ll_report_process;
      missingName = "llReportProcess";
      LinearLayout llReportProcess = rootView.findViewById(id);
      if (llReportProcess == null) {
        break missingId;
      }

      id = R.id.llayout_camere_mask;
      missingName = "llayoutCamereMask";
      LinearLayout llayoutCamereMask = rootView.findViewById(id);
      if (llayoutCamereMask == null) {
        break missingId;
      }

      id = R.id.rb_short_start;
      missingName = "rbShortStart";
      RecordedButton rbShortStart = rootView.findViewById(id);
      if (rbShortStart == null) {
        break missingId;
      }

      id = R.id.rl_swich_camera;
      missingName = "rlSwichCamera";
      RelativeLayout rlSwichCamera = rootView.findViewById(id);
      if (rlSwichCamera == null) {
        break missingId;
      }

      id = R.id.rlv_short_short;
      missingName = "rlvShortShort";
      LinearLayout rlvShortShort = rootView.findViewById(id);
      if (rlvShortShort == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      missingName = "tvHint";
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.view;
      missingName = "view";
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Runs only when every lookup found a view; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ActivityNewRecordeOpenglGhBinding((RelativeLayout) rootView, frameCamera,
          frameFront, imageMask, ivBackDown, ivGhAlbum, ivTakePicture, llButtonBottomReport,
          llReportGift, llReportProcess, llayoutCamereMask, rbShortStart, rlSwichCamera,
          rlvShortShort, tvHint, view);
    }
    // For example, if only iv_gh_album were missing, the search stops at the fifth lookup and the
    // message ends in "ivGhAlbum".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
