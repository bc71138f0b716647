/*
 * Gives typed access to the four views with IDs in the no_network_view layout, whose root must be
 * a RelativeLayout. Both inflate overloads end in bind, and bind can also wrap a tree a caller
 * inflated elsewhere. bind checks ivNonet, noNetworkRetryView, noNetworkView and noNetworkViewTv
 * in that order. It builds the holder only once all four are found.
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
 * Holds a reference to the view hierarchy of the no_network_view layout,
 * with a field for every view that has an ID in it.
 */
public final class NoNetworkViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNonet;

  @NonNull
  public final TextView noNetworkRetryView;

  @NonNull
  public final RelativeLayout noNetworkView;

  @NonNull
  public final TextView noNetworkViewTv;

  private NoNetworkViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNonet,
      @NonNull TextView noNetworkRetryView, @NonNull RelativeLayout noNetworkView,
      @NonNull TextView noNetworkViewTv) {
    this.rootView = rootView;
    this.ivNonet = ivNonet;
    this.noNetworkRetryView = noNetworkRetryView;
    this.noNetworkView = noNetworkView;
    this.noNetworkViewTv = noNetworkViewTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNetworkViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoNetworkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens only below, and there a null parent
    // causes a NullPointerException.
    View root = inflater.inflate(R.layout.no_network_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoNetworkViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is named in the exception.
    String missingId;
    // A failed lookup breaks out of this block to the throw, which keeps the name of the failing
    // view in missingId. A full pass reaches the return and never hits the throw.
    missingId: {
      missingId = "ivNonet";
      ImageView ivNonet = rootView.findViewById(R.id.iv_nonet);
      if (ivNonet == null) {
        break missingId;
      }

      missingId = "noNetworkRetryView";
      TextView noNetworkRetryView = rootView.findViewById(R.id.no_network_retry_view);
      if (noNetworkRetryView == null) {
        break missingId;
      }

      missingId = "noNetworkView";
      // Because findViewById includes rootView in its search, this ID may belong to the root
      // itself.
      RelativeLayout noNetworkView = rootView.findViewById(R.id.no_network_view);
      if (noNetworkView == null) {
        break missingId;
      }

      missingId = "noNetworkViewTv";
      TextView noNetworkViewTv = rootView.findViewById(R.id.no_network_view_tv);
      if (noNetworkViewTv == null) {
        break missingId;
      }

      // The root of the tree must be a RelativeLayout, or this cast throws a ClassCastException.
      return new NoNetworkViewBinding((RelativeLayout) rootView, ivNonet, noNetworkRetryView,
          noNetworkView, noNetworkViewTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
