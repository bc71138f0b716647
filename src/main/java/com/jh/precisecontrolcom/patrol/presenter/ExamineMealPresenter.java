/*
 * Drives an inspection-detail screen through an IExamineMealView by issuing four independent
 * requests. They load an inspection's details from the fields of an ExamineBeforeBean, submit a
 * status for one inspection option, load one option's details behind a non-cancelable progress
 * dialog, and query video details through a component looked up at run time. Request fields come
 * from ParamUtils, AppSystem, AppCommonParamUtils and the login service. Replies return through
 * view callbacks, except the video query, which hands its callback straight to the looked-up
 * component. The methods share only the view and context and need no call order.
 */
package com.jh.precisecontrolcom.patrol.presenter;

import android.content.Context;

import com.jh.app.util.BaseToastV;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.monitorvideointerface.bean.QueryFiveInfoParamsV2;
import com.jh.monitorvideointerface.interpackage.IFiveInfo;
import com.jh.monitorvideointerface.interpackage.MonitorVideoInterface;
import com.jh.precisecontrolcom.patrol.interfaces.IExamineMealView;
import com.jh.precisecontrolcom.patrol.model.ExamineBeforeBean;
import com.jh.precisecontrolcom.patrol.model.req.ReqExamineInspct;
import com.jh.precisecontrolcom.patrol.model.req.ReqExamineState;
import com.jh.precisecontrolcom.patrol.model.req.ReqInspectDetail;
import com.jh.precisecontrolcom.patrol.model.res.ResExamineInspect;
import com.jh.precisecontrolcom.patrol.model.res.ResExamineState;
import com.jh.precisecontrolcom.patrol.model.res.ResInspectDetail;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.patrol.utils.PatrolDialogUtils;
import com.jh.precisecontrolcom.selfexamination.net.params.ParamUtils;
import com.jh.system.application.AppSystem;

public class ExamineMealPresenter {

    private IExamineMealView iExamineMealView;

    private Context mContext;

    public ExamineMealPresenter(IExamineMealView iExamineMealView, Context context) {
        this.iExamineMealView = iExamineMealView;
        this.mContext = context;
    }

    /**
     * 获取综合巡查详情信息接口
     *
     * @param examineBeforeBean
     */
    public void requestComInspectDetailInfo(ExamineBeforeBean examineBeforeBean) {
        // Task ids are crossed over here: TaskId takes the bean's getSubTaskId, SubTaskId takes
        // getNewSubTaskId, and IsShowAll takes isManager. Keep this pairing when editing.
        ReqInspectDetail inspectDetail = new ReqInspectDetail();
        inspectDetail.setAppId(ParamUtils.getAppId());
        inspectDetail.setClassificationId(examineBeforeBean.getClassificationId());
        inspectDetail.setClientType(ParamUtils.getClientType());
        inspectDetail.setOrgId(ParamUtils.getOrgId());
        inspectDetail.setUserId(ParamUtils.getUserId());
        inspectDetail.setStoreId(examineBeforeBean.getStoreId());
        inspectDetail.setTaskDate(examineBeforeBean.getTaskDate());
        inspectDetail.setTaskId(examineBeforeBean.getSubTaskId());
        inspectDetail.setIsShowAll(examineBeforeBean.isManager());
        inspectDetail.setSubTaskId(examineBeforeBean.getNewSubTaskId());
        inspectDetail.setDetailType(examineBeforeBean.getDetailType());
        HttpRequestUtils.postHttpData(inspectDetail, HttpUtils.GetComInspectDetailInfo(), new ICallBack<ResInspectDetail>() {

            @Override
            public void success(ResInspectDetail responseObject) {
                // The whole reply is forwarded without checking its success flag, so the view
                // decides how to handle an unsuccessful one.
                if (iExamineMealView != null) {
                    iExamineMealView.requestInspectDetailSuccess(responseObject);
                }
            }

            @Override
            public void fail(String error, boolean fromCache) {
                if (iExamineMealView != null) {
                    iExamineMealView.requestNetworklFail(error);
                }
            }
        }, ResInspectDetail.class);
    }


    /**
     * 按钮提交状态
     */
    public void requestInspectOptionEditResult(String optionTaskId, String status, int statusValue) {
        ReqExamineState inspectDetail = new ReqExamineState();
        inspectDetail.setOptionTaskId(optionTaskId);
        inspectDetail.setStatus(status);
        inspectDetail.setStatusValue(statusValue);
        inspectDetail.setUserId(ParamUtils.getUserId());
        HttpRequestUtils.postHttpData(inspectDetail, HttpUtils.requestInspectOptionEditResult(), new ICallBack<ResExamineState>() {
            @Override
            public void success(ResExamineState responseObject) {
                // On an unsuccessful reply or a transport failure, the message is shown as a short
                // toast and also passed to requestNetworklFail, so the view should not toast it a
                // second time.
                if (responseObject.isIsSuccess()) {
                    iExamineMealView.requestInspectOptionEditSuccess(responseObject);
                } else {
                    BaseToastV.getInstance(mContext).showToastShort(responseObject.getMessage());
                    iExamineMealView.requestNetworklFail(responseObject.getMessage());
                }
            }

            @Override
            public void fail(String error, boolean fromCache) {
                BaseToastV.getInstance(mContext).showToastShort(error);
                iExamineMealView.requestNetworklFail(error);
            }
        }, ResExamineState.class);
    }

    /**
     * 根据巡查详情巡查项id获取巡查项详情
     */
    public void requestInspectOptionDetailInfo(String inspectOptionTaskId) {
        ReqExamineInspct reqExamineInspct = new ReqExamineInspct();
        reqExamineInspct.setAppId(ParamUtils.getAppId());
        reqExamineInspct.setInspectOptionTaskId(inspectOptionTaskId);
        // The progress dialog is shown and made non-cancelable only when a context exists. Because
        // the user cannot dismiss it, both callback paths below hide it.
        if (mContext != null) {
            PatrolDialogUtils.showDialogProgress(mContext, "");
            PatrolDialogUtils.setNoCancle();
        }
        HttpRequestUtils.postHttpData(reqExamineInspct, HttpUtils.requestComInspectOptionDetailInfo(), new ICallBack<ResExamineInspect>() {

            @Override
            public void success(ResExamineInspect responseObject) {
                // Only a successful reply reaches the view. An unsuccessful reply or a transport
                // failure just closes the dialog, and the view gets no callback.
                if (responseObject.isIsSuccess()) {
                    iExamineMealView.requestInspectOptionDetailInfSuccess(responseObject);
                }
                PatrolDialogUtils.hiddenDialogProgress();
            }

            @Override
            public void fail(String error, boolean fromCache) {
                PatrolDialogUtils.hiddenDialogProgress();
            }
        }, ResExamineInspect.class);
    }
    /**
     * 调用视频详情接口
     */
    public void queryFiveInfo(String id,IFiveInfo.QueryFiveInfoCallbackV2 queryFiveInfoCallbackV2){
        // The video component is found by the string keys MonitorVideoConstant and
        // MonitorVideoInterface. If no implementation is registered, the method returns without
        // ever calling the callback.
        MonitorVideoInterface monitorVideoInterface = (MonitorVideoInterface) ImplerControl.getInstance().getImpl("MonitorVideoConstant", "MonitorVideoInterface", null);
        if (monitorVideoInterface != null) {
            IFiveInfo iFiveInfo = monitorVideoInterface.getFiveInfo();
            QueryFiveInfoParamsV2 queryFiveInfoParamsV2 = new QueryFiveInfoParamsV2();
            queryFiveInfoParamsV2.setAppId(AppSystem.getInstance().getAppId());
            queryFiveInfoParamsV2.setId(id);
            queryFiveInfoParamsV2.setOrgId(AppCommonParamUtils.getOrgId());
            // The user id here is the login service's last user id, not ParamUtils.getUserId as
            // used by the other requests in this class.
            queryFiveInfoParamsV2.setUserId(ILoginService.getIntance().getLastUserId());
            iFiveInfo.queryFiveInfoV2(queryFiveInfoParamsV2, queryFiveInfoCallbackV2);
        }
    }
}
