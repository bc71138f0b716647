package com.jh.liveinterface.businterface;

import android.content.Context;

/**
 * Opens the find-fault game of the "JHFINDFAULT" component.
 */
public interface IStartFindFaultGame {
	void startFindFaultGameActivity(Context context);
}
