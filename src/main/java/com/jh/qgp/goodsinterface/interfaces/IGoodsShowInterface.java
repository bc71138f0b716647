/*
 * Declares navigation entry points for goods screens: the shop home page, goods detail in normal,
 * pre-sale and second-kill forms, coupon and ads goods lists, category goods lists, and comments.
 * Most methods take an Android Context and a transfer-info object that carries the screen's
 * parameters. The shop home and comments methods take plain strings instead. One second-kill
 * variant takes a Fragment in place of a Context. Every method returns void, so callers get no
 * result back from the navigation.
 */
package com.jh.qgp.goodsinterface.interfaces;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.jh.qgp.goodsinterface.dto.AdsGoodsListTransInfo;
import com.jh.qgp.goodsinterface.dto.GoodsTransInfo;
import com.jh.qgp.goodsinterface.dto.ShopGoodsListTransInfo;

public interface IGoodsShowInterface {

    /**
     * A constant equal to the interface's simple name, implicitly public static final.
     */
    String InterfaceName = "IGoodsShowInterface";


    /**
     * 跳店铺商品列表界面，根据active判断跳哪种二级分类或者多级分类界面
     */
    void openShopHomePageActivity(Context context, String shopId, String active);
    /**
     * 商品详情页面跳转接口
     */
    void gotoGoodsDetailActivity(Context context, GoodsTransInfo transInfo);

    /**
     * 商品详情页面跳转接口(预售)
     */
    void gotoGoodsDetailActivityPreSale(Context context, GoodsTransInfo transInfo);
    /**
     * 商品详情页面跳转接口
     */
    void gotoGoodsDetailActivitySecondKill(Context context, GoodsTransInfo transInfo);
    
    /**
     * The Fragment-based counterpart of gotoGoodsDetailActivitySecondKill. It has no Context
     * parameter, so any Context it needs must come from the given fragment.
     */
    void gotoGoodsDetailActivitySecondKillFragment(Fragment fragment, GoodsTransInfo transInfo);
    /**
     * 优惠券的商品列表界面跳转接口，和运营商关联
     *
     * @param transInfo
     */
    void gotoCouponShopGoodsListActivity(Context context, ShopGoodsListTransInfo transInfo);
    
    /**
     * 展示运营商满折,包邮等跳转商品列表跳转接口
     * @param context
     * @param transInfo
     */
	void gotoAdsGoodsListActivity(Context context, AdsGoodsListTransInfo transInfo);

    /**
     * 二级分类商品列表界面
     */
    void gotoShopGoodsListActivity(Context context, ShopGoodsListTransInfo transInfo);

    /**
     * 三级分类商品列表界面
     */
    void gotoShopGoodsFirstPagerListActivity(Context context, ShopGoodsListTransInfo transInfo);
    /**
     * 三级分类商品列表界面(原来的界面)
     */
    void gotoShopGoodsListActivityOld(Context context, ShopGoodsListTransInfo transInfo);

    /**
     * 跳转到评论界面
     * @param context
     * @param goodsId
     */
    void gotoGoodsCommentsActivity(Context context,String goodsId);
}
