/*
 * Binds a bus result row: a RelativeLayout root holding a title and a description text view. Both
 * inflate overloads route to bind. bind finds busPathDes and then busPathTitle, and throws on the
 * first one missing, so a built instance always holds both views.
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

public final class ItemBusResultBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView busPathDes;

    @NonNull
    public final TextView busPathTitle;

    /**
     * Private so only bind, after its null checks, can create an instance.
     */
    private ItemBusResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView busPathDes,
            @NonNull TextView busPathTitle) {
        this.rootView = rootView;
        this.busPathDes = busPathDes;
        this.busPathTitle = busPathTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBusResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no container layout params and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBusResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying the parent lets the inflater build layout params for the row while attachment
        // is left to the check below; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_bus_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBusResultBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId: {
            missingId = "busPathDes";
            // The description is looked up before the title, so if both are absent the error names
            // only busPathDes, because the block exits at the first null.
            TextView busPathDes = rootView.findViewById(R.id.bus_path_des);
            if (busPathDes == null) {
                break missingId;
            }

            missingId = "busPathTitle";
            TextView busPathTitle = rootView.findViewById(R.id.bus_path_title);
            if (busPathTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws ClassCastException.
            return new ItemBusResultBinding((RelativeLayout) rootView, busPathDes, busPathTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
