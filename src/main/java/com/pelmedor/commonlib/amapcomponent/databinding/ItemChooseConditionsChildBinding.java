/*
 * Binds a filter-condition group row: a LinearLayout root holding a title text and a
 * ChooseAmapThreeRecycleView list. inflate builds the row and passes it to bind. bind finds
 * rcyContent and then textTitle, and fails on the first one absent, so a built instance holds
 * both.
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

import com.jh.amapcomponent.supermap.filter.view.ChooseAmapThreeRecycleView;
import com.pelmedor.commonlib.amapcomponent.R;

public final class ItemChooseConditionsChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Assigned from findViewById, so a view of another class under rcy_content throws
     * ClassCastException at assignment rather than being treated as missing.
     */
    @NonNull
    public final ChooseAmapThreeRecycleView rcyContent;

    @NonNull
    public final TextView textTitle;

    private ItemChooseConditionsChildBinding(@NonNull LinearLayout rootView,
            @NonNull ChooseAmapThreeRecycleView rcyContent, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.rcyContent = rcyContent;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseConditionsChildBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row is left unattached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseConditionsChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lends layout params without attaching; attachToParent true requires a
        // non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.item_choose_conditions_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseConditionsChildBinding bind(@NonNull View rootView) {
        // Holds the name of the view being looked up, reported if it is missing.
        String missingId;
        // The list is checked before the title, so when both are absent the message names only
        // rcyContent.
        missingId: {
            missingId = "rcyContent";
            ChooseAmapThreeRecycleView rcyContent = rootView.findViewById(R.id.rcy_content);
            if (rcyContent == null) {
                break missingId;
            }

            missingId = "textTitle";
            TextView textTitle = rootView.findViewById(R.id.text_title);
            if (textTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemChooseConditionsChildBinding((LinearLayout) rootView, rcyContent,
                    textTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
