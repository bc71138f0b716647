/*
 * Sends third-party-login analytics events. collectForClick and collectForBind both call
 * DataCollectManager.collectData with the same three fixed codes and a null argument. They differ
 * only in the description string from getDescInfo, which maps the integer arguments to short
 * labels and appends them to a base string from CollectDataRule as pipe-separated key:value pairs.
 */
package com.pelmedor.thirdlogin.collect;

import com.jh.collect.manager.DataCollectManager;
import com.jh.common.app.application.AppSystem;
import com.pelmedor.commonlib.collectdata.CollectDataRule;

/**
 * @classDesc: 功能描述（第三方登录埋点类）
 */
public class ThirdLoginCollect {

    /**
     * Labels written into the bindstatus slot of the description; the labels below fill the
     * logintype and operatetype slots.
     */
    private final String BINDSTATUS_OK = "ok";
    private final String BINDSTATUS_CANCLE = "cancel";
    private final String BINDSTATUS_ERROR = "error";

    private final String LOGINTYPE_WX = "wx";
    private final String LOGINTYPE_WB = "wb";
    private final String LOGINTYPE_QQ = "qq";

    private final String OPERATETYPE_CLICK = "click";
    private final String OPERATETYPE_BIND = "bind";

    /**
     * 点击第三方图标时，进行ezData埋点
     * @param loginType {3:QQ,4:微信,其他:微博}
     */
    public void collectForClick(int loginType) {

        // Passes operateType 1 and bindStatus 1, so a click event always reads bindstatus:ok and
        // operatetype:click.
        DataCollectManager.collectData(
                "0x0002",
                "0x0019",
                "0x0037", null,
                getDescInfo(loginType, 1, 1));

    }

    /**
     * 跳转去第三方帐号绑定界面，点击完页面之后（绑定/取消绑定）进行ezData埋点
     * @param loginType {3:QQ,4:微信,其他:微博}
     * @param bindStatus {1:确认绑定,2:取消绑定,其他:错误}
     */
    public void collectForBind(int loginType, int bindStatus) {

        // Passes operateType 2, so the event reads operatetype:bind; any bindStatus other than 1
        // or 2 is labelled error.
        DataCollectManager.collectData(
                "0x0002",
                "0x0019",
                "0x0037", null,
                getDescInfo(loginType, 2, bindStatus));

    }

    /**
     * 获取ezData上传的DescInfo描述字段
     * @param loginType {3:QQ,4:微信,其他:微博}
     * @param operateType {1:点击第三方图标 ，其他：进入绑定界面后点击确认绑定/取消绑定}
     * @param bindStatus {1:确认绑定,2:取消绑定,其他:错误}
     */
    private String getDescInfo(int loginType, int operateType, int bindStatus){

        String strLoginType ;
        /*登录方式*/
        if (loginType == 3) {
            strLoginType = LOGINTYPE_QQ;
        }else if (loginType == 4) {
            strLoginType = LOGINTYPE_WX;
        }else {
            strLoginType = LOGINTYPE_WB;
        }

        /*绑定状态*/
        String strBindStatus ;
        if (bindStatus == 1) {
            strBindStatus = BINDSTATUS_OK;
        }else if (bindStatus == 2) {
            strBindStatus = BINDSTATUS_CANCLE;
        }else {
            strBindStatus = BINDSTATUS_ERROR;
        }

        /*显示方式*/
        String strOperateType;
        // Any operateType other than 1 is treated as bind.
        if (operateType == 1) {
            strOperateType = OPERATETYPE_CLICK;
        }else {
            strOperateType = OPERATETYPE_BIND;
        }

        // Example: collectForBind(3, 2) yields the base info followed by
        // |bindstatus:cancel|logintype:qq|operatetype:bind.
        String descInfo = CollectDataRule.getCollectDescInfo(AppSystem.getInstance().getContext()) +
                "|" + "bindstatus:" + strBindStatus +
                "|" + "logintype:" + strLoginType +
                "|" + "operatetype:" + strOperateType;
        return descInfo;
    }

}
