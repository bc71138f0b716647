/*
 * Binds layout_filter_normal, which shares five of its six IDs and field names with the
 * layout_filter_bussiness binding. It differs only in rvAmapState, a RecyclerView, which takes the
 * place of the custom list. inflate builds the tree and calls bind. bind checks the six IDs in
 * declaration order and either returns an object whose fields are all non-null or throws
 * NullPointerException naming the first absent field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class LayoutFilterNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAllSelect;

  @NonNull
  public final ImageView imgBusiness;

  @NonNull
  public final LinearLayout llayoutAll;

  @NonNull
  public final RecyclerView rvAmapState;

  @NonNull
  public final TextView textAll;

  @NonNull
  public final TextView textTitle;

  private LayoutFilterNormalBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAllSelect, @NonNull ImageView imgBusiness,
      @NonNull LinearLayout llayoutAll, @NonNull RecyclerView rvAmapState,
      @NonNull TextView textAll, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imgAllSelect = imgAllSelect;
    this.imgBusiness = imgBusiness;
    this.llayoutAll = llayoutAll;
    this.rvAmapState = rvAmapState;
    this.textAll = textAll;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the caller gets a detached root without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params from it. The
    // addView call that follows dereferences parent, so attachToParent true with a null parent
    // throws.
    View root = inflater.inflate(R.layout.layout_filter_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String id;
    missingId: {
      ImageView imgAllSelect = rootView.findViewById(R.id.img_all_select);
      if (imgAllSelect == null) {
        id = "imgAllSelect";
        break missingId;
      }

      ImageView imgBusiness = rootView.findViewById(R.id.img_business);
      if (imgBusiness == null) {
        id = "imgBusiness";
        break missingId;
      }

      LinearLayout llayoutAll = rootView.findViewById(R.id.llayout_all);
      if (llayoutAll == null) {
        id = "llayoutAll";
        break missingId;
      }

      // The assignment casts to RecyclerView. A different view type under rv_amap_state throws
      // ClassCastException instead of the NullPointerException used for absent views.
      RecyclerView rvAmapState = rootView.findViewById(R.id.rv_amap_state);
      if (rvAmapState == null) {
        id = "rvAmapState";
        break missingId;
      }

      TextView textAll = rootView.findViewById(R.id.text_all);
      if (textAll == null) {
        id = "textAll";
        break missingId;
      }

      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        id = "textTitle";
        break missingId;
      }

      return new LayoutFilterNormalBinding((LinearLayout) rootView, imgAllSelect, imgBusiness,
          llayoutAll, rvAmapState, textAll, textTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
