/*
 * Binds the FrameLayout root of map_com_viewpager_layout with six children: a MapBottomComLayout,
 * two FrameLayouts, an ImageView, a ViewPager and a TextView. inflate builds the hierarchy and
 * optionally attaches it before passing it to bind, which resolves every child by ID in
 * declaration order. The binding is constructed only when all six lookups succeed, so callers can
 * use each public field without null checks. Any absent child throws a NullPointerException naming
 * the first missing field.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jh.amapcomponent.supermap.ui.layout.MapBottomComLayout;
import com.pelmedor.commonlib.amapcomponent.R;

public final class MapComViewpagerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MapBottomComLayout bottomComLayout;

  @NonNull
  public final FrameLayout bottomContentId;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ViewPager storesInfoViewpager;

  @NonNull
  public final TextView viewPageTip;

  private MapComViewpagerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MapBottomComLayout bottomComLayout, @NonNull FrameLayout bottomContentId,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imgIcon,
      @NonNull ViewPager storesInfoViewpager, @NonNull TextView viewPageTip) {
    this.rootView = rootView;
    this.bottomComLayout = bottomComLayout;
    this.bottomContentId = bottomContentId;
    this.frameLayout = frameLayout;
    this.imgIcon = imgIcon;
    this.storesInfoViewpager = storesInfoViewpager;
    this.viewPageTip = viewPageTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapComViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapComViewpagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_com_viewpager_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapComViewpagerLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    // Each step assigns missingId before its lookup. A break jumps past the constructor straight
    // to the throw, so later lookups are skipped. For instance, if both img_icon and view_page_tip
    // are absent, the message names imgIcon, because it is checked fourth and viewPageTip sixth.
    missingId: {
      missingId = "bottomComLayout";
      MapBottomComLayout bottomComLayout =
          (MapBottomComLayout) rootView.findViewById(R.id.bottomComLayout);
      if (bottomComLayout == null) {
        break missingId;
      }

      missingId = "bottomContentId";
      // The field named bottomContentId holds the FrameLayout found under bottom_content_id, not a
      // numeric ID.
      FrameLayout bottomContentId = (FrameLayout) rootView.findViewById(R.id.bottom_content_id);
      if (bottomContentId == null) {
        break missingId;
      }

      missingId = "frameLayout";
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(R.id.frame_layout);
      if (frameLayout == null) {
        break missingId;
      }

      missingId = "imgIcon";
      ImageView imgIcon = (ImageView) rootView.findViewById(R.id.img_icon);
      if (imgIcon == null) {
        break missingId;
      }

      missingId = "storesInfoViewpager";
      ViewPager storesInfoViewpager = (ViewPager) rootView.findViewById(R.id.stores_info_viewpager);
      if (storesInfoViewpager == null) {
        break missingId;
      }

      missingId = "viewPageTip";
      TextView viewPageTip = (TextView) rootView.findViewById(R.id.view_page_tip);
      if (viewPageTip == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list. bottomContentId and
      // frameLayout are both FrameLayout, so swapping them would still compile but store each view
      // in the other field.
      return new MapComViewpagerLayoutBinding((FrameLayout) rootView, bottomComLayout,
          bottomContentId, frameLayout, imgIcon, storesInfoViewpager, viewPageTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
