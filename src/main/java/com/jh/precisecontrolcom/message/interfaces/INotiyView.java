package com.jh.precisecontrolcom.message.interfaces;

import java.util.List;
import com.jh.precisecontrolcom.message.message.MessageDTO;
import com.jh.precisecontrolcom.patrol.model.res.ResExamineInspect;

public interface INotiyView {
    void setNetState(boolean arg0, boolean arg1);

    void refreshData(List<MessageDTO> arg0);

    void requestInspectOptionDetailInfSuccess(ResExamineInspect arg0);
}
