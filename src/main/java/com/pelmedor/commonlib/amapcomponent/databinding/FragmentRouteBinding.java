/*
 * Binds a RelativeLayout-rooted route screen with fourteen child views: layout containers, a
 * ListView, three TextViews, a Button, three ImageViews and a map view. Both inflate methods build
 * the tree and pass its root to bind. bind searches for the fourteen children one by one and stops
 * at the first absent id. Only a complete set reaches the private constructor, so every field of a
 * returned binding is set and final, and getRoot exposes the root for placing on screen.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.pelmedor.commonlib.amapcomponent.R;

/**
 * A view binding class for the resource layout/fragment_route.xml.
 */
public final class FragmentRouteBinding implements ViewBinding {
  /**
   * Assigned by casting the view passed to bind. A root that is not a RelativeLayout therefore
   * makes bind throw ClassCastException even when all fourteen children exist.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout busResult;

  @NonNull
  public final ListView busResultList;

  @NonNull
  public final LinearLayout detail;

  @NonNull
  public final TextView firstline;

  @NonNull
  public final Button naviBtn;

  @NonNull
  public final ImageView routeBus;

  @NonNull
  public final ImageView routeDrive;

  @NonNull
  public final MapView routeMap;

  @NonNull
  public final ImageView routeWalk;

  @NonNull
  public final LinearLayout routemapChoose;

  @NonNull
  public final RelativeLayout routemapHeader;

  @NonNull
  public final TextView secondline;

  @NonNull
  public final TextView thirdline;

  /**
   * Private and reached only from bind. Many parameters share a type (three ImageViews, three
   * TextViews, three LinearLayouts, two RelativeLayouts besides the root), so argument order alone
   * decides which view lands in which field.
   */
  private FragmentRouteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull LinearLayout busResult,
      @NonNull ListView busResultList, @NonNull LinearLayout detail, @NonNull TextView firstline,
      @NonNull Button naviBtn, @NonNull ImageView routeBus, @NonNull ImageView routeDrive,
      @NonNull MapView routeMap, @NonNull ImageView routeWalk,
      @NonNull LinearLayout routemapChoose, @NonNull RelativeLayout routemapHeader,
      @NonNull TextView secondline, @NonNull TextView thirdline) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.busResult = busResult;
    this.busResultList = busResultList;
    this.detail = detail;
    this.firstline = firstline;
    this.naviBtn = naviBtn;
    this.routeBus = routeBus;
    this.routeDrive = routeDrive;
    this.routeMap = routeMap;
    this.routeWalk = routeWalk;
    this.routemapChoose = routemapChoose;
    this.routemapHeader = routemapHeader;
    this.secondline = secondline;
    this.thirdline = thirdline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root gets no container layout params and must be added to a
    // view group by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the RelativeLayout root, not the parent, which
    // bind needs for its cast. Attachment happens through addView, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouteBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step records id and missingId before calling findViewById on rootView and its
    // descendants, then breaks on null. The throw below therefore always names the first child
    // that could not be found.
    missingId: {
      id = R.id.bottom_layout;
      missingId = "bottomLayout";
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bus_result;
      missingId = "busResult";
      LinearLayout busResult = rootView.findViewById(id);
      if (busResult == null) {
        break missingId;
      }

      id = R.id.bus_result_list;
      missingId = "busResultList";
      // The assignment casts to ListView. A view of another class under this id throws
      // ClassCastException here rather than failing the null check.
      ListView busResultList = rootView.findViewById(id);
      if (busResultList == null) {
        break missingId;
      }

      id = R.id.detail;
      missingId = "detail";
      LinearLayout detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.firstline;
      missingId = "firstline";
      TextView firstline = rootView.findViewById(id);
      if (firstline == null) {
        break missingId;
      }

      id = R.id.navi_btn;
      missingId = "naviBtn";
      Button naviBtn = rootView.findViewById(id);
      if (naviBtn == null) {
        break missingId;
      }

      id = R.id.route_bus;
      missingId = "routeBus";
      ImageView routeBus = rootView.findViewById(id);
      if (routeBus == null) {
        break missingId;
      }

      id = R.id.route_drive;
      missingId = "routeDrive";
      ImageView routeDrive = rootView.findViewById(id);
      if (routeDrive == null) {
        break missingId;
      }

      id = R.id.route_map;
      missingId = "routeMap";
      // The map lookup is the ninth of fourteen. If it fails, the eight earlier views were found
      // and the five later lookups, routeWalk through thirdline, never run.
      MapView routeMap = rootView.findViewById(id);
      if (routeMap == null) {
        break missingId;
      }

      id = R.id.route_walk;
      missingId = "routeWalk";
      ImageView routeWalk = rootView.findViewById(id);
      if (routeWalk == null) {
        break missingId;
      }

      id = R.id.routemap_choose;
      missingId = "routemapChoose";
      LinearLayout routemapChoose = rootView.findViewById(id);
      if (routemapChoose == null) {
        break missingId;
      }

      id = R.id.routemap_header;
      missingId = "routemapHeader";
      RelativeLayout routemapHeader = rootView.findViewById(id);
      if (routemapHeader == null) {
        break missingId;
      }

      id = R.id.secondline;
      missingId = "secondline";
      TextView secondline = rootView.findViewById(id);
      if (secondline == null) {
        break missingId;
      }

      id = R.id.thirdline;
      missingId = "thirdline";
      TextView thirdline = rootView.findViewById(id);
      if (thirdline == null) {
        break missingId;
      }

      // The argument list must keep the constructor's parameter order. Same-typed views such as
      // firstline, secondline and thirdline would otherwise end up in each other's fields without
      // any compile error.
      return new FragmentRouteBinding((RelativeLayout) rootView, bottomLayout, busResult,
          busResultList, detail, firstline, naviBtn, routeBus, routeDrive, routeMap, routeWalk,
          routemapChoose, routemapHeader, secondline, thirdline);
    }
    // For example, if only navi_btn is absent, the message ends in naviBtn, and the three
    // ImageViews and the map view after it are never searched for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
