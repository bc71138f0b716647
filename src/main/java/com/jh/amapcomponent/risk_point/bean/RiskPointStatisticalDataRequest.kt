/*
 * Carries the parameters of a risk point statistics request: appId, userId, a nullable storeName
 * and three string lists.
 */
package com.jh.amapcomponent.risk_point.bean

data class RiskPointStatisticalDataRequest(
    val appId: String,
    val userId: String,
    val commityList: List<String>,
    val storeName: String?,
    val pointList: List<String>,
    val roleList: List<String>
)
