package com.jh.amapcomponent.risk_point.message

/**
 * @param chooseItem 选验收类型
 */
class ChooseDialogDismissMessage(val chooseItem: Int) {

}
