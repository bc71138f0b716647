package com.jh.precisecontrolcom.message.interfaces;

import java.util.List;
import com.jh.precisecontrolcom.message.message.TaskEngineDTO;

public interface INotiyTaskEngineView {
    void setNetState(boolean arg0, boolean arg1);

    void refreshData(List<TaskEngineDTO> arg0);
}
