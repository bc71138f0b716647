/*
 * Binds the activity_file_download layout, whose ConstraintLayout root holds a title bar, two text
 * views, a button, a frame, a plain view and a NoScrollViewPager. inflate builds the layout
 * without letting the inflater attach it and passes the root to bind, which checks seven IDs in
 * field order and throws on the first one absent. Callers then use the non-null public fields, and
 * getRoot to install the root.
 */
package com.pelmedor.commonlib.comupload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jh.publicintelligentsupersion.views.NoScrollViewPager;
import com.jh.publicintelligentsupersion.views.TitleBar;
import com.pelmedor.commonlib.comupload.R;

public final class ActivityFileDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 添加下载
   */
  @NonNull
  public final Button bnAdd;

  /**
   * 下载标签栏
   */
  @NonNull
  public final FrameLayout flDownloadTab;

  /**
   * Typed only as View, so any widget at R.id.line satisfies the lookup.
   */
  @NonNull
  public final View line;

  /**
   * TitleBar and the pager type come from another package; the layout must use those classes or
   * subclasses at these IDs for the lookups to succeed.
   */
  @NonNull
  public final TitleBar title;

  @NonNull
  public final TextView tvDownloaded;

  @NonNull
  public final TextView tvDownloading;

  @NonNull
  public final NoScrollViewPager viewpager;

  private ActivityFileDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull Button bnAdd,
      @NonNull FrameLayout flDownloadTab, @NonNull View line, @NonNull TitleBar title,
      @NonNull TextView tvDownloaded, @NonNull TextView tvDownloading,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.bnAdd = bnAdd;
    this.flDownloadTab = flDownloadTab;
    this.line = line;
    this.title = title;
    this.tvDownloaded = tvDownloaded;
    this.tvDownloading = tvDownloading;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_file_download, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "bnAdd";
      Button bnAdd = rootView.findViewById(R.id.bn_add);
      if (bnAdd == null) {
        break missingId;
      }

      missingId = "flDownloadTab";
      FrameLayout flDownloadTab = rootView.findViewById(R.id.fl_download_tab);
      if (flDownloadTab == null) {
        break missingId;
      }

      missingId = "line";
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "title";
      // A view of another class with the ID title would fail the implicit cast with
      // ClassCastException, not the null check.
      TitleBar title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvDownloaded";
      TextView tvDownloaded = rootView.findViewById(R.id.tv_downloaded);
      if (tvDownloaded == null) {
        break missingId;
      }

      missingId = "tvDownloading";
      TextView tvDownloading = rootView.findViewById(R.id.tv_downloading);
      if (tvDownloading == null) {
        break missingId;
      }

      missingId = "viewpager";
      NoScrollViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityFileDownloadBinding((ConstraintLayout) rootView, bnAdd, flDownloadTab,
          line, title, tvDownloaded, tvDownloading, viewpager);
    }
    // For example, if tv_downloading is absent, lookups stop right after tvDownloaded and the
    // message ends in "tvDownloading".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
