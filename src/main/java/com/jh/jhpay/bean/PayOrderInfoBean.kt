package com.jh.jhpay.bean

/**
 * Answer of the confirm-pay request (Conf.getPayInfo): code "0" means the server made the payment,
 * and data.payResult then holds the collection code image in Base64.
 */
data class PayOrderInfoBean(
    val code: String,
    val message: String?,
    val data: PayOrderData
)

/**
 * payResult may be null, so check code first.
 */
data class PayOrderData(
    val payResult: String?
)
