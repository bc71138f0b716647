/*
 * Declares the recording screen's view and presenter contracts as two nested interfaces. Many
 * presenter methods repeat a view method with the same name and parameters, including
 * setNormalStartButton, setShortButtonProgress, setNormalSureBtnState, setRecordHint,
 * setNormalProgress, setView, releaseCamera, closeShortBtn, setCommonSwitchState and
 * onCameraResume. Other pairs differ in their parameters, so the presenter must supply what the
 * view method needs. startRecord on the view takes a temporary file name, while the presenter's
 * version takes nothing. The view's startShotPhoto needs a preview-frame callback, while the
 * presenter's version has no arguments.
 */
package com.jh.video.inter;

import android.app.Activity;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;

import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.PreviewModel;
import com.jh.signrecord.bean.FiveOptionElementsResponse;
import com.jh.video.camera.ICamera;
import com.jh.video.media.VideoInfo;
import com.jh.video.view.RecordedButton;

/**
 * Holds no state; it only groups IRecodeView and IRecodePersenter.
 */
public class RecodeViewAndPersenter {

	public interface IRecodeView {

		/**
		 * Returns an android.graphics.Point, which holds two ints (x and y).
		 */
		public Point getCamereSize();

		/**
		 * 设置当前显示的计时字符串
		 * @param str 格式：01：23：78
		 */
		public void setPregressText(String str);

		/**
		 * 显示通用提示
		 */
		public void showProgressDialog();
		
		public void showProgressDialog(String msg);

		/**
		 * 关闭提示框
		 */
		public void closeProgressDialog();
		
		/**
		 * 设置视校时间值
		 * @param currTime 当前视校时间
		 */
		public void setVideoTime(long currTime, long minTime, long maxTime);

		/**
		 * The presenter's startRecord has no parameters, so the implementation that forwards to
		 * this method has to supply the temporary file name itself.
		 */
		public void startRecord(String tempFileName);

		/**
		 * pauseRecord, rusumeRecord and stopRecord on the view take the same boolean
		 * isMediaRecord. The presenter versions take a boolean named isSureBtn, so a forwarding
		 * implementation must map one flag to the other.
		 */
		public void pauseRecord(boolean isMediaRecord);

		public void rusumeRecord(boolean isMediaRecord);

		public void stopRecord(boolean isMediaRecord);

		public void resetRecord();

		public int getCameraId();

		public void setRecordHint(int visibility, String hintStr);

		/**
		 * The int here is named type, while the presenter's matching method names its int
		 * rl_bottom_layout. Only the position of the argument links the two.
		 */
		public void setNormalStartButton(int type, View.OnClickListener startListener);

		/**
		 * Named isPhoto here but showRotate in the presenter's setShortStartButton. Both take a
		 * boolean followed by a RecordedButton.OnGestureListener.
		 */
		public void setShortStartButton(boolean isPhoto, RecordedButton.OnGestureListener gestureListener);

		public void setShortButtonProgress(long progress);

		public void setNormalSureBtnState(int visibility,
				final View.OnClickListener sureBtnListener);

		public void startPreviewActivity(Activity context,
				PreviewModel previewModel);
		
		public void setCommonSwitchState(int visibility);

		/**
		 * Needs an ICamera.PreviewFrameCallback. IRecodePersenter.startShotPhoto takes none, so
		 * the presenter must create or hold that callback.
		 */
		public void startShotPhoto(ICamera.PreviewFrameCallback previewCallback);

		public void clearFrontPhotoView();

		public void releaseCamera();

		public void closeShortBtn();

		/**
		 * The five ints are given in the order short, normal, cancel, bottom-right, switch.
		 * IRecodePersenter.setView uses the identical order, so forwarding must keep the arguments
		 * in place.
		 */
		public void setView(int shortVisibility, int normalVisibility, int cancelVisibility,
				int bottomRightVisibility, int switchVisibility);

		public void onCameraResume();

		public void setNormalProgress(long recordProgress);

	}

	/**
	 * Controls recording and the screen's buttons. Besides the two setControlType overloads, which
	 * differ only by the extra FiveOptionElementsResponse, three methods return a value:
	 * isPhotoClear, getMediaInfo and getIsMerging. All the others return void.
	 */
	public interface IRecodePersenter {

		/**
		 * 显示短视校还是长短视校
		 * @param type 2仅长视校，1仅短视校 其他按正常区分
		 * @param beforTime 开始时就有的视校时间
		 * @param noMoveTime 不需要移动的时间（不拖动进度条）
		 */
		public void setControlType(int type, long beforTime,long noMoveTime) ;
		
		/**
		 * 显示短视校还是长短视校(第一次防抖引导的处理)
		 * @param type 2仅长视校，1仅短视校 其他按正常区分
		 * @param beforTime 开始时就有的视校时间
		 * @param noMoveTime 不需要移动的时间（不拖动进度条）
		 * @param fiveOptionElementsResponse 保存元素对象
		 */
		public void setControlType(int type, long beforTime, long noMoveTime,
				FiveOptionElementsResponse fiveOptionElementsResponse);

		/**
		 * 设置视校时间
		 * @param noMoveTime 不需要移动的时间（不拖动进度条）
		 * @param allTime 总时间
		 * @param currentTime 当前视校进度
		 * 	 */
		public void setVideoTime(long currentTime, long noMoveTime,
								 long allTime) ;

		public void startRecord();

		/**
		 * The flag is named isSureBtn here, whereas the view's pauseRecord, rusumeRecord and
		 * stopRecord take isMediaRecord.
		 */
		public void pauseRecord(boolean isSureBtn);

		public void rusumeRecord(boolean isSureBtn);

		public void stopRecord(boolean isSureBtn);

		public void resetRecord();

		public void setNormalStartButton(int rl_bottom_layout,
                                         View.OnClickListener startRecordLinsenter);

		public void setShortStartButton(boolean showRotate,
                                        RecordedButton.OnGestureListener gestrueListener);

		public void setShortButtonProgress(long recordProgress);

		public void setNormalSureBtnState(int visibility,
                                          View.OnClickListener recodeSureLinsenter);

		/**
		 * 按比例生成图片和多帧
		 * @param noMoveTimes 不需要移动的进度
		 * @param extractFrameNum 配置文件中需要抽帧的帧数
		 */
		public void mergeImgToVideo(long noMoveTimes, int extractFrameNum);

		/**
		 * Takes two path strings, the local path first and the thumbnail path second. Both are
		 * strings, so swapped arguments would not be caught when compiling.
		 */
		public void saveFirstVideo(String localPath, String thumbPath);

		public void setRecordHint(int visibility, String hintStr);

		public void setNormalProgress(long recordProgress);

		/**
		 * Has no arguments, unlike the view's startShotPhoto, which requires an
		 * ICamera.PreviewFrameCallback.
		 */
		public void startShotPhoto();

		/**
		 * One of only three presenter methods that return a value.
		 */
		public boolean isPhotoClear();

		public void onCameraResume();

		public void setView(int shortVisibility, int normalVisibility, int cancelVisibility,
				int bottomRightVisibility, int switchVisibility);

		public void releaseCamera();

		public void closeShortBtn();

		public void setCommonSwitchState(int visibility);

		/**
		 * Two independent booleans, fiveState and moveState, are passed on every resume.
		 */
		public void onResume(boolean fiveState, boolean moveState);

		public void onPause( boolean isNormal);

		public void onVideoShortClick();

		/**
		 * Returns a VideoInfo built for the given local path, rather than reporting it through a
		 * view callback.
		 */
		public VideoInfo getMediaInfo(String localPath);

		public void setFiveStartParam(FiveVideoStartParam fiveStartParam);
		
		public void onDestory();

		/**
		 * Boolean query with no parameters; together with isPhotoClear and getMediaInfo, one of
		 * the three non-void presenter methods.
		 */
		public boolean getIsMerging();

		/**
		 * Receives a ViewGroup container, the only presenter method that takes an Android
		 * container view.
		 */
		public void setOpenFive(ViewGroup container);

		public void onVideoFail();

		/**
		 * The recorded length is passed as a long, the same type used for the other progress and
		 * time values in these interfaces.
		 */
		public void onVideoProgress(long recordLenth);

		public void onVideoRelease();


    }

}
