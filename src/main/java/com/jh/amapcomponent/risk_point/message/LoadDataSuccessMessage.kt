package com.jh.amapcomponent.risk_point.message

/**
 * @param etSearchStr 搜索的内容
 */
class LoadDataSuccessMessage(var etSearchStr: String = "") {

}
