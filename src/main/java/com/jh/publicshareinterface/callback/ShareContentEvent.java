package com.jh.publicshareinterface.callback;

/**
 * Asked for the content to share when a share target is tapped before any content was set.
 */
public interface ShareContentEvent {
	/**
	 * Returns nothing, so any content it finds has to be handed over separately.
	 */
	void getShareContent();
}
