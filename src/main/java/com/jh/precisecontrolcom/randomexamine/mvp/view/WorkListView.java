package com.jh.precisecontrolcom.randomexamine.mvp.view;

import com.jh.precisecontrolcom.randomexamine.dto.resp.RespCancleWork;
import com.jh.precisecontrolcom.randomexamine.dto.resp.RespWorkList;

/**
 * Serves two requests, each with a success and a fail callback: loading the work list and
 * cancelling a work.
 */
public interface WorkListView {
    void workListSuccess(RespWorkList respWorkList);

    void workListFail(String msg);

    void cancelWorkSuccess(RespCancleWork respCancleWork);

    void cancelWorkFail(String msg);
}
