/*
 * Shows one store's reform records in three tabs (reforming, checking, checked) over a ViewPager,
 * with the store name in the header where the search bar would be. onCreateView reads the store
 * and business arguments, asks GetStoreStateCountPersenter for per-state counts, binds the views,
 * then builds the three pages, which all receive the same screen DTO. Tab taps and page swipes
 * both go through updateTextView, which styles the chosen tab and hides its count badge. Counts
 * come back through getStoreStateCountSuccess, which fills the badges and caps them at "99+".
 */
package com.jh.precisecontrolcom.reformmanger.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.reformmanger.adapter.ReformFragmentAdapter;
import com.jh.precisecontrolcom.reformmanger.iv.IGetStoreStateCount;
import com.jh.precisecontrolcom.reformmanger.net.ReformMangerScreenDto;
import com.jh.precisecontrolcom.reformmanger.net.response.ResGetStoreStateCount;
import com.jh.precisecontrolcom.reformmanger.presenter.GetStoreStateCountPersenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click handler for the header and tabs, the page listener for the pager, and the view
 * for the state-count request.
 */
public class ReformSearchManagerFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener, IGetStoreStateCount {

    private LinearLayout tb1;
    private LinearLayout tb2;
    private LinearLayout tb3;
    private ImageView ivRight;
    private RelativeLayout rlSearch;
    private TextView tvSearchResult;

    private TextView tvReforming;
    private TextView tvChecking;
    private TextView tvChecked;
    private View viewReforming;
    private View viewChecking;
    private View viewChecked;
    private ViewPager vpReform;
    private FragmentTransaction beginTransaction;
    private List<Fragment> fragments;
    private TextView reformingNums;
    private TextView checkingNums;
    private TextView checkedNums;

    private boolean isHideBusiness = false; //是否隐藏业态
    private String bussinessType = "";  //业务类型
    private String storeName = "";    //门店名称
    /**
     * Store whose counts and records are loaded; it is passed to the count request and to each
     * page.
     */
    private String storeId = "";
    private ImageView ivReturn;
    private ImageView ivExport;

    private ReformingFragment reformingFragment;
    private CheckingFragment checkingFragment;
    private CheckedFragment checkedFragment;
    /**
     * Holds the counts from the last successful response, cleared and refilled on each success.
     */
    private List<ResGetStoreStateCount.ContentBean> list = new ArrayList<>();
    private FrameLayout flScreeen;
    /**
     * One instance, handed to all three pages in initVp.
     */
    private ReformMangerScreenDto mangerScreenDto = new ReformMangerScreenDto();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_reform_manger, container, false);
        beginTransaction = getChildFragmentManager().beginTransaction();
        // getArguments() must be non-null, so the fragment needs an arguments Bundle; a missing
        // string key yields null rather than "".
        isHideBusiness = getArguments().getBoolean("isHideBusiness");
        bussinessType = getArguments().getString("bussinessType");
        storeName = getArguments().getString("storeName");
        storeId = getArguments().getString("storeId");
        // The count request starts before the views are bound, and its success callback writes to
        // the badge views, so it relies on the result arriving after initView has run.
        initData();
        initView(view);
        // Runs after initView because it needs vpReform.
        initVp();
        return view;
    }

    private void initData() {
        // The presenter is not kept; its result returns through the IGetStoreStateCount methods of
        // this fragment.
        new GetStoreStateCountPersenter(getActivity(), this).getStoreStateCount(storeId);
    }

    private void initView(View view) {
        tb1 = view.findViewById(R.id.ll_reform_tb1);
        tb2 = view.findViewById(R.id.ll_reform_tb2);
        tb3 = view.findViewById(R.id.ll_reform_tb3);

        tvReforming = view.findViewById(R.id.tv_reforming);
        tvChecking = view.findViewById(R.id.tv_checking);
        tvChecked = view.findViewById(R.id.tv_checked);

        viewReforming = view.findViewById(R.id.view_reforming);
        viewChecking = view.findViewById(R.id.view_checking);
        viewChecked = view.findViewById(R.id.view_checked);

        vpReform = view.findViewById(R.id.vp_reform);
        flScreeen = view.findViewById(R.id.fl_screen);

        ivRight = view.findViewById(R.id.iv_reform_manager_right);
        ivReturn = view.findViewById(R.id.iv_reform_manager_return);
        ivExport = view.findViewById(R.id.iv_reform_manager_export);
        rlSearch = view.findViewById(R.id.rl_reform_search);
        tvSearchResult = view.findViewById(R.id.tv_reform_search_result);
        reformingNums = view.findViewById(R.id.tv_reforming_nums);
        checkingNums = view.findViewById(R.id.tv_checking_nums);
        checkedNums = view.findViewById(R.id.tv_checked_nums);

        // In this search view the right icon, export button and search bar are hidden, and the
        // store name is shown as the title.
        ivRight.setVisibility(View.GONE);
        ivExport.setVisibility(View.GONE);
        rlSearch.setVisibility(View.GONE);
        tvSearchResult.setVisibility(View.VISIBLE);
        tvSearchResult.setText(storeName);

        tb1.setOnClickListener(this);
        tb2.setOnClickListener(this);
        tb3.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
        rlSearch.setOnClickListener(this);
        ivExport.setOnClickListener(this);
    }

    private void initVp() {
        fragments = new ArrayList<>();
        reformingFragment = new ReformingFragment();
        // Every page gets the same flags, store id, the "search" mode string and the same screen
        // DTO object.
        reformingFragment.setData(isHideBusiness, bussinessType, storeId, "search", mangerScreenDto);
        checkingFragment = new CheckingFragment();
        checkingFragment.setData(isHideBusiness, bussinessType, storeId, "search", mangerScreenDto);
        checkedFragment = new CheckedFragment();
        checkedFragment.setData(isHideBusiness, bussinessType, storeId, "search", mangerScreenDto);

        // Insertion order fixes the page indexes: 0 reforming, 1 checking, 2 checked, which
        // matches the positions updateTextView handles and the tb1 to tb3 tabs.
        fragments.add(reformingFragment);
        fragments.add(checkingFragment);
        fragments.add(checkedFragment);

        // The child fragment manager is used because the pages are nested in this fragment.
        vpReform.setAdapter(new ReformFragmentAdapter(getChildFragmentManager(), fragments));
        vpReform.addOnPageChangeListener(this);
        vpReform.setCurrentItem(0, false);
    }

    @Override
    public void onClick(View view) {
        // Tab ids map to page indexes 0, 1 and 2.
        if (view.getId() == R.id.ll_reform_tb1) {
            updateTextView(0);
        } else if (view.getId() == R.id.ll_reform_tb2) {
            updateTextView(1);
        } else if (view.getId() == R.id.ll_reform_tb3) {
            updateTextView(2);
        } else if (view.getId() == R.id.iv_reform_manager_right) {

        } else if (view.getId() == R.id.iv_reform_manager_return) {
            // Return closes the hosting activity.
            getActivity().finish();
        } else if (view.getId() == R.id.iv_reform_manager_export) {

        } else if (view.getId() == R.id.rl_reform_search) {

        }
    }


    @Override
    public void onPageScrolled(int position, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swipes take the same path as tab taps, so the tab styling follows the visible page.
        updateTextView(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * For the chosen position it hides that tab's badge, moves the pager without animation, and
     * marks the tab with the green color, text size 18 and a visible underline; the other two get
     * the grey color, size 16 and no underline. Any position other than 0, 1 or 2 changes nothing.
     * A badge hidden here only reappears when a later success sets it visible again.
     */
    private void updateTextView(int position) {
        if (position == 0) {
            reformingNums.setVisibility(View.GONE);
            vpReform.setCurrentItem(0, false);  //false 取消页面切换动画
            tvReforming.setTextColor(getResources().getColor(R.color.color_04A174));
            // setTextSize with a single argument uses scaled pixels (sp).
            tvReforming.setTextSize(18);
            viewReforming.setVisibility(View.VISIBLE);

            tvChecking.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvChecking.setTextSize(16);
            viewChecking.setVisibility(View.GONE);

            tvChecked.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvChecked.setTextSize(16);
            viewChecked.setVisibility(View.GONE);
        } else if (position == 1) {
            checkingNums.setVisibility(View.GONE);
            vpReform.setCurrentItem(1, false);
            tvChecking.setTextColor(getResources().getColor(R.color.color_04A174));
            tvChecking.setTextSize(18);
            viewChecking.setVisibility(View.VISIBLE);

            tvChecked.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvChecked.setTextSize(16);
            viewChecked.setVisibility(View.GONE);

            tvReforming.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvReforming.setTextSize(16);
            viewReforming.setVisibility(View.GONE);
        } else if (position == 2) {
            checkedNums.setVisibility(View.GONE);
            vpReform.setCurrentItem(2, false);
            tvChecked.setTextColor(getResources().getColor(R.color.color_04A174));
            tvChecked.setTextSize(18);
            viewChecked.setVisibility(View.VISIBLE);

            tvChecking.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvChecking.setTextSize(16);
            viewChecking.setVisibility(View.GONE);

            tvReforming.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvReforming.setTextSize(16);
            viewReforming.setVisibility(View.GONE);
        }
    }

    @Override
    public void getStoreStateCountSuccess(ResGetStoreStateCount resGetStoreStateCount) {
        if (list != null)
            list.clear();
        // getContent() must be non-null; an empty list leaves every badge unchanged.
        list.addAll(resGetStoreStateCount.getContent());
        // State 0 feeds the reforming badge, 1 the checking badge and 2 the checked badge; a count
        // of 0 or less leaves that badge as it was. A count of 150 shows "99+" and a count of 42
        // shows "42". If a state appears twice, the later entry wins.
        for (int i = 0; i < resGetStoreStateCount.getContent().size(); i++) {
            if (resGetStoreStateCount.getContent().get(i).getState() == 0 && resGetStoreStateCount.getContent().get(i).getCount() > 0) {
                reformingNums.setVisibility(View.VISIBLE);
                if (resGetStoreStateCount.getContent().get(i).getCount() > 99) {
                    reformingNums.setText("99+");
                } else {
                    reformingNums.setText(resGetStoreStateCount.getContent().get(i).getCount() + "");
                }
            } else if (resGetStoreStateCount.getContent().get(i).getState() == 1 && resGetStoreStateCount.getContent().get(i).getCount() > 0) {
                checkingNums.setVisibility(View.VISIBLE);
                if (resGetStoreStateCount.getContent().get(i).getCount() > 99) {
                    checkingNums.setText("99+");
                } else {
                    checkingNums.setText(resGetStoreStateCount.getContent().get(i).getCount() + "");
                }

            } else if (resGetStoreStateCount.getContent().get(i).getState() == 2 && resGetStoreStateCount.getContent().get(i).getCount() > 0) {
                checkedNums.setVisibility(View.VISIBLE);
                if (resGetStoreStateCount.getContent().get(i).getCount() > 99) {
                    checkedNums.setText("99+");
                } else {
                    checkedNums.setText(resGetStoreStateCount.getContent().get(i).getCount() + "");
                }

            }
        }
    }

    /**
     * On failure the badges keep whatever state they already had.
     */
    @Override
    public void getStoreStateCountError(String error) {

    }
}
