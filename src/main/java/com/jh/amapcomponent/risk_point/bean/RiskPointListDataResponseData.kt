/*
 * Models one risk point record, the element type of the list response's content.
 */
package com.jh.amapcomponent.risk_point.bean

/**
 * Gson fills these by reflection, so a field absent from the JSON can be null even under a
 * non-null type.
 */
data class RiskPointListDataResponseData(
    val pointId: String,
    val alCount: Int,
    val commCode: String,
    val pointAddr: String,
    val pointBTime: String,
    val pointCycle: String,
    val pointETime: String,
    val pointGrid: String?,
    val pointGridStr: String?,
    val pointName: String,
    val pointPerson: List<String>,
    val pointPersonStr: String?,
    val pointQuency: String,
    val pointRate: Double,
    val pointRateStr: String,
    val pointType: String,
    val pointUrl: String?,
    val reportUrl: String?,
    val rePerson: String,
    val reTime: String,
    val roleName: String,
    val shCount: Int,
    val pointDay: String?
)
