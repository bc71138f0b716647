package com.jh.precisecontrolcom.patrol.view;

import com.jh.precisecontrolcom.selfexamination.net.dto.TaskNameListDto;

/**
 * Callbacks of the task name request: the list on success, or a message on failure.
 */
public interface SelfExamineDateTaskView {
    void examineDateTaskSuccess(TaskNameListDto arg0);

    void examineDateTaskFail(String arg0);
}
