/*
 * Wraps an item_rcy_choose_business_content layout whose root is itself a TextView, so the binding
 * holds no child fields and bind does no ID lookups, only a null check and a cast.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class ItemRcyChooseBusinessContentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemRcyChooseBusinessContentBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcyChooseBusinessContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRcyChooseBusinessContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the root, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rcy_choose_business_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRcyChooseBusinessContentBinding bind(@NonNull View rootView) {
    // The check is explicit despite @NonNull, since that annotation does not stop a null argument
    // at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemRcyChooseBusinessContentBinding((TextView) rootView);
  }
}
