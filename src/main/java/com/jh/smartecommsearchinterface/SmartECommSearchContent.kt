/*
 * Name constants for the e-commerce search component and its interface.
 */
package com.jh.smartecommsearchinterface

const val COMPONENT_NAME="SmartECommSearch"
const val INTERFACE_NAME="ISmartECommSearch"
