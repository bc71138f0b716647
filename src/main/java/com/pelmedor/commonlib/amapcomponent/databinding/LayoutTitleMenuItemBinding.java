/*
 * Binds layout_title_menu_item to final fields: a LinearLayout root, an ImageView icon, a TextView
 * and a plain View at view_line. The inflate overloads inflate that layout and route through bind,
 * and bind can also be called on any already inflated root. bind checks the children in
 * declaration order and throws a NullPointerException naming the first one missing. The instance
 * holds references only, so repeated reads of the fields cost no lookups.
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
 * ViewBinding for R.layout.layout_title_menu_item
 */
public final class LayoutTitleMenuItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMenuIcon;

    @NonNull
    public final TextView tvMenuNick;

    /**
     * Typed as plain View, so any view class carrying R.id.view_line satisfies bind without a
     * narrowing cast.
     */
    @NonNull
    public final View viewLine;

    private LayoutTitleMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenuIcon, @NonNull TextView tvMenuNick, @NonNull View viewLine) {
        this.rootView = rootView;
        this.ivMenuIcon = ivMenuIcon;
        this.tvMenuNick = tvMenuNick;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitleMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTitleMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets it build the root's layout params while attachToRoot stays
        // false. The manual addView below attaches only when asked, and it needs a non-null parent
        // in that case.
        View root = inflater.inflate(R.layout.layout_title_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitleMenuItemBinding bind(@NonNull View rootView) {
        // missingId tracks the field being looked up, so a break reports the first absent one. For
        // example, with iv_menu_icon and tv_menu_nick present but view_line absent, the message
        // ends in viewLine.
        String missingId;
        missingId: {
            missingId = "ivMenuIcon";
            ImageView ivMenuIcon = rootView.findViewById(R.id.iv_menu_icon);
            if (ivMenuIcon == null) {
                break missingId;
            }
            missingId = "tvMenuNick";
            TextView tvMenuNick = rootView.findViewById(R.id.tv_menu_nick);
            if (tvMenuNick == null) {
                break missingId;
            }
            missingId = "viewLine";
            View viewLine = rootView.findViewById(R.id.view_line);
            if (viewLine == null) {
                break missingId;
            }
            // Requires the root to be a LinearLayout. Any other root type throws
            // ClassCastException even when all three children were found.
            return new LayoutTitleMenuItemBinding((LinearLayout) rootView, ivMenuIcon, tvMenuNick,
                    viewLine);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
