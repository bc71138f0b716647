/*
 * Carries one order id for settle-account events, compared by value.
 */
package com.jh.qgp.event

data class EventBusSettleAccountBean(val orderId: String)
