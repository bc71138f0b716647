/*
 * Holds typed references to the views of layout_risk_title_item: a FrameLayout root, an ImageView
 * at iv_icon and a TextView at tv_name_num. Both inflate overloads inflate the layout and hand the
 * result to bind, and bind also accepts a view that was inflated elsewhere. bind looks up each
 * child once, so callers read the public fields without further lookups. If a child is absent,
 * bind throws a NullPointerException that names the first one it could not find.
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

/**
 * ViewBinding for R.layout.layout_risk_title_item
 */
public final class LayoutRiskTitleItemBinding implements ViewBinding {

    /**
     * Private and returned by getRoot. It is the view given to bind, cast to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvNameNum;

    private LayoutRiskTitleItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvNameNum) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvNameNum = tvNameNum;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRiskTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached, so
        // the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRiskTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is still passed here so it can supply layout params for the root, and
        // attaching is done by hand below. When attachToParent is true, parent must be non-null,
        // since addView is called on it directly.
        View root = inflater.inflate(R.layout.layout_risk_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRiskTitleItemBinding bind(@NonNull View rootView) {
        // missingId is set to a field name before each lookup, so a break leaves it naming the
        // first absent view. For example, if iv_icon exists but tv_name_num does not, the message
        // ends in tvNameNum.
        String missingId;
        missingId: {
            missingId = "ivIcon";
            ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
            if (ivIcon == null) {
                break missingId;
            }
            missingId = "tvNameNum";
            TextView tvNameNum = rootView.findViewById(R.id.tv_name_num);
            if (tvNameNum == null) {
                break missingId;
            }
            // The bound root itself must be a FrameLayout. Any other root type throws
            // ClassCastException here, after both children were found.
            return new LayoutRiskTitleItemBinding((FrameLayout) rootView, ivIcon, tvNameNum);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
