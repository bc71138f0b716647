/*
 * Callback for a view that shows a SelfCheckReportDTO list and reflects loading progress and
 * network state.
 */
package com.jh.precisecontrolcom.message.interfaces;

import com.jh.precisecontrolcom.message.message.SelfCheckReportDTO;

import java.util.List;

public interface ISelfCheckReportView {

	public void refreshData(List<SelfCheckReportDTO> msgList);

	public void setNetState(boolean isProgress, boolean netState);
}
