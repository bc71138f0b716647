/*
 * Shared name strings, exposed to Java as static fields.
 */
package com.jh.smartecommshopinterface

@JvmField
val INTERFACE_NAME = "ISmartECommShop"
@JvmField
val COMPONENT_NAME = "SmartECommShop"
