/*
 * Shows AI reform items in three tabbed lists (in reform, pending recheck, closed) inside a
 * ViewPager, with a child filter panel and a count badge on each tab. The count request always
 * uses three shared fields: position (the current tab), mScreenDto (set by the filter panel) and
 * searchBean (set by a store-search event). Confirming the filter clears searchBean and the lists'
 * searches, and a search event marks the filter as not chosen, so the newer source wins. After any
 * change, initData asks the presenter for counts, and the presenter answers through
 * getAIReformCountSuccess or getAIReformCountError. onCreateView creates the presenter before
 * initData, and it binds views before initVp because initVp uses vpReform.
 */
package com.jh.precisecontrolcom.aiexamine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.jh.commonlib.precisecontrolcom.R;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.precisecontrolcom.ResAIReformCount;
import com.jh.precisecontrolcom.aiexamine.evet.AIExamineUseSearchEventForBOrG;
import com.jh.precisecontrolcom.aiexamine.iv.IAIReformCountCallBack;
import com.jh.precisecontrolcom.aiexamine.presenter.AIReformCountPresenterForB;
import com.jh.precisecontrolcom.reformmanger.activity.ReformSearchStoreActivity;
import com.jh.precisecontrolcom.reformmanger.adapter.ReformFragmentAdapter;
import com.jh.precisecontrolcom.reformmanger.fragment.CheckedFragment;
import com.jh.precisecontrolcom.reformmanger.fragment.CheckingFragment;
import com.jh.precisecontrolcom.reformmanger.fragment.ReformScreenFragment;
import com.jh.precisecontrolcom.reformmanger.fragment.ReformScreenFragmentForB;
import com.jh.precisecontrolcom.reformmanger.fragment.ReformingFragment;
import com.jh.precisecontrolcom.reformmanger.net.ReformMangerScreenDto;

import java.util.ArrayList;
import java.util.List;

/**
 * B端 Ai整改管理
 */
public class AIReformManagerFragmentForB extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener ,IAIReformCountCallBack{
    /**
     * Tab containers; a click on tb1, tb2 or tb3 selects page 0, 1 or 2 through updateTextView.
     */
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

    private ImageView ivSearch;
    private ImageView ivRight;
    private ImageView ivReturn;
    private TextView tvSearchResult;
    private FrameLayout flScreeen;

    private ReformingFragment reformingFragment;
    private CheckingFragment checkingFragment;
    private CheckedFragment checkedFragment;
    private ReformScreenFragmentForB screenFragment;
    private List<Fragment> fragments;
    /**
     * Opened in onCreateView; onClick reuses it to add the filter panel when screenFragment is
     * null.
     */
    private FragmentTransaction beginTransaction;

    /**
     * These defaults are replaced by the fragment arguments in onCreateView; a missing
     * "bussinessType" key turns bussinessType into null.
     */
    private boolean isHideBusiness = false;//是否隐藏业态
    private String bussinessType = "2";//业态类型

    /**
     * This same instance is given to all three list fragments in initVp; the filter panel's
     * confirm later points this field at the confirmed dto.
     */
    private ReformMangerScreenDto mScreenDto = new ReformMangerScreenDto();

    /**
     * Null until a search event arrives; the filter's confirm sets it back to null.
     */
    private AIExamineUseSearchEventForBOrG searchBean;

    private TextView tvReformingCount;
    private TextView tvCheckingCount;
    private TextView tvCheckedCount;

    private AIReformCountPresenterForB presenter;

    /**
     * Sent with every count request, so the badges are fetched for the tab that is showing.
     */
    private int position = 0;//0整改中 ，1待复查，2已闭环

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_ai_reform_manger_for_b, container, false);
        // Adds the filter panel into fl_screen, tagged with ReformScreenFragment's simple name;
        // commitAllowingStateLoss does not throw if the state was already saved.
        beginTransaction = getChildFragmentManager().beginTransaction();
        screenFragment = new ReformScreenFragmentForB();
        beginTransaction.add(R.id.fl_screen, screenFragment, ReformScreenFragment.class.getSimpleName());
        beginTransaction.commitAllowingStateLoss();
        // Business type 2 matches the literal 2 that initData passes to the presenter.
        screenFragment.setBusinessType(2);
        screenFragment.setOnClickListener(new ReformScreenFragmentForB.OnClickListener() {
            @Override
            public void onClickSure(ReformMangerScreenDto dto) {
                flScreeen.setVisibility(View.GONE);
                dto.setAboutUser(false);
                searchBean = null;
                reformingFragment.searchNotifyRefreshData(null);
                checkingFragment.searchNotifyRefreshData(null);
                checkedFragment.searchNotifyRefreshData(null);
                mScreenDto = dto;
                mScreenDto.isFormChoose = true;
                initData();
            }

            @Override
            public void onClickCancel() {
                flScreeen.setVisibility(View.GONE);
            }
        });
        // Requires non-null arguments; otherwise getArguments() returns null and this line throws.
        isHideBusiness = getArguments().getBoolean("isHideBusiness");
        bussinessType = getArguments().getString("bussinessType");
        // Must exist before initData, which calls it at once.
        presenter = new AIReformCountPresenterForB(this);
        initData();
        initView(view);
        initVp();
        return view;
    }

    private void initData() {
        // Passes the context, the current tab, the search event or null, the fixed type 2, and the
        // filter dto.
        presenter.getAIRefromCountForB(getContext(), position, searchBean, 2, mScreenDto);
    }

    private void initView(View view) {
        // Registers so that onEventMainThread receives search events; onDestroyView unregisters
        // it.
        EventControler.getDefault().register(this);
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
        ivSearch = view.findViewById(R.id.iv_reform_manager_search);
        ivRight = view.findViewById(R.id.iv_reform_manager_right);
        ivReturn = view.findViewById(R.id.iv_reform_manager_return);
        tvSearchResult = view.findViewById(R.id.tv_reform_search_result);
        tvReformingCount = view.findViewById(R.id.tv_reforming_count);
        tvCheckingCount = view.findViewById(R.id.tv_checking_count);
        tvCheckedCount = view.findViewById(R.id.tv_checked_count);
        tb1.setOnClickListener(this);
        tb2.setOnClickListener(this);
        tb3.setOnClickListener(this);
        ivSearch.setOnClickListener(this);
        ivRight.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
    }

    private void initVp() {
        fragments = new ArrayList<>();
        // The store id comes from shared preferences and goes to each list with an empty store
        // name.
        String pageStoreId = JHSharedPreferencesUtils.init(getContext()).getString("PageStoreId");
        reformingFragment = new ReformingFragment();
        reformingFragment.setData(true, isHideBusiness, bussinessType, pageStoreId, "", mScreenDto);
        checkingFragment = new CheckingFragment();
        checkingFragment.setData(true, isHideBusiness, bussinessType, pageStoreId, "",mScreenDto);
        checkedFragment = new CheckedFragment();
        checkedFragment.setData(true, isHideBusiness, bussinessType, pageStoreId, "",mScreenDto);
        fragments.add(reformingFragment);
        fragments.add(checkingFragment);
        fragments.add(checkedFragment);

        // The order of the list sets the page indexes 0, 1 and 2 that position and updateTextView
        // rely on.
        vpReform.setAdapter(new ReformFragmentAdapter(getChildFragmentManager(), fragments));
        vpReform.addOnPageChangeListener(this);
        vpReform.setCurrentItem(0, false);
    }

    @Override
    public void onClick(View v) {
        // Example: tapping tb2 while on page 0 calls updateTextView(1), which calls
        // setCurrentItem(1), which fires onPageSelected(1); that sets position, refetches counts
        // and styles the tab again, and this time the page does not change, so no further callback
        // fires.
        if (v.getId() == R.id.ll_reform_tb1) {
            updateTextView(0);
        } else if (v.getId() == R.id.ll_reform_tb2) {
            updateTextView(1);
        } else if (v.getId() == R.id.ll_reform_tb3) {
            updateTextView(2);
        } else if (v.getId() == R.id.iv_reform_manager_search) {
            // Opens the store search screen; its result comes back as an
            // AIExamineUseSearchEventForBOrG handled by onEventMainThread.
            ReformSearchStoreActivity.startActivity(getActivity(), "ai_b", isHideBusiness, bussinessType, true);
        } else if (v.getId() == R.id.iv_reform_manager_right) {
            // The panel is normally already added by onCreateView, so the usual path just shows
            // the fl_screen container.
            if (screenFragment == null) {
                screenFragment = new ReformScreenFragmentForB();
                beginTransaction.add(R.id.fl_screen, screenFragment, ReformScreenFragment.class.getSimpleName());
                beginTransaction.commitAllowingStateLoss();
            } else {
                flScreeen.setVisibility(View.VISIBLE);

            }
        } else if (v.getId() == R.id.iv_reform_manager_return) {
            getActivity().finish();
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        initData();
        updateTextView(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * 通知整改列表刷新
     */
    public void onEventMainThread(AIExamineUseSearchEventForBOrG bean) {
        if (bean != null) {
            reformingFragment.searchNotifyRefreshData(bean);
            checkingFragment.searchNotifyRefreshData(bean);
            checkedFragment.searchNotifyRefreshData(bean);
            //保存筛选的实体
            searchBean = bean;
            mScreenDto.isFormChoose = false;
            initData();
            updateTextView(position);
        }
    }

    /**
     * First resets the filter panel and tells it whether to show the date row for this tab. It
     * then styles the chosen tab (color 04A174, size 18, underline shown) and the other two (color
     * 5E637B, size 16, underline gone). A position outside 0–2 only touches the panel.
     */
    private void updateTextView(int position) {
        if (screenFragment != null) {
            screenFragment.resetData();//点击页面切换刷新弹框显示的数据
            screenFragment.isShowDateLine(position);//控制筛选弹框日期选择是否显示
        }
        if (position == 0) {
            vpReform.setCurrentItem(0, false);
            tvReforming.setTextColor(getResources().getColor(R.color.color_04A174));
            tvReformingCount.setTextColor(getResources().getColor(R.color.color_04A174));
            tvReforming.setTextSize(18);
            viewReforming.setVisibility(View.VISIBLE);
            tvChecking.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvCheckingCount.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvChecking.setTextSize(16);
            viewChecking.setVisibility(View.GONE);
            tvChecked.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvCheckedCount.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvChecked.setTextSize(16);
            viewChecked.setVisibility(View.GONE);
        } else if (position == 1) {
            vpReform.setCurrentItem(1, false);
            tvChecking.setTextColor(getResources().getColor(R.color.color_04A174));
            tvCheckingCount.setTextColor(getResources().getColor(R.color.color_04A174));
            tvChecking.setTextSize(18);
            viewChecking.setVisibility(View.VISIBLE);
            tvChecked.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvCheckedCount.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvChecked.setTextSize(16);
            viewChecked.setVisibility(View.GONE);
            tvReforming.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvReformingCount.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvReforming.setTextSize(16);
            viewReforming.setVisibility(View.GONE);
        } else if (position == 2) {
            vpReform.setCurrentItem(2, false);
            tvChecked.setTextColor(getResources().getColor(R.color.color_04A174));
            tvCheckedCount.setTextColor(getResources().getColor(R.color.color_04A174));
            tvChecked.setTextSize(18);
            viewChecked.setVisibility(View.VISIBLE);
            tvChecking.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvCheckingCount.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvChecking.setTextSize(16);
            viewChecking.setVisibility(View.GONE);
            tvReforming.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvReformingCount.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvReforming.setTextSize(16);
            viewReforming.setVisibility(View.GONE);
        }
    }

    @Override
    public void getAIReformCountSuccess(List<ResAIReformCount.ContentBean> contentList) {

        // contentList must be non-null. Each entry's state picks the badge: 0, 1 or 2, and other
        // states are skipped. A count of 150 shows "99+", 7 shows "7", and a count of 0 or less
        // hides the badge. A state missing from the list leaves its badge unchanged.
        for (int index = 0; index < contentList.size(); index++) {
            String content="";
            if(contentList.get(index).getCount()>99){
                content="99+";
            }else {
                content=contentList.get(index).getCount()+"";
            }
            if (contentList.get(index).getState() == 0) {
                tvReformingCount.setText(content);
                tvReformingCount.setVisibility(contentList.get(index).getCount() > 0 ? View.VISIBLE : View.GONE);
            } else if (contentList.get(index).getState() == 1) {
                tvCheckingCount.setText(content);
                tvCheckingCount.setVisibility(contentList.get(index).getCount() > 0 ? View.VISIBLE : View.GONE);
            } else if (contentList.get(index).getState() == 2) {
                tvCheckedCount.setText(content);
                tvCheckedCount.setVisibility(contentList.get(index).getCount() > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void getAIReformCountError(String msg) {
        tvReformingCount.setVisibility(View.GONE);
        tvCheckingCount.setVisibility(View.GONE);
        tvCheckedCount.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away so that later events do not touch released views.
        EventControler.getDefault().unregister(this);
        super.onDestroyView();
    }
}
