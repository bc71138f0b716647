/*
 * Gson maps this response; only Content is renamed, and the Any-typed Code, Data and Detail take
 * any JSON shape.
 */
package com.jh.amapcomponent.risk_point.bean

import com.google.gson.annotations.SerializedName

data class RiskPointChooseItem1Response(
    val Code: Any,
    @SerializedName("Content") val content: MutableList<RiskPointChooseItem1Response1Content>,
    val Data: Any,
    val Detail: Any,
    val IsSuccess: Boolean,
    val Message: String,
    val TotalCount: Int
)
