/*
 * Binds the fragment_fillter_choose_template layout, a LinearLayout root, to eight typed views:
 * ImageViews, a JHEditSearchView, LinearLayouts and TextViews. Both inflate methods inflate the
 * layout detached and hand the result to bind. bind checks the IDs one at a time and either builds
 * the binding or throws a NullPointerException carrying the first missing field name. Callers then
 * reach every view through the public final fields.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.jhstyle.view.JHEditSearchView;
import com.pelmedor.commonlib.amapcomponent.R;

public final class FragmentFillterChooseTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView editBack;

  @NonNull
  public final JHEditSearchView editSeach;

  @NonNull
  public final LinearLayout llayoutFilterContent;

  @NonNull
  public final LinearLayout llayoutSearch;

  @NonNull
  public final TextView textChooseTitle;

  @NonNull
  public final TextView tvFillterReset;

  @NonNull
  public final TextView tvFillterSure;

  @NonNull
  public final ImageView viewDelete;

  /**
   * Only bind calls this, after all eight views have been found. Keep the parameter order in step
   * with the call at the end of bind.
   */
  private FragmentFillterChooseTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView editBack, @NonNull JHEditSearchView editSeach,
      @NonNull LinearLayout llayoutFilterContent, @NonNull LinearLayout llayoutSearch,
      @NonNull TextView textChooseTitle, @NonNull TextView tvFillterReset,
      @NonNull TextView tvFillterSure, @NonNull ImageView viewDelete) {
    this.rootView = rootView;
    this.editBack = editBack;
    this.editSeach = editSeach;
    this.llayoutFilterContent = llayoutFilterContent;
    this.llayoutSearch = llayoutSearch;
    this.textChooseTitle = textChooseTitle;
    this.tvFillterReset = tvFillterReset;
    this.tvFillterSure = tvFillterSure;
    this.viewDelete = viewDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFillterChooseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFillterChooseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's own root instead of the parent. When attachToParent is
    // true, parent must be non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.fragment_fillter_choose_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFillterChooseTemplateBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Lookups run top to bottom. For example, if edit_back and view_delete are both missing, the
      // message names only editBack.
      ImageView editBack = rootView.findViewById(R.id.edit_back);
      if (editBack == null) {
        missingId = "editBack";
        break missingId;
      }

      // findViewById is generic, so if this ID belonged to a view that is not a JHEditSearchView,
      // this assignment would throw ClassCastException rather than yield null.
      JHEditSearchView editSeach = rootView.findViewById(R.id.edit_seach);
      if (editSeach == null) {
        missingId = "editSeach";
        break missingId;
      }

      LinearLayout llayoutFilterContent = rootView.findViewById(R.id.llayout_filter_content);
      if (llayoutFilterContent == null) {
        missingId = "llayoutFilterContent";
        break missingId;
      }

      LinearLayout llayoutSearch = rootView.findViewById(R.id.llayout_search);
      if (llayoutSearch == null) {
        missingId = "llayoutSearch";
        break missingId;
      }

      TextView textChooseTitle = rootView.findViewById(R.id.text_choose_title);
      if (textChooseTitle == null) {
        missingId = "textChooseTitle";
        break missingId;
      }

      // The IDs tv_fillter_reset and tv_fillter_sure also appear in
      // FragmentFillterTemplateBinding. Each binding searches only the tree passed to its own
      // bind.
      TextView tvFillterReset = rootView.findViewById(R.id.tv_fillter_reset);
      if (tvFillterReset == null) {
        missingId = "tvFillterReset";
        break missingId;
      }

      TextView tvFillterSure = rootView.findViewById(R.id.tv_fillter_sure);
      if (tvFillterSure == null) {
        missingId = "tvFillterSure";
        break missingId;
      }

      // Last required view; once it is found, the binding is always built.
      ImageView viewDelete = rootView.findViewById(R.id.view_delete);
      if (viewDelete == null) {
        missingId = "viewDelete";
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new FragmentFillterChooseTemplateBinding((LinearLayout) rootView, editBack, editSeach,
          llayoutFilterContent, llayoutSearch, textChooseTitle, tvFillterReset, tvFillterSure,
          viewDelete);
    }
    // Reached only through a break, so missingId always holds the name of the view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
