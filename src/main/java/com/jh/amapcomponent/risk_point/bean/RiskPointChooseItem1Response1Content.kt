/*
 * One entry parsed from Code, Level and Name; the mutable isSelect starts false to track
 * selection.
 */
package com.jh.amapcomponent.risk_point.bean

import com.google.gson.annotations.SerializedName

data class RiskPointChooseItem1Response1Content(
    @SerializedName("Code") val code: String,
    val Level: Int,
    @SerializedName("Name") val name: String,
    var isSelect: Boolean = false
)
