/*
 * Wraps the view tree inflated from layout_amap_title_risk, exposing its FrameLayout root and two
 * children, flFliter and llRoot. Both inflate methods end in bind, which finds the two children in
 * order or throws naming the first one missing.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class LayoutAmapTitleRiskBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout flFliter;

    /**
     * Despite its name, this is a descendant found by ID under the root, not the root returned by
     * getRoot.
     */
    @NonNull
    public final LinearLayout llRoot;

    private LayoutAmapTitleRiskBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flFliter, @NonNull LinearLayout llRoot) {
        this.rootView = rootView;
        this.flFliter = flFliter;
        this.llRoot = llRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAmapTitleRiskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAmapTitleRiskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches by hand only on request. That path needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_amap_title_risk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAmapTitleRiskBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId holds the name of the lookup in progress. If fl_fliter is absent, the message
        // ends in "flFliter" and ll_root is not searched.
        missingId: {
            missingId = "flFliter";
            FrameLayout flFliter = rootView.findViewById(R.id.fl_fliter);
            if (flFliter == null) {
                break missingId;
            }

            missingId = "llRoot";
            LinearLayout llRoot = rootView.findViewById(R.id.ll_root);
            if (llRoot == null) {
                break missingId;
            }

            // Both children are present. The root must be a FrameLayout, distinct from the llRoot
            // LinearLayout found above.
            return new LayoutAmapTitleRiskBinding((FrameLayout) rootView, flFliter, llRoot);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
