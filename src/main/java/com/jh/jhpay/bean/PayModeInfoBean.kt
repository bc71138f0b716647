/*
 * Payment-mode response with price, selectable options, order list URL and an optional success
 * link whose seconds value defaults to -1.
 */
package com.jh.jhpay.bean

data class PayModeInfoBean(
    val attach: String,
    val code: Int,
    val codeStr: String,
    val data: List<Data>,
    val message: String,
    val price: String,
    val orderListUrl: String,
    val successedUrl: String?,
    val successedLinkName: String?,
    val successedLinkSeconds: Int = -1
)
