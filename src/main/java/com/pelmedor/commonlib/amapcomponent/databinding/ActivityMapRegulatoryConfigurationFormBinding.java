/*
 * Binds the activity_map_regulatory_configuration_form layout, whose root is a RelativeLayout
 * rather than a LinearLayout. It holds a JHTitleBar, a bottom LinearLayout, two RecyclerViews, a
 * TextView and a PbStateView. inflate builds the tree, attaches it to a parent if asked, and
 * passes the root to bind. bind looks up the six children and throws on the first missing one, so
 * a returned binding has every field set.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jh.jhstyle.view.JHTitleBar;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.pelmedor.commonlib.amapcomponent.R;

public final class ActivityMapRegulatoryConfigurationFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JHTitleBar jhTitleBar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rlvChild;

  @NonNull
  public final RecyclerView rlvParent;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final PbStateView viewPbState;

  private ActivityMapRegulatoryConfigurationFormBinding(@NonNull RelativeLayout rootView,
      @NonNull JHTitleBar jhTitleBar, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView rlvChild, @NonNull RecyclerView rlvParent, @NonNull TextView tvSure,
      @NonNull PbStateView viewPbState) {
    this.rootView = rootView;
    this.jhTitleBar = jhTitleBar;
    this.llBottom = llBottom;
    this.rlvChild = rlvChild;
    this.rlvParent = rlvParent;
    this.tvSure = tvSure;
    this.viewPbState = viewPbState;
  }

  /**
   * The return type is RelativeLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapRegulatoryConfigurationFormBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapRegulatoryConfigurationFormBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater uses parent only for layout params; the addView below
    // attaches when the flag is true and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_map_regulatory_configuration_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapRegulatoryConfigurationFormBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    // Lookup order is jhTitleBar, llBottom, rlvChild, rlvParent, tvSure, viewPbState; if both
    // RecyclerViews are absent, the message names rlvChild because it is checked first.
    missingId: {
      missingId = "jhTitleBar";
      JHTitleBar jhTitleBar = rootView.findViewById(R.id.jh_title_bar);
      if (jhTitleBar == null) {
        break missingId;
      }

      missingId = "llBottom";
      LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        break missingId;
      }

      missingId = "rlvChild";
      RecyclerView rlvChild = rootView.findViewById(R.id.rlv_child);
      if (rlvChild == null) {
        break missingId;
      }

      missingId = "rlvParent";
      RecyclerView rlvParent = rootView.findViewById(R.id.rlv_parent);
      if (rlvParent == null) {
        break missingId;
      }

      missingId = "tvSure";
      TextView tvSure = rootView.findViewById(R.id.tv_sure);
      if (tvSure == null) {
        break missingId;
      }

      missingId = "viewPbState";
      PbStateView viewPbState = rootView.findViewById(R.id.view_pb_state);
      if (viewPbState == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the root is of another type, even
      // when all six children were found.
      return new ActivityMapRegulatoryConfigurationFormBinding((RelativeLayout) rootView,
          jhTitleBar, llBottom, rlvChild, rlvParent, tvSure, viewPbState);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
