/*
 * Holds typed references to the fifteen child views of the layout_sign_camera_control_view layout,
 * whose root is a SignCameraLinearLayout. The two inflate overloads inflate the layout without
 * attaching it, add it to the parent only on request, and pass the root to bind; bind can also be
 * called directly on an existing view. bind looks up every child by ID in the order the fields are
 * declared and either builds the holder or throws for the first ID it cannot find. The views mix
 * platform widgets with the custom RecordedButton, TimerView and SignCameraLinearLayout types.
 */
package com.video.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jh.signrecord.widget.SignCameraLinearLayout;
import com.jh.video.view.RecordedButton;
import com.jh.video.view.TimerView;
import com.video.monitor.R;

/**
 * The private constructor means bind is the only way to obtain an instance, so no holder exists
 * with a null field.
 */
public final class LayoutSignCameraControlViewBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot with its concrete SignCameraLinearLayout type.
   */
  @NonNull
  private final SignCameraLinearLayout rootView;

  @NonNull
  public final ImageView ivSwichCamera;

  @NonNull
  public final ImageView ivTakePicture;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llLocalPhoto;

  @NonNull
  public final LinearLayout llSwichCamera;

  @NonNull
  public final LinearLayout llTitleSelect;

  @NonNull
  public final LinearLayout llVideoTimer;

  @NonNull
  public final LinearLayout llWatermark;

  @NonNull
  public final LinearLayout llWorkRecord;

  @NonNull
  public final RecordedButton rbShortStart;

  /**
   * Declared as a LinearLayout; its field type decides the cast applied in bind, so the view with
   * this ID must be a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout rlvShortShort;

  @NonNull
  public final RecyclerView rvSignCameraControlTitle;

  /**
   * Same declared type as the root; findViewById also tests the view it is called on, so if the
   * root itself carries sign_record_control, this field and rootView are the same object.
   */
  @NonNull
  public final SignCameraLinearLayout signRecordControl;

  @NonNull
  public final TextView textVideoTimer;

  @NonNull
  public final TimerView timeView;

  /**
   * Takes the sixteen views in the same order as the field declarations and stores them unchanged.
   */
  private LayoutSignCameraControlViewBinding(@NonNull SignCameraLinearLayout rootView,
      @NonNull ImageView ivSwichCamera, @NonNull ImageView ivTakePicture, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llLocalPhoto, @NonNull LinearLayout llSwichCamera,
      @NonNull LinearLayout llTitleSelect, @NonNull LinearLayout llVideoTimer,
      @NonNull LinearLayout llWatermark, @NonNull LinearLayout llWorkRecord,
      @NonNull RecordedButton rbShortStart, @NonNull LinearLayout rlvShortShort,
      @NonNull RecyclerView rvSignCameraControlTitle, @NonNull SignCameraLinearLayout signRecordControl,
      @NonNull TextView textVideoTimer, @NonNull TimerView timeView) {
    this.rootView = rootView;
    this.ivSwichCamera = ivSwichCamera;
    this.ivTakePicture = ivTakePicture;
    this.ivVideo = ivVideo;
    this.llLocalPhoto = llLocalPhoto;
    this.llSwichCamera = llSwichCamera;
    this.llTitleSelect = llTitleSelect;
    this.llVideoTimer = llVideoTimer;
    this.llWatermark = llWatermark;
    this.llWorkRecord = llWorkRecord;
    this.rbShortStart = rbShortStart;
    this.rlvShortShort = rlvShortShort;
    this.rvSignCameraControlTitle = rvSignCameraControlTitle;
    this.signRecordControl = signRecordControl;
    this.textVideoTimer = textVideoTimer;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public SignCameraLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignCameraControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignCameraControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's own root rather than the parent,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.layout_sign_camera_control_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignCameraControlViewBinding bind(@NonNull View rootView) {
    // missingView holds the field name of the view looked up last, reported if it is absent.
    int id;
    String missingView;
    missingId: {
      id = R.id.iv_swich_camera;
      missingView = "ivSwichCamera";
      // Each lookup casts the found view to the declared type; a view with a matching ID but an
      // unrelated class throws ClassCastException rather than being treated as missing.
      ImageView ivSwichCamera = rootView.findViewById(id);
      if (ivSwichCamera == null) {
        break missingId;
      }

      id = R.id.iv_take_picture;
      missingView = "ivTakePicture";
      ImageView ivTakePicture = rootView.findViewById(id);
      if (ivTakePicture == null) {
        break missingId;
      }

      id = R.id.iv_video;
      missingView = "ivVideo";
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_local_photo;
      missingView = "llLocalPhoto";
      LinearLayout llLocalPhoto = rootView.findViewById(id);
      if (llLocalPhoto == null) {
        break missingId;
      }

      id = R.id.ll_swich_camera;
      missingView = "llSwichCamera";
      LinearLayout llSwichCamera = rootView.findViewById(id);
      if (llSwichCamera == null) {
        break missingId;
      }

      id = R.id.ll_title_select;
      missingView = "llTitleSelect";
      LinearLayout llTitleSelect = rootView.findViewById(id);
      if (llTitleSelect == null) {
        break missingId;
      }

      id = R.id.ll_video_timer;
      missingView = "llVideoTimer";
      LinearLayout llVideoTimer = rootView.findViewById(id);
      if (llVideoTimer == null) {
        break missingId;
      }

      id = R.id.ll_watermark;
      missingView = "llWatermark";
      LinearLayout llWatermark = rootView.findViewById(id);
      // Order decides what is reported: if both ll_watermark and time_view are absent, the check
      // here fails first and the message names "llWatermark", not "timeView".
      if (llWatermark == null) {
        break missingId;
      }

      id = R.id.ll_work_record;
      missingView = "llWorkRecord";
      LinearLayout llWorkRecord = rootView.findViewById(id);
      if (llWorkRecord == null) {
        break missingId;
      }

      id = R.id.rb_short_start;
      missingView = "rbShortStart";
      RecordedButton rbShortStart = rootView.findViewById(id);
      if (rbShortStart == null) {
        break missingId;
      }

      id = R.id.rlv_short_short;
      missingView = "rlvShortShort";
      LinearLayout rlvShortShort = rootView.findViewById(id);
      if (rlvShortShort == null) {
        break missingId;
      }

      id = R.id.rv_sign_camera_control_title;
      missingView = "rvSignCameraControlTitle";
      // A null here reports "rvSignCameraControlTitle"; lookups for sign_record_control,
      // text_video_timer and time_view are then skipped.
      RecyclerView rvSignCameraControlTitle = rootView.findViewById(id);
      if (rvSignCameraControlTitle == null) {
        break missingId;
      }

      id = R.id.sign_record_control;
      missingView = "signRecordControl";
      SignCameraLinearLayout signRecordControl = rootView.findViewById(id);
      if (signRecordControl == null) {
        break missingId;
      }

      id = R.id.text_video_timer;
      missingView = "textVideoTimer";
      TextView textVideoTimer = rootView.findViewById(id);
      if (textVideoTimer == null) {
        break missingId;
      }

      id = R.id.time_view;
      missingView = "timeView";
      TimerView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a SignCameraLinearLayout; any other root
      // throws ClassCastException even when all fifteen children were found.
      return new LayoutSignCameraControlViewBinding((SignCameraLinearLayout) rootView, ivSwichCamera,
          ivTakePicture, ivVideo, llLocalPhoto, llSwichCamera, llTitleSelect, llVideoTimer,
          llWatermark, llWorkRecord, rbShortStart, rlvShortShort, rvSignCameraControlTitle,
          signRecordControl, textVideoTimer, timeView);
    }
    // Reached only by a break from the block above; the message ends with the field name stored in
    // missingView, not with the numeric resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
