/*
 * Binds the single TextView of the layout_bottom_fine_recommend_list_item layout, which sits under
 * a RelativeLayout root. inflate delegates to bind, which throws a NullPointerException if no view
 * with ID text is found.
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

import com.pelmedor.commonlib.amapcomponent.R;

public final class LayoutBottomFineRecommendListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView text;

    private LayoutBottomFineRecommendListItemBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomFineRecommendListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomFineRecommendListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the item root itself. Attaching, when
        // asked for, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_bottom_fine_recommend_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomFineRecommendListItemBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing from the layout
        String missingView;
        // With a single lookup, the labeled block either returns the binding or breaks to the
        // throw that names text.
        missingId: {
            missingView = "text";
            TextView text = rootView.findViewById(R.id.text);
            if (text == null) {
                break missingId;
            }

            // The cast requires the root of the layout to be a RelativeLayout.
            return new LayoutBottomFineRecommendListItemBinding((RelativeLayout) rootView, text);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
