/*
 * Binds the four required views of the activity_risk_point_patrol layout, including a
 * texture-based map view, to typed fields on a ConstraintLayout root. Both inflate overloads
 * inflate that layout and hand its root to bind. bind finds each view by id in alphabetical field
 * order and either builds the binding or throws at the first view that is missing. Only references
 * are held. The map view receives no calls from this binding, so its lifecycle is left to whoever
 * uses it.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.TextureMapView;
import com.jh.jhstyle.view.JHTitleBar;
import com.pelmedor.commonlib.amapcomponent.R;

/**
 * Instances come only from bind, so all four public fields are final and non-null.
 */
public final class ActivityRiskPointPatrolBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This view is found by the id of the include element. The include must keep that id and
     * resolve to a LinearLayout, or bind fails at this lookup.
     */
    @NonNull
    public final LinearLayout includeRiskPointBottomLayout;

    @NonNull
    public final JHTitleBar jhRiskPointPatrolTitle;

    /**
     * This binding only locates the map view. It makes no lifecycle calls on it.
     */
    @NonNull
    public final TextureMapView riskPointPatrolMapview;

    @NonNull
    public final RelativeLayout rlClickReportIcon;

    private ActivityRiskPointPatrolBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull LinearLayout includeRiskPointBottomLayout,
                                           @NonNull JHTitleBar jhRiskPointPatrolTitle,
                                           @NonNull TextureMapView riskPointPatrolMapview,
                                           @NonNull RelativeLayout rlClickReportIcon) {
        this.rootView = rootView;
        this.includeRiskPointBottomLayout = includeRiskPointBottomLayout;
        this.jhRiskPointPatrolTitle = jhRiskPointPatrolTitle;
        this.riskPointPatrolMapview = riskPointPatrolMapview;
        this.rlClickReportIcon = rlClickReportIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRiskPointPatrolBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no container LayoutParams are applied to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRiskPointPatrolBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // attachToRoot is false so that the inflater returns the new root rather than parent,
        // which is what bind needs. A given parent still shapes the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_risk_point_patrol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's ConstraintLayout root. Otherwise the cast before construction
     * throws ClassCastException, after all lookups have passed.
     */
    @NonNull
    public static ActivityRiskPointPatrolBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId:
        {
            id = R.id.include_risk_point_bottom_layout;
            LinearLayout includeRiskPointBottomLayout = rootView.findViewById(id);
            if (includeRiskPointBottomLayout == null) {
                missingId = "includeRiskPointBottomLayout";
                break missingId;
            }

            id = R.id.jh_risk_point_patrol_title;
            JHTitleBar jhRiskPointPatrolTitle = rootView.findViewById(id);
            if (jhRiskPointPatrolTitle == null) {
                missingId = "jhRiskPointPatrolTitle";
                break missingId;
            }

            id = R.id.risk_point_patrol_mapview;
            TextureMapView riskPointPatrolMapview = rootView.findViewById(id);
            if (riskPointPatrolMapview == null) {
                missingId = "riskPointPatrolMapview";
                break missingId;
            }

            id = R.id.rl_click_report_icon;
            RelativeLayout rlClickReportIcon = rootView.findViewById(id);
            if (rlClickReportIcon == null) {
                missingId = "rlClickReportIcon";
                break missingId;
            }

            return new ActivityRiskPointPatrolBinding((ConstraintLayout) rootView,
                    includeRiskPointBottomLayout, jhRiskPointPatrolTitle, riskPointPatrolMapview,
                    rlClickReportIcon);
        }
        // Reached only through break. For example, a missing map view gives "Missing required view
        // with ID: riskPointPatrolMapview".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
