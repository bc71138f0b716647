/*
 * Binds the eleven required views of the attendance_map_common_activity layout to typed fields on
 * a ConstraintLayout root, among them a map view, a view pager and several search and location
 * controls. The inflate overloads inflate that layout and pass its root to bind. bind looks each
 * view up by id in alphabetical order of the field names and constructs the binding only when
 * every lookup succeeds. A missing view stops the search at once and raises a NullPointerException
 * naming that field. The binding keeps no state beyond the references.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.MapView;
import com.pelmedor.commonlib.amapcomponent.R;

/**
 * Only bind creates instances, after checking that every field's view exists.
 */
public final class AttendanceMapCommonActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView attendanceMapIvCalendar;

    @NonNull
    public final ImageView attendanceMapIvLocation;

    @NonNull
    public final ImageView attendanceMapIvSearch;

    @NonNull
    public final LinearLayout attendanceMapLlScreen;

    @NonNull
    public final RelativeLayout attendanceMapRlSearch;

    @NonNull
    public final TextView attendanceMapTvSearch;

    /**
     * Two separate location images are bound here, attendanceMapIvLocation and imgLocation. They
     * come from distinct ids, and both must be present.
     */
    @NonNull
    public final ImageView imgLocation;

    /**
     * This binding only locates the map view. It makes no lifecycle calls on it.
     */
    @NonNull
    public final MapView map;

    /**
     * storeInfoMessageView and storeInfoNoDataView are independent text views. This binding sets
     * the visibility of neither, so choosing which one shows is up to the caller.
     */
    @NonNull
    public final TextView storeInfoMessageView;

    @NonNull
    public final TextView storeInfoNoDataView;

    /**
     * This field is spelled viewpager with a lowercase p because it follows the id R.id.viewpager.
     * It is not the same field as viewPager in ActivityRiskPointListBinding.
     */
    @NonNull
    public final ViewPager viewpager;

    /**
     * Stores references that bind has already checked. The argument order must match the call at
     * the end of bind, since several arguments share a type and a swap would still compile.
     */
    private AttendanceMapCommonActivityBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull ImageView attendanceMapIvCalendar, @NonNull ImageView attendanceMapIvLocation,
                                               @NonNull ImageView attendanceMapIvSearch,
                                               @NonNull LinearLayout attendanceMapLlScreen,
                                               @NonNull RelativeLayout attendanceMapRlSearch,
                                               @NonNull TextView attendanceMapTvSearch,
                                               @NonNull ImageView imgLocation, @NonNull MapView map,
                                               @NonNull TextView storeInfoMessageView,
                                               @NonNull TextView storeInfoNoDataView,
                                               @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.attendanceMapIvCalendar = attendanceMapIvCalendar;
        this.attendanceMapIvLocation = attendanceMapIvLocation;
        this.attendanceMapIvSearch = attendanceMapIvSearch;
        this.attendanceMapLlScreen = attendanceMapLlScreen;
        this.attendanceMapRlSearch = attendanceMapRlSearch;
        this.attendanceMapTvSearch = attendanceMapTvSearch;
        this.imgLocation = imgLocation;
        this.map = map;
        this.storeInfoMessageView = storeInfoMessageView;
        this.storeInfoNoDataView = storeInfoNoDataView;
        this.viewpager = viewpager;
    }

    /**
     * Returns the root typed as a ConstraintLayout, the view a caller installs as its content.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AttendanceMapCommonActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's own layout attributes get no container LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AttendanceMapCommonActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflater returns this layout's root rather than
        // parent. A given parent still decides the root's LayoutParams type.
        View root = inflater.inflate(R.layout.attendance_map_common_activity, parent, false);
        // A true attachToParent needs a non-null parent. If bind later throws, the root has
        // already been added.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's ConstraintLayout root. Otherwise the cast at construction
     * throws ClassCastException, after all eleven lookups have passed.
     */
    @NonNull
    public static AttendanceMapCommonActivityBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        missingId:
        {
            // Each lookup records its id, then on null stores the field name and breaks to the
            // throw. Because of this order, the first missing view in alphabetical field order is
            // the one reported.
            id = R.id.attendance_map_iv_calendar;
            ImageView attendanceMapIvCalendar = rootView.findViewById(id);
            if (attendanceMapIvCalendar == null) {
                missingId = "attendanceMapIvCalendar";
                break missingId;
            }

            id = R.id.attendance_map_iv_location;
            ImageView attendanceMapIvLocation = rootView.findViewById(id);
            if (attendanceMapIvLocation == null) {
                missingId = "attendanceMapIvLocation";
                break missingId;
            }

            id = R.id.attendance_map_iv_search;
            ImageView attendanceMapIvSearch = rootView.findViewById(id);
            if (attendanceMapIvSearch == null) {
                missingId = "attendanceMapIvSearch";
                break missingId;
            }

            id = R.id.attendance_map_ll_screen;
            LinearLayout attendanceMapLlScreen = rootView.findViewById(id);
            if (attendanceMapLlScreen == null) {
                missingId = "attendanceMapLlScreen";
                break missingId;
            }

            id = R.id.attendance_map_rl_search;
            RelativeLayout attendanceMapRlSearch = rootView.findViewById(id);
            if (attendanceMapRlSearch == null) {
                missingId = "attendanceMapRlSearch";
                break missingId;
            }

            id = R.id.attendance_map_tv_search;
            TextView attendanceMapTvSearch = rootView.findViewById(id);
            if (attendanceMapTvSearch == null) {
                missingId = "attendanceMapTvSearch";
                break missingId;
            }

            id = R.id.img_location;
            ImageView imgLocation = rootView.findViewById(id);
            if (imgLocation == null) {
                missingId = "imgLocation";
                break missingId;
            }

            // findViewById searches the whole hierarchy under rootView, so any view there with the
            // map id is bound. It must also be a MapView, or the assignment throws
            // ClassCastException.
            id = R.id.map;
            MapView map = rootView.findViewById(id);
            if (map == null) {
                missingId = "map";
                break missingId;
            }

            id = R.id.store_info_message_view;
            TextView storeInfoMessageView = rootView.findViewById(id);
            if (storeInfoMessageView == null) {
                missingId = "storeInfoMessageView";
                break missingId;
            }

            id = R.id.store_info_no_data_view;
            TextView storeInfoNoDataView = rootView.findViewById(id);
            if (storeInfoNoDataView == null) {
                missingId = "storeInfoNoDataView";
                break missingId;
            }

            // This is the last check. Passing it means all eleven views exist and have the
            // declared types.
            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                missingId = "viewpager";
                break missingId;
            }

            return new AttendanceMapCommonActivityBinding((ConstraintLayout) rootView,
                    attendanceMapIvCalendar, attendanceMapIvLocation, attendanceMapIvSearch,
                    attendanceMapLlScreen, attendanceMapRlSearch, attendanceMapTvSearch, imgLocation,
                    map, storeInfoMessageView, storeInfoNoDataView, viewpager);
        }
        // For example, a layout without the search text view, whose five earlier views are all
        // present, fails with "Missing required view with ID: attendanceMapTvSearch", and the five
        // views after it are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
