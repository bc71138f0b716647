/*
 * A camera screen for sign-in recording. The static recordVideo asks for audio and camera
 * permission, fetches business elements over HTTP, and stores the response and the start parameter
 * in static fields before it starts the activity; onCreate reads those fields and finishes at once
 * if the parameter is missing. onCreate links RecodePersenter (recording flow and progress),
 * VideoControlImpl (camera view) and SignCamerPresenter, which holds SignCameraControl and the
 * shared WatermarkControl singleton. As the view for both presenters, the activity leaves many
 * callbacks empty and forwards the rest to SignCamerPresenter or videoControl. The isPause,
 * isGotoPreview and isFinish flags decide what onPause, onResume and the recording callback do,
 * and the watermark index saved in shared preferences is restored on create and resume.
 */
package com.jh.signrecord.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.dialog.ProgressDialog;
import com.jh.eventControler.EventControler;
import com.jh.info.utils.HttpUtil;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.OnShotPhotoCallBack;
import com.jh.monitorvideointerface.bean.OnVideoStateCallBack;
import com.jh.monitorvideointerface.bean.PreviewModel;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.signrecord.bean.FiveOptionElementsRequest;
import com.jh.signrecord.bean.FiveOptionElementsResponse;
import com.jh.signrecord.bean.QueryIsInAttendanceRangeResponse;
import com.jh.signrecord.interfaces.IsignCameraInterface;
import com.jh.signrecord.presenter.SignCamerPresenter;
import com.jh.signrecord.widget.SignCameraControl;
import com.jh.signrecord.widget.WatermarkControl;
import com.jh.video.MyApplication;
import com.jh.video.activity.VideoBaseActivity;
import com.jh.video.camera.ICamera;
import com.jh.video.impl.VideoControlImpl;
import com.jh.video.inter.RecodeViewAndPersenter;
import com.jh.video.persenter.RecodePersenter;
import com.jh.video.utils.VideoFileUtils;
import com.jh.video.view.RecordedButton;
import com.video.monitor.R;

import java.util.List;

@SuppressLint("HandlerLeak")
public class SignCameraActivity extends VideoBaseActivity implements IsignCameraInterface.ISCameraControlInter, RecodeViewAndPersenter.IRecodeView {

    /**
     * These statics are set by recordVideo just before startActivity and read in onCreate and
     * initViewOpre; they outlive any one instance, so each launch overwrites the previous values.
     */
    public static FiveOptionElementsResponse elementsResponse;
    public static FiveVideoStartParam mFiveVideoStartParam;
    public static int BackStatus = 1;

    /**
     * True between onPause and onResume; while it is true, a finished-recording callback is
     * dropped without merging.
     */
    private boolean isPause = false;
    /**
     * onResume resets the recording after a return from preview only while this is false;
     * onActivityResult sets it to false.
     */
    private boolean isFinish = false;//是否操作完毕 预览

    private FrameLayout camereFrame;

    private FrameLayout mFrameFront;
    private VideoControlImpl videoControl;
    private RecodeViewAndPersenter.IRecodePersenter mPersenter;
    private SignCameraControl signCameraControl;

    /**
     * Created on the activity's (main) thread. startRecord's progress callback posts messages with
     * what 10 and a Long payload, and this handler passes the payload to mPersenter on that
     * thread.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10) {
                Long progress = (Long) msg.obj;
                mPersenter.onVideoProgress(progress);
            }
        }
    };
    private int fiveMode;
    private QueryIsInAttendanceRangeResponse queryIsInAttendanceRangeResponse;
    private SignCamerPresenter mSignCamerPresenter;
    private String mLocalVideoPath;
    /**
     * Set when a preview is requested. The next onPause then releases the camera, and onResume
     * passes the flag to mPersenter and clears it.
     */
    private boolean isGotoPreview;
    /**
     * Skips the resume work on the first onResume after onCreate, because onCreate has just reset
     * the recording itself.
     */
    private boolean isFirstCome = true;


    /**
     * 申请权限后获取业务要素，成功则打开签到相机
     */
    public static void recordVideo(final Context activity, final FiveVideoStartParam fiveVideoStartParam) {
        // Audio and camera permission are both needed before any network call; if either is
        // denied, nothing happens.
        JHPermission.getInstance(activity)
                .request(new PermissionOptions.Builder()
                                .setPermissions(
                                        Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.CAMERA).build()
                        , new PermissionListener() {
                            @Override
                            public void onGranted() {
                                // The loading dialog is dismissed in both success and fail, so it
                                // cannot stay on screen after the request ends.
                                final ProgressDialog dialog = ProgressDialogUtils.getDialog(activity, "加载中...");
                                dialog.show();
                                FiveOptionElementsRequest fiveOptionElementsRequest = new FiveOptionElementsRequest();
                                fiveOptionElementsRequest.AppId = AppSystem.getInstance().getAppId();
                                fiveOptionElementsRequest.BusinessId = "a9e6910b-cc8a-4504-a81f-987c3a941f77";
                                // The request carries the current app id and a fixed business id.
                                HttpRequestUtils.postHttpData(fiveOptionElementsRequest, HttpUtil.getBusinessElement(),
                                        new ICallBack<FiveOptionElementsResponse>() {
                                            @Override
                                            public void success(FiveOptionElementsResponse fiveOptionElementsResponse) {
                                                dialog.dismiss();
                                                // Only a non-null response with non-null Data
                                                // launches the screen. Both statics are set before
                                                // startActivity, so onCreate finds them.
                                                if (fiveOptionElementsResponse != null
                                                        && fiveOptionElementsResponse.Data != null) {
                                                    SignCameraActivity.elementsResponse = fiveOptionElementsResponse;
                                                    BackStatus = 1;
                                                    Intent it = new Intent(activity, SignCameraActivity.class);
                                                    mFiveVideoStartParam = fiveVideoStartParam;
                                                    activity.startActivity(it);
                                                } else {
                                                    JHToastUtils.showShortToast("数据错误");
                                                }
                                            }

                                            @Override
                                            public void fail(String message, boolean isNetError) {
                                                dialog.dismiss();
                                                // A network error gets a fixed short toast; any
                                                // other failure shows the server message in a long
                                                // toast.
                                                if (isNetError) {
                                                    JHToastUtils.showShortToast("暂无网络");
                                                } else {
                                                    JHToastUtils.showLongToast(message);
                                                }
                                            }
                                        }, FiveOptionElementsResponse.class);

                            }

                            // A denial is silently ignored: there is no launch and no message.
                            @Override
                            public void onDenied(List<String> deniedPermissions) {

                            }
                        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        this.setContentView(R.layout.activity_sign_camera);
        // The order matters. initView must run before initData because setOpenFive uses
        // mFrameFront, initCamera must come before initSignCameraControl because the control
        // receives videoControl, and resetRecord needs both mPersenter and videoControl.
        MyApplication.InitContext();
        initView();
        initData();
        if (mFiveVideoStartParam == null) {
            return;
        }
        initCamera();
        // initData has already scheduled finish() when mFiveVideoStartParam is null, so onCreate
        // stops above. getFiveParam() must return at least 3 elements.
        Log.i("onCreate111: ",mFiveVideoStartParam.getFiveParam()[2]+"01");
        Log.i("onCreate111: ",ContextDTO.getInstance().getLoginUserName()+"02");
        // Builds the sign controls, the presenter and the watermark, then resets the recording UI
        // with the current mode and time limits.
        initSignCameraControl();
        resetRecord();
        //注册事件监听
        EventControler.getDefault().register(this);
    }


    private void initView() {
        camereFrame = (FrameLayout) findViewById(R.id.frame_camera);
        mFrameFront = (FrameLayout) findViewById(R.id.frame_front);
    }

    private void initData() {
        if (mFiveVideoStartParam == null) {
            finish();
            return;
        }
        fiveMode = mFiveVideoStartParam.getFiveMode();
        mFiveVideoStartParam.setNewFiveSign(true);
        mPersenter = new RecodePersenter(this, this, mHandler);
        mPersenter.setOpenFive(mFrameFront);
        mPersenter.setFiveStartParam(mFiveVideoStartParam);
    }

    private void initCamera() {
        // Each session writes to its own directory, named by the current millisecond time, under
        // "fivevideo/".
        VideoFileUtils.setFileDir(System.currentTimeMillis() + "/", "fivevideo/", true);
        videoControl = new VideoControlImpl();
        videoControl.initVideoView(this, camereFrame, 0);
    }

    private void initSignCameraControl() {
        mSignCamerPresenter = new SignCamerPresenter(this);
        // The third element of the five-parameter array and the logged-in user name are passed to
        // the control as display values.
        signCameraControl = new SignCameraControl(
                this,
                findViewById(R.id.fl_sign_root),
                videoControl,
                this,
                mFiveVideoStartParam.getFiveParam()[2],
                ContextDTO.getInstance().getLoginUserName());
        // The watermark singleton is shared, so the latest activity to call setControlParams owns
        // it; it gets this screen's camera frame and the fetched elements before the presenter
        // receives it.
        WatermarkControl.Singleton.INSTANCE.getInstance().setControlParams(this, camereFrame, elementsResponse);
        // Re-applies the watermark index saved under "watermark_select_idenx", with 0 when none
        // was saved.
        mSignCamerPresenter.initSignControl(signCameraControl, WatermarkControl.Singleton.INSTANCE.getInstance(), mPersenter);
        //恢复水印状态
        mSignCamerPresenter.addLeftBottomWater(JHSharedPreferencesUtils.init(this).getInt("watermark_select_idenx", 0));
    }

    @Override
    public void resetRecord() {
        // Re-applies the control type to mPersenter first, then resets the camera-side recording
        // state.
        initViewOpre();
        videoControl.resetRecord();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        // Example: after returning from preview with isFinish false, mPersenter.onResume(true,
        // recording) runs, then resetRecord, and isGotoPreview goes back to false.
        if (!isFirstCome) {
            mPersenter.onResume(isGotoPreview, videoControl.isRecording());
            if (isGotoPreview && !isFinish) {
                resetRecord();
            }
            isGotoPreview = false;
        }
        isFirstCome = false;
        //恢复水印状态
        mSignCamerPresenter.addLeftBottomWater(JHSharedPreferencesUtils.init(this).getInt("watermark_select_idenx", 0));
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        // The presenter is told first and then the camera pauses. Only when going to preview is
        // the camera fully released, stopping without saving. The recording UI is then reset, and
        // the watermark is removed until onResume adds it again.
        mPersenter.onPause(isGotoPreview);
        videoControl.onCameraPause();
        if (isGotoPreview) {
            releaseCamera();
        }
        resetRecord();
        //移除水印
        WatermarkControl.Singleton.INSTANCE.getInstance().removeWatermark();
    }

    @Override
    public void onCameraResume() {
    }

    /**
     * Finishes when the start parameter is missing; otherwise sends the mode, the minimum and
     * maximum record times and the elements to mPersenter.
     */
    public void initViewOpre() {
        if (mFiveVideoStartParam == null) {
            finish();
            return;
        }
        mPersenter.setControlType(
                fiveMode,
                mFiveVideoStartParam.getRecordMinTime(),
                mFiveVideoStartParam.getRecordMaxTime(),
                elementsResponse);
    }


    /**
     * The normal-mode controls are not used on this screen, so these view callbacks do nothing;
     * the short-button callbacks below forward to mSignCamerPresenter.
     */
    @Override
    public void setNormalStartButton(int resid, View.OnClickListener listener) {
    }

    @Override
    public void setNormalSureBtnState(int visibility, View.OnClickListener listener) {
    }

    @Override
    public void setRecordHint(int visibility, String text) {
    }

    @Override
    public void setShortStartButton(boolean is, RecordedButton.OnGestureListener listener) {
        mSignCamerPresenter.setShortStartButton(is, listener);
    }

    @Override
    public void setShortButtonProgress(long progress) {
        mSignCamerPresenter.setShortButtonProgress(progress);
    }

    @Override
    public void setCommonSwitchState(int visibility) {
    }

    @Override
    public void closeShortBtn() {
        mSignCamerPresenter.closeShortBtn();
    }

    @Override
    public void setView(int shortVisibility, int normalVisibility, int cancelVisibility, int bottomRightVisibility, int switchVisibility) {
    }

    @Override
    public void setNormalProgress(long progress) {
    }

    @Override
    public void setPregressText(String text) {
    }

    @Override
    public void startShotPhoto(final ICamera.PreviewFrameCallback cameraCallback) {
        // Takes a still image through videoControl and passes the bitmap and width on when a
        // callback is given; the result flag is not checked.
        videoControl.getShotPhoto(new OnShotPhotoCallBack() {

            @Override
            public void onPhotoCallBack(boolean result, Bitmap b, int width) {
                if (cameraCallback != null) {
                    cameraCallback.onPreviewBitmap(b, width);
                }
            }
        });
    }

    @Override
    public void releaseCamera() {
        // Recording is stopped without saving before the camera is released.
        stopRecord(false);
        videoControl.release();
    }

    @Override
    public void clearFrontPhotoView() {
        // Hides the overlay frame and removes its children, so the next front photo starts from an
        // empty frame.
        mFrameFront.setVisibility(View.GONE);
        mFrameFront.removeAllViews();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // signCameraControl is null when onCreate returned early, hence the check before scrolling
        // the type selector to position 3.
        if (null != signCameraControl){
            signCameraControl.scrollTypeToCenter(3);
        }
    }

    @Override
    public void stopRecord(boolean isSave) {
        videoControl.stopRecord(isSave);
    }

    @Override
    public void pauseRecord(boolean b) {
    }

    @Override
    public void rusumeRecord(boolean b) {
    }

    @Override
    public void startRecord(String localVideoPath) {
        mLocalVideoPath = localVideoPath;
        // The callback's index selects the branch. Index 1 merges the recording unless the screen
        // is paused. Index 3 takes a photo in mode 0 and otherwise shows a too-short toast and
        // resets. Any other index reports failure and resets.
        mSignCamerPresenter.startRecord(localVideoPath, new OnVideoStateCallBack() {
            @Override
            public void onVideoStateCallBack(int index, String url, long time, int type) {
                if (index == 1) {
                    if (isPause) {
                        return;
                    }
                    // time and the maximum are compared directly, so they must use the same unit.
                    // Example: with a maximum of 14, time 14 switches to the stop view before the
                    // merge starts.
                    if (time >= mFiveVideoStartParam.getRecordMaxTime()) {
                        mSignCamerPresenter.setStopRecordView();
                    }
                    showProgressDialog();
                    mPersenter.mergeImgToVideo(time, type);
                } else if (index == 3) {
                    if (fiveMode == 0) {
                        mPersenter.startShotPhoto();
                    } else {
                        BaseToast.getInstance(SignCameraActivity.this, "录制时间太短").show();
                        resetRecord();
                    }
                } else {
                    mPersenter.onVideoFail();
                    resetRecord();
                }
            }

            @Override
            public void onVideoProgress(long progress) {
                // Posted through mHandler rather than called directly, so mPersenter receives
                // progress on the handler's thread.
                Message m = mHandler.obtainMessage();
                m.what = 10;
                m.obj = progress;
                mHandler.sendMessage(m);
            }
        });

    }

    @Override
    public Point getCamereSize() {
        // Copies the camera size into a new Point, calling getCameraSize once for each coordinate.
        return new Point(videoControl.getCameraSize().x, videoControl.getCameraSize().y);
    }

    @Override
    public void startPreviewActivity(final Activity mContext, final PreviewModel model) {
        // The flag is set before the permission request, so the next onPause releases the camera
        // even when permission is then denied.
        isGotoPreview = true;
        model.setPhotoClear(mPersenter.isPhotoClear());
        JHPermission.getInstance(mContext)
                .request(new PermissionOptions.Builder()
                                .setPermissions(
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.ACCESS_FINE_LOCATION).build()
                        , new PermissionListener() {
                            @Override
                            public void onGranted() {
                                //拿水印类型
                                int idenx = JHSharedPreferencesUtils.init(SignCameraActivity.this).getInt("watermark_select_idenx", 0);
                                // The watermark index is read when permission is granted and sent
                                // with the stored attendance-range result to the preview screen.
                                SignCameraPreviewActivity.startPreviewActivity(mContext, model, idenx, queryIsInAttendanceRangeResponse);
                            }

                            @Override
                            public void onDenied(List<String> deniedPermissions) {
                                BaseToastV.getInstance(mContext).showToastShort("请您开启定位和读写权限!");
                            }
                        });

    }

    @Override
    public void setVideoTime(long progress, long totalTime, long remainTime) {
        // Only progress and totalTime reach the camera control.
        videoControl.setRecordTime(progress, totalTime);
    }

    @Override
    public void onCameraChange(String cameraName) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        // For these two camera names, the frame gets a bottom margin equal to the control height
        // and ends above the control strip; every other name fills the parent.
        if ("照片".equals(cameraName) || "录屏".equals(cameraName)) {
            layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.monitor_sign_record_control_height);
        }
        camereFrame.setLayoutParams(layoutParams);

    }

    @Override
    public int getCameraId() {
        // Returns 0 when the camera control has not been created, as after an early return from
        // onCreate.
        if (videoControl != null) {
            return videoControl.getCameraId();
        } else {
            return 0;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // isFinish is cleared for result code 100 or for request code 1 (for example request 1
        // with any result), and every result is then passed to mSignCamerPresenter.
        if (resultCode == 100) {
            isFinish = false;
        } else {
            if (requestCode == 1) {
                isFinish = false;
            }
        }

        mSignCamerPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the event listener registered at the end of onCreate.
        super.onDestroy();
        //注销事件监听
        EventControler.getDefault().unregister(this);
    }

    public void setQueryIsInAttendanceRangeResponse(QueryIsInAttendanceRangeResponse queryResponse) {
        // Stores the attendance-range result that startPreviewActivity later passes to the preview
        // screen.
        queryIsInAttendanceRangeResponse = queryResponse;
    }

}
