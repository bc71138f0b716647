/*
 * Binds a ConstraintLayout-rooted list screen made of a state view, a RecyclerView and a
 * pull-to-refresh container, each type coming from a separate library. inflate creates the views
 * and calls bind; bind can also wrap a root that already exists. bind looks up the three children
 * once and fails on the first absent one. The resulting object exposes them as final, non-null
 * fields, with getRoot returning the layout root.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.qgp.view.smartrefreshlayout.layout.SmartRefreshLayout;
import com.pelmedor.commonlib.amapcomponent.R;

/**
 * A view binding class for the resource layout/fragment_risk_content_show.xml.
 */
public final class FragmentRiskContentShowBinding implements ViewBinding {
  /**
   * bind obtains this by casting its argument to ConstraintLayout. A root of another layout class
   * throws ClassCastException even though all three children were found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PbStateView refreshRiskPointError;

  @NonNull
  public final RecyclerView rvFirstFragmentList;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  private FragmentRiskContentShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull PbStateView refreshRiskPointError, @NonNull RecyclerView rvFirstFragmentList,
      @NonNull SmartRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.refreshRiskPointError = refreshRiskPointError;
    this.rvFirstFragmentList = rvFirstFragmentList;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRiskContentShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root is neither attached nor given
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRiskContentShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the returned view the layout root expected by bind.
    // The addView path requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_risk_content_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRiskContentShowBinding bind(@NonNull View rootView) {
    int id;
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // The three searches run in field order. id and missingId always describe the current one, so
    // a break carries the first missing name to the throw below.
    missingId: {
      id = R.id.refresh_risk_point_error;
      missingId = "refreshRiskPointError";
      // A view of a class other than the state view type under this id throws ClassCastException
      // on this assignment, before the null check runs.
      PbStateView refreshRiskPointError = rootView.findViewById(id);
      if (refreshRiskPointError == null) {
        break missingId;
      }

      id = R.id.rv_first_fragment_list;
      missingId = "rvFirstFragmentList";
      RecyclerView rvFirstFragmentList = rootView.findViewById(id);
      if (rvFirstFragmentList == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      missingId = "srlRefresh";
      SmartRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      // Reached only after all three lookups returned views.
      return new FragmentRiskContentShowBinding((ConstraintLayout) rootView,
          refreshRiskPointError, rvFirstFragmentList, srlRefresh);
    }
    // For example, if only srl_refresh is missing, the first two views are found and the message
    // ends in srlRefresh.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
