/*
 * Wraps the view tree inflated from layout_amap_looper_message_no_data_view, which exposes no
 * child views. The binding holds only its ConstraintLayout root. Both inflate methods end in bind.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class LayoutAmapLooperMessageNoDataViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private LayoutAmapLooperMessageNoDataViewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAmapLooperMessageNoDataViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAmapLooperMessageNoDataViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root pick up layout parameters suited to
        // parent. Attaching is done below, only on request.
        View root = inflater.inflate(R.layout.layout_amap_looper_message_no_data_view, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAmapLooperMessageNoDataViewBinding bind(@NonNull View rootView) {
        // With no child lookups to dereference rootView, this explicit check is what stops a null
        // root from being stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a ConstraintLayout, or the cast throws ClassCastException.
        return new LayoutAmapLooperMessageNoDataViewBinding((ConstraintLayout) rootView);
    }
}
