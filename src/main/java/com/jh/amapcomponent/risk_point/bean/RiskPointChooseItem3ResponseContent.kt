package com.jh.amapcomponent.risk_point.bean

/**
 * Toggling isSelect changes hashCode, so avoid it while an instance sits in a HashSet.
 */
data class RiskPointChooseItem3ResponseContent(
    val PointId: String,
    val PointName: String,
    var isSelect: Boolean = false
)
