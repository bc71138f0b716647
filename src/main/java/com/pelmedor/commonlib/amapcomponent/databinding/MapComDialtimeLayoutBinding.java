/*
 * Binds the FrameLayout root of map_com_dialtime_layout with its img_self_check ImageView and
 * llayout_goto RelativeLayout. inflate creates the view hierarchy and passes it to bind. bind must
 * find both children before it constructs the binding, so a returned instance never holds a null
 * field.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class MapComDialtimeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSelfCheck;

  @NonNull
  public final RelativeLayout llayoutGoto;

  private MapComDialtimeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgSelfCheck, @NonNull RelativeLayout llayoutGoto) {
    this.rootView = rootView;
    this.imgSelfCheck = imgSelfCheck;
    this.llayoutGoto = llayoutGoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapComDialtimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root takes no layout parameters from a
    // container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapComDialtimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_com_dialtime_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapComDialtimeLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Checks run imgSelfCheck first, then llayoutGoto, and each failure breaks to the throw with
    // missingId naming the first absent field. For example, a layout lacking img_self_check yields
    // "Missing required view with ID: imgSelfCheck" even if llayout_goto is missing too.
    missingId: {
      missingId = "imgSelfCheck";
      ImageView imgSelfCheck = (ImageView) rootView.findViewById(R.id.img_self_check);
      if (imgSelfCheck == null) {
        break missingId;
      }

      missingId = "llayoutGoto";
      RelativeLayout llayoutGoto = (RelativeLayout) rootView.findViewById(R.id.llayout_goto);
      if (llayoutGoto == null) {
        break missingId;
      }

      return new MapComDialtimeLayoutBinding((FrameLayout) rootView, imgSelfCheck, llayoutGoto);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
