package com.jh.precisecontrolcom.reformmanger.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of the reform lists (reforming, checking, checked ...), one fragment a page; each page
 * loads when it is told that it shows (setUserVisibleHint).
 */
public class ReformFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public ReformFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        // Under this behaviour, pages are told through setUserVisibleHint when they show. With the
        // resume-only behaviour that call never comes, and the pages would not load.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same fragment objects each time; the pager asks only for pages it does not
        // hold yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }
}
