/*
 * Binds the layout_tips layout to final typed fields: a ConstraintLayout root, an ImageFilterView
 * and two TextViews. Each inflate overload inflates R.layout.layout_tips and delegates to bind,
 * which is also the entry point for a view that is already inflated. bind resolves the three
 * children in a fixed order and stops at the first absent one with a NullPointerException naming
 * it. The resulting instance only stores references; it keeps no other state.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

/**
 * ViewBinding for R.layout.layout_tips
 */
public final class LayoutTipsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as ImageFilterView, so the view with id ivLocation must be that class or a
     * subclass. The assignment in bind casts it, and another type fails with ClassCastException.
     */
    @NonNull
    public final ImageFilterView ivLocation;

    @NonNull
    public final TextView tvPermission;

    @NonNull
    public final TextView tvPermissionDescription;

    private LayoutTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView ivLocation, @NonNull TextView tvPermission, @NonNull TextView tvPermissionDescription) {
        this.rootView = rootView;
        this.ivLocation = ivLocation;
        this.tvPermission = tvPermission;
        this.tvPermissionDescription = tvPermissionDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without parent layout params. The caller adds getRoot() to a
        // container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params for the root even though attachToRoot is false.
        // Attaching happens only through the addView call below, which needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTipsBinding bind(@NonNull View rootView) {
        // Lookups run ivLocation, then tvPermission, then tvPermissionDescription. If only the
        // last is absent, the message names tvPermissionDescription and the two views already
        // found are dropped.
        String missingId;
        missingId: {
            missingId = "ivLocation";
            ImageFilterView ivLocation = rootView.findViewById(R.id.ivLocation);
            if (ivLocation == null) {
                break missingId;
            }
            missingId = "tvPermission";
            TextView tvPermission = rootView.findViewById(R.id.tvPermission);
            if (tvPermission == null) {
                break missingId;
            }
            missingId = "tvPermissionDescription";
            TextView tvPermissionDescription = rootView.findViewById(R.id.tvPermissionDescription);
            if (tvPermissionDescription == null) {
                break missingId;
            }
            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new LayoutTipsBinding((ConstraintLayout) rootView, ivLocation, tvPermission,
                    tvPermissionDescription);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
