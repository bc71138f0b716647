/*
 * Hosts a camera capture screen that records video or takes photos and hands the results to a
 * preview screen. The static startActivity asks for audio and camera permission, stores the start
 * parameter in a static field and flags the intent. onCreate then builds the presenter, lays out
 * the views, attaches the camera view and reads that parameter, finishing at once if it is absent.
 * The presenter drives capture through the IRecodeView callbacks here, while VideoControlImpl owns
 * the camera and recorder. Recorder progress reaches the presenter as message 10 through mHandler.
 * Pause, stop and return from preview all reset the recording, and leaving for preview also
 * releases the camera.
 */
package com.jh.gHotlineReport.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jh.app.util.BaseToast;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhpicture.imagealbum.PickOrTakeImageNewActivity;
import com.jh.jhpicture.imagealbum.model.SingleImageModel;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.OnShotPhotoCallBack;
import com.jh.monitorvideointerface.bean.OnVideoStateCallBack;
import com.jh.monitorvideointerface.bean.PreviewModel;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.jh.superviseinterface.contants.SuperviseContants;
import com.jh.superviseinterface.interfaces.IFromMapReportInterface;
import com.jh.video.MyApplication;
import com.jh.video.activity.VideoBaseActivity;
import com.jh.video.camera.ICamera;
import com.jh.video.impl.VideoControlImpl;
import com.jh.video.inter.RecodeViewAndPersenter;
import com.jh.video.persenter.RecodePersenter;
import com.jh.video.utils.VideoFileUtils;
import com.jh.video.view.RecordedButton;
import com.video.monitor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 城记拍摄 UI
 */
public class GRecordedNewActivity extends VideoBaseActivity implements View.OnClickListener, RecodeViewAndPersenter.IRecodeView, View.OnTouchListener {
    /**
     * Set in onCreate so that finishActivity can close the current instance without this static
     * keeping the activity alive.
     */
    public static WeakReference<GRecordedNewActivity> weak;
    /**
     * Set true when the album picker (request 1) returns with any result code other than 100.
     * While true, onResume skips the reset that normally follows a return from preview.
     */
    private boolean isFinish = false;

    private RecordedButton mShortRecordedButton;
    private View mShortVideoParent;

    private FrameLayout camereFrame;
    private VideoControlImpl videoControl;
    private RecodeViewAndPersenter.IRecodePersenter mPersenter;
    /**
     * Defaults to 60 * 60 * 1000 = 3,600,000 ms, one hour, until setVideoTime replaces it.
     * setShortStartButton uses it as the button's maximum.
     */
    private long maxTime = 60 * 60 * 1000;

    private ImageView ivBackDown;
    private String mLocalVideoPath;
    public boolean isAutoPauseing = false;
    private View mLlayoutMask;
    private ImageView mImgeMask;
    /**
     * True between onPause and onResume, so a finished-recording callback that arrives in that
     * window does not start a merge.
     */
    private boolean isPause = false;
    /**
     * Created during field initialisation, so it is bound to the looper of the thread that builds
     * the activity. Message 10 carries a Long progress value from the recorder callback and
     * forwards it to the presenter on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    Long data = (Long) msg.obj;
                    mPersenter.onVideoProgress(data);
                    break;
            }
        }
    };

    private int fiveMode;
    /**
     * Set by startPreviewActivity. onPause reads it to release the camera, and onResume reads it
     * to reset recording and then clears it.
     */
    private boolean isGotoPreview;
    private LinearLayout ll_report_gift;
    private LinearLayout ll_report_process;
    private ImageView iv_take_picture;
    private ImageView iv_gh_album;
    private FrameLayout frame_front;
    /**
     * Shared across instances: startActivity fills it before launch, and both initData (when the
     * intent lacks the flag) and onDestroy set it back to null.
     */
    public static FiveVideoStartParam mFiveVideoStartParam;

    /**
     * Stays true only until the end of the first onResume, which tells the initial resume apart
     * from later returns.
     */
    private boolean isFirstCome = true;
    SingleImageModel singleImageModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before initData runs, because initData passes it the front
        // frame and the start parameter. It receives mHandler so it can share the progress
        // channel.
        mPersenter = new RecodePersenter(this, this, mHandler);
        setContentView(R.layout.activity_new_recorde_opengl_gh);
        MyApplication.InitContext();
        weak = new WeakReference<GRecordedNewActivity>(this);

        videoControl = new VideoControlImpl();
        EventControler.getDefault()
                .register(this);
        // initView must run before initData, because initData writes to frame_front, mLlayoutMask
        // and mImgeMask.
        initView();
        initData();
        // Prefixing the current millisecond count gives each creation its own subdirectory, for
        // example "1234567/", so files from earlier launches are not mixed in.
        VideoFileUtils.setFileDir(System.currentTimeMillis() + "/", "fivevideo/", true);
        // Runs after initData so that initViewOpre, inside resetRecord, already sees the start
        // parameter and can configure the presenter's control type.
        resetRecord();
    }


    /**
     * The activity starts only if both RECORD_AUDIO and CAMERA are granted. On denial nothing
     * happens and no screen opens. The parameter travels through the static field, not the intent,
     * and the boolean extra marks the launch as coming from this method.
     */
    public static void startActivity(final Context activity, final FiveVideoStartParam fiveVideoStartParam) {
        JHPermission.getInstance(activity).request(new PermissionOptions.Builder().
                setPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
                ).build(), new PermissionListener() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(activity, GRecordedNewActivity.class);
                mFiveVideoStartParam = fiveVideoStartParam;
                intent.putExtra("fiveParameter", true);
                activity.startActivity(intent);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {

            }
        });
    }

    private void initData() {
        // A launch without the "fiveParameter" flag discards any parameter left over from an
        // earlier launch, and the screen then finishes just below.
        boolean initParameter = getIntent().getBooleanExtra("fiveParameter", false);
        if (!initParameter) {
            mFiveVideoStartParam = null;
        }

        if (mFiveVideoStartParam == null) {
            finish();
            return;
        }
        fiveMode = mFiveVideoStartParam.getFiveMode();
        // This mutates the shared parameter object itself, so the change stays visible to anything
        // else that holds it.
        mFiveVideoStartParam.setReportGH(true);
        mPersenter.setOpenFive(frame_front);
        mPersenter.setFiveStartParam(mFiveVideoStartParam);

        //设置拍摄引导图，传递有为强制展示，否则不显示
        if (mFiveVideoStartParam != null && !TextUtils.isEmpty(mFiveVideoStartParam.getCamereGuide())) {
            mLlayoutMask.setVisibility(View.VISIBLE);
            JHImageLoader.with(this).url(mFiveVideoStartParam.getCamereGuide()).scale(2).into(mImgeMask);
        } else {
            mLlayoutMask.setVisibility(View.GONE);
        }
    }

    @Override
    public void setVideoTime(long recodeProgress, long maxTime, long min) {
        // Only the stored value changes here. The short button picks up the new maximum the next
        // time setShortStartButton runs.
        this.maxTime = maxTime;
        videoControl.setRecordTime(recodeProgress, maxTime);
    }

    /**
     * 录制开始按钮
     */
    @Override
    public void setShortStartButton(boolean isShowNormalSureBtn, RecordedButton.OnGestureListener gestureDetector) {
        // Puts the button back to a blank state (zero progress, no split marks, closed) before
        // applying the current maxTime, the long-touch flag and the presenter's gesture listener.
        mShortRecordedButton.setProgress(0);
        mShortRecordedButton.cleanSplit();
        mShortRecordedButton.closeButton();
        mShortRecordedButton.setMax(maxTime);
        mShortRecordedButton.setCanLongTouch(isShowNormalSureBtn);
        mShortRecordedButton.setOnGestureListener(gestureDetector);
    }

    @Override
    public void setNormalStartButton(int visibility, View.OnClickListener onClickListener) {
    }

    @Override
    public void closeShortBtn() {
        mShortRecordedButton.closeButton();
    }

    /**
     * 设置提示语
     */
    @Override
    public void setRecordHint(int visibility, String str) {
    }

    /**
     * 设置录制进度
     */
    @Override
    public void setNormalProgress(long progress) {
    }

    /**
     * 设置进度条
     */
    @Override
    public void setShortButtonProgress(long progress) {
        // The progress value here comes from the presenter's handling of message 10.
        mShortRecordedButton.setProgress(progress);
    }

    /**
     * A file URI maps straight to its path. A content URI is copied into the external cache
     * directory and the copy is returned. Any other scheme, an empty cursor or an IOException
     * during the copy leaves the result null.
     */
    public static File uriToFileApiQ(Context context, Uri uri) {
        File file = null;
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //把文件复制到沙盒目录
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor.moveToFirst()) {
                String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                try {
                    InputStream is = contentResolver.openInputStream(uri);
                    // The display name gets a random prefix between 1000 and 2000. For example, a
                    // random value of 0.25 gives round(1.25 * 1000) = 1250, so "a.jpg" becomes
                    // "1250a.jpg". Wrapping the name in new File(...).getName() keeps only the
                    // last path segment.
                    File cache = new File(context.getExternalCacheDir().getAbsolutePath(), new File(Math.round((Math.random() + 1) * 1000) + displayName).getName());
                    FileOutputStream fos = new FileOutputStream(cache);
                    VideoFileUtils.copyFile(is, fos);
                    file = cache;
                    fos.close();
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * Called from resetRecord, so every reset re-sends the mode and the minimum and maximum record
     * times to the presenter. Without a start parameter the screen finishes instead.
     */
    public void initViewOpre() {
        if (mFiveVideoStartParam == null) {
            finish();
            return;
        }
        closeProgressDialog();
        isAutoPauseing = false;
        mPersenter.setControlType(fiveMode, mFiveVideoStartParam.getRecordMinTime(), mFiveVideoStartParam.getRecordMaxTime());
    }

    /**
     * Left empty here, so the calls to it from stopRecord and pauseRecord change nothing on
     * screen.
     */
    @Override
    public void setCommonSwitchState(int visibility) {
    }

    /**
     * 录制确定按钮
     */
    @Override
    public void setNormalSureBtnState(int visibility, View.OnClickListener onClickListener) {
    }

    @Override
    public void setView(int shortVisibility, int normalVisibility, int cancelVisibility, int bottomRightVisibility, int switchVisibility) {
        // Only the short-record container reacts. The other visibility arguments are ignored on
        // this screen.
        setViewVisibity(shortVisibility, mShortVideoParent);
    }

    private void setViewVisibity(int visibility, View view) {
        // Skips the setVisibility call when the view already has the requested value.
        if (view.getVisibility() == visibility) {
            return;
        } else {
            view.setVisibility(visibility);
        }
    }

    @Override
    public View onCreateView(View parent, String name, Context context,
                                AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    public void startShotPhoto(final ICamera.PreviewFrameCallback cameraCallback) {
        // The success flag from the callback is not checked. The bitmap and orientation are passed
        // on whenever a callback was supplied.
        videoControl.getShotPhoto(new OnShotPhotoCallBack() {
            @Override
            public void onPhotoCallBack(boolean b, Bitmap bitmap, int orientation) {
                if (cameraCallback != null) {
                    cameraCallback.onPreviewBitmap(bitmap, orientation);
                }
            }
        });
    }

    private void initView() {
        ll_report_gift = (LinearLayout) findViewById(R.id.ll_report_gift);
        ll_report_process = (LinearLayout) findViewById(R.id.ll_report_process);
        iv_take_picture = (ImageView) findViewById(R.id.iv_take_picture);
        mLlayoutMask = findViewById(R.id.llayout_camere_mask);
        mImgeMask = (ImageView) findViewById(R.id.image_mask);
        frame_front = (FrameLayout) findViewById(R.id.frame_front);
        camereFrame = (FrameLayout) findViewById(R.id.frame_camera);
        // Attaches the camera view inside frame_camera. This must happen before any record, shot
        // or camera-size call on videoControl.
        videoControl.initVideoView(this, camereFrame, 0);

        mShortRecordedButton = (RecordedButton) findViewById(R.id.rb_short_start);
        mShortVideoParent = findViewById(R.id.rlv_short_short);
        ivBackDown = (ImageView) findViewById(R.id.ivBackDown);
        iv_gh_album = (ImageView) findViewById(R.id.iv_gh_album);
        ivBackDown.setOnClickListener(this);
        // The capture and album icons use touch listeners so they can run press animations. The
        // remaining buttons use plain clicks.
        iv_take_picture.setOnTouchListener(this);
        iv_gh_album.setOnTouchListener(this);
        ll_report_process.setOnClickListener(this);
        ll_report_gift.setOnClickListener(this);
    }


    /**
     * 释放camera
     */
    @Override
    public void releaseCamera() {
        // Recording stops before the camera is released, so the recorder is not left writing to a
        // closed camera.
        stopRecord(false);
        videoControl.release();
    }

    /**
     * 隐藏拍摄的图片
     */
    @Override
    public void clearFrontPhotoView() {
        frame_front.setVisibility(View.GONE);
        frame_front.removeAllViews();
    }

    @Override
    public void onBackPressed() {
        // Stopping first ends any recording before the default back handling finishes the
        // activity.
        this.stopRecord(false);
        super.onBackPressed();
    }

    @Override
    public void onCameraResume() {
        videoControl.onCamereResume();
    }

    @Override
    public int getCameraId() {
        // Returns 0 when videoControl has not been created yet.
        return videoControl != null ? videoControl.getCameraId() : 0;
    }

    protected void onResume() {
        super.onResume();
        isPause = false;
        // The first resume is skipped because onCreate has already reset recording. On later
        // resumes the presenter learns whether the user is returning from preview, and a return
        // from preview resets recording unless the album flow set isFinish.
        if (!isFirstCome) {
            mPersenter.onResume(isGotoPreview, videoControl.isRecording());
            if (isGotoPreview && !isFinish) {
                this.resetRecord();
            }
            isGotoPreview = false;
        }
        // The photo-guide popup is scheduled only on the first resume, 1000 ms later. The
        // parameter is checked again inside the runnable because onDestroy may have cleared it in
        // the meantime.
        if (isFirstCome && mFiveVideoStartParam != null && mFiveVideoStartParam.isPhotoGuide()) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mFiveVideoStartParam != null && mFiveVideoStartParam.getPhotoGuideObj() != null) {
                        mFiveVideoStartParam.getPhotoGuideObj().isDisPopExplain();
                    }
                }
            }, 1000);
        }
        isFirstCome = false;
    }

    protected void onPause() {
        super.onPause();
        // isPause is set before the presenter and camera are paused, so recorder callbacks
        // arriving during the pause are dropped. The camera is fully released only when leaving
        // for preview. Recording is reset on every pause.
        isPause = true;
        mPersenter.onPause(isGotoPreview);
        videoControl.onCameraPause();
        if (isGotoPreview) {
            this.releaseCamera();
        }
        resetRecord();
    }


    @Override
    public void onClick(View v) {
        // All clicks are ignored while the presenter is merging.
        if (mPersenter.getIsMerging()) {
            return;
        }
        if (v.getId() == R.id.ivBackDown) {
            finish();
        } else if (v.getId() == R.id.backDown) {
            finish();
        } else if (v.getId() == R.id.ll_report_process) {
            // The report feature is looked up at run time. If no implementation is registered, the
            // user sees a toast instead.
            IFromMapReportInterface iFromMapReportInterface = (IFromMapReportInterface) ImplerControl.getInstance().getImpl(SuperviseContants.SUPERVISECONTANTS, "ISuperviseInterfacce", null);
            if (iFromMapReportInterface != null) {
                iFromMapReportInterface.startReportList(this, "M");
            } else {
                JHToastUtils.showShortToast("未集成相关功能");
            }
        } else if (v.getId() == R.id.ll_report_gift) {
            IFromMapReportInterface iFromMapReportInterface = (IFromMapReportInterface) ImplerControl.getInstance().getImpl(SuperviseContants.SUPERVISECONTANTS, "ISuperviseInterfacce", null);
            if (iFromMapReportInterface != null) {
                iFromMapReportInterface.startReportReward(this);
            } else {
                JHToastUtils.showShortToast("未集成相关功能");
            }
        }
    }

    @Override
    public void startRecord(String file) {
        mLocalVideoPath = file;
        videoControl.startRecord(mLocalVideoPath, new OnVideoStateCallBack() {
            @Override
            public void onVideoStateCallBack(int state, String fileName, long time, int lastRecordedTime) {
                if (state == 1) {
                    if (isPause) {
                        return;
                    }
                    mPersenter.mergeImgToVideo(time, lastRecordedTime);
                } else if (state == 3) {
                    if (fiveMode == 0) {
                        mPersenter.startShotPhoto();
                    } else {
                        BaseToast.getInstance(GRecordedNewActivity.this, "录制时间太短").show();
                        resetRecord();
                    }
                } else {
                    mPersenter.onVideoFail();
                    resetRecord();
                }
            }

            @Override
            public void onVideoProgress(long progress) {
                // Progress is posted through mHandler rather than passed directly, so the
                // presenter handles it on the handler's thread.
                Message msg = mHandler.obtainMessage();
                msg.what = 10;
                msg.obj = progress;
                mHandler.sendMessage(msg);
            }
        });
    }

    @Override
    public void stopRecord(boolean isSmall) {
        videoControl.stopRecord(isSmall);
        setCommonSwitchState(View.VISIBLE);
    }

    @Override
    public void pauseRecord(boolean isSmall) {
        // Both pause and resume act only while videoControl reports an active recording.
        if (videoControl.isRecording()) {
            setCommonSwitchState(View.VISIBLE);
            videoControl.pauseRecord();
        }
    }

    @Override
    public void rusumeRecord(boolean isSmall) {
        if (videoControl.isRecording()) {
            videoControl.resumeRecord();
        }
    }

    @Override
    public void resetRecord() {
        initViewOpre();
        videoControl.resetRecord();
    }


    @Override
    protected void onStop() {
        super.onStop();
        resetRecord();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPersenter != null) {
            mPersenter.onDestory();
        }
        EventControler.getDefault().unregister(this);
        mFiveVideoStartParam = null;
        stopRecord(false);
        videoControl.release();
    }

    @Override
    public Point getCamereSize() {
        return new Point(videoControl.getCameraSize().x, videoControl.getCameraSize().y);
    }

    @Override
    public void startPreviewActivity(Activity activity, PreviewModel model) {
        // Setting the flag makes the next onPause release the camera and the following onResume
        // reset recording. The photo-clear setting is copied from the presenter into the model.
        isGotoPreview = true;
        model.setPhotoClear(mPersenter.isPhotoClear());
        GHPreviewActivity.startActivity(activity, model);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.iv_take_picture) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                iv_take_picture.setVisibility(View.VISIBLE);
                //创建缩小动画
                Animation animation = new ScaleAnimation(
                        1, 0.8f, 1, 0.8f, iv_take_picture.getWidth() / 2.0f, iv_take_picture.getHeight() / 2.0f);
                animation.setDuration(100);//设置动画持续时间
                animation.setFillAfter(true);

                //启动
                iv_take_picture.startAnimation(animation);
            }
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                //创建恢复原大小的动画
                Animation animation2 = new ScaleAnimation(
                        0.8f, 1, 0.8f, 1, iv_take_picture.getWidth() / 2.0f, iv_take_picture.getHeight() / 2.0f);
                animation2.setDuration(100);//设置动画持续时间
                animation2.setFillAfter(true);

                //启动
                iv_take_picture.startAnimation(animation2);
                RecordedButton.onClick();
                iv_take_picture.clearAnimation();
            }
        } else if (v.getId() == R.id.iv_gh_album) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //创建放大动画
                Animation animation = new ScaleAnimation(
                        1, 1.1f, 1, 1.1f, iv_gh_album.getWidth() / 2.0f, iv_gh_album.getHeight() / 2.0f);
                animation.setDuration(100);//设置动画持续时间
                animation.setFillAfter(true);

                //启动
                iv_gh_album.startAnimation(animation);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                iv_gh_album.clearAnimation();
                PickOrTakeImageNewActivity.startResultActivity(this, 1, true);
            }
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            isFinish = false;
        } else {
            if (requestCode == 1) {
                isFinish = true;
                if (data != null) {
                    SingleImageModel list = (SingleImageModel) data.getSerializableExtra("ALBUM_RESULT_DATA");
                    if (list == null) {
                        return;
                    }
                    GHPreviewActivity.startActivity(this, list);
                }
            }
        }

    }

    /**
     * Does nothing if no instance was created or the referenced activity has already been
     * collected.
     */
    public static void finishActivity() {
        if (weak != null && weak.get() != null) {
            weak.get().finish();
        }
    }

}
