package com.jh.amapcomponent.risk_point.bean

//获取点位信息bean

data class RiskPointChooseItem3Request(
    val appId: String,
    val userId: String,
    val commityList: List<String>,
    val roleList: List<String>,
)
