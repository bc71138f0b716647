package com.jh.amapcomponent.risk_point.message

/**
 * @param etSearchStr 搜索的内容
 */
class RiskPointItem2Message(var etSearchStr: String) {

}
