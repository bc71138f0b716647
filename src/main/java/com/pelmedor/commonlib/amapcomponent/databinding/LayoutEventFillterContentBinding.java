/*
 * Binds layout_event_fillter_content to its root LinearLayout and four children: an icon image, a
 * group container, a RecyclerView and a text view. inflate loads the layout and calls bind. bind
 * resolves the four IDs in field order and throws on the first one it cannot find. Only a fully
 * resolved tree produces an instance, so every public field is non-null once a binding exists.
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

public final class LayoutEventFillterContentBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the view it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFillterItemIcon;

  @NonNull
  public final LinearLayout llFillterGroup;

  @NonNull
  public final RecyclerView rvFillterItem;

  @NonNull
  public final TextView tvFillterItemNcik;

  private LayoutEventFillterContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFillterItemIcon, @NonNull LinearLayout llFillterGroup,
      @NonNull RecyclerView rvFillterItem, @NonNull TextView tvFillterItemNcik) {
    this.rootView = rootView;
    this.ivFillterItemIcon = ivFillterItemIcon;
    this.llFillterGroup = llFillterGroup;
    this.rvFillterItem = rvFillterItem;
    this.tvFillterItemNcik = tvFillterItemNcik;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEventFillterContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root comes back unattached and without layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEventFillterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards keeps bind working on the
    // root itself rather than on parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_event_fillter_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEventFillterContentBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivFillterItemIcon";
      ImageView ivFillterItemIcon = rootView.findViewById(R.id.iv_fillter_item_icon);
      if (ivFillterItemIcon == null) {
        break missingId;
      }

      missingId = "llFillterGroup";
      LinearLayout llFillterGroup = rootView.findViewById(R.id.ll_fillter_group);
      if (llFillterGroup == null) {
        break missingId;
      }

      missingId = "rvFillterItem";
      RecyclerView rvFillterItem = rootView.findViewById(R.id.rv_fillter_item);
      if (rvFillterItem == null) {
        break missingId;
      }

      missingId = "tvFillterItemNcik";
      TextView tvFillterItemNcik = rootView.findViewById(R.id.tv_fillter_item_ncik);
      if (tvFillterItemNcik == null) {
        break missingId;
      }

      // The cast to LinearLayout is the last check. A root of another type fails here with
      // ClassCastException even when every child exists.
      return new LayoutEventFillterContentBinding((LinearLayout) rootView, ivFillterItemIcon,
          llFillterGroup, rvFillterItem, tvFillterItemNcik);
    }
    // Only a break reaches this line, so the message always carries the name of the lookup that
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
