/*
 * Binds list_regulatory_configuration_parent to typed fields: a RelativeLayout root, a TextView at
 * tv_content and a plain View at view_head. The inflate overloads inflate this layout and call
 * bind, which is also usable on an existing root. bind looks up tv_content first, then view_head,
 * and throws a NullPointerException naming the first one absent. Because lookups are scoped to
 * this root, sharing the tv_content id name with the child binding causes no clash.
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

/**
 * ViewBinding for R.layout.list_regulatory_configuration_parent
 */
public final class ListRegulatoryConfigurationParentBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvContent;

    /**
     * Declared as plain View, so any widget class with id view_head is accepted.
     */
    @NonNull
    public final View viewHead;

    private ListRegulatoryConfigurationParentBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvContent, @NonNull View viewHead) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.viewHead = viewHead;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListRegulatoryConfigurationParentBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListRegulatoryConfigurationParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here, and addView below attaches only on
        // request. That call needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.list_regulatory_configuration_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListRegulatoryConfigurationParentBinding bind(@NonNull View rootView) {
        // missingId names the view being looked up, so a break reports the first absent one. With
        // tv_content missing, the message ends in tvContent and view_head is never searched.
        String missingId;
        missingId: {
            missingId = "tvContent";
            TextView tvContent = rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }
            missingId = "viewHead";
            View viewHead = rootView.findViewById(R.id.view_head);
            if (viewHead == null) {
                break missingId;
            }
            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ListRegulatoryConfigurationParentBinding((RelativeLayout) rootView, tvContent,
                    viewHead);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
