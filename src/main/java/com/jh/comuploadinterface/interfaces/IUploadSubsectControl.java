package com.jh.comuploadinterface.interfaces;

import com.jh.comuploadinterface.dto.UploadFileInfo;

/**
 * The view of the upload records list, as the upload component hands it out.
 */
public interface IUploadSubsectControl {
	/** Uploads the file and lists it, first or last. */
	void addUpLoadTask(UploadFileInfo info, boolean isAddToHead);
}
