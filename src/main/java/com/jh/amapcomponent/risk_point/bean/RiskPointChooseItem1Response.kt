package com.jh.amapcomponent.risk_point.bean

/**
 * Content holds the risk point categories; Code, Data and Detail stay untyped as Any.
 */
data class RiskPointChooseItem1Response(
    val Code: Any,
    val Content: List<RiskPointChooseItem1Response1Content>,
    val Data: Any,
    val Detail: Any,
    val IsSuccess: Boolean,
    val Message: String,
    val TotalCount: Int
)
