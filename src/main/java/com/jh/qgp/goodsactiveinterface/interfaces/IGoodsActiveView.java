/*
 * Declares factory methods that build activity views. Each returns a plain Object that callers
 * must cast. Every method except geYJBDiscountAreaView takes a Context, an app id, a shop id and
 * an IViewCallBack. Some also receive a JHMenuItem while others take only a menu id string, and
 * getSecondKillView adds two ints, pageNum and limit.
 */
package com.jh.qgp.goodsactiveinterface.interfaces;

import android.content.Context;

import com.jh.menu.JHMenuItem;
import com.norradex.publicAdvertisementInterface.interfaces.IViewCallBack;

/**
 *  活动相关的View接口
 * 		活动接口定义：
 1. 拼团活动的View
 2. 预售的View
 3. youzi币打折区View
 4. youzi币优惠率排行区View
 */


public interface IGoodsActiveView {
    /**
     * Holds the interface's own simple name. As an interface field it is implicitly public static
     * final.
     */
    String InterfaceName = "IGoodsActiveView";


    Object getCollageView(Context context, JHMenuItem jhMenuItem, String appId, IViewCallBack calllBack, String shopId);

    Object getPreSaleView(Context context, JHMenuItem jhMenuItem, String appId, IViewCallBack calllBack, String shopId);

    /**
     * Receives no app id, shop id or menu data, so the view built through this call cannot be
     * scoped by them.
     */
    Object geYJBDiscountAreaView(Context context, IViewCallBack calllBack);

    Object getDiscountRankingListView(Context context, JHMenuItem jhMenuItem, String appId, IViewCallBack calllBack, String shopId);

    Object getYJTurnView(Context context, String menuId, String appId, IViewCallBack calllBack, String shopId);
    Object getYJRecommendView(Context context, JHMenuItem jhMenuItem, String appId, IViewCallBack calllBack, String shopId);

    Object getYJMemberInfoView(Context context, String menuId, String appId, IViewCallBack calllBack, String shopId);

    Object getSpecialSubjectView(Context context, String menuId, String appId, IViewCallBack calllBack, String shopId);

    Object getSecondKillView(Context context, String menuId, String appId, IViewCallBack calllBack, String shopId, int pageNum, int limit);

}
