/*
 * Wraps the view tree inflated from layout_ama_risk_point_list, exposing its FrameLayout root, one
 * ImageView and two TextViews as final fields. Both inflate methods end in bind, and a caller
 * holding an already inflated root can call bind directly. bind looks each child up once, so the
 * fields never change after construction.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class LayoutAmaRiskPointListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvNum;

    private LayoutAmaRiskPointListBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivIcon, @NonNull TextView tvNick, @NonNull TextView tvNum) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvNick = tvNick;
        this.tvNum = tvNum;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAmaRiskPointListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAmaRiskPointListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, yet a non-null parent still supplies layout parameters that
        // match it. Adding to the parent is done separately below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_ama_risk_point_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAmaRiskPointListBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId is set before each lookup, so a break leaves the name of the first view that
        // was not found. For example, if iv_icon exists but tv_nick does not, the message ends in
        // "tvNick" and tv_num is never searched.
        missingId: {
            missingId = "ivIcon";
            ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
            if (ivIcon == null) {
                break missingId;
            }

            missingId = "tvNick";
            TextView tvNick = rootView.findViewById(R.id.tv_nick);
            if (tvNick == null) {
                break missingId;
            }

            missingId = "tvNum";
            TextView tvNum = rootView.findViewById(R.id.tv_num);
            if (tvNum == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a FrameLayout.
            return new LayoutAmaRiskPointListBinding((FrameLayout) rootView, ivIcon, tvNick, tvNum);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
