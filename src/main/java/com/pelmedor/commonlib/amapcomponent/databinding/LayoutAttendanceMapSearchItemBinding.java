/*
 * Binds the seven child views of the layout_attendance_map_search_item layout, whose root is a
 * RelativeLayout, to final public fields. Callers either inflate through one of the two inflate
 * methods or pass an existing root to bind, and both paths end in bind. bind finds each child by
 * ID and builds the object only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing view.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class LayoutAttendanceMapSearchItemBinding implements ViewBinding {
    /**
     * The root stays private and is returned by getRoot typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgCheck;

    @NonNull
    public final ImageView imgHead;

    @NonNull
    public final ImageView ivFoot;

    @NonNull
    public final TextView tvDep;

    @NonNull
    public final TextView tvName1;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final View viewShape;

    /**
     * Private, so every instance comes from bind with all seven views already checked non-null.
     * Parameter order must match the call at the end of bind.
     */
    private LayoutAttendanceMapSearchItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgCheck, @NonNull ImageView imgHead, @NonNull ImageView ivFoot,
            @NonNull TextView tvDep, @NonNull TextView tvName1, @NonNull TextView tvStatus,
            @NonNull View viewShape) {
        this.rootView = rootView;
        this.imgCheck = imgCheck;
        this.imgHead = imgHead;
        this.ivFoot = ivFoot;
        this.tvDep = tvDep;
        this.tvName1 = tvName1;
        this.tvStatus = tvStatus;
        this.viewShape = viewShape;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAttendanceMapSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached, and the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAttendanceMapSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the new root rather than parent;
        // attaching happens in the next step instead. A null parent with attachToParent true fails
        // at addView.
        View root = inflater.inflate(R.layout.layout_attendance_map_search_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAttendanceMapSearchItemBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing from the layout
        String missingView;
        // Each break jumps past the return to the throw, with missingView naming the view whose
        // lookup just returned null. Checks run top to bottom, so the first absent view in this
        // order is the one reported.
        missingId: {
            missingView = "imgCheck";
            ImageView imgCheck = rootView.findViewById(R.id.img_check);
            if (imgCheck == null) {
                break missingId;
            }

            missingView = "imgHead";
            ImageView imgHead = rootView.findViewById(R.id.img_head);
            if (imgHead == null) {
                break missingId;
            }

            missingView = "ivFoot";
            // findViewById searches rootView and its children and gives null when the ID is not
            // there.
            ImageView ivFoot = rootView.findViewById(R.id.iv_foot);
            if (ivFoot == null) {
                break missingId;
            }

            missingView = "tvDep";
            TextView tvDep = rootView.findViewById(R.id.tv_dep);
            if (tvDep == null) {
                break missingId;
            }

            missingView = "tvName1";
            TextView tvName1 = rootView.findViewById(R.id.tv_name_1);
            if (tvName1 == null) {
                break missingId;
            }

            missingView = "tvStatus";
            TextView tvStatus = rootView.findViewById(R.id.tv_status);
            if (tvStatus == null) {
                break missingId;
            }

            missingView = "viewShape";
            View viewShape = rootView.findViewById(R.id.view_shape);
            if (viewShape == null) {
                break missingId;
            }

            // The cast requires the root element of the layout to be a RelativeLayout.
            return new LayoutAttendanceMapSearchItemBinding((RelativeLayout) rootView, imgCheck,
                    imgHead, ivFoot, tvDep, tvName1, tvStatus, viewShape);
        }
        // For example, if only view_shape is absent, all earlier lookups pass and the message ends
        // with viewShape.
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
