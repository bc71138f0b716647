/*
 * Binds the downloaded-item row layout, a ConstraintLayout holding four TextViews, into one object
 * with a field per view. inflate builds the view tree from R.layout.layout_downloaded_item and
 * passes its root to bind. bind resolves all four ids in order and constructs the binding only
 * when each is found; otherwise it throws a NullPointerException naming the first absent field.
 */
package com.pelmedor.commonlib.comupload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.comupload.R;

public final class LayoutDownloadedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDownloadTime;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from the end of bind, so getRoot returns exactly the view bind received, cast to
   * ConstraintLayout.
   */
  private LayoutDownloadedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDownloadTime, @NonNull TextView tvOpen, @NonNull TextView tvRemove,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDownloadTime = tvDownloadTime;
    this.tvOpen = tvOpen;
    this.tvRemove = tvRemove;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the call returns the row itself, with the parent only supplying
    // layout params. attachToParent is honoured through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_downloaded_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadedItemBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the name of the missing view.
    int id;
    String missingId;
    // Example: a layout lacking tv_open passes the tv_download_time lookup, then breaks out with
    // missingId set to "tvOpen".
    missingId: {
      id = R.id.tv_download_time;
      missingId = "tvDownloadTime";
      TextView tvDownloadTime = rootView.findViewById(id);
      if (tvDownloadTime == null) {
        break missingId;
      }

      id = R.id.tv_open;
      missingId = "tvOpen";
      TextView tvOpen = rootView.findViewById(id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      missingId = "tvRemove";
      TextView tvRemove = rootView.findViewById(id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDownloadedItemBinding((ConstraintLayout) rootView, tvDownloadTime, tvOpen,
          tvRemove, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
