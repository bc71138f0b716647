/*
 * Gson maps this list response; Content fills content, and the Any-typed Code, Data and Detail
 * accept any JSON shape.
 */
package com.jh.amapcomponent.risk_point.bean

import com.google.gson.annotations.SerializedName

data class RiskPointChooseItem2Response(
    val Code: Any,
    @SerializedName("Content") val content: MutableList<RiskPointChooseItem2ResponseContent>,
    val Data: Any,
    val Detail: Any,
    val IsSuccess: Boolean,
    val Message: String,
    val TotalCount: Int
)
