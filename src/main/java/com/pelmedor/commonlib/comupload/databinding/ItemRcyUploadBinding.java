/*
 * Binds the item_rcy_upload layout, a RelativeLayout root holding six text views, a progress bar
 * and a plain view. inflate builds it and passes the root to bind, which finds the eight children
 * by ID in field order and throws on the first one absent. The returned binding then holds fixed,
 * non-null references to them.
 */
package com.pelmedor.commonlib.comupload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.comupload.R;

public final class ItemRcyUploadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView recordTime;

  @NonNull
  public final TextView recordTitle;

  /**
   * The only named widget that is not a TextView or plain View; bind requires a ProgressBar or
   * subclass at R.id.uploading_progress.
   */
  @NonNull
  public final ProgressBar uploadingProgress;

  @NonNull
  public final TextView uplodingControl;

  @NonNull
  public final TextView uplodingProgressNum;

  @NonNull
  public final TextView uplodingStartTime;

  /**
   * Typed as View, so any widget at R.id.view_line passes the lookup.
   */
  @NonNull
  public final View viewLine;

  private ItemRcyUploadBinding(@NonNull RelativeLayout rootView, @NonNull TextView deleteText,
      @NonNull TextView recordTime, @NonNull TextView recordTitle,
      @NonNull ProgressBar uploadingProgress, @NonNull TextView uplodingControl,
      @NonNull TextView uplodingProgressNum, @NonNull TextView uplodingStartTime,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.deleteText = deleteText;
    this.recordTime = recordTime;
    this.recordTitle = recordTitle;
    this.uploadingProgress = uploadingProgress;
    this.uplodingControl = uplodingControl;
    this.uplodingProgressNum = uplodingProgressNum;
    this.uplodingStartTime = uplodingStartTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcyUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcyUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_rcy_upload, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcyUploadBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "deleteText";
      TextView deleteText = rootView.findViewById(R.id.delete_text);
      if (deleteText == null) {
        break missingId;
      }

      missingId = "recordTime";
      TextView recordTime = rootView.findViewById(R.id.record_time);
      if (recordTime == null) {
        break missingId;
      }

      missingId = "recordTitle";
      TextView recordTitle = rootView.findViewById(R.id.record_title);
      if (recordTitle == null) {
        break missingId;
      }

      missingId = "uploadingProgress";
      // Assigning to a ProgressBar fixes the inferred type, so a different widget class at this ID
      // throws ClassCastException before the null check.
      ProgressBar uploadingProgress = rootView.findViewById(R.id.uploading_progress);
      if (uploadingProgress == null) {
        break missingId;
      }

      missingId = "uplodingControl";
      TextView uplodingControl = rootView.findViewById(R.id.uploding_control);
      if (uplodingControl == null) {
        break missingId;
      }

      missingId = "uplodingProgressNum";
      TextView uplodingProgressNum = rootView.findViewById(R.id.uploding_progress_num);
      if (uplodingProgressNum == null) {
        break missingId;
      }

      missingId = "uplodingStartTime";
      TextView uplodingStartTime = rootView.findViewById(R.id.uploding_start_time);
      if (uplodingStartTime == null) {
        break missingId;
      }

      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ItemRcyUploadBinding((RelativeLayout) rootView, deleteText, recordTime, recordTitle,
          uploadingProgress, uplodingControl, uplodingProgressNum, uplodingStartTime, viewLine);
    }
    // For example, if only view_line is missing, all seven earlier lookups pass and the message
    // ends in "viewLine".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
