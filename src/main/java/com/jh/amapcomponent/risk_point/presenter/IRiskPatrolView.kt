/*
 * Receives the outcome of each patrol request: every call in IRiskPatrolPresenter has a success
 * callback with its parsed response and a failure callback with error text.
 */
package com.jh.amapcomponent.risk_point.presenter

import com.jh.amapcomponent.risk_point.bean.RiskPatrolLocationResponse
import com.jh.amapcomponent.risk_point.bean.RiskPatrolOffResponse
import com.jh.amapcomponent.risk_point.bean.RiskPatrolOnResponse

interface IRiskPatrolView {

    fun onRecordOnSuccess(result : RiskPatrolOnResponse)
    fun onRecordOnFail(errorMessage: String)

    fun onRecordLocationSuccess(result : RiskPatrolLocationResponse)
    fun onRecordLocationFail(errorMessage: String)

    fun onRecordOffSuccess(result : RiskPatrolOffResponse)
    fun onRecordOffFail(errorMessage: String)

}
