/*
 * Wraps the view tree inflated from layout_amap_event, exposing a LinearLayout root with one
 * ImageView and one TextView as final fields. Inflation goes through the inflate overloads into
 * bind, which finds both children or throws naming the first missing one.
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

public final class LayoutAmapEventBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAmapEventIcon;

    @NonNull
    public final TextView tvAmapEventNick;

    private LayoutAmapEventBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAmapEventIcon, @NonNull TextView tvAmapEventNick) {
        this.rootView = rootView;
        this.ivAmapEventIcon = ivAmapEventIcon;
        this.tvAmapEventNick = tvAmapEventNick;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAmapEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAmapEventBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind sees the layout's own root; a requested attach
        // is done by addView afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_amap_event, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAmapEventBinding bind(@NonNull View rootView) {
        String missingId;
        // missingId tracks the current lookup. If iv_amap_event_icon is absent, the block exits
        // before tv_amap_event_nick is searched, and the message ends in "ivAmapEventIcon".
        missingId: {
            missingId = "ivAmapEventIcon";
            ImageView ivAmapEventIcon = rootView.findViewById(R.id.iv_amap_event_icon);
            if (ivAmapEventIcon == null) {
                break missingId;
            }

            missingId = "tvAmapEventNick";
            TextView tvAmapEventNick = rootView.findViewById(R.id.tv_amap_event_nick);
            if (tvAmapEventNick == null) {
                break missingId;
            }

            // Both children exist at this point. The root must be a LinearLayout for the cast to
            // succeed.
            return new LayoutAmapEventBinding((LinearLayout) rootView, ivAmapEventIcon,
                    tvAmapEventNick);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
