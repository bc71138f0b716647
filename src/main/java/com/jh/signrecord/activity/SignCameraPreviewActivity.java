/*
 * Shows a captured or locally picked sign-in photo or video and submits it through
 * SignCameraPreviewPresenter. checkInputData reads the intent extras and picks video or picture
 * mode, then initView wires the buttons and initData displays the media and, for video, writes a
 * first-frame thumbnail. upLoadData hands the media to the presenter, whose callbacks
 * (upLoadSuccess, upLoadFail, saveLocalCallbackState) build a file list and call saveUpdateData,
 * which ends in saveCallbackState or toPaiPaiSuccess. A countdown runnable posted on mHandler can
 * submit automatically, and the isFinish flag set by finishToPreview makes callbacks that arrive
 * after closing return early.
 */
package com.jh.signrecord.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.jh.app.util.BaseToastV;
import com.jh.common.collect.JHCollectUtils;
import com.jh.common.collect.db.task.bean.locationinfo.CollectLocationDto;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.imagealbum.model.SingleImageModel;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.monitorvideointerface.bean.AddFiveInfoParamsV2;
import com.jh.monitorvideointerface.bean.FiveVideoReturnParam;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.LocalPicAndVideoParams;
import com.jh.monitorvideointerface.bean.MFiveVideoCallBack;
import com.jh.monitorvideointerface.bean.PreviewModel;
import com.jh.monitorvideointerface.bean.SignCameraRequest;
import com.jh.publicintelligentsupersion.utils.DialogUtils;
import com.jh.signrecord.bean.QueryIsInAttendanceRangeResponse;
import com.jh.signrecord.presenter.SignCameraPreviewPresenter;
import com.jh.video.activity.VideoBaseActivity;
import com.jh.video.utils.ButtonUtil;
import com.jh.video.utils.VideoFileUtils;
import com.jh.video.view.AskReTakePhotoDialog;
import com.jh.wmenuinterface.interfaces.IShowWorkMenuView;
import com.video.monitor.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that also serves as the presenter's IPreView: the presenter reports upload and save
 * results back through the overridden callback methods below.
 */
public class SignCameraPreviewActivity extends VideoBaseActivity implements View.OnClickListener, SignCameraPreviewPresenter.IPreView {

    private ImageView imgPreview;
    private ImageView iv_video,iv_save_picture; // 播放按钮
    private VideoView video_image_view; // 视频播放器
    private SingleImageModel singleImageModel;
    private boolean isVideo;
    private boolean isNeedFive = true ;//是否需要五定上报

    /**
     * Built lazily on first failure and reused for every later failure, so its listener is created
     * only once.
     */
    private Dialog uploadFailDialog ;
    /**
     * Set in onDestroy, so showUploadErrorDialog never shows the dialog on a destroyed activity.
     */
    private boolean isDestroy ;
    /**
     * Set by finishToPreview; upLoadSuccess, saveCallbackState and saveLocalCallbackState return
     * early once it is true, so late presenter replies do nothing.
     */
    private boolean isFinish;
    private PreviewModel.VideoModel mVideoModel;
    private PreviewModel.PictureModel mPictureModel;
    private SignCameraPreviewPresenter persenter;
    /**
     * Counts down by one on each tick of the runnable and is never reset, so the countdown runs at
     * most once per activity.
     */
    private int mPhotoTimer = 4; // 默认4秒自动提交

    private TextView mTextSure;
    private TextView mTextReview;
    private View back;
    private View confirm;
    private FiveVideoStartParam startParam;
    /**
     * Defaults to "0" and is replaced by the "is" extra in initView; it is passed unchanged to
     * saveUpdateData.
     */
    private String islog ="0";
    private RelativeLayout rlBack;
    /**
     * Set only on the PreviewModel path, falling back to 0 when there is no start parameter.
     */
    private int fiveMode;

    /**
     * No messages are handled; the handler only schedules and cancels the countdown runnable on
     * the thread that created the activity.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    /**
     * Defaults to true, so the retake-or-continue dialog in initData appears only when a
     * PreviewModel explicitly reports false.
     */
    private boolean isPhotoClear = true;

    /**
     * One tick of the auto-submit countdown: it decrements, relabels the button and reschedules
     * itself until zero, then uploads. Starting from 4, the label reads 4s, then 3s, 2s, 1s at
     * one-second steps, and upLoadData runs on the tick that reaches 0, about four seconds after
     * the countdown starts.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mPhotoTimer--;
            mTextSure.setText("立即提交(" + mPhotoTimer + "s)");
            if (mPhotoTimer > 0) {
                startSubmiteTimer();
            } else {
                // The confirm button is unclickable only for the duration of the upLoadData call.
                confirm.setClickable(false);
                //上传数据
                upLoadData();
                confirm.setClickable(true);
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_camera_preview);
        // Invalid extras end the activity before initView, so no view is touched without data.
        if (!checkInputData()) {
            finish();
            return;
        }
        initView();
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 获得窗体的宽
        int screenWidth = dm.widthPixels;

        //按3:4的宽高比计算高度
        int widthDp = this.dp2px(SignCameraPreviewActivity.this, screenWidth);
        // The division comes before the multiplication, so a width not divisible by 3 is truncated
        // first, for example 1000 gives 333 * 4 = 1332.
        int heightDp = (widthDp / 3) * 4;
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(screenWidth, heightDp);
        initData();
    }

    /**
     * Multiplies by the display density and adds 0.5 so the int cast rounds to the nearest value,
     * for example 10 at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Accepts two intent shapes. With a "local_data" SingleImageModel, validation of "data" is
     * skipped and the start parameter comes from SignCameraActivity's static field. Otherwise
     * "data" must hold a first media entry with a non-empty local path. On failure a toast is
     * shown and false is returned.
     */
    private boolean checkInputData() {
        Intent ins = getIntent();
        singleImageModel = (SingleImageModel) ins.getSerializableExtra("local_data");
        PreviewModel data = (PreviewModel) ins.getSerializableExtra("data");
        if (singleImageModel != null) {
            // Type 2 selects video mode; any other type is treated as a picture.
            isVideo = singleImageModel.type == 2 ? true:false;
            startParam =  SignCameraActivity.mFiveVideoStartParam;
            // mVideoModel is still null this early, so a fresh model is always created here;
            // saveFirstVideo later writes the thumbnail path into it even when no data extra was
            // passed.
            if(mVideoModel == null){
                mVideoModel = new PreviewModel.VideoModel();
            }
            if(data != null && data.getVideoModel() != null){
                mVideoModel  = data.getVideoModel();
            }
            return true;
        }else if(data == null){
            JHToastUtils.showShortToast("未传入相关参数");
            return false ;
        }
        // The static start parameter is attached to the model first and read back from it at the
        // end of this method.
        data.setStartParam(SignCameraActivity.mFiveVideoStartParam);
        isVideo = data.isVideo();
        isPhotoClear = data.isPhotoClear();
        if (isVideo) {
            mVideoModel = data.getVideoModel();
            if (mVideoModel == null || mVideoModel.getLocalFiveVideoUrls() == null ||  mVideoModel.getLocalFiveVideoUrls().size()<=0
                    || TextUtils.isEmpty(mVideoModel.getLocalFiveVideoUrls().get(0).getLocalVideo())) {
                JHToastUtils.showShortToast("未传入五定视频参数");
                return false;
            }
        } else {
            mPictureModel = data.getPictureModel();
            // Picture mode keeps its image file in the same "five videos" list, and the first
            // entry's local path must be non-empty.
            if (mPictureModel == null || mPictureModel.getFiveVideos() == null || mPictureModel.getFiveVideos().size() <= 0
                    || TextUtils.isEmpty(mPictureModel.getFiveVideos().get(0).getLocalVideo())) {
                JHToastUtils.showShortToast("未传入相关图片参数");
                return false;
            }
        }
        startParam = data.getStartParam();

        fiveMode = startParam != null ? startParam.getFiveMode() : 0 ;
        return true;
    }

    private void initView() {
        iv_save_picture = findViewById(R.id.iv_save_picture);
        mTextSure = findViewById(R.id.text_sure);
        mTextReview = findViewById(R.id.text_review);
        back = findViewById(R.id.llayout_back);
        confirm = findViewById(R.id.iv_confirm);
        imgPreview = findViewById(R.id.img_preview);
        iv_video = findViewById(R.id.iv_video);
        video_image_view = (VideoView) findViewById(R.id.video_image_view);
        rlBack = findViewById(R.id.rl_back);
        back.setOnClickListener(this);
        confirm.setOnClickListener(this);
        rlBack.setOnClickListener(this);
        iv_video.setOnClickListener(this);
        iv_save_picture.setOnClickListener(this);

        // Only the three-argument local-data factory sets this extra; the other launches fall back
        // to "0".
        String  is =  getIntent().getStringExtra("is");
        if(is!=null){
            islog=is;
        }else{
            islog="0";
        }

    }

    /**
     * Launches for a result with request code 99, and finishToPreview answers with 100 when the
     * user backs out and 101 after a successful save.
     */
    public static void startPreviewActivity(Activity activity, PreviewModel data, int timer,QueryIsInAttendanceRangeResponse queryIsInAttendanceRangeResponse) {
        Intent ins = new Intent(activity, SignCameraPreviewActivity.class);
        ins.putExtra("data", data);
        ins.putExtra("watermarkIndex", timer);
        ins.putExtra("queryIsInAttendanceRangeResponse", queryIsInAttendanceRangeResponse);

        activity.startActivityForResult(ins, 99);
    }
    /**
     * Local-data launches use startActivity, so the caller receives no result code.
     */
    public static void startPreviewActivity(Activity activity, SingleImageModel singleImageModel, PreviewModel data) {
        Intent ins = new Intent(activity, SignCameraPreviewActivity.class);
        ins.putExtra("local_data", singleImageModel);
        ins.putExtra("data", data);
        activity.startActivity(ins);
    }
    public static void startPreviewActivity(Activity activity, SingleImageModel singleImageModel, PreviewModel data, String is) {
        Intent ins = new Intent(activity, SignCameraPreviewActivity.class);
        ins.putExtra("local_data", singleImageModel);
        ins.putExtra("data", data);
        ins.putExtra("is",is);
        activity.startActivity(ins);
    }

    /**
     * Creates the presenter and sets up the preview for the chosen mode; in picture mode with an
     * unclear photo it also asks whether to retake.
     */
    private void initData() {
        persenter = new SignCameraPreviewPresenter(this, this);
        if (isVideo) {
            imgPreview.setVisibility(View.GONE);
            video_image_view.setVisibility(View.VISIBLE);
            iv_save_picture.setVisibility(View.VISIBLE);
            //预览回放视频
            String path = "";
            // Prefers the model's first local video and falls back to the picked file's path,
            // leaving the empty string if neither exists.
            if(mVideoModel !=null &&
                    mVideoModel.getLocalFiveVideoUrls() != null &&mVideoModel.getLocalFiveVideoUrls().size()>0
                    && mVideoModel.getLocalFiveVideoUrls().get(0).getLocalVideo()!= null){
                path = mVideoModel.getLocalFiveVideoUrls().get(0).getLocalVideo();
            }else  if(singleImageModel != null && singleImageModel.path != null){
                path = singleImageModel.path;
            }


            video_image_view.setVideoPath(path);
            video_image_view.start();

            // Each touch toggles between pause and play and swaps the play icon to match;
            // returning false leaves the event unconsumed.
            video_image_view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (video_image_view.isPlaying()) {
                        iv_video.setVisibility(View.VISIBLE);//开启播放按钮
                        video_image_view.pause();
                    } else {
                        iv_video.setVisibility(View.GONE);//隐藏播放按钮
                        video_image_view.start();
                    }
                    return false;
                }
            });

            // Replaces the activity-wide click listener set on iv_video in initView, so tapping
            // the play icon only resumes playback.
            iv_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iv_video.setVisibility(View.GONE);//隐藏播放按钮
                    video_image_view.start();
                }
            });
            // When playback ends, the play icon is shown again so the user can replay.
            video_image_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    //播放完后显示播放按钮
                    iv_video.setVisibility(View.VISIBLE);//开启播放按钮
                    video_image_view.setVisibility(View.VISIBLE);
                }
            });

            // The timestamp keeps each thumbnail file name distinct between launches.
            String desPath = VideoFileUtils.DEFAULT_DIR + System.currentTimeMillis() + "_videofirst.png";
            saveFirstVideo(desPath,path);

        } else {

            String path = "";
            // A locally picked image keeps the save button hidden, while an image from a
            // PreviewModel shows it.
            if(singleImageModel != null){
                path = singleImageModel.path ;
            }else{
                path = mPictureModel.getFiveVideos().get(0).getLocalVideo();
                iv_save_picture.setVisibility(View.VISIBLE);
            }

            JHImageLoader.with(this).url(path).scale(2).into(imgPreview);
            // The buttons stay hidden until the user decides: retaking finishes with result 100,
            // and continuing restores the buttons and starts the auto-submit countdown.
            if (!isPhotoClear) {
                confirm.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                //弹出提示框
                new AskReTakePhotoDialog(this){

                    @Override
                    public void onReTakePhoto() {
                        finishToPreview(true);
                    }

                    @Override
                    public void onContinueUpload() {
                        //倒计时提交

                        conntinueUploadPhoto();
                    }
                }.show();
            }
        }
    }

    /**
     * 保存视频第一帧截图
     */
    public void saveFirstVideo(String desPath, String path) {
        // Grabs a frame with MediaMetadataRetriever and saves it through VideoFileUtils to
        // desPath. Any exception is printed and swallowed, and desPath is still recorded on both
        // models afterwards because those assignments sit outside the try.
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            bitmap = retriever.getFrameAtTime();
            VideoFileUtils.saveZipBitmap(mContext,desPath,bitmap);
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        }finally{
            try {
            	// Release runs in finally so the retriever is freed on failure too; it is wrapped
            	// because it can throw IOException.
            	retriever.release();
            } catch (IOException e) {
            	e.printStackTrace();
            }
        }
        if(singleImageModel != null){
            singleImageModel.thumbnailPath=desPath;
        }
        mVideoModel.setLocalFirstUrl(desPath);


    }

    /**
     * Brings back the confirm and back buttons hidden by initData, shows the initial count and
     * schedules the first tick.
     */
    private void conntinueUploadPhoto() {
        confirm.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);
        mTextReview.setText("重拍");

        //启动倒计时

        mTextSure.setText("立即提交(" + mPhotoTimer + "s)");
        startSubmiteTimer();
    }

    /**
     * Posts one tick a second ahead; the runnable calls this again until the count reaches zero.
     */
    public void startSubmiteTimer() {
        mHandler.postDelayed(runnable, 1000);//1秒后执行runnable
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroy = true ;
        // Removing the pending tick keeps the countdown from starting an upload after the activity
        // is gone.
        mHandler.removeCallbacks(runnable);
    }

    @Override
    public void onBackPressed() {
        // Back is handled like the back button, ending the activity with result 100.
        finishToPreview(true);
    }
    /**
     * Sends an analytics event with fixed system and service names and the given operation type.
     */
    private void collectPageData(String oerType){
        CollectLocationDto collectLocationDto = new CollectLocationDto();
        collectLocationDto.setSys_name("module_wode");
        collectLocationDto.setService_type("page_kaoqindaka");
        collectLocationDto.setOper_type(oerType);
        JHCollectUtils.collectData(collectLocationDto);
    }
    @Override
    public void onClick(View v) {

        // Repeated taps on the same view id within the debounce window are ignored.
        if(ButtonUtil.isFastDoubleClick(v.getId())){
            return ;
        }
        if (v.getId() == R.id.llayout_back) {
            finishToPreview(true);
        } else if (v.getId() == R.id.iv_confirm) {
            // A tap starts the upload immediately. The pending countdown is cancelled first, so it
            // cannot fire a second upload later.
            mHandler.removeCallbacks(runnable);
            upLoadData();
            collectPageData("clk_btn_dakatijiao");
        } else if (v.getId() == R.id.rl_back) {
            // Closes directly without finishToPreview, so no result code is set; the pending
            // countdown is removed in onDestroy.
            finish();
        }else if(v.getId() == R.id.iv_save_picture){
            // Copies the media into the device gallery and then closes the activity; nothing
            // happens when the model needed for the current mode is missing.
            if (isVideo) {
                //先进行保存视频到文件夹，同时保存视频到系统相册
                if(mVideoModel !=null &&
                        mVideoModel.getLocalFiveVideoUrls() != null &&mVideoModel.getLocalFiveVideoUrls().size()>0
                        && mVideoModel.getLocalFiveVideoUrls().get(0).getLocalVideo()!= null){
                    saveVideoToDCIM(mVideoModel.getLocalFiveVideoUrls().get(0).getLocalVideo());
                    finish();
                }

            } else {
                //保存图片到系统相册
                if (mPictureModel != null) {
                    //获得图片文件路径
                    String path1= mPictureModel.getFiveVideos().get(0).getLocalVideo();
                    // The image is decoded to a Bitmap and re-encoded as a JPEG rather than copied
                    // byte for byte.
                    Bitmap localFile = BitmapFactory.decodeFile(path1);
                    savePictureIntoSystemGallery(localFile);
                    finish();
                }
            }
        }
    }
    /**
     * 保存视频到本地，同时保存到系统相册
     */
    private void saveVideoToDCIM(String path) {
        // Copies the video into a folder under external storage named by this literal, reading the
        // whole file into memory before writing it once, then registers the copy with MediaStore.
        // If either stream fails to open, it returns without a toast.
        File file = new File(Environment.getExternalStorageDirectory(), "SdPathConfig.SAVE_IMG_PATH");
        if (!file.exists()) {
            file.mkdir();
        }
        String fileName=System.currentTimeMillis() + ".mp4" ;
        File outFile = new File(file, fileName);

        File filein = new File(path);

        FileInputStream in = null;
        FileOutputStream out = null;
        try {
            in = new FileInputStream(filein);
            out = new FileOutputStream(outFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // The input may already be open when the output fails, so it is closed before
            // returning.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            return;
        }
        // Reads in 1024-byte chunks into an in-memory buffer, so memory use grows with the video
        // size.
        byte[] buf = new byte[1024];
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        int len = 0;
        //循环读取数据写入字节输出流
        while (true) {
            try {
                len = in.read(buf);
                if (len == -1) {
                    break;
                }
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    in.close();
                    out.close();
                } catch (IOException ignored) {
                }
                return;
            }
            bo.write(buf, 0, len);
        }
        try {
            byte[] bs  = bo.toByteArray();
            out.write(bs);
            out.close();
            bo.close();
            in.close();
            String s = new String(bs);
            Log.i("LCB",s);
        } catch (IOException e) {
            e.printStackTrace();
        }
        //创建内容values
        ContentValues values = initCommonContentValues(outFile);
        long dateSeconds = System.currentTimeMillis();
        values.put(MediaStore.Video.Media.DATE_TAKEN, dateSeconds);
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");

        //保存到相册
        getContentResolver()
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

        JHToastUtils.showShortToast("保存成功");
    }

    /**
     * 初始化通用的媒体信息
     */
    private ContentValues initCommonContentValues(File outFile) {
        ContentValues values = new ContentValues();
        long dateSeconds = System.currentTimeMillis();
        values.put(MediaStore.MediaColumns.TITLE, outFile.getName());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, outFile.getName());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, dateSeconds);
        values.put(MediaStore.MediaColumns.DATE_ADDED, dateSeconds);
        values.put(MediaStore.MediaColumns.DATA, outFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.SIZE, outFile.length());
        return values;
    }

    /**
     * 保存图片到系统相册
     */
    private void savePictureIntoSystemGallery(Bitmap data) {
        // Writes the bitmap as a JPEG at quality 100 into the same external folder, then adds it
        // to the gallery.
        File file = new File(android.os.Environment.getExternalStorageDirectory(), "SdPathConfig.SAVE_IMG_PATH");
        if (!file.exists()) {
            file.mkdir();
        }
        String fileName=System.currentTimeMillis() + ".jpg";
        File outputFile = new File(file,fileName);
        try {
            FileOutputStream out = new FileOutputStream(outputFile);
            data.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        //fileName作为相册中显示的标题
        try {
            // insertImage reads the written file and adds it to the gallery with fileName as its
            // title.
            MediaStore.Images.Media.insertImage(
                    getContentResolver(),outputFile.getAbsolutePath(),fileName,null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        JHToastUtils.showShortToast("保存成功");
    }

    /**
     * Left ("继续") dismisses and retries upLoadData; right ("取消") only dismisses. The dialog is
     * shown only if it is not already visible and the activity is not destroyed.
     */
    public void showUploadErrorDialog(){
        if(uploadFailDialog == null ){
            uploadFailDialog = DialogUtils.createAlertDialog(this
                    , "提交异常，是否再次提交", "继续","取消", new DialogUtils.OnDiaLogClick() {
                @Override
                public void onLeft() {
                    uploadFailDialog.dismiss();
                    upLoadData();
                }

                @Override
                public void onRight() {
                    uploadFailDialog.dismiss();
                }
            });
        }
        if(!uploadFailDialog.isShowing() && !isDestroy){
            uploadFailDialog.show();
        }
    }
    /**
     * Shows the progress dialog and routes the upload by source: a locally picked file goes to
     * upLoadLocalPicture, a video to upLoadVideo, and a picture to upLoadPicture. Pressing back
     * while progress is up ends the activity with result 100 and sets isFinish, so later replies
     * are ignored.
     */
    public void upLoadData() {
        showProgressDialog();
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if(event.getKeyCode()==KeyEvent.KEYCODE_BACK){
                    finishToPreview(true);
                    return true ;
                }
                return false;
            }
        });
        setPregressText("提交中...");
        if (singleImageModel != null ){
            persenter.upLoadLocalPicture(singleImageModel);
            // Keeps the progress dialog up after saveLocalCallbackState, and toPaiPaiSuccess
            // closes it later.
            shouldCloseProgress = false ;
        }else if (isVideo) {
            persenter.upLoadVideo(mVideoModel,isNeedFive);

        } else {
            persenter.upLoadPicture(mPictureModel);
        }
    }

    @Override
    public void upLoadFail(String msg) {
        //提交失败
        closeProgressDialog();
        showUploadErrorDialog();
    }

    /**
     * A false result counts as a failure. Otherwise one FilesBean is built from the first media
     * entry's uploaded path, which serves as id, value and name, and it is typed "files" with the
     * HTTP thumbnail for video or "image" for a picture. saveUpdateData then reports back through
     * saveCallbackState.
     */
    @Override
    public void upLoadSuccess(boolean data) {
        if(isFinish){
            return ;
        }
        //提交成功,进行下一步
        if(!data){
            closeProgressDialog();
            showUploadErrorDialog();
        }else{
            List<SignCameraRequest.FilesBean> filesBeanList = new ArrayList<>();
            SignCameraRequest.FilesBean filesBean = new SignCameraRequest.FilesBean();
            if (isVideo){
                if(mVideoModel !=null && mVideoModel.getLocalFiveVideoUrls() != null){
                    // Safe to index here because checkInputData required a non-empty list on the
                    // PreviewModel path, and local-data uploads never reach this callback.
                    AddFiveInfoParamsV2.FlLocationPathListBean fiveVideos= mVideoModel.getLocalFiveVideoUrls().get(0) ;

                    filesBean.setStrfileId(fiveVideos.getVideoPath());
                    filesBean.setStrFileType("files");
                    filesBean.setStrFileValue(fiveVideos.getVideoPath());
                    filesBean.setStrFileName(fiveVideos.getVideoPath());
                    filesBean.setSmallFilePath(mVideoModel.getHttpFirstUrl());
                }
            }else {
                filesBean.setStrFileType("image");
                if(mPictureModel.getFiveVideos() != null){
                    AddFiveInfoParamsV2.FlLocationPathListBean fiveVideos= mPictureModel.getFiveVideos().get(0) ;
                    if(fiveVideos !=null){
                        filesBean.setStrfileId(fiveVideos.getVideoPath());
                        filesBean.setStrFileValue(fiveVideos.getVideoPath());
                        filesBean.setStrFileName(fiveVideos.getVideoPath());
                    }
                }

            }
            filesBean.setSaveFile("new");
            filesBean.setUploadType("");
            filesBeanList.add(filesBean);
            //请求给信息流参数
            persenter.saveUpdateData(filesBeanList, startParam,islog,mPictureModel,mVideoModel);

        }
    }

    /**
     * The progress dialog is closed before the isFinish check, so it is closed even when the reply
     * is ignored. On success, the business callback runs before the activity finishes with result
     * 101.
     */
    @Override
    public void saveCallbackState(boolean isSuccess , String saveId) {

        closeProgressDialog();
        if(isFinish){
            return ;
        }
        if(isSuccess){
            callbackBusness(saveId);
            finishToPreview(false);
        }else {
            showUploadErrorDialog();
        }

    }

    /**
     * Builds a single FilesBean from the returned URLs, using the video URL typed "files" or the
     * image URL typed "image", and sends it with null models.
     */
    @Override
    public void saveLocalCallbackState(boolean isSuccess, LocalPicAndVideoParams picAndVideoParams) {

        if(isFinish){
            return ;
        }
        if(isSuccess){
            List<SignCameraRequest.FilesBean> filesBeanList = new ArrayList<SignCameraRequest.FilesBean>();
            SignCameraRequest.FilesBean filesBean = new SignCameraRequest.FilesBean();
            if (picAndVideoParams.isVideo){
                if(picAndVideoParams != null && picAndVideoParams.videoUrl != null){

                    filesBean.setStrfileId(picAndVideoParams.videoUrl);
                    filesBean.setStrFileType("files");
                    filesBean.setStrFileValue(picAndVideoParams.videoUrl);
                    filesBean.setStrFileName(picAndVideoParams.videoUrl);
                }
            }else {
                filesBean.setStrFileType("image");
                if(picAndVideoParams != null && picAndVideoParams.url != null){

                    filesBean.setStrfileId(picAndVideoParams.url);
                    filesBean.setStrFileValue(picAndVideoParams.url);
                    filesBean.setStrFileName(picAndVideoParams.url);
                }
            }
            filesBeanList.add(filesBean);
            // These setters run after the bean was added, and they still apply because the list
            // holds the same object.
            filesBean.setSaveFile("new");
            filesBean.setUploadType("");
            //请求给信息流参数
            persenter.saveUpdateData(filesBeanList, startParam,islog,null,null);
            if(shouldCloseProgress){
                closeProgressDialog();
            }
        }else {
            showUploadErrorDialog();
        }
    }

    private boolean shouldCloseProgress = true ;
    @Override
    public void toPaiPaiSuccess(boolean isSuccess, boolean isFive) {
        closeProgressDialog();
        if(isSuccess){
            //需要跳转到考勤页面
            IShowWorkMenuView iGetView = (IShowWorkMenuView) ImplerControl.getInstance().getImpl("JH_WorkMenu", "IShowMapSignView", null);
            if (iGetView != null) {
                String orgId = AppCommonParamUtils.getOrgId();
                iGetView.startSignRecordsActivity(mContext, "0",orgId);
                shouldCloseProgress = true ;
            } else {
                BaseToastV.getInstance(mContext).showToastShort("不支持此功能");
            }

            if(!isFive){
                finish();
            }
        }
    }

    /**
     * isFinish is set first so in-flight callbacks are ignored, then progress and the countdown
     * are cleared and the result (100 for back, 101 for saved) is set before finish.
     */
    public  void finishToPreview(boolean back){
        isFinish =true ;
        closeProgressDialog();
        mHandler.removeCallbacks(runnable);
        setResult(  back? 100:101);

        finish();
    }
    /**
     * Packs the save id and the media model for the current mode into a success result and passes
     * it to the global callback holder, but only if a listener is registered.
     */
    public void callbackBusness(String saveId){
        FiveVideoReturnParam fiveVideoReturnParam = new FiveVideoReturnParam();
        fiveVideoReturnParam.setSuccess(true);
        fiveVideoReturnParam.setVideo(isVideo);
        fiveVideoReturnParam.setSaveId(saveId);
        if(isVideo){
            fiveVideoReturnParam.setVideoModel(mVideoModel);
        }else{
            fiveVideoReturnParam.setPictureModel(mPictureModel);
        }
        if(MFiveVideoCallBack.getInstance().getOnFiveVideoBack() != null){
            MFiveVideoCallBack.getInstance().getOnFiveVideoBack().setOnFiveVideoBack(fiveVideoReturnParam);
        }
    }
}
