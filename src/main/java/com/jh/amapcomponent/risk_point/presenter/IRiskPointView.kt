/*
 * Callbacks for the map screen: each request in IRiskPointPresenter has a success callback that
 * receives its parsed response and a failure callback that receives error text.
 */
package com.jh.amapcomponent.risk_point.presenter

import com.jh.amapcomponent.risk_point.bean.RiskPointChooseItem1Response
import com.jh.amapcomponent.risk_point.bean.RiskPointChooseItem2Response
import com.jh.amapcomponent.risk_point.bean.RiskPointChooseItem3Response
import com.jh.amapcomponent.risk_point.bean.RiskPointListDataResponse
import com.jh.amapcomponent.risk_point.bean.RiskPointStatisticalDataResponse

interface IRiskPointView{

    /**
     * 获取地图头部统计数据成功
     */
    fun onGetStatisticalSuccess(response: RiskPointStatisticalDataResponse)
    /**
     * Failure text here is a nullable String?, unlike IRiskPatrolView's String, so implementers
     * must cope with a null message.
     */
    fun onGetStatisticalFail(errorMsg: String?)

    /**
     * 获取标记点列表数据成功
     */
    fun onGetListDataSuccess(response: RiskPointListDataResponse)
    fun onGetListDataFail(errorMsg: String?)

    /**
     * 获取第一个筛选条件的数据接口
     */
    fun onGetChooseItem1Success(response: RiskPointChooseItem1Response, onlyGetData: Boolean)
    /**
     * Only this success callback carries an extra flag, onlyGetData, which has the same name as
     * the parameter of getRiskPointChooseItem1.
     */
    fun onGetChooseItem1Fail(errorMsg: String?)

    /**
     * 获取第二个筛选条件的数据接口
     */
    fun onGetChooseItem2Success(response: RiskPointChooseItem2Response)
    fun onGetChooseItem2Fail(errorMsg: String?)

    /**
     * 获取第三个筛选条件的数据接口
     */
    fun onGetChooseItem3Success(response: RiskPointChooseItem3Response)
    fun onGetChooseItem3Fail(errorMsg: String?)
}
