package com.jh.amapcomponent.risk_point.bean

/**
 * 企业风险点列表
 */
data class RiskPointChooseItem2Request(
    val storeName: String,
    val pageIndex: String,
    val pageSize: String,
    val appId: String,
    val userId: String,
    val commityList: List<String>,
    val roleList: List<String>
)
