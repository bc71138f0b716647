/*
 * Holds the statistics figures: a rate string plus total counts.
 */
package com.jh.amapcomponent.risk_point.bean

data class RiskPointStatisticalDataResponseContent(
    val alrate: String?,//0.00%
    val altotal: String?,//0
    val total: String? //0
)
