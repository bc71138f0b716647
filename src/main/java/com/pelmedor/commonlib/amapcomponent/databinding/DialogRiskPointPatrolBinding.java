/*
 * Binds the dialog_risk_point_patrol layout, rooted at a LinearLayout, to typed references for
 * seven TextViews. The inflate overloads inflate the layout and hand the root to bind. bind looks
 * each TextView up by id in a fixed order and either builds the holder or throws an exception
 * naming the first one missing. Callers then set text through the public fields and use getRoot as
 * the content view of the dialog they build.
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

/**
 * Every child is a TextView, so callers can write text to any field directly. The references are
 * final and tied to the bound tree.
 */
public final class DialogRiskPointPatrolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLastCheckHistory;

  @NonNull
  public final TextView tvLastCheckPerson;

  @NonNull
  public final TextView tvLastCheckResult;

  @NonNull
  public final TextView tvLastCheckStart;

  @NonNull
  public final TextView tvLastCheckTime;

  @NonNull
  public final TextView tvRiskPointCheckResponsibilityPerson;

  @NonNull
  public final TextView tvRiskPointPatrolRoadName;

  /**
   * Private, so instances exist only after bind has confirmed that all seven children are
   * non-null.
   */
  private DialogRiskPointPatrolBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLastCheckHistory, @NonNull TextView tvLastCheckPerson,
      @NonNull TextView tvLastCheckResult, @NonNull TextView tvLastCheckStart,
      @NonNull TextView tvLastCheckTime, @NonNull TextView tvRiskPointCheckResponsibilityPerson,
      @NonNull TextView tvRiskPointPatrolRoadName) {
    this.rootView = rootView;
    this.tvLastCheckHistory = tvLastCheckHistory;
    this.tvLastCheckPerson = tvLastCheckPerson;
    this.tvLastCheckResult = tvLastCheckResult;
    this.tvLastCheckStart = tvLastCheckStart;
    this.tvLastCheckTime = tvLastCheckTime;
    this.tvRiskPointCheckResponsibilityPerson = tvRiskPointCheckResponsibilityPerson;
    this.tvRiskPointPatrolRoadName = tvRiskPointPatrolRoadName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRiskPointPatrolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRiskPointPatrolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root. Without a parent, the root's layout_
    // attributes have nothing to resolve against.
    View root = inflater.inflate(R.layout.dialog_risk_point_patrol, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRiskPointPatrolBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    String missingId;
    // A null lookup breaks out with missingId naming it. The return inside the block is reached
    // only after all seven lookups succeed.
    missingId: {
      missingId = "tvLastCheckHistory";
      TextView tvLastCheckHistory = rootView.findViewById(R.id.tv_last_check_history);
      if (tvLastCheckHistory == null) {
        break missingId;
      }

      missingId = "tvLastCheckPerson";
      TextView tvLastCheckPerson = rootView.findViewById(R.id.tv_last_check_person);
      if (tvLastCheckPerson == null) {
        break missingId;
      }

      missingId = "tvLastCheckResult";
      TextView tvLastCheckResult = rootView.findViewById(R.id.tv_last_check_result);
      if (tvLastCheckResult == null) {
        break missingId;
      }

      missingId = "tvLastCheckStart";
      TextView tvLastCheckStart = rootView.findViewById(R.id.tv_last_check_start);
      if (tvLastCheckStart == null) {
        break missingId;
      }

      missingId = "tvLastCheckTime";
      TextView tvLastCheckTime = rootView.findViewById(R.id.tv_last_check_time);
      if (tvLastCheckTime == null) {
        break missingId;
      }

      missingId = "tvRiskPointCheckResponsibilityPerson";
      TextView tvRiskPointCheckResponsibilityPerson = rootView.findViewById(R.id.tv_risk_point_check_responsibility_person);
      if (tvRiskPointCheckResponsibilityPerson == null) {
        break missingId;
      }

      missingId = "tvRiskPointPatrolRoadName";
      TextView tvRiskPointPatrolRoadName = rootView.findViewById(R.id.tv_risk_point_patrol_road_name);
      if (tvRiskPointPatrolRoadName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException. The children are
      // passed in constructor order.
      return new DialogRiskPointPatrolBinding((LinearLayout) rootView, tvLastCheckHistory,
          tvLastCheckPerson, tvLastCheckResult, tvLastCheckStart, tvLastCheckTime,
          tvRiskPointCheckResponsibilityPerson, tvRiskPointPatrolRoadName);
    }
    // Example: if the first six lookups succeed but R.id.tv_risk_point_patrol_road_name is absent,
    // the message ends in tvRiskPointPatrolRoadName. If an earlier one is absent, the later ones
    // are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
