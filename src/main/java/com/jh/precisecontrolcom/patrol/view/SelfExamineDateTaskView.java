package com.jh.precisecontrolcom.patrol.view;

import com.jh.precisecontrolcom.selfexamination.net.dto.TaskNameListDto;

public interface SelfExamineDateTaskView {
    void examineDateTaskSuccess(TaskNameListDto result);

    void examineDateTaskFail(String msg);
}
