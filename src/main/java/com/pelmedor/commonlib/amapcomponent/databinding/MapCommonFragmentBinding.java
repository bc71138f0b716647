/*
 * Binds the views of the map_common_fragment layout to typed, final fields. The inflate methods
 * build the view tree and hand its root to bind. bind looks up 38 child views by id, casts each to
 * its declared type and passes them with the root to the private constructor. The root must be a
 * DrawerLayout and every lookup must succeed, or bind throws before any binding object exists. A
 * binding therefore always holds a complete set of non-null references into the one tree it was
 * built from.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.jh.amapcomponent.supermap.ui.layout.MapViewPagerComLayout;
import com.jh.amapcomponent.supermap.widget.AMapTopTitleView;
import com.jh.amapcomponent.supermap.widget.DragImageView;
import com.jh.amapcomponent.supermap.widget.MapLooperMessageView;
import com.jh.amapcomponent.supermap.widget.RadarView;
import com.pelmedor.commonlib.amapcomponent.R;

/**
 * Instances come only from bind, because the constructor is private; inflate reaches the
 * constructor through bind as well.
 */
public final class MapCommonFragmentBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, after its cast to DrawerLayout, and is exposed only through
   * getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  /**
   * Typed as plain View, so bind accepts whatever view class carries this id, without a cast.
   */
  @NonNull
  public final View coverView;

  /**
   * Kept apart from rootView: bind fills this from a findViewById lookup, while rootView is the
   * argument bind was given.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameFilter;

  @NonNull
  public final FrameLayout frameStoreList;

  @NonNull
  public final ImageView imgAmapChange;

  @NonNull
  public final ImageView imgChaPing;

  @NonNull
  public final ImageView imgChaPingClose;

  @NonNull
  public final ImageView imgComeIn;

  @NonNull
  public final ImageView imgJian;

  @NonNull
  public final ImageView imgLocation;

  /**
   * Custom widget type, so the cast in bind throws ClassCastException if the layout puts a
   * different class under img_quan.
   */
  @NonNull
  public final DragImageView imgQuan;

  /**
   * Declared as RelativeLayout, and bind casts to that type, so the layout must use a
   * RelativeLayout (or a subclass) under this id.
   */
  @NonNull
  public final RelativeLayout ivAmapChange;

  @NonNull
  public final RelativeLayout ivAmapJifen;

  @NonNull
  public final ImageView ivHideStoreList;

  @NonNull
  public final ImageView ivUpMsgTip;

  @NonNull
  public final ImageView ivWarnImg;

  @NonNull
  public final LinearLayout listAction;

  @NonNull
  public final LinearLayout llLeftBottomButton;

  @NonNull
  public final LinearLayout llLeftCenterButton;

  @NonNull
  public final LinearLayout llRightBottomButton;

  @NonNull
  public final LinearLayout llRightCenterButton;

  @NonNull
  public final LinearLayout llRightCenterList;

  @NonNull
  public final MapViewPagerComLayout mapBottomComLayout;

  @NonNull
  public final MapLooperMessageView mvMapMsg;

  @NonNull
  public final RadarView radarView;

  @NonNull
  public final RelativeLayout rlAdView;

  @NonNull
  public final RelativeLayout rlChaPing;

  @NonNull
  public final RelativeLayout rlDecorateRoot;

  @NonNull
  public final RelativeLayout rlDecorateRootLeft;

  @NonNull
  public final RelativeLayout rlDecorateRootRight;

  @NonNull
  public final FrameLayout searchFragmentContext;

  @NonNull
  public final TextView storeInfoMessageview;

  @NonNull
  public final AMapTopTitleView title;

  @NonNull
  public final RelativeLayout viewDemon;

  @NonNull
  public final RelativeLayout viewFineRecommend;

  @NonNull
  public final RelativeLayout viewNear;

  @NonNull
  public final RelativeLayout viewpagerContainer;

  /**
   * Each argument is stored as the same reference, with no copying. The 39 parameters must line up
   * with the call in bind by position. Many share a type (eleven RelativeLayouts, for example), so
   * swapping two of them still compiles but binds the wrong views to the fields.
   */
  private MapCommonFragmentBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout contentView, @NonNull View coverView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout frameFilter, @NonNull FrameLayout frameStoreList,
      @NonNull ImageView imgAmapChange, @NonNull ImageView imgChaPing,
      @NonNull ImageView imgChaPingClose, @NonNull ImageView imgComeIn, @NonNull ImageView imgJian,
      @NonNull ImageView imgLocation, @NonNull DragImageView imgQuan,
      @NonNull RelativeLayout ivAmapChange, @NonNull RelativeLayout ivAmapJifen,
      @NonNull ImageView ivHideStoreList, @NonNull ImageView ivUpMsgTip,
      @NonNull ImageView ivWarnImg, @NonNull LinearLayout listAction,
      @NonNull LinearLayout llLeftBottomButton, @NonNull LinearLayout llLeftCenterButton,
      @NonNull LinearLayout llRightBottomButton, @NonNull LinearLayout llRightCenterButton,
      @NonNull LinearLayout llRightCenterList, @NonNull MapViewPagerComLayout mapBottomComLayout,
      @NonNull MapLooperMessageView mvMapMsg, @NonNull RadarView radarView,
      @NonNull RelativeLayout rlAdView, @NonNull RelativeLayout rlChaPing,
      @NonNull RelativeLayout rlDecorateRoot, @NonNull RelativeLayout rlDecorateRootLeft,
      @NonNull RelativeLayout rlDecorateRootRight, @NonNull FrameLayout searchFragmentContext,
      @NonNull TextView storeInfoMessageview, @NonNull AMapTopTitleView title,
      @NonNull RelativeLayout viewDemon, @NonNull RelativeLayout viewFineRecommend,
      @NonNull RelativeLayout viewNear, @NonNull RelativeLayout viewpagerContainer) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.coverView = coverView;
    this.drawerLayout = drawerLayout;
    this.frameFilter = frameFilter;
    this.frameStoreList = frameStoreList;
    this.imgAmapChange = imgAmapChange;
    this.imgChaPing = imgChaPing;
    this.imgChaPingClose = imgChaPingClose;
    this.imgComeIn = imgComeIn;
    this.imgJian = imgJian;
    this.imgLocation = imgLocation;
    this.imgQuan = imgQuan;
    this.ivAmapChange = ivAmapChange;
    this.ivAmapJifen = ivAmapJifen;
    this.ivHideStoreList = ivHideStoreList;
    this.ivUpMsgTip = ivUpMsgTip;
    this.ivWarnImg = ivWarnImg;
    this.listAction = listAction;
    this.llLeftBottomButton = llLeftBottomButton;
    this.llLeftCenterButton = llLeftCenterButton;
    this.llRightBottomButton = llRightBottomButton;
    this.llRightCenterButton = llRightCenterButton;
    this.llRightCenterList = llRightCenterList;
    this.mapBottomComLayout = mapBottomComLayout;
    this.mvMapMsg = mvMapMsg;
    this.radarView = radarView;
    this.rlAdView = rlAdView;
    this.rlChaPing = rlChaPing;
    this.rlDecorateRoot = rlDecorateRoot;
    this.rlDecorateRootLeft = rlDecorateRootLeft;
    this.rlDecorateRootRight = rlDecorateRootRight;
    this.searchFragmentContext = searchFragmentContext;
    this.storeInfoMessageview = storeInfoMessageview;
    this.title = title;
    this.viewDemon = viewDemon;
    this.viewFineRecommend = viewFineRecommend;
    this.viewNear = viewNear;
    this.viewpagerContainer = viewpagerContainer;
  }

  /**
   * Returns the same object on every call: the view bind received, narrowed to DrawerLayout.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build LayoutParams from, and the root's
   * layout_* attributes in the XML do not take effect until the view is added somewhere.
   */
  @NonNull
  public static MapCommonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. With a null parent and true,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static MapCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the view itself; a non-null parent is
    // still used to create matching LayoutParams for the root.
    View root = inflater.inflate(R.layout.map_common_fragment, parent, false);
    // Attaching happens here, after inflation and before bind, so the root is already in the
    // parent's hierarchy when its children are looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any exception from bind (a missing or mistyped view) reaches the caller. When attachToParent
    // was true, the root has already been added to the parent by then.
    return bind(root);
  }

  /**
   * Accepts any view. It must be a DrawerLayout, or the final cast throws, and it must contain all
   * 38 ids. View.findViewById also matches the root itself if its own id is requested.
   */
  @NonNull
  public static MapCommonFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    String missingId;
    // The labeled block gives a single exit for failures. Each null check breaks out past the
    // return, and the last name assigned to missingId is the one reported. Only the first missing
    // view is named, even when several are absent.
    missingId: {
      missingId = "contentView";
      // The cast is checked at runtime: a view with this id but another class throws
      // ClassCastException, not the NullPointerException below.
      FrameLayout contentView = (FrameLayout) rootView.findViewById(R.id.content_view);
      if (contentView == null) {
        break missingId;
      }

      missingId = "coverView";
      // No cast here, matching the plain View type of the coverView field.
      View coverView = rootView.findViewById(R.id.cover_view);
      if (coverView == null) {
        break missingId;
      }

      missingId = "drawerLayout";
      // Looked up by id like the others; bind checks only that it is present and is a
      // DrawerLayout, not how it relates to rootView.
      DrawerLayout drawerLayout = (DrawerLayout) rootView.findViewById(R.id.drawerLayout);
      if (drawerLayout == null) {
        break missingId;
      }

      missingId = "frameFilter";
      FrameLayout frameFilter = (FrameLayout) rootView.findViewById(R.id.frame_filter);
      if (frameFilter == null) {
        break missingId;
      }

      missingId = "frameStoreList";
      FrameLayout frameStoreList = (FrameLayout) rootView.findViewById(R.id.frame_store_list);
      if (frameStoreList == null) {
        break missingId;
      }

      missingId = "imgAmapChange";
      ImageView imgAmapChange = (ImageView) rootView.findViewById(R.id.img_amap_change);
      if (imgAmapChange == null) {
        break missingId;
      }

      missingId = "imgChaPing";
      ImageView imgChaPing = (ImageView) rootView.findViewById(R.id.img_chaPing);
      if (imgChaPing == null) {
        break missingId;
      }

      missingId = "imgChaPingClose";
      ImageView imgChaPingClose = (ImageView) rootView.findViewById(R.id.img_chaPing_close);
      if (imgChaPingClose == null) {
        break missingId;
      }

      missingId = "imgComeIn";
      ImageView imgComeIn = (ImageView) rootView.findViewById(R.id.img_come_in);
      if (imgComeIn == null) {
        break missingId;
      }

      missingId = "imgJian";
      ImageView imgJian = (ImageView) rootView.findViewById(R.id.img_jian);
      if (imgJian == null) {
        break missingId;
      }

      missingId = "imgLocation";
      ImageView imgLocation = (ImageView) rootView.findViewById(R.id.img_location);
      if (imgLocation == null) {
        break missingId;
      }

      missingId = "imgQuan";
      // Fails with ClassCastException if img_quan is not a DragImageView or a subclass of it.
      DragImageView imgQuan = (DragImageView) rootView.findViewById(R.id.img_quan);
      if (imgQuan == null) {
        break missingId;
      }

      missingId = "ivAmapChange";
      RelativeLayout ivAmapChange = (RelativeLayout) rootView.findViewById(R.id.iv_amap_change);
      if (ivAmapChange == null) {
        break missingId;
      }

      missingId = "ivAmapJifen";
      RelativeLayout ivAmapJifen = (RelativeLayout) rootView.findViewById(R.id.iv_amap_jifen);
      if (ivAmapJifen == null) {
        break missingId;
      }

      missingId = "ivHideStoreList";
      ImageView ivHideStoreList = (ImageView) rootView.findViewById(R.id.iv_hide_store_list);
      if (ivHideStoreList == null) {
        break missingId;
      }

      missingId = "ivUpMsgTip";
      ImageView ivUpMsgTip = (ImageView) rootView.findViewById(R.id.iv_up_msg_tip);
      if (ivUpMsgTip == null) {
        break missingId;
      }

      missingId = "ivWarnImg";
      ImageView ivWarnImg = (ImageView) rootView.findViewById(R.id.iv_warn_img);
      if (ivWarnImg == null) {
        break missingId;
      }

      missingId = "listAction";
      LinearLayout listAction = (LinearLayout) rootView.findViewById(R.id.list_action);
      if (listAction == null) {
        break missingId;
      }

      missingId = "llLeftBottomButton";
      LinearLayout llLeftBottomButton = (LinearLayout) rootView.findViewById(R.id.ll_left_bottom_button);
      if (llLeftBottomButton == null) {
        break missingId;
      }

      missingId = "llLeftCenterButton";
      LinearLayout llLeftCenterButton = (LinearLayout) rootView.findViewById(R.id.ll_left_center_button);
      if (llLeftCenterButton == null) {
        break missingId;
      }

      missingId = "llRightBottomButton";
      LinearLayout llRightBottomButton = (LinearLayout) rootView.findViewById(R.id.ll_right_bottom_button);
      if (llRightBottomButton == null) {
        break missingId;
      }

      missingId = "llRightCenterButton";
      LinearLayout llRightCenterButton = (LinearLayout) rootView.findViewById(R.id.ll_right_center_button);
      if (llRightCenterButton == null) {
        break missingId;
      }

      missingId = "llRightCenterList";
      LinearLayout llRightCenterList = (LinearLayout) rootView.findViewById(R.id.ll_right_center_list);
      if (llRightCenterList == null) {
        break missingId;
      }

      missingId = "mapBottomComLayout";
      // The resource id here is camel-case, unlike most ids in this method, so renaming it in the
      // layout must keep the R.id reference in step.
      MapViewPagerComLayout mapBottomComLayout = (MapViewPagerComLayout) rootView.findViewById(R.id.mapBottomComLayout);
      if (mapBottomComLayout == null) {
        break missingId;
      }

      missingId = "mvMapMsg";
      MapLooperMessageView mvMapMsg = (MapLooperMessageView) rootView.findViewById(R.id.mv_map_msg);
      if (mvMapMsg == null) {
        break missingId;
      }

      missingId = "radarView";
      RadarView radarView = (RadarView) rootView.findViewById(R.id.radar_view);
      if (radarView == null) {
        break missingId;
      }

      missingId = "rlAdView";
      RelativeLayout rlAdView = (RelativeLayout) rootView.findViewById(R.id.rl_ad_view);
      if (rlAdView == null) {
        break missingId;
      }

      missingId = "rlChaPing";
      RelativeLayout rlChaPing = (RelativeLayout) rootView.findViewById(R.id.rl_chaPing);
      if (rlChaPing == null) {
        break missingId;
      }

      missingId = "rlDecorateRoot";
      RelativeLayout rlDecorateRoot = (RelativeLayout) rootView.findViewById(R.id.rl_decorate_root);
      if (rlDecorateRoot == null) {
        break missingId;
      }

      missingId = "rlDecorateRootLeft";
      RelativeLayout rlDecorateRootLeft = (RelativeLayout) rootView.findViewById(R.id.rl_decorate_root_left);
      if (rlDecorateRootLeft == null) {
        break missingId;
      }

      missingId = "rlDecorateRootRight";
      RelativeLayout rlDecorateRootRight = (RelativeLayout) rootView.findViewById(R.id.rl_decorate_root_right);
      if (rlDecorateRootRight == null) {
        break missingId;
      }

      missingId = "searchFragmentContext";
      FrameLayout searchFragmentContext = (FrameLayout) rootView.findViewById(R.id.search_fragment_context);
      if (searchFragmentContext == null) {
        break missingId;
      }

      missingId = "storeInfoMessageview";
      TextView storeInfoMessageview = (TextView) rootView.findViewById(R.id.store_info_messageview);
      if (storeInfoMessageview == null) {
        break missingId;
      }

      missingId = "title";
      // The cast requires the view under R.id.title to be an AMapTopTitleView; other layouts may
      // use the same id name with a different class.
      AMapTopTitleView title = (AMapTopTitleView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "viewDemon";
      RelativeLayout viewDemon = (RelativeLayout) rootView.findViewById(R.id.view_demon);
      if (viewDemon == null) {
        break missingId;
      }

      missingId = "viewFineRecommend";
      RelativeLayout viewFineRecommend = (RelativeLayout) rootView.findViewById(R.id.view_fine_recommend);
      if (viewFineRecommend == null) {
        break missingId;
      }

      missingId = "viewNear";
      RelativeLayout viewNear = (RelativeLayout) rootView.findViewById(R.id.view_near);
      if (viewNear == null) {
        break missingId;
      }

      missingId = "viewpagerContainer";
      // This is the last check. Once it passes, every local is non-null and control reaches the
      // return without any further chance to break.
      RelativeLayout viewpagerContainer = (RelativeLayout) rootView.findViewById(R.id.viewpager_container);
      if (viewpagerContainer == null) {
        break missingId;
      }

      // Casting the root happens only after all lookups succeed. A root that is not a DrawerLayout
      // therefore throws ClassCastException only when every child was found; a missing child
      // throws NullPointerException first.
      return new MapCommonFragmentBinding((DrawerLayout) rootView, contentView, coverView,
          drawerLayout, frameFilter, frameStoreList, imgAmapChange, imgChaPing, imgChaPingClose,
          imgComeIn, imgJian, imgLocation, imgQuan, ivAmapChange, ivAmapJifen, ivHideStoreList,
          ivUpMsgTip, ivWarnImg, listAction, llLeftBottomButton, llLeftCenterButton,
          llRightBottomButton, llRightCenterButton, llRightCenterList, mapBottomComLayout, mvMapMsg,
          radarView, rlAdView, rlChaPing, rlDecorateRoot, rlDecorateRootLeft, rlDecorateRootRight,
          searchFragmentContext, storeInfoMessageview, title, viewDemon, viewFineRecommend,
          viewNear, viewpagerContainer);
    }
    // Reached only through a break. If frame_filter were absent, missingId holds "frameFilter" and
    // the message reads "Missing required view with ID: frameFilter", giving the field name rather
    // than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
