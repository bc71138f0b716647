/*
 * Binds the fine_recommend_content_bottom_sheet layout, rooted in a CoordinatorLayout, to nine
 * typed child references. Among them are a TabLayout, a ViewPager and a second CoordinatorLayout
 * nested under the root. Both inflate methods create the hierarchy without attaching it,
 * optionally add it to a parent, and then pass it to bind. bind resolves every ID within the given
 * tree and builds the binding only if all nine are found. Callers reach views through the public
 * final fields and through getRoot, which returns the same view that was inflated or passed to
 * bind.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jh.amapcomponent.bottom.view.ArrowAnimationView;
import com.pelmedor.commonlib.amapcomponent.R;

public final class FineRecommendContentBottomSheetBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed only through getRoot, whose return type
   * is narrowed to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ArrowAnimationView arrowAnimationView;

  @NonNull
  public final ImageView imgAutoShow;

  @NonNull
  public final LinearLayout llContentBottomSheet;

  @NonNull
  public final LinearLayout llayoutTab;

  @NonNull
  public final TabLayout myTablayout;

  @NonNull
  public final RelativeLayout rlyTop;

  @NonNull
  public final ViewPager v4MainViewpager;

  /**
   * A CoordinatorLayout looked up by its own ID, R.id.view_demon_street. It is held apart from
   * rootView even though it has the same type.
   */
  @NonNull
  public final CoordinatorLayout viewDemonStreet;

  /**
   * Typed only as View, so this check tests only that the ID exists; callers need a cast for any
   * widget-specific methods.
   */
  @NonNull
  public final View viewShape;

  /**
   * Parameters arrive in the same order in which bind looks them up. Adding a view means changing
   * the field, this constructor and the call in bind together.
   */
  private FineRecommendContentBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ArrowAnimationView arrowAnimationView, @NonNull ImageView imgAutoShow,
      @NonNull LinearLayout llContentBottomSheet, @NonNull LinearLayout llayoutTab,
      @NonNull TabLayout myTablayout, @NonNull RelativeLayout rlyTop,
      @NonNull ViewPager v4MainViewpager, @NonNull CoordinatorLayout viewDemonStreet,
      @NonNull View viewShape) {
    this.rootView = rootView;
    this.arrowAnimationView = arrowAnimationView;
    this.imgAutoShow = imgAutoShow;
    this.llContentBottomSheet = llContentBottomSheet;
    this.llayoutTab = llayoutTab;
    this.myTablayout = myTablayout;
    this.rlyTop = rlyTop;
    this.v4MainViewpager = v4MainViewpager;
    this.viewDemonStreet = viewDemonStreet;
    this.viewShape = viewShape;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FineRecommendContentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FineRecommendContentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the returned view is this layout's root. When
    // attachToParent is true, addView runs on parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fine_recommend_content_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FineRecommendContentBottomSheetBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The first lookup that fails stops the search. A later absent view is never reported while
      // an earlier one is also absent.
      ArrowAnimationView arrowAnimationView = rootView.findViewById(R.id.arrowAnimationView);
      if (arrowAnimationView == null) {
        missingId = "arrowAnimationView";
        break missingId;
      }

      // findViewById is generic, so an ID that resolves to a view of another class throws
      // ClassCastException at this assignment rather than returning null.
      ImageView imgAutoShow = rootView.findViewById(R.id.img_auto_show);
      if (imgAutoShow == null) {
        missingId = "imgAutoShow";
        break missingId;
      }

      LinearLayout llContentBottomSheet = rootView.findViewById(R.id.ll_content_bottom_sheet);
      if (llContentBottomSheet == null) {
        missingId = "llContentBottomSheet";
        break missingId;
      }

      LinearLayout llayoutTab = rootView.findViewById(R.id.llayout_tab);
      if (llayoutTab == null) {
        missingId = "llayoutTab";
        break missingId;
      }

      TabLayout myTablayout = rootView.findViewById(R.id.my_tablayout);
      if (myTablayout == null) {
        missingId = "myTablayout";
        break missingId;
      }

      RelativeLayout rlyTop = rootView.findViewById(R.id.rly_top);
      if (rlyTop == null) {
        missingId = "rlyTop";
        break missingId;
      }

      // The pager is checked only for presence; its adapter and pages are not set here.
      ViewPager v4MainViewpager = rootView.findViewById(R.id.v4_main_viewpager);
      if (v4MainViewpager == null) {
        missingId = "v4MainViewpager";
        break missingId;
      }

      CoordinatorLayout viewDemonStreet = rootView.findViewById(R.id.view_demon_street);
      if (viewDemonStreet == null) {
        missingId = "viewDemonStreet";
        break missingId;
      }

      View viewShape = rootView.findViewById(R.id.view_shape);
      if (viewShape == null) {
        missingId = "viewShape";
        break missingId;
      }

      // The cast needs the passed view to be a CoordinatorLayout; any other root throws
      // ClassCastException instead of the NullPointerException below.
      return new FineRecommendContentBottomSheetBinding((CoordinatorLayout) rootView,
          arrowAnimationView, imgAutoShow, llContentBottomSheet, llayoutTab, myTablayout, rlyTop,
          v4MainViewpager, viewDemonStreet, viewShape);
    }
    // Reached only after a break, so missingId always holds the name of the first absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
