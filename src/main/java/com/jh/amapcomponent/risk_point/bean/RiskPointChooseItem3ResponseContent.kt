/*
 * Point entry read from the "PointId" and "PointName" JSON keys through Gson.
 */
package com.jh.amapcomponent.risk_point.bean

import com.google.gson.annotations.SerializedName

data class RiskPointChooseItem3ResponseContent(
    @SerializedName("PointId") val pointId: String,
    @SerializedName("PointName") val pointName: String,
    var isSelect: Boolean = false
)
