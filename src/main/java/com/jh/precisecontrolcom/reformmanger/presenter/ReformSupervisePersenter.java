/*
 * Sends supervise (督办) requests for reform tasks and passes the server's answer to an
 * ISuperviseCallBack view. superviseTask posts one task detail id to HttpUrls.reformNotice(), and
 * superviseAllTask posts a filter built from a ReformMangerScreenDto to
 * HttpUrls.reformNoticeMore(). Both add the app id from AppSystem and the logged-in user id, set
 * one try and a 6000 ms connect timeout, and parse the reply as ArrangmentPatrolDto. The view is
 * held only through a WeakReference, so results that arrive after it is collected are dropped.
 * Each reply calls one success or error method on the view, or nothing once the view is gone.
 */
package com.jh.precisecontrolcom.reformmanger.presenter;

import android.content.Context;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.JHRequestSettingParam;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.reformmanger.iv.ISuperviseCallBack;
import com.jh.precisecontrolcom.reformmanger.net.ReformMangerScreenDto;
import com.jh.precisecontrolcom.reformmanger.net.request.ReqReformList;
import com.jh.precisecontrolcom.reformmanger.net.request.ReqSupervise;
import com.jh.precisecontrolcom.selfexamination.net.dto.ArrangmentPatrolDto;

import java.lang.ref.WeakReference;

public class ReformSupervisePersenter {
    private Context context;
    /**
     * A weak reference does not keep the view reachable; every callback below re-checks get() and
     * does nothing once it returns null.
     */
    private WeakReference<ISuperviseCallBack> weakReference;

    public ReformSupervisePersenter(ISuperviseCallBack superviseCallBack, Context context) {
        weakReference = new WeakReference<>(superviseCallBack);
        this.context = context;
    }

    /**
     * 督办（单个）
     */
    public void superviseTask(String taskDetailId) {
        // taskDetailId is not validated here; whatever the caller gives is sent.
        ReqSupervise reqSupervise = new ReqSupervise();
        reqSupervise.setTaskDetailId(taskDetailId);
        reqSupervise.setAppId(AppSystem.getInstance().getAppId());
        reqSupervise.setUserId(ILoginService.getIntance().getLoginUserId());
        JHRequestSettingParam param = new JHRequestSettingParam();
        // Both methods use the same settings, so the two requests behave alike on a slow
        // connection.
        param.setTryTimes(1);
        param.setConnectTimeout(6000);
        HttpRequestUtils.postHttpData(reqSupervise, param, HttpUrls.reformNotice(),
                new ICallBack<ArrangmentPatrolDto>() {
                    @Override
                    public void success(ArrangmentPatrolDto arrangmentPatrolDto) {
                        if (null == weakReference || null == weakReference.get()) {
                            return;
                        }
                        // There are three outcomes. A body with isIsSuccess true goes to
                        // superviseSuccess. A body with it false passes the server's own message
                        // to superviseError. A null body is reported with the fixed text 接口加载失败.
                        if (null != arrangmentPatrolDto) {
                            if (arrangmentPatrolDto.isIsSuccess()) {
                                weakReference.get().superviseSuccess(arrangmentPatrolDto);
                            } else {
                                weakReference.get().superviseError(arrangmentPatrolDto.getMessage());
                            }
                        } else {
                            weakReference.get().superviseError("接口加载失败");
                        }
                    }

                    @Override
                    public void fail(String errorCode, boolean isNetworkError) {
                        if (null == weakReference || null == weakReference.get()) {
                            return;
                        } else {
                            // On a transport failure the error code string is passed to
                            // superviseError in place of a message, whether or not isNetworkError
                            // is set.
                            weakReference.get().superviseError(errorCode);
                        }
                    }
                }, ArrangmentPatrolDto.class);
    }

    /**
     * reformMangerScreenDto must be non-null, since every filter field is read from it. type
     * becomes the business type, status the request state and storeId the store filter.
     */
    public void superviseAllTask(String type, int status, String storeId, ReformMangerScreenDto reformMangerScreenDto) {
        ReqReformList reqReformList = new ReqReformList();
        ReqReformList.SearchBean search = new ReqReformList.SearchBean();
        search.setAppId(AppSystem.getInstance().getAppId());
        search.setBeginDate(reformMangerScreenDto.getBeginDate());
        search.setEndDate(reformMangerScreenDto.getEndDate());
        search.setExpiration(reformMangerScreenDto.getExpiration());
        search.setLevel(reformMangerScreenDto.getLevel());
        search.setParentCode(reformMangerScreenDto.getParentCode());
        search.setStoreSecTypeId(reformMangerScreenDto.getStoreSecTypeId());
        search.setStoreTypeId(reformMangerScreenDto.getStoreTypeId());
        // The user id comes from the login service, the same source superviseTask uses.
        search.setUserId(ILoginService.getIntance().getLoginUserId());
        search.setStoreTypeId(reformMangerScreenDto.getStoreTypeId());
        search.setBusinessType(type);
        search.setAboutUser(reformMangerScreenDto.isAboutUser());
        search.setSotreId(storeId);
        reqReformList.setSearch(search);
        reqReformList.setState(status);
        JHRequestSettingParam param = new JHRequestSettingParam();
        param.setTryTimes(1);
        param.setConnectTimeout(6000);
        HttpRequestUtils.postHttpData(reqReformList, param, HttpUrls.reformNoticeMore(),
                new ICallBack<ArrangmentPatrolDto>() {
                    @Override
                    public void success(ArrangmentPatrolDto arrangmentPatrolDto) {
                        if (null == weakReference || null == weakReference.get()) {
                            return;
                        }
                        if (null != arrangmentPatrolDto) {
                            if (arrangmentPatrolDto.isIsSuccess()) {
                                // Batch results go to the superviseAll* methods, kept apart from
                                // the single-task ones, so the view can tell which request
                                // answered.
                                weakReference.get().superviseAllSuccess(arrangmentPatrolDto);
                            } else {
                                weakReference.get().superviseAllError(arrangmentPatrolDto.getMessage());
                            }
                        } else {
                            weakReference.get().superviseAllError("接口加载失败");
                        }
                    }

                    @Override
                    public void fail(String errorCode, boolean isNetworkError) {
                        if (null == weakReference || null == weakReference.get()) {
                            return;
                        } else {
                            weakReference.get().superviseAllError(errorCode);
                        }
                    }
                }, ArrangmentPatrolDto.class);
    }
}
