/*
 * Binds map_bottom_recommend_fragment to the same field set as MapBottomFragmentBinding: a
 * RelativeLayout root, a FullListView at listView and a TextView at tv_tig. The two differ only in
 * which layout resource their inflate overloads load. bind can also wrap an already inflated root.
 * It looks up the list, then the text view, and throws a NullPointerException naming the first one
 * absent.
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
 * ViewBinding for R.layout.map_bottom_recommend_fragment
 */
public final class MapBottomRecommendFragmentBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the imported FullListView found under R.id.listView. The binding performs no
     * operations on it.
     */
    @NonNull
    public final FullListView listView;

    @NonNull
    public final TextView tvTig;

    private MapBottomRecommendFragmentBinding(@NonNull RelativeLayout rootView, @NonNull FullListView listView, @NonNull TextView tvTig) {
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
    public static MapBottomRecommendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapBottomRecommendFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here, and the addView below attaches when asked.
        // That call needs a non-null parent.
        View root = inflater.inflate(R.layout.map_bottom_recommend_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapBottomRecommendFragmentBinding bind(@NonNull View rootView) {
        // missingId names the current lookup. If listView is absent, the message ends in listView
        // and tv_tig is never searched.
        String missingId;
        missingId: {
            missingId = "listView";
            // The result is cast to FullListView; a different view type with id listView throws
            // ClassCastException rather than reporting it missing.
            FullListView listView = rootView.findViewById(R.id.listView);
            if (listView == null) {
                break missingId;
            }
            missingId = "tvTig";
            TextView tvTig = rootView.findViewById(R.id.tv_tig);
            if (tvTig == null) {
                break missingId;
            }
            // Requires a RelativeLayout root. A root of any other type throws ClassCastException.
            return new MapBottomRecommendFragmentBinding((RelativeLayout) rootView, listView, tvTig);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
