/*
 * Navigation callback that receives either a ready Fragment or an error code and message.
 */
package com.jh.locationcomponentinterface.listener;

import androidx.fragment.app.Fragment;

public interface JHNaviListener extends JHMapListener{
	void onSuccess(Fragment fragment);
	
	void onError(String errorCode, String errorMessage);
}
