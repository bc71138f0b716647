package com.jh.qgp.goodssortinterface.interfaces;

import android.content.Context;

import androidx.fragment.app.Fragment;

public interface IShowYJFragment {
    /**
     * The constant shares its name with the interface and holds that name as a string literal, so
     * a rename must update both.
     */
    public String IShowYJFragment = "IShowYJFragment";


    /**
     * 传递门店id
     * @param shopId
     * @param showTitle 当前位置标题
     * @return
     */
    public Fragment getFragment(String shopId, String showTitle);


    /**
     * 跳转到品类对应的商品列表界面
     * @param context
     * @param categoryId
     * @param shopId
     */
    void startCategoryGoodsListActivity(Context context, String categoryId, String categoryTitle,String shopId);

}
