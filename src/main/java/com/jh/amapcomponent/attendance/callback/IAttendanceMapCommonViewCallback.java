/*
 * Same three results as the presenter-side callback, relayed by the presenter to the view that
 * shows the attendance map.
 */
package com.jh.amapcomponent.attendance.callback;

import com.jh.amapcomponent.attendance.bases.IBaseViewCallback;
import com.jh.amapcomponent.attendance.dto.FootMarksRes;

public interface IAttendanceMapCommonViewCallback extends IBaseViewCallback{

    void requestAttendanceUserDataSuccess(FootMarksRes res);

    void requestAttendanceUserDataFail(String err, boolean netErr);

    void showDownloadMapIcon();
}
