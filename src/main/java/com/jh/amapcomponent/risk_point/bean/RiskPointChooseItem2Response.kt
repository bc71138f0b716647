package com.jh.amapcomponent.risk_point.bean

/**
 * Same envelope as RiskPointChooseItem1Response, but Content holds
 * RiskPointChooseItem2ResponseContent entries.
 */
data class RiskPointChooseItem2Response(
    val Code: Any,
    val Content: List<RiskPointChooseItem2ResponseContent>,
    val Data: Any,
    val Detail: Any,
    val IsSuccess: Boolean,
    val Message: String,
    val TotalCount: Int
)
