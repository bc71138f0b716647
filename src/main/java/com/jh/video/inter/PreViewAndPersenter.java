package com.jh.video.inter;

import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.PreviewModel;

/**
 * The preview screen and its presenter as the upload and save of a recording see them.
 */
public class PreViewAndPersenter {
	/**
	 * PreviewNewPersenter forwards these three calls to its own view.
	 */
	public interface IPreView {
		/**
		 * isVideo tells a video upload from a picture upload.
		 */
		void upLoadSuccess(boolean isVideo);

		void upLoadFail(String errorStr);

		void saveCallbackState(boolean isSuccess, String str);
	}

	public interface IPreViewPersenter {
		void upLoadVideo(PreviewModel.VideoModel bean, boolean showDialog);

		void upLoadPicture(PreviewModel.PictureModel bean);

		void saveUpdateData(boolean isSave, PreviewModel.VideoModel video,
				PreviewModel.PictureModel pictureModel, long maxTime, FiveVideoStartParam fiveVideoStartParam);
	}
}
