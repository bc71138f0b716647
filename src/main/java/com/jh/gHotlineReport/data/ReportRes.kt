package com.jh.gHotlineReport.data

/**
 * Has the same status fields as CommonRes, plus Content, a list of Reward entries, which may be
 * empty.
 */
data class ReportRes (var Message: String, var Code: String, var Detail: String, var Data: String, var IsSuccess:Boolean,var Content: List<Reward>)
