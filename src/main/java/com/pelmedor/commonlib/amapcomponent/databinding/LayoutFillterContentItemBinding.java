/*
 * Binds layout_fillter_content_item and gives typed access to a check image, an icon image, a text
 * view and a LinearLayout held as viewChildContainer, all under a LinearLayout root. Each inflate
 * overload loads the layout and defers to bind. bind resolves the four IDs in order and builds the
 * binding only when all are present. The same four IDs are resolved by
 * LayoutFillterNormalItemBinding, but each class inflates its own layout resource.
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

public final class LayoutFillterContentItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the view it receives to that type.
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

  private LayoutFillterContentItemBinding(@NonNull LinearLayout rootView,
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
  public static LayoutFillterContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFillterContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind runs on the new root, then attaches it only when asked; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fillter_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFillterContentItemBinding bind(@NonNull View rootView) {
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

      // The cast to LinearLayout runs only after every lookup succeeds, so a missing child is
      // reported ahead of a wrong root type.
      return new LayoutFillterContentItemBinding((LinearLayout) rootView, ivFillterCheck,
          ivFillterIcon, tvFillterContent, viewChildContainer);
    }
    // Only a break reaches this line, so missingId holds the name of the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
