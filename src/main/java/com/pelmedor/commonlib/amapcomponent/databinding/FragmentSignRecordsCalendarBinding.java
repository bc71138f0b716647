/*
 * Binds the views of the sign-records calendar layout to typed fields, so callers reach each child
 * without repeated lookups. Both inflate overloads end in bind. bind finds the confirm button,
 * calendar layout, calendar view, close icon, date row and date text under a RelativeLayout root,
 * and fails on the first one that is absent. Once built, an instance holds only non-null
 * references that never change, and getRoot returns the root for placing into a fragment or
 * window.
 */
package com.pelmedor.commonlib.amapcomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jh.calendar.CommonCalendarLayout;
import com.jh.calendar.CommonCalendarView;
import com.pelmedor.commonlib.amapcomponent.R;

public final class FragmentSignRecordsCalendarBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the given view to
     * RelativeLayout, so any other root class fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnDateConfirm;

    @NonNull
    public final CommonCalendarLayout calendarLayout;

    @NonNull
    public final CommonCalendarView calendarView;

    @NonNull
    public final ImageView ivSignDateColse;

    @NonNull
    public final RelativeLayout rlDate;

    @NonNull
    public final TextView tvSignDate;

    /**
     * Private so instances come only from bind, which has already rejected every null child before
     * calling this.
     */
    private FragmentSignRecordsCalendarBinding(@NonNull RelativeLayout rootView,
                                               @NonNull Button btnDateConfirm, @NonNull CommonCalendarLayout calendarLayout,
                                               @NonNull CommonCalendarView calendarView, @NonNull ImageView ivSignDateColse,
                                               @NonNull RelativeLayout rlDate, @NonNull TextView tvSignDate) {
        this.rootView = rootView;
        this.btnDateConfirm = btnDateConfirm;
        this.calendarLayout = calendarLayout;
        this.calendarView = calendarView;
        this.ivSignDateColse = ivSignDateColse;
        this.rlDate = rlDate;
        this.tvSignDate = tvSignDate;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignRecordsCalendarBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignRecordsCalendarBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from it
        // while leaving attachment to the step below; when attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_sign_records_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the root and its descendants; lookups run in field order and stop at
     * the first absent view.
     */
    @NonNull
    public static FragmentSignRecordsCalendarBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        // A break skips the return below, so the throw after this block is reached only when some
        // lookup came back null.
        missingId: {
            missingId = "btnDateConfirm";
            Button btnDateConfirm = rootView.findViewById(R.id.btn_date_confirm);
            if (btnDateConfirm == null) {
                break missingId;
            }

            missingId = "calendarLayout";
            CommonCalendarLayout calendarLayout = rootView.findViewById(R.id.calendarLayout);
            if (calendarLayout == null) {
                break missingId;
            }

            missingId = "calendarView";
            CommonCalendarView calendarView = rootView.findViewById(R.id.calendarView);
            if (calendarView == null) {
                break missingId;
            }

            missingId = "ivSignDateColse";
            ImageView ivSignDateColse = rootView.findViewById(R.id.iv_sign_date_colse);
            if (ivSignDateColse == null) {
                break missingId;
            }

            missingId = "rlDate";
            RelativeLayout rlDate = rootView.findViewById(R.id.rl_date);
            if (rlDate == null) {
                break missingId;
            }

            missingId = "tvSignDate";
            TextView tvSignDate = rootView.findViewById(R.id.tv_sign_date);
            if (tvSignDate == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded, so every argument here is non-null.
            return new FragmentSignRecordsCalendarBinding((RelativeLayout) rootView, btnDateConfirm,
                    calendarLayout, calendarView, ivSignDateColse, rlDate, tvSignDate);
        }
        // The message carries the field name, not the resource ID: if the calendar view is absent
        // it reads "Missing required view with ID: calendarView", and the later views are never
        // looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
