package com.jh.precisecontrolcom.patrol.interfaces;

import com.jh.precisecontrolcom.patrol.model.res.ResExamineInspect;
import com.jh.precisecontrolcom.patrol.model.res.ResExamineState;
import com.jh.precisecontrolcom.patrol.model.res.ResInspectDetail;

/**
 * Each success hands over its parsed result. A failure of any of these requests comes through
 * requestNetworklFail.
 */
public interface IExamineMealView {
    void requestInspectDetailSuccess(ResInspectDetail arg0);

    void requestNetworklFail(String arg0);

    void requestInspectOptionEditSuccess(ResExamineState arg0);

    void requestInspectOptionDetailInfSuccess(ResExamineInspect arg0);
}
