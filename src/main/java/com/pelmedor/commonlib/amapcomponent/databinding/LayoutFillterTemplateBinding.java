/*
 * Wraps the views of layout_fillter_template in one object. inflate builds the view tree, adds it
 * to the parent if asked, and then calls bind. bind looks up the four child views by ID, checks
 * each one, and passes them with the FrameLayout root to the private constructor. Callers reach
 * the tab strip, pager, background view and inner frame through the public final fields, and reach
 * the whole tree through getRoot.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelmedor.commonlib.amapcomponent.R;

public final class LayoutFillterTemplateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rlPopupRoot;

  @NonNull
  public final TabLayout tabEventHead;

  @NonNull
  public final View viewBgColor;

  @NonNull
  public final ViewPager vpFillterContent;

  private LayoutFillterTemplateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rlPopupRoot, @NonNull TabLayout tabEventHead,
      @NonNull View viewBgColor, @NonNull ViewPager vpFillterContent) {
    this.rootView = rootView;
    this.rlPopupRoot = rlPopupRoot;
    this.tabEventHead = tabEventHead;
    this.viewBgColor = viewBgColor;
    this.vpFillterContent = vpFillterContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFillterTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied until a caller adds it with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFillterTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is left to the next step, so attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_fillter_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFillterTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is not found.
    String id;
    missingId: {
      FrameLayout rlPopupRoot = rootView.findViewById(R.id.rl_popup_root);
      if (rlPopupRoot == null) {
        id = "rlPopupRoot";
        break missingId;
      }

      TabLayout tabEventHead = rootView.findViewById(R.id.tab_event_head);
      if (tabEventHead == null) {
        id = "tabEventHead";
        break missingId;
      }

      View viewBgColor = rootView.findViewById(R.id.view_bg_color);
      if (viewBgColor == null) {
        id = "viewBgColor";
        break missingId;
      }

      ViewPager vpFillterContent = rootView.findViewById(R.id.vp_fillter_content);
      if (vpFillterContent == null) {
        id = "vpFillterContent";
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout. Any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new LayoutFillterTemplateBinding((FrameLayout) rootView, rlPopupRoot, tabEventHead,
          viewBgColor, vpFillterContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
