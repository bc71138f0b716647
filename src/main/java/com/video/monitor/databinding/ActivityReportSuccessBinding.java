/*
 * Binds the activity_report_success layout to typed fields for its six required children under a
 * ConstraintLayout root. The inflate overloads inflate the layout and pass the result to bind,
 * which looks up each child in a fixed order and throws on the first one missing. bind then builds
 * the final, unchangeable instance.
 */
package com.video.monitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jh.jhstyle.view.JHTitleBar;
import com.video.monitor.R;

public final class ActivityReportSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollView nsView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final JHTitleBar titleBar;

    @NonNull
    public final TextView tvReportFinish;

    @NonNull
    public final TextView tvTextTips;

    @NonNull
    public final TextView tvTips;

    /**
     * Private, so only bind creates instances, and only after every child lookup has succeeded.
     */
    private ActivityReportSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView nsView,
            @NonNull RecyclerView recyclerView, @NonNull JHTitleBar titleBar, @NonNull TextView tvReportFinish,
            @NonNull TextView tvTextTips, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.nsView = nsView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvReportFinish = tvReportFinish;
        this.tvTextTips = tvTextTips;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is used for layout params only. The root is added to parent separately, so bind
     * always receives the inflated root. A true attachToParent with a null parent throws at
     * addView.
     */
    @NonNull
    public static ActivityReportSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_report_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView and its descendants for each id in order, from ns_view to tv_tips. The
     * first miss breaks out of the block.
     */
    @NonNull
    public static ActivityReportSuccessBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its field name.
        int id;
        String missingId;
        missingId: {
            id = R.id.ns_view;
            missingId = "nsView";
            NestedScrollView nsView = rootView.findViewById(id);
            if (nsView == null) {
                break missingId;
            }

            // Example: if ns_view is found but recyclerView is not, the break leaves missingId as
            // recyclerView and the thrown message ends with that name.
            id = R.id.recyclerView;
            missingId = "recyclerView";
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            missingId = "titleBar";
            JHTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_report_finish;
            missingId = "tvReportFinish";
            TextView tvReportFinish = rootView.findViewById(id);
            if (tvReportFinish == null) {
                break missingId;
            }

            id = R.id.tv_text_tips;
            missingId = "tvTextTips";
            TextView tvTextTips = rootView.findViewById(id);
            if (tvTextTips == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            missingId = "tvTips";
            TextView tvTips = rootView.findViewById(id);
            if (tvTips == null) {
                break missingId;
            }

            // Reached only with all six views found. The cast requires the root passed in to be a
            // ConstraintLayout or throws ClassCastException.
            return new ActivityReportSuccessBinding((ConstraintLayout) rootView, nsView, recyclerView, titleBar,
                    tvReportFinish, tvTextTips, tvTips);
        }
        // The message carries the field name held in missingId, not the resource id number
        // assigned to id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
