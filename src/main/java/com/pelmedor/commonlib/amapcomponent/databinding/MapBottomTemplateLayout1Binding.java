/*
 * Binds map_bottom_template_layout1, a LinearLayout root with a second LinearLayout at
 * R.id.linearLayout, to typed fields. The inflate overloads inflate this layout and delegate to
 * bind, which can also wrap an already inflated root. If that inner container is absent, bind
 * throws a NullPointerException naming it.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

/**
 * ViewBinding for R.layout.map_bottom_template_layout1
 */
public final class MapBottomTemplateLayout1Binding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * findViewById also tests the view it is called on. If the root itself carried the id
     * linearLayout, this field would hold the root rather than a child.
     */
    @NonNull
    public final LinearLayout linearLayout;

    private MapBottomTemplateLayout1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapBottomTemplateLayout1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapBottomTemplateLayout1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params while attachToRoot stays false. addView below
        // needs a non-null parent when attaching.
        View root = inflater.inflate(R.layout.map_bottom_template_layout1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapBottomTemplateLayout1Binding bind(@NonNull View rootView) {
        // With only one lookup, any failure message ends in linearLayout.
        String missingId;
        missingId: {
            missingId = "linearLayout";
            LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
            if (linearLayout == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new MapBottomTemplateLayout1Binding((LinearLayout) rootView, linearLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
