/*
 * Binds layout_fillter_amap, whose root FrameLayout must hold one LinearLayout child reached
 * through llayoutContent. inflate loads the layout, and bind looks up that child and throws if it
 * is absent. getRoot returns the FrameLayout that was passed to bind.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class LayoutFillterAmapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llayoutContent;

  private LayoutFillterAmapBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llayoutContent) {
    this.rootView = rootView;
    this.llayoutContent = llayoutContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFillterAmapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFillterAmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_fillter_amap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFillterAmapBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "llayoutContent";
      LinearLayout llayoutContent = rootView.findViewById(R.id.llayout_content);
      if (llayoutContent == null) {
        break missingId;
      }

      return new LayoutFillterAmapBinding((FrameLayout) rootView, llayoutContent);
    }
    // Reached only when the lookup of R.id.llayout_content returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
