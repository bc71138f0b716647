package com.jh.amapcomponent.risk_point.bean

/**
 * 企业风险点分类
 */
data class RiskPointChooseItem1Request(

    val appId: String,
    val userId: String,
    val roleName: String,
    val businessId: String
)
