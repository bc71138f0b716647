package com.jh.comuploadinterface.interfaces;

import android.content.Context;

import com.jh.comuploadinterface.dto.UploadFileInfo;

import java.util.List;

/**
 * The upload component's list of upload records.
 */
public interface ICustomRecordListView {
	/**
	 * Hands out the list as IUploadSubsectControl, which can add tasks at the head or the tail.
	 */
	IUploadSubsectControl getView(Context context);

	void reStartUpLoadList();

	void addUpLoadTask(UploadFileInfo uploadFileInfo);

	List<UploadFileInfo> getSuccessUpload();

	/**
	 * Records are looked up by file id.
	 */
	void deleteUpLoad(String fileId);

	void toDownLoadFileActivity(Context context);
}
