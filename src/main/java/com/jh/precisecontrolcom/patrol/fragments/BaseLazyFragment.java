package com.jh.precisecontrolcom.patrol.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * ViewPager  懒加载 过渡类
 */
public abstract class BaseLazyFragment extends Fragment {

    public View rootView;
    public boolean isFragmentVisible = false;
    /**
     * 是否是第一次加载
     */
    public boolean isFirst = false;

    /**
     * 用来加载布局
     */
    public abstract View getRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If the fragment was marked visible before its view existed, the visible callback fires
        // here instead.
        if (isFragmentVisible && !isFirst) {
            onFragmentVisibleChange(true);

        }
        rootView = getRootView(inflater, container, savedInstanceState);
        return rootView;
    }

    public void onFragmentVisibleChange(boolean isVisible) {

    }


    /**
     * Called by ViewPager; until rootView exists only the flag is recorded and no callback fires.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isFragmentVisible = true;

        }
        if (rootView == null) {
            return;
        }
        // While isFirst stays false, each visible call with the flag set reports visible and keeps
        // the flag set.
        if (isVisibleToUser && !isFirst && isFragmentVisible) {
            onFragmentVisibleChange(true);
            return;
        }
        // Reached when hidden or when isFirst is true: reports hidden and clears the flag.
        if (isFragmentVisible) {
            onFragmentVisibleChange(false);
            isFragmentVisible = false;
        }
    }

}
