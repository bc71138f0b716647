package com.jh.liveinterface.businterface;

import android.view.View;

/**
 * Hands back the store detail view that the live component built, or null when it has none.
 */
public interface IStoreDetailViewCallback {
	void onViewCall(View view);
}
