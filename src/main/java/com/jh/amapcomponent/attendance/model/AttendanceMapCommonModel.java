/*
 * Fetches employee attendance footprint data for the common map and starts marker icon downloads.
 * Each request is filled from the arguments plus the current session, user, app and org ids, then
 * posted to the footprint endpoint. The reply is sorted into success or failure on the presenter
 * callback that is cast during construction. Icon downloads go through a shared downloader, and
 * its completion only signals the presenter.
 */
package com.jh.amapcomponent.attendance.model;

import com.jh.amapcomponent.attendance.ClusterItem;
import com.jh.amapcomponent.attendance.DownloadAttendanceMapIcon;
import com.jh.amapcomponent.attendance.bases.BaseModel;
import com.jh.amapcomponent.attendance.callback.IAttendanceMapCommonPresentCallback;
import com.jh.amapcomponent.attendance.dto.FootMarksReq;
import com.jh.amapcomponent.attendance.dto.FootMarksRes;
import com.jh.amapcomponent.supermap.api.HttpUrls;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.system.application.AppSystem;

import java.util.List;

public class AttendanceMapCommonModel extends BaseModel {

    /**
     * Set by getPresenterCallback from the base constructor; it has no initializer because an
     * initializer would run afterwards and reset it to null.
     */
    private IAttendanceMapCommonPresentCallback mCallback;
    DownloadAttendanceMapIcon downloadMapIcon;

    public AttendanceMapCommonModel(IAttendanceMapCommonPresentCallback callback) {
        super(callback);
    }

    @Override
    public void getPresenterCallback() {
        mCallback = (IAttendanceMapCommonPresentCallback) mBasePresenterCallback;
    }

    public void getFootMarksData(String[] nameArray, String date, String mStoreOrgId, String mStoreAppId) {
        FootMarksReq footMarksReq = new FootMarksReq();
        footMarksReq.setMarkDate(date);
        footMarksReq.setSessionId(ContextDTO.getCurrentSessionId());
        footMarksReq.setStoreOrgId(mStoreOrgId);
        footMarksReq.setAppId(AppSystem.getInstance().getAppId());
        footMarksReq.setUserId(ContextDTO.getCurrentUserId());
        footMarksReq.setCurrentOrgId(AppCommonParamUtils.getOrgId());
        footMarksReq.setStoreAppId(mStoreAppId);
        // A null name list is sent as a single empty name rather than omitted.
        if (nameArray == null) {
            footMarksReq.setNameArray(new String[]{""});
        } else {
            footMarksReq.setNameArray(nameArray);
        }
        HttpRequestUtils.postHttpData(footMarksReq, HttpUrls.GetFootMarksUrl(), new ICallBack<FootMarksRes>() {
            @Override
            public void success(FootMarksRes footMarksRes) {
                // A reply counts as success only when present, coded 200 and carrying data; for
                // example, code 500 reports the server message with netErr false.
                if (footMarksRes == null || footMarksRes.getCode() != 200 || footMarksRes.getData() == null) {
                    mCallback.requestAttendanceUserDataFail(footMarksRes == null ? "网络错误" : footMarksRes.getMsg(), false);
                } else {
                    mCallback.requestAttendanceUserDataSuccess(footMarksRes);
                }
            }

            @Override
            public void fail(String s, boolean b) {
                // Transport-level failures pass the library's message and network flag through
                // unchanged.
                mCallback.requestAttendanceUserDataFail(s, b);
            }
        }, FootMarksRes.class);
    }

    /**
     * 下载照片图标
     */
    public void downIcon(List<ClusterItem> items) {
        // The downloader is fetched once per model and then reused.
        if (downloadMapIcon == null) {
            downloadMapIcon = DownloadAttendanceMapIcon.getInstance();
        }
        downloadMapIcon.setOnDownloadMapIcon(new DownloadAttendanceMapIcon.OnDownloadMapIcon() {
            @Override
            public void onDownloadMap(boolean isSuccess) {
                // The view is told to refresh whether or not the download succeeded; isSuccess is
                // ignored.
                if (mCallback != null) {
                    mCallback.showDownloadMapIcon();
                }
            }
        });
        downloadMapIcon.downloadThreadMapIcon(items);
    }
}
