/*
 * Store entry with company name; mutable isSelect holds selection state, defaulting false.
 */
package com.jh.amapcomponent.risk_point.bean

data class RiskPointChooseItem2ResponseContent(
    val cpyName: String,
    val storeId: String,
    val storeName: String,
    var isSelect: Boolean = false
)
