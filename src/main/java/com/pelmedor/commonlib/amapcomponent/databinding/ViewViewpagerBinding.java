/*
 * Binds the view_viewpager layout, whose root is itself a ViewPager; inflate builds the layout and
 * bind checks for the single required ID before wrapping the root.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.pelmedor.commonlib.amapcomponent.R;

public final class ViewViewpagerBinding implements ViewBinding {
  @NonNull
  private final ViewPager rootView;

  /**
   * Found by R.id.viewpager under the root; because findViewById also matches the view it is
   * called on, this is the same object as rootView when the root carries that ID.
   */
  @NonNull
  public final ViewPager viewpager;

  private ViewViewpagerBinding(@NonNull ViewPager rootView, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflater was told not to attach, so root here is the layout root and not the parent.
    return bind(root);
  }

  @NonNull
  public static ViewViewpagerBinding bind(@NonNull View rootView) {
    ViewPager viewpager = rootView.findViewById(R.id.viewpager);
    if (viewpager == null) {
      // With only one lookup no labelled block is needed, so the field name is passed straight
      // into the message.
      throw new NullPointerException("Missing required view with ID: ".concat("viewpager"));
    }

    // The root must be a ViewPager for this cast to succeed.
    return new ViewViewpagerBinding((ViewPager) rootView, viewpager);
  }
}
