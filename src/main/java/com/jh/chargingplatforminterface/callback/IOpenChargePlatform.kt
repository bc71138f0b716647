package com.jh.chargingplatforminterface.callback

import android.app.Activity
import android.content.Context

/**
 * Entry points that open charge platform pages; each call takes a Context or Activity to launch
 * from.
 */
interface IOpenChargePlatform {
    /**
     * 跳计费首页
     */
    fun openChargeAppCenterActivity(mContext: Context)

    /**
     * 跳转计费规则
     * @param feeRuleId 费率id
     * @param storeId 店铺id
     */
    fun openChargeRulesActivity(mContext: Context, feeRuleId: String?, storeId: String?)

    /**
     * 进行链接拼接
     * @param mActivity 页面Activity
     * @param className 跳转的信息传递类
     */
    fun verificationFun(mActivity: Activity, className: String = mActivity.javaClass.name)

    /**
     * 获取计费页面列表跳转所需的code
     */
    fun getChargePageCodeList()
}
