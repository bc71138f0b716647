package com.jh.amapcomponent.risk_point.bean

/**
 * isSelect is the only mutable field and starts false until chosen.
 */
data class RiskPointChooseItem1Response1Content(
    val Code: String,
    val Level: Int,
    val Name: String,
    var isSelect: Boolean = false
)
