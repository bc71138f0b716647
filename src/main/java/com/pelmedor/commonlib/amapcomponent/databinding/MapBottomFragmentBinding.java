/*
 * Binds map_bottom_fragment to typed fields: a RelativeLayout root, a FullListView at listView and
 * a TextView at tv_tig. The inflate overloads inflate the layout and delegate to bind, which is
 * also callable on an existing root. bind resolves the list first, then the text view, and throws
 * a NullPointerException naming the first one missing.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.publicintelligentsupersion.views.FullListView;
import com.pelmedor.commonlib.amapcomponent.R;

/**
 * ViewBinding for R.layout.map_bottom_fragment
 */
public final class MapBottomFragmentBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as the imported FullListView class. The binding only stores this reference and does
     * nothing else with it.
     */
    @NonNull
    public final FullListView listView;

    @NonNull
    public final TextView tvTig;

    private MapBottomFragmentBinding(@NonNull RelativeLayout rootView, @NonNull FullListView listView, @NonNull TextView tvTig) {
        this.rootView = rootView;
        this.listView = listView;
        this.tvTig = tvTig;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapBottomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapBottomFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent generates layout params for the root, and addView below attaches only on
        // request. With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.map_bottom_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapBottomFragmentBinding bind(@NonNull View rootView) {
        // If listView resolves but tv_tig does not, the exception message ends in tvTig.
        String missingId;
        missingId: {
            missingId = "listView";
            // The found view must be a FullListView; the assignment casts it, so another view type
            // under this id throws ClassCastException.
            FullListView listView = rootView.findViewById(R.id.listView);
            if (listView == null) {
                break missingId;
            }
            missingId = "tvTig";
            TextView tvTig = rootView.findViewById(R.id.tv_tig);
            if (tvTig == null) {
                break missingId;
            }
            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new MapBottomFragmentBinding((RelativeLayout) rootView, listView, tvTig);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
