/*
 * Wraps one inflated item_risk_point_list_data layout: a LinearLayout root holding an inner
 * LinearLayout and fourteen TextViews, all exposed as final public fields. The inflate overloads
 * inflate the layout and hand the root to bind. bind runs fifteen ID lookups in a fixed order and
 * stops at the first absent view with an exception naming it. Only when all fifteen are found does
 * the private constructor run, so every field of a built binding is non-null.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class ItemRiskPointListDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only child field typed as a layout rather than a TextView, and bind looks it up
   * first.
   */
  @NonNull
  public final LinearLayout llRiskPointReportUrl;

  @NonNull
  public final TextView tvRiskCheckGoIn;

  @NonNull
  public final TextView tvRiskPointAlCount;

  @NonNull
  public final TextView tvRiskPointCheckTime;

  @NonNull
  public final TextView tvRiskPointCompleteData;

  @NonNull
  public final TextView tvRiskPointDaysLeft;

  @NonNull
  public final TextView tvRiskPointPointAddr;

  @NonNull
  public final TextView tvRiskPointPointCycle;

  @NonNull
  public final TextView tvRiskPointPointGridStr;

  @NonNull
  public final TextView tvRiskPointPointName;

  @NonNull
  public final TextView tvRiskPointPointPersonStr;

  @NonNull
  public final TextView tvRiskPointPointQuency;

  @NonNull
  public final TextView tvRiskPointPointType;

  @NonNull
  public final TextView tvRiskPointRecentCheckPerson;

  @NonNull
  public final TextView tvRiskPointShCount1;

  /**
   * Its fifteen parameters are matched by position to the fields, and bind passes them in the same
   * order. Adding a view therefore means editing the fields, this parameter list and the call in
   * bind together.
   */
  private ItemRiskPointListDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRiskPointReportUrl, @NonNull TextView tvRiskCheckGoIn,
      @NonNull TextView tvRiskPointAlCount, @NonNull TextView tvRiskPointCheckTime,
      @NonNull TextView tvRiskPointCompleteData, @NonNull TextView tvRiskPointDaysLeft,
      @NonNull TextView tvRiskPointPointAddr, @NonNull TextView tvRiskPointPointCycle,
      @NonNull TextView tvRiskPointPointGridStr, @NonNull TextView tvRiskPointPointName,
      @NonNull TextView tvRiskPointPointPersonStr, @NonNull TextView tvRiskPointPointQuency,
      @NonNull TextView tvRiskPointPointType, @NonNull TextView tvRiskPointRecentCheckPerson,
      @NonNull TextView tvRiskPointShCount1) {
    // Each assignment stores a view that bind has already confirmed is non-null; the binding keeps
    // the references and does not change the views.
    this.rootView = rootView;
    this.llRiskPointReportUrl = llRiskPointReportUrl;
    this.tvRiskCheckGoIn = tvRiskCheckGoIn;
    this.tvRiskPointAlCount = tvRiskPointAlCount;
    this.tvRiskPointCheckTime = tvRiskPointCheckTime;
    this.tvRiskPointCompleteData = tvRiskPointCompleteData;
    this.tvRiskPointDaysLeft = tvRiskPointDaysLeft;
    this.tvRiskPointPointAddr = tvRiskPointPointAddr;
    this.tvRiskPointPointCycle = tvRiskPointPointCycle;
    this.tvRiskPointPointGridStr = tvRiskPointPointGridStr;
    this.tvRiskPointPointName = tvRiskPointPointName;
    this.tvRiskPointPointPersonStr = tvRiskPointPointPersonStr;
    this.tvRiskPointPointQuency = tvRiskPointPointQuency;
    this.tvRiskPointPointType = tvRiskPointPointType;
    this.tvRiskPointRecentCheckPerson = tvRiskPointRecentCheckPerson;
    this.tvRiskPointShCount1 = tvRiskPointShCount1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, narrowed to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ItemRiskPointListDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached and no parent generates
    // its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRiskPointListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root. Attaching is done
    // afterwards by addView so that bind receives the layout root rather than the parent.
    // attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_risk_point_list_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRiskPointListDataBinding bind(@NonNull View rootView) {
    // Each break leaves the block with missingId naming the first view not found.
    int id;
    String missingId;
    missingId: {
      // Resource IDs here mix underscores and camel case, such as ll_risk_point_reportUrl and
      // tv_risk_point_alCount. Renaming an ID in the layout means changing the R.id reference
      // here, while missingId keeps the field name used in error messages.
      id = R.id.ll_risk_point_reportUrl;
      missingId = "llRiskPointReportUrl";
      LinearLayout llRiskPointReportUrl = rootView.findViewById(id);
      if (llRiskPointReportUrl == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, matching the field declarations. The
      // order only decides which name is reported when several views are absent.
      id = R.id.tv_risk_check_go_in;
      missingId = "tvRiskCheckGoIn";
      TextView tvRiskCheckGoIn = rootView.findViewById(id);
      if (tvRiskCheckGoIn == null) {
        break missingId;
      }

      id = R.id.tv_risk_point_alCount;
      missingId = "tvRiskPointAlCount";
      TextView tvRiskPointAlCount = rootView.findViewById(id);
      if (tvRiskPointAlCount == null) {
        break missingId;
      }

      id = R.id.tv_risk_point_check_time;
      missingId = "tvRiskPointCheckTime";
      TextView tvRiskPointCheckTime = rootView.findViewById(id);
      if (tvRiskPointCheckTime == null) {
        break missingId;
      }

      id = R.id.tv_risk_point_complete_data;
      missingId = "tvRiskPointCompleteData";
      TextView tvRiskPointCompleteData = rootView.findViewById(id);
      if (tvRiskPointCompleteData == null) {
        break missingId;
      }

      id = R.id.tv_risk_point_days_left;
      missingId = "tvRiskPointDaysLeft";
      TextView tvRiskPointDaysLeft = rootView.findViewById(id);
      if (tvRiskPointDaysLeft == null) {
        break missingId;
      }

      id = R.id.tv_risk_point_pointAddr;
      missingId = "tvRiskPointPointAddr";
      TextView tvRiskPointPointAddr = rootView.findViewById(id);
      if (tvRiskPointPointAddr == null) {
        break missingId;
      }

      id = R.id.tv_risk_point_pointCycle;
      missingId = "tvRiskPointPointCycle";
      TextView tvRiskPointPointCycle = rootView.findViewById(id);
      if (tvRiskPointPointCycle == null) {
        break missingId;
      }

      id = R.id.tv_risk_point_pointGridStr;
      missingId = "tvRiskPointPointGridStr";
      TextView tvRiskPointPointGridStr = rootView.findViewById(id);
      if (tvRiskPointPointGridStr == null) {
        break missingId;
      }

      id = R.id.tv_risk_point_pointName;
      missingId = "tvRiskPointPointName";
      TextView tvRiskPointPointName = rootView.findViewById(id);
      if (tvRiskPointPointName == null) {
        break missingId;
      }

      id = R.id.tv_risk_point_pointPersonStr;
      missingId = "tvRiskPointPointPersonStr";
      TextView tvRiskPointPointPersonStr = rootView.findViewById(id);
      if (tvRiskPointPointPersonStr == null) {
        break missingId;
      }

      // The resource and the field both spell PointQuency; search the layout with the names
      // exactly as they stand.
      id = R.id.tv_risk_point_pointQuency;
      missingId = "tvRiskPointPointQuency";
      TextView tvRiskPointPointQuency = rootView.findViewById(id);
      if (tvRiskPointPointQuency == null) {
        break missingId;
      }

      id = R.id.tv_risk_point_pointType;
      missingId = "tvRiskPointPointType";
      TextView tvRiskPointPointType = rootView.findViewById(id);
      if (tvRiskPointPointType == null) {
        break missingId;
      }

      id = R.id.tv_risk_point_recent_check_person;
      missingId = "tvRiskPointRecentCheckPerson";
      TextView tvRiskPointRecentCheckPerson = rootView.findViewById(id);
      if (tvRiskPointRecentCheckPerson == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means all fifteen views were found.
      id = R.id.tv_risk_point_shCount1;
      missingId = "tvRiskPointShCount1";
      TextView tvRiskPointShCount1 = rootView.findViewById(id);
      if (tvRiskPointShCount1 == null) {
        break missingId;
      }

      // Arguments follow the constructor's positional order. Since most are TextViews, swapping
      // two would still compile but bind the wrong views. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemRiskPointListDataBinding((LinearLayout) rootView, llRiskPointReportUrl,
          tvRiskCheckGoIn, tvRiskPointAlCount, tvRiskPointCheckTime, tvRiskPointCompleteData,
          tvRiskPointDaysLeft, tvRiskPointPointAddr, tvRiskPointPointCycle, tvRiskPointPointGridStr,
          tvRiskPointPointName, tvRiskPointPointPersonStr, tvRiskPointPointQuency,
          tvRiskPointPointType, tvRiskPointRecentCheckPerson, tvRiskPointShCount1);
    }
    // Example: if tv_risk_point_days_left is missing, the first five lookups pass and the sixth
    // breaks, so the message ends in tvRiskPointDaysLeft.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
