/*
 * Mirrors the common response fields and adds a list of Reward items.
 */
package com.jh.gHotlineReport.data

import com.google.gson.annotations.SerializedName

/**
 * Gson fills content from the JSON key Content.
 */
data class ReportRes (var Message: String, var Code: String, var Detail: String, var Data: String, var IsSuccess:Boolean,@SerializedName("Content") var content: List<Reward>)
