/*
 * Turns the activity_new_recorde_opengl layout into an object whose public fields point at its
 * child views, so callers can reach each widget without looking it up by id. The two inflate
 * overloads build the view tree from that layout, attach it to a parent if asked, and pass its
 * root to bind. bind looks up all forty-four child ids in a fixed order and either returns a
 * filled binding or throws, naming the first view it could not find. A built instance only holds
 * the root and those child references and performs no further lookups.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jh.video.view.BigView;
import com.jh.video.view.RecordedButton;
import com.jh.video.view.TimerView;
import com.video.monitor.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is therefore non-null once an instance exists.
 */
public final class ActivityNewRecordeOpenglBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to RelativeLayout; getRoot hands it back so an
   * activity can pass it to setContentView.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the descendant of the root found under the matching R.id in bind,
   * typed as declared here; if the layout puts a different widget class under that id, the
   * assignment in bind fails with a ClassCastException instead of returning null.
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
  public final RecyclerView hdMain;

  @NonNull
  public final LinearLayout horContent;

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
  public final ImageView ivCloseScreen;

  /**
   * Typed as the project's own BigView, so the layout must declare that class, or a subclass of
   * it, under iv_screen.
   */
  @NonNull
  public final BigView ivScreen;

  @NonNull
  public final ImageView ivTakePicture;

  @NonNull
  public final ImageView ivTopTip;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llButtonBottom;

  @NonNull
  public final LinearLayout llButtonBottomReport;

  @NonNull
  public final LinearLayout llCloseBubble;

  @NonNull
  public final LinearLayout llNoShow;

  @NonNull
  public final LinearLayout llRecordScreen;

  @NonNull
  public final LinearLayout llSwichCamera;

  @NonNull
  public final LinearLayout llTopTip;

  @NonNull
  public final LinearLayout llayoutCamereMask;

  /**
   * Typed as RecordedButton from the same view package as BigView and TimerView, with the same
   * layout requirement as ivScreen.
   */
  @NonNull
  public final RecordedButton rbShortStart;

  @NonNull
  public final RelativeLayout rlBubble;

  @NonNull
  public final RelativeLayout rlSwichCamera;

  @NonNull
  public final RelativeLayout rlTipsScreen;

  @NonNull
  public final LinearLayout rlvShortShort;

  @NonNull
  public final RelativeLayout rlvVideoNormal;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final ImageView swichCamera;

  @NonNull
  public final TextView textNormalTimer;

  @NonNull
  public final TextView textSure;

  @NonNull
  public final TextView textVideoTimer;

  @NonNull
  public final TimerView timeView;

  @NonNull
  public final TextView tvBottomRightMenu;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvScreenCapControl;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTopTip;

  /**
   * Maps to the resource id named plainly "view" and is kept as a bare View, so any widget class
   * under that id binds here.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewCircle;

  @NonNull
  public final View viewClassSelect;

  /**
   * Takes the root and all forty-four children in the same order as the field declarations, and
   * bind passes them in that order; adding a view means adding it to the field list, to this
   * signature and to the call in bind together.
   */
  private ActivityNewRecordeOpenglBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView backDown, @NonNull RelativeLayout bubbleTips,
      @NonNull FrameLayout frameCamera, @NonNull FrameLayout frameFront,
      @NonNull RecyclerView hdMain, @NonNull LinearLayout horContent,
      @NonNull ImageView imageMask, @NonNull ImageView imgNormalStart,
      @NonNull TextView imgNormalSure, @NonNull ImageView ivBackDown,
      @NonNull ImageView ivBottomRightMenu, @NonNull ImageView ivCloseScreen,
      @NonNull BigView ivScreen, @NonNull ImageView ivTakePicture, @NonNull ImageView ivTopTip,
      @NonNull ImageView ivVideo, @NonNull LinearLayout llButtonBottom,
      @NonNull LinearLayout llButtonBottomReport, @NonNull LinearLayout llCloseBubble,
      @NonNull LinearLayout llNoShow, @NonNull LinearLayout llRecordScreen,
      @NonNull LinearLayout llSwichCamera, @NonNull LinearLayout llTopTip,
      @NonNull LinearLayout llayoutCamereMask, @NonNull RecordedButton rbShortStart,
      @NonNull RelativeLayout rlBubble, @NonNull RelativeLayout rlSwichCamera,
      @NonNull RelativeLayout rlTipsScreen, @NonNull LinearLayout rlvShortShort,
      @NonNull RelativeLayout rlvVideoNormal, @NonNull RecyclerView rvClass,
      @NonNull ImageView swichCamera, @NonNull TextView textNormalTimer,
      @NonNull TextView textSure, @NonNull TextView textVideoTimer, @NonNull TimerView timeView,
      @NonNull TextView tvBottomRightMenu, @NonNull TextView tvHint,
      @NonNull TextView tvScreenCapControl, @NonNull TextView tvTips, @NonNull TextView tvTopTip,
      @NonNull View view, @NonNull View viewCircle, @NonNull View viewClassSelect) {
    // Plain stores with no checks of their own; the non-null guarantee comes entirely from the
    // early exits in bind.
    this.rootView = rootView;
    this.backDown = backDown;
    this.bubbleTips = bubbleTips;
    this.frameCamera = frameCamera;
    this.frameFront = frameFront;
    this.hdMain = hdMain;
    this.horContent = horContent;
    this.imageMask = imageMask;
    this.imgNormalStart = imgNormalStart;
    this.imgNormalSure = imgNormalSure;
    this.ivBackDown = ivBackDown;
    this.ivBottomRightMenu = ivBottomRightMenu;
    this.ivCloseScreen = ivCloseScreen;
    this.ivScreen = ivScreen;
    this.ivTakePicture = ivTakePicture;
    this.ivTopTip = ivTopTip;
    this.ivVideo = ivVideo;
    this.llButtonBottom = llButtonBottom;
    this.llButtonBottomReport = llButtonBottomReport;
    this.llCloseBubble = llCloseBubble;
    this.llNoShow = llNoShow;
    this.llRecordScreen = llRecordScreen;
    this.llSwichCamera = llSwichCamera;
    this.llTopTip = llTopTip;
    this.llayoutCamereMask = llayoutCamereMask;
    this.rbShortStart = rbShortStart;
    this.rlBubble = rlBubble;
    this.rlSwichCamera = rlSwichCamera;
    this.rlTipsScreen = rlTipsScreen;
    this.rlvShortShort = rlvShortShort;
    this.rlvVideoNormal = rlvVideoNormal;
    this.rvClass = rvClass;
    this.swichCamera = swichCamera;
    this.textNormalTimer = textNormalTimer;
    this.textSure = textSure;
    this.textVideoTimer = textVideoTimer;
    this.timeView = timeView;
    this.tvBottomRightMenu = tvBottomRightMenu;
    this.tvHint = tvHint;
    this.tvScreenCapControl = tvScreenCapControl;
    this.tvTips = tvTips;
    this.tvTopTip = tvTopTip;
    this.view = view;
    this.viewCircle = viewCircle;
    this.viewClassSelect = viewClassSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewRecordeOpenglBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewRecordeOpenglBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params that suit the
    // parent while still returning the layout's own root instead of the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.activity_new_recorde_opengl, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, means the returned root is always the layout root whether
      // or not it was added to a parent.
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing id throws only once the view is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewRecordeOpenglBinding bind(@NonNull View rootView) {
    // id and missingName are updated before every lookup, so when a lookup returns null they still
    // hold the view that was just tried.
    int id;
    String missingName;
    // The labelled block lets each failed lookup jump straight to the single throw after it,
    // skipping every remaining lookup and the constructor call.
    missingId: {
      // Assigning the name before the lookup is what makes the error message accurate; if these
      // two lines came after findViewById, a null result would report the previous view's name.
      id = R.id.backDown;
      missingName = "backDown";
      TextView backDown = rootView.findViewById(id);
      if (backDown == null) {
        // Leaving the block here means no later lookup runs, so only the first missing view is
        // ever reported.
        break missingId;
      }

      // The resource id uses underscores (bubble_tips), while missingName uses the camel-case
      // field name, so the error message names the field and not the resource.
      id = R.id.bubble_tips;
      missingName = "bubbleTips";
      RelativeLayout bubbleTips = rootView.findViewById(id);
      if (bubbleTips == null) {
        break missingId;
      }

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

      id = R.id.hd_main;
      missingName = "hdMain";
      RecyclerView hdMain = rootView.findViewById(id);
      if (hdMain == null) {
        break missingId;
      }

      id = R.id.hor_content;
      missingName = "horContent";
      LinearLayout horContent = rootView.findViewById(id);
      if (horContent == null) {
        break missingId;
      }

      id = R.id.image_mask;
      missingName = "imageMask";
      ImageView imageMask = rootView.findViewById(id);
      if (imageMask == null) {
        break missingId;
      }

      id = R.id.img_normal_start;
      missingName = "imgNormalStart";
      ImageView imgNormalStart = rootView.findViewById(id);
      if (imgNormalStart == null) {
        break missingId;
      }

      id = R.id.img_normal_sure;
      missingName = "imgNormalSure";
      TextView imgNormalSure = rootView.findViewById(id);
      if (imgNormalSure == null) {
        break missingId;
      }

      id = R.id.ivBackDown;
      missingName = "ivBackDown";
      ImageView ivBackDown = rootView.findViewById(id);
      if (ivBackDown == null) {
        break missingId;
      }

      id = R.id.iv_bottom_right_menu;
      missingName = "ivBottomRightMenu";
      ImageView ivBottomRightMenu = rootView.findViewById(id);
      if (ivBottomRightMenu == null) {
        break missingId;
      }

      id = R.id.iv_close_screen;
      missingName = "ivCloseScreen";
      ImageView ivCloseScreen = rootView.findViewById(id);
      if (ivCloseScreen == null) {
        break missingId;
      }

      id = R.id.iv_screen;
      missingName = "ivScreen";
      // findViewById infers BigView from this declaration; a view of another class under iv_screen
      // throws ClassCastException here and never reaches the missingId path.
      BigView ivScreen = rootView.findViewById(id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.iv_take_picture;
      missingName = "ivTakePicture";
      ImageView ivTakePicture = rootView.findViewById(id);
      if (ivTakePicture == null) {
        break missingId;
      }

      id = R.id.iv_top_tip;
      missingName = "ivTopTip";
      ImageView ivTopTip = rootView.findViewById(id);
      if (ivTopTip == null) {
        break missingId;
      }

      id = R.id.iv_video;
      missingName = "ivVideo";
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_button_bottom;
      missingName = "llButtonBottom";
      LinearLayout llButtonBottom = rootView.findViewById(id);
      if (llButtonBottom == null) {
        break missingId;
      }

      id = R.id.ll_button_bottom_report;
      missingName = "llButtonBottomReport";
      LinearLayout llButtonBottomReport = rootView.findViewById(id);
      if (llButtonBottomReport == null) {
        break missingId;
      }

      id = R.id.ll_close_bubble;
      missingName = "llCloseBubble";
      LinearLayout llCloseBubble = rootView.findViewById(id);
      if (llCloseBubble == null) {
        break missingId;
      }

      id = R.id.ll_no_show;
      missingName = "llNoShow";
      LinearLayout llNoShow = rootView.findViewById(id);
      if (llNoShow == null) {
        break missingId;
      }

      id = R.id.ll_record_screen;
      missingName = "llRecordScreen";
      LinearLayout llRecordScreen = rootView.findViewById(id);
      if (llRecordScreen == null) {
        break missingId;
      }

      id = R.id.ll_swich_camera;
      missingName = "llSwichCamera";
      LinearLayout llSwichCamera = rootView.findViewById(id);
      if (llSwichCamera == null) {
        break missingId;
      }

      id = R.id.ll_top_tip;
      missingName = "llTopTip";
      LinearLayout llTopTip = rootView.findViewById(id);
      if (llTopTip == null) {
        break missingId;
      }

      id = R.id.llayout_camere_mask;
      missingName = "llayoutCamereMask";
      LinearLayout llayoutCamereMask = rootView.findViewById(id);
      if (llayoutCamereMask == null) {
        break missingId;
      }

      // Same inference as ivScreen: rb_short_start must hold a RecordedButton or this line throws
      // before the null check runs.
      id = R.id.rb_short_start;
      missingName = "rbShortStart";
      RecordedButton rbShortStart = rootView.findViewById(id);
      if (rbShortStart == null) {
        break missingId;
      }

      id = R.id.rl_bubble;
      missingName = "rlBubble";
      RelativeLayout rlBubble = rootView.findViewById(id);
      if (rlBubble == null) {
        break missingId;
      }

      id = R.id.rl_swich_camera;
      missingName = "rlSwichCamera";
      RelativeLayout rlSwichCamera = rootView.findViewById(id);
      if (rlSwichCamera == null) {
        break missingId;
      }

      id = R.id.rl_tips_screen;
      missingName = "rlTipsScreen";
      RelativeLayout rlTipsScreen = rootView.findViewById(id);
      if (rlTipsScreen == null) {
        break missingId;
      }

      id = R.id.rlv_short_short;
      missingName = "rlvShortShort";
      LinearLayout rlvShortShort = rootView.findViewById(id);
      if (rlvShortShort == null) {
        break missingId;
      }

      id = R.id.rlv_video_normal;
      missingName = "rlvVideoNormal";
      RelativeLayout rlvVideoNormal = rootView.findViewById(id);
      if (rlvVideoNormal == null) {
        break missingId;
      }

      // This is the second RecyclerView lookup after hd_main; each one is still matched only by
      // its own id, so the two can't be swapped by mistake.
      id = R.id.rv_class;
      missingName = "rvClass";
      RecyclerView rvClass = rootView.findViewById(id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.swich_camera;
      missingName = "swichCamera";
      ImageView swichCamera = rootView.findViewById(id);
      if (swichCamera == null) {
        break missingId;
      }

      id = R.id.text_normal_timer;
      missingName = "textNormalTimer";
      TextView textNormalTimer = rootView.findViewById(id);
      if (textNormalTimer == null) {
        break missingId;
      }

      id = R.id.text_sure;
      missingName = "textSure";
      TextView textSure = rootView.findViewById(id);
      if (textSure == null) {
        break missingId;
      }

      id = R.id.text_video_timer;
      missingName = "textVideoTimer";
      TextView textVideoTimer = rootView.findViewById(id);
      if (textVideoTimer == null) {
        break missingId;
      }

      id = R.id.time_view;
      missingName = "timeView";
      // Inferred as TimerView, so time_view must declare that class in the layout.
      TimerView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_right_menu;
      missingName = "tvBottomRightMenu";
      TextView tvBottomRightMenu = rootView.findViewById(id);
      if (tvBottomRightMenu == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      missingName = "tvHint";
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_screen_cap_control;
      missingName = "tvScreenCapControl";
      TextView tvScreenCapControl = rootView.findViewById(id);
      if (tvScreenCapControl == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      missingName = "tvTips";
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      missingName = "tvTopTip";
      TextView tvTopTip = rootView.findViewById(id);
      if (tvTopTip == null) {
        break missingId;
      }

      // A bare View lookup, so only absence of the id can fail here, not the widget class.
      id = R.id.view;
      missingName = "view";
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_circle;
      missingName = "viewCircle";
      View viewCircle = rootView.findViewById(id);
      if (viewCircle == null) {
        break missingId;
      }

      id = R.id.view_class_select;
      missingName = "viewClassSelect";
      View viewClassSelect = rootView.findViewById(id);
      if (viewClassSelect == null) {
        break missingId;
      }

      // Reached only when all forty-four lookups succeeded; the cast requires the root passed to
      // bind to be a RelativeLayout, otherwise it throws ClassCastException even though every
      // child was found.
      return new ActivityNewRecordeOpenglBinding((RelativeLayout) rootView, backDown, bubbleTips,
          frameCamera, frameFront, hdMain, horContent, imageMask, imgNormalStart, imgNormalSure,
          ivBackDown, ivBottomRightMenu, ivCloseScreen, ivScreen, ivTakePicture, ivTopTip, ivVideo,
          llButtonBottom, llButtonBottomReport, llCloseBubble, llNoShow, llRecordScreen,
          llSwichCamera, llTopTip, llayoutCamereMask, rbShortStart, rlBubble, rlSwichCamera,
          rlTipsScreen, rlvShortShort, rlvVideoNormal, rvClass, swichCamera, textNormalTimer,
          textSure, textVideoTimer, timeView, tvBottomRightMenu, tvHint, tvScreenCapControl, tvTips,
          tvTopTip, view, viewCircle, viewClassSelect);
    }
    // Reached only through a break; for example, if only rl_bubble were absent, the lookups stop
    // at that step and the message reads "Missing required view with ID: rlBubble".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
