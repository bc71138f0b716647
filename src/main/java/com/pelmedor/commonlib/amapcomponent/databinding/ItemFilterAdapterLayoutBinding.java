/*
 * Binds a filter option row: a LinearLayout root with a single text view under the text_value ID.
 * inflate builds the row and passes it to bind. bind requires that text view before it creates the
 * binding, and otherwise throws naming "textValue".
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

public final class ItemFilterAdapterLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textValue;

    private ItemFilterAdapterLayoutBinding(@NonNull LinearLayout rootView,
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
    public static ItemFilterAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is unattached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachment waits for the check below;
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_filter_adapter_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterAdapterLayoutBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId: {
            missingId = "textValue";
            // The only lookup; findViewById searches the root and its descendants, and a null
            // result leads to the throw.
            TextView textValue = rootView.findViewById(R.id.text_value);
            if (textValue == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemFilterAdapterLayoutBinding((LinearLayout) rootView, textValue);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
