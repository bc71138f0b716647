package com.jh.amapcomponent.risk_point.bean

/**
 * Code, Data and Detail are typed Any, so their shape is not fixed here; TotalCount is separate
 * from the Content list.
 */
data class RiskPointListDataResponse(
    val Code: Any,
    val Content: List<RiskPointListDataResponseData>,
    val Data: Any,
    val Detail: Any,
    val IsSuccess: Boolean,
    val Message: String,
    val TotalCount: Int
)
