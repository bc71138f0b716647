/*
 * Binds layout_filter_left_select_other, whose RelativeLayout root holds a FilterGridView and two
 * text views. inflate produces the tree and defers to bind. bind fetches gridviewFilter,
 * textSelect and textTitle in that order, and either returns a fully filled binding or throws
 * NullPointerException naming the first missing field.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.amapcomponent.supermap.filter.view.FilterGridView;
import com.pelmedor.commonlib.amapcomponent.R;

public final class LayoutFilterLeftSelectOtherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FilterGridView gridviewFilter;

  @NonNull
  public final TextView textSelect;

  @NonNull
  public final TextView textTitle;

  private LayoutFilterLeftSelectOtherBinding(@NonNull RelativeLayout rootView,
      @NonNull FilterGridView gridviewFilter, @NonNull TextView textSelect,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.gridviewFilter = gridviewFilter;
    this.textSelect = textSelect;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterLeftSelectOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterLeftSelectOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false applies its layout params without adding the
    // view. The explicit addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_filter_left_select_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterLeftSelectOtherBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String id;
    missingId: {
      FilterGridView gridviewFilter = rootView.findViewById(R.id.gridview_filter);
      if (gridviewFilter == null) {
        id = "gridviewFilter";
        break missingId;
      }

      TextView textSelect = rootView.findViewById(R.id.text_select);
      if (textSelect == null) {
        id = "textSelect";
        break missingId;
      }

      TextView textTitle = rootView.findViewById(R.id.text_title);
      if (textTitle == null) {
        id = "textTitle";
        break missingId;
      }

      // Needs the inflated root to be a RelativeLayout; a root of any other type throws
      // ClassCastException here.
      return new LayoutFilterLeftSelectOtherBinding((RelativeLayout) rootView, gridviewFilter,
          textSelect, textTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
