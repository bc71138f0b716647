/*
 * Wraps the view tree inflated from layout_amap_bottom_event, exposing its ConstraintLayout root
 * and eight children as final fields: a Button, a FrameLayout and six TextViews. The two inflate
 * methods funnel into bind. bind resolves every child in a fixed order and either builds the
 * instance or throws on the first absent ID, so a returned binding always has all eight fields
 * set.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class LayoutAmapBottomEventBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button bnInsepct;

    @NonNull
    public final FrameLayout flSupervise;

    @NonNull
    public final TextView tvReport;

    @NonNull
    public final TextView tvReprotTime;

    @NonNull
    public final TextView tvSupervisePerson;

    @NonNull
    public final TextView tvSuperviseTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvToDetail;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private LayoutAmapBottomEventBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button bnInsepct, @NonNull FrameLayout flSupervise,
            @NonNull TextView tvReport, @NonNull TextView tvReprotTime,
            @NonNull TextView tvSupervisePerson, @NonNull TextView tvSuperviseTime,
            @NonNull TextView tvTitle, @NonNull TextView tvToDetail) {
        this.rootView = rootView;
        this.bnInsepct = bnInsepct;
        this.flSupervise = flSupervise;
        this.tvReport = tvReport;
        this.tvReprotTime = tvReprotTime;
        this.tvSupervisePerson = tvSupervisePerson;
        this.tvSuperviseTime = tvSuperviseTime;
        this.tvTitle = tvTitle;
        this.tvToDetail = tvToDetail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAmapBottomEventBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_* attributes have no parent to build layout
        // parameters from, and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAmapBottomEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached even when attaching, then adds the root by hand. A true attachToParent
        // with a null parent therefore fails at addView.
        View root = inflater.inflate(R.layout.layout_amap_bottom_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAmapBottomEventBinding bind(@NonNull View rootView) {
        String missingId;
        // findViewById searches rootView and its descendants. The lookups run top to bottom, and
        // missingId always holds the name of the lookup in progress, so the exception reports the
        // earliest missing view. For example, if fl_supervise and tv_title are both absent, only
        // "flSupervise" is reported.
        missingId: {
            missingId = "bnInsepct";
            Button bnInsepct = rootView.findViewById(R.id.bn_insepct);
            if (bnInsepct == null) {
                break missingId;
            }

            missingId = "flSupervise";
            FrameLayout flSupervise = rootView.findViewById(R.id.fl_supervise);
            if (flSupervise == null) {
                break missingId;
            }

            missingId = "tvReport";
            TextView tvReport = rootView.findViewById(R.id.tv_report);
            if (tvReport == null) {
                break missingId;
            }

            missingId = "tvReprotTime";
            TextView tvReprotTime = rootView.findViewById(R.id.tv_reprot_time);
            if (tvReprotTime == null) {
                break missingId;
            }

            missingId = "tvSupervisePerson";
            TextView tvSupervisePerson = rootView.findViewById(R.id.tv_supervise_person);
            if (tvSupervisePerson == null) {
                break missingId;
            }

            missingId = "tvSuperviseTime";
            TextView tvSuperviseTime = rootView.findViewById(R.id.tv_supervise_time);
            if (tvSuperviseTime == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            missingId = "tvToDetail";
            TextView tvToDetail = rootView.findViewById(R.id.tv_to_detail);
            if (tvToDetail == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. The cast requires the layout's root to
            // be a ConstraintLayout.
            return new LayoutAmapBottomEventBinding((ConstraintLayout) rootView, bnInsepct,
                    flSupervise, tvReport, tvReprotTime, tvSupervisePerson, tvSuperviseTime,
                    tvTitle, tvToDetail);
        }
        // Reached only via a break, carrying the field name of the missing view rather than its
        // resource name, e.g. "tvToDetail" for tv_to_detail.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
