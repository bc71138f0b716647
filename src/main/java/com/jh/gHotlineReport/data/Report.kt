/*
 * Serializable mutable record of one report's ID and its reward fields.
 */
package com.jh.gHotlineReport.data

import java.io.Serializable

data class Report(
    var ReportId: String,//举报编号
    var RewardGetState: Int,
    var RewardAmount: Int,
    var RewardTypeRemark: String
) : Serializable
