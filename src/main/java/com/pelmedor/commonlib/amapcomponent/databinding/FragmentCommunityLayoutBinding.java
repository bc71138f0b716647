/*
 * Binds fragment_community_layout, a LinearLayout root with one RecyclerView, to typed fields. The
 * inflate methods pass the new tree to bind, which throws if the RecyclerView ID is absent and
 * otherwise returns the binding.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class FragmentCommunityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcCommunityListRiskPoint;

  /**
   * Private, so a binding exists only after bind has found the RecyclerView.
   */
  private FragmentCommunityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcCommunityListRiskPoint) {
    this.rootView = rootView;
    this.rcCommunityListRiskPoint = rcCommunityListRiskPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets this layout's root. With attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_community_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityLayoutBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      RecyclerView rcCommunityListRiskPoint =
          rootView.findViewById(R.id.rc_community_list_risk_point);
      // Only one view is required, so the exception can only ever name rcCommunityListRiskPoint.
      if (rcCommunityListRiskPoint == null) {
        missingId = "rcCommunityListRiskPoint";
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout.
      return new FragmentCommunityLayoutBinding((LinearLayout) rootView,
          rcCommunityListRiskPoint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
