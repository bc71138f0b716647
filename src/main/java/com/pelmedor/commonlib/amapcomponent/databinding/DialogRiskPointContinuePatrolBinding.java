/*
 * Binds the dialog_risk_point_continue_patrol layout, rooted at a ConstraintLayout, to typed
 * references for three TextViews and two plain Views. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks each child up by id in order and either builds the immutable
 * holder or throws, naming the first child not found.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class DialogRiskPointContinuePatrolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so TextView methods are not available on it without a cast.
   */
  @NonNull
  public final View tvLinePatrolLine;

  @NonNull
  public final TextView tvPatrolRiskPointCancel;

  @NonNull
  public final TextView tvPatrolRiskPointEnsure;

  @NonNull
  public final TextView tvTitlePatrolDialog;

  /**
   * Also a plain View, found by R.id.v_tv_patrol_vertical_line.
   */
  @NonNull
  public final View vTvPatrolVerticalLine;

  /**
   * Private; only bind constructs instances, after all five lookups have succeeded.
   */
  private DialogRiskPointContinuePatrolBinding(@NonNull ConstraintLayout rootView,
      @NonNull View tvLinePatrolLine, @NonNull TextView tvPatrolRiskPointCancel,
      @NonNull TextView tvPatrolRiskPointEnsure, @NonNull TextView tvTitlePatrolDialog,
      @NonNull View vTvPatrolVerticalLine) {
    this.rootView = rootView;
    this.tvLinePatrolLine = tvLinePatrolLine;
    this.tvPatrolRiskPointCancel = tvPatrolRiskPointCancel;
    this.tvPatrolRiskPointEnsure = tvPatrolRiskPointEnsure;
    this.tvTitlePatrolDialog = tvTitlePatrolDialog;
    this.vTvPatrolVerticalLine = vTvPatrolVerticalLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRiskPointContinuePatrolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRiskPointContinuePatrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the dialog's own root. A non-null parent
    // still determines the root's layout params.
    View root = inflater.inflate(R.layout.dialog_risk_point_continue_patrol, parent, false);
    // A true attachToParent needs a non-null parent for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRiskPointContinuePatrolBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    String missingId;
    // Any null lookup breaks to the throw with missingId holding that view's name. Only a full set
    // of five reaches the return.
    missingId: {
      missingId = "tvLinePatrolLine";
      View tvLinePatrolLine = rootView.findViewById(R.id.tv_line_patrol_line);
      if (tvLinePatrolLine == null) {
        break missingId;
      }

      missingId = "tvPatrolRiskPointCancel";
      TextView tvPatrolRiskPointCancel = rootView.findViewById(R.id.tv_patrol_risk_point_cancel);
      if (tvPatrolRiskPointCancel == null) {
        break missingId;
      }

      missingId = "tvPatrolRiskPointEnsure";
      TextView tvPatrolRiskPointEnsure = rootView.findViewById(R.id.tv_patrol_risk_point_ensure);
      if (tvPatrolRiskPointEnsure == null) {
        break missingId;
      }

      missingId = "tvTitlePatrolDialog";
      TextView tvTitlePatrolDialog = rootView.findViewById(R.id.tv_title_patrol_dialog);
      if (tvTitlePatrolDialog == null) {
        break missingId;
      }

      missingId = "vTvPatrolVerticalLine";
      View vTvPatrolVerticalLine = rootView.findViewById(R.id.v_tv_patrol_vertical_line);
      if (vTvPatrolVerticalLine == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new DialogRiskPointContinuePatrolBinding((ConstraintLayout) rootView, tvLinePatrolLine,
          tvPatrolRiskPointCancel, tvPatrolRiskPointEnsure, tvTitlePatrolDialog,
          vTvPatrolVerticalLine);
    }
    // Example: if tv_line_patrol_line and the cancel text are found but
    // R.id.tv_patrol_risk_point_ensure is absent, the message ends in tvPatrolRiskPointEnsure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
