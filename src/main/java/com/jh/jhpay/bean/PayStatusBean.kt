/*
 * Status response whose paymentState drives the decisions in AutoLoopSeePayStatusHelper.
 */
package com.jh.jhpay.bean

data class PayStatusBean(
    val paymentState: Int,
    val state: Int
)
