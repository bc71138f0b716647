package com.pelmedor.categoryinterface.interfaces;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Supplies a category's story list either as a fragment or as a standalone view.
 */
public interface IGetCategoryStoryFragment {
    /**
     * Lookup key matching the simple interface name; keep the two in step.
     */
    String InterfaceName = "IGetCategoryStoryFragment";

    /**
     * 获取传统分类列表
     *
     * @param parent
     *            父页面
     * @param categoryId
     *            栏目id
     * @param categoryName
     *            栏目名称
     */
    public Fragment getCategoryStoryFragment(FragmentActivity parent, String categoryId,
                                             String categoryName);

    /**
     * 获取传统分类列表view
     *
     * @param parent 父页面
     * @param categoryId 栏目id
     * @param categoryName 栏目名称
     * @param listViewStyle 列表样式
     */
    public ICategoryStoryView getCategoryStoryView(Activity parent, String categoryId,
                                                   String categoryName, int listViewStyle);
}
