/*
 * Shows one store's rectification items in three tabs (to submit, to review, completed), each a
 * child list fragment in a ViewPager. onCreateView reads the store and business settings from the
 * arguments. It then asks AIReformCountPresenterForB for per-state counts, binds the header
 * widgets, and builds the three child fragments with the same settings in "search" mode. Tab taps
 * and page swipes both go through updateTextView, which keeps the header highlight and the pager
 * on the same index. Counts come back in getAIReformCountSuccess and fill the three badges.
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

/**
 * Describe：隐患管理--整改
 **/
public class AIReformSearchManagerFragmentForB extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener , IAIReformCountCallBack, IGetStoreStateCount {

    /**
     * The header's filter, export and search-box widgets are bound and given click listeners, but
     * initView hides all three and onClick has no branch for them.
     */
    private FrameLayout flScreeen; //筛选容器
    private LinearLayout tb1; //待提交
    private LinearLayout tb2; //待复查
    private LinearLayout tb3; //已完成
    private TextView tvReforming; //待提交 文字
    private TextView tvChecking; //待复查 文字
    private TextView tvChecked; //已完成 文字
    private ImageView ivRight; //顶部右侧图标，筛查图标
    private ImageView ivReturn; //顶部左侧图标，返回图标
    private ImageView ivExport; //顶部导出图标
    private RelativeLayout rlSearch; //顶部查询 搜索框
    private TextView tvSearchResult; //顶部查询 查询结果
    private View viewReforming; //待提交底部横线
    private View viewChecking; //待复查底部横线
    private View viewChecked; //已完成底部横线
    private TextView reformingNums; //待提交 未读数
    private TextView checkingNums; //待复查 未读数
    private TextView checkedNums; //已完成 未读数
    private ViewPager vpReform;
    private ReformingFragment reformingFragment; //待提交
    private CheckingFragment checkingFragment; //待复查
    private CheckedFragment checkedFragment; //已完成
    private List<Fragment> fragments;
    private FragmentTransaction beginTransaction;
    private boolean isHideBusiness = false;
    private String bussinessType = "";
    private String storeName = "";
    private String storeId = "";
    private AIReformCountPresenterForB presenterForB;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.ai_fragment_reform_manger_for_b, container, false);
        beginTransaction = getChildFragmentManager().beginTransaction();
        // The arguments Bundle must be set before the view is created: if getArguments() returns
        // null, this line throws a NullPointerException. A missing boolean key reads as false, and
        // a missing string key reads as null, replacing the "" defaults.
        isHideBusiness = getArguments().getBoolean("isHideBusiness");
        bussinessType = getArguments().getString("bussinessType");
        storeName = getArguments().getString("storeName");
        storeId = getArguments().getString("storeId");

        // The badge TextViews written by getAIReformCountSuccess are assigned later, in initView,
        // so the count reply has to arrive after onCreateView has returned.
        initData();
        initView(v);
        initVp();
        return v;
    }
    private List<ResGetStoreStateCount.ContentBean> list = new ArrayList<>();
    private void initData() {

        // The presenter holds this fragment as its IAIReformCountCallBack, so the reply lands in
        // getAIReformCountSuccess or getAIReformCountError.
        presenterForB = new AIReformCountPresenterForB(this);
        // Only the store id and name are set on the event that goes with the count request.
        AIExamineUseSearchEventForBOrG eventB = new AIExamineUseSearchEventForBOrG();
        eventB.storeId = storeId;
        eventB.storeName = storeName;
        presenterForB.getAIRefromCountForB(getContext(),0,eventB, 2, null );
    }

    private void initView(View v) {
        tb1 = (LinearLayout) v.findViewById(R.id.ll_reform_tb1);
        tb2 = (LinearLayout) v.findViewById(R.id.ll_reform_tb2);
        tb3 = (LinearLayout) v.findViewById(R.id.ll_reform_tb3);
        tvReforming = (TextView) v.findViewById(R.id.tv_reforming);
        tvChecking = (TextView) v.findViewById(R.id.tv_checking);
        tvChecked = (TextView) v.findViewById(R.id.tv_checked);
        viewReforming = v.findViewById(R.id.view_reforming);
        viewChecking = v.findViewById(R.id.view_checking);
        viewChecked = v.findViewById(R.id.view_checked);
        vpReform = (ViewPager) v.findViewById(R.id.vp_reform);

        flScreeen = (FrameLayout) v.findViewById(R.id.fl_screen);
        ivRight = (ImageView) v.findViewById(R.id.iv_reform_manager_right);
        ivRight.setVisibility(View.GONE);

        ivReturn = (ImageView) v.findViewById(R.id.iv_reform_manager_return);
        ivExport = (ImageView) v.findViewById(R.id.iv_reform_manager_export);

        ivExport.setVisibility(View.GONE);
        rlSearch = (RelativeLayout) v.findViewById(R.id.rl_reform_search);
        tvSearchResult = (TextView) v.findViewById(R.id.tv_reform_search_result);
        reformingNums = (TextView) v.findViewById(R.id.tv_reforming_nums);
        checkingNums = (TextView) v.findViewById(R.id.tv_checking_nums);
        checkedNums = (TextView) v.findViewById(R.id.tv_checked_nums);

        // The search box is replaced by a plain label showing the store name, because this screen
        // is already scoped to the store passed in.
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
        // All three pages get identical settings. Their order in the list (to submit, to review,
        // completed) must match the indices 0, 1 and 2 that updateTextView and onPageSelected use
        // for the tabs.
        reformingFragment.setData(true, isHideBusiness,bussinessType,storeId,storeName,"search");
        checkingFragment = new CheckingFragment();
        checkingFragment.setData(true, isHideBusiness,bussinessType,storeId,storeName,"search");
        checkedFragment = new CheckedFragment();
        checkedFragment.setData(true, isHideBusiness,bussinessType,storeId,storeName,"search");
        fragments.add(reformingFragment);
        fragments.add(checkingFragment);
        fragments.add(checkedFragment);
        vpReform.setAdapter(new ReformFragmentAdapter(getChildFragmentManager(), fragments));
        vpReform.addOnPageChangeListener(this);
        // The pager opens on the first page without a scroll animation.
        vpReform.setCurrentItem(0, false);
    }

    @Override
    public void onClick(View v) {
        // A tab tap calls updateTextView, whose setCurrentItem can fire onPageSelected, which runs
        // updateTextView again with the same index and reapplies the same styles.
        if (v.getId() == R.id.ll_reform_tb1) {// 点击按钮待提交
            updateTextView(0);
        } else if (v.getId() == R.id.ll_reform_tb2) {// 点击按钮待复查
            updateTextView(1);
        } else if (v.getId() == R.id.ll_reform_tb3) {// 点击按钮已完成
            updateTextView(2);
        } else if (v.getId() == R.id.iv_reform_manager_return) {
            // The back icon finishes the whole host activity, not only this fragment.
            getActivity().finish();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Swiping between pages restyles the header exactly as a tab tap does.
        updateTextView(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Each entry's state picks a badge: 0 to submit, 1 to review, 2 completed. Entries with any
     * other state are ignored, and a badge whose state is not in the list keeps its current text
     * and visibility. A null list throws a NullPointerException here.
     */
    @Override
    public void getAIReformCountSuccess(List<ResAIReformCount.ContentBean> list) {
        String cnt = "";
        for (int i = 0; i < list.size(); i++) {
            // Counts above 99 are capped for display: 150 shows "99+", while 42 shows "42".
            if(list.get(i).getCount() > 99 ){
                cnt = "99+";
            }else {
                cnt = list.get(i).getCount()+"";
            }

            if(list.get(i).getState() == 0){
                reformingNums.setText(cnt);
                // A count of zero or less hides the badge rather than showing "0".
                reformingNums.setVisibility(list.get(i).getCount() > 0 ? View.VISIBLE : View.GONE);
            }else if(list.get(i).getState() == 1){
                checkingNums.setText(cnt);
                checkingNums.setVisibility(list.get(i).getCount() > 0 ? View.VISIBLE : View.GONE);
            }else if(list.get(i).getState() == 2){
                checkedNums.setText(cnt);
                checkedNums.setVisibility(list.get(i).getCount() > 0 ? View.VISIBLE : View.GONE);
            }

        }
    }

    /**
     * A failed count request changes nothing on screen and shows no message.
     */
    @Override
    public void getAIReformCountError(String msg) {

    }

    @Override
    public void getStoreStateCountSuccess(ResGetStoreStateCount resGetStoreStateCount) {

    }

    @Override
    public void getStoreStateCountError(String msg) {

    }

    /**
     * Highlights tab i with the green colour at 18sp and shows its underline, and greys the other
     * two at 16sp with their underlines hidden. It also moves the pager to page i and hides only
     * the selected tab's badge; a later count reply can show that badge again. Any i outside 0 to
     * 2 changes nothing.
     */
    private void updateTextView(int i) {
        if (i == 0) {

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
        } else if (i == 1) {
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
        } else if (i == 2) {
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

}
