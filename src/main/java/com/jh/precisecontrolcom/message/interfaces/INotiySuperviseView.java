/*
 * Callback for a view that shows a SuperviseWarningDTO list and reflects loading progress and
 * network state.
 */
package com.jh.precisecontrolcom.message.interfaces;

import com.jh.precisecontrolcom.message.message.SuperviseWarningDTO;

import java.util.List;

public interface INotiySuperviseView {

	public void refreshData(List<SuperviseWarningDTO> msgList);

	public void setNetState(boolean isProgress, boolean netState);
}
