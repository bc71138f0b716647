package com.jh.precisecontrolcom.aiexamine.iv;

import com.jh.precisecontrolcom.aiexamine.area.AreaInfo;

import java.util.List;

/**
 * 地址选择的回调
 *
 */
public interface AIExamineRecordCallback {

    /**
     * 确定地址
     */
    void onAddressSelected(List<AreaInfo> chooseAreaInfos);

    /**
     * 拼装最后地址
     */
    void onWebAddress(List<AreaInfo> chooseAreaInfos);
}
