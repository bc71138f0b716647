/*
 * Models a list response carrying risk point records, their total count, a success flag and a
 * message.
 */
package com.jh.amapcomponent.risk_point.bean

import com.google.gson.annotations.SerializedName

data class RiskPointListDataResponse(
    val Code: Any,
    @SerializedName("Content") val content: List<RiskPointListDataResponseData>,
    val Data: Any,
    val Detail: Any,
    val IsSuccess: Boolean,
    val Message: String,
    @SerializedName("TotalCount") val totalCount: Int
)
