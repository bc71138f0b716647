/*
 * Wraps the inflated layout_bottom_list_item view tree in an object whose final fields hold its
 * fifteen child views, each found once by ID, so callers can reach them without their own lookups.
 * Both inflate overloads load the layout and pass the root to bind. bind resolves every ID in a
 * fixed order and only then calls the private constructor. getRoot hands back the root
 * RelativeLayout. Each field is set once in the constructor and never reassigned, so a binding
 * stays tied to the view tree it was built from.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class LayoutBottomListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomLiveStoreImg;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivWatch;

  @NonNull
  public final LinearLayout llAdress;

  @NonNull
  public final LinearLayout llCategoryDistance;

  @NonNull
  public final LinearLayout llWatchPraise;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTs1;

  @NonNull
  public final TextView tvTs2;

  @NonNull
  public final TextView tvTs3;

  @NonNull
  public final TextView tvWatch;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which has already checked that none of the child
   * views is null.
   */
  private LayoutBottomListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bottomLiveStoreImg, @NonNull ImageView ivPraise, @NonNull ImageView ivWatch,
      @NonNull LinearLayout llAdress, @NonNull LinearLayout llCategoryDistance,
      @NonNull LinearLayout llWatchPraise, @NonNull TextView tvAddress,
      @NonNull TextView tvDistance, @NonNull TextView tvPraise, @NonNull TextView tvStoreName,
      @NonNull TextView tvTs1, @NonNull TextView tvTs2, @NonNull TextView tvTs3,
      @NonNull TextView tvWatch, @NonNull View vLine) {
    this.rootView = rootView;
    this.bottomLiveStoreImg = bottomLiveStoreImg;
    this.ivPraise = ivPraise;
    this.ivWatch = ivWatch;
    this.llAdress = llAdress;
    this.llCategoryDistance = llCategoryDistance;
    this.llWatchPraise = llWatchPraise;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvPraise = tvPraise;
    this.tvStoreName = tvStoreName;
    this.tvTs1 = tvTs1;
    this.tvTs2 = tvTs2;
    this.tvTs3 = tvTs3;
    this.tvWatch = tvWatch;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bottom_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomListItemBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block is left in one of two ways: by the return when every view is found, or by
    // a break that falls through to the throw below.
    missingId: {
      missingId = "bottomLiveStoreImg";
      ImageView bottomLiveStoreImg = rootView.findViewById(R.id.bottom_live_store_img);
      if (bottomLiveStoreImg == null) {
        break missingId;
      }

      missingId = "ivPraise";
      ImageView ivPraise = rootView.findViewById(R.id.iv_praise);
      if (ivPraise == null) {
        break missingId;
      }

      missingId = "ivWatch";
      ImageView ivWatch = rootView.findViewById(R.id.iv_watch);
      if (ivWatch == null) {
        break missingId;
      }

      missingId = "llAdress";
      LinearLayout llAdress = rootView.findViewById(R.id.ll_adress);
      if (llAdress == null) {
        break missingId;
      }

      missingId = "llCategoryDistance";
      LinearLayout llCategoryDistance = rootView.findViewById(R.id.ll_category_distance);
      if (llCategoryDistance == null) {
        break missingId;
      }

      missingId = "llWatchPraise";
      LinearLayout llWatchPraise = rootView.findViewById(R.id.ll_watch_praise);
      if (llWatchPraise == null) {
        break missingId;
      }

      missingId = "tvAddress";
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      missingId = "tvDistance";
      TextView tvDistance = rootView.findViewById(R.id.tv_distance);
      if (tvDistance == null) {
        break missingId;
      }

      missingId = "tvPraise";
      TextView tvPraise = rootView.findViewById(R.id.tv_praise);
      if (tvPraise == null) {
        break missingId;
      }

      missingId = "tvStoreName";
      TextView tvStoreName = rootView.findViewById(R.id.tv_store_name);
      if (tvStoreName == null) {
        break missingId;
      }

      missingId = "tvTs1";
      TextView tvTs1 = rootView.findViewById(R.id.tv_ts_1);
      if (tvTs1 == null) {
        break missingId;
      }

      missingId = "tvTs2";
      TextView tvTs2 = rootView.findViewById(R.id.tv_ts_2);
      if (tvTs2 == null) {
        break missingId;
      }

      missingId = "tvTs3";
      TextView tvTs3 = rootView.findViewById(R.id.tv_ts_3);
      if (tvTs3 == null) {
        break missingId;
      }

      missingId = "tvWatch";
      TextView tvWatch = rootView.findViewById(R.id.tv_watch);
      if (tvWatch == null) {
        break missingId;
      }

      missingId = "vLine";
      View vLine = rootView.findViewById(R.id.v_line);
      if (vLine == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups succeed, so a missing child is reported
      // before a wrong root type. A root that is not a RelativeLayout fails here with
      // ClassCastException.
      return new LayoutBottomListItemBinding((RelativeLayout) rootView, bottomLiveStoreImg,
          ivPraise, ivWatch, llAdress, llCategoryDistance, llWatchPraise, tvAddress, tvDistance,
          tvPraise, tvStoreName, tvTs1, tvTs2, tvTs3, tvWatch, vLine);
    }
    // Reached only through a break, so missingId names the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
