/*
 * Binds a single upload item row, a LinearLayout with a file-name TextView, a SeekBar, a status
 * TextView and an ImageView. The inflate overloads build the row from R.layout.wvuploaditemlayout
 * and pass it to bind. bind's four ordered lookups must all succeed before the private constructor
 * runs, and the first missing one aborts with a NullPointerException carrying that field's name.
 */
package com.pelmedor.commonlib.comupload.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.comupload.R;

public final class WvuploaditemlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView wvuploadItemFilename;

  @NonNull
  public final SeekBar wvuploadItemSeeker;

  @NonNull
  public final TextView wvuploadItemStatus;

  @NonNull
  public final ImageView wvuploadItemType;

  /**
   * Each argument arrives already checked for null by bind, which is the only caller.
   */
  private WvuploaditemlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView wvuploadItemFilename, @NonNull SeekBar wvuploadItemSeeker,
      @NonNull TextView wvuploadItemStatus, @NonNull ImageView wvuploadItemType) {
    this.rootView = rootView;
    this.wvuploadItemFilename = wvuploadItemFilename;
    this.wvuploadItemSeeker = wvuploadItemSeeker;
    this.wvuploadItemStatus = wvuploadItemStatus;
    this.wvuploadItemType = wvuploadItemType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WvuploaditemlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, no layout params come from a
    // container and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WvuploaditemlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the row itself. When attachToParent is true the
    // row is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.wvuploaditemlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WvuploaditemlayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the name of the missing view.
    int id;
    String missingId;
    // Example: with filename and seeker present but wvupload_item_status absent, control breaks
    // after the third lookup and the message ends in wvuploadItemStatus.
    missingId: {
      id = R.id.wvupload_item_filename;
      missingId = "wvuploadItemFilename";
      TextView wvuploadItemFilename = rootView.findViewById(id);
      if (wvuploadItemFilename == null) {
        break missingId;
      }

      id = R.id.wvupload_item_seeker;
      missingId = "wvuploadItemSeeker";
      SeekBar wvuploadItemSeeker = rootView.findViewById(id);
      if (wvuploadItemSeeker == null) {
        break missingId;
      }

      id = R.id.wvupload_item_status;
      missingId = "wvuploadItemStatus";
      TextView wvuploadItemStatus = rootView.findViewById(id);
      if (wvuploadItemStatus == null) {
        break missingId;
      }

      id = R.id.wvupload_item_type;
      missingId = "wvuploadItemType";
      ImageView wvuploadItemType = rootView.findViewById(id);
      if (wvuploadItemType == null) {
        break missingId;
      }

      return new WvuploaditemlayoutBinding((LinearLayout) rootView, wvuploadItemFilename,
          wvuploadItemSeeker, wvuploadItemStatus, wvuploadItemType);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
