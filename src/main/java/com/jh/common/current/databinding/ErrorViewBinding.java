/*
 * Gives typed access to the four views with IDs in the error_view layout, whose root must be a
 * RelativeLayout. inflate creates the tree from R.layout.error_view, attaches it only on request,
 * and delegates to bind. bind looks up errorRetryView, errorView, errorViewTv and ivBaseError in
 * that order. It either returns a holder with all four set or throws a NullPointerException naming
 * the first one absent.
 */
package com.jh.common.current.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.common.current.R;

/**
 * Holds a reference to the view hierarchy of the error_view layout,
 * with a field for every view that has an ID in it.
 */
public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView errorRetryView;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final TextView errorViewTv;

  @NonNull
  public final ImageView ivBaseError;

  private ErrorViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView errorRetryView,
      @NonNull RelativeLayout errorView, @NonNull TextView errorViewTv,
      @NonNull ImageView ivBaseError) {
    this.rootView = rootView;
    this.errorRetryView = errorRetryView;
    this.errorView = errorView;
    this.errorViewTv = errorViewTv;
    this.ivBaseError = ivBaseError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is left to add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches because of the false argument; the manual addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    String missingId;
    // The labeled block lets each failed lookup leave with a single break. Only the final return
    // skips the throw after the block.
    missingId: {
      missingId = "errorRetryView";
      TextView errorRetryView = rootView.findViewById(R.id.error_retry_view);
      if (errorRetryView == null) {
        break missingId;
      }

      missingId = "errorView";
      // The root itself is also checked by findViewById, so this ID may resolve to rootView.
      RelativeLayout errorView = rootView.findViewById(R.id.error_view);
      if (errorView == null) {
        break missingId;
      }

      missingId = "errorViewTv";
      TextView errorViewTv = rootView.findViewById(R.id.error_view_tv);
      if (errorViewTv == null) {
        break missingId;
      }

      missingId = "ivBaseError";
      ImageView ivBaseError = rootView.findViewById(R.id.iv_base_error);
      if (ivBaseError == null) {
        break missingId;
      }

      // Casting here means bind accepts only a tree whose root is a RelativeLayout; otherwise a
      // ClassCastException is thrown.
      return new ErrorViewBinding((RelativeLayout) rootView, errorRetryView, errorView, errorViewTv,
          ivBaseError);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
