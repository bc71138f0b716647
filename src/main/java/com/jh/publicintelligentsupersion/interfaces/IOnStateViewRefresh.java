package com.jh.publicintelligentsupersion.interfaces;

/**
 * Told when the user taps a PbStateView to load again.
 */
public interface IOnStateViewRefresh {
	/** Tapped while it showed that there is no network. */
	void refreshForNoNetWork();

	/** Tapped while it showed that there is no data. */
	void refreshForNoData();
}
