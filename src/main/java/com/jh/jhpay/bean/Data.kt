/*
 * Holds one payment option's display name, numeric payment mode and icon.
 */
package com.jh.jhpay.bean

data class Data(
    val name: String,
    val paymentMode: Int,
    val icon:String
)
