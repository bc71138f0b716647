/*
 * Binds the amap_item_filter_adapter_layout layout, a LinearLayout holding one required TextView,
 * to typed fields. Either inflate overload inflates the layout and passes it to bind, which finds
 * the text view by id or throws an exception naming it.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class AmapItemFilterAdapterLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the only child view bound here. Callers set its text through this field.
     */
    @NonNull
    public final TextView textValue;

    private AmapItemFilterAdapterLayoutBinding(@NonNull LinearLayout rootView,
                                               @NonNull TextView textValue) {
        this.rootView = rootView;
        this.textValue = textValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmapItemFilterAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not turned into LayoutParams. For rows
        // in a list, the three-argument form, with the list as parent and attachToParent false,
        // keeps them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmapItemFilterAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the row root, not parent, is returned and bound.
        View root = inflater.inflate(R.layout.amap_item_filter_adapter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmapItemFilterAdapterLayoutBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId:
        {
            id = R.id.text_value;
            TextView textValue = rootView.findViewById(id);
            if (textValue == null) {
                missingId = "textValue";
                break missingId;
            }

            // The cast requires a LinearLayout root.
            return new AmapItemFilterAdapterLayoutBinding((LinearLayout) rootView, textValue);
        }
        // Thrown only when text_value is absent from the given hierarchy.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
