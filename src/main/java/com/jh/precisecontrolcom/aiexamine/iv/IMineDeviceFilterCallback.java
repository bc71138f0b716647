package com.jh.precisecontrolcom.aiexamine.iv;

import com.jh.precisecontrolcom.aiexamine.DeviceAreaResponse;
import com.jh.precisecontrolcom.aiexamine.area.AreaInfo;

import java.util.List;

/**
 * 查询省市区的回调
 *
 */
public interface IMineDeviceFilterCallback {
    /**
     * 获取初始化数据成功
     */
    void getInitAreaSuccess(DeviceAreaResponse deviceAreaResponse);

    /**
     * 获取地址数据成功
     */
    void getAreaSuccess(List<AreaInfo> areaInfoList, int gradeType);

    /**
     * 数据请求失败
     */
    void getDataFail(String errorMsg, boolean showToast);
}
