/*
 * Carries one order id as a value-compared event payload.
 */
package com.jh.qgp.event

data class EventBusOrderDetailsBean(val orderId: String)
