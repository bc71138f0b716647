/*
 * Presenter for the attendance map search: it creates its model during construction, passes
 * footprint requests with a date and store ids to it, and relays both results to the view
 * unchanged.
 */
package com.jh.amapcomponent.attendance.present;

import android.content.Context;

import com.jh.amapcomponent.attendance.bases.BasePresenter;
import com.jh.amapcomponent.attendance.bases.IBaseViewCallback;
import com.jh.amapcomponent.attendance.callback.IAttendanceMapSearchPresentCallback;
import com.jh.amapcomponent.attendance.callback.IAttendanceMapSearchViewCallback;
import com.jh.amapcomponent.attendance.dto.FootMarksRes;
import com.jh.amapcomponent.attendance.model.AttendanceMapSearchModel;

public class AttendanceMapSearchPresent extends BasePresenter implements IAttendanceMapSearchPresentCallback{

    private IAttendanceMapSearchViewCallback mCallback;
    private AttendanceMapSearchModel attendanceMapSearchModel;

    public AttendanceMapSearchPresent(Context context, IBaseViewCallback callback) {
        super(context, callback);
    }

    @Override
    public void getViewCallback() {
        // The cast runs in the base constructor, so a view that does not implement the search
        // callback fails construction.
        mCallback = (IAttendanceMapSearchViewCallback) mBaseViewCallback;
    }

    @Override
    public void getModel() {
        // The model receives this presenter as its callback, so results arrive through the two
        // methods below.
        attendanceMapSearchModel = new AttendanceMapSearchModel(this);
    }

    @Override
    public void requestAttendanceUserDataSuccess(FootMarksRes res) {
        mCallback.requestAttendanceUserDataSuccess(res);
    }

    @Override
    public void requestAttendanceUserDataFail(String err, boolean netErr) {
        mCallback.requestAttendanceUserDataFail(err, netErr);
    }

    public void getFootMarksData(String date, String mStoreOrgId, String mStoreAppId){
        // The model fills in the session, user, app and org ids itself.
        attendanceMapSearchModel.getFootMarksData(date, mStoreOrgId, mStoreAppId);
    }
}
