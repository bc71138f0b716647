/*
 * Maps the activity_most_recorde_opengl layout to seventeen typed view fields under a
 * RelativeLayout root. The inflate overloads build the tree and pass its root to bind. bind finds
 * each view by ID in field order and gives them to the private constructor, or throws naming the
 * first one missing. Fields are set once and never change.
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
 * The constructor is private, so an instance exists only after bind has found every view.
 */
public final class ActivityMostRecordeOpenglBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backDown;

  @NonNull
  public final FrameLayout frameCamera;

  @NonNull
  public final FrameLayout frameFront;

  @NonNull
  public final ImageView imageMask;

  @NonNull
  public final ImageView imgChangeLeft;

  @NonNull
  public final ImageView imgChangeRight;

  @NonNull
  public final ImageView imgNormalStart;

  /**
   * Bound as a TextView despite the img prefix. The lookup in bind casts to TextView, so the
   * layout must hold a TextView at img_normal_sure.
   */
  @NonNull
  public final TextView imgNormalSure;

  @NonNull
  public final ImageView imgPhotoLocal;

  @NonNull
  public final LinearLayout llayoutCamereMask;

  /**
   * This field uses the custom RecordedButton type. If the layout puts another class at
   * rb_short_start, bind throws a ClassCastException.
   */
  @NonNull
  public final RecordedButton rbShortStart;

  /**
   * Bound as a LinearLayout. The declared type, not the rlv prefix, decides what the lookup casts
   * to.
   */
  @NonNull
  public final LinearLayout rlvShortShort;

  @NonNull
  public final RelativeLayout rlvVideoNormal;

  @NonNull
  public final TextView textNormalTimer;

  @NonNull
  public final TextView textTitle;

  /**
   * Bound as an ImageView, so image methods apply here rather than text methods.
   */
  @NonNull
  public final ImageView tvBottomRightMenu;

  @NonNull
  public final TextView tvHint;

  /**
   * Called only from bind, after all seventeen lookups have returned non-null. The argument order
   * must match bind's final call.
   */
  private ActivityMostRecordeOpenglBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView backDown, @NonNull FrameLayout frameCamera,
      @NonNull FrameLayout frameFront, @NonNull ImageView imageMask,
      @NonNull ImageView imgChangeLeft, @NonNull ImageView imgChangeRight,
      @NonNull ImageView imgNormalStart, @NonNull TextView imgNormalSure,
      @NonNull ImageView imgPhotoLocal, @NonNull LinearLayout llayoutCamereMask,
      @NonNull RecordedButton rbShortStart, @NonNull LinearLayout rlvShortShort,
      @NonNull RelativeLayout rlvVideoNormal, @NonNull TextView textNormalTimer,
      @NonNull TextView textTitle, @NonNull ImageView tvBottomRightMenu, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.backDown = backDown;
    this.frameCamera = frameCamera;
    this.frameFront = frameFront;
    this.imageMask = imageMask;
    this.imgChangeLeft = imgChangeLeft;
    this.imgChangeRight = imgChangeRight;
    this.imgNormalStart = imgNormalStart;
    this.imgNormalSure = imgNormalSure;
    this.imgPhotoLocal = imgPhotoLocal;
    this.llayoutCamereMask = llayoutCamereMask;
    this.rbShortStart = rbShortStart;
    this.rlvShortShort = rlvShortShort;
    this.rlvVideoNormal = rlvVideoNormal;
    this.textNormalTimer = textNormalTimer;
    this.textTitle = textTitle;
    this.tvBottomRightMenu = tvBottomRightMenu;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind cast from its argument. Callers attach this view.
    return rootView;
  }

  @NonNull
  public static ActivityMostRecordeOpenglBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMostRecordeOpenglBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce matching LayoutParams. Attaching is left to the branch
    // below, so it happens at most once.
    View root = inflater.inflate(R.layout.activity_most_recorde_opengl, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMostRecordeOpenglBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // A failed lookup breaks out of this block to the throw, with missingId holding the field name
    // last assigned.
    missingId: {
      missingId = "backDown";
      // This resource ID is already camel case, so the reported name and the ID name are the same
      // here.
      TextView backDown = rootView.findViewById(R.id.backDown);
      if (backDown == null) {
        break missingId;
      }

      missingId = "frameCamera";
      FrameLayout frameCamera = rootView.findViewById(R.id.frame_camera);
      if (frameCamera == null) {
        break missingId;
      }

      missingId = "frameFront";
      FrameLayout frameFront = rootView.findViewById(R.id.frame_front);
      if (frameFront == null) {
        break missingId;
      }

      missingId = "imageMask";
      ImageView imageMask = rootView.findViewById(R.id.image_mask);
      if (imageMask == null) {
        break missingId;
      }

      missingId = "imgChangeLeft";
      ImageView imgChangeLeft = rootView.findViewById(R.id.img_change_left);
      if (imgChangeLeft == null) {
        break missingId;
      }

      missingId = "imgChangeRight";
      ImageView imgChangeRight = rootView.findViewById(R.id.img_change_right);
      if (imgChangeRight == null) {
        break missingId;
      }

      missingId = "imgNormalStart";
      ImageView imgNormalStart = rootView.findViewById(R.id.img_normal_start);
      if (imgNormalStart == null) {
        break missingId;
      }

      missingId = "imgNormalSure";
      TextView imgNormalSure = rootView.findViewById(R.id.img_normal_sure);
      if (imgNormalSure == null) {
        break missingId;
      }

      missingId = "imgPhotoLocal";
      ImageView imgPhotoLocal = rootView.findViewById(R.id.img_photo_local);
      if (imgPhotoLocal == null) {
        break missingId;
      }

      missingId = "llayoutCamereMask";
      LinearLayout llayoutCamereMask = rootView.findViewById(R.id.llayout_camere_mask);
      if (llayoutCamereMask == null) {
        break missingId;
      }

      missingId = "rbShortStart";
      // The generic findViewById result is cast to RecordedButton on assignment, so a type
      // mismatch shows up as ClassCastException, not as a missing view.
      RecordedButton rbShortStart = rootView.findViewById(R.id.rb_short_start);
      if (rbShortStart == null) {
        break missingId;
      }

      missingId = "rlvShortShort";
      LinearLayout rlvShortShort = rootView.findViewById(R.id.rlv_short_short);
      if (rlvShortShort == null) {
        break missingId;
      }

      missingId = "rlvVideoNormal";
      RelativeLayout rlvVideoNormal = rootView.findViewById(R.id.rlv_video_normal);
      if (rlvVideoNormal == null) {
        break missingId;
      }

      missingId = "textNormalTimer";
      TextView textNormalTimer = rootView.findViewById(R.id.text_normal_timer);
      if (textNormalTimer == null) {
        break missingId;
      }

      missingId = "textTitle";
      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        break missingId;
      }

      missingId = "tvBottomRightMenu";
      ImageView tvBottomRightMenu = rootView.findViewById(R.id.tv_bottom_right_menu);
      if (tvBottomRightMenu == null) {
        break missingId;
      }

      missingId = "tvHint";
      TextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        break missingId;
      }

      // The RelativeLayout cast is the last point that can fail, after every lookup has succeeded.
      return new ActivityMostRecordeOpenglBinding((RelativeLayout) rootView, backDown,
          frameCamera, frameFront, imageMask, imgChangeLeft, imgChangeRight, imgNormalStart,
          imgNormalSure, imgPhotoLocal, llayoutCamereMask, rbShortStart, rlvShortShort,
          rlvVideoNormal, textNormalTimer, textTitle, tvBottomRightMenu, tvHint);
    }
    // Only the first missing view in field order is named. Example: if text_title and tv_hint are
    // both absent, the message ends with "textTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
