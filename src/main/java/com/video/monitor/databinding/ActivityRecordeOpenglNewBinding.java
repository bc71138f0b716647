/*
 * Turns a tree inflated from R.layout.activity_recorde_opengl_new into an object with final,
 * non-null fields for its root RelativeLayout and thirty views found inside it. Either inflate
 * method inflates the resource and passes the result to bind. bind resolves each ID in the same
 * order the fields are declared, then calls the private constructor with every result. If any
 * lookup comes back null, no instance is created and a NullPointerException names the field that
 * could not be filled.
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

public final class ActivityRecordeOpenglNewBinding implements ViewBinding {
  /**
   * The tree root that bind received, stored after a cast to RelativeLayout and handed out by
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field from here on is set once in the constructor from a lookup that bind has
   * already checked for null, so reading one never yields null.
   */
  @NonNull
  public final TextView backDown;

  @NonNull
  public final RelativeLayout bubbleTips;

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
  public final LinearLayout llCloseBubble;

  @NonNull
  public final LinearLayout llNoShow;

  @NonNull
  public final LinearLayout llTopTip;

  @NonNull
  public final LinearLayout llayoutCamereMask;

  @NonNull
  public final RecordedButton rbShortStart;

  @NonNull
  public final RelativeLayout rlBubble;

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
  public final TextView textSure;

  @NonNull
  public final TextView tvBottomRightMenu;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTopTip;

  /**
   * Typed as plain View, so whatever widget class the layout places at this ID is accepted; only
   * View methods are available without a cast. The same holds for viewCircle below.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewCircle;

  /**
   * Reachable only from bind, which guarantees that all thirty-one arguments are non-null.
   * Arguments are matched purely by position, and many neighbours share a type (five LinearLayout
   * parameters in a row, for example), so the call in bind must list them in exactly this order.
   */
  private ActivityRecordeOpenglNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView backDown, @NonNull RelativeLayout bubbleTips,
      @NonNull FrameLayout frameCamera, @NonNull FrameLayout frameFront,
      @NonNull ImageView imageMask, @NonNull ImageView imgNormalStart,
      @NonNull TextView imgNormalSure, @NonNull ImageView ivBackDown,
      @NonNull ImageView ivBottomRightMenu, @NonNull ImageView ivTopTip,
      @NonNull LinearLayout llButtonBottom, @NonNull LinearLayout llButtonBottomReport,
      @NonNull LinearLayout llCloseBubble, @NonNull LinearLayout llNoShow,
      @NonNull LinearLayout llTopTip, @NonNull LinearLayout llayoutCamereMask,
      @NonNull RecordedButton rbShortStart, @NonNull RelativeLayout rlBubble,
      @NonNull RelativeLayout rlSwichCamera, @NonNull LinearLayout rlvShortShort,
      @NonNull RelativeLayout rlvVideoNormal, @NonNull ImageView swichCamera,
      @NonNull TextView textNormalTimer, @NonNull TextView textSure,
      @NonNull TextView tvBottomRightMenu, @NonNull TextView tvHint, @NonNull TextView tvTips,
      @NonNull TextView tvTopTip, @NonNull View view, @NonNull View viewCircle) {
    this.rootView = rootView;
    this.backDown = backDown;
    this.bubbleTips = bubbleTips;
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
    this.llCloseBubble = llCloseBubble;
    this.llNoShow = llNoShow;
    this.llTopTip = llTopTip;
    this.llayoutCamereMask = llayoutCamereMask;
    this.rbShortStart = rbShortStart;
    this.rlBubble = rlBubble;
    this.rlSwichCamera = rlSwichCamera;
    this.rlvShortShort = rlvShortShort;
    this.rlvVideoNormal = rlvVideoNormal;
    this.swichCamera = swichCamera;
    this.textNormalTimer = textNormalTimer;
    this.textSure = textSure;
    this.tvBottomRightMenu = tvBottomRightMenu;
    this.tvHint = tvHint;
    this.tvTips = tvTips;
    this.tvTopTip = tvTopTip;
    this.view = view;
    this.viewCircle = viewCircle;
  }

  /**
   * Hands back the stored root unchanged, the same object bind was given, so views reached from it
   * and the fields here are the same instances.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment: the root's layout_ attributes get no container to
   * resolve against, and the caller is responsible for placing the returned root.
   */
  @NonNull
  public static ActivityRecordeOpenglNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is invoked on it directly;
   * when false, parent may be null and is only used during inflation.
   */
  @NonNull
  public static ActivityRecordeOpenglNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to LayoutInflater with a fixed false, so the root receives layout params
    // suited to that parent but is not attached yet. If true were passed instead, inflate would
    // return the parent, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_recorde_opengl_new, parent, false);
    // Attaching here, after inflation, keeps the returned root and the root handed to bind the
    // same object in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required ID missing from the inflated resource surfaces here as the NullPointerException
    // thrown by bind.
    return bind(root);
  }

  /**
   * Works on a tree from any source. Preconditions: the root is a RelativeLayout, and each of the
   * thirty IDs resolves to a view of the declared type somewhere in the tree.
   */
  @NonNull
  public static ActivityRecordeOpenglNewBinding bind(@NonNull View rootView) {
    // Name of the first required view that is not found, used in the exception message
    String missingId;
    // Breaking out of this labeled block skips the return statement and lands on the throw, so the
    // block works as a single failure exit shared by all thirty checks.
    missingId: {
      // The name is recorded before the lookup, so at a break missingId always names the view
      // whose lookup just returned null.
      missingId = "backDown";
      TextView backDown = rootView.findViewById(R.id.backDown);
      if (backDown == null) {
        break missingId;
      }

      // Message text uses the field name, not the resource entry: if R.id.bubble_tips is absent,
      // the exception reads "Missing required view with ID: bubbleTips".
      missingId = "bubbleTips";
      RelativeLayout bubbleTips = rootView.findViewById(R.id.bubble_tips);
      if (bubbleTips == null) {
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

      missingId = "llCloseBubble";
      LinearLayout llCloseBubble = rootView.findViewById(R.id.ll_close_bubble);
      if (llCloseBubble == null) {
        break missingId;
      }

      missingId = "llNoShow";
      LinearLayout llNoShow = rootView.findViewById(R.id.ll_no_show);
      if (llNoShow == null) {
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
      // The assignment to RecordedButton compiles against the declared type; if the view at this
      // ID has another class, findViewById's generic return fails with ClassCastException rather
      // than yielding null.
      RecordedButton rbShortStart = rootView.findViewById(R.id.rb_short_start);
      if (rbShortStart == null) {
        break missingId;
      }

      missingId = "rlBubble";
      RelativeLayout rlBubble = rootView.findViewById(R.id.rl_bubble);
      if (rlBubble == null) {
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

      missingId = "textSure";
      TextView textSure = rootView.findViewById(R.id.text_sure);
      if (textSure == null) {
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

      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      missingId = "tvTopTip";
      TextView tvTopTip = rootView.findViewById(R.id.tv_top_tip);
      if (tvTopTip == null) {
        break missingId;
      }

      // Because the local is typed View, this check can fail only when the ID is absent, never
      // because of the view's class.
      missingId = "view";
      View view = rootView.findViewById(R.id.view);
      if (view == null) {
        break missingId;
      }

      missingId = "viewCircle";
      View viewCircle = rootView.findViewById(R.id.view_circle);
      if (viewCircle == null) {
        break missingId;
      }

      // Reached only when all thirty lookups have returned non-null; the cast makes a
      // non-RelativeLayout root fail with ClassCastException at this point.
      return new ActivityRecordeOpenglNewBinding((RelativeLayout) rootView, backDown, bubbleTips,
          frameCamera, frameFront, imageMask, imgNormalStart, imgNormalSure, ivBackDown,
          ivBottomRightMenu, ivTopTip, llButtonBottom, llButtonBottomReport, llCloseBubble,
          llNoShow, llTopTip, llayoutCamereMask, rbShortStart, rlBubble, rlSwichCamera,
          rlvShortShort, rlvVideoNormal, swichCamera, textNormalTimer, textSure, tvBottomRightMenu,
          tvHint, tvTips, tvTopTip, view, viewCircle);
    }
    // Only the first missing view in declaration order is reported, so a layout lacking several
    // IDs needs repeated runs to reveal them all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
