/*
 * Binds the activitys layout, whose RelativeLayout root holds a single required RelativeLayout
 * container, and exposes both as typed references. inflate hands the new root to bind, which
 * builds the binding or throws if the container id is absent.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class ActivitysBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is a separate view from the root, even though both are RelativeLayouts. It is found by
     * its own id, so the root and the container are told apart by id, not by type.
     */
    @NonNull
    public final RelativeLayout rlFragmentContainer;

    private ActivitysBinding(@NonNull RelativeLayout rootView,
                             @NonNull RelativeLayout rlFragmentContainer) {
        this.rootView = rootView;
        this.rlFragmentContainer = rlFragmentContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitysBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitysBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root, not parent.
        View root = inflater.inflate(R.layout.activitys, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitysBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId:
        {
            id = R.id.rl_fragment_container;
            RelativeLayout rlFragmentContainer = rootView.findViewById(id);
            if (rlFragmentContainer == null) {
                missingId = "rlFragmentContainer";
                break missingId;
            }

            // The cast needs a RelativeLayout root, or it throws ClassCastException.
            return new ActivitysBinding((RelativeLayout) rootView, rlFragmentContainer);
        }
        // The message names the field: "Missing required view with ID: rlFragmentContainer".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
