/*
 * Wraps the view tree inflated from layout_amap_bottom_risk, exposing its ConstraintLayout root
 * and ten children as final fields: a Button, a FrameLayout and eight TextViews. The inflate
 * overloads delegate down to bind, which is also the entry point for an existing root. bind fills
 * every field or throws, so a constructed binding never holds a null child reference.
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

public final class LayoutAmapBottomRiskBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button bnInsepct;

    @NonNull
    public final FrameLayout flInspctContent;

    @NonNull
    public final TextView tvEnviromentRisk;

    @NonNull
    public final TextView tvInpectSpeek;

    @NonNull
    public final TextView tvLastInspectPerson;

    @NonNull
    public final TextView tvLastInspectResult;

    @NonNull
    public final TextView tvLastInspectTime;

    @NonNull
    public final TextView tvPersonResponsible;

    @NonNull
    public final TextView tvRiskState;

    @NonNull
    public final TextView tvTitle;

    /**
     * Takes the root and all ten children in field order. It is reached only from bind, after each
     * child has been found.
     */
    private LayoutAmapBottomRiskBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button bnInsepct, @NonNull FrameLayout flInspctContent,
            @NonNull TextView tvEnviromentRisk, @NonNull TextView tvInpectSpeek,
            @NonNull TextView tvLastInspectPerson, @NonNull TextView tvLastInspectResult,
            @NonNull TextView tvLastInspectTime, @NonNull TextView tvPersonResponsible,
            @NonNull TextView tvRiskState, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bnInsepct = bnInsepct;
        this.flInspctContent = flInspctContent;
        this.tvEnviromentRisk = tvEnviromentRisk;
        this.tvInpectSpeek = tvInpectSpeek;
        this.tvLastInspectPerson = tvLastInspectPerson;
        this.tvLastInspectResult = tvLastInspectResult;
        this.tvLastInspectTime = tvLastInspectTime;
        this.tvPersonResponsible = tvPersonResponsible;
        this.tvRiskState = tvRiskState;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAmapBottomRiskBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach, which yields a standalone root
        // with no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAmapBottomRiskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout parameters at this step. Adding happens next, and only
        // when attachToParent is true, in which case parent must not be null.
        View root = inflater.inflate(R.layout.layout_amap_bottom_risk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAmapBottomRiskBinding bind(@NonNull View rootView) {
        String missingId;
        // Ten lookups run in declaration order, and each sets missingId first. The first null
        // result breaks out with that name. For instance, a layout lacking tv_risk_state yields
        // "Missing required view with ID: tvRiskState", even if tv_title is also missing, because
        // tv_title is never searched.
        missingId: {
            missingId = "bnInsepct";
            Button bnInsepct = rootView.findViewById(R.id.bn_insepct);
            if (bnInsepct == null) {
                break missingId;
            }

            missingId = "flInspctContent";
            FrameLayout flInspctContent = rootView.findViewById(R.id.fl_inspct_content);
            if (flInspctContent == null) {
                break missingId;
            }

            missingId = "tvEnviromentRisk";
            TextView tvEnviromentRisk = rootView.findViewById(R.id.tv_enviroment_risk);
            if (tvEnviromentRisk == null) {
                break missingId;
            }

            missingId = "tvInpectSpeek";
            TextView tvInpectSpeek = rootView.findViewById(R.id.tv_inpect_speek);
            if (tvInpectSpeek == null) {
                break missingId;
            }

            missingId = "tvLastInspectPerson";
            TextView tvLastInspectPerson = rootView.findViewById(R.id.tv_last_inspect_person);
            if (tvLastInspectPerson == null) {
                break missingId;
            }

            missingId = "tvLastInspectResult";
            TextView tvLastInspectResult = rootView.findViewById(R.id.tv_last_inspect_result);
            if (tvLastInspectResult == null) {
                break missingId;
            }

            missingId = "tvLastInspectTime";
            TextView tvLastInspectTime = rootView.findViewById(R.id.tv_last_inspect_time);
            if (tvLastInspectTime == null) {
                break missingId;
            }

            missingId = "tvPersonResponsible";
            TextView tvPersonResponsible = rootView.findViewById(R.id.tv_person_responsible);
            if (tvPersonResponsible == null) {
                break missingId;
            }

            missingId = "tvRiskState";
            TextView tvRiskState = rootView.findViewById(R.id.tv_risk_state);
            if (tvRiskState == null) {
                break missingId;
            }

            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // All ten children were found. The root itself must be a ConstraintLayout, or this
            // cast throws ClassCastException.
            return new LayoutAmapBottomRiskBinding((ConstraintLayout) rootView, bnInsepct,
                    flInspctContent, tvEnviromentRisk, tvInpectSpeek, tvLastInspectPerson,
                    tvLastInspectResult, tvLastInspectTime, tvPersonResponsible, tvRiskState,
                    tvTitle);
        }
        // Uses the field name such as "tvLastInspectTime", not the resource ID name, in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
