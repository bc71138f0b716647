/*
 * Binds the fragment_downloaded_file layout, a LinearLayout root with one required RecyclerView.
 * inflate builds the layout and hands the root to bind, which looks up the list by ID and throws
 * if it is missing.
 */
package com.pelmedor.commonlib.comupload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.comupload.R;

public final class FragmentDownloadedFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentDownloadedFileBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadedFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadedFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_downloaded_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadedFileBinding bind(@NonNull View rootView) {
    // A null result means no view with this ID exists at or below the root; a view of another
    // class fails the cast instead.
    RecyclerView recyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
    if (recyclerview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("recyclerview"));
    }

    // The cast requires the layout root to be a LinearLayout.
    return new FragmentDownloadedFileBinding((LinearLayout) rootView, recyclerview);
  }
}
