/*
 * Wraps a layout inflated from R.layout.activity_recorde_opengl in an object that holds typed
 * references to its root RelativeLayout and to twenty-two views found inside it, so callers read
 * fields instead of repeating findViewById. Both inflate methods inflate the resource and hand the
 * tree to bind. bind looks up every required ID in a fixed order and then either builds the object
 * through the private constructor or throws on the first ID it cannot find. All fields are final,
 * so each one keeps pointing at the same view for as long as the binding lives.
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

public final class ActivityRecordeOpenglBinding implements ViewBinding {
  /**
   * Holds the view that bind received, cast to RelativeLayout; it is private and reached through
   * getRoot to satisfy the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the view found under its matching ID in bind; bind never passes
   * null, so callers can use these fields without null checks.
   */
  @NonNull
  public final TextView backDown;

  @NonNull
  public final FrameLayout frameCamera;

  @NonNull
  public final FrameLayout frameFront;

  @NonNull
  public final ImageView imageMask;

  @NonNull
  public final ImageView imgNormalStart;

  @NonNull
  public final TextView imgNormalSure;

  @NonNull
  public final ImageView ivBackDown;

  @NonNull
  public final ImageView ivBottomRightMenu;

  @NonNull
  public final ImageView ivTopTip;

  @NonNull
  public final LinearLayout llButtonBottom;

  @NonNull
  public final LinearLayout llButtonBottomReport;

  @NonNull
  public final LinearLayout llTopTip;

  @NonNull
  public final LinearLayout llayoutCamereMask;

  @NonNull
  public final RecordedButton rbShortStart;

  @NonNull
  public final RelativeLayout rlSwichCamera;

  @NonNull
  public final LinearLayout rlvShortShort;

  @NonNull
  public final RelativeLayout rlvVideoNormal;

  @NonNull
  public final ImageView swichCamera;

  @NonNull
  public final TextView textNormalTimer;

  @NonNull
  public final TextView tvBottomRightMenu;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTopTip;

  /**
   * Private, so the only way to get an instance is bind, which has already checked every argument.
   * The parameter order must match the argument order in bind's return statement: neighbouring
   * parameters such as frameCamera and frameFront share a type, so a swap would still compile.
   */
  private ActivityRecordeOpenglBinding(@NonNull RelativeLayout rootView, @NonNull TextView backDown,
      @NonNull FrameLayout frameCamera, @NonNull FrameLayout frameFront,
      @NonNull ImageView imageMask, @NonNull ImageView imgNormalStart,
      @NonNull TextView imgNormalSure, @NonNull ImageView ivBackDown,
      @NonNull ImageView ivBottomRightMenu, @NonNull ImageView ivTopTip,
      @NonNull LinearLayout llButtonBottom, @NonNull LinearLayout llButtonBottomReport,
      @NonNull LinearLayout llTopTip, @NonNull LinearLayout llayoutCamereMask,
      @NonNull RecordedButton rbShortStart, @NonNull RelativeLayout rlSwichCamera,
      @NonNull LinearLayout rlvShortShort, @NonNull RelativeLayout rlvVideoNormal,
      @NonNull ImageView swichCamera, @NonNull TextView textNormalTimer,
      @NonNull TextView tvBottomRightMenu, @NonNull TextView tvHint, @NonNull TextView tvTopTip) {
    this.rootView = rootView;
    this.backDown = backDown;
    this.frameCamera = frameCamera;
    this.frameFront = frameFront;
    this.imageMask = imageMask;
    this.imgNormalStart = imgNormalStart;
    this.imgNormalSure = imgNormalSure;
    this.ivBackDown = ivBackDown;
    this.ivBottomRightMenu = ivBottomRightMenu;
    this.ivTopTip = ivTopTip;
    this.llButtonBottom = llButtonBottom;
    this.llButtonBottomReport = llButtonBottomReport;
    this.llTopTip = llTopTip;
    this.llayoutCamereMask = llayoutCamereMask;
    this.rbShortStart = rbShortStart;
    this.rlSwichCamera = rlSwichCamera;
    this.rlvShortShort = rlvShortShort;
    this.rlvVideoNormal = rlvVideoNormal;
    this.swichCamera = swichCamera;
    this.textNormalTimer = textNormalTimer;
    this.tvBottomRightMenu = tvBottomRightMenu;
    this.tvHint = tvHint;
    this.tvTopTip = tvTopTip;
  }

  /**
   * Returns the field itself, the same view object bind was given, so the tree the caller attaches
   * and the fields here refer to the same views.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and its layout_ attributes have no
   * container to build params from; the caller must add the returned root itself.
   */
  @NonNull
  public static ActivityRecordeOpenglBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it directly.
   */
  @NonNull
  public static ActivityRecordeOpenglBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with a constant false lets LayoutInflater build the root's layout params from
    // the parent without attaching it. This keeps the attach step below under this method's
    // control and makes bind always receive the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_recorde_opengl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding share one path, so a layout that lacks any required ID fails here with
    // the exception thrown by bind.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one inflated here. Its root must be a RelativeLayout and must
   * contain every ID below; otherwise a NullPointerException or ClassCastException follows.
   */
  @NonNull
  public static ActivityRecordeOpenglBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found, used in the exception message
    String missingId;
    // The labeled block gives all failures a single exit. Each step records its name before the
    // lookup and breaks out on null, so the code after the block runs only when some view is
    // missing.
    missingId: {
      missingId = "backDown";
      // findViewById checks rootView itself and then its descendants, returning the first match;
      // if an ID appears twice in the layout, whichever view the search reaches first is bound.
      TextView backDown = rootView.findViewById(R.id.backDown);
      if (backDown == null) {
        break missingId;
      }

      // The recorded name is the field name, not the resource entry; a null result for
      // R.id.frame_camera ends with the message "Missing required view with ID: frameCamera".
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

      missingId = "ivBackDown";
      ImageView ivBackDown = rootView.findViewById(R.id.ivBackDown);
      if (ivBackDown == null) {
        break missingId;
      }

      missingId = "ivBottomRightMenu";
      ImageView ivBottomRightMenu = rootView.findViewById(R.id.iv_bottom_right_menu);
      if (ivBottomRightMenu == null) {
        break missingId;
      }

      missingId = "ivTopTip";
      ImageView ivTopTip = rootView.findViewById(R.id.iv_top_tip);
      if (ivTopTip == null) {
        break missingId;
      }

      missingId = "llButtonBottom";
      LinearLayout llButtonBottom = rootView.findViewById(R.id.ll_button_bottom);
      if (llButtonBottom == null) {
        break missingId;
      }

      missingId = "llButtonBottomReport";
      LinearLayout llButtonBottomReport = rootView.findViewById(R.id.ll_button_bottom_report);
      if (llButtonBottomReport == null) {
        break missingId;
      }

      missingId = "llTopTip";
      LinearLayout llTopTip = rootView.findViewById(R.id.ll_top_tip);
      if (llTopTip == null) {
        break missingId;
      }

      missingId = "llayoutCamereMask";
      LinearLayout llayoutCamereMask = rootView.findViewById(R.id.llayout_camere_mask);
      if (llayoutCamereMask == null) {
        break missingId;
      }

      missingId = "rbShortStart";
      RecordedButton rbShortStart = rootView.findViewById(R.id.rb_short_start);
      if (rbShortStart == null) {
        break missingId;
      }

      missingId = "rlSwichCamera";
      RelativeLayout rlSwichCamera = rootView.findViewById(R.id.rl_swich_camera);
      if (rlSwichCamera == null) {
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

      missingId = "swichCamera";
      ImageView swichCamera = rootView.findViewById(R.id.swich_camera);
      if (swichCamera == null) {
        break missingId;
      }

      missingId = "textNormalTimer";
      TextView textNormalTimer = rootView.findViewById(R.id.text_normal_timer);
      if (textNormalTimer == null) {
        break missingId;
      }

      missingId = "tvBottomRightMenu";
      TextView tvBottomRightMenu = rootView.findViewById(R.id.tv_bottom_right_menu);
      if (tvBottomRightMenu == null) {
        break missingId;
      }

      missingId = "tvHint";
      TextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        break missingId;
      }

      missingId = "tvTopTip";
      TextView tvTopTip = rootView.findViewById(R.id.tv_top_tip);
      if (tvTopTip == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the cast requires the layout's root
      // element to be a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityRecordeOpenglBinding((RelativeLayout) rootView, backDown, frameCamera,
          frameFront, imageMask, imgNormalStart, imgNormalSure, ivBackDown, ivBottomRightMenu,
          ivTopTip, llButtonBottom, llButtonBottomReport, llTopTip, llayoutCamereMask, rbShortStart,
          rlSwichCamera, rlvShortShort, rlvVideoNormal, swichCamera, textNormalTimer,
          tvBottomRightMenu, tvHint, tvTopTip);
    }
    // Lookups stop at the first null, so when several views are missing only the earliest in this
    // order is named, and correcting it may expose the next one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
