/*
 * Binds the fragment_fillter_template layout, rooted in a CustomDrawerLayout, to nineteen typed
 * child references, including a RecyclerView, a NoScrollViewPager, several RelativeLayout and
 * LinearLayout containers, TextViews and plain Views. Both inflate methods create the tree
 * detached, add it to a parent if asked, and call bind. bind resolves each ID in a fixed order and
 * builds the binding only when all of them are present; otherwise it throws a NullPointerException
 * naming the first missing field. A returned binding therefore never holds a null field, and
 * getRoot gives back the same tree that was inflated or passed in.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jh.amapcomponent.supermap.filter.view.CustomDrawerLayout;
import com.jh.publicintelligentsupersion.views.NoScrollViewPager;
import com.pelmedor.commonlib.amapcomponent.R;

public final class FragmentFillterTemplateBinding implements ViewBinding {
  /**
   * Typed as CustomDrawerLayout, so getRoot returns that type instead of a plain View.
   */
  @NonNull
  private final CustomDrawerLayout rootView;

  @NonNull
  public final FrameLayout frameChoose;

  @NonNull
  public final RelativeLayout frameParent;

  /**
   * Plain View: only its presence is checked, and no widget type is required.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final RelativeLayout llAmapFillter;

  @NonNull
  public final RelativeLayout llEventFillter;

  @NonNull
  public final LinearLayout llFillterBottom;

  @NonNull
  public final LinearLayout llSelectMapHead;

  @NonNull
  public final RecyclerView rlvMapType;

  @NonNull
  public final LinearLayout tabEventHead;

  /**
   * Another plain View, with only its presence checked.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvAmapChange;

  @NonNull
  public final TextView tvAmapFillter;

  @NonNull
  public final TextView tvEventFillter;

  @NonNull
  public final TextView tvFillterReset;

  @NonNull
  public final TextView tvFillterSure;

  @NonNull
  public final TextView tvMapName;

  /**
   * vAmapFillter and vEventFillter are plain Views, found through their own IDs.
   */
  @NonNull
  public final View vAmapFillter;

  @NonNull
  public final View vEventFillter;

  @NonNull
  public final NoScrollViewPager vpFillterContent;

  /**
   * Twenty parameters, the root first and then the children in the order bind finds them. A new
   * view must be added to the fields, to this constructor and to the final call in bind together.
   */
  private FragmentFillterTemplateBinding(@NonNull CustomDrawerLayout rootView,
      @NonNull FrameLayout frameChoose, @NonNull RelativeLayout frameParent,
      @NonNull View lineBottom, @NonNull RelativeLayout llAmapFillter,
      @NonNull RelativeLayout llEventFillter, @NonNull LinearLayout llFillterBottom,
      @NonNull LinearLayout llSelectMapHead, @NonNull RecyclerView rlvMapType,
      @NonNull LinearLayout tabEventHead, @NonNull View titleLine, @NonNull TextView tvAmapChange,
      @NonNull TextView tvAmapFillter, @NonNull TextView tvEventFillter,
      @NonNull TextView tvFillterReset, @NonNull TextView tvFillterSure,
      @NonNull TextView tvMapName, @NonNull View vAmapFillter, @NonNull View vEventFillter,
      @NonNull NoScrollViewPager vpFillterContent) {
    this.rootView = rootView;
    this.frameChoose = frameChoose;
    this.frameParent = frameParent;
    this.lineBottom = lineBottom;
    this.llAmapFillter = llAmapFillter;
    this.llEventFillter = llEventFillter;
    this.llFillterBottom = llFillterBottom;
    this.llSelectMapHead = llSelectMapHead;
    this.rlvMapType = rlvMapType;
    this.tabEventHead = tabEventHead;
    this.titleLine = titleLine;
    this.tvAmapChange = tvAmapChange;
    this.tvAmapFillter = tvAmapFillter;
    this.tvEventFillter = tvEventFillter;
    this.tvFillterReset = tvFillterReset;
    this.tvFillterSure = tvFillterSure;
    this.tvMapName = tvMapName;
    this.vAmapFillter = vAmapFillter;
    this.vEventFillter = vEventFillter;
    this.vpFillterContent = vpFillterContent;
  }

  @Override
  @NonNull
  public CustomDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFillterTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment, so the root receives no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFillterTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this layout's root for bind. If attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_fillter_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFillterTemplateBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The first failed lookup ends the search. For example, if frame_choose and
      // vp_fillter_content are both missing, the message names only frameChoose.
      FrameLayout frameChoose = rootView.findViewById(R.id.frame_choose);
      if (frameChoose == null) {
        missingId = "frameChoose";
        break missingId;
      }

      RelativeLayout frameParent = rootView.findViewById(R.id.frame_parent);
      if (frameParent == null) {
        missingId = "frameParent";
        break missingId;
      }

      // Assigned to View, so any view class with this ID passes; only absence causes a failure.
      View lineBottom = rootView.findViewById(R.id.line_bottom);
      if (lineBottom == null) {
        missingId = "lineBottom";
        break missingId;
      }

      RelativeLayout llAmapFillter = rootView.findViewById(R.id.ll_amap_fillter);
      if (llAmapFillter == null) {
        missingId = "llAmapFillter";
        break missingId;
      }

      RelativeLayout llEventFillter = rootView.findViewById(R.id.ll_event_fillter);
      if (llEventFillter == null) {
        missingId = "llEventFillter";
        break missingId;
      }

      LinearLayout llFillterBottom = rootView.findViewById(R.id.ll_fillter_bottom);
      if (llFillterBottom == null) {
        missingId = "llFillterBottom";
        break missingId;
      }

      LinearLayout llSelectMapHead = rootView.findViewById(R.id.ll_select_map_head);
      if (llSelectMapHead == null) {
        missingId = "llSelectMapHead";
        break missingId;
      }

      // Assigned to RecyclerView. findViewById is generic, so a view of another class under this
      // ID throws ClassCastException here instead of being reported as missing.
      RecyclerView rlvMapType = rootView.findViewById(R.id.rlv_map_type);
      if (rlvMapType == null) {
        missingId = "rlvMapType";
        break missingId;
      }

      LinearLayout tabEventHead = rootView.findViewById(R.id.tab_event_head);
      if (tabEventHead == null) {
        missingId = "tabEventHead";
        break missingId;
      }

      View titleLine = rootView.findViewById(R.id.title_line);
      if (titleLine == null) {
        missingId = "titleLine";
        break missingId;
      }

      TextView tvAmapChange = rootView.findViewById(R.id.tv_amap_change);
      if (tvAmapChange == null) {
        missingId = "tvAmapChange";
        break missingId;
      }

      TextView tvAmapFillter = rootView.findViewById(R.id.tv_amap_fillter);
      if (tvAmapFillter == null) {
        missingId = "tvAmapFillter";
        break missingId;
      }

      TextView tvEventFillter = rootView.findViewById(R.id.tv_event_fillter);
      if (tvEventFillter == null) {
        missingId = "tvEventFillter";
        break missingId;
      }

      // tv_fillter_reset and tv_fillter_sure are also looked up by
      // FragmentFillterChooseTemplateBinding. Here they are resolved only within the tree given to
      // this bind.
      TextView tvFillterReset = rootView.findViewById(R.id.tv_fillter_reset);
      if (tvFillterReset == null) {
        missingId = "tvFillterReset";
        break missingId;
      }

      TextView tvFillterSure = rootView.findViewById(R.id.tv_fillter_sure);
      if (tvFillterSure == null) {
        missingId = "tvFillterSure";
        break missingId;
      }

      TextView tvMapName = rootView.findViewById(R.id.tv_map_name);
      if (tvMapName == null) {
        missingId = "tvMapName";
        break missingId;
      }

      View vAmapFillter = rootView.findViewById(R.id.v_amap_fillter);
      if (vAmapFillter == null) {
        missingId = "vAmapFillter";
        break missingId;
      }

      View vEventFillter = rootView.findViewById(R.id.v_event_fillter);
      if (vEventFillter == null) {
        missingId = "vEventFillter";
        break missingId;
      }

      // Last lookup; after it succeeds, the binding is always built.
      NoScrollViewPager vpFillterContent = rootView.findViewById(R.id.vp_fillter_content);
      if (vpFillterContent == null) {
        missingId = "vpFillterContent";
        break missingId;
      }

      // Casts the given view to CustomDrawerLayout, so bind accepts only a root of that type; any
      // other root throws ClassCastException here.
      return new FragmentFillterTemplateBinding((CustomDrawerLayout) rootView, frameChoose,
          frameParent, lineBottom, llAmapFillter, llEventFillter, llFillterBottom,
          llSelectMapHead, rlvMapType, tabEventHead, titleLine, tvAmapChange, tvAmapFillter,
          tvEventFillter, tvFillterReset, tvFillterSure, tvMapName, vAmapFillter, vEventFillter,
          vpFillterContent);
    }
    // Reached only through a break, so missingId always holds a field name such as "tvMapName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
