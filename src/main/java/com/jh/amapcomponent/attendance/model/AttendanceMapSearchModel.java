/*
 * Fetches attendance footprint data for the search map. The request carries the date, the store
 * ids and the current session, user, app and org ids, and is posted to the footprint endpoint. The
 * reply is classified into success or failure on the presenter callback cast during construction.
 */
package com.jh.amapcomponent.attendance.model;

import com.jh.amapcomponent.attendance.bases.BaseModel;
import com.jh.amapcomponent.attendance.callback.IAttendanceMapSearchPresentCallback;
import com.jh.amapcomponent.attendance.dto.FootMarksReq;
import com.jh.amapcomponent.attendance.dto.FootMarksRes;
import com.jh.amapcomponent.supermap.api.HttpUrls;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.system.application.AppSystem;

public class AttendanceMapSearchModel extends BaseModel {

    /**
     * Assigned from the base constructor through getPresenterCallback; an initializer here would
     * overwrite it.
     */
    private IAttendanceMapSearchPresentCallback mCallback;

    public AttendanceMapSearchModel(IAttendanceMapSearchPresentCallback callback) {
        super(callback);
    }

    @Override
    public void getPresenterCallback() {
        mCallback = (IAttendanceMapSearchPresentCallback) mBasePresenterCallback;
    }

    public void getFootMarksData(String date, String mStoreOrgId, String mStoreAppId) {
        FootMarksReq footMarksReq = new FootMarksReq();
        footMarksReq.setMarkDate(date);
        footMarksReq.setSessionId(ContextDTO.getCurrentSessionId());
        footMarksReq.setStoreOrgId(mStoreOrgId);
        footMarksReq.setAppId(AppSystem.getInstance().getAppId());
        footMarksReq.setUserId(ContextDTO.getCurrentUserId());
        footMarksReq.setCurrentOrgId(AppCommonParamUtils.getOrgId());
        footMarksReq.setStoreAppId(mStoreAppId);
        // No name filter is taken; the request always carries one empty name.
        footMarksReq.setNameArray(new String[]{""});
        HttpRequestUtils.postHttpData(footMarksReq, HttpUrls.GetFootMarksUrl(), new ICallBack<FootMarksRes>() {
            @Override
            public void success(FootMarksRes footMarksRes) {
                // Success needs a non-null reply with code 200 and non-null data; a null reply
                // reports a fixed message, any other rejection the server message, both with
                // netErr false.
                if (footMarksRes == null || footMarksRes.getCode() != 200 || footMarksRes.getData() == null) {
                    mCallback.requestAttendanceUserDataFail(footMarksRes == null ? "网络错误" : footMarksRes.getMsg(), false);
                } else {
                    mCallback.requestAttendanceUserDataSuccess(footMarksRes);
                }
            }

            @Override
            public void fail(String s, boolean b) {
                // Transport failures keep the library's network flag.
                mCallback.requestAttendanceUserDataFail(s, b);
            }
        }, FootMarksRes.class);
    }
}
