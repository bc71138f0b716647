/*
 * Binds the fragment_downloading_file layout, a FrameLayout root with one required RecyclerView.
 * It follows the same inflate-then-bind path as FragmentDownloadedFileBinding, but the layout and
 * the root type differ, so bind here fails its cast on a root of the other layout.
 */
package com.pelmedor.commonlib.comupload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.comupload.R;

public final class FragmentDownloadingFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentDownloadingFileBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadingFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadingFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_downloading_file, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadingFileBinding bind(@NonNull View rootView) {
    RecyclerView recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
    if (recyclerview == null) {
      // A single lookup, so the field name goes straight into the message with no labelled block.
      throw new NullPointerException("Missing required view with ID: ".concat("recyclerview"));
    }

    // The cast requires the layout root to be a FrameLayout.
    return new FragmentDownloadingFileBinding((FrameLayout) rootView, recyclerview);
  }
}
