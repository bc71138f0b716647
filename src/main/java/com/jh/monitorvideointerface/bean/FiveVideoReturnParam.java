package com.jh.monitorvideointerface.bean;

/**
 * The result of a recording: whether it was saved, under which id, and the picture or video.
 */
public class FiveVideoReturnParam {
	private boolean success;
	/**
	 * success and video default to false; saveId and both models default to null. Either model may
	 * be null, so check video before reading one.
	 */
	private boolean video;
	private String saveId;
	private PreviewModel.PictureModel pictureModel;
	private PreviewModel.VideoModel videoModel;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public boolean isVideo() {
		return video;
	}

	public void setVideo(boolean video) {
		this.video = video;
	}

	public String getSaveId() {
		return saveId;
	}

	public void setSaveId(String saveId) {
		this.saveId = saveId;
	}

	public PreviewModel.PictureModel getPictureModel() {
		return pictureModel;
	}

	public void setPictureModel(PreviewModel.PictureModel pictureModel) {
		this.pictureModel = pictureModel;
	}

	public PreviewModel.VideoModel getVideoModel() {
		return videoModel;
	}

	public void setVideoModel(PreviewModel.VideoModel videoModel) {
		this.videoModel = videoModel;
	}
}
