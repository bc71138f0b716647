/*
 * Binds a list action row: a LinearLayout root holding an icon image, a label text and a divider
 * view. Both inflate overloads end in bind. bind looks up the icon, the label and the divider in
 * that order, and fails on the first one absent, so a built instance holds all three.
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

public final class ItemListActionLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgItemIcon;

    @NonNull
    public final TextView textIcon;

    /**
     * Typed as a plain View, so any view class under view_line binds without a cast failure; only
     * its absence is rejected.
     */
    @NonNull
    public final View viewLine;

    private ItemListActionLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgItemIcon, @NonNull TextView textIcon, @NonNull View viewLine) {
        this.rootView = rootView;
        this.imgItemIcon = imgItemIcon;
        this.textIcon = textIcon;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemListActionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is left unattached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemListActionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params without attaching; attachToParent true requires a
        // non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.item_list_action_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemListActionLayoutBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        // Lookups run icon, label, divider; if the label is absent, the message names textIcon and
        // the divider is never looked up.
        missingId: {
            missingId = "imgItemIcon";
            ImageView imgItemIcon = rootView.findViewById(R.id.img_item_icon);
            if (imgItemIcon == null) {
                break missingId;
            }

            missingId = "textIcon";
            TextView textIcon = rootView.findViewById(R.id.text_icon);
            if (textIcon == null) {
                break missingId;
            }

            missingId = "viewLine";
            View viewLine = rootView.findViewById(R.id.view_line);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the root must be a LinearLayout, or
            // the cast throws ClassCastException.
            return new ItemListActionLayoutBinding((LinearLayout) rootView, imgItemIcon, textIcon,
                    viewLine);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
