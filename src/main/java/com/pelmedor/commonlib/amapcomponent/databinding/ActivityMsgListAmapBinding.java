/*
 * Binds the activity_msg_list_amap layout: a RelativeLayout root containing a RecyclerView, a
 * PbStateView and a TitleBar. inflate creates the tree and hands it to bind, which resolves the
 * three children by id and throws on the first absent one, so the public fields are never null on
 * a returned instance.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.publicintelligentsupersion.views.TitleBar;
import com.pelmedor.commonlib.amapcomponent.R;

public final class ActivityMsgListAmapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView listMsg;

  @NonNull
  public final PbStateView stateview;

  @NonNull
  public final TitleBar titleBarView;

  private ActivityMsgListAmapBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listMsg, @NonNull PbStateView stateview,
      @NonNull TitleBar titleBarView) {
    this.rootView = rootView;
    this.listMsg = listMsg;
    this.stateview = stateview;
    this.titleBarView = titleBarView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgListAmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgListAmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the addView below does it, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_msg_list_amap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgListAmapBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    // Checked in the order listMsg, stateview, titleBarView; a layout missing only title_bar_view
    // fails after the first two are found, with the message ending in titleBarView.
    missingId: {
      missingId = "listMsg";
      RecyclerView listMsg = rootView.findViewById(R.id.list_msg);
      if (listMsg == null) {
        break missingId;
      }

      missingId = "stateview";
      PbStateView stateview = rootView.findViewById(R.id.stateview);
      if (stateview == null) {
        break missingId;
      }

      missingId = "titleBarView";
      TitleBar titleBarView = rootView.findViewById(R.id.title_bar_view);
      if (titleBarView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new ActivityMsgListAmapBinding((RelativeLayout) rootView, listMsg, stateview,
          titleBarView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
