/*
 * Takes a hidden two-stage photo for a web page: one camera shot, then a face-check frame, both
 * merged into one image and handed back to the camera service. Callers set the five-option
 * elements, similarity threshold and web DTO, then call takePhotoNew or takePhoto. The preview
 * view is attached to the service's root view and rebuilt by showPreNow before each capture. When
 * the "video_fre" element is present, the face frame is uploaded for scoring and the score decides
 * between merging or a failure dialog. Shared fields carry the bitmaps, face state and the
 * need-face flag across the nested callbacks.
 */
package com.jh.jhwebview.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.jh.FaceRecognitionComponentInterface.constants.FaceConstants;
import com.jh.FaceRecognitionComponentInterface.dto.FaceRegisterBean;
import com.jh.FaceRecognitionComponentInterface.dto.INoFaceCallback;
import com.jh.FaceRecognitionComponentInterface.dto.ResFaceFind;
import com.jh.FaceRecognitionComponentInterface.inter.FaceRecognInterface;
import com.jh.app.util.BaseToast;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.jhwebview.dialog.FaceRegisterOrRecognizeFailDialog;
import com.jh.jhwebview.event.WebEvent;
import com.jh.jhwebview.imgselect.ImgSelectController;
import com.jh.jhwebview.imgselect.bean.FaceCheckReq;
import com.jh.jhwebview.imgselect.bean.FiveOptionElementsResponse;
import com.jh.jhwebview.imgselect.bean.WebFaceIdentityDto;
import com.jh.jhwebview.imgselect.bean.WebFaceIdentityRet;
import com.jh.jhwebview.imgselect.dto.ImgSelectFromWebDTO;
import com.jh.jhwebview.utils.HttpUtils;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.monitorvideointerface.bean.OnFaceBack;
import com.jh.monitorvideointerface.bean.OnShotPhotoCallBack;
import com.pelmedor.commonlib.normalwebcomponent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener of its own CameraPhotoNw, so upload results can come back through
 * onFaceCallBack.
 */
public class WebViewCameraView implements CameraPhotoNw.OnCameraPhotoEditorListener {

    private ICameraServiceNew mICameraService;
    private View mainView;
    private FrameLayout mFaceView;
    private Activity mActivity;
    /**
     * Face-check frame; bitmap_behind holds the first camera shot and bitmapSynthesis the merged
     * image built from both.
     */
    private Bitmap bitmap_front;
    private Bitmap bitmap_behind;
    private Bitmap bitmapSynthesis;
    private CameraRecordControl mRecordControl;
    private CameraPhotoNw mCameraPhotoNw;
    private CameraPhotoEditor mCameraPhotoEditor;
    /**
     * Passed unchanged to the image composer and to setPhotographNew.
     */
    private int mPhotographType;
    private int mFaceRecognitionMode;/*0 不验证人脸,1 请求网络验证 ,2 拉取人脸组件验证  */
    /**
     * Comes from the face-check callback; only the test mState == 1 is passed on, as the last
     * argument of setPhotographNew.
     */
    private int mState;//人脸状态
    /**
     * Set only by onDestroy; once true, late face-check results are dropped.
     */
    private boolean isDestroy;//是否已经销毁
    private int photoBusinessType = 0;//0随手拍 1异常上报
    private LocationInfo locationInfo;//定位信息
    private FaceRegisterOrRecognizeFailDialog faceRegisterDialog;
    private FaceRegisterOrRecognizeFailDialog recognizeFailDialog;
    private FiveOptionElementsResponse fiveOptionElements;
    /**
     * A face passes only when its score is strictly greater than this value.
     */
    private double faceSimilarity;
    public int BackStatus = 1;// 当前状态0 没有触发记录，1为可以照，2为拍照判断中， 3为人脸判断后的失败方式，4为人脸判断后的成功方式
    private ImgSelectFromWebDTO imgSelectFromWebDTO;

    public void setPhotoBusinessType(int photoBusinessType) {
        this.photoBusinessType = photoBusinessType;
    }

    /**
     * With initializeView false, no view is inflated and mFaceView is still null when it is handed
     * to the photo editor; the view is built later by showPreNow.
     */
    public WebViewCameraView(Activity activity, ICameraServiceNew service,
			int photographType, String[] photoParams, int faceRecognitionMode,boolean initializeView) {
        this.mActivity = activity;
		mICameraService = service;
		this.mPhotographType = photographType;
		this.mFaceRecognitionMode = faceRecognitionMode;
		if (initializeView) {
			initSurface();
		}
        mCameraPhotoEditor = CameraPhotoEditor.getInstance();
        mCameraPhotoEditor.setCameraPhotoParams(activity,mFaceView,photoParams);
        mCameraPhotoNw = new CameraPhotoNw(activity,this);
		if (initializeView) {
			initCamera();
		}
	}
    /**
     * Must be called before takePhotoNew, which reads fiveOptionElements.Data without a null
     * check.
     */
    public void setFiveOptionElements(FiveOptionElementsResponse fiveOptionElements,LocationInfo locationInfo) {
        this.fiveOptionElements = fiveOptionElements;
        this.locationInfo = locationInfo;
    }

    /**
     * Re-attaches the preview and builds a fresh camera control, which is needed because a
     * finished capture releases the previous one.
     */
    private void showPreNow() {
        initSurface();
        initCamera();
    }
	
    /**
     * Inflates the layout only once and reuses it on later calls.
     */
    protected void initSurface(){
        if(mainView == null ){
            LayoutInflater inflater =
                    (LayoutInflater)mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mainView = inflater.inflate(R.layout.layout_monitor_camera, null);
            mFaceView = (FrameLayout)mainView.findViewById(R.id.surfaceview);
        }

        if(mICameraService != null && mICameraService.getRootView() != null ){
            // Added at 1x1 pixels so the preview stays out of sight until initCamera enlarges it.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1,1);
            // An Android view can have only one parent, so it is detached before being added
            // again.
            if(mainView.getParent() != null){
                ((ViewGroup)mainView.getParent()).removeView(mainView);
            }
            mICameraService.getRootView().addView(mainView,params);
        }
    }
    /**
     * Each call builds a new CameraRecordControl, after releasing the previous instance.
     */
    private synchronized void initCamera(){
        if (mRecordControl != null) {
            mRecordControl.release();
        }
        mRecordControl = new CameraRecordControl();
        mRecordControl.initCamera(mActivity,mFaceView);
        if (mainView != null && mActivity != null) {
            DisplayMetrics dm = new DisplayMetrics();
            mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Enlarges the preview to a fifth of the screen; for example, a 1080x1920 display
            // gives 216x384.
            int widthPixels = dm.widthPixels / 5;
            int heightPixels = dm.heightPixels / 5;
            ViewGroup.LayoutParams params = mainView.getLayoutParams();
            params.width = widthPixels;
            params.height = heightPixels;
            mainView.setLayoutParams(params);
        }

    }
    /**
     * Releases the camera and marks the view destroyed; mergePicAndUpload calls it after every
     * handoff.
     */
    public void onDestroy(){
        isDestroy = true;
        if( mRecordControl != null ){
            mRecordControl.release();
        }
    }

    /**
     * Starts at 0, so the first dialog request always passes the 1500 ms debounce.
     */
    long lastTimeClick ;
    private final int CLICKDELAYTIME = 1500;

    /**
     * Set by takePhotoNew and read later by processPic callers and onFaceCallBack, including on
     * the takePhoto path.
     */
    boolean fiveOptionElements_isNeedFace = false;
    /**
     * Checks whether the elements require face verification. If they do, it asks the server
     * whether the account already has a registered face before capturing.
     */
    public void takePhotoNew(){
        BackStatus = 1;
        fiveOptionElements_isNeedFace = false;
        // Only the first "video_fre" element is kept; faceInfo is set only here, which is why
        // showFailDialog can read it.
        for (int i = 0; i < fiveOptionElements.Data.size(); i++) {
            FiveOptionElementsResponse.DataBean data = fiveOptionElements.Data.get(i);
            if ("video_fre".equals(data.ElementCode)) {
                fiveOptionElements_isNeedFace = true;
                faceInfo = data;
                break;
            }
        }

        if (fiveOptionElements_isNeedFace) {
            String orgId = AppCommonParamUtils.getOrgId();
            WebFaceIdentityDto webFaceIdentityDto = new WebFaceIdentityDto(orgId, ILoginService.getIntance().getAccount());
            HttpRequestUtils.postHttpData(webFaceIdentityDto, HttpUtils.identityUrl(), new ICallBack<WebFaceIdentityRet>() {
                @Override
                public void success(WebFaceIdentityRet ret) {
                    // A null reply is treated the same as a registered face, and capture goes
                    // ahead.
                    if (ret == null || ret.isData()) {
                        showPreNow();
                        processPic(fiveOptionElements_isNeedFace);

                    } else {
                        // 获取人脸Impl
                        FaceRecognInterface mInterface = (FaceRecognInterface) ImplerControl.getInstance().getImpl(FaceConstants.FACERECORD_COMPONENT_NAME, "FaceRecognInterface", null);
                        if (mInterface == null) {
                            BaseToast.getInstance(mActivity, "未集成人脸识别组件").show();
                            return;
                        }
                        // Debounces repeated prompts; for example, requests at t=0 and t=1000 show
                        // one dialog, while one at t=1600 shows another.
                        if (System.currentTimeMillis() - lastTimeClick > CLICKDELAYTIME) {
                            lastTimeClick = System.currentTimeMillis();
                            showNoFaceRegisterDialog(mInterface);
                        }
                    }
                }

                @Override
                public void fail(String errCode, boolean enableFeedback) {
                    // On request failure only the error code is shown as a toast; no capture
                    // starts.
                    JHToastUtils.showLongToast(errCode);
                }
            }, WebFaceIdentityRet.class);
        } else {
            showPreNow();
            processPic(fiveOptionElements_isNeedFace);
        }
    }

    /**
     * 处理图片
     */
    private void processPic(final boolean isNeedFace) {
        // Takes the camera shot first, then starts the face check on the same control's view; only
        // the face check's success continues the flow.
        mRecordControl.getShotPhoto(new OnShotPhotoCallBack() {

            @Override
            public void onPhotoCallBack( boolean success, Bitmap bitmap,int state) {
                if(success){
                    bitmap_behind = bitmap;
                    // The control is released after the shot and before startFaceCheck is called
                    // on it.
                    mRecordControl.release();
                    bitmap_behind = mCameraPhotoEditor.zoomImage(bitmap_behind, 0.7f);
                    //获取人脸
                    mRecordControl.startFaceCheck(mActivity, mRecordControl.getView(),new OnFaceBack() {
                        @Override
                        public void onSuccess( Bitmap bitmap,int state) {
                            // Stops a face result that arrives after onDestroy from restarting the
                            // merge.
                            if(isDestroy){
                                return;
                            }
                            mState = state;
                            bitmap_front = bitmap;
                            bitmap_front = mCameraPhotoEditor.zoomImage(bitmap_front, 0.7f);
                            takePictureAfter();
                            // With verification the frame goes to CameraPhotoNw for scoring;
                            // without it the merge starts at once with a null result.
                            if (isNeedFace) {
                                mCameraPhotoNw.upLoadImg(bitmap_front);
                            } else {
                                //免刷脸功能号
                                onFaceCallBack(null);
                            }
                        }

                        @Override
                        public void onErrow(Exception e) {
                            // A failed face check resets the recorder, and any exception from the
                            // reset is ignored.
                            try {
                                mRecordControl.resetRecord();
                            }catch( Exception e1){
                            }
                        }
                    } );
                }else{
                    mRecordControl.resetRecord();
                }
            }
        });
    }

    /**
     * 拍照
     */
    public void takePhoto(){
        // Same capture flow as processPic, but the upload is chosen by mFaceRecognitionMode == 1
        // rather than by the element flag.
        mRecordControl.getShotPhoto(new OnShotPhotoCallBack() {

            @Override
            public void onPhotoCallBack( boolean success, Bitmap bitmap,int state) {
                if(success){
                    bitmap_behind = bitmap;
                    mRecordControl.release();
                    bitmap_behind = mCameraPhotoEditor.zoomImage(bitmap_behind, 0.7f);
                    //获取人脸
                    mRecordControl.startFaceCheck(mActivity, mRecordControl.getView(),new OnFaceBack() {
                        @Override
                        public void onSuccess( Bitmap bitmap,int state) {
                            if(isDestroy){
                                return;
                            }
                            mState = state;
                            bitmap_front = bitmap;
                            bitmap_front = mCameraPhotoEditor.zoomImage(bitmap_front, 0.7f);
                            takePictureAfter();
                            if (mFaceRecognitionMode == 1) {
                                mCameraPhotoNw.upLoadImg(bitmap_front);
                            } else {
                                onFaceCallBack(null);
                            }
                        }

                        @Override
                        public void onErrow(Exception e) {
                            try {
                                mRecordControl.resetRecord();
                            }catch( Exception e1){
                            }
                        }
                    } );
                }else{
                    mRecordControl.resetRecord();
                }
            }
        });
    }

    /**
     * 拍照后设置图片为不可见
     */
    public void takePictureAfter(){

        // Shrinks the preview back to 1x1 once the face frame is taken.
        if(mainView != null && mActivity != null  ){
            ViewGroup.LayoutParams params = mainView.getLayoutParams();
            params.width = 1;
            params.height = 1;
            mainView.setLayoutParams(params);
        }

    }

    /**
     * 拿到人脸信息，进行人脸验证。
     */
    @Override
    public void onFaceCallBack(ResFaceFind resFaceFind) {

        // Uses the flag set by takePhotoNew, so with the default false every result, even null,
        // goes straight to the merge.
        if (fiveOptionElements_isNeedFace) {
            if (resFaceFind == null || resFaceFind.getData() == null) {
                showFailDialog(resFaceFind);
                return;
            }
            // Parses the data's string form as JSON; with faceSimilarity 0.8, a score of 0.8 fails
            // and 0.81 succeeds.
            FaceCheckReq faceCheckRep = new Gson().fromJson(resFaceFind.getData().toString(), FaceCheckReq.class);
            if (faceCheckRep == null || faceCheckRep.getScore() <= faceSimilarity) {
                showFailDialog(resFaceFind);
                return;
            }
            //成功
            mergePicAndUpload(resFaceFind);

        } else {
            mergePicAndUpload(resFaceFind);
        }
    }

    /**
     * Composes the final image from both bitmaps plus the elements, location and web DTO. It then
     * hands the image to the service and releases the camera.
     */
    private void mergePicAndUpload(ResFaceFind resFaceFind) {
        bitmapSynthesis = mCameraPhotoEditor.imageView_Synthesis(bitmap_front,bitmap_behind,mActivity,mPhotographType,fiveOptionElements,locationInfo,imgSelectFromWebDTO);
        //异常上报拍照，返回三张图片
        if (photoBusinessType == 1) {
            // For photoBusinessType 1 the list order is merged, face frame, camera shot.
            List<Bitmap> list = new ArrayList<>();
            list.add(bitmapSynthesis);
            list.add(bitmap_front);
            list.add(bitmap_behind);
            mICameraService.setPhotographNew(list, null,resFaceFind,mPhotographType, mState == 1);
        } else {
            mICameraService.setPhotographNew(bitmapSynthesis, null,resFaceFind,mPhotographType, mState == 1);
        }
        // Releasing here means a retry must rebuild the camera, which takePhotoNew does through
        // showPreNow.
        onDestroy();

    }

    private FiveOptionElementsResponse.DataBean faceInfo;

    /**
     * Marks BackStatus 3 (failure) and tells the controller whether to stop or continue according
     * to the element's NextStep.
     */
    private void showFailDialog(final ResFaceFind resFaceFind) {
        BackStatus = 3;
        // NextStep 1 continues with a failed result and shows no dialog.
        if(faceInfo.NextStep == 1) {
            JHToastUtils.showShortToast("识别失败");
            ((ImgSelectController)mICameraService).notifyStopAndContinue(1, resFaceFind);
            return;
        }

        ((ImgSelectController)mICameraService).notifyStopAndContinue(0, resFaceFind);

        recognizeFailDialog = new FaceRegisterOrRecognizeFailDialog(mActivity,
                "识别失败，请重新识别", "取消", "开始识别", new FaceRegisterOrRecognizeFailDialog.FaceFailCallback() {
            @Override
            public void clickCancel() {
                recognizeFailDialog.dismiss();
                postToWebViewExit();
            }

            @Override
            public void clickEnsure() {
                recognizeFailDialog.dismiss();
                // Retrying starts again from the identity check, not only from the capture.
                takePhotoNew();
            }
        });
        recognizeFailDialog.show();
    }

    /**
     * Asks the web page to run its ExitOperation function through the event bus.
     */
    private void postToWebViewExit(){
        WebEvent webEvent = new WebEvent();
        webEvent.setJsToWeb("javascript:ExitOperation()");
        EventControler.getDefault().post(webEvent);
    }

    /**
     * Stops the controller, then offers face registration. After a successful registration it
     * captures again with the current flag, without checking the server again.
     */
    private void showNoFaceRegisterDialog(final FaceRecognInterface mInterface) {
        ((ImgSelectController)mICameraService).notifyStopAndContinue(0, null);
        faceRegisterDialog = new FaceRegisterOrRecognizeFailDialog(mActivity, "未录入人脸信息，请录入后再进行考试", "退出", "去录入", new FaceRegisterOrRecognizeFailDialog.FaceFailCallback() {
            @Override
            public void clickCancel() {
                faceRegisterDialog.dismiss();
                postToWebViewExit();
            }

            @Override
            public void clickEnsure() {
                mInterface.startNonFaceIdentityActivity(mActivity, new INoFaceCallback() {

                    @Override
                    public void onCallBack(FaceRegisterBean dto) {
                        // On failure the dialog stays open, so the user can try registering again.
                        if (dto.isSuccess()) {
                            faceRegisterDialog.dismiss();
                            showPreNow();
                            processPic(fiveOptionElements_isNeedFace);
                        }else{
                            JHToastUtils.showShortToast("注册人脸失败");
                        }
                    }
                });
            }
        });
        faceRegisterDialog.show();
    }

    /**
     * Threshold used in onFaceCallBack; it should be set before any verified capture finishes.
     */
    public void setFaceSimilarity(double faceSimilarity) {
        this.faceSimilarity = faceSimilarity;
    }

    /**
     * Passed through to the image composer when the photos are merged.
     */
    public void setImgSelectFromWebDTO(ImgSelectFromWebDTO imgSelectFromWebDTO) {
        this.imgSelectFromWebDTO = imgSelectFromWebDTO;
    }
}
