/*
 * Binds the activity_route_detail layout, a LinearLayout root holding a list, two text lines and
 * an included title, to typed fields. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks the four views up by id in a fixed order and builds the binding only if all
 * of them exist, otherwise throwing at the first gap.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class ActivityRouteDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only the ListView itself is bound. Giving it an adapter is left to the caller.
     */
    @NonNull
    public final ListView busSegmentList;

    @NonNull
    public final TextView firstline;

    /**
     * Typed as a plain View, so any view carrying this id passes. Callers must cast it themselves
     * to reach a specific type or its children.
     */
    @NonNull
    public final View includeTitle;

    @NonNull
    public final TextView secondline;

    /**
     * The arguments arrive from bind already checked as non-null, in the same order as the fields.
     */
    private ActivityRouteDetailBinding(@NonNull LinearLayout rootView,
                                       @NonNull ListView busSegmentList, @NonNull TextView firstline,
                                       @NonNull View includeTitle, @NonNull TextView secondline) {
        this.rootView = rootView;
        this.busSegmentList = busSegmentList;
        this.firstline = firstline;
        this.includeTitle = includeTitle;
        this.secondline = secondline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRouteDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRouteDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept detached during inflation so that bind sees this layout's own root. Attaching, if
        // requested, comes afterwards.
        View root = inflater.inflate(R.layout.activity_route_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRouteDetailBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId:
        {
            id = R.id.bus_segment_list;
            ListView busSegmentList = rootView.findViewById(id);
            if (busSegmentList == null) {
                missingId = "busSegmentList";
                break missingId;
            }

            id = R.id.firstline;
            TextView firstline = rootView.findViewById(id);
            if (firstline == null) {
                missingId = "firstline";
                break missingId;
            }

            // This lookup checks nothing beyond View, so only a missing id can make it fail.
            id = R.id.include_title;
            View includeTitle = rootView.findViewById(id);
            if (includeTitle == null) {
                missingId = "includeTitle";
                break missingId;
            }

            id = R.id.secondline;
            TextView secondline = rootView.findViewById(id);
            if (secondline == null) {
                missingId = "secondline";
                break missingId;
            }

            return new ActivityRouteDetailBinding((LinearLayout) rootView, busSegmentList,
                    firstline, includeTitle, secondline);
        }
        // For example, a layout lacking the second text line fails with "Missing required view
        // with ID: secondline", but only if the list, the first line and the title were all found
        // first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
