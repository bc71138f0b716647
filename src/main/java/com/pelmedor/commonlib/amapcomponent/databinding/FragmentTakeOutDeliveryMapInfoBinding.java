/*
 * Binds the delivery map layout: a FrameLayout root holding one MapView under the mv_map ID.
 * inflate produces the view tree and passes it to bind. bind requires the map view to be present
 * before it builds the binding, so a built instance never holds a null map.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.pelmedor.commonlib.amapcomponent.R;

public final class FragmentTakeOutDeliveryMapInfoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The map view found under mv_map; the binding only stores it and makes no map lifecycle calls
     * itself.
     */
    @NonNull
    public final MapView mvMap;

    private FragmentTakeOutDeliveryMapInfoBinding(@NonNull FrameLayout rootView,
            @NonNull MapView mvMap) {
        this.rootView = rootView;
        this.mvMap = mvMap;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTakeOutDeliveryMapInfoBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left unattached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTakeOutDeliveryMapInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout params without attaching; attachToParent true
        // requires a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.fragment_take_out_delivery_map_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTakeOutDeliveryMapInfoBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        missingId: {
            missingId = "mvMap";
            // The only child lookup; if it returns null, the break leads to the throw naming
            // "mvMap".
            MapView mvMap = rootView.findViewById(R.id.mv_map);
            if (mvMap == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a FrameLayout.
            return new FragmentTakeOutDeliveryMapInfoBinding((FrameLayout) rootView, mvMap);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
