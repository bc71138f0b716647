package com.jh.precisecontrolcom.patrol.interfaces;

import com.jh.precisecontrolcom.patrol.model.res.ResExamineInspect;
import com.jh.precisecontrolcom.patrol.model.res.ResExamineState;
import com.jh.precisecontrolcom.patrol.model.res.ResInspectDetail;

public interface IExamineMealView {
    void requestInspectDetailSuccess(ResInspectDetail result);

    void requestNetworklFail(String msg);

    void requestInspectOptionEditSuccess(ResExamineState result);

    void requestInspectOptionDetailInfSuccess(ResExamineInspect result);
}
