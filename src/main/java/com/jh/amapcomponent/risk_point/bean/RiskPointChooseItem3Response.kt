/*
 * Gson-mapped response wrapper whose "Content" JSON field fills a mutable list of point entries.
 */
package com.jh.amapcomponent.risk_point.bean

import com.google.gson.annotations.SerializedName

data class RiskPointChooseItem3Response(
    val Code: Any,
    @SerializedName("Content") val content: MutableList<RiskPointChooseItem3ResponseContent>,
    val Data: Any,
    val Detail: Any,
    val IsSuccess: Boolean,
    val Message: String,
    val TotalCount: Int
)
