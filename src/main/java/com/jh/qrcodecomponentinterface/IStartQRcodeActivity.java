package com.jh.qrcodecomponentinterface;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Opens the QR code scanner for a result.
 */
public interface IStartQRcodeActivity {
	/**
	 * requestCode comes back with the scan's result to the activity.
	 */
	void startQRcodeActivityForResult(Activity activity, int requestCode);

	/** From a fragment; type tells the scanner what the scan is for. */
	void startQRcodeActivityForResult(Fragment fragment, int requestCode, int type);

	/** The pages' common scan: the scanner hands the code's text to the page with the page's data. */
	void startJHCommonScan(Activity activity, String businessData);
}
