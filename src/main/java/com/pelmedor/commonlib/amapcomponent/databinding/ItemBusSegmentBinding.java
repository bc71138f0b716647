/*
 * Binds one bus route segment row: a RelativeLayout root holding three direction icons, an expand
 * arrow, line-name and station-count text, a split line, and an expandable LinearLayout. Each
 * inflate overload ends in bind, which checks ten child IDs in a fixed order and throws on the
 * first absent one. No field of a built instance is null. The fields are final and public, so
 * callers read and update the views through them but cannot replace them.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class ItemBusSegmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The three direction icons have separate IDs and bind requires all of them, so a layout
     * lacking the up or down icon cannot be bound.
     */
    @NonNull
    public final ImageView busDirIcon;

    @NonNull
    public final ImageView busDirIconDown;

    @NonNull
    public final ImageView busDirIconUp;

    @NonNull
    public final ImageView busExpandImage;

    /**
     * A child RelativeLayout found by ID, held apart from the root in rootView.
     */
    @NonNull
    public final RelativeLayout busItem;

    @NonNull
    public final TextView busLineName;

    @NonNull
    public final RelativeLayout busRouteDirection;

    @NonNull
    public final ImageView busSegSplitLine;

    @NonNull
    public final TextView busStationNum;

    /**
     * findViewById casts to the declared field type at assignment, so a view of another class
     * under expand_content throws ClassCastException instead of being reported as missing.
     */
    @NonNull
    public final LinearLayout expandContent;

    /**
     * Private so instances come only from bind, once all ten lookups have returned non-null.
     */
    private ItemBusSegmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView busDirIcon,
            @NonNull ImageView busDirIconDown, @NonNull ImageView busDirIconUp,
            @NonNull ImageView busExpandImage, @NonNull RelativeLayout busItem,
            @NonNull TextView busLineName, @NonNull RelativeLayout busRouteDirection,
            @NonNull ImageView busSegSplitLine, @NonNull TextView busStationNum,
            @NonNull LinearLayout expandContent) {
        this.rootView = rootView;
        this.busDirIcon = busDirIcon;
        this.busDirIconDown = busDirIconDown;
        this.busDirIconUp = busDirIconUp;
        this.busExpandImage = busExpandImage;
        this.busItem = busItem;
        this.busLineName = busLineName;
        this.busRouteDirection = busRouteDirection;
        this.busSegSplitLine = busSegSplitLine;
        this.busStationNum = busStationNum;
        this.expandContent = expandContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBusSegmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBusSegmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params while attachToRoot stays false; the row is added only
        // when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_bus_segment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBusSegmentBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        // Lookups follow field order, and each one records its field name first, so the name left
        // here after a break is always the lookup that failed.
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

            missingId = "busExpandImage";
            ImageView busExpandImage = rootView.findViewById(R.id.bus_expand_image);
            if (busExpandImage == null) {
                break missingId;
            }

            missingId = "busItem";
            // findViewById returns the root itself or the first descendant carrying this ID, so
            // two views sharing bus_item would bind only the first one found.
            RelativeLayout busItem = rootView.findViewById(R.id.bus_item);
            if (busItem == null) {
                break missingId;
            }

            missingId = "busLineName";
            TextView busLineName = rootView.findViewById(R.id.bus_line_name);
            if (busLineName == null) {
                break missingId;
            }

            missingId = "busRouteDirection";
            RelativeLayout busRouteDirection = rootView.findViewById(R.id.bus_route_direction);
            if (busRouteDirection == null) {
                break missingId;
            }

            missingId = "busSegSplitLine";
            ImageView busSegSplitLine = rootView.findViewById(R.id.bus_seg_split_line);
            if (busSegSplitLine == null) {
                break missingId;
            }

            missingId = "busStationNum";
            TextView busStationNum = rootView.findViewById(R.id.bus_station_num);
            if (busStationNum == null) {
                break missingId;
            }

            missingId = "expandContent";
            // This is the last lookup, so reaching the return below means all ten views were
            // found.
            LinearLayout expandContent = rootView.findViewById(R.id.expand_content);
            if (expandContent == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemBusSegmentBinding((RelativeLayout) rootView, busDirIcon, busDirIconDown,
                    busDirIconUp, busExpandImage, busItem, busLineName, busRouteDirection,
                    busSegSplitLine, busStationNum, expandContent);
        }
        // If bus_station_num is absent, the message ends in "busStationNum" and expandContent is
        // never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
