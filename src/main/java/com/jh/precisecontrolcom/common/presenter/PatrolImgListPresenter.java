/*
 * Loads a store's patrol images page by page into PatrolImgActivity, and asks an optional video
 * module for detail information by id. Each getHttpData call posts one page request, using flag as
 * the next page number and size as the page length. flag moves forward only after a successful
 * response. Once the loaded pages cover the reported total, flag becomes -1, and later calls only
 * show a last-page toast. queryFiveInfo does not touch the paging state.
 */
package com.jh.precisecontrolcom.common.presenter;

import android.text.TextUtils;

import com.jh.app.util.BaseToast;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.monitorvideointerface.bean.QueryFiveInfoParamsV2;
import com.jh.monitorvideointerface.interpackage.IFiveInfo;
import com.jh.monitorvideointerface.interpackage.MonitorVideoInterface;
import com.jh.precisecontrolcom.common.activitys.PatrolImgActivity;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.common.model.req.ReqGetPatrolImgList;
import com.jh.precisecontrolcom.common.model.res.ResGetPatrolImgList;
import com.jh.precisecontrolcom.common.utils.MapViewUtils;
import com.jh.precisecontrolcom.common.utils.SharedPPreciseUtils;

public class PatrolImgListPresenter {

    private PatrolImgActivity mView;
    private String  storeId;
    /**
     * Next page number to request, starting at 1; -1 marks that every page has been loaded.
     */
    private int flag = 1;
    private int size = 20;
    /**
     * Total item count from the last successful response.
     */
    private int total = 0;
    public PatrolImgListPresenter(PatrolImgActivity view, String storeid){
        storeId = storeid;
        mView = view;
    }

    public void getHttpData(boolean isDialog) {
        // Paging has already ended, so no request is sent; the view is told to stop loading, and a
        // toast says this is the last page.
        if (flag == -1){
            BaseToast.getInstance(mView, "已经最后一页了").show();
            mView.setViewState(false, true);
            return;
        }
        ReqGetPatrolImgList reqModel = new ReqGetPatrolImgList();
        reqModel.setAppId(AppSystem.getInstance().getAppId());
        reqModel.setClientType(SharedPPreciseUtils.getInstance().getInt("ClientType",1));
        String orgId = SharedPPreciseUtils.getInstance().getString("orgId");
        // When the cached org id is missing, it is saved to preferences and read again, so the
        // request uses whatever that call stored.
        if (TextUtils.isEmpty(orgId)) {
            MapViewUtils.saveOrgIdToSP();
            orgId = SharedPPreciseUtils.getInstance().getString("orgId");
        }
        reqModel.setOrgId(orgId);
        reqModel.setStoreId(storeId);
        reqModel.setPageNo(flag);
        reqModel.setPageSize(size);
        reqModel.setUserId(ILoginService.getIntance().getLastUserId());
        if (isDialog) {
            mView.showProgress();
        }
        HttpRequestUtils.postHttpData(reqModel, HttpUrls.getPatrolImgList(),new ICallBack<ResGetPatrolImgList>() {
            @Override
            public void success(ResGetPatrolImgList patrolImgList) {
                if (patrolImgList.getIsSuccess()) {
                    // getData holds the total item count. Example: with size 20 and total 45, after
                    // page 3 is loaded flag is 4, and 20 times 3 is 60, which is at least 45, so
                    // loading stops.
                    total = patrolImgList.getData();
                    flag++;
                    // This check runs after the increment, so flag - 1 is the number of pages loaded.
                    // It stops when the pages already loaded reach the total.
                    if (size * (flag - 1) >= total){
                        flag = -1;
                    }
                    if (patrolImgList.getContent() != null) {
                        mView.setRcyListData(patrolImgList.getContent());
                    }else {
                        mView.setViewState(true, false);
                    }
                }else {
                    // A response flagged as unsuccessful leaves flag unchanged, so the next call
                    // asks for the same page again.
                    mView.setViewState(true, false);
                }
            }

            @Override
            public void fail(String code, boolean issuc) {
                // A failed request also leaves flag unchanged, so a later call retries the same
                // page; the second argument is passed through from the callback.
                mView.setViewState(true, issuc);
            }
        }, ResGetPatrolImgList.class);
    }

    public void queryFiveInfo(String id, IFiveInfo.QueryFiveInfoCallbackV2 iCallBack) {
        ImplerControl impl = ImplerControl.getInstance();
        // The video module is looked up at run time; when no implementation is found, the method
        // returns without calling iCallBack.
        MonitorVideoInterface mVideoIntface = (MonitorVideoInterface) impl.getImpl("MonitorVideoConstant", "MonitorVideoInterface", null);
        if (mVideoIntface != null) {
            IFiveInfo mFiveInfo = mVideoIntface.getFiveInfo();
            QueryFiveInfoParamsV2 queryInfo = new QueryFiveInfoParamsV2();
            queryInfo.setAppId(com.jh.system.application.AppSystem.getInstance().getAppId());
            queryInfo.setId(id);
            queryInfo.setOrgId(AppCommonParamUtils.getOrgId());
            queryInfo.setUserId(ILoginService.getIntance().getLastUserId());
            mFiveInfo.queryFiveInfoV2(queryInfo, iCallBack);
        }
    }
}
