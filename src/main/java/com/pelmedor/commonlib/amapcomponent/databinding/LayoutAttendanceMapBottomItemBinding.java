/*
 * Binds the layout_attendance_map_bottom_item layout to typed fields, so callers can reach its
 * fifteen child views without repeated lookups. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up each child by resource ID in a fixed order and calls the private
 * constructor only after all of them are found. The result holds the root RelativeLayout and the
 * children as final fields set once. If any child is missing, bind throws rather than returning a
 * partial object.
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

public final class LayoutAttendanceMapBottomItemBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the View return type of ViewBinding
     * to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public view field is final and non-null, because bind calls the constructor only after
     * every lookup has found its view.
     */
    @NonNull
    public final ImageView imgDefault;

    @NonNull
    public final ImageView imgHead;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llAddress;

    @NonNull
    public final LinearLayout llCount;

    @NonNull
    public final LinearLayout llInfo;

    @NonNull
    public final LinearLayout llSignStatus;

    @NonNull
    public final TextView tvCardCount;

    @NonNull
    public final TextView tvCheck;

    @NonNull
    public final TextView tvDep;

    @NonNull
    public final TextView tvFootCount;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvName1;

    @NonNull
    public final TextView tvNoteCount;

    @NonNull
    public final TextView tvStatus;

    /**
     * Private, so every instance comes from bind, which has already found each argument under the
     * given root. The argument order must match the call in bind: swapping two parameters of the
     * same type, such as two TextViews, would still compile and would bind the wrong view.
     */
    private LayoutAttendanceMapBottomItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgDefault, @NonNull ImageView imgHead, @NonNull View line,
            @NonNull LinearLayout llAddress, @NonNull LinearLayout llCount,
            @NonNull LinearLayout llInfo, @NonNull LinearLayout llSignStatus,
            @NonNull TextView tvCardCount, @NonNull TextView tvCheck, @NonNull TextView tvDep,
            @NonNull TextView tvFootCount, @NonNull TextView tvLocation, @NonNull TextView tvName1,
            @NonNull TextView tvNoteCount, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.imgDefault = imgDefault;
        this.imgHead = imgHead;
        this.line = line;
        this.llAddress = llAddress;
        this.llCount = llCount;
        this.llInfo = llInfo;
        this.llSignStatus = llSignStatus;
        this.tvCardCount = tvCardCount;
        this.tvCheck = tvCheck;
        this.tvDep = tvDep;
        this.tvFootCount = tvFootCount;
        this.tvLocation = tvLocation;
        this.tvName1 = tvName1;
        this.tvNoteCount = tvNoteCount;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is returned detached and the caller decides where to
     * add it.
     */
    @NonNull
    public static LayoutAttendanceMapBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAttendanceMapBottomItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params suited to
        // parent while still returning the inflated root itself. With true it would return parent,
        // and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.layout_attendance_map_bottom_item, parent, false);
        // Attaching is done here by hand instead of through the inflater, which keeps root as the
        // value bound below. A true flag with a null parent fails at addView, so callers must pass
        // a parent whenever they ask to attach.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already inflated root, such as one held by a list item. The root must be a
     * RelativeLayout for the cast at the end to succeed.
     */
    @NonNull
    public static LayoutAttendanceMapBottomItemBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing from the layout
        String missingView;
        // The labeled block turns each failed lookup into a jump to the throw below, skipping the
        // constructor call. The block cannot end normally, because its last statement returns.
        missingId: {
            // missingView is set before each lookup, so when a break happens it names the view
            // that was just not found. Lookups run in this order, so with both img_head and
            // tv_status absent the message reports imgHead.
            missingView = "imgDefault";
            // findViewById checks rootView itself and its descendants, and returns null when no
            // view carries the ID.
            ImageView imgDefault = rootView.findViewById(R.id.img_default);
            if (imgDefault == null) {
                break missingId;
            }

            missingView = "imgHead";
            ImageView imgHead = rootView.findViewById(R.id.img_head);
            if (imgHead == null) {
                break missingId;
            }

            missingView = "line";
            View line = rootView.findViewById(R.id.line);
            if (line == null) {
                break missingId;
            }

            missingView = "llAddress";
            LinearLayout llAddress = rootView.findViewById(R.id.ll_address);
            if (llAddress == null) {
                break missingId;
            }

            missingView = "llCount";
            LinearLayout llCount = rootView.findViewById(R.id.ll_count);
            if (llCount == null) {
                break missingId;
            }

            missingView = "llInfo";
            LinearLayout llInfo = rootView.findViewById(R.id.ll_info);
            if (llInfo == null) {
                break missingId;
            }

            missingView = "llSignStatus";
            LinearLayout llSignStatus = rootView.findViewById(R.id.ll_sign_status);
            if (llSignStatus == null) {
                break missingId;
            }

            missingView = "tvCardCount";
            TextView tvCardCount = rootView.findViewById(R.id.tv_card_count);
            if (tvCardCount == null) {
                break missingId;
            }

            missingView = "tvCheck";
            TextView tvCheck = rootView.findViewById(R.id.tv_check);
            if (tvCheck == null) {
                break missingId;
            }

            missingView = "tvDep";
            TextView tvDep = rootView.findViewById(R.id.tv_dep);
            if (tvDep == null) {
                break missingId;
            }

            missingView = "tvFootCount";
            TextView tvFootCount = rootView.findViewById(R.id.tv_foot_count);
            if (tvFootCount == null) {
                break missingId;
            }

            missingView = "tvLocation";
            TextView tvLocation = rootView.findViewById(R.id.tv_location);
            if (tvLocation == null) {
                break missingId;
            }

            missingView = "tvName1";
            TextView tvName1 = rootView.findViewById(R.id.tv_name_1);
            if (tvName1 == null) {
                break missingId;
            }

            missingView = "tvNoteCount";
            TextView tvNoteCount = rootView.findViewById(R.id.tv_note_count);
            if (tvNoteCount == null) {
                break missingId;
            }

            missingView = "tvStatus";
            TextView tvStatus = rootView.findViewById(R.id.tv_status);
            if (tvStatus == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException
            // if the root of the layout is not a RelativeLayout.
            return new LayoutAttendanceMapBottomItemBinding((RelativeLayout) rootView, imgDefault,
                    imgHead, line, llAddress, llCount, llInfo, llSignStatus, tvCardCount, tvCheck,
                    tvDep, tvFootCount, tvLocation, tvName1, tvNoteCount, tvStatus);
        }
        // The message carries the field name held in missingView, not the resource name. For
        // example, a layout lacking tv_name_1 yields "Missing required view with ID: tvName1".
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
