/*
 * Wraps the supervision map layout, whose FrameLayout root has no children bound by ID, so the
 * binding holds just the root. inflate builds the view tree and hands it to bind, which only
 * checks the root for null and casts it.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class FragmentSupervionMapBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private FragmentSupervionMapBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSupervionMapBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given a container's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSupervionMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachment happens separately; attachToParent
        // true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_supervion_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSupervionMapBinding bind(@NonNull View rootView) {
        // With no child lookups to fail, this is the only guard against a null root, and it throws
        // with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a FrameLayout fails here with ClassCastException.
        return new FragmentSupervionMapBinding((FrameLayout) rootView);
    }
}
