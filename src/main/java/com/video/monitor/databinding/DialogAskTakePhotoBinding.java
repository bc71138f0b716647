/*
 * Binds layout dialog_ask_take_photo. inflate builds the view tree, and bind finds the two
 * required TextViews tv_continue_upload and tv_retake_photo under its root. The resulting object
 * keeps them in final fields next to the LinearLayout root that getRoot returns. A missing view
 * stops binding with a NullPointerException naming its field.
 */
package com.video.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.monitor.R;

public final class DialogAskTakePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContinueUpload;

  @NonNull
  public final TextView tvRetakePhoto;

  private DialogAskTakePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContinueUpload, @NonNull TextView tvRetakePhoto) {
    this.rootView = rootView;
    this.tvContinueUpload = tvContinueUpload;
    this.tvRetakePhoto = tvRetakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the dialog's own root; attaching, when
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ask_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskTakePhotoBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // tv_continue_upload is searched first, so when both views are absent the message names only
    // tvContinueUpload.
    missingId: {
      id = R.id.tv_continue_upload;
      TextView tvContinueUpload = rootView.findViewById(id);
      if (tvContinueUpload == null) {
        missingId = "tvContinueUpload";
        break missingId;
      }

      id = R.id.tv_retake_photo;
      TextView tvRetakePhoto = rootView.findViewById(id);
      if (tvRetakePhoto == null) {
        missingId = "tvRetakePhoto";
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogAskTakePhotoBinding((LinearLayout) rootView, tvContinueUpload,
          tvRetakePhoto);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
