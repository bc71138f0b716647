package com.jh.amapcomponent.risk_point.bean

//点位广场、公寓上面的统计数
data class RiskPointStatisticalDataResponse(
    val Code: Any,
    val Content: RiskPointStatisticalDataResponseContent?,
    val Data: Any,
    val Detail: Any,
    val IsSuccess: Boolean,
    val Message: String,
    val TotalCount: Int
)
