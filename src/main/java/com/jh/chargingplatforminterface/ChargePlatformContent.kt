package com.jh.chargingplatforminterface

/**
 * 接口组件名称
 */
const val INTERFACE_NAME = "IChargePlatform"

/**
 * 外部组件名称
 */
const val COMPONENT_NAME = "ChargePlatform"
