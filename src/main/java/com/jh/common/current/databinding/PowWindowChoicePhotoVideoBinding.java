/*
 * Gives typed access to the five views with IDs in the pow_window_choice_photo_video layout, whose
 * root must be a LinearLayout. inflate builds the tree, attaches it only when asked, and passes it
 * to bind. bind looks up llFirst, tvCancle, tvFirst, tvFirstDes and tvSecond in that order. It
 * returns a holder only when none is missing; otherwise it throws naming the first absent one.
 */
package com.jh.common.current.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.common.current.R;

/**
 * Holds a reference to the view hierarchy of the pow_window_choice_photo_video layout,
 * with a field for every view that has an ID in it.
 */
public final class PowWindowChoicePhotoVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvFirstDes;

  @NonNull
  public final TextView tvSecond;

  private PowWindowChoicePhotoVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFirst, @NonNull TextView tvCancle, @NonNull TextView tvFirst,
      @NonNull TextView tvFirstDes, @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.llFirst = llFirst;
    this.tvCancle = tvCancle;
    this.tvFirst = tvFirst;
    this.tvFirstDes = tvFirstDes;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PowWindowChoicePhotoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places getRoot() in a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PowWindowChoicePhotoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater because false is passed. Only the addView below
    // attaches, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.pow_window_choice_photo_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PowWindowChoicePhotoVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    String missingId;
    // Every break exits this labeled block and lands on the throw, so the return at the end is
    // reached only when all five lookups succeed. For example, if tvFirstDes is absent, the
    // message ends with tvFirstDes.
    missingId: {
      missingId = "llFirst";
      // findViewById searches rootView and its descendants, so this match may be the root itself.
      LinearLayout llFirst = rootView.findViewById(R.id.ll_first);
      if (llFirst == null) {
        break missingId;
      }

      missingId = "tvCancle";
      TextView tvCancle = rootView.findViewById(R.id.tv_cancle);
      if (tvCancle == null) {
        break missingId;
      }

      missingId = "tvFirst";
      TextView tvFirst = rootView.findViewById(R.id.tv_first);
      if (tvFirst == null) {
        break missingId;
      }

      missingId = "tvFirstDes";
      TextView tvFirstDes = rootView.findViewById(R.id.tv_first_des);
      if (tvFirstDes == null) {
        break missingId;
      }

      missingId = "tvSecond";
      TextView tvSecond = rootView.findViewById(R.id.tv_second);
      if (tvSecond == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a tree with another root type makes bind throw a
      // ClassCastException.
      return new PowWindowChoicePhotoVideoBinding((LinearLayout) rootView, llFirst, tvCancle,
          tvFirst, tvFirstDes, tvSecond);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
