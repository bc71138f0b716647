/*
 * Maps the activity_government_hotline_report layout to typed fields, so callers reach its views
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up all thirty-one views in a fixed order and passes them to the private
 * constructor. A caller can also call bind directly on a tree it inflated itself. The finished
 * object never changes: each reference is assigned once, and getRoot returns the FrameLayout that
 * bind received. One absent ID makes bind throw rather than return a partly filled binding.
 */
package com.video.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jh.gHotlineReport.wight.CircleWaveView;
import com.jh.jhstyle.view.JHTitleBar;
import com.video.monitor.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field of an
 * instance points at a real view.
 */
public final class ActivityGovernmentHotlineReportBinding implements ViewBinding {
  /**
   * This is the top of the tree. It is private and reached through getRoot, which narrows the
   * ViewBinding return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBackAct;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final View center;

  @NonNull
  public final ConstraintLayout clContain;

  /**
   * This field is typed as the custom CircleWaveView. If the layout puts a different view class at
   * cw_view, the lookup in bind fails with a cast error rather than a null.
   */
  @NonNull
  public final CircleWaveView cwView;

  /**
   * This is the only EditText in the binding, so text the user types on this screen is read
   * through this field.
   */
  @NonNull
  public final EditText etReportContent;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final FrameLayout frameMap;

  @NonNull
  public final ImageView ivCloseVoice;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivReportImg;

  @NonNull
  public final ImageView ivVoiceDelete;

  @NonNull
  public final ImageView ivVoicePlay;

  @NonNull
  public final ImageView ivVoiceTake;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llReportContent;

  @NonNull
  public final LinearLayout llayoutAddressParent;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RelativeLayout rlContentImg;

  /**
   * The field is bound as a ConstraintLayout. The declared type, not the rl prefix, is what bind
   * casts the lookup result to.
   */
  @NonNull
  public final ConstraintLayout rlVoice;

  @NonNull
  public final RelativeLayout rltMapParent;

  @NonNull
  public final RelativeLayout rlvCenter;

  @NonNull
  public final TextView textAddressContent;

  /**
   * The field uses a custom title-bar view type. If the layout changes this element's class, the
   * type here must change to match, or bind throws a ClassCastException.
   */
  @NonNull
  public final JHTitleBar titleBar;

  @NonNull
  public final TextView tvCurrentAddress;

  @NonNull
  public final TextView tvDisposeReportProblemConfirm;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final TextView tvVoiceLength;

  @NonNull
  public final TextView tvVoiceTime;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no argument is
   * null. The argument order must match the order in bind's final call.
   */
  private ActivityGovernmentHotlineReportBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnBackAct, @NonNull TextView btnSure, @NonNull View center,
      @NonNull ConstraintLayout clContain, @NonNull CircleWaveView cwView,
      @NonNull EditText etReportContent, @NonNull FrameLayout flBg, @NonNull FrameLayout frameMap,
      @NonNull ImageView ivCloseVoice, @NonNull ImageView ivLocation, @NonNull ImageView ivReportImg,
      @NonNull ImageView ivVoiceDelete, @NonNull ImageView ivVoicePlay,
      @NonNull ImageView ivVoiceTake, @NonNull LinearLayout llBg, @NonNull LinearLayout llReportContent,
      @NonNull LinearLayout llayoutAddressParent, @NonNull RelativeLayout rlContainer,
      @NonNull RelativeLayout rlContentImg, @NonNull ConstraintLayout rlVoice,
      @NonNull RelativeLayout rltMapParent, @NonNull RelativeLayout rlvCenter,
      @NonNull TextView textAddressContent, @NonNull JHTitleBar titleBar,
      @NonNull TextView tvCurrentAddress, @NonNull TextView tvDisposeReportProblemConfirm,
      @NonNull TextView tvVoice, @NonNull TextView tvVoiceLength, @NonNull TextView tvVoiceTime,
      @NonNull View viewLine, @NonNull View viewLine2) {
    // These are plain reference assignments. The binding keeps the views for as long as it lives
    // and never detaches or releases them.
    this.rootView = rootView;
    this.btnBackAct = btnBackAct;
    this.btnSure = btnSure;
    this.center = center;
    this.clContain = clContain;
    this.cwView = cwView;
    this.etReportContent = etReportContent;
    this.flBg = flBg;
    this.frameMap = frameMap;
    this.ivCloseVoice = ivCloseVoice;
    this.ivLocation = ivLocation;
    this.ivReportImg = ivReportImg;
    this.ivVoiceDelete = ivVoiceDelete;
    this.ivVoicePlay = ivVoicePlay;
    this.ivVoiceTake = ivVoiceTake;
    this.llBg = llBg;
    this.llReportContent = llReportContent;
    this.llayoutAddressParent = llayoutAddressParent;
    this.rlContainer = rlContainer;
    this.rlContentImg = rlContentImg;
    this.rlVoice = rlVoice;
    this.rltMapParent = rltMapParent;
    this.rlvCenter = rlvCenter;
    this.textAddressContent = textAddressContent;
    this.titleBar = titleBar;
    this.tvCurrentAddress = tvCurrentAddress;
    this.tvDisposeReportProblemConfirm = tvDisposeReportProblemConfirm;
    this.tvVoice = tvVoice;
    this.tvVoiceLength = tvVoiceLength;
    this.tvVoiceTime = tvVoiceTime;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGovernmentHotlineReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGovernmentHotlineReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout attributes become LayoutParams
    // suited to that parent. attachToRoot stays false so that attaching happens at most once, in
    // the branch below.
    View root = inflater.inflate(R.layout.activity_government_hotline_report, parent, false);
    // A true flag needs a non-null parent. The root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups do not depend on attachment, so bind gives the same result whether or not the root
    // was added.
    return bind(root);
  }

  @NonNull
  public static ActivityGovernmentHotlineReportBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // The labeled block is a jump target. A failed lookup breaks past the return and lands on the
    // throw, with missingId still naming the absent view.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one is
      // reported. Example: if btn_back_act exists but btn_sure does not, the message ends with
      // "btnSure".
      missingId = "btnBackAct";
      // findViewById searches rootView and its descendants. The generic result is cast to the
      // local's declared type, so a view of another class at this ID throws ClassCastException
      // instead of reaching the null check.
      ImageView btnBackAct = rootView.findViewById(R.id.btn_back_act);
      if (btnBackAct == null) {
        break missingId;
      }

      missingId = "btnSure";
      TextView btnSure = rootView.findViewById(R.id.btn_sure);
      if (btnSure == null) {
        break missingId;
      }

      missingId = "center";
      View center = rootView.findViewById(R.id.center);
      if (center == null) {
        break missingId;
      }

      missingId = "clContain";
      ConstraintLayout clContain = rootView.findViewById(R.id.cl_contain);
      if (clContain == null) {
        break missingId;
      }

      missingId = "cwView";
      // The custom view type is checked by the same implicit cast as the platform widgets.
      CircleWaveView cwView = rootView.findViewById(R.id.cw_view);
      if (cwView == null) {
        break missingId;
      }

      missingId = "etReportContent";
      EditText etReportContent = rootView.findViewById(R.id.et_report_content);
      if (etReportContent == null) {
        break missingId;
      }

      missingId = "flBg";
      FrameLayout flBg = rootView.findViewById(R.id.fl_bg);
      if (flBg == null) {
        break missingId;
      }

      missingId = "frameMap";
      FrameLayout frameMap = rootView.findViewById(R.id.frame_map);
      if (frameMap == null) {
        break missingId;
      }

      missingId = "ivCloseVoice";
      ImageView ivCloseVoice = rootView.findViewById(R.id.iv_close_voice);
      if (ivCloseVoice == null) {
        break missingId;
      }

      missingId = "ivLocation";
      ImageView ivLocation = rootView.findViewById(R.id.iv_location);
      if (ivLocation == null) {
        break missingId;
      }

      missingId = "ivReportImg";
      ImageView ivReportImg = rootView.findViewById(R.id.iv_report_img);
      if (ivReportImg == null) {
        break missingId;
      }

      missingId = "ivVoiceDelete";
      ImageView ivVoiceDelete = rootView.findViewById(R.id.iv_voice_delete);
      if (ivVoiceDelete == null) {
        break missingId;
      }

      missingId = "ivVoicePlay";
      ImageView ivVoicePlay = rootView.findViewById(R.id.iv_voice_play);
      if (ivVoicePlay == null) {
        break missingId;
      }

      missingId = "ivVoiceTake";
      ImageView ivVoiceTake = rootView.findViewById(R.id.iv_voice_take);
      if (ivVoiceTake == null) {
        break missingId;
      }

      missingId = "llBg";
      LinearLayout llBg = rootView.findViewById(R.id.ll_bg);
      if (llBg == null) {
        break missingId;
      }

      missingId = "llReportContent";
      LinearLayout llReportContent = rootView.findViewById(R.id.ll_report_content);
      if (llReportContent == null) {
        break missingId;
      }

      missingId = "llayoutAddressParent";
      LinearLayout llayoutAddressParent = rootView.findViewById(R.id.llayout_address_parent);
      if (llayoutAddressParent == null) {
        break missingId;
      }

      missingId = "rlContainer";
      RelativeLayout rlContainer = rootView.findViewById(R.id.rl_container);
      if (rlContainer == null) {
        break missingId;
      }

      missingId = "rlContentImg";
      RelativeLayout rlContentImg = rootView.findViewById(R.id.rl_content_img);
      if (rlContentImg == null) {
        break missingId;
      }

      missingId = "rlVoice";
      ConstraintLayout rlVoice = rootView.findViewById(R.id.rl_voice);
      if (rlVoice == null) {
        break missingId;
      }

      missingId = "rltMapParent";
      RelativeLayout rltMapParent = rootView.findViewById(R.id.rlt_map_parent);
      if (rltMapParent == null) {
        break missingId;
      }

      missingId = "rlvCenter";
      RelativeLayout rlvCenter = rootView.findViewById(R.id.rlv_center);
      if (rlvCenter == null) {
        break missingId;
      }

      missingId = "textAddressContent";
      TextView textAddressContent = rootView.findViewById(R.id.text_address_content);
      if (textAddressContent == null) {
        break missingId;
      }

      missingId = "titleBar";
      // A missing title bar is reported as "titleBar", and only if every lookup above it
      // succeeded.
      JHTitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvCurrentAddress";
      TextView tvCurrentAddress = rootView.findViewById(R.id.tv_current_address);
      if (tvCurrentAddress == null) {
        break missingId;
      }

      missingId = "tvDisposeReportProblemConfirm";
      // The reported name is the camel-case field name, not this resource name.
      TextView tvDisposeReportProblemConfirm = rootView.findViewById(R.id.tv_dispose_report_problem_confirm);
      if (tvDisposeReportProblemConfirm == null) {
        break missingId;
      }

      missingId = "tvVoice";
      TextView tvVoice = rootView.findViewById(R.id.tv_voice);
      if (tvVoice == null) {
        break missingId;
      }

      missingId = "tvVoiceLength";
      TextView tvVoiceLength = rootView.findViewById(R.id.tv_voice_length);
      if (tvVoiceLength == null) {
        break missingId;
      }

      missingId = "tvVoiceTime";
      TextView tvVoiceTime = rootView.findViewById(R.id.tv_voice_time);
      if (tvVoiceTime == null) {
        break missingId;
      }

      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      missingId = "viewLine2";
      // This is the last check. Getting past it means every argument in the constructor call below
      // is non-null.
      View viewLine2 = rootView.findViewById(R.id.view_line2);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout. Calling bind on a tree with another
      // root type fails here, after all lookups have succeeded.
      return new ActivityGovernmentHotlineReportBinding((FrameLayout) rootView, btnBackAct, btnSure,
          center, clContain, cwView, etReportContent, flBg, frameMap, ivCloseVoice, ivLocation,
          ivReportImg, ivVoiceDelete, ivVoicePlay, ivVoiceTake, llBg, llReportContent,
          llayoutAddressParent, rlContainer, rlContentImg, rlVoice, rltMapParent, rlvCenter,
          textAddressContent, titleBar, tvCurrentAddress, tvDisposeReportProblemConfirm, tvVoice,
          tvVoiceLength, tvVoiceTime, viewLine, viewLine2);
    }
    // Reached only through a break. The message holds the field name rather than the resource
    // name, for example "tvVoiceTime" rather than tv_voice_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
