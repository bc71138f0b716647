package com.jh.precisecontrolcom.message.interfaces;

import java.util.List;
import com.jh.precisecontrolcom.message.message.MessageDTO;
import com.jh.precisecontrolcom.patrol.model.res.ResExamineInspect;

/**
 * The view handed to a self-inspection message presenter; refreshData takes the messages to list.
 */
public interface INotiyView {
    void setNetState(boolean isProgress, boolean netState);

    void refreshData(List<MessageDTO> msgList);

    void requestInspectOptionDetailInfSuccess(ResExamineInspect result);
}
