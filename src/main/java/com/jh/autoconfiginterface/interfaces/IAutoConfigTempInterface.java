/*
 * Declares what an auto-config component offers callers: starting two screens and a service,
 * looking up departments for a user, and reporting the current client, roles, department, identity
 * and store area code. InterfaceName holds this interface's name as a string constant.
 */
package com.jh.autoconfiginterface.interfaces;

import android.content.Context;

import com.jh.autoconfiginterface.bean.ClientBean;
import com.jh.autoconfiginterface.bean.DepartmentBean;

public interface IAutoConfigTempInterface {

    String InterfaceName = "IAutoConfigTempInterface";

    void toStartAutoConfigTempActivity(Context context);

    void toStartTvActivity(Context context, String tvHost);

    void startMineService(Context context);

    //	是否是查安康进入
    boolean isChaankangApp();


    void getDepartmentsByUserIdOrgId(String userId);

    ClientBean getClient();

    void autoConfigTempCallBack();

    /**
     * 判断是巡检员还是检测员
     * @return departname巡检员岗位名字
     */
    String getCurrentRoles();

    /**
     * 检测员还是巡检员
     */
    String getCurrentRoleName();


    DepartmentBean getUserDepartMent();


    /**
     * 判断是检测员（UC）还是巡检员（IC）或者其他登入
     */
    String getUserIdentity();


    String getStoreAreaCode();



}
