/*
 * Gives typed access to the views of the view_amap_title_seach layout: the inflate methods inflate
 * that layout and hand its root to bind, which looks up each required child by ID and builds the
 * binding only when every one is found. The root must be a RelativeLayout, since bind casts it to
 * that type. Each instance holds final references that are set once at construction, so callers
 * read the public fields and getRoot without any further lookups.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

/**
 * Instances come only from bind, because the constructor is private, so all ten child fields are
 * non-null once an instance exists.
 */
public final class ViewAmapTitleSeachBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView etTitlSeach;

  @NonNull
  public final ImageView imgSearchDelete;

  @NonNull
  public final ImageView ivTitleSeachLeft;

  @NonNull
  public final ImageView ivTitleSeachLogo;

  @NonNull
  public final ImageView ivTitleSeachRight;

  /**
   * 顶部右侧的lottie动画
   */
  @NonNull
  public final FrameLayout ivTitleSeachRightLottie;

  @NonNull
  public final LinearLayout llAmapHeadSearchGroup;

  @NonNull
  public final LinearLayout llAmapSearchLeft;

  @NonNull
  public final LinearLayout llSeachGroup;

  @NonNull
  public final TextView tvTitleSeachCity;

  private ViewAmapTitleSeachBinding(@NonNull RelativeLayout rootView, @NonNull TextView etTitlSeach,
      @NonNull ImageView imgSearchDelete, @NonNull ImageView ivTitleSeachLeft,
      @NonNull ImageView ivTitleSeachLogo, @NonNull ImageView ivTitleSeachRight,
      @NonNull FrameLayout ivTitleSeachRightLottie, @NonNull LinearLayout llAmapHeadSearchGroup,
      @NonNull LinearLayout llAmapSearchLeft, @NonNull LinearLayout llSeachGroup,
      @NonNull TextView tvTitleSeachCity) {
    this.rootView = rootView;
    this.etTitlSeach = etTitlSeach;
    this.imgSearchDelete = imgSearchDelete;
    this.ivTitleSeachLeft = ivTitleSeachLeft;
    this.ivTitleSeachLogo = ivTitleSeachLogo;
    this.ivTitleSeachRight = ivTitleSeachRight;
    this.ivTitleSeachRightLottie = ivTitleSeachRightLottie;
    this.llAmapHeadSearchGroup = llAmapHeadSearchGroup;
    this.llAmapSearchLeft = llAmapSearchLeft;
    this.llSeachGroup = llSeachGroup;
    this.tvTitleSeachCity = tvTitleSeachCity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAmapTitleSeachBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent; the caller must add it where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAmapTitleSeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attachToRoot is
    // always false so the inflater returns the layout root itself rather than the parent, which is
    // what bind must receive; attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_amap_title_seach, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent because addView
      // is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAmapTitleSeachBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by that name.
    String missingId;
    missingId: {
      missingId = "etTitlSeach";
      // findViewById searches rootView and its descendants; its generic result is inferred as
      // TextView from this variable, so a view of another class at this ID throws
      // ClassCastException here rather than reaching the null check.
      TextView etTitlSeach = rootView.findViewById(R.id.et_titl_seach);
      if (etTitlSeach == null) {
        // Breaking out of the labelled block skips every later lookup and jumps straight to the
        // throw after it, with missingId still naming this field.
        break missingId;
      }

      missingId = "imgSearchDelete";
      ImageView imgSearchDelete = rootView.findViewById(R.id.img_search_delete);
      if (imgSearchDelete == null) {
        break missingId;
      }

      missingId = "ivTitleSeachLeft";
      ImageView ivTitleSeachLeft = rootView.findViewById(R.id.iv_title_seach_left);
      if (ivTitleSeachLeft == null) {
        break missingId;
      }

      missingId = "ivTitleSeachLogo";
      ImageView ivTitleSeachLogo = rootView.findViewById(R.id.iv_title_seach_logo);
      if (ivTitleSeachLogo == null) {
        break missingId;
      }

      missingId = "ivTitleSeachRight";
      ImageView ivTitleSeachRight = rootView.findViewById(R.id.iv_title_seach_right);
      if (ivTitleSeachRight == null) {
        break missingId;
      }

      missingId = "ivTitleSeachRightLottie";
      FrameLayout ivTitleSeachRightLottie = rootView.findViewById(R.id.iv_title_seach_right_lottie);
      if (ivTitleSeachRightLottie == null) {
        break missingId;
      }

      missingId = "llAmapHeadSearchGroup";
      LinearLayout llAmapHeadSearchGroup = rootView.findViewById(R.id.ll_amap_head_search_group);
      if (llAmapHeadSearchGroup == null) {
        break missingId;
      }

      missingId = "llAmapSearchLeft";
      LinearLayout llAmapSearchLeft = rootView.findViewById(R.id.ll_amap_search_left);
      if (llAmapSearchLeft == null) {
        break missingId;
      }

      missingId = "llSeachGroup";
      LinearLayout llSeachGroup = rootView.findViewById(R.id.ll_seach_group);
      if (llSeachGroup == null) {
        break missingId;
      }

      missingId = "tvTitleSeachCity";
      TextView tvTitleSeachCity = rootView.findViewById(R.id.tv_title_seach_city);
      if (tvTitleSeachCity == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast needs the layout root to be a
      // RelativeLayout, or it throws ClassCastException.
      return new ViewAmapTitleSeachBinding((RelativeLayout) rootView, etTitlSeach, imgSearchDelete,
          ivTitleSeachLeft, ivTitleSeachLogo, ivTitleSeachRight, ivTitleSeachRightLottie,
          llAmapHeadSearchGroup, llAmapSearchLeft, llSeachGroup, tvTitleSeachCity);
    }
    // Reached only through a break, because the block ends in a return, so missingId holds the
    // first field whose view was absent; for example, if only llSeachGroup were missing, the first
    // eight lookups pass and the message ends in "llSeachGroup".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
