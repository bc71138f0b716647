package com.jh.precisecontrolcom.selfexamination.interfaces;

import com.jh.locationcomponentinterface.dto.LocationInfo;

/**
 * What GetLocationUtils reports to the screen that asked for the current location.
 */
public interface IInspectLocationResultCallBack {
    /**
     * The address text comes with the full LocationInfo it was read from.
     */
    void success(String location, LocationInfo locationInfo);

    void fail();

    void timeOut();
}
