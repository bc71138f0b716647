/*
 * Gives typed access to the four views with IDs in the empty_view layout, whose root must be a
 * RelativeLayout. The inflate overloads create the tree from R.layout.empty_view and pass it to
 * bind, and bind can also wrap a tree inflated elsewhere. bind resolves emptyRetryView, emptyView,
 * emptyViewTv and ivBaseNodata in that order. It returns a holder only when every lookup succeeds.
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
 * Holds a reference to the view hierarchy of the empty_view layout,
 * with a field for every view that has an ID in it.
 */
public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView emptyRetryView;

  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final TextView emptyViewTv;

  @NonNull
  public final ImageView ivBaseNodata;

  private EmptyViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView emptyRetryView,
      @NonNull RelativeLayout emptyView, @NonNull TextView emptyViewTv,
      @NonNull ImageView ivBaseNodata) {
    this.rootView = rootView;
    this.emptyRetryView = emptyRetryView;
    this.emptyView = emptyView;
    this.emptyViewTv = emptyViewTv;
    this.ivBaseNodata = ivBaseNodata;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the view comes back detached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      // The inflater was told not to attach, so this is the only attach step, and parent must be
      // non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    String missingId;
    // Reaching the return at the end of this block means all four views were found; any break
    // falls through to the throw instead.
    missingId: {
      missingId = "emptyRetryView";
      TextView emptyRetryView = rootView.findViewById(R.id.empty_retry_view);
      if (emptyRetryView == null) {
        break missingId;
      }

      missingId = "emptyView";
      // findViewById also tests rootView itself, so this ID may match the root as well as a
      // descendant.
      RelativeLayout emptyView = rootView.findViewById(R.id.empty_view);
      if (emptyView == null) {
        break missingId;
      }

      missingId = "emptyViewTv";
      TextView emptyViewTv = rootView.findViewById(R.id.empty_view_tv);
      if (emptyViewTv == null) {
        break missingId;
      }

      missingId = "ivBaseNodata";
      ImageView ivBaseNodata = rootView.findViewById(R.id.iv_base_nodata);
      if (ivBaseNodata == null) {
        break missingId;
      }

      // A ClassCastException results if the root of the tree is not a RelativeLayout.
      return new EmptyViewBinding((RelativeLayout) rootView, emptyRetryView, emptyView, emptyViewTv,
          ivBaseNodata);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
