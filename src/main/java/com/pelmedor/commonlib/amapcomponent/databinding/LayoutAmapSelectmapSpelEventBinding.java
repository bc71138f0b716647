/*
 * Wraps the view tree inflated from layout_amap_selectmap_spel_event, exposing a ConstraintLayout
 * root with a plain View, a RecyclerView and a TextView as final fields. The inflate overloads
 * delegate to bind. bind finds the three children in order, line then rlv_event_list then title,
 * and throws naming the first one absent.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class LayoutAmapSelectmapSpelEventBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final RecyclerView rlvEventList;

    @NonNull
    public final TextView title;

    private LayoutAmapSelectmapSpelEventBinding(@NonNull ConstraintLayout rootView,
            @NonNull View line, @NonNull RecyclerView rlvEventList, @NonNull TextView title) {
        this.rootView = rootView;
        this.line = line;
        this.rlvEventList = rlvEventList;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAmapSelectmapSpelEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAmapSelectmapSpelEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters at this step. Attaching follows when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_amap_selectmap_spel_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAmapSelectmapSpelEventBinding bind(@NonNull View rootView) {
        String missingId;
        // Each lookup records its name first, so if line exists but rlv_event_list does not, the
        // block exits with "rlvEventList" and title is never searched.
        missingId: {
            missingId = "line";
            // Typed as a plain View, so any widget carrying the line ID satisfies this lookup.
            View line = rootView.findViewById(R.id.line);
            if (line == null) {
                break missingId;
            }

            missingId = "rlvEventList";
            RecyclerView rlvEventList = rootView.findViewById(R.id.rlv_event_list);
            if (rlvEventList == null) {
                break missingId;
            }

            missingId = "title";
            TextView title = rootView.findViewById(R.id.title);
            if (title == null) {
                break missingId;
            }

            // Reached with all three children present. The root must be a ConstraintLayout.
            return new LayoutAmapSelectmapSpelEventBinding((ConstraintLayout) rootView, line,
                    rlvEventList, title);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
