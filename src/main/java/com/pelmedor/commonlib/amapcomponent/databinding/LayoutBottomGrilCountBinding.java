/*
 * Binds the layout_bottom_gril_count layout, rooted in a ConstraintLayout, to twenty typed child
 * fields: three ImageViews, two LinearLayouts and fifteen TextViews. inflate builds the tree and
 * passes its root to bind, and bind may also be called directly on a root inflated elsewhere. bind
 * looks up all twenty children in a fixed order and only then calls the private constructor, so
 * every public field is non-null. The first lookup that fails stops bind with a
 * NullPointerException naming that field, and no object is created.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelmedor.commonlib.amapcomponent.R;

public final class LayoutBottomGrilCountBinding implements ViewBinding {
    /**
     * Private root exposed through getRoot, whose return type narrows the View of ViewBinding to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public fields are final and assigned once in the constructor, so a binding keeps pointing at
     * the same views; replacing a child in the tree later does not update them.
     */
    @NonNull
    public final ImageView ivGrilPerson;

    @NonNull
    public final ImageView ivGrilPersonHead;

    @NonNull
    public final ImageView ivGrilPersonPhone;

    @NonNull
    public final LinearLayout llGrilGroup;

    @NonNull
    public final LinearLayout llRiskGrpup;

    @NonNull
    public final TextView tvGrilEventNick;

    @NonNull
    public final TextView tvGrilEventNum;

    @NonNull
    public final TextView tvGrilPersonNick;

    @NonNull
    public final TextView tvGrilPersonPhone;

    @NonNull
    public final TextView tvNonHandleNick;

    @NonNull
    public final TextView tvNonHandleNum;

    @NonNull
    public final TextView tvNonInspectNick;

    @NonNull
    public final TextView tvNonInspectNum;

    @NonNull
    public final TextView tvPoliceNick;

    @NonNull
    public final TextView tvPoliceNum;

    @NonNull
    public final TextView tvRiskNick;

    @NonNull
    public final TextView tvRiskNum;

    @NonNull
    public final TextView tvTimeoutSpectNick;

    @NonNull
    public final TextView tvTimeoutSpectNum;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, and reached only from bind after all twenty lookups succeed. With fifteen TextView
     * parameters in a row, the order here and in the call at the end of bind must match exactly,
     * because a swap compiles and binds the wrong text.
     */
    private LayoutBottomGrilCountBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivGrilPerson, @NonNull ImageView ivGrilPersonHead,
            @NonNull ImageView ivGrilPersonPhone, @NonNull LinearLayout llGrilGroup,
            @NonNull LinearLayout llRiskGrpup, @NonNull TextView tvGrilEventNick,
            @NonNull TextView tvGrilEventNum, @NonNull TextView tvGrilPersonNick,
            @NonNull TextView tvGrilPersonPhone, @NonNull TextView tvNonHandleNick,
            @NonNull TextView tvNonHandleNum, @NonNull TextView tvNonInspectNick,
            @NonNull TextView tvNonInspectNum, @NonNull TextView tvPoliceNick,
            @NonNull TextView tvPoliceNum, @NonNull TextView tvRiskNick,
            @NonNull TextView tvRiskNum, @NonNull TextView tvTimeoutSpectNick,
            @NonNull TextView tvTimeoutSpectNum, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivGrilPerson = ivGrilPerson;
        this.ivGrilPersonHead = ivGrilPersonHead;
        this.ivGrilPersonPhone = ivGrilPersonPhone;
        this.llGrilGroup = llGrilGroup;
        this.llRiskGrpup = llRiskGrpup;
        this.tvGrilEventNick = tvGrilEventNick;
        this.tvGrilEventNum = tvGrilEventNum;
        this.tvGrilPersonNick = tvGrilPersonNick;
        this.tvGrilPersonPhone = tvGrilPersonPhone;
        this.tvNonHandleNick = tvNonHandleNick;
        this.tvNonHandleNum = tvNonHandleNum;
        this.tvNonInspectNick = tvNonInspectNick;
        this.tvNonInspectNum = tvNonInspectNum;
        this.tvPoliceNick = tvPoliceNick;
        this.tvPoliceNum = tvPoliceNum;
        this.tvRiskNick = tvRiskNick;
        this.tvRiskNum = tvRiskNum;
        this.tvTimeoutSpectNick = tvTimeoutSpectNick;
        this.tvTimeoutSpectNum = tvTimeoutSpectNum;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomGrilCountBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root is returned detached and the
        // caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomGrilCountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater create layout params for parent
        // while returning the ConstraintLayout itself. With true it would return parent and break
        // the cast in bind.
        View root = inflater.inflate(R.layout.layout_bottom_gril_count, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so the root passed in is always the newly inflated view,
        // whatever the flag.
        return bind(root);
    }

    /**
     * rootView may come from inflate or from elsewhere, and it must be a ConstraintLayout for the
     * final cast.
     */
    @NonNull
    public static LayoutBottomGrilCountBinding bind(@NonNull View rootView) {
        // Name of the first required view that is missing from the layout
        String missingView;
        // The labeled block lets any failed lookup jump straight to the throw, skipping the
        // constructor. The block cannot end normally, since its last statement returns.
        missingId: {
            // Each missingView assignment comes before its lookup, so on a break it names the view
            // whose lookup returned null.
            missingView = "ivGrilPerson";
            // findViewById searches rootView and its descendants and returns null when nothing
            // carries the ID. The result is cast to the declared type at assignment, so a view of
            // another type throws ClassCastException instead of yielding null.
            ImageView ivGrilPerson = rootView.findViewById(R.id.iv_gril_person);
            if (ivGrilPerson == null) {
                break missingId;
            }

            missingView = "ivGrilPersonHead";
            ImageView ivGrilPersonHead = rootView.findViewById(R.id.iv_gril_person_head);
            if (ivGrilPersonHead == null) {
                break missingId;
            }

            missingView = "ivGrilPersonPhone";
            ImageView ivGrilPersonPhone = rootView.findViewById(R.id.iv_gril_person_phone);
            if (ivGrilPersonPhone == null) {
                break missingId;
            }

            missingView = "llGrilGroup";
            LinearLayout llGrilGroup = rootView.findViewById(R.id.ll_gril_group);
            if (llGrilGroup == null) {
                break missingId;
            }

            missingView = "llRiskGrpup";
            LinearLayout llRiskGrpup = rootView.findViewById(R.id.ll_risk_grpup);
            if (llRiskGrpup == null) {
                break missingId;
            }

            missingView = "tvGrilEventNick";
            TextView tvGrilEventNick = rootView.findViewById(R.id.tv_gril_event_nick);
            if (tvGrilEventNick == null) {
                break missingId;
            }

            missingView = "tvGrilEventNum";
            TextView tvGrilEventNum = rootView.findViewById(R.id.tv_gril_event_num);
            if (tvGrilEventNum == null) {
                break missingId;
            }

            missingView = "tvGrilPersonNick";
            TextView tvGrilPersonNick = rootView.findViewById(R.id.tv_gril_person_nick);
            if (tvGrilPersonNick == null) {
                break missingId;
            }

            missingView = "tvGrilPersonPhone";
            TextView tvGrilPersonPhone = rootView.findViewById(R.id.tv_gril_person_phone);
            if (tvGrilPersonPhone == null) {
                break missingId;
            }

            missingView = "tvNonHandleNick";
            TextView tvNonHandleNick = rootView.findViewById(R.id.tv_non_handle_nick);
            if (tvNonHandleNick == null) {
                break missingId;
            }

            missingView = "tvNonHandleNum";
            TextView tvNonHandleNum = rootView.findViewById(R.id.tv_non_handle_num);
            if (tvNonHandleNum == null) {
                break missingId;
            }

            missingView = "tvNonInspectNick";
            TextView tvNonInspectNick = rootView.findViewById(R.id.tv_non_inspect_nick);
            if (tvNonInspectNick == null) {
                break missingId;
            }

            missingView = "tvNonInspectNum";
            TextView tvNonInspectNum = rootView.findViewById(R.id.tv_non_inspect_num);
            if (tvNonInspectNum == null) {
                break missingId;
            }

            missingView = "tvPoliceNick";
            TextView tvPoliceNick = rootView.findViewById(R.id.tv_police_nick);
            if (tvPoliceNick == null) {
                break missingId;
            }

            missingView = "tvPoliceNum";
            TextView tvPoliceNum = rootView.findViewById(R.id.tv_police_num);
            if (tvPoliceNum == null) {
                break missingId;
            }

            missingView = "tvRiskNick";
            TextView tvRiskNick = rootView.findViewById(R.id.tv_risk_nick);
            if (tvRiskNick == null) {
                break missingId;
            }

            missingView = "tvRiskNum";
            TextView tvRiskNum = rootView.findViewById(R.id.tv_risk_num);
            if (tvRiskNum == null) {
                break missingId;
            }

            missingView = "tvTimeoutSpectNick";
            TextView tvTimeoutSpectNick = rootView.findViewById(R.id.tv_timeout_spect_nick);
            if (tvTimeoutSpectNick == null) {
                break missingId;
            }

            missingView = "tvTimeoutSpectNum";
            TextView tvTimeoutSpectNum = rootView.findViewById(R.id.tv_timeout_spect_num);
            if (tvTimeoutSpectNum == null) {
                break missingId;
            }

            // Checked last, so tvTitle is reported only when all nineteen earlier views are
            // present.
            missingView = "tvTitle";
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded. The cast throws ClassCastException
            // if the root element of the layout is not a ConstraintLayout.
            return new LayoutBottomGrilCountBinding((ConstraintLayout) rootView, ivGrilPerson,
                    ivGrilPersonHead, ivGrilPersonPhone, llGrilGroup, llRiskGrpup, tvGrilEventNick,
                    tvGrilEventNum, tvGrilPersonNick, tvGrilPersonPhone, tvNonHandleNick,
                    tvNonHandleNum, tvNonInspectNick, tvNonInspectNum, tvPoliceNick, tvPoliceNum,
                    tvRiskNick, tvRiskNum, tvTimeoutSpectNick, tvTimeoutSpectNum, tvTitle);
        }
        // The message names the field rather than the resource ID. With ll_risk_grpup and tv_title
        // both absent, the earlier check wins and the message ends with llRiskGrpup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
