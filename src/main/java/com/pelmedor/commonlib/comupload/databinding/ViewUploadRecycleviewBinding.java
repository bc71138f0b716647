/*
 * Binds the upload list screen, a RelativeLayout containing a RecyclerView and a PbStateView, so
 * callers reach both through fields instead of id lookups. Both entry points follow one path:
 * inflate R.layout.view_upload_recycleview, then bind checks the two ids and either builds the
 * binding or throws, naming the missing one.
 */
package com.pelmedor.commonlib.comupload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jh.publicintelligentsupersion.views.PbStateView;
import com.pelmedor.commonlib.comupload.R;

public final class ViewUploadRecycleviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recordRecycleView;

  @NonNull
  public final PbStateView stateView;

  private ViewUploadRecycleviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recordRecycleView, @NonNull PbStateView stateView) {
    this.rootView = rootView;
    this.recordRecycleView = recordRecycleView;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUploadRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUploadRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the root itself for bind.
    View root = inflater.inflate(R.layout.view_upload_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUploadRecycleviewBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the name of the missing view.
    int id;
    String missingId;
    // recordRecycleView is checked first, so when both views are absent the message names
    // recordRecycleView, not stateView.
    missingId: {
      id = R.id.record_recycle_view;
      missingId = "recordRecycleView";
      RecyclerView recordRecycleView = rootView.findViewById(id);
      if (recordRecycleView == null) {
        break missingId;
      }

      id = R.id.state_view;
      missingId = "stateView";
      PbStateView stateView = rootView.findViewById(id);
      if (stateView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast throws ClassCastException for any other root
      // type.
      return new ViewUploadRecycleviewBinding((RelativeLayout) rootView, recordRecycleView,
          stateView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
