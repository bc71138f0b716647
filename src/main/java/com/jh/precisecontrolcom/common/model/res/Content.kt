/*
 * One named frequency with its integer value, as carried in responses.
 */
package com.jh.precisecontrolcom.common.model.res

data class Content(
    val FrequencyName:String,
    val FrequencyValue:Int
)
