package com.jh.liveinterface.interfaces;

import android.view.View;

/**
 * Hands back a view that the live component built, or null when it has none.
 */
public interface ILiveViewCallback {
	void onViewCall(View view);
}
