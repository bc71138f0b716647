/*
 * Results a common-map model reports to its presenter: footprint data success or failure, and a
 * signal that the marker icon download has called back.
 */
package com.jh.amapcomponent.attendance.callback;

import com.jh.amapcomponent.attendance.bases.IBasePresenterCallback;
import com.jh.amapcomponent.attendance.dto.FootMarksRes;

public interface IAttendanceMapCommonPresentCallback extends IBasePresenterCallback{

    void requestAttendanceUserDataSuccess(FootMarksRes res);

    void requestAttendanceUserDataFail(String err, boolean netErr);

    void showDownloadMapIcon();
}
