/*
 * Binds the content bottom sheet layout, rooted at a CoordinatorLayout, to typed references for
 * nine child views, including a TabLayout, a ViewPager and two views whose classes come from other
 * packages. The inflate overloads inflate the layout and pass its root to bind. bind resolves each
 * view by id in a fixed order and either fills the immutable holder or throws, naming the first
 * view it could not find. Callers then work through the public fields and getRoot on that one
 * tree.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jh.amapcomponent.bottom.view.ArrowAnimationView;
import com.jh.publicintelligentsupersion.views.expandtab.ExpandTabView;
import com.pelmedor.commonlib.amapcomponent.R;

public final class ContentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * findViewById returns whatever type the assignment asks for, so bind throws ClassCastException
   * if the view with R.id.arrowAnimationView is not an ArrowAnimationView.
   */
  @NonNull
  public final ArrowAnimationView arrowAnimationView;

  @NonNull
  public final ExpandTabView expandTab;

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
   * Has the same type as the root but is looked up separately by R.id.view_demon_street, so it is
   * whichever view in the tree carries that id, not necessarily rootView.
   */
  @NonNull
  public final CoordinatorLayout viewDemonStreet;

  @NonNull
  public final View viewShape;

  /**
   * Private; bind is the only caller, and it supplies each reference only after the lookup
   * returned non-null.
   */
  private ContentBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ArrowAnimationView arrowAnimationView, @NonNull ExpandTabView expandTab,
      @NonNull LinearLayout llContentBottomSheet, @NonNull LinearLayout llayoutTab,
      @NonNull TabLayout myTablayout, @NonNull RelativeLayout rlyTop,
      @NonNull ViewPager v4MainViewpager, @NonNull CoordinatorLayout viewDemonStreet,
      @NonNull View viewShape) {
    this.rootView = rootView;
    this.arrowAnimationView = arrowAnimationView;
    this.expandTab = expandTab;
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
  public static ContentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the call returns the sheet's own root. A
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.content_bottom_sheet, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBottomSheetBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    String missingId;
    // A failed lookup breaks out with missingId naming that view. Falling off the end never
    // happens, because the block's last statement returns.
    missingId: {
      missingId = "arrowAnimationView";
      ArrowAnimationView arrowAnimationView = rootView.findViewById(R.id.arrowAnimationView);
      if (arrowAnimationView == null) {
        break missingId;
      }

      missingId = "expandTab";
      ExpandTabView expandTab = rootView.findViewById(R.id.expand_tab);
      if (expandTab == null) {
        break missingId;
      }

      missingId = "llContentBottomSheet";
      LinearLayout llContentBottomSheet = rootView.findViewById(R.id.ll_content_bottom_sheet);
      if (llContentBottomSheet == null) {
        break missingId;
      }

      missingId = "llayoutTab";
      LinearLayout llayoutTab = rootView.findViewById(R.id.llayout_tab);
      if (llayoutTab == null) {
        break missingId;
      }

      missingId = "myTablayout";
      TabLayout myTablayout = rootView.findViewById(R.id.my_tablayout);
      if (myTablayout == null) {
        break missingId;
      }

      missingId = "rlyTop";
      RelativeLayout rlyTop = rootView.findViewById(R.id.rly_top);
      if (rlyTop == null) {
        break missingId;
      }

      missingId = "v4MainViewpager";
      ViewPager v4MainViewpager = rootView.findViewById(R.id.v4_main_viewpager);
      if (v4MainViewpager == null) {
        break missingId;
      }

      missingId = "viewDemonStreet";
      CoordinatorLayout viewDemonStreet = rootView.findViewById(R.id.view_demon_street);
      if (viewDemonStreet == null) {
        break missingId;
      }

      missingId = "viewShape";
      View viewShape = rootView.findViewById(R.id.view_shape);
      if (viewShape == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a CoordinatorLayout, or ClassCastException
      // is thrown.
      return new ContentBottomSheetBinding((CoordinatorLayout) rootView, arrowAnimationView,
          expandTab, llContentBottomSheet, llayoutTab, myTablayout, rlyTop, v4MainViewpager,
          viewDemonStreet, viewShape);
    }
    // Example: if arrowAnimationView is found but R.id.expand_tab is absent, missingId holds
    // expandTab, the message ends in expandTab, and the remaining seven lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
