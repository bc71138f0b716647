/*
 * Drives photo capture and video recording for a composite capture screen, sitting between the
 * recording view and the recording controls. A rear-camera photo or recorded video triggers a
 * front-camera face shot through mGoogleDetect. Depending on configured elements, the shot may
 * then go through a server face comparison and a multi-location range check. The front shot is
 * then merged with a parameter overlay, saved to files, and passed to a preview screen.
 * operatorType, together with the stashed bitmaps and angles, decides whether gotoNextStep resumes
 * the photo path or the video path once the asynchronous checks finish. Callers must call
 * setFiveStartParam and setControlType before capturing, and setOpenFive(ViewGroup) before the
 * composite path can run.
 */
package com.jh.video.persenter;

import java.io.IOException;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jh.FaceRecognitionComponentInterface.constants.FaceConstants;
import com.jh.FaceRecognitionComponentInterface.dto.FaceRegisterBean;
import com.jh.FaceRecognitionComponentInterface.dto.INoFaceCallback;
import com.jh.FaceRecognitionComponentInterface.dto.ResFaceFind;
import com.jh.FaceRecognitionComponentInterface.inter.FaceRecognInterface;
import com.jh.app.util.BaseToast;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.editvideo.CutVideoModel;
import com.jh.info.utils.HttpUtil;
import com.jh.jhpicture.imagezip.OnZipStateListener;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.monitorvideointerface.bean.AddFiveInfoParamsV2;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.OnFaceBack;
import com.jh.monitorvideointerface.bean.PreviewModel;
import com.jh.opencvlibraryinterface.interfaces.IOpenCVLibrary;
import com.jh.signrecord.activity.SignCameraActivity;
import com.jh.signrecord.bean.FaceCheckReq;
import com.jh.signrecord.bean.FiveOptionElementsResponse;
import com.jh.signrecord.bean.GetFormByElementForAppRequest;
import com.jh.signrecord.bean.GetFormByElementForAppResponse;
import com.jh.signrecord.bean.QueryIsInAttendanceRangeRequest;
import com.jh.signrecord.bean.QueryIsInAttendanceRangeResponse;
import com.jh.signrecord.bean.RecordFaceIdentityDto;
import com.jh.signrecord.bean.RecordFaceIdentityRet;
import com.jh.signrecord.dialog.FaceOrAddressFailDialog;
import com.jh.signrecord.widget.WatermarkControl;
import com.jh.userinfo.UserInfoController;
import com.jh.video.camera.ICamera;
import com.jh.video.control.IVideoControl;
import com.jh.video.control.RecordLongControl;
import com.jh.video.control.RecordNormalControl;
import com.jh.video.control.RecordShortControl;
import com.jh.video.control.RecordShortNormalControl;
import com.jh.video.inter.RecodeViewAndPersenter;
import com.jh.video.media.VideoInfo;
import com.jh.video.utils.BitmapUtils;
import com.jh.video.utils.FaceCheckUtils;
import com.jh.video.utils.GoogleDetectImpl;
import com.jh.video.utils.VideoFileUtils;
import com.jh.video.view.RecordedButton;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Implements the presenter side of RecodeViewAndPersenter. Most view-facing methods forward
 * straight to mView. Capture results come back through cameraCallback and the OnFaceBack
 * callbacks.
 */
public class RecodePersenter implements RecodeViewAndPersenter.IRecodePersenter {

	private Activity mContext;
	private FaceOrAddressFailDialog recognizeFailDialog;
	private FaceOrAddressFailDialog locationNotInRangeDialog;
	private FaceOrAddressFailDialog faceRegisterDialog;
	/**
	 * Set only by the three-argument constructor, so every method that forwards to the view needs
	 * that constructor.
	 */
	private RecodeViewAndPersenter.IRecodeView mView;
	/**
	 * Path of the saved front-camera image, written by processPic or processVideoAndPic and placed
	 * in the preview model.
	 */
	private String mLocalBeforePath;
	/**
	 * Path of the saved rear-camera photo, written by mergeBpToBp before any check runs.
	 */
	private String mLocalAfterPath;
	/**
	 * Chosen by setControlType from the mode number; it stays null until then, which is why
	 * onResume, onPause and onVideoProgress test it first.
	 */
	private IVideoControl mControl;
	/**
	 * Detection state reported with the front shot; it is copied into whichever preview model is
	 * built.
	 */
	private int mFaceState;
	/**
	 * 视频5方文件地址
	 */
	private List<AddFiveInfoParamsV2.FlLocationPathListBean> mLocalVideoFivePaths;
	/**
	 * Set by startRecord; clipVideo, the metadata read and the first-frame grab all read the
	 * recording from this path.
	 */
	private String mLocalVideoPath;
	/**
	 * Final photo handed to the preview; it equals mLocalAfterPath when no composite is made.
	 */
	private String mLocalFivePhoto;
	private String mLocalVideoFirstPath;
	private ViewGroup frame_front;
	/**
	 * mergeBpToBp and mergeImgToVideo force this back to false for a normal-video start param,
	 * which skips the front capture entirely.
	 */
	boolean isOpenFive = false; //用户控制是否开启5方合成
	/**
	 * These three fields hold the video path's front bitmap, detection state and duration, so that
	 * gotoNextStep(2) can resume after the asynchronous checks.
	 */
	private long videotime2;
	private Bitmap bitmapForeTag2;
	private int state2;
	/**
	 * Set true from elementsResponse in the detection callbacks; nothing in this class clears
	 * them, so once true they stay true for this presenter.
	 */
	private boolean isNeedAddressRec;
	private boolean isNeedFace;
	/**
	 * A next-step value of 1 means a failed check only shows a toast and the flow continues; any
	 * other value shows a blocking dialog.
	 */
	private int isNeedAddressRec_nextStep;
	private int isNeedFace_nextStep;
	//下面四个变量存储照片流程进入下一步操作需要的数据
	private Bitmap mBitmapForeTag;
	private int mForeState;
	private Bitmap mBitmapBackFlag;
	private int mBackAngel;
	/**
	 * Stays 0 until the first detection succeeds; gotoNextStep does nothing for 0.
	 */
	private int operatorType = 0;//1表示跳转到processPic 2表示跳转到processVideoAndPic
	private Handler mHandler;
	private FiveVideoStartParam mFiveVideoStartParam;
	private FiveOptionElementsResponse elementsResponse;
	/**
	 * Debounce window for the face-registration dialog: a second "not registered" response within
	 * 1500 ms of the last one opens no new dialog.
	 */
	private final long CLICKDELAYTIME = 1500;
	private long lastTimeClick;

	/**
	 * mHandler receives the posted UI work such as dialog closing, preview start and delayed
	 * clearing.
	 */
	public RecodePersenter(RecodeViewAndPersenter.IRecodeView mView, Activity mContext, Handler mHandler) {
		this.mView = mView;
		this.mContext = mContext;
		this.mHandler = mHandler;
	}

	/**
	 * Leaves mView and mHandler null, so only methods that touch neither of them, such as
	 * getMediaInfo or replaceAccont, work on an instance built this way.
	 */
	public RecodePersenter(Activity mContext) {
		this.mContext = mContext;
	}

	@Override
	public void setOpenFive(ViewGroup frame_front) {
		isOpenFive = true;
		this.frame_front = frame_front;
		mGoogleDetect = new GoogleDetectImpl(mContext);
	}

	@Override
	public boolean getIsMerging() {
		return isMerging;
	}

	@Override
	public void onCameraResume() {
		mView.onCameraResume();
	}

	@Override
	public void onDestory() {
		if (mGoogleDetect!=null) { //销毁google识别资源
			mGoogleDetect.removeGoogleDetect();
		}
	}

	/**
	 * Changes only the flag; unlike the ViewGroup overload, it creates no detector.
	 */
	public void setOpenFive(boolean openFive) {
		isOpenFive = openFive;
	}

	@Override
	public void onResume(boolean isFrom, boolean isShotVideo) {
		isPause = false;
		if (!isFrom && mControl != null) {
			mControl.onResume(isShotVideo);
		}
	}

	@Override
	public void setFiveStartParam(FiveVideoStartParam fiveVideoStartParam) {
		mFiveVideoStartParam = fiveVideoStartParam;
	}

	@Override
	public void onVideoShortClick() {
		// The captured bitmap comes back through cameraCallback.onPreviewBitmap, which hands it to
		// mergeBpToBp.
		mView.startShotPhoto(cameraCallback);
	}

	@Override
	public void stopRecord(boolean closeBtn) {
		mView.stopRecord(closeBtn);
	}

	@Override
	public void startRecord() {
		// Both names share one timestamp t, giving t_video.mp4 and t_videofirst.png, so a
		// recording and its first-frame image pair up.
		long currentTimeMillis = System.currentTimeMillis();
		mLocalVideoPath = VideoFileUtils.DEFAULT_DIR + currentTimeMillis + "_video.mp4";
		mLocalVideoFirstPath = VideoFileUtils.DEFAULT_DIR + currentTimeMillis + "_videofirst.png";
		mView.startRecord(mLocalVideoPath);
	}

	@Override
	public void rusumeRecord(boolean fromLong) {
		mView.rusumeRecord(fromLong);
	}

	@Override
	public void pauseRecord(boolean isShortMan) {
		mView.pauseRecord(isShortMan);
	}

	@Override
	public void releaseCamera() {
		mView.releaseCamera();
	}

	@Override
	public boolean isPhotoClear() {
		// Both flags start true, and only checkBehindClear and checkBeforeClear can lower them.
		return isBehindPhotoClear && isBeforePhotoClear;
	}

	private boolean isBehindPhotoClear = true;
	private boolean isBeforePhotoClear = true;

	/**
	 * Attendance mode always counts as clear. Report mode counts as clear unless the report asks
	 * for a clarity check. HD mode always runs the check. Any other mode leaves the flag as it
	 * was. If the OpenCV component is not found, the flag also keeps its last value.
	 */
	private void checkBehindClear(Bitmap bp) {
		IOpenCVLibrary openCVLibrary = (IOpenCVLibrary) ImplerControl.getInstance()
				.getImpl("jhopencv", "IOpenCVLibrary", null);
		if (mFiveVideoStartParam.isAttence()) { //打卡不检验
			isBehindPhotoClear = true;
		} else if (mFiveVideoStartParam.isReport()){
			if (!mFiveVideoStartParam.isReportNeedCheckClear()){ //不检验清晰度
				isBehindPhotoClear = true;
			}else {
				if (openCVLibrary != null) {
					isBehindPhotoClear = openCVLibrary.checkPhotoClear(bp);
				}
			}
		} else if (mFiveVideoStartParam.isHdModel()){
			if (openCVLibrary != null) {
				isBehindPhotoClear = openCVLibrary.checkPhotoClear(bp); //获取最后一张图片是否清楚
			}
		}
	}

	private void checkBeforeClear(Bitmap bp) {
		IOpenCVLibrary openCVLibrary = (IOpenCVLibrary) ImplerControl.getInstance()
				.getImpl("jhopencv", "IOpenCVLibrary", null);
		// Once the rear image fails, the front check is skipped so the earlier failure is kept.
		if (!isBehindPhotoClear) { //后置图像不清晰 不检查前置图像清晰度
			return;
		}
		if (mFiveVideoStartParam.isAttence()) { //打卡不检验
			isBeforePhotoClear = true;
		} else if (mFiveVideoStartParam.isReport()){
			if (!mFiveVideoStartParam.isReportNeedCheckClear()){ //不检验清晰度
				isBeforePhotoClear = true;
			}else {
				if (openCVLibrary != null) {
					isBeforePhotoClear = openCVLibrary.checkPhotoClear(bp);
				}
			}
		} else if (mFiveVideoStartParam.isHdModel()){
			if (openCVLibrary != null) {
				isBeforePhotoClear = openCVLibrary.checkPhotoClear(bp);  //获取前置图像是否清楚
			}
		}
	}

	private GoogleDetectImpl mGoogleDetect;

	/**
	 * Releases the camera, saves the rear photo and checks its clarity. Without composite mode it
	 * finishes at once with the rear photo as the result. Otherwise it starts front detection, and
	 * on success it runs the element-driven checks before processPic.
	 */
	private void mergeBpToBp(final Bitmap bitmapFlag, final int angel){
		Log.e("angel",""+angel);
		mView.releaseCamera();
		mLocalAfterPath = VideoFileUtils.DEFAULT_DIR + System.currentTimeMillis() + "_after.png";
		// A failed save ends the flow through onPhotoFail before any clarity check or detection
		// starts.
		if (!VideoFileUtils.saveZipBitmap(mContext, mLocalAfterPath, bitmapFlag)){
			Log.e("zhaiyd","人脸保存onErrow");
			onPhotoFail();
			return;
		}

		if (mFiveVideoStartParam.isNormalVideo()) {
			isOpenFive = false;
		}
		checkBehindClear(bitmapFlag);
		if (!isOpenFive) {
			mLocalFivePhoto = mLocalAfterPath;
			onPhotoSuccess();
			return;
		}
		// Returns silently when paused or when there is no detector, so neither success nor
		// failure is reported.
		if (isPause || mGoogleDetect == null) return;
		int currentCameraId = mView.getCameraId();
		// Camera id 0 is taken as the back camera; startFace then gets 1, and any other id gives
		// 0.
		boolean isBack = currentCameraId == 0;
		mGoogleDetect.startFace(new OnFaceBack() {
			@Override
			public void onSuccess(Bitmap bmp, int state) {
				// Stashing the bitmaps and angle here lets processIsHaveFace and
				// processOutSignAddress finish asynchronously and still reach processPic through
				// gotoNextStep.
				operatorType = 1;
				mBitmapForeTag = bmp;
				mForeState = state;
				mBitmapBackFlag = bitmapFlag;
				mBackAngel = angel;
				// The element checks run only when the view is SignCameraActivity and the stored
				// watermark template index is 3; every other case goes straight to the composite
				// step.
				int watermark_select_idenx = 0;//从新水印中选择的模板
				JHSharedPreferencesUtils jhSharedPreferencesUtils = JHSharedPreferencesUtils.init(mContext);
				watermark_select_idenx = jhSharedPreferencesUtils.getInt("watermark_select_idenx", 0);

				//判断用户动态配置的要素中是否有多地点校验和人脸比对
				if (mView instanceof SignCameraActivity && watermark_select_idenx==3) {
					// elementsResponse is set only by the four-argument setControlType, so that
					// overload must have been used for this branch.
					List<FiveOptionElementsResponse.DataBean> data = elementsResponse.Data;
					for (int i = 0; i < data.size(); i++) {
						if ("multi_location_recognize".equals(data.get(i).ElementCode)){
							isNeedAddressRec = true;
							isNeedAddressRec_nextStep = data.get(i).NextStep;
							break;
						}
					}
					for (int i = 0; i < data.size(); i++) {
						if ("video_fre".equals(data.get(i).ElementCode)){
							isNeedFace = true;
							isNeedFace_nextStep = data.get(i).NextStep;
							break;
						}
					}
					// Face comparison comes first, and its success path calls
					// processOutSignAddress, which ends in gotoNextStep. The composite is made
					// only after both checks pass or their next-step setting lets the flow
					// continue.
					if (isNeedFace) {//如果要进行人脸比对操作
						processIsHaveFace();
					}else {//如果不需要人脸比对操作，查看是否需要多地点校验
						if (isNeedAddressRec){//如果设置了需要多地点校验，先校验地点，再合成处理
							processOutSignAddress();
						}else {//如果不需要多地点校验
							gotoNextStep(operatorType);
						}
					}
				}else {
					gotoNextStep(operatorType);
				}

			}

			@Override
			public void onErrow(Exception e) {
				JHToastUtils.showShortToast("前置相机打开失败，请联系开发人员");
				mView.resetRecord();
			}
		}, true, frame_front,isBack?1:0);
	}

	/**
	 * Checks the front shot's clarity and rotates it when needed, then saves it. It then builds
	 * the overlay on mHandler's thread, sized to the rear bitmap, using one of three builders: the
	 * new-sign layout, the report GH layout or the default layout.
	 */
	private void processPic(final Bitmap bitmap, int state, int mAgnel,final Bitmap bitmapFlag) {

		checkBeforeClear(bitmap); //检查前置图像清晰度
		Bitmap bitmapFore = bitmap;
		// mAgnel is the rear capture angle. For example, 90 or 270 flips the front image by 180
		// degrees, while 0 or 180 leaves it as it is.
		if (mAgnel == 270 || mAgnel == 90) {
			bitmapFore = adjustPhotoRotation(bitmapFore, 180);//最好异步旋转180度
		}
		this.mFaceState = state;
		mView.showProgressDialog();
		mView.setPregressText("合成中...");
		mLocalBeforePath = VideoFileUtils.DEFAULT_DIR + System.currentTimeMillis() + "_before.png";
		if (!VideoFileUtils.saveZipBitmap(mContext, mLocalBeforePath, bitmapFore)){
			Log.e("zhaiyd","前置人脸保存onErrow");
			onPhotoFail();
			return;
		}
		// The front preview stays visible for 1000 ms before it is cleared.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mView.clearFrontPhotoView();
			}
		},1000);
		final Bitmap finalBitmapFore = bitmapFore;
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				try {
				Bitmap fiveBitmap = mFiveVideoStartParam.isNewFiveSign() ? creteFiveParameBp_new(bitmapFlag, finalBitmapFore, bitmapFlag.getWidth(),
						bitmapFlag.getHeight()) : (mFiveVideoStartParam.isReportGH() ? creteFiveParamBp_WX(bitmapFlag, finalBitmapFore, bitmapFlag.getWidth(),
						bitmapFlag.getHeight()) : creteFiveParameBp(bitmapFlag, finalBitmapFore, bitmapFlag.getWidth(),
						bitmapFlag.getHeight(),false));
				mLocalFivePhoto = VideoFileUtils.DEFAULT_DIR + System.currentTimeMillis() + "_five.png";
					// The watermark is removed only for the new-sign layout, after that layout has
					// been drawn.
					if (mFiveVideoStartParam.isNewFiveSign()){
						WatermarkControl.Singleton.INSTANCE.getInstance().removeWatermark();
					}
				// The save completes asynchronously, and its listener decides between
				// onPhotoSuccess and onPhotoFail.
				VideoFileUtils.saveZipBitmap(mContext, mLocalFivePhoto, fiveBitmap, new OnZipStateListener() {
					@Override
					public void onStart() {
					}

					@Override
					public void onSuccess(File file) {
						onPhotoSuccess();
					}

					@Override
					public void onError(Throwable e) {
						onPhotoFail();
					}
				});
				}catch (Exception e){
					Log.e("zhaiyd", e.toString());
					onPhotoFail();
				}
			}
		});
	}

	/**
	 * Makes two chained requests. The first fetches the form field mapping for the location
	 * element, and the second asks whether the current coordinates fall within range. Success
	 * continues with gotoNextStep(operatorType).
	 */
	private void processOutSignAddress() {
		if (!isNeedAddressRec){
			gotoNextStep(operatorType);
			return;
		}
		GetFormByElementForAppRequest getFormByElementForAppRequest = new GetFormByElementForAppRequest();
		getFormByElementForAppRequest.AppId = AppSystem.getInstance().getAppId();
		// The business id and element id are fixed values sent with every request.
		getFormByElementForAppRequest.BusinessId = "a9e6910b-cc8a-4504-a81f-987c3a941f77";
		getFormByElementForAppRequest.ElementId = "multi_location_recognize";
		mView.showProgressDialog("多地点校验中...");
		HttpRequestUtils.postHttpData(getFormByElementForAppRequest, HttpUtil.GetFormByElementForApp(), new ICallBack<GetFormByElementForAppResponse>() {
			@Override
			public void success(GetFormByElementForAppResponse getFormByElementForAppResponse) {
				// Each early return here closes the progress dialog and stops without calling
				// gotoNextStep, leaving the screen as it is.
				if (getFormByElementForAppResponse == null) {
					mView.closeProgressDialog();
					JHToastUtils.showShortToast("数据错误");
					return;
				}

				if (!getFormByElementForAppResponse.IsSuccess) {
					mView.closeProgressDialog();
					JHToastUtils.showShortToast(getFormByElementForAppResponse.Message);
					return;
				}
				List<GetFormByElementForAppResponse.DataBean> data = getFormByElementForAppResponse.Data;

				if (data == null || data.size() == 0) {
					mView.closeProgressDialog();
					JHToastUtils.showShortToast("数据错误");
					return;
				}
				QueryIsInAttendanceRangeRequest queryIsInAttendanceRangeRequest = new QueryIsInAttendanceRangeRequest();
				// Each known tag fills one request field; unknown tags are ignored, and a repeated
				// tag overwrites the earlier value.
				for (int i = 0; i < data.size(); i++) {
					GetFormByElementForAppResponse.DataBean dataBean = data.get(i);
					if ("QueryForm".equals(dataBean.Tag)) {
						queryIsInAttendanceRangeRequest.formId = dataBean.ChooseTag;
					} else if ("QuerySalePerson".equals(dataBean.Tag)) {
						queryIsInAttendanceRangeRequest.salesmanField = dataBean.ChooseTag;
					} else if ("QueryCustomName".equals(dataBean.Tag)) {
						queryIsInAttendanceRangeRequest.customerNameField = dataBean.ChooseTag;
					} else if ("QueryCustomAddress".equals(dataBean.Tag)) {
						queryIsInAttendanceRangeRequest.customerLocationField = dataBean.ChooseTag;
					}
				}

				queryIsInAttendanceRangeRequest.salesmanName = UserInfoController.getDefault().getBasicUserInfo().getName();
				queryIsInAttendanceRangeRequest.userId = ContextDTO.getUserId();
				// The loop has no break, so the radius comes from the last matching element.
				for (int i = 0; i < elementsResponse.Data.size(); i++) {
					FiveOptionElementsResponse.DataBean dataBean = elementsResponse.Data.get(i);
					if ("multi_location_recognize".equals(dataBean.ElementCode)){
						queryIsInAttendanceRangeRequest.radius = dataBean.Radius;
					}
				}
				queryIsInAttendanceRangeRequest.latitude = String.valueOf(mFiveVideoStartParam.getLatitude());
				queryIsInAttendanceRangeRequest.longitude = String.valueOf(mFiveVideoStartParam.getLongitude());
				HttpRequestUtils.postHttpData(queryIsInAttendanceRangeRequest, HttpUtil.getIsInAttendanceRange(), new ICallBack<QueryIsInAttendanceRangeResponse>() {
					@Override
					public void success(QueryIsInAttendanceRangeResponse queryIsInAttendanceRangeResponse) {
						// The activity receives the response before the null check, so it may be
						// handed null.
						if (mView instanceof SignCameraActivity){
							((SignCameraActivity)mView).setQueryIsInAttendanceRangeResponse(queryIsInAttendanceRangeResponse);
						}
						if (queryIsInAttendanceRangeResponse == null) {
							mView.closeProgressDialog();
							JHToastUtils.showShortToast("数据错误");
							return;
						}
						// An empty salesman list means the location is out of range. BackStatus 1
						// or 2 becomes 2, and anything else becomes 4. For example, 1 becomes 3
						// after a failed face check, and then 4 after a failed location check.
						if (queryIsInAttendanceRangeResponse.data.salesmens.size() ==0){ //如果不在打卡范围内
							if (SignCameraActivity.BackStatus==1 || SignCameraActivity.BackStatus==2){
								SignCameraActivity.BackStatus = 2;
							}else {
								SignCameraActivity.BackStatus = 4;
							}
							if (isNeedAddressRec_nextStep == 1){
								JHToastUtils.showShortToast("不在打卡范围内");
								gotoNextStep(operatorType);
							}else {
								mView.closeProgressDialog();
								showNotInAttendanceRangeDialog();
							}
						}else {
							gotoNextStep(operatorType);
						}
					}

					@Override
					public void fail(String s, boolean b) {
						mView.closeProgressDialog();
						JHToastUtils.showShortToast(s);
					}
				},QueryIsInAttendanceRangeResponse.class);

			}

			@Override
			public void fail(String s, boolean b) {
				mView.closeProgressDialog();
				JHToastUtils.showShortToast(s);
			}
		},GetFormByElementForAppResponse.class);
	}

	/**
	 * 1 resumes the photo composite and 2 resumes the video composite from the stashed fields; any
	 * other value does nothing.
	 */
	public void gotoNextStep(int operatorType) {
		if (operatorType == 1){
			processPic(mBitmapForeTag, mForeState, mBackAngel,mBitmapBackFlag);
		}
		else if (operatorType == 2){
			processVideoAndPic(bitmapForeTag2, state2, videotime2);
		}
	}

	/**
	 * "Exit" finishes the activity when the view is SignCameraActivity. "Retry" clears the front
	 * preview and resets recording so capture can start again.
	 */
	private void showNotInAttendanceRangeDialog() {
		locationNotInRangeDialog = new FaceOrAddressFailDialog(mContext, "您当前位置不在打卡范围内", "退出", "重新打卡", "请确认是否已录入客户信息", new FaceOrAddressFailDialog.ThingFailCallback() {
			@Override
			public void clickCancel() {
				locationNotInRangeDialog.dismiss();
				if (mView instanceof SignCameraActivity){
					((SignCameraActivity)mView).finish();
				}
			}

			@Override
			public void clickEnsure() {
				locationNotInRangeDialog.dismiss();
				mView.clearFrontPhotoView();
				mView.resetRecord();
			}
		});
		locationNotInRangeDialog.show();
	}

	/**
	 * Asks the server whether the current account has a registered face. Only a non-null response
	 * whose data is false opens the registration dialog. A null response or true data goes on to
	 * face comparison.
	 */
	private void processIsHaveFace() {

		mView.showProgressDialog("人脸识别中...");
		String orgId = AppCommonParamUtils.getOrgId();
		String account = ILoginService.getIntance().getAccount();
		RecordFaceIdentityDto recordFaceIdentityDto = new RecordFaceIdentityDto(orgId, account);
		HttpRequestUtils.postHttpData(recordFaceIdentityDto, HttpUtil.identityUrl(), new ICallBack<RecordFaceIdentityRet>() {
			@Override
			public void success(RecordFaceIdentityRet recordFaceIdentityRet) {
				//判断用户是否是否已录取人脸，没有需要进行注册
				if (recordFaceIdentityRet!=null && !recordFaceIdentityRet.isData()){
					mView.closeProgressDialog();
					FaceRecognInterface ipl = (FaceRecognInterface) ImplerControl.getInstance()
							.getImpl(FaceConstants.FACERECORD_COMPONENT_NAME, "FaceRecognInterface", null);
					if (ipl == null){
						BaseToast.getInstance(mContext, "未集成人脸识别组件").show();
						return;
					}
					// Debounces repeated responses so that at most one registration dialog opens
					// per 1500 ms.
					if (System.currentTimeMillis() - lastTimeClick > CLICKDELAYTIME) {
						lastTimeClick = System.currentTimeMillis();
						showNoFaceRegisterDialog(ipl);
					}
				}else {//已录取人脸，需要进行人脸识别比较
					alreadyHaveFaceProcess();
				}
			}

			@Override
			public void fail(String s, boolean b) {
				mView.closeProgressDialog();
				JHToastUtils.showLongToast(s);
			}
		},RecordFaceIdentityRet.class);
	}

	/**
	 * Chooses the stashed front bitmap by operatorType, uploads it and parses the returned data as
	 * FaceCheckReq. The score must be strictly greater than faceSimilarity: 0.71 passes, while
	 * exactly 0.7 fails.
	 */
	public void alreadyHaveFaceProcess(){
		mView.showProgressDialog("人脸识别中...");
		Bitmap bmp = operatorType == 1 ? mBitmapForeTag : bitmapForeTag2;
		FaceCheckUtils.upLoadImg(mContext, bmp, new FaceCheckUtils.OnFindFaceListener() {
			@Override
			public void onFaceCallBack(ResFaceFind result) {
				mView.closeProgressDialog();
				if (result == null) {
					faceCheckFail();
					return;
				}
				if (result.getData() == null) {
					faceCheckFail();
					return;
				}
				FaceCheckReq checkReq = new Gson().fromJson(result.getData().toString(), FaceCheckReq.class);
				if (checkReq != null && checkReq.getScore() > faceSimilarity) {
					processOutSignAddress();
				} else {
					faceCheckFail();
				}

			}
		});
	}

	/**
	 * BackStatus 1 or 3 becomes 3, and anything else becomes 4. With next step 1, the failure is
	 * only shown as a toast and the location check still runs.
	 */
	private void faceCheckFail() {
		if (SignCameraActivity.BackStatus==1 || SignCameraActivity.BackStatus==3){
			SignCameraActivity.BackStatus = 3;
		}else {
			SignCameraActivity.BackStatus = 4;
		}
		if (isNeedFace_nextStep == 1){
			JHToastUtils.showShortToast("人脸不匹配");
			processOutSignAddress();
		}else {
			showFailDialog();
		}
	}

	private void showFailDialog() {
		recognizeFailDialog = new FaceOrAddressFailDialog(mContext, "识别失败，请重新识别", "退出", "开始识别", "", new FaceOrAddressFailDialog.ThingFailCallback() {
			@Override
			public void clickCancel() {
				recognizeFailDialog.dismiss();
				if (mView instanceof SignCameraActivity){
					((SignCameraActivity)mView).finish();
				}
			}

			@Override
			public void clickEnsure() {
				recognizeFailDialog.dismiss();
				mView.clearFrontPhotoView();
				mView.resetRecord();
			}
		});
		recognizeFailDialog.show();
	}

	/**
	 * A successful registration skips face comparison and goes straight to the location check. A
	 * failed one leaves the dialog open for another try.
	 */
	private void showNoFaceRegisterDialog(final FaceRecognInterface ipl){
		faceRegisterDialog = new FaceOrAddressFailDialog(mContext, "未录入人脸信息，请录入后再进行考试", "退出", "去录入", "", new FaceOrAddressFailDialog.ThingFailCallback() {
			@Override
			public void clickCancel() {
				faceRegisterDialog.dismiss();
				if (mView instanceof SignCameraActivity){
					((SignCameraActivity)mView).finish();
				}
			}

			@Override
			public void clickEnsure() {
				ipl.startNonFaceIdentityActivity(mContext, new INoFaceCallback() {
					@Override
					public void onCallBack(FaceRegisterBean faceRegisterBean) {
						if (faceRegisterBean.isSuccess()){//注册成功后进行多地点校验
							faceRegisterDialog.dismiss();
							processOutSignAddress();
						}else {
							JHToastUtils.showShortToast("注册人脸失败");
						}
					}
				});
			}
		});
		faceRegisterDialog.show();
	}

	/**
	 * Raw preview frames are ignored. A null bitmap is dropped, and any exception thrown by
	 * mergeBpToBp is caught here with no message.
	 */
	ICamera.PreviewFrameCallback cameraCallback = new ICamera.PreviewFrameCallback() {
		@Override
		public void onPreviewFrame(byte[] data, int cameraId, int angel) {

		}

		@Override
		public void onPreviewBitmap(Bitmap bitmap, int angel) {
			if (bitmap == null) return;
			try {
				mergeBpToBp(bitmap, angel);
			}catch (Exception e){
			}
		}
	};

	private boolean isPause = false;
	private int mFiveMode;

	/**
	 * Bitmap.createBitmap may return the same instance; the source is recycled only when a new
	 * bitmap was made, so callers must use the returned bitmap and not the one they passed in.
	 */
	private Bitmap adjustPhotoRotation(Bitmap bm, final int orientationDegree) {
		if (bm == null) return null;
		int width = bm.getWidth();
		int height = bm.getHeight();
		Matrix m = new Matrix();
		m.setRotate(orientationDegree);
		Bitmap bitmap = Bitmap.createBitmap(bm, 0, 0, width, height, m, false);
		if (bitmap.equals(bm))
			return bitmap;
		bm.recycle();
		return bitmap;
	}

	/**
	 * When paused in short-video mode, it only clears isMerging and shows nothing; otherwise it
	 * closes the dialog, shows a toast and resets on mHandler.
	 */
	public void onPhotoFail() {
		if (isPause && isShortVideo){
			isMerging = false;
			return;
		}
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mView.closeProgressDialog();
				Toast.makeText(mContext, "图片拍摄失败", Toast.LENGTH_SHORT).show();
				mView.resetRecord();
			}
		});
	}

	/**
	 * The five-path list always holds one entry with the final photo path; the normal-image flag
	 * is the inverse of isOpenFive at the moment the post runs.
	 */
	public void onPhotoSuccess() {
		if (isPause && isShortVideo){
			isMerging = false;
			return;
		}
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mView.closeProgressDialog();
				ArrayList<String> localFivePhotos = new ArrayList<>();
				localFivePhotos.add(0, mLocalFivePhoto);

				PreviewModel model = new PreviewModel();
				model.setVideo(false);
				PreviewModel.PictureModel pictureModel = new PreviewModel.PictureModel();
				model.setPictureModel(pictureModel);
				pictureModel.setLocalAfterUrl(mLocalAfterPath);
				pictureModel.setLocalBeforeUrl(mLocalBeforePath);
				List<AddFiveInfoParamsV2.FlLocationPathListBean> localVideoFivePaths = new ArrayList<>();
				AddFiveInfoParamsV2.FlLocationPathListBean flLocationPathListBean = new AddFiveInfoParamsV2.FlLocationPathListBean();
				flLocationPathListBean.setLocalVideo(mLocalFivePhoto);
				localVideoFivePaths.add(0, flLocationPathListBean);
				pictureModel.setFiveVideos(localVideoFivePaths);
				pictureModel.mFaceState = mFaceState;
				if (mFiveVideoStartParam != null) {
					model.setStartParam(mFiveVideoStartParam);
				}
				pictureModel.setNormalImage(!isOpenFive);
				mView.startPreviewActivity(mContext, model);
			}
		});

	}

	@Override
	public void onVideoFail() {
		if (isPause && isShortVideo){
			isMerging = false;
			return;
		}
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mView.closeProgressDialog();
				Toast.makeText(mContext, "视频拍摄失败", Toast.LENGTH_SHORT).show();
				mView.resetRecord();
			}
		});
	}

	@Override
	public void onVideoProgress(long progress){
		if (mControl != null){
			mControl.onVideoProgress(progress);
		}
	}

	@Override
	public void onVideoRelease() {
		mControl.onVideoRelease();
	}

	@Override
	public void setVideoTime(long time , long maxLength, long mMinLength) {
		mView.setVideoTime(time , maxLength, mMinLength);
	}

	/**
	 * Passes the segment list built by mergeImgToVideo or processVideoAndPic along with the
	 * before, first-frame and raw video paths.
	 */
	public void onVideoSuccess() {
		if (isPause && isShortVideo){
			isMerging = false;
			return;
		}
		mHandler.post(new Runnable() {

			@Override
			public void run() {
				mView.closeProgressDialog();

				PreviewModel model = new PreviewModel();
				model.setVideo(true);
				PreviewModel.VideoModel videoModel = new PreviewModel.VideoModel();
				model.setVideoModel(videoModel);
				videoModel.setLocalBeforeUrl(mLocalBeforePath);
				videoModel.setLocalFirstUrl(mLocalVideoFirstPath);
				videoModel.setLocalFiveVideoUrls(mLocalVideoFivePaths);
				videoModel.setLocalVideo(mLocalVideoPath);
				videoModel.mFaceState = mFaceState;
				if (mFiveVideoStartParam != null) {
					model.setStartParam(mFiveVideoStartParam);
				}
				videoModel.setNormalVideo(!isOpenFive);

				mView.startPreviewActivity(mContext, model);
			}
		});
	}

	@Override
	public VideoInfo getMediaInfo(String videoPath){
		VideoInfo mediaInfo = null;
		MediaMetadataRetriever mmr = new MediaMetadataRetriever();
		try {
			mediaInfo = new VideoInfo();
			mmr.setDataSource(videoPath);
			String rotation = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
			String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
			String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
			String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			mediaInfo.path = videoPath;
			mediaInfo.rotation = Integer.parseInt(rotation);
			mediaInfo.width = Integer.parseInt(width);
			mediaInfo.height = Integer.parseInt(height);
			mediaInfo.duration = Integer.parseInt(duration);
		} catch (Exception ex) {
			Log.e("TAG", "MediaMetadataRetriever exception " + ex);
		} finally {
			try {
				mmr.release();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return mediaInfo;
	}

	@Override
	public void saveFirstVideo(final String videoFirstPath, final String videoPath) {
		Log.e("fkq", "saveFirstVideo");
		myHandle.postDelayed(new Runnable() {
			@Override
			public void run() {
				resultVideoFirstImg(videoFirstPath, videoPath);
			}
		},500);
	}
	/**
	 * Created during construction, so it is bound to the looper of the thread that built this
	 * presenter.
	 */
	Handler myHandle = new Handler();
	/**
	 * onVideoSuccess runs in finally, so the preview opens whether or not the first frame was
	 * saved; the bitmap is recycled only after that call.
	 */
	private void resultVideoFirstImg(String videoFirstPath, String videoPath) {
		MediaMetadataRetriever mmr = new MediaMetadataRetriever();
	    Bitmap bitmap = null;
		try {
			mmr.setDataSource(videoPath);
			bitmap = mmr.getFrameAtTime();// 获得视频第一帧的Bitmap对象
			VideoFileUtils.saveZipBitmap(mContext, videoFirstPath, bitmap);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				mmr.release();
			} catch (IOException e) {
				e.printStackTrace();
			}
			onVideoSuccess();
			try {
				if (bitmap != null && !bitmap.isRecycled()) {
					//主动回收bitmap，需注意，有可能还有地方在使用，回收后到时候就会造成崩溃
					bitmap.recycle();
				}
			}catch (Exception e){
			}
		}

	}

	@Override
	public void setControlType(int mFiveMode, long minLength, long maxLength) {
		if (mFiveMode == 3) {
			mControl = new RecordNormalControl(this, mContext);
		} else if (mFiveMode == 4) {
			mControl = new RecordLongControl(this, mContext);
		}else if (mFiveMode == 5) {
			mControl = new RecordShortNormalControl(this, mContext);
			isShortVideo = true;
		} else {
			mControl = new RecordShortControl(this, mContext);
			isShortVideo = true;
		}
		this.mFiveMode = mFiveMode;
		mControl.init(mFiveMode, minLength, maxLength);
	}

	@Override
	public void setControlType(int mFiveMode, long minLength, long maxLength, FiveOptionElementsResponse elementsResponse) {
		this.elementsResponse = elementsResponse;
		if (mFiveMode == 3) {
			mControl = new RecordNormalControl(this, mContext);
		} else if (mFiveMode == 4) {
			mControl = new RecordLongControl(this, mContext);
		}else if (mFiveMode == 5) {
			mControl = new RecordShortNormalControl(this, mContext);
			isShortVideo = true;
		} else {
			mControl = new RecordShortControl(this, mContext);
			isShortVideo = true;
		}
		this.mFiveMode = mFiveMode;
		mControl.init(mFiveMode, minLength, maxLength);
	}

	@Override
	public void setRecordHint(int visibility, String desc) {
		mView.setRecordHint(visibility,desc);
	}

	@Override
	public void setView(int shortVisibility, int normalVisibility, int cancelVisibility, int bottomRightVisibility, int switchVisibility) {
		mView.setView(shortVisibility, normalVisibility, cancelVisibility, bottomRightVisibility, switchVisibility);
	}

	@Override
	public void setCommonSwitchState(int visibility) {
		mView.setCommonSwitchState(visibility);
	}

	@Override
	public void setShortStartButton(boolean startOrStop, RecordedButton.OnGestureListener listener) {
		mView.setShortStartButton(startOrStop,listener);
	}

	@Override
	public void setShortButtonProgress(long progress) {
		mView.setShortButtonProgress(progress);
	}

	@Override
	public void closeShortBtn() {
		// Unlike the neighbouring forwards, this call is posted to mHandler and runs on that
		// handler's thread.
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				mView.closeShortBtn();
			}
		});
	}

	@Override
	public void setNormalStartButton(int index, View.OnClickListener listener) {
		mView.setNormalStartButton(index,listener);
	}

	@Override
	public void setNormalProgress(long progress) {
		mView.setNormalProgress(progress);
	}

	@Override
	public void setNormalSureBtnState(int visibility, View.OnClickListener listener) {
		mView.setNormalSureBtnState(visibility,listener);
	}

	@Override
	public void startShotPhoto() {
		mView.startShotPhoto(cameraCallback);
	}

	@Override
	public void onPause(boolean isFrom) {
		isPause = true;
		if (mGoogleDetect!=null) { //销毁google识别资源
			mGoogleDetect.removeGoogleDetect();
		}
		if (!isFrom && mControl != null){
			mControl.onPause();
		}
	}

	private boolean isMerging;

	private boolean isShortVideo;
	@Override
	public void  mergeImgToVideo(final long videotime, final int mAgnel){
		Log.e("zhaiyd","mergeImgToVideo");
		isMerging = true;
		if (mFiveVideoStartParam.isNormalVideo()){
			isOpenFive = false;
		}
		mView.releaseCamera();
		if (!isOpenFive){
			mLocalVideoFivePaths = new ArrayList<>();
			AddFiveInfoParamsV2.FlLocationPathListBean flLocationPathListBean = new AddFiveInfoParamsV2.FlLocationPathListBean();
			mLocalVideoFivePaths.add(flLocationPathListBean);
			flLocationPathListBean.setLocalVideo(mLocalVideoPath);
			flLocationPathListBean.setStarTime("0");
			flLocationPathListBean.setVideoLength(videotime);
			flLocationPathListBean.setVideoSort(0);
			setFiveVideoState(true);
			isMerging = false;
			return ;
		}
		// A pause in short-video mode, or a missing detector, clears isMerging and returns without
		// reporting anything.
		if ((isPause && isShortVideo) || mGoogleDetect==null) {
			isMerging = false;
			return;
		}
		int currentCameraId = mView.getCameraId();
		boolean isBack = currentCameraId == 0;
		mGoogleDetect.startFace(new OnFaceBack() {
			@Override
			public void onSuccess(Bitmap bmp, int state) {
				if (isPause && isShortVideo) {
					isMerging = false;
					return;
				}
				Bitmap bitmapForeTag = bmp;
				// Uses the same 180-degree flip as processPic for capture angles of 90 and 270.
				if (mAgnel == 270 || mAgnel == 90) {
					bitmapForeTag = adjustPhotoRotation(bmp, 180);//最好异步旋转180度
				}
				bitmapForeTag2 = bitmapForeTag;
				state2 = state;
				videotime2 = videotime;
				operatorType = 2;
				int watermark_select_idenx = 0;//从新水印中选择的模板
				JHSharedPreferencesUtils jhSharedPreferencesUtils = JHSharedPreferencesUtils.init(mContext);
				watermark_select_idenx = jhSharedPreferencesUtils.getInt("watermark_select_idenx", 0);

				//判断用户动态配置的要素中是否有多地点校验和人脸比对
				if (mView instanceof SignCameraActivity && watermark_select_idenx==3) {
					List<FiveOptionElementsResponse.DataBean> data = elementsResponse.Data;
					for (int i = 0; i < data.size(); i++) {
						if ("multi_location_recognize".equals(data.get(i).ElementCode)){
							isNeedAddressRec = true;
							isNeedAddressRec_nextStep = data.get(i).NextStep;
							break;
						}
					}
					for (int i = 0; i < data.size(); i++) {
						if ("video_fre".equals(data.get(i).ElementCode)){
							isNeedFace = true;
							isNeedFace_nextStep = data.get(i).NextStep;
							break;
						}
					}
					if (isNeedFace) {//如果要进行人脸比对操作
						processIsHaveFace();
					}else {//如果不需要人脸比对操作，查看是否需要多地点校验

						if (isNeedAddressRec){//如果设置了需要多地点校验，先校验地点，再合成处理
							processOutSignAddress();
						}else {//如果不需要多地点校验
							gotoNextStep(operatorType);
						}
					}
				}else {
					gotoNextStep(operatorType);
				}
			}

			@Override
			public void onErrow(Exception e) {
				isMerging = false;
				JHToastUtils.showShortToast("前置相机打开失败，请联系开发人员");
				mView.resetRecord();
			}
		}, true, frame_front,isBack?1:0);
	}
	/**
	 * Saves the front image and resolves the frame size. It then draws the overlay, writes it as a
	 * PNG and clips the video with it on a new thread, turning each clip into one entry of
	 * mLocalVideoFivePaths.
	 */
	private void processVideoAndPic(final Bitmap bitmapForeTag, int state, final long videotime) {
		this.mFaceState = state;
		mView.showProgressDialog();
		mView.setPregressText("合成中...");
		mLocalBeforePath = VideoFileUtils.DEFAULT_DIR + System.currentTimeMillis() + "_before.png";
		if (!VideoFileUtils.saveZipBitmap(mContext, mLocalBeforePath, bitmapForeTag)){
			Log.e("zhaiyd","前置人脸保存onErrow");
			onVideoFail();
			umengMergeMsg("前置人脸保存onErrow");
			isMerging = false;
			return;
		}
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mView.clearFrontPhotoView();
			}
		},1000);
		VideoInfo mediaInfo = getMediaInfo(mLocalVideoPath);
		final Point point = mView.getCamereSize();
		// When the metadata gives no size, the camera size is used instead; with neither, the
		// merge fails here.
		if (mediaInfo == null || mediaInfo.width == 0 || mediaInfo.height == 0) {
			if (point == null) {
				showLog("mergeImg", new Exception("获取图片宽高失败"));
				umengMergeMsg("mediaInfo数据获取失败");
				onVideoFail();
				isMerging = false;
				return;
			}
			mediaInfo.width = point.x;
			mediaInfo.height = point.y;
		}

		if (mFiveVideoStartParam.isNewFiveSign()){
			WatermarkControl.Singleton.INSTANCE.getInstance().removeWatermark();
		}
		Thread writeThread = new Thread() {
			@Override
			public void run() {
				super.run();
				try {
					// The overlay is sized from the camera point and not from mediaInfo.
					Bitmap bitmap = mFiveVideoStartParam.isNewFiveSign() ? creteFiveParameBp_new(null, bitmapForeTag,
							point.x,
							point.y) : creteFiveParameBp(null, bitmapForeTag,
							point.x,
							point.y,true);
					String path = VideoFileUtils.DEFAULT_DIR + System.currentTimeMillis() + ".png";
					FileOutputStream outputStream = new FileOutputStream(new File(path));
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
					Log.e("zhaiyd", "merge_start");
					// Checked after the overlay is written, so a pause during drawing stops the
					// flow before the clipping step.
					if (isPause && isShortVideo) {
						isMerging = false;
						return;
					}
					List<CutVideoModel> cutVideoModels = mControl.clipVideo(mLocalVideoPath, path,
							videotime);
					if (cutVideoModels == null || cutVideoModels.size() == 0) {
						setFiveVideoState(false);
						return;
					}
					mLocalVideoFivePaths = new ArrayList<>();
					// For example, clips of 0–3000 ms and 3000–8000 ms give entries ("0", 3000,
					// sort 0) and ("3000", 5000, sort 1). A null clip is skipped but still uses up
					// its index, so sort numbers can have gaps.
					for (int i = 0; i < cutVideoModels.size(); i++) {
						CutVideoModel cutVideoModel = cutVideoModels.get(i);
						if (cutVideoModel == null)
							continue;
						AddFiveInfoParamsV2.FlLocationPathListBean flLocationPathListBean = new AddFiveInfoParamsV2.FlLocationPathListBean();
						mLocalVideoFivePaths.add(flLocationPathListBean);
						flLocationPathListBean.setLocalVideo(cutVideoModel.getOutput());
						flLocationPathListBean.setStarTime(cutVideoModel.getStartTimeMs() + "");
						flLocationPathListBean.setVideoLength(
								cutVideoModel.getEndTimeMs() - cutVideoModel.getStartTimeMs());
						flLocationPathListBean.setVideoSort(i);
					}
					setFiveVideoState(true);
				}catch (Exception e){
					showLog("mergeImg", e);
					umengMergeMsg("合成蒙版图片或合成视频失败："+(e==null?"null":e.toString()));
					onVideoFail();
				}finally {
					// isMerging is cleared on every exit from the thread, including success, even
					// though the first-frame save runs later.
					isMerging = false;
				}
			}
		};
		writeThread.start();
	}

	/**
	 * Threshold that the face comparison score must exceed.
	 */
	double faceSimilarity = 0.7;

	/**
	 * Fills seven text slots: slots 0 and 1 come from fiveParam 0 and 1, slot 2 from the masked
	 * account, slot 3 from the masked login name, and slots 4–6 from fiveParam 2–4. Missing
	 * entries become "", and a null fiveParam leaves every slot null.
	 */
	private Bitmap creteFiveParameBp(Bitmap bitmap, Bitmap finalBitmapFore,
									 int width, int height, boolean calcParamsPostion) {
		String[] fiveParam = mFiveVideoStartParam.getFiveParam();
		String[] params = new String[7];
		if (fiveParam != null) {
			if (fiveParam.length > 0) {
				params[0] = fiveParam[0];
			} else {
				params[0] = "";
			}
			if (fiveParam.length > 1) {
				params[1] = fiveParam[1];
			} else {
				params[1] = "";
			}
			params[2] = replaceAccont(ILoginService.getIntance().getAccount());
			params[3] = replaceAccont(ContextDTO.getInstance().getLoginUserName());
			if (TextUtils.isEmpty(params[3])) {
				params[3] = "";
			}
			if (fiveParam.length > 2) {
				params[4] = fiveParam[2];
			} else {
				params[4] = "";
			}
			if (fiveParam.length > 3) {
				params[5] = fiveParam[3];
			} else {
				params[5] = "";
			}
			if (fiveParam.length > 4) {
				params[6] = fiveParam[4];
			} else {
				params[6] = "";
			}
		}
		Bitmap	fiveBitmap = BitmapUtils.getFiveBitmap(mContext, bitmap, params, width,
				height);
		return BitmapUtils.MergeFiveBitmap(fiveBitmap, finalBitmapFore);

	}

	/**
	 * Only slots 0–2 are filled, from fiveParam 0–2; the other four slots stay null.
	 */
	private Bitmap creteFiveParamBp_WX(Bitmap bitmap, Bitmap finalBitmapFore,
									   int width, int height) {
		String[] fiveParam = mFiveVideoStartParam.getFiveParam();
		String[] params = new String[7];
		if (fiveParam != null) {
			if (fiveParam.length > 0) {
				params[0] = fiveParam[0];
			} else {
				params[0] = "";
			}
			if (fiveParam.length > 1) {
				params[1] = fiveParam[1];
			} else {
				params[1] = "";
			}
			if (fiveParam.length > 2) {
				params[2] = fiveParam[2];
			} else {
				params[2] = "";
			}
		}
		Bitmap	fiveBitmap = BitmapUtils.getFiveBitmap(mContext, bitmap, params, width,
				height);
		return BitmapUtils.MergeFiveBitmap(fiveBitmap, finalBitmapFore);

	}

	/**
	 * Takes no parameter strings; the new layout is drawn by BitmapUtils and merged at the top
	 * right.
	 */
	private Bitmap creteFiveParameBp_new(Bitmap bitmap, Bitmap finalBitmapFore,
									 int width, int height) {
		Bitmap fiveBitmap = BitmapUtils.getNewFiveBitmap(mContext, bitmap, width, height);
		return BitmapUtils.MergeFiveBitmap_topright(mContext, fiveBitmap, finalBitmapFore);


	}
	/**
	 * Only a string of exactly 11 digits is masked, keeping the first three and last four digits;
	 * for example, 12345678901 becomes 123****8901. Any other value, including null or empty, is
	 * returned unchanged.
	 */
	public String replaceAccont(String account){
		AppSystem.getInstance().getAppId();
		try {
			if (!TextUtils.isEmpty(account)) {
				Pattern p = Pattern.compile("^\\d{11}$");
				Matcher matcher = p.matcher(account);
				if (matcher.matches()) {
					return account.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"); //返回脱敏后的手机号
				} else {
					return account;
				}
			}
		}catch (Exception e){
		}
		return account;
	}

	/**
	 * Success schedules the first-frame save, which leads to onVideoSuccess; failure logs an
	 * analytics event and reports a video failure.
	 */
	private void setFiveVideoState(boolean isSuccess) {
		if (isSuccess){
			mLocalVideoFirstPath = VideoFileUtils.DEFAULT_DIR + System.currentTimeMillis() + "_videofirst.png";
			saveFirstVideo(mLocalVideoFirstPath,mLocalVideoPath);
		}else {
			umengMergeMsg("合成蒙版图片或合成视频失败："+"clipVideo");
			onVideoFail();
		}
	}

	@Override
	public void resetRecord() {
		mView.resetRecord();
	}

	/**
	 * Sends an analytics event under the video-upload event id, with the message prefixed under
	 * the merge key.
	 */
	public void umengMergeMsg(String msg){
		Map<String, String> param = new HashMap<>();
		param.put(UmengConstant.five_video_merge_event, "合成失败问题: "+msg);
		UmengUtils.onEvenObject(mContext, UmengConstant.five_video_upload, param );
	}

	/**
	 * Logs the tag together with the exception text, or just the tag with an error marker when e
	 * is null.
	 */
	public void showLog(String tag, Exception e){
		Log.e("zhaiyd",e!=null?tag+"；"+e.toString():tag+"--onErrow");
	}
}
