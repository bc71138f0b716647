/*
 * Binds the dialog_permission layout, rooted at a RelativeLayout, to typed references for one
 * nested RelativeLayout and four TextViews. The inflate overloads inflate the layout and hand the
 * root to bind. bind resolves each child by id in a fixed order and either builds the holder or
 * throws, naming the first child it could not find.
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

import com.pelmedor.commonlib.amapcomponent.R;

public final class DialogPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.root_permission and stored apart from rootView. getRoot returns rootView, not
   * this field, even though both have the same type.
   */
  @NonNull
  public final RelativeLayout rootPermission;

  @NonNull
  public final TextView tvPermissionAgree;

  @NonNull
  public final TextView tvPermissionContent;

  @NonNull
  public final TextView tvPermissionDisagree;

  @NonNull
  public final TextView tvPermissionTitle;

  /**
   * Private, so every instance comes from bind, with each reference already checked for null.
   */
  private DialogPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootPermission, @NonNull TextView tvPermissionAgree,
      @NonNull TextView tvPermissionContent, @NonNull TextView tvPermissionDisagree,
      @NonNull TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.rootPermission = rootPermission;
    this.tvPermissionAgree = tvPermissionAgree;
    this.tvPermissionContent = tvPermissionContent;
    this.tvPermissionDisagree = tvPermissionDisagree;
    this.tvPermissionTitle = tvPermissionTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the dialog root, which bind needs. A non-null
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    String missingId;
    // Each break exits to the throw with missingId naming the failed lookup. Success returns from
    // inside the block.
    missingId: {
      missingId = "rootPermission";
      RelativeLayout rootPermission = rootView.findViewById(R.id.root_permission);
      if (rootPermission == null) {
        break missingId;
      }

      missingId = "tvPermissionAgree";
      TextView tvPermissionAgree = rootView.findViewById(R.id.tv_permission_agree);
      if (tvPermissionAgree == null) {
        break missingId;
      }

      missingId = "tvPermissionContent";
      TextView tvPermissionContent = rootView.findViewById(R.id.tv_permission_content);
      if (tvPermissionContent == null) {
        break missingId;
      }

      missingId = "tvPermissionDisagree";
      TextView tvPermissionDisagree = rootView.findViewById(R.id.tv_permission_disagree);
      if (tvPermissionDisagree == null) {
        break missingId;
      }

      missingId = "tvPermissionTitle";
      TextView tvPermissionTitle = rootView.findViewById(R.id.tv_permission_title);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or ClassCastException is thrown.
      return new DialogPermissionBinding((RelativeLayout) rootView, rootPermission,
          tvPermissionAgree, tvPermissionContent, tvPermissionDisagree, tvPermissionTitle);
    }
    // Example: a layout lacking R.id.tv_permission_content fails after two successful lookups,
    // with a message ending in tvPermissionContent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
