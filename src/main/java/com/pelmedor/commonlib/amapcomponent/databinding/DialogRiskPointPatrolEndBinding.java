/*
 * Binds the dialog_risk_point_patrol_end layout to typed references: a LinearLayout root that
 * holds four TextViews, each looked up by ID. Both inflate methods build the view tree and pass it
 * to bind. Callers can also call bind directly on a tree they already have. bind either returns a
 * binding with every field set or throws a NullPointerException that names the first view it could
 * not find.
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

public final class DialogRiskPointPatrolEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPatrolFinish;

  @NonNull
  public final TextView tvPatrolGoLong;

  @NonNull
  public final TextView tvPatrolStepNumber;

  @NonNull
  public final TextView tvPatrolUseTime;

  /**
   * Private, so instances come only from bind, and only after all four lookups have succeeded.
   */
  private DialogRiskPointPatrolEndBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPatrolFinish, @NonNull TextView tvPatrolGoLong,
      @NonNull TextView tvPatrolStepNumber, @NonNull TextView tvPatrolUseTime) {
    this.rootView = rootView;
    this.tvPatrolFinish = tvPatrolFinish;
    this.tvPatrolGoLong = tvPatrolGoLong;
    this.tvPatrolStepNumber = tvPatrolStepNumber;
    this.tvPatrolUseTime = tvPatrolUseTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRiskPointPatrolEndBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRiskPointPatrolEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this layout's own root rather than the parent,
    // which is what bind needs; a non-null parent still supplies layout parameters. When
    // attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_risk_point_patrol_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRiskPointPatrolEndBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup either keeps its view or records the field name and leaves the block, so the
    // throw below runs only when a view is missing. The order of the checks decides which name is
    // reported when several views are absent.
    missingId: {
      TextView tvPatrolFinish = rootView.findViewById(R.id.tv_patrol_finish);
      if (tvPatrolFinish == null) {
        missingId = "tvPatrolFinish";
        break missingId;
      }

      TextView tvPatrolGoLong = rootView.findViewById(R.id.tv_patrol_go_long);
      if (tvPatrolGoLong == null) {
        missingId = "tvPatrolGoLong";
        break missingId;
      }

      TextView tvPatrolStepNumber = rootView.findViewById(R.id.tv_patrol_step_number);
      if (tvPatrolStepNumber == null) {
        missingId = "tvPatrolStepNumber";
        break missingId;
      }

      TextView tvPatrolUseTime = rootView.findViewById(R.id.tv_patrol_use_time);
      if (tvPatrolUseTime == null) {
        missingId = "tvPatrolUseTime";
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogRiskPointPatrolEndBinding((LinearLayout) rootView, tvPatrolFinish,
          tvPatrolGoLong, tvPatrolStepNumber, tvPatrolUseTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
