package com.jh.publicshareinterface.interfaces;

/**
 * A dialog that holds the share panel.
 */
public interface IShareDialog {
	/**
	 * The panel that this dialog holds, through which its targets and content are set.
	 */
	IshareView getShareView();

	void show();

	void dismiss();

	boolean isShowing();
}
