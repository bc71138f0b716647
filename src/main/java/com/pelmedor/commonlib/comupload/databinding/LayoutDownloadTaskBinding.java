/*
 * Gives typed, non-null access to the views of the download-task row, whose root is a
 * JHSwipeMenuLayout. Both inflate overloads inflate R.layout.layout_download_task and hand the
 * result to bind, which finds every child by id before calling the private constructor. A missing
 * child ends bind with a NullPointerException naming the field. A root of another type fails at
 * the cast in bind.
 */
package com.pelmedor.commonlib.comupload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.download.weight.DownLoadProgressView;
import com.jh.jhstyle.view.JHSwipeMenuLayout;
import com.pelmedor.commonlib.comupload.R;

public final class LayoutDownloadTaskBinding implements ViewBinding {
  @NonNull
  private final JHSwipeMenuLayout rootView;

  @NonNull
  public final DownLoadProgressView downloadProgress;

  @NonNull
  public final FrameLayout flDownloadG;

  @NonNull
  public final ImageView ivDownload;

  /**
   * View.findViewById also checks the view it is called on, so if the root carries the layout_meu
   * id, this field is the same object as rootView.
   */
  @NonNull
  public final JHSwipeMenuLayout layoutMeu;

  @NonNull
  public final Button tvRemoveNew;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind once every lookup has found its view, so each field is set exactly once
   * and never holds null.
   */
  private LayoutDownloadTaskBinding(@NonNull JHSwipeMenuLayout rootView,
      @NonNull DownLoadProgressView downloadProgress, @NonNull FrameLayout flDownloadG,
      @NonNull ImageView ivDownload, @NonNull JHSwipeMenuLayout layoutMeu,
      @NonNull Button tvRemoveNew, @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.flDownloadG = flDownloadG;
    this.ivDownload = ivDownload;
    this.layoutMeu = layoutMeu;
    this.tvRemoveNew = tvRemoveNew;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public JHSwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than the parent, which is what bind
    // needs. The parent still supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_download_task, parent, false);
    // A true flag with a null parent throws a NullPointerException here, so callers passing true
    // must also pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadTaskBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the name of the missing view.
    int id;
    String missingId;
    // Lookups run in field order and the first absent view wins. For example, if only tv_state is
    // missing, the five earlier lookups succeed and the exception reads "Missing required view
    // with ID: tvState".
    missingId: {
      id = R.id.download_progress;
      missingId = "downloadProgress";
      DownLoadProgressView downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.fl_download_g;
      missingId = "flDownloadG";
      FrameLayout flDownloadG = rootView.findViewById(id);
      if (flDownloadG == null) {
        break missingId;
      }

      id = R.id.iv_download;
      missingId = "ivDownload";
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.layout_meu;
      missingId = "layoutMeu";
      JHSwipeMenuLayout layoutMeu = rootView.findViewById(id);
      if (layoutMeu == null) {
        break missingId;
      }

      id = R.id.tv_remove_new;
      missingId = "tvRemoveNew";
      Button tvRemoveNew = rootView.findViewById(id);
      if (tvRemoveNew == null) {
        break missingId;
      }

      id = R.id.tv_state;
      missingId = "tvState";
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutDownloadTaskBinding((JHSwipeMenuLayout) rootView, downloadProgress,
          flDownloadG, ivDownload, layoutMeu, tvRemoveNew, tvState, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
