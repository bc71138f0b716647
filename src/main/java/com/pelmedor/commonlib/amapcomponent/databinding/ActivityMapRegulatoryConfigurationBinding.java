/*
 * Binds the activity_map_regulatory_configuration layout, collecting fifteen child views under a
 * LinearLayout root: a JHTitleBar, an EditText, two RadioButtons, two LinearLayouts, two
 * ImageViews and seven TextViews. inflate creates the tree, adds it to a parent only on request,
 * and passes the root to bind. bind resolves each child by id in the order its fields are declared
 * and throws on the first one absent. A returned binding therefore holds non-null references for
 * all fifteen, fixed for its lifetime.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.jhstyle.view.JHTitleBar;
import com.pelmedor.commonlib.amapcomponent.R;

public final class ActivityMapRegulatoryConfigurationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCompanyCount;

  @NonNull
  public final ImageView ivOperArrow;

  @NonNull
  public final ImageView ivRangeArrow;

  @NonNull
  public final JHTitleBar jhTitleBar;

  @NonNull
  public final LinearLayout llChooseForm;

  @NonNull
  public final LinearLayout llChooseSelfCare;

  /**
   * rbAllUse and rbHasLimit are looked up separately; nothing in this class links them into one
   * choice.
   */
  @NonNull
  public final RadioButton rbAllUse;

  @NonNull
  public final RadioButton rbHasLimit;

  @NonNull
  public final TextView tvHighRisk;

  @NonNull
  public final TextView tvLowRisk;

  @NonNull
  public final TextView tvMidRisk;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSelectCareSelf;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvSelectForm;

  private ActivityMapRegulatoryConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCompanyCount, @NonNull ImageView ivOperArrow,
      @NonNull ImageView ivRangeArrow, @NonNull JHTitleBar jhTitleBar,
      @NonNull LinearLayout llChooseForm, @NonNull LinearLayout llChooseSelfCare,
      @NonNull RadioButton rbAllUse, @NonNull RadioButton rbHasLimit, @NonNull TextView tvHighRisk,
      @NonNull TextView tvLowRisk, @NonNull TextView tvMidRisk, @NonNull TextView tvSave,
      @NonNull TextView tvSelectCareSelf, @NonNull TextView tvSelectDate,
      @NonNull TextView tvSelectForm) {
    this.rootView = rootView;
    this.etCompanyCount = etCompanyCount;
    this.ivOperArrow = ivOperArrow;
    this.ivRangeArrow = ivRangeArrow;
    this.jhTitleBar = jhTitleBar;
    this.llChooseForm = llChooseForm;
    this.llChooseSelfCare = llChooseSelfCare;
    this.rbAllUse = rbAllUse;
    this.rbHasLimit = rbHasLimit;
    this.tvHighRisk = tvHighRisk;
    this.tvLowRisk = tvLowRisk;
    this.tvMidRisk = tvMidRisk;
    this.tvSave = tvSave;
    this.tvSelectCareSelf = tvSelectCareSelf;
    this.tvSelectDate = tvSelectDate;
    this.tvSelectForm = tvSelectForm;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, whose subtree holds all fifteen child
   * views.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapRegulatoryConfigurationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapRegulatoryConfigurationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent without adding the view; adding happens separately below.
    View root = inflater.inflate(R.layout.activity_map_regulatory_configuration, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached; attaching does not change what the
    // lookups find, since they search only the root's subtree.
    return bind(root);
  }

  @NonNull
  public static ActivityMapRegulatoryConfigurationBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    // Each step records its field name before the lookup, so a break leaves missingId naming
    // exactly the view that failed; a layout lacking only tv_save passes the first eleven checks
    // and throws with "Missing required view with ID: tvSave".
    missingId: {
      missingId = "etCompanyCount";
      EditText etCompanyCount = rootView.findViewById(R.id.et_company_count);
      if (etCompanyCount == null) {
        break missingId;
      }

      missingId = "ivOperArrow";
      ImageView ivOperArrow = rootView.findViewById(R.id.iv_oper_arrow);
      if (ivOperArrow == null) {
        break missingId;
      }

      missingId = "ivRangeArrow";
      ImageView ivRangeArrow = rootView.findViewById(R.id.iv_range_arrow);
      if (ivRangeArrow == null) {
        break missingId;
      }

      missingId = "jhTitleBar";
      JHTitleBar jhTitleBar = rootView.findViewById(R.id.jh_title_bar);
      if (jhTitleBar == null) {
        break missingId;
      }

      missingId = "llChooseForm";
      LinearLayout llChooseForm = rootView.findViewById(R.id.ll_choose_form);
      if (llChooseForm == null) {
        break missingId;
      }

      missingId = "llChooseSelfCare";
      LinearLayout llChooseSelfCare = rootView.findViewById(R.id.ll_choose_self_care);
      if (llChooseSelfCare == null) {
        break missingId;
      }

      missingId = "rbAllUse";
      RadioButton rbAllUse = rootView.findViewById(R.id.rb_all_use);
      if (rbAllUse == null) {
        break missingId;
      }

      missingId = "rbHasLimit";
      RadioButton rbHasLimit = rootView.findViewById(R.id.rb_has_limit);
      if (rbHasLimit == null) {
        break missingId;
      }

      missingId = "tvHighRisk";
      TextView tvHighRisk = rootView.findViewById(R.id.tv_high_risk);
      if (tvHighRisk == null) {
        break missingId;
      }

      missingId = "tvLowRisk";
      TextView tvLowRisk = rootView.findViewById(R.id.tv_low_risk);
      if (tvLowRisk == null) {
        break missingId;
      }

      missingId = "tvMidRisk";
      TextView tvMidRisk = rootView.findViewById(R.id.tv_mid_risk);
      if (tvMidRisk == null) {
        break missingId;
      }

      missingId = "tvSave";
      TextView tvSave = rootView.findViewById(R.id.tv_save);
      if (tvSave == null) {
        break missingId;
      }

      missingId = "tvSelectCareSelf";
      TextView tvSelectCareSelf = rootView.findViewById(R.id.tv_select_care_self);
      if (tvSelectCareSelf == null) {
        break missingId;
      }

      missingId = "tvSelectDate";
      TextView tvSelectDate = rootView.findViewById(R.id.tv_select_date);
      if (tvSelectDate == null) {
        break missingId;
      }

      missingId = "tvSelectForm";
      TextView tvSelectForm = rootView.findViewById(R.id.tv_select_form);
      if (tvSelectForm == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityMapRegulatoryConfigurationBinding((LinearLayout) rootView, etCompanyCount,
          ivOperArrow, ivRangeArrow, jhTitleBar, llChooseForm, llChooseSelfCare, rbAllUse,
          rbHasLimit, tvHighRisk, tvLowRisk, tvMidRisk, tvSave, tvSelectCareSelf, tvSelectDate,
          tvSelectForm);
    }
    // The message carries the field name, not the resource id, so tvSave appears rather than
    // tv_save.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
