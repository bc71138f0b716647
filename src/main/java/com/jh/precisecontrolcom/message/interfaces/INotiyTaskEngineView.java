package com.jh.precisecontrolcom.message.interfaces;

import java.util.List;
import com.jh.precisecontrolcom.message.message.TaskEngineDTO;

/**
 * The view handed to a task message presenter; refreshData takes the messages to list.
 */
public interface INotiyTaskEngineView {
    void setNetState(boolean isProgress, boolean netState);

    void refreshData(List<TaskEngineDTO> msgList);
}
