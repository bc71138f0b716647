/*
 * Binds the FrameLayout root of map_com_bottom_layout_copy together with its frame_content
 * FrameLayout and img_icon ImageView. Both inflate overloads end in bind, which resolves the two
 * children once and keeps them in final fields for the caller.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class MapComBottomLayoutCopyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView imgIcon;

  private MapComBottomLayoutCopyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameContent, @NonNull ImageView imgIcon) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.imgIcon = imgIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapComBottomLayoutCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapComBottomLayoutCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_com_bottom_layout_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapComBottomLayoutCopyBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break out of this labeled block leaves it holding
    // the field that failed. Lookups run in field order, so if both children are absent the
    // message names frameContent. A view found under the ID but of another class fails the cast
    // with ClassCastException instead.
    missingId: {
      missingId = "frameContent";
      FrameLayout frameContent = (FrameLayout) rootView.findViewById(R.id.frame_content);
      if (frameContent == null) {
        break missingId;
      }

      missingId = "imgIcon";
      ImageView imgIcon = (ImageView) rootView.findViewById(R.id.img_icon);
      if (imgIcon == null) {
        break missingId;
      }

      return new MapComBottomLayoutCopyBinding((FrameLayout) rootView, frameContent, imgIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
