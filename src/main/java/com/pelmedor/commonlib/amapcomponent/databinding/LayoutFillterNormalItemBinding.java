/*
 * Binds layout_fillter_normal_item and exposes a check image, an icon image, a text view and a
 * LinearLayout held as viewChildContainer, all under a LinearLayout root. inflate loads the layout
 * and passes the root to bind. bind resolves the four IDs in field order and throws naming the
 * first that is missing. Its IDs match those of LayoutFillterContentItemBinding, so either binding
 * can serve a layout that defines them under a LinearLayout root.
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

import com.pelmedor.commonlib.amapcomponent.R;

public final class LayoutFillterNormalItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts its argument to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFillterCheck;

  @NonNull
  public final ImageView ivFillterIcon;

  @NonNull
  public final TextView tvFillterContent;

  @NonNull
  public final LinearLayout viewChildContainer;

  private LayoutFillterNormalItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFillterCheck, @NonNull ImageView ivFillterIcon,
      @NonNull TextView tvFillterContent, @NonNull LinearLayout viewChildContainer) {
    this.rootView = rootView;
    this.ivFillterCheck = ivFillterCheck;
    this.ivFillterIcon = ivFillterIcon;
    this.tvFillterContent = tvFillterContent;
    this.viewChildContainer = viewChildContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFillterNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent returns a detached root with no container layout parameters; the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFillterNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind runs on the root itself; when attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_fillter_normal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFillterNormalItemBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivFillterCheck";
      ImageView ivFillterCheck = rootView.findViewById(R.id.iv_fillter_check);
      if (ivFillterCheck == null) {
        break missingId;
      }

      missingId = "ivFillterIcon";
      ImageView ivFillterIcon = rootView.findViewById(R.id.iv_fillter_icon);
      if (ivFillterIcon == null) {
        break missingId;
      }

      missingId = "tvFillterContent";
      TextView tvFillterContent = rootView.findViewById(R.id.tv_fillter_content);
      if (tvFillterContent == null) {
        break missingId;
      }

      missingId = "viewChildContainer";
      LinearLayout viewChildContainer = rootView.findViewById(R.id.view_child_container);
      if (viewChildContainer == null) {
        break missingId;
      }

      // The cast runs last, after all four children are found; a root of another type throws
      // ClassCastException here.
      return new LayoutFillterNormalItemBinding((LinearLayout) rootView, ivFillterCheck,
          ivFillterIcon, tvFillterContent, viewChildContainer);
    }
    // Only a break reaches this line, so the message names the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
