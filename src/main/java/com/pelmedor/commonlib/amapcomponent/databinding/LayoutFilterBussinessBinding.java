/*
 * Collects the six views of layout_filter_bussiness behind one object with a LinearLayout root:
 * two image views, an inner LinearLayout, a JHCustomExListview list and two text views. inflate
 * builds the tree and passes it to bind. bind checks the IDs one by one in field order and throws
 * for the first one that is absent, so a partly bound object is never returned. The fields are
 * final and set once in the private constructor, so each inflated tree needs its own binding.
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

import com.jh.amapcomponent.supermap.filter.view.JHCustomExListview;
import com.pelmedor.commonlib.amapcomponent.R;

public final class LayoutFilterBussinessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAllSelect;

  @NonNull
  public final ImageView imgBusiness;

  @NonNull
  public final LinearLayout llayoutAll;

  @NonNull
  public final JHCustomExListview rvFillters;

  @NonNull
  public final TextView textAll;

  @NonNull
  public final TextView textTitle;

  private LayoutFilterBussinessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAllSelect, @NonNull ImageView imgBusiness,
      @NonNull LinearLayout llayoutAll, @NonNull JHCustomExListview rvFillters,
      @NonNull TextView textAll, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imgAllSelect = imgAllSelect;
    this.imgBusiness = imgBusiness;
    this.llayoutAll = llayoutAll;
    this.rvFillters = rvFillters;
    this.textAll = textAll;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterBussinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterBussinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens separately below
    // and calls addView on the parent, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_filter_bussiness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterBussinessBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String id;
    // Example: if img_business and text_title are both missing, imgAllSelect passes and
    // imgBusiness fails. id becomes "imgBusiness", the message reads "Missing required view with
    // ID: imgBusiness", and text_title is never checked.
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

      JHCustomExListview rvFillters = rootView.findViewById(R.id.rv_fillters);
      if (rvFillters == null) {
        id = "rvFillters";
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

      // The root cast requires a LinearLayout at the top of layout_filter_bussiness. A root of any
      // other type throws ClassCastException here.
      return new LayoutFilterBussinessBinding((LinearLayout) rootView, imgAllSelect, imgBusiness,
          llayoutAll, rvFillters, textAll, textTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
