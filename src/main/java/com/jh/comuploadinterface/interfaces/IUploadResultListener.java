package com.jh.comuploadinterface.interfaces;

import com.jh.comuploadinterface.dto.UploadFileInfo;

import java.util.List;

/**
 * Told when an upload has ended.
 */
public interface IUploadResultListener {
	void onSuccess(List<UploadFileInfo> uploadFiles);

	/**
	 * Only a reason text is passed; no file list comes with a failure.
	 */
	void onFail(String reason);

	/** The user closed the upload dialog before it ended. */
	void onCancle();
}
