/*
 * Shows the same three tabbed reform lists, limited to one store whose id and name come from the
 * fragment arguments. The filter, export and search-bar controls are hidden, and the store name is
 * shown as the title. Counts are fetched once, at creation, with a search event built from the
 * store; switching tabs does not fetch again. Selecting a tab hides that tab's count badge. The
 * isNeedParentCode argument (true when absent) goes to the presenter and to each list fragment.
 */
package com.jh.precisecontrolcom.aiexamine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.precisecontrolcom.ResAIReformCount;
import com.jh.precisecontrolcom.aiexamine.evet.AIExamineUseSearchEventForBOrG;
import com.jh.precisecontrolcom.aiexamine.iv.IAIReformCountCallBack;
import com.jh.precisecontrolcom.aiexamine.presenter.AIReformCountPresenterForB;
import com.jh.precisecontrolcom.reformmanger.adapter.ReformFragmentAdapter;
import com.jh.precisecontrolcom.reformmanger.fragment.CheckedFragment;
import com.jh.precisecontrolcom.reformmanger.fragment.CheckingFragment;
import com.jh.precisecontrolcom.reformmanger.fragment.ReformingFragment;
import com.jh.precisecontrolcom.reformmanger.iv.IGetStoreStateCount;
import com.jh.precisecontrolcom.reformmanger.net.response.ResGetStoreStateCount;

import java.util.ArrayList;
import java.util.List;

public class AIReformSearchManagerFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener, IGetStoreStateCount, IAIReformCountCallBack {
    private LinearLayout tb1;
    private LinearLayout tb2;
    private LinearLayout tb3;
    private TextView tvReforming;
    private TextView tvChecking;
    private TextView tvChecked;
    private View viewReforming;
    private View viewChecking;
    private View viewChecked;
    private ViewPager vpReform;

    private RelativeLayout rlSearch;
    private ImageView ivRight;
    private ImageView ivReturn;
    private TextView tvSearchResult;
    private ImageView ivExport;
    private FrameLayout flScreeen;

    private ReformingFragment reformingFragment;
    private CheckingFragment checkingFragment;
    private CheckedFragment checkedFragment;
    private List<Fragment> fragments;
    private FragmentTransaction beginTransaction;

    private boolean isHideBusiness = false;//是否隐藏业态
    private String bussinessType = "";//业态类型

    /**
     * Filled from the arguments; a missing key makes it null, and that null reaches the search
     * event, the title and the lists.
     */
    private String storeName = "";//门店名
    private String storeId = "";//门店id

    private TextView reformingNums;
    private TextView checkingNums;
    private TextView checkedNums;

    private AIReformCountPresenterForB presenter;
    /**
     * Forwarded to the presenter and to the three list fragments so that all requests agree.
     */
    private boolean isNeedParentCode;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_reform_manger, container, false);
        beginTransaction = getChildFragmentManager().beginTransaction();
        // Requires non-null arguments; otherwise getArguments() returns null and this line throws.
        isHideBusiness = getArguments().getBoolean("isHideBusiness");
        bussinessType = getArguments().getString("bussinessType");
        storeName = getArguments().getString("storeName");
        storeId = getArguments().getString("storeId");
        // Defaults to true when the caller did not set the key.
        isNeedParentCode = getArguments().getBoolean("isNeedParentCode", true);
        initData();
        initView(view);
        initVp();
        return view;
    }

    private void initData() {
        // The presenter is created here rather than as a field initializer because it needs
        // isNeedParentCode, which is read from the arguments just before.
        presenter = new AIReformCountPresenterForB(this);
        presenter.setNeedParentCode(isNeedParentCode);
        // Builds a search event that carries only the store id and name, and requests tab 0 with
        // type 2 and no filter dto.
        AIExamineUseSearchEventForBOrG searchBean = new AIExamineUseSearchEventForBOrG();
        searchBean.storeId = storeId;
        searchBean.storeName = storeName;
        presenter.getAIRefromCountForB(getContext(), 0, searchBean, 2, null);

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
        // The filter button is hidden, and so are export and the search bar below; their listeners
        // are set, but onClick handles none of them.
        ivRight.setVisibility(View.GONE);
        ivReturn = view.findViewById(R.id.iv_reform_manager_return);
        ivExport = view.findViewById(R.id.iv_reform_manager_export);
        ivExport.setVisibility(View.GONE);
        rlSearch = view.findViewById(R.id.rl_reform_search);
        tvSearchResult = view.findViewById(R.id.tv_reform_search_result);
        reformingNums = view.findViewById(R.id.tv_reforming_nums);
        checkingNums = view.findViewById(R.id.tv_checking_nums);
        checkedNums = view.findViewById(R.id.tv_checked_nums);
        rlSearch.setVisibility(View.GONE);
        // The title area shows the store name in place of the search bar.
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
        reformingFragment.setNeedParentCode(isNeedParentCode);
        // The "search" variant of setData with false as its first argument; each list receives the
        // store id and name directly.
        reformingFragment.setData(false, isHideBusiness, bussinessType, storeId, storeName, "search");
        checkingFragment = new CheckingFragment();
        checkingFragment.setNeedParentCode(isNeedParentCode);
        checkingFragment.setData(false, isHideBusiness, bussinessType, storeId, storeName, "search");
        checkedFragment = new CheckedFragment();
        checkedFragment.setNeedParentCode(isNeedParentCode);
        checkedFragment.setData(false, isHideBusiness, bussinessType, storeId, storeName, "search");
        fragments.add(reformingFragment);
        fragments.add(checkingFragment);
        fragments.add(checkedFragment);

        // The order of the list sets the page indexes 0, 1 and 2 used by updateTextView.
        vpReform.setAdapter(new ReformFragmentAdapter(getChildFragmentManager(), fragments));
        vpReform.addOnPageChangeListener(this);
        vpReform.setCurrentItem(0, false);

    }


    @Override
    public void onClick(View v) {
        // Tab clicks call setCurrentItem, which fires onPageSelected, which calls updateTextView a
        // second time with the same index.
        if (v.getId() == R.id.ll_reform_tb1) {
            updateTextView(0);
        } else if (v.getId() == R.id.ll_reform_tb2) {
            updateTextView(1);
        } else if (v.getId() == R.id.ll_reform_tb3) {
            updateTextView(2);
        } else if (v.getId() == R.id.iv_reform_manager_return) {
            getActivity().finish();
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updateTextView(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void getStoreStateCountSuccess(ResGetStoreStateCount data) {

    }

    @Override
    public void getStoreStateCountError(String errorMsg) {

    }

    /**
     * Hides the chosen tab's badge first. Because the counts are fetched only once, a badge hidden
     * this way stays hidden unless a count result arrives afterwards.
     */
    private void updateTextView(int position) {

        if (position == 0) {
            reformingNums.setVisibility(View.GONE);
            vpReform.setCurrentItem(0, false);
            tvReforming.setTextColor(getResources().getColor(R.color.color_04A174));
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
    public void getAIReformCountSuccess(List<ResAIReformCount.ContentBean> contentList) {
        // contentList must be non-null. State 0, 1 or 2 maps to reformingNums, checkingNums or
        // checkedNums, and other states are skipped. A count of 120 shows "99+", and a count of 0
        // or less hides the badge.
        for (int index = 0; index < contentList.size(); index++) {
            String content="";
            if(contentList.get(index).getCount()>99){
                content="99+";
            }else {
                content=contentList.get(index).getCount()+"";
            }
            if (contentList.get(index).getState() == 0) {
                reformingNums.setText(content);
                reformingNums.setVisibility(contentList.get(index).getCount() > 0 ? View.VISIBLE : View.GONE);
            } else if (contentList.get(index).getState() == 1) {
                checkingNums.setText(content);
                checkingNums.setVisibility(contentList.get(index).getCount() > 0 ? View.VISIBLE : View.GONE);
            } else if (contentList.get(index).getState() == 2) {
                checkedNums.setText(content);
                checkedNums.setVisibility(contentList.get(index).getCount() > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void getAIReformCountError(String msg) {

    }
}
