/*
 * Paged list query whose page index and size travel as strings, while appId, userId, storeName and
 * state may be null.
 */
package com.jh.amapcomponent.risk_point.bean

data class RiskPointListDataRequest(
    val appId: String?,
    val userId: String?,
    val commityList: List<String>,
    val storeName: String?,
    val pointList: List<String>,
    val roleList: List<String>,
    val state: String?,
    val pageIndex: String,
    val pageSize: String
)
