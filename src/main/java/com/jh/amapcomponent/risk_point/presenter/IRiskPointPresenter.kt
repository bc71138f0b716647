/*
 * Declares the map screen's requests for header statistics, the paged marker list and three filter
 * options. Each takes the view only as a WeakReference, so a presenter cannot keep the screen
 * alive.
 */
package com.jh.amapcomponent.risk_point.presenter

import java.lang.ref.WeakReference

/**
 * State, page index and page size all travel as strings, not numbers.
 */
interface IRiskPointPresenter{

    /**
     * 获取地图头部统计数据
     */
    fun getStatisticalData(view: WeakReference<IRiskPointView>)

    /**
     * 获取标记点列表数据
     * @param state 状态
     * @param pageIndex 页码索引
     * @param pageSize 每页数据量
     *
     */
    fun getRiskPointListData(state: String, pageIndex: String, pageSize: String, view: WeakReference<IRiskPointView>)

    /**
     * 获取第一个筛选条件的数据接口
     */
    fun getRiskPointChooseItem1(view: WeakReference<IRiskPointView>, onlyGetData: Boolean)

    /**
     * 获取第二个筛选条件的数据接口
     */
    fun getRiskPointBChooseItem2(storeName: String, view: WeakReference<IRiskPointView>)

    /**
     * 获取第三个筛选条件的数据接口
     */
    fun getRiskPointChooseItem3(view: WeakReference<IRiskPointView>)

}
