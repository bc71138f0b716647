/*
 * Declares navigation entry points into meal ordering, including recommended dishes, order
 * details, waiter orders, sign-up and write-off screens. It also declares a token refresh that
 * reports through an ICallBack. Most methods take only a Context plus plain id strings or flags,
 * so callers pass identifiers rather than objects.
 */
package com.jh.ordermealinterface.interfaces;

import android.content.Context;
import android.os.Bundle;

import com.jh.ordermealinterface.bean.RecommendedDishesResponse;

/**
 * 外带点餐接口
 */
public interface IOpenOrderMealInterface {
    /**
     * 暴露名称
     */
    public static final String RECOMMENDEDDISHESINTERFACENAME = "IOpenOrderMealInterface";

    /**
     * 启动 推荐菜品 页面
     */
    public void startRecommendedDishesActivity(Context ctx, RecommendedDishesResponse response, int requestCode);


    /**
     * isBack and UserID are plain parameters here; any effect they have is decided by the
     * implementation.
     */
    public void startOrderDetailsActivity(Context ctx, String orderId, boolean isBack, String UserID);

    /**
     * Takes its arguments as a Bundle rather than typed parameters, so the keys the caller puts
     * must match what the implementation reads.
     */
    public void startOrderManagerActivity(Context context, Bundle data);

    /**
     * Overload of the one-argument openWaiterOrdersActivity below; this form adds an int
     * orderType.
     */
    public void openWaiterOrdersActivity(Context ctx, int orderType);

    public void openWebMyAddrressCom(Context ctx);

    /**
     * date and mealsType are plain strings, so any format checking falls to the implementation.
     */
    public void openSignUpActivity(Context context, String userId, String date, String mealsType, String page);

    public void openWebCom(Context context);

    public void openSingleWaiterOrderTableActivity(Context context);
    /**
     * Same name as the orderType overload above, with no type argument.
     */
    public void openWaiterOrdersActivity(Context context);
    public void openWaiterOrderTableActivity(Context context);
    public void openSingleHaveMealPeopleNumActivity(Context context, String userId, String id, boolean isSingleStore);
    public void openSingleOrderDetailsActivity(Context context, String id, boolean isSingleStore, String userId);
    public void openWriteOffFun(Context context);




    //刷新token
    void refreshToken(ICallBack callBack);

}
