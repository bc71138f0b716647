/*
 * Declares navigation into patrol, inspection and reform screens for a store, plus a factory for a
 * records layout. Callers pass a Context with store ids, names and patrol task ids; several
 * screens come as overload pairs that add a flag or a type. The string constants are fixed keys
 * for the separate management areas.
 */
package com.jh.patrolbusinessinterface.interfaces;

import android.app.Activity;
import android.content.Context;

import com.jh.patrolbusinessinterface.PatrolRecondsLayout;

public interface IPatrolBusinessManageInterface {

    /**
     * Lookup name equal to the interface's simple name; the five management constants below are
     * separate keys.
     */
    public static final String InterfaceName = "IPatrolBusinessManageInterface";

    /** 采样管理 */
    public static final String SAMPLEMANAGEMENT = "SampleManagement";

    /** 添加剂管理 */
    public static final String ADDITIVEMANAGEMENT = "AdditiveManagement";

    /** 厨房废弃物管理 */
    public static final String KITCHENWASTEMANAGEMENT = "KitchenWasteManagement";

    /** 早巡管理 */
    public static final String MORNINGCHECKMANAGEMENT = "MorningCheckManagement";

    /** 消毒管理 */
    public static final String DISINFECTIONMANAGEMENT = "DisinfectionManagement";

    /**
     * 质量管理  0厂房地面管理(进入的是非餐饮定型的巡店界面)
     * 1 证照管理巡店(进入餐饮定型页面)
     * 2 日常卫生巡店(非餐饮定型的界面)
     * 3 餐饮质量检查巡店(非餐饮定型的界面)
     * 4  厂房地面  巡店检查(非餐饮定型的界面)
     * 5  食品留样  巡店检查(非餐饮定型的界面)
     * 6  废弃物处理 巡店检查(非餐饮定型的界面)
     * 7  消毒工具管理 巡店检查(非餐饮定型的界面)
     * 8  检验场区环境卫生管理 巡店检查(非餐饮定型的界面)
     */
    void goToQualityActivity(Context context, String storeId, String storeName, String page, String station, String leaderName);

    /**
     * Takes only a store id and name, with no patrol task id.
     */
    void gotoPatrolStoreReformActivity(Context context, String storeId, String storeName);

    /** 巡店信息*/
    void gotoPatrolStoreInfoInfoActivity(Context context, String storeId, String storeName);
    /**
     * Overload of the three-argument gotoPatrolStoreInfoInfoActivity that adds a readOnly flag.
     */
    void gotoPatrolStoreInfoInfoActivity(Context context, String storeId, String storeName, boolean readOnly);
    /**
     * Takes a store id and a patrolTaskAppointmentId together, plus isXieZhu, an int status and a
     * leader name.
     */
    void goToPatrolStoreRegulationsActivity(Context context, String storeId, String patrolTaskAppointmentId, String storeName, boolean isXieZhu, int status, String leaderName);

    /**
     * Overload pair: the three-argument form below omits the type string this form passes.
     */
    void goToPromiseListActivity(Context context, String storeId, String patrolTaskAppointmentId, String type);
    void goToPromiseListActivity(Context context, String storeId, String patrolTaskAppointmentId);
    /**
     * Unlike the goToPromiseListActivity pair, this takes an int status and an int pageType.
     */
    void goToPatrolPromiseList(Context ctx, String partrolId, int status, int pageType, String storeName);

    /** 网页 拍摄照片 */
    void gotoStoreIdentityActivity(Activity ctx, int requestCode);
    /**
     * status is a String here, while goToPatrolPromiseList takes it as an int.
     */
    void goToExportFileHistory(Context ctx, String partrolId, String status, String storeRegulationId, String promiseType, String storeName, boolean readOnly);
    /**
     * Takes the same ids as goToExportFileHistory, without status, promiseType or storeName.
     */
    void goToExportFile(Context ctx, String partrolId, String storeRegulationId, boolean readOnly);
    /**
     * Takes the target as a url string together with the store name.
     */
    void goTurnToWebFirst(Context context, String url, String storeName);
    /** 巡店业务列表 */
    void goToCheckList(Context context, String storeId, String patrolTaskAppointmentId);

    /** 巡店整改数据  历史记录 */
    public PatrolRecondsLayout getPatrolRecondsView(Context ctx, String taskExecuteId, String storeId);



    /**
     * Takes no Context, unlike the other navigation methods, so any Context must come from the
     * implementation.
     */
    void gotoPatrolCheckOnLine(String storeId, String patrolTaskAppointmentId, String checkItemCode, String taskExecuteId);


    /**
     * Same four arguments as gotoPatrolCheckOnLine.
     */
    void gotoPatrolCheckOnLineForm(String storeId, String patrolTaskAppointmentId, String checkItemCode, String taskExecuteId);

}
