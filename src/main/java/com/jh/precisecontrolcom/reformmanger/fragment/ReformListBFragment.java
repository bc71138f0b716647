/*
 * Hosts one store's reform lists as two ViewPager pages, UnReformBFragment and ReformedBFragment,
 * with a ReformScreenFragment filter panel in a child container. onCreateView reads storeId and
 * storeName from the arguments, then builds the views and the pager. Both pages receive the store
 * id, and the first page may retitle the screen through a listener. Header taps and page swipes
 * both go through updateTextView, which resets the filter panel and restyles the two headers.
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
import com.jh.precisecontrolcom.reformmanger.net.ReformMangerScreenDto;

import java.util.ArrayList;
import java.util.List;

public class ReformListBFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {

    // 精准管控首页
    private LinearLayout tb1, tb2;
    private TextView tvReforming, tvReformed,tvTitle;
    private View viewReforming, viewReformed;
    private ReformedBFragment reformedBFragment;
    private UnReformBFragment reformingFragment;
    private ViewPager vpReform;
    private List<Fragment> fragments;
    private FrameLayout flScreeen;
    private ReformScreenFragment screenFragment;
    /**
     * Used once, to add the filter panel.
     */
    private FragmentTransaction beginTransaction;

    private String storeName="";
    private String storeId="";
    private ImageView ivReturn;
    private RelativeLayout rlSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LayoutInflater inflaters = LayoutInflater.from(getContext());
        View view = inflaters.inflate(R.layout.fragment_reform_list_b, container, false);
        // Both panel buttons only hide the filter container; the dto passed to onClickSure is not
        // used here.
        beginTransaction = getChildFragmentManager().beginTransaction();
        screenFragment = new ReformScreenFragment();
        beginTransaction.add(R.id.fl_screen, screenFragment, ReformScreenFragment.class.getSimpleName());
        beginTransaction.commitAllowingStateLoss();
        screenFragment.setOnClickListener(new ReformScreenFragment.OnClickListener() {
            @Override
            public void onClickSure(ReformMangerScreenDto dto) {
                flScreeen.setVisibility(View.GONE);
            }

            @Override
            public void onClickCancel() {
                flScreeen.setVisibility(View.GONE);
            }
        });
        // The arguments must be set before the view is created, since getArguments() is
        // dereferenced. They are read before initView and initVp, which use the store name and id.
        storeId = getArguments().getString("storeId");
        storeName = getArguments().getString("storeName");
        initData();
        initView(view);
        initVp();
        return view;
    }

    // 精准管控 首页
    private void initView(View view) {
        tb1 = (LinearLayout) view.findViewById(R.id.ll_reform_tb1);
        tb2 = (LinearLayout) view.findViewById(R.id.ll_reform_tb2);
        tvReforming = (TextView) view.findViewById(R.id.tv_reforming);
        tvReformed = (TextView) view.findViewById(R.id.tv_reformed);
        viewReforming = view.findViewById(R.id.view_reforming);
        viewReformed = view.findViewById(R.id.view_reformed);
        vpReform = (ViewPager) view.findViewById(R.id.vp_reform);
        flScreeen = (FrameLayout) view.findViewById(R.id.fl_screen);
        ivReturn = (ImageView) view.findViewById(R.id.iv_reform_manager_return);
        tvTitle= (TextView)view.findViewById(R.id.tv_reform_list_title);
        // The store name from the arguments is the initial title; the first page can replace it
        // later.
        tvTitle.setText(storeName);
        tb1.setOnClickListener(this);
        tb2.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
    }

    private void initVp() {
        fragments = new ArrayList<>();
        reformingFragment = new UnReformBFragment();
        // The first page gets both the store id and name, the second only the id.
        reformingFragment.setData(storeId, storeName);
        reformingFragment.setListener(new UnReformBFragment.SetStoreNameListener() {
            @Override
            public void setStoreName(String storeName) {
                tvTitle.setText(storeName);
            }
        });
        reformedBFragment = new ReformedBFragment();
        reformedBFragment.setData(storeId);
        fragments.add(reformingFragment);
        fragments.add(reformedBFragment);
        ReformFragmentAdapter adapter = new ReformFragmentAdapter(getChildFragmentManager(), fragments);
        vpReform.setAdapter(adapter);
        vpReform.addOnPageChangeListener(this);
        vpReform.setCurrentItem(0, false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_reform_tb1) {
            this.updateTextView(0);
        } else if (v.getId() == R.id.ll_reform_tb2) {
            this.updateTextView(1);
        } else if (v.getId() == R.id.iv_reform_manager_return) {
            // The return button closes the whole host activity, not just this fragment.
            getActivity().finish();
        }
    }

    @Override
    public void onPageSelected(int i) {
        updateTextView(i);
    }

    private void updateTextView(int pos) {
        // Each tab switch clears the filter panel and sets its date line for the new page, with
        // false as the second argument.
        if (screenFragment != null) {
            screenFragment.resetData();
            screenFragment.isShowDateLine(pos,false);
        }
        // Called both from a header tap and from onPageSelected, where the pager is already on
        // pos. The chosen header turns green at 18 with its underline, the other grey at 16; any
        // pos other than 0 or 1 only resets the filter.
        if (pos == 0) {
            vpReform.setCurrentItem(0, false);
            tvReforming.setTextColor(getResources().getColor(R.color.color_04A174));
            tvReforming.setTextSize(18);
            viewReforming.setVisibility(View.VISIBLE);
            tvReformed.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvReformed.setTextSize(16);
            viewReformed.setVisibility(View.GONE);
        } else if (pos == 1) {
            vpReform.setCurrentItem(1, false);
            tvReformed.setTextColor(getResources().getColor(R.color.color_04A174));
            tvReformed.setTextSize(18);
            viewReformed.setVisibility(View.VISIBLE);
            tvReforming.setTextColor(getResources().getColor(R.color.self_inspect_5E637B));
            tvReforming.setTextSize(16);
            viewReforming.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    private void initData() {

    }
}
