/*
 * Feeds a ViewPager with caller-supplied page views and their titles, where each view object
 * itself serves as the page key.
 */
package com.jh.amapcomponent.bottom.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：附近viewpager adapter
 */
public class NearVPAdapter extends PagerAdapter {
    private List<String> tab_list = new ArrayList<>();
    private List<View> view_list = new ArrayList<>();

    public NearVPAdapter()
    {

    }

    /**
     * Tabs and views are matched by index, so both lists need the same length; the page count
     * follows the views only.
     */
    public void setData(ArrayList<String> tabs, ArrayList<View> views) {
        tab_list = tabs;
        view_list = views;
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The returned view is what isViewFromObject compares by identity, and destroyItem removes
        // the same view by position.
        container.addView(view_list.get(position));
        return view_list.get(position);
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(view_list.get(position));
    }

    @Override
    public int getCount() {
        return view_list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tab_list.get(position);//页卡标题
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
