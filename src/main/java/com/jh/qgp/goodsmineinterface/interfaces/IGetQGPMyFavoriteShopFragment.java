/*
 * Declares how another component supplies the favourite-shop Fragment: a name constant plus one
 * method that builds the Fragment for a host activity.
 */
package com.jh.qgp.goodsmineinterface.interfaces;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 获取电商我的-我的收藏-门店收藏界面信息
 *
 */
public interface IGetQGPMyFavoriteShopFragment {
    /**
     * The constant's text matches the interface's simple name.
     */
    public String InterfaceName = "IGetQGPMyFavoriteShopFragment";

    /**
     * 获取门店收藏界面,用于显示
     * @param fragmentActivity
     * @return
     */
    public Fragment getMyFavoriteShopFragment(FragmentActivity fragmentActivity);
}
