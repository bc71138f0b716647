package com.jh.precisecontrolcom.patrol.view;

import com.jh.precisecontrolcom.patrol.model.res.ResTaskByDate;

public interface ExamineTaskView {
    void examineTaskSuccess(ResTaskByDate result);

    void examineTaskFail(String msg);
}
