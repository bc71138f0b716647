/*
 * Wraps an inflated map_icon_map_marker_layout tree and keeps direct references to its nine named
 * child views, so callers avoid repeated lookups. Both inflate overloads end in bind. bind
 * resolves every child by resource id and then builds the instance through the private
 * constructor. The fields are final and set once, so the binding reflects the tree as it was at
 * bind time and does not follow later view replacement.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

/**
 * This binding operates upon the layout file: map_icon_map_marker_layout.xml
 */
public final class MapIconMapMarkerLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the bound view to RelativeLayout, so binding a root of any
   * other type fails with ClassCastException.
   */
  private final RelativeLayout rootView;

  public final ImageView imgIcomBtn;

  public final ImageView imgMapSelect;

  public final ImageView ivHeadView;

  public final LinearLayout llChaankangRiskMark;

  public final TextView textMapCount;

  public final TextView textMapDate;

  public final TextView tvAnkangScore;

  public final TextView tvRiskAmapTime;

  public final TextView tvRiskLevel;

  /**
   * Private, so instances come only from bind, which has already checked that none of the child
   * arguments is null.
   */
  private MapIconMapMarkerLayoutBinding(RelativeLayout rootView, ImageView imgIcomBtn,
      ImageView imgMapSelect, ImageView ivHeadView, LinearLayout llChaankangRiskMark,
      TextView textMapCount, TextView textMapDate, TextView tvAnkangScore, TextView tvRiskAmapTime,
      TextView tvRiskLevel) {
    this.rootView = rootView;
    this.imgIcomBtn = imgIcomBtn;
    this.imgMapSelect = imgMapSelect;
    this.ivHeadView = ivHeadView;
    this.llChaankangRiskMark = llChaankangRiskMark;
    this.textMapCount = textMapCount;
    this.textMapDate = textMapDate;
    this.tvAnkangScore = tvAnkangScore;
    this.tvRiskAmapTime = tvRiskAmapTime;
    this.tvRiskLevel = tvRiskLevel;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapIconMapMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapIconMapMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent only
    // supplies layout params, and attaching is done by addView below. This way the returned root,
    // and the view handed to bind, is the inflated layout itself rather than the parent.
    View root = inflater.inflate(R.layout.map_icon_map_marker_layout, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapIconMapMarkerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported if that view is missing.
    int id;
    String missingId;
    // Labelled block: any failed lookup breaks out to the throw below, while full success returns
    // from inside, so the throw is reached only when a view is missing.
    missingId: {
      id = R.id.img_icom_btn;
      missingId = "imgIcomBtn";
      ImageView imgIcomBtn = rootView.findViewById(id);
      if (imgIcomBtn == null) {
        break missingId;
      }

      id = R.id.img_map_select;
      missingId = "imgMapSelect";
      ImageView imgMapSelect = rootView.findViewById(id);
      if (imgMapSelect == null) {
        break missingId;
      }

      id = R.id.iv_head_view;
      missingId = "ivHeadView";
      ImageView ivHeadView = rootView.findViewById(id);
      if (ivHeadView == null) {
        break missingId;
      }

      id = R.id.ll_chaankang_risk_mark;
      missingId = "llChaankangRiskMark";
      LinearLayout llChaankangRiskMark = rootView.findViewById(id);
      if (llChaankangRiskMark == null) {
        break missingId;
      }

      id = R.id.text_map_count;
      missingId = "textMapCount";
      TextView textMapCount = rootView.findViewById(id);
      if (textMapCount == null) {
        break missingId;
      }

      id = R.id.text_map_date;
      missingId = "textMapDate";
      TextView textMapDate = rootView.findViewById(id);
      if (textMapDate == null) {
        break missingId;
      }

      id = R.id.tv_ankang_score;
      missingId = "tvAnkangScore";
      TextView tvAnkangScore = rootView.findViewById(id);
      if (tvAnkangScore == null) {
        break missingId;
      }

      id = R.id.tv_risk_amap_time;
      missingId = "tvRiskAmapTime";
      TextView tvRiskAmapTime = rootView.findViewById(id);
      if (tvRiskAmapTime == null) {
        break missingId;
      }

      id = R.id.tv_risk_level;
      missingId = "tvRiskLevel";
      TextView tvRiskLevel = rootView.findViewById(id);
      if (tvRiskLevel == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views.
      return new MapIconMapMarkerLayoutBinding((RelativeLayout) rootView, imgIcomBtn, imgMapSelect,
          ivHeadView, llChaankangRiskMark, textMapCount, textMapDate, tvAnkangScore, tvRiskAmapTime,
          tvRiskLevel);
    }
    // Reports the first missing view in lookup order, and later lookups are not tried. For
    // example, if img_icom_btn is found but img_map_select is not, the message ends in
    // "imgMapSelect".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
