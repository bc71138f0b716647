/*
 * Results the search-map model reports to its presenter: footprint data success, or failure with a
 * message and a network flag.
 */
package com.jh.amapcomponent.attendance.callback;

import com.jh.amapcomponent.attendance.bases.IBasePresenterCallback;
import com.jh.amapcomponent.attendance.dto.FootMarksRes;

public interface IAttendanceMapSearchPresentCallback extends IBasePresenterCallback{

    void requestAttendanceUserDataSuccess(FootMarksRes res);

    void requestAttendanceUserDataFail(String err, boolean netErr);
}
