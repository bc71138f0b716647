package com.jh.einforinterface.interfaces;

import android.app.Activity;
import android.content.Context;

/**
 * This interface is looked up by the InterfaceName string, so renaming either the constant or the
 * interface breaks the lookup.
 */
public interface IEntityInformationInterface {
    //接口名称
    public static final String InterfaceName="IEntityInformationInterface";

    /*
    * 跳转商家详情界面
    * @param entityId   商家id
    * */
    void toStoreInfoActivity(Activity activity, String entityId, String name, int businessLicence,
                             int lat, String lot, String lotLand, String latLong, String longLat, String phone,int storeAccountStatus);


    /**
     * This takes a Context rather than an Activity, so the implementation cannot return a result
     * through onActivityResult.
     */
    void toSupplierBusinessInfoActivity(Context application, String orgId, int storeAccountStatus);


    /*
    服务品牌选择跳转
     */
    void toStoreSetUpActivity(Context context,int requestCode);

    /*
     服务品牌添加
     */
    void toMainPersionListActivity(Context context,String mOrgId);

    /*
      跳转商家快速入驻
     */
    void toStartEasySettleListActivity(Context context,String titleName, String entityId, String phone);


    //跳转信息码首页
    void toPlatformActivity(Context context);

    /*
     * 跳转商家入驻主要信息收集页面
     * @param id   审核单id
     * @param isFirst   是否是首次进入商家入驻流程
     * @param rolesName  角色名称
     * @param roledId  角色id
     */
    void toStartEasySettleInfoActivity(Context context,int isFirst,String titleName, String id,
                                       String rolesName,String roledId,int storeAction,
                                       String mStoreToken);

    /**
     * 跳转审核失败原因页面
     * @param context
     * @param taskId　审核单id
     * @param operator　操作人姓名
     */
    void toStoreExamineFailActivity(Context context,String taskId,String operator);


    /**
     * 跳转商家入驻过程详情页面
     * @param context
     * @param taskId　审核单id
     * @param titleName　标题
     * @param flag　标记
     * @param viewState　记录当前步骤完成情况
     */
    void toStoreEnterStepActivity(Context context,String taskId,int flag,String titleName,int viewState,
                                  String rolesName,int codeStatus);

    /**
     * This overload adds roledId; the shorter overload takes no role id.
     */
    void toStoreEnterStepActivity(Context context,String taskId,int flag,String titleName,int viewState,
                                  String rolesName,int codeStatus,String roledId);
    /**
     * 跳转商家入驻流程界面
     * @param context
     */
    void toStoreEnterEntrancesActivity(Context context);

    /**
     *清除商家入驻流程应用id
     */
    public void clearStoreEnterStepPlaceAppId();

    /**
     *详情界面跳转创建界面并发起流程
     *@param  activity   页面
     *@param  requestCodeMine   请求标签
     *@param  taskIdmine   本单id
     *@param  codeStatusmine   商家状态
     *@param  titleNamemine   标题
     *@param  taskStatusMine   任务状态
     *@param  placeAppId   流程应用id
     *@param  statusCodeMine   审核状态码
     */
    public void startStoreEnterStepForResultActivity(Activity activity, int requestCodeMine, String taskIdmine, int codeStatusmine,
                                                     String titleNamemine , int taskStatusMine, String placeAppId, int statusCodeMine);

    /**
     * This overload and the next one differ only in whether statusCodeMine is a String or an int.
     * A null or a literal argument picks the overload at compile time, so pass a value of the
     * intended type.
     */
    public void startStoreEnterStepForResultActivity(Activity activity, int requestCodeMine, final String taskIdmine,
                                                     int codeStatusmine, String titleNamemine, int taskStatusMine,
                                                     String placeAppId, int flag, String statusCodeMine);


    /**
     * This takes an int status code, unlike the earlier overload, which has no flag parameter.
     */
    public void startStoreEnterStepForResultActivity(Activity activity, int requestCodeMine, final String taskIdmine,
                                                     int codeStatusmine, String titleNamemine, int taskStatusMine,
                                                     String placeAppId, int flag, int statusCodeMine);
}
