/*
 * Binds a RelativeLayout-rooted search screen that holds twelve child views: a TextView, two
 * ImageViews, four CardViews, one custom search input, a plain View, a LinearLayout and two
 * RecyclerViews. Callers inflate the layout or pass an existing root. Either path reaches bind,
 * which looks up the twelve children in field order and stops at the first absent one. Only a
 * complete set reaches the private constructor, so every field of a returned binding is non-null
 * and final.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jh.amapcomponent.supermap.widget.EditSearchPublicView;
import com.pelmedor.commonlib.amapcomponent.R;

/**
 * A view binding class for the resource layout/fragment_map_search.xml.
 */
public final class FragmentMapSearchBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind. A root that is not a RelativeLayout makes bind throw
   * ClassCastException even after all twelve children have been found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ImageView btnSearchGoverBack;

  @NonNull
  public final CardView cvContainerNoData;

  @NonNull
  public final CardView cvContainerSearch;

  @NonNull
  public final CardView cvContainerSearchResult;

  @NonNull
  public final CardView cvContainerSearchTitle;

  @NonNull
  public final EditSearchPublicView editSearchContent;

  @NonNull
  public final ImageView imgSearchDelete;

  /**
   * Typed as plain View, so this lookup accepts any view class under its id and can only fail by
   * the id being absent.
   */
  @NonNull
  public final View llContent;

  @NonNull
  public final LinearLayout llayoutSearchSearchArea;

  @NonNull
  public final RecyclerView rcySeachList;

  @NonNull
  public final RecyclerView rcySeachResultList;

  /**
   * Private, so instances come only from bind, after every child has been checked for null.
   */
  private FragmentMapSearchBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSearch,
      @NonNull ImageView btnSearchGoverBack, @NonNull CardView cvContainerNoData,
      @NonNull CardView cvContainerSearch, @NonNull CardView cvContainerSearchResult,
      @NonNull CardView cvContainerSearchTitle, @NonNull EditSearchPublicView editSearchContent,
      @NonNull ImageView imgSearchDelete, @NonNull View llContent,
      @NonNull LinearLayout llayoutSearchSearchArea, @NonNull RecyclerView rcySeachList,
      @NonNull RecyclerView rcySeachResultList) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnSearchGoverBack = btnSearchGoverBack;
    this.cvContainerNoData = cvContainerNoData;
    this.cvContainerSearch = cvContainerSearch;
    this.cvContainerSearchResult = cvContainerSearchResult;
    this.cvContainerSearchTitle = cvContainerSearchTitle;
    this.editSearchContent = editSearchContent;
    this.imgSearchDelete = imgSearchDelete;
    this.llContent = llContent;
    this.llayoutSearchSearchArea = llayoutSearchSearchArea;
    this.rcySeachList = rcySeachList;
    this.rcySeachResultList = rcySeachResultList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root carries no container layout params and is not attached. The
    // caller must add getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the RelativeLayout root rather than the
    // parent, which is what bind expects. When attachToParent is true, parent must not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapSearchBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // Every step sets id and missingId first, then breaks on a null result. At the throw below,
    // missingId therefore names the first child that was not found. findViewById covers rootView
    // and all its descendants.
    missingId: {
      id = R.id.btn_search;
      missingId = "btnSearch";
      TextView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_search_gover_back;
      missingId = "btnSearchGoverBack";
      ImageView btnSearchGoverBack = rootView.findViewById(id);
      if (btnSearchGoverBack == null) {
        break missingId;
      }

      id = R.id.cv_container_no_data;
      missingId = "cvContainerNoData";
      CardView cvContainerNoData = rootView.findViewById(id);
      if (cvContainerNoData == null) {
        break missingId;
      }

      id = R.id.cv_container_search;
      missingId = "cvContainerSearch";
      CardView cvContainerSearch = rootView.findViewById(id);
      if (cvContainerSearch == null) {
        break missingId;
      }

      id = R.id.cv_container_search_result;
      missingId = "cvContainerSearchResult";
      CardView cvContainerSearchResult = rootView.findViewById(id);
      if (cvContainerSearchResult == null) {
        break missingId;
      }

      id = R.id.cv_container_search_title;
      missingId = "cvContainerSearchTitle";
      CardView cvContainerSearchTitle = rootView.findViewById(id);
      if (cvContainerSearchTitle == null) {
        break missingId;
      }

      id = R.id.edit_search_content;
      missingId = "editSearchContent";
      // The lookup casts to the custom search view type. A view of a different class under this id
      // raises ClassCastException on assignment rather than reaching the null check.
      EditSearchPublicView editSearchContent = rootView.findViewById(id);
      if (editSearchContent == null) {
        break missingId;
      }

      id = R.id.img_search_delete;
      missingId = "imgSearchDelete";
      ImageView imgSearchDelete = rootView.findViewById(id);
      if (imgSearchDelete == null) {
        break missingId;
      }

      id = R.id.ll_content;
      missingId = "llContent";
      View llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llayout_search_search_area;
      missingId = "llayoutSearchSearchArea";
      LinearLayout llayoutSearchSearchArea = rootView.findViewById(id);
      if (llayoutSearchSearchArea == null) {
        break missingId;
      }

      id = R.id.rcy_seach_list;
      missingId = "rcySeachList";
      RecyclerView rcySeachList = rootView.findViewById(id);
      if (rcySeachList == null) {
        break missingId;
      }

      id = R.id.rcy_seach_result_list;
      missingId = "rcySeachResultList";
      RecyclerView rcySeachResultList = rootView.findViewById(id);
      if (rcySeachResultList == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order above.
      // Reordering either one would put views in the wrong fields, since several parameters share
      // a type, such as the four CardViews.
      return new FragmentMapSearchBinding((RelativeLayout) rootView, btnSearch, btnSearchGoverBack,
          cvContainerNoData, cvContainerSearch, cvContainerSearchResult, cvContainerSearchTitle,
          editSearchContent, imgSearchDelete, llContent, llayoutSearchSearchArea, rcySeachList,
          rcySeachResultList);
    }
    // For example, if only rcy_seach_list is absent, the ten lookups before it succeed,
    // rcySeachResultList is never searched for, and the message ends in rcySeachList.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
