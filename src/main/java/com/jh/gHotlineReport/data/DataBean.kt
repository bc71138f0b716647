/*
 * Pairs a fixed name with a selected flag that can change later.
 */
package com.jh.gHotlineReport.data

data class DataBean(
    val Name: String,
    var selected: Boolean
)
