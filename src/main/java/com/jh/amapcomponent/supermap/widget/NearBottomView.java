package com.jh.amapcomponent.supermap.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jh.amapcomponent.bottom.adapter.NearVPAdapter;
import com.jh.amapcomponent.mapgroup.model.MapModel;
import com.jh.amapcomponent.supermap.mode.BottomBean;
import com.jh.liveinterface.dto.AreaDto;

import java.util.ArrayList;
import java.util.List;

/**
 * The panel of stores near the map's centre: a tab for each store list setting, each tab a list of
 * the stores on the map of that list type; its header opens and folds it between the peek height
 * and the full list, and a tap on a store hands on to the map (onBottomClick).
 */
public class NearBottomView extends LinearLayout {
    private final TabLayout mTabLayout;
    private final ViewPager mViewPager;
    private final NearVPAdapter mPagerAdapter = new NearVPAdapter();
    private final List<Integer> mListTypes = new ArrayList<>();
    private final List<ArrayAdapter<String>> mListAdapters = new ArrayList<>();
    private onBottomClick mOnBottomClick;
    private int mPeekHeight;
    private int mMinHeight;
    private boolean mExpanded;
    private String mMapId;
    private AreaDto mAreaDto;

    public interface onBottomClick {
        void onClick();
    }

    public NearBottomView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        mTabLayout = new TabLayout(context);
        addView(mTabLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mViewPager = new ViewPager(context);
        // A ViewPager needs an id for its state to be saved.
        mViewPager.setId(View.generateViewId());
        mViewPager.setAdapter(mPagerAdapter);
        // Height 0 with weight 1 lets the pager take whatever height the tabs leave.
        addView(mViewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the selected tab again opens or folds the panel; choosing another tab
                // keeps the height.
                mExpanded = !mExpanded;
                applyHeight();
            }
        });
    }

    public void setOnBottomClick(onBottomClick onBottomClick) {
        mOnBottomClick = onBottomClick;
    }

    public void setTabVisibility(int visibility) {
        mTabLayout.setVisibility(visibility);
    }

    public void setPeekHeight(int peekHeight) {
        mPeekHeight = peekHeight;
        applyHeight();
    }

    public void setMinHeight(int minHeight) {
        mMinHeight = minHeight;
        applyHeight();
    }

    private void applyHeight() {
        // Expanded is three quarters of the screen height, e.g. 1920 px gives 1440. Folded is the
        // larger of the peek and minimum heights.
        int height = mExpanded ? getResources().getDisplayMetrics().heightPixels * 3 / 4 : Math.max(mPeekHeight, mMinHeight);
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        } else {
            // With no layout params yet, the height is set only as a minimum.
            setMinimumHeight(height);
        }
    }

    /** One tab a store list setting, each with its list of stores (filled by setPostionValue). */
    public void setData(List<BottomBean.ShowStoreSetting> showSettings) {
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<View> pages = new ArrayList<>();
        // Both lists are rebuilt together, so a tab's index matches its list type and its adapter.
        mListTypes.clear();
        mListAdapters.clear();
        // showSettings must not be null. An empty list leaves no tabs, and stores passed in later
        // are then dropped.
        for (BottomBean.ShowStoreSetting setting : showSettings) {
            titles.add(setting.getName());
            mListTypes.add(setting.getListType());
            ListView list = new ListView(getContext());
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
            list.setAdapter(adapter);
            // A tap only tells the map; which store was tapped is not passed on.
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (mOnBottomClick != null) {
                    mOnBottomClick.onClick();
                }
            });
            mListAdapters.add(adapter);
            pages.add(list);
        }
        mPagerAdapter.setData(titles, pages);
        // New tabs always start folded.
        mExpanded = false;
        applyHeight();
    }

    /** The map and area whose stores the lists show. */
    public void setPostionValue(String mapId, AreaDto areaDto) {
        mMapId = mapId;
        mAreaDto = areaDto;
    }

    /** Shows these stores in the tab of listType (the first tab when no tab has it). */
    public void setPostionValue(List<MapModel> stores, int listType, boolean isRefresh, String uuid) {
        // Before setData there are no tabs, and the stores are dropped.
        if (mListAdapters.isEmpty()) {
            return;
        }
        // indexOf gives -1 for an unknown type, which max turns into the first tab.
        int index = Math.max(0, mListTypes.indexOf(listType));
        ArrayAdapter<String> adapter = mListAdapters.get(index);
        // Without refresh, the stores are appended to what the tab already shows.
        if (isRefresh) {
            adapter.clear();
        }
        for (MapModel store : stores) {
            // Shows the store's name, or its address when the name is null.
            adapter.add(store.getEmName() != null ? store.getEmName() : store.getAddress());
        }
        adapter.notifyDataSetChanged();
    }
}
