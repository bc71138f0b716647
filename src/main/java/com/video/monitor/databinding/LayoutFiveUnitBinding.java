/*
 * Gives typed access to the layout_five_unit layout, rooted at a RelativeLayout, with a linear
 * container and five text views for an event's area address, company name, name, time and a
 * nick-and-user line. Instances are made only by bind, which either inflate overload calls on a
 * freshly inflated root. bind finds all six views under the root before constructing, so each
 * public field refers to a view in that same hierarchy and none is null.
 */
package com.video.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.video.monitor.R;

public final class LayoutFiveUnitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llFiveUnit;

  @NonNull
  public final TextView tvEventAreaAddress;

  @NonNull
  public final TextView tvEventCompanyName;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvNickAndUser;

  /**
   * The constructor is private and takes the views already found by bind. Adding a field means
   * adding it here, in the lookup chain and in the final constructor call.
   */
  private LayoutFiveUnitBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llFiveUnit,
      @NonNull TextView tvEventAreaAddress, @NonNull TextView tvEventCompanyName,
      @NonNull TextView tvEventName, @NonNull TextView tvEventTime,
      @NonNull TextView tvNickAndUser) {
    this.rootView = rootView;
    this.llFiveUnit = llFiveUnit;
    this.tvEventAreaAddress = tvEventAreaAddress;
    this.tvEventCompanyName = tvEventCompanyName;
    this.tvEventName = tvEventName;
    this.tvEventTime = tvEventTime;
    this.tvNickAndUser = tvNickAndUser;
  }

  /**
   * getRoot returns the RelativeLayout that bind was given, which is the outermost view of this
   * layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFiveUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFiveUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout's own RelativeLayout rather than
    // parent. Attaching is done by the explicit addView, which needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_five_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFiveUnitBinding bind(@NonNull View rootView) {
    // The field name of each view is kept so that a missing one can be reported.
    int id;
    String missingName;
    // Six lookups run in field order, and any null result breaks to the throw. For example, if
    // only tv_event_time is missing, the first four lookups succeed, the fifth fails, and the
    // message ends in tvEventTime without tv_nick_and_user being searched.
    missingId: {
      id = R.id.ll_five_unit;
      missingName = "llFiveUnit";
      LinearLayout llFiveUnit = rootView.findViewById(id);
      if (llFiveUnit == null) {
        break missingId;
      }

      id = R.id.tv_event_area_address;
      missingName = "tvEventAreaAddress";
      TextView tvEventAreaAddress = rootView.findViewById(id);
      if (tvEventAreaAddress == null) {
        break missingId;
      }

      id = R.id.tv_event_company_name;
      missingName = "tvEventCompanyName";
      TextView tvEventCompanyName = rootView.findViewById(id);
      if (tvEventCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_event_name;
      missingName = "tvEventName";
      TextView tvEventName = rootView.findViewById(id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tv_event_time;
      missingName = "tvEventTime";
      TextView tvEventTime = rootView.findViewById(id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tv_nick_and_user;
      missingName = "tvNickAndUser";
      TextView tvNickAndUser = rootView.findViewById(id);
      if (tvNickAndUser == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed. The cast throws ClassCastException if
      // bind was given a view that is not a RelativeLayout.
      return new LayoutFiveUnitBinding((RelativeLayout) rootView, llFiveUnit, tvEventAreaAddress,
          tvEventCompanyName, tvEventName, tvEventTime, tvNickAndUser);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
