/*
 * Binds an expanded bus station row under a LinearLayout root: three direction icons and a station
 * name text. It looks up the same bus_dir_icon, bus_dir_icon_down and bus_dir_icon_up IDs as the
 * segment row binding, but resolves them only within the root it is given. The inflate overloads
 * inflate this row's own layout and pass the result to bind, which throws on the first missing
 * view.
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

public final class ItemBusSegmentExBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView busDirIcon;

    @NonNull
    public final ImageView busDirIconDown;

    @NonNull
    public final ImageView busDirIconUp;

    @NonNull
    public final TextView busLineStationName;

    /**
     * Private so only bind can construct an instance, after rejecting every null child.
     */
    private ItemBusSegmentExBinding(@NonNull LinearLayout rootView, @NonNull ImageView busDirIcon,
            @NonNull ImageView busDirIconDown, @NonNull ImageView busDirIconUp,
            @NonNull TextView busLineStationName) {
        this.rootView = rootView;
        this.busDirIcon = busDirIcon;
        this.busDirIconDown = busDirIconDown;
        this.busDirIconUp = busDirIconUp;
        this.busLineStationName = busLineStationName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBusSegmentExBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the row gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBusSegmentExBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params without attaching; attachToParent true needs a non-null
        // parent, or addView throws.
        View root = inflater.inflate(R.layout.item_bus_segment_ex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBusSegmentExBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        // Looks up the three icons and then the station name, stopping at the first absent one;
        // for example, a missing down icon gives the message "Missing required view with ID:
        // busDirIconDown".
        missingId: {
            missingId = "busDirIcon";
            ImageView busDirIcon = rootView.findViewById(R.id.bus_dir_icon);
            if (busDirIcon == null) {
                break missingId;
            }

            missingId = "busDirIconDown";
            ImageView busDirIconDown = rootView.findViewById(R.id.bus_dir_icon_down);
            if (busDirIconDown == null) {
                break missingId;
            }

            missingId = "busDirIconUp";
            ImageView busDirIconUp = rootView.findViewById(R.id.bus_dir_icon_up);
            if (busDirIconUp == null) {
                break missingId;
            }

            missingId = "busLineStationName";
            TextView busLineStationName = rootView.findViewById(R.id.bus_line_station_name);
            if (busLineStationName == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the root must be a LinearLayout, or
            // the cast throws ClassCastException.
            return new ItemBusSegmentExBinding((LinearLayout) rootView, busDirIcon, busDirIconDown,
                    busDirIconUp, busLineStationName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
