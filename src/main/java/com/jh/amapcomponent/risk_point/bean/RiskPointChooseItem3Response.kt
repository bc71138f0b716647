package com.jh.amapcomponent.risk_point.bean

/**
 * Code, Data and Detail are typed Any, so readers must cast them.
 */
data class RiskPointChooseItem3Response(
    val Code: Any,
    val Content: List<RiskPointChooseItem3ResponseContent>,
    val Data: Any,
    val Detail: Any,
    val IsSuccess: Boolean,
    val Message: String,
    val TotalCount: Int
)
