/*
 * Binds list_regulatory_configuration_child to typed fields: a LinearLayout root holding an
 * ImageView at iv_select and a TextView at tv_content. The inflate overloads inflate that layout
 * and delegate to bind, which can also wrap a root inflated elsewhere. bind resolves both children
 * once and fails with a NullPointerException naming the first missing one. The id tv_content is
 * also looked up by ListRegulatoryConfigurationParentBinding, each within its own root.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

/**
 * ViewBinding for R.layout.list_regulatory_configuration_child
 */
public final class ListRegulatoryConfigurationChildBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final TextView tvContent;

    private ListRegulatoryConfigurationChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelect, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivSelect = ivSelect;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRegulatoryConfigurationChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent. The returned root is detached and carries no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRegulatoryConfigurationChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent to inflate lets it create layout params for the root, while attaching
        // is left to the addView below. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.list_regulatory_configuration_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListRegulatoryConfigurationChildBinding bind(@NonNull View rootView) {
        // Each lookup first records its field name. For example, if iv_select is found but
        // tv_content is not, the exception message ends in tvContent.
        String missingId;
        missingId: {
            missingId = "ivSelect";
            ImageView ivSelect = rootView.findViewById(R.id.iv_select);
            if (ivSelect == null) {
                break missingId;
            }
            missingId = "tvContent";
            TextView tvContent = rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }
            // Casts the root to LinearLayout. A root of any other type throws ClassCastException
            // after both children resolve.
            return new ListRegulatoryConfigurationChildBinding((LinearLayout) rootView, ivSelect,
                    tvContent);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
