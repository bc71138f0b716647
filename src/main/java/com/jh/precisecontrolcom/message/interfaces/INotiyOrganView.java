/*
 * Callback for a view that shows an EarlyWarningDTO list and reflects loading progress and network
 * state.
 */
package com.jh.precisecontrolcom.message.interfaces;

import com.jh.precisecontrolcom.message.message.EarlyWarningDTO;

import java.util.List;

public interface INotiyOrganView {

	public void refreshData(List<EarlyWarningDTO> msgList);

	public void setNetState(boolean isProgress, boolean netState);
}
