/*
 * Binds layout dialog_face_address_fail_reminder, whose ConstraintLayout root holds five TextViews
 * and two plain Views. Inflation goes through the inflate overloads to bind, which looks up all
 * seven children by ID in field order and fails on the first missing one. Only after every lookup
 * succeeds does the private constructor store them, so a built binding never has a null field.
 * getRoot hands back the root those lookups searched.
 */
package com.video.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.video.monitor.R;

public final class DialogFaceAddressFailReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDialogFaceFailTitle;

  @NonNull
  public final TextView tvDialogFaceFailTitleCancle;

  @NonNull
  public final TextView tvDialogFaceFailTitleEnsure;

  /**
   * Typed as plain View rather than TextView, so bind accepts any view class at this ID and
   * callers get only View methods.
   */
  @NonNull
  public final View tvDialogFaceFailTitleLine1;

  @NonNull
  public final View tvDialogFaceFailTitleLine2;

  @NonNull
  public final TextView tvDialogFaceFailTitleRedReminder;

  @NonNull
  public final TextView tvDialogFaceFailTitleReminder;

  private DialogFaceAddressFailReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDialogFaceFailTitle, @NonNull TextView tvDialogFaceFailTitleCancle,
      @NonNull TextView tvDialogFaceFailTitleEnsure, @NonNull View tvDialogFaceFailTitleLine1,
      @NonNull View tvDialogFaceFailTitleLine2, @NonNull TextView tvDialogFaceFailTitleRedReminder,
      @NonNull TextView tvDialogFaceFailTitleReminder) {
    this.rootView = rootView;
    this.tvDialogFaceFailTitle = tvDialogFaceFailTitle;
    this.tvDialogFaceFailTitleCancle = tvDialogFaceFailTitleCancle;
    this.tvDialogFaceFailTitleEnsure = tvDialogFaceFailTitleEnsure;
    this.tvDialogFaceFailTitleLine1 = tvDialogFaceFailTitleLine1;
    this.tvDialogFaceFailTitleLine2 = tvDialogFaceFailTitleLine2;
    this.tvDialogFaceFailTitleRedReminder = tvDialogFaceFailTitleRedReminder;
    this.tvDialogFaceFailTitleReminder = tvDialogFaceFailTitleReminder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFaceAddressFailReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFaceAddressFailReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value the layout root, which bind requires; parent only
    // shapes layout params.
    View root = inflater.inflate(R.layout.dialog_face_address_fail_reminder, parent, false);
    // Attaching requires parent to be non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFaceAddressFailReminderBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The labeled block lets each failed lookup jump straight to the single throw with its field
    // name set, instead of repeating the throw seven times. Lookup order decides the message: if
    // both line views are missing, it names tvDialogFaceFailTitleLine1, because that view is
    // checked before tvDialogFaceFailTitleLine2.
    missingId: {
      id = R.id.tv_dialog_face_fail_title;
      TextView tvDialogFaceFailTitle = rootView.findViewById(id);
      if (tvDialogFaceFailTitle == null) {
        missingId = "tvDialogFaceFailTitle";
        break missingId;
      }

      id = R.id.tv_dialog_face_fail_title_cancle;
      TextView tvDialogFaceFailTitleCancle = rootView.findViewById(id);
      if (tvDialogFaceFailTitleCancle == null) {
        missingId = "tvDialogFaceFailTitleCancle";
        break missingId;
      }

      id = R.id.tv_dialog_face_fail_title_ensure;
      TextView tvDialogFaceFailTitleEnsure = rootView.findViewById(id);
      if (tvDialogFaceFailTitleEnsure == null) {
        missingId = "tvDialogFaceFailTitleEnsure";
        break missingId;
      }

      id = R.id.tv_dialog_face_fail_title_line_1;
      View tvDialogFaceFailTitleLine1 = rootView.findViewById(id);
      if (tvDialogFaceFailTitleLine1 == null) {
        missingId = "tvDialogFaceFailTitleLine1";
        break missingId;
      }

      id = R.id.tv_dialog_face_fail_title_line_2;
      View tvDialogFaceFailTitleLine2 = rootView.findViewById(id);
      if (tvDialogFaceFailTitleLine2 == null) {
        missingId = "tvDialogFaceFailTitleLine2";
        break missingId;
      }

      id = R.id.tv_dialog_face_fail_title_red_reminder;
      TextView tvDialogFaceFailTitleRedReminder = rootView.findViewById(id);
      if (tvDialogFaceFailTitleRedReminder == null) {
        missingId = "tvDialogFaceFailTitleRedReminder";
        break missingId;
      }

      id = R.id.tv_dialog_face_fail_title_reminder;
      TextView tvDialogFaceFailTitleReminder = rootView.findViewById(id);
      if (tvDialogFaceFailTitleReminder == null) {
        missingId = "tvDialogFaceFailTitleReminder";
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a layout with another root type throws
      // ClassCastException here even though every child was found.
      return new DialogFaceAddressFailReminderBinding((ConstraintLayout) rootView,
          tvDialogFaceFailTitle, tvDialogFaceFailTitleCancle, tvDialogFaceFailTitleEnsure,
          tvDialogFaceFailTitleLine1, tvDialogFaceFailTitleLine2, tvDialogFaceFailTitleRedReminder,
          tvDialogFaceFailTitleReminder);
    }
    // Only a break reaches this line, so missingId always holds a field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
