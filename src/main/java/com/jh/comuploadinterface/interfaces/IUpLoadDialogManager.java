package com.jh.comuploadinterface.interfaces;

import android.content.Context;

import com.jh.comuploadinterface.constants.UploadConstants;
import com.jh.comuploadinterface.dto.UploadFileInfo;

import java.util.List;

/**
 * The upload component's dialog: it uploads the files given to it and shows the progress.
 */
public interface IUpLoadDialogManager {
	void initUploadDialog(Context context);

	/**
	 * The listener also hears onCancle when the user closes the dialog early.
	 */
	void setUploadResultListener(IUploadResultListener listener);

	void addUploadFiles(List<UploadFileInfo> list);

	void showUploadDialog();

	void dismissUploadDialog(Context context);

	void setUploadUrl(String url);

	void setCanceledOnTouchOutside(boolean canceledOnTouchOutside);

	/**
	 * One of Old, Stream or OkHttpStream; getUploadType reads the choice back.
	 */
	void setUploadType(UploadConstants.UploadType uploadType);

	UploadConstants.UploadType getUploadType();

	void showNewUploadDialog();
}
