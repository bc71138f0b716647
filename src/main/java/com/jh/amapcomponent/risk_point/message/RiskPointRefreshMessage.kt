package com.jh.amapcomponent.risk_point.message

/**
 * @param chooseItem -1：默认刷新
 */
class RiskPointRefreshMessage(val chooseItem: Int = -1) {

}
