/*
 * Serves a fixed list of fragments to a ViewPager, with tab titles read by the same index from a
 * parallel list.
 */
package com.jh.intelligentcommunicate.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 页面适配器
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> views;
    private List<String> title;

    /**
     * The two lists must line up by index, and title needs at least as many entries as views,
     * because the page count comes from views alone.
     */
    public TabPagerAdapter(FragmentManager fm, List<String> title, List<Fragment> views) {
        super(fm);
        this.title = title;
        this.views = views;
    }

    @Override
    public Fragment getItem(int position) {
        return views.get(position);
    }

    @Override
    public int getCount() {

        return views.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept; nothing is destroyed here.
    }
}
