/*
 * Binds the activity_route layout, a LinearLayout root holding one required FrameLayout container,
 * for callers that need only that container. inflate leads to bind, which either finds the
 * container by id and builds the binding or throws an exception that names it.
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

public final class ActivityRouteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout rlRouteContainer;

    /**
     * Private, so bind is the only path to an instance, and both references are set and non-null.
     */
    private ActivityRouteBinding(@NonNull LinearLayout rootView,
                                 @NonNull FrameLayout rlRouteContainer) {
        this.rootView = rootView;
        this.rlRouteContainer = rlRouteContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRouteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRouteBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached here, so the inflated root, not parent, reaches bind. Attaching
        // follows only when asked for.
        View root = inflater.inflate(R.layout.activity_route, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRouteBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId:
        {
            id = R.id.rl_route_container;
            FrameLayout rlRouteContainer = rootView.findViewById(id);
            if (rlRouteContainer == null) {
                missingId = "rlRouteContainer";
                break missingId;
            }

            // The cast requires the root to be a LinearLayout.
            return new ActivityRouteBinding((LinearLayout) rootView, rlRouteContainer);
        }
        // This is the only failure path: the container lookup returned null, which gives "Missing
        // required view with ID: rlRouteContainer".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
