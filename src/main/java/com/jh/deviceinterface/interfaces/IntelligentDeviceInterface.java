package com.jh.deviceinterface.interfaces;

import android.content.Context;

import com.jh.deviceinterface.IntelligentDeviceLayout;
import com.jh.deviceinterface.SafetyIndexLayout;

/**
 * Contract for building device views and opening device pages; every method takes a
 * caller-supplied Context and none returns a result of navigation.
 */
public interface IntelligentDeviceInterface {
    
    /**
     * Constant name under which this interface is identified; keep it equal to the interface's
     * simple name, since lookups by string would otherwise miss it.
     */
    String InterfaceName = "IntelligentDeviceInterface";
    /**
     * 
     * 刷新设备状态
     * @param context
     * @param DomainString
     * @param Interface
     */
    public IntelligentDeviceLayout getIntelligentDeviceView(Context context, String DomainString,
            String Interface);

    /**
     * 
     * 设备安全指数
     * @param context
     * @param DomainString
     * @param Interface
     */
    public SafetyIndexLayout getSafetyIndexView(Context context, String DomainString,
            String Interface);

    /**
     * 
     * 从要求添加设备的页面进入到启动设备页面
     * @param context
     * @param appName
     * @param Interface
     * @param isStartActivity
     */
    public void goToAddDevicePage(Context context, String appName, String Interface,boolean isStartActivity);

    /**
     * 从智能设备列表进入到启动设备页面
     * @param context
     * @param isStartActivity
     * @param displayStr
     */
    public void gotoStartDeviceListActivity(Context context,boolean isStartActivity,String displayStr);
    
    /**
     * 
     * 进入到设备描述页面 并根据是否有设备进入启动设备或者设备列表
     * @param context
     * @param deviceType
     * @param appName
     * @param isStartActivity
     */
    public void gotoBindOrModDevice(Context context,String deviceType,String appName,boolean isStartActivity);
}
