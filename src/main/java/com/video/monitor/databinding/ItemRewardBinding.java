/*
 * Wraps the item_reward layout, a LinearLayout root holding four text views, and exposes each view
 * as a final field. Both inflate overloads create the view hierarchy and pass its root to bind.
 * bind can also be called on a view inflated elsewhere. Views are looked up in a fixed order, and
 * the first one that is not found stops binding with an exception naming its field.
 */
package com.video.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.monitor.R;

public final class ItemRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRewardNum;

  @NonNull
  public final TextView tvRewardRemark;

  @NonNull
  public final TextView tvRewardState;

  @NonNull
  public final TextView tvRewardTip;

  private ItemRewardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRewardNum,
      @NonNull TextView tvRewardRemark, @NonNull TextView tvRewardState,
      @NonNull TextView tvRewardTip) {
    this.rootView = rootView;
    this.tvRewardNum = tvRewardNum;
    this.tvRewardRemark = tvRewardRemark;
    this.tvRewardState = tvRewardState;
    this.tvRewardTip = tvRewardTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // here would make inflate return the parent instead, which bind could not use as this layout's
    // root. If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewardBinding bind(@NonNull View rootView) {
    // The field name of each view is kept so that a missing one can be reported.
    int id;
    String missingName;
    // Each lookup sets missingName before it searches, so breaking out carries the name of the
    // view that failed. For example, if tv_reward_state and tv_reward_tip were both absent, the
    // message would end in tvRewardState because that view is checked first.
    missingId: {
      id = R.id.tv_reward_num;
      missingName = "tvRewardNum";
      TextView tvRewardNum = rootView.findViewById(id);
      if (tvRewardNum == null) {
        break missingId;
      }

      id = R.id.tv_reward_remark;
      missingName = "tvRewardRemark";
      TextView tvRewardRemark = rootView.findViewById(id);
      if (tvRewardRemark == null) {
        break missingId;
      }

      id = R.id.tv_reward_state;
      missingName = "tvRewardState";
      TextView tvRewardState = rootView.findViewById(id);
      if (tvRewardState == null) {
        break missingId;
      }

      id = R.id.tv_reward_tip;
      missingName = "tvRewardTip";
      TextView tvRewardTip = rootView.findViewById(id);
      if (tvRewardTip == null) {
        break missingId;
      }

      return new ItemRewardBinding((LinearLayout) rootView, tvRewardNum, tvRewardRemark,
          tvRewardState, tvRewardTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
