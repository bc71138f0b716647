package com.jh.amapcomponent.risk_point.bean

import com.google.gson.annotations.SerializedName

//点位广场、公寓上面的统计数
data class RiskPointStatisticalDataResponse(
    val Code: Any,
    @SerializedName("Content") val content: RiskPointStatisticalDataResponseContent?,
    val Data: Any,
    val Detail: Any,
    val IsSuccess: Boolean,
    val Message: String,
    val TotalCount: Int
)
