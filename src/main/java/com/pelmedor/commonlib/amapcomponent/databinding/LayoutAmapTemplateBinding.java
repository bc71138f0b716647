/*
 * Wraps the view tree inflated from layout_amap_template, exposing a LinearLayout root with one
 * ImageView and one TextView as final fields. Its shape matches the event binding, but it uses its
 * own resource IDs, iv_amap_template_icon and tv_amap_template_nick. Inflation runs through the
 * inflate overloads into bind, which either finds both children or throws.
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

public final class LayoutAmapTemplateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivAmapTemplateIcon;

    @NonNull
    public final TextView tvAmapTemplateNick;

    private LayoutAmapTemplateBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivAmapTemplateIcon, @NonNull TextView tvAmapTemplateNick) {
        this.rootView = rootView;
        this.ivAmapTemplateIcon = ivAmapTemplateIcon;
        this.tvAmapTemplateNick = tvAmapTemplateNick;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAmapTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, giving a standalone root whose layout_* attributes are not
        // turned into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAmapTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that bind receives the layout root itself. addView below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_amap_template, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAmapTemplateBinding bind(@NonNull View rootView) {
        String missingId;
        // The icon is searched first. If it is missing, the message ends in "ivAmapTemplateIcon"
        // whether or not the text view exists.
        missingId: {
            missingId = "ivAmapTemplateIcon";
            ImageView ivAmapTemplateIcon = rootView.findViewById(R.id.iv_amap_template_icon);
            if (ivAmapTemplateIcon == null) {
                break missingId;
            }

            missingId = "tvAmapTemplateNick";
            TextView tvAmapTemplateNick = rootView.findViewById(R.id.tv_amap_template_nick);
            if (tvAmapTemplateNick == null) {
                break missingId;
            }

            // Both children were found. The cast needs a LinearLayout root.
            return new LayoutAmapTemplateBinding((LinearLayout) rootView, ivAmapTemplateIcon,
                    tvAmapTemplateNick);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
