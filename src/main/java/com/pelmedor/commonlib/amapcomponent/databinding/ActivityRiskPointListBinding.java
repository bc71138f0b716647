/*
 * Binds the fourteen required views of the activity_risk_point_list layout to typed final fields,
 * so callers can reach them without their own lookups. Callers either inflate the layout through
 * one of the two inflate methods, both of which end in bind, or pass an already inflated root
 * straight to bind. bind looks each view up by resource id, in alphabetical order of the field
 * names, and builds an instance only when every lookup succeeds. At the first view that is not
 * found it throws instead, and later views are not checked. The object holds nothing but these
 * view references.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.qgp.view.smartrefreshlayout.layout.SmartRefreshLayout;
import com.pelmedor.commonlib.amapcomponent.R;

/**
 * The constructor is private, so bind is the only way to get an instance. Every public field is
 * final and has already been checked as non-null by then, so callers need no null checks of their
 * own.
 */
public final class ActivityRiskPointListBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as a LinearLayout rather
     * than a plain View.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final JHTitleBar jhTitleBar;

    @NonNull
    public final LinearLayout llCoverGrayRiskPoint;

    @NonNull
    public final LinearLayout llRiskPointChoiceItem;

    @NonNull
    public final LinearLayout llRiskPointCommunity;

    @NonNull
    public final LinearLayout llRiskPointItem2;

    @NonNull
    public final LinearLayout llRiskPointItem3;

    @NonNull
    public final SmartRefreshLayout srlRefresh2;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvRiskPointNameChoose1;

    @NonNull
    public final TextView tvRiskPointNameChoose2;

    @NonNull
    public final TextView tvRiskPointNameChoose3;

    @NonNull
    public final TextView tvRiskPointRiskPointTotalNum;

    @NonNull
    public final TextView tvRiskPointRiskPointTotalRate;

    /**
     * tabLayout and viewPager are found independently, and this binding never links them. Any
     * pairing of tabs with pages is left to the caller.
     */
    @NonNull
    public final ViewPager viewPager;

    /**
     * Only stores what it is given, because all checking happens in bind beforehand. The argument
     * order must match the constructor call at the end of bind, since most arguments share a type
     * and a swap would still compile.
     */
    private ActivityRiskPointListBinding(@NonNull LinearLayout rootView, @NonNull JHTitleBar jhTitleBar,
                                         @NonNull LinearLayout llCoverGrayRiskPoint,
                                         @NonNull LinearLayout llRiskPointChoiceItem,
                                         @NonNull LinearLayout llRiskPointCommunity,
                                         @NonNull LinearLayout llRiskPointItem2,
                                         @NonNull LinearLayout llRiskPointItem3,
                                         @NonNull SmartRefreshLayout srlRefresh2, @NonNull TabLayout tabLayout,
                                         @NonNull TextView tvRiskPointNameChoose1,
                                         @NonNull TextView tvRiskPointNameChoose2,
                                         @NonNull TextView tvRiskPointNameChoose3,
                                         @NonNull TextView tvRiskPointRiskPointTotalNum,
                                         @NonNull TextView tvRiskPointRiskPointTotalRate,
                                         @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.jhTitleBar = jhTitleBar;
        this.llCoverGrayRiskPoint = llCoverGrayRiskPoint;
        this.llRiskPointChoiceItem = llRiskPointChoiceItem;
        this.llRiskPointCommunity = llRiskPointCommunity;
        this.llRiskPointItem2 = llRiskPointItem2;
        this.llRiskPointItem3 = llRiskPointItem3;
        this.srlRefresh2 = srlRefresh2;
        this.tabLayout = tabLayout;
        this.tvRiskPointNameChoose1 = tvRiskPointNameChoose1;
        this.tvRiskPointNameChoose2 = tvRiskPointNameChoose2;
        this.tvRiskPointNameChoose3 = tvRiskPointNameChoose3;
        this.tvRiskPointRiskPointTotalNum = tvRiskPointRiskPointTotalNum;
        this.tvRiskPointRiskPointTotalRate = tvRiskPointRiskPointTotalRate;
        this.viewPager = viewPager;
    }

    /**
     * Meets the ViewBinding contract with a narrower return type. It is the view a caller installs
     * as its content.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's own layout attributes are not turned into LayoutParams, which
     * suits a view that becomes a whole activity's content.
     */
    @NonNull
    public static ActivityRiskPointListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only so the root's layout attributes become LayoutParams of
     * the parent's type. attachToRoot stays false because the inflater would otherwise return
     * parent, not the new root, and bind needs the root. Attaching, when asked for, is done
     * afterwards by addView.
     */
    @NonNull
    public static ActivityRiskPointListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_risk_point_list, parent, false);
        // Setting attachToParent to true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach. If a view is missing, the exception comes after the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * rootView must be this layout's LinearLayout root. Any other type fails with
     * ClassCastException at the final cast, and only after all fourteen lookups have succeeded.
     */
    @NonNull
    public static ActivityRiskPointListBinding bind(@NonNull View rootView) {
        // id holds the id of the current lookup, and missingId holds the field name of the first
        // view not found. The labeled block lets each failed check break straight to the throw,
        // skipping the return.
        int id;
        String missingId;
        missingId:
        {
            // findViewById searches rootView and its descendants, so a matching id anywhere in the
            // hierarchy satisfies the lookup. The match found is also cast to the declared type,
            // so a view of the wrong class fails with ClassCastException here.
            id = R.id.jh_title_bar;
            JHTitleBar jhTitleBar = rootView.findViewById(id);
            if (jhTitleBar == null) {
                missingId = "jhTitleBar";
                break missingId;
            }

            id = R.id.ll_cover_gray_risk_point;
            LinearLayout llCoverGrayRiskPoint = rootView.findViewById(id);
            if (llCoverGrayRiskPoint == null) {
                missingId = "llCoverGrayRiskPoint";
                break missingId;
            }

            id = R.id.ll_risk_point_choice_item;
            LinearLayout llRiskPointChoiceItem = rootView.findViewById(id);
            if (llRiskPointChoiceItem == null) {
                missingId = "llRiskPointChoiceItem";
                break missingId;
            }

            id = R.id.ll_risk_point_community;
            LinearLayout llRiskPointCommunity = rootView.findViewById(id);
            if (llRiskPointCommunity == null) {
                missingId = "llRiskPointCommunity";
                break missingId;
            }

            id = R.id.ll_risk_point_item2;
            LinearLayout llRiskPointItem2 = rootView.findViewById(id);
            if (llRiskPointItem2 == null) {
                missingId = "llRiskPointItem2";
                break missingId;
            }

            id = R.id.ll_risk_point_item3;
            LinearLayout llRiskPointItem3 = rootView.findViewById(id);
            if (llRiskPointItem3 == null) {
                missingId = "llRiskPointItem3";
                break missingId;
            }

            id = R.id.srl_refresh2;
            SmartRefreshLayout srlRefresh2 = rootView.findViewById(id);
            if (srlRefresh2 == null) {
                missingId = "srlRefresh2";
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                missingId = "tabLayout";
                break missingId;
            }

            // The three choose text views have separate ids. A layout missing only the third still
            // fails the whole bind.
            id = R.id.tv_risk_point_name_choose_1;
            TextView tvRiskPointNameChoose1 = rootView.findViewById(id);
            if (tvRiskPointNameChoose1 == null) {
                missingId = "tvRiskPointNameChoose1";
                break missingId;
            }

            id = R.id.tv_risk_point_name_choose_2;
            TextView tvRiskPointNameChoose2 = rootView.findViewById(id);
            if (tvRiskPointNameChoose2 == null) {
                missingId = "tvRiskPointNameChoose2";
                break missingId;
            }

            id = R.id.tv_risk_point_name_choose_3;
            TextView tvRiskPointNameChoose3 = rootView.findViewById(id);
            if (tvRiskPointNameChoose3 == null) {
                missingId = "tvRiskPointNameChoose3";
                break missingId;
            }

            id = R.id.tv_risk_point_risk_point_total_num;
            TextView tvRiskPointRiskPointTotalNum = rootView.findViewById(id);
            if (tvRiskPointRiskPointTotalNum == null) {
                missingId = "tvRiskPointRiskPointTotalNum";
                break missingId;
            }

            id = R.id.tv_risk_point_risk_point_total_rate;
            TextView tvRiskPointRiskPointTotalRate = rootView.findViewById(id);
            if (tvRiskPointRiskPointTotalRate == null) {
                missingId = "tvRiskPointRiskPointTotalRate";
                break missingId;
            }

            // This is the last lookup. Reaching the return below means every earlier check passed.
            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                missingId = "viewPager";
                break missingId;
            }

            return new ActivityRiskPointListBinding((LinearLayout) rootView, jhTitleBar,
                    llCoverGrayRiskPoint, llRiskPointChoiceItem, llRiskPointCommunity, llRiskPointItem2,
                    llRiskPointItem3, srlRefresh2, tabLayout, tvRiskPointNameChoose1, tvRiskPointNameChoose2,
                    tvRiskPointNameChoose3, tvRiskPointRiskPointTotalNum, tvRiskPointRiskPointTotalRate,
                    viewPager);
        }
        // Reached only through break. The message names the field, not the resource id. For
        // example, a layout without the view pager fails with "Missing required view with ID:
        // viewPager", but only if the thirteen views checked before it were all found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
