/*
 * Contract for obtaining category, overall-ranking and newest-ranking pages as fragments hosted by
 * a given FragmentActivity; the overloads with an int pos also pass a position, whose use is left
 * to the implementation.
 */
package com.pelmedor.categoryinterface.interfaces;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public interface IGetCategoryFragment {
    String InterfaceName = "IGetCategoryFragment";

    /**
     * 获取分类页面，带tab控制
     */
    public Fragment getCategoryFragment(FragmentActivity parent);

    /**
     * 获取分类页面内容，带tab控制
     */
    public Fragment getCategoryFragment(FragmentActivity parent, int pos);

    /**
     * 获取总排行，带tab控制
     */
    public Fragment getTotleFragment(FragmentActivity parent);

    /**
     * 获取分类页面内容
     */
    public Fragment getTotleFragment(FragmentActivity parent, int pos);

    /**
     * 获取最后更新排行，带tab控制
     */
    public Fragment getNewestFragment(FragmentActivity parent);
}
