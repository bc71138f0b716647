/*
 * Runs the on-site supervision capture screen. The user picks an event category in one horizontal
 * carousel and a capture mode (video, photo, screen recording) in another. Video is recorded
 * through VideoControlImpl, photos are taken through RecordedButton, and screen recording runs
 * through a bound RecordService with MediaProjection. RecodePersenter drives the camera state and
 * calls back through the IRecodeView methods here. The launch parameters arrive in static fields
 * set by recordVideo, so the activity finishes itself when started any other way. Results go to
 * PreviewNewActivity together with the centred category held in dataBean.
 */
package com.jh.video.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.app.util.BaseToast;
import com.jh.common.app.application.JHApplication;
import com.jh.eventControler.EventControler;
import com.jh.jhpicture.imagealbum.PickBigImagesNewActivity;
import com.jh.jhpicture.imagealbum.PickOrTakeImageNewActivity;
import com.jh.jhpicture.imagealbum.model.SingleImageModel;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.MFiveVideoCallBack;
import com.jh.monitorvideointerface.bean.OnShotPhotoCallBack;
import com.jh.monitorvideointerface.bean.OnVideoStateCallBack;
import com.jh.monitorvideointerface.bean.PreviewModel;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.jh.placertemplateinterface.event.MessageBus;
import com.jh.video.MyApplication;
import com.jh.video.adapter.ReportTypeAdapter;
import com.jh.video.adapter.ScrollAdapter;
import com.jh.video.camera.ICamera;
import com.jh.video.impl.VideoControlImpl;
import com.jh.video.inter.RecodeViewAndPersenter;
import com.jh.video.model.res.GetClassifiEventBean;
import com.jh.video.persenter.RecodePersenter;
import com.jh.video.service.RecordService;
import com.jh.video.utils.AnimationUtil;
import com.jh.video.utils.CenterItemUtils;
import com.jh.video.utils.DensityUtils;
import com.jh.video.utils.VideoFileUtils;
import com.jh.video.view.BigView;
import com.jh.video.view.MonitorPlainDialog;
import com.jh.video.view.RecordedButton;
import com.jh.video.view.TimerView;
import com.video.monitor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description 现场监督录制界面 <br/>
 */
public class RecordedNewActivity extends VideoBaseActivity implements
        View.OnClickListener, RecodeViewAndPersenter.IRecodeView,
        TimerView.OnTimerListener, ScrollAdapter.ClassItemClick,
        ReportTypeAdapter.ReportTypeItemClick, View.OnTouchListener {
    private ImageView ivBackDown, iv_video, iv_take_picture, iv_close_screen;
    private RecordedButton mShortRecordedButton;
    private View mShortVideoParent, mNormalVideoParent, backDown;
    private TextView mTextNormalTimer, mImgNormalSure, text_video_timer, tv_hint,
            tv_bottom_right_menu, tv_top_tip, tv_screen_cap_control;


    private LinearLayout ll_swich_camera,ll_button_bottom,ll_button_bottom_report;
    private RelativeLayout rl_swich_camera;
    private TimerView time_view;

    private ImageView mTextNormalBtn,iv_top_tip;
    private LinearLayout ll_record_screen,hor_content;
    private LinearLayout ll_no_show,ll_close_bubble,ll_top_tip;
    /**
     * Category list backing rv_class, including the null padding entries added on each side;
     * scrollToCenter reads dataBean from it by adapter position.
     */
    private ArrayList<GetClassifiEventBean.DataBean> currentList;
    /**
     * Mode labels backing hd_main, with the same null padding; scrollTypeToCenter compares the
     * label at the centred position to choose the capture mode.
     */
    private ArrayList<String> currentStringList;
    private boolean isCheck;
    private RelativeLayout rl_tips_screen, rl_bubble;
    private RecyclerView rv_class, hd_main;

    /**
     * Launch parameters handed over statically by recordVideo; initData clears them unless the
     * intent carries fiveParameter, and onDestroy sets them back to null.
     */
    public static FiveVideoStartParam mFiveVideoStartParam;
    private String mLocalVideoPath;
    private RecodeViewAndPersenter.IRecodePersenter mPersenter;
    private Timer mTimer;
    private int time;
    private VideoControlImpl videoControl;
    private View mSwitchView;
    private FrameLayout camereFrame, frame_front;
    private ImageView mImgeMask, iv_bottom_right_menu;
    private View mLlayoutMask;
    private int fiveMode;
    private boolean isFinish = false, isPause = false;
    private static boolean canSkip;
    /**
     * Launch origin set by recordVideo; the value "fromMap" turns the bottom-right button from
     * camera switching into opening the album.
     */
    private static String mFrom;
    private ScrollAdapter mAdapter;
    /**
     * Item width in dp, used to estimate how many carousel items fit across half the list width.
     */
    private final int CHILDVIEWSIZE = 100;
    /**
     * centerToLiftDistance is half the carousel width in pixels, the x at which an item counts as
     * centred; childViewHalfCount is the number of null padding items on each side. Both
     * carousels' layout listeners write these, so whichever runs last sets the values both scroll
     * helpers use.
     */
    private int centerToLiftDistance, childViewHalfCount = 0;
    private DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    private boolean isTouch = false;
    /**
     * Scratch list reused by the scroll-idle handlers to rank the three items around the middle by
     * their distance from the centre.
     */
    private List<CenterItemUtils.CenterViewItem> centerViewItems = new ArrayList<>();
    private MediaProjectionManager projectionManager;
    private RecordService recordService;
    private Dialog dialog;
    private BigView iv_screen;
    private static final int RECORD_REQUEST_CODE = 101;
    private MonitorPlainDialog monitorPlainDialog;
    private ReportTypeAdapter reportTypeAdapter;
    /**
     * Longest recording in milliseconds, one hour until setVideoTime replaces it; the seconds
     * counter in mHandler stops recording after maxTime / 1000 ticks.
     */
    private long maxTime = 60 * 60 * 1000;
    /**
     * Main-thread handler: what 10 forwards camera recording progress posted by the video callback
     * to the presenter, and what 1 is the once-a-second tick from startTimer.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 10) {
                Long progress = (Long) msg.obj;
                mPersenter.onVideoProgress(progress);
            } else if (msg.what == 1) {
                // Example: with the default one-hour maxTime, the 3600th tick stops the timer and
                // clicks iv_video, which toggles isTaking back and stops recording with saving.
                time++;
                if (time >= maxTime / 1000) {
                    stopTimer();
                    iv_video.performClick();
                }

                // Runs after the limit check, so on the final tick stopTimer has already reset
                // time to 0 and the label shows 00:00.
                text_video_timer.setText(secToTime(time));
            }
        }
    };

    /**
     * True until the first onResume finishes; that first resume skips the presenter's resume
     * handling and may schedule the guide dialog instead.
     */
    private boolean isFirstCome = true;
    public boolean isAutoPauseing = false;
    /**
     * Category currently centred in rv_class, set by scrollToCenter; preview launches and the
     * screen-recording preview return early while it is null.
     */
    private GetClassifiEventBean.DataBean dataBean;
    /**
     * Model built for the screen recording when its viewer is opened, reused in onActivityResult
     * to open PreviewNewActivity.
     */
    SingleImageModel singleImageModel;

    @Override
    public void setVideoTime(long currentTime, long maxTime, long minTime) {
        this.maxTime = maxTime;
        videoControl.setRecordTime(currentTime, maxTime);
    }

    @Override
    public void setCommonSwitchState(int visibity) {
        setViewVisibity(visibity, mSwitchView);
    }

    @Override
    public void setShortStartButton(boolean canLongClick, RecordedButton.OnGestureListener onGestureListener) {
        mShortRecordedButton.setProgress(0);
        mShortRecordedButton.cleanSplit();
        mShortRecordedButton.closeButton();
        mShortRecordedButton.setMax(maxTime);
        mShortRecordedButton.setCanLongTouch(canLongClick);
        mShortRecordedButton.setOnGestureListener(onGestureListener);
    }

    @Override
    public void closeShortBtn() {
        mShortRecordedButton.closeButton();
    }

    @Override
    public void setShortButtonProgress(long currentProgress) {
        mShortRecordedButton.setProgress(currentProgress);

    }

    @Override
    public void setNormalStartButton(int isRecording, View.OnClickListener listener) {
        mTextNormalBtn.setImageResource(isRecording == 0 ? R.mipmap.icon_vidoe_start : R.mipmap.icon_vidoe_pause);
        if (listener != null) {
            mTextNormalBtn.setOnClickListener(listener);
        }
    }

    @Override
    public void setNormalProgress(long currentProgress) {
        // Formats milliseconds as mm:ss with no cap on minutes. For example, 125000 becomes 125 s
        // and then "02:05", and 3725000 becomes 62 min 5 s and then "62:05".
        int second = (int) (currentProgress / 1000);
        int mintues = second / 60;
        int sec = second % 60;
        String mintueStr = (mintues < 10 ? "0" : "") + mintues;
        String secondStr = (sec < 10 ? "0" : "") + sec;
        String process = mintueStr + ":" + secondStr;
        if (currentProgress == 0) {
            process = "00:00";
        }
        mTextNormalTimer.setText(process);
    }

    /**
     * Schedules a tick every second, starting at once, on a Timer thread; the tick is handed to
     * mHandler so the counter and label change on the main thread. Each call overwrites mTimer, so
     * stopTimer must run before a second start for the earlier Timer to be cancelled.
     */
    public void startTimer() {
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                mHandler.sendEmptyMessage(1);
            }
        }, 0, 1000);
    }

    public void stopTimer() {
        // Drops any tick already queued, so a late one cannot advance the counter after the reset.
        mHandler.removeMessages(1);
        time = 0;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Formats a second count as mm:ss and drops hours through the % 60. For example, 3725 s gives
     * 62 % 60 = 2 minutes and 5 seconds, shown as "02:05".
     */
    private String secToTime(int time) {
        StringBuilder sb = new StringBuilder();
        int mu = time / 60 % 60;
        int se = time % 60;
        if (mu < 10) { // 将1，2 解析为 01，02的形式
            sb.append("0");
        }
        sb.append(mu);
        sb.append(":");
        if (se < 10) {
            sb.append("0");
        }
        sb.append(se);
        return sb.toString();
    }

    @Override
    public void setNormalSureBtnState(int visibility, View.OnClickListener listener) {
        // GONE is turned into INVISIBLE so the button keeps its layout space; the listener is set
        // only when the button becomes visible.
        if (visibility == View.GONE) {
            visibility = View.INVISIBLE;
        }
        setViewVisibity(visibility, mImgNormalSure);
        if (visibility == View.VISIBLE) {
            mImgNormalSure.setOnClickListener(listener);
        }
    }

    /**
     * Sets up both carousels, then checks the static launch parameters and applies the guide mask
     * and guide dialog they ask for.
     */
    private void initData() {
        setReportTypeData();

        //现场监督进来
        boolean fiveParameter = getIntent().getBooleanExtra("fiveParameter", false);

        // The category list comes from the intent extras; setClassData later pads it with null
        // entries.
        setClassData(getIntent().getParcelableArrayListExtra("GetClassifiEventBean"));
        // A launch without the fiveParameter flag discards any parameters left in the static
        // field, so the activity then finishes.
        if (!fiveParameter) {
            mFiveVideoStartParam = null;
        }
        if (mFiveVideoStartParam == null) {
            finish();
            return;
        }
        fiveMode = mFiveVideoStartParam.getFiveMode();
        mPersenter.setOpenFive(frame_front);
        mPersenter.setFiveStartParam(mFiveVideoStartParam);
        // A camera guide image URL shows the mask layer with that image loaded into it; otherwise
        // the mask stays hidden.
        if (mFiveVideoStartParam != null
                && !TextUtils.isEmpty(mFiveVideoStartParam.getCamereGuide())) {

            mLlayoutMask.setVisibility(View.VISIBLE);
            JHImageLoader.with(this).url(mFiveVideoStartParam.getCamereGuide()).scale(2).into(mImgeMask);
        } else {
            mLlayoutMask.setVisibility(View.GONE);
        }

        // The guide dialog is created only once and is bound to tv_bottom_right_menu, the view it
        // is later shown against.
        if (mFiveVideoStartParam != null && mFiveVideoStartParam.isPhotoGuide() && monitorPlainDialog == null) {
            monitorPlainDialog = new MonitorPlainDialog(this);
            monitorPlainDialog.initView(tv_bottom_right_menu, mFiveVideoStartParam);
        }

    }

    //uri转换成file
    public static File uriToFileApiQ(Context context, Uri uri) {
        // Returns a File for a file: or content: Uri. For content Uris the data is copied into the
        // external cache directory under the display name, prefixed with a random number from 1000
        // to 2000. The result is null for other schemes, for an empty cursor, or when the copy
        // throws.
        File file = null;
        if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            file = new File(uri.getPath());
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            //把文件复制到沙盒目录
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor.moveToFirst()) {
                String displayName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));

                try {
                    InputStream is = contentResolver.openInputStream(uri);
                    // Wrapping the name in File and taking getName() keeps only its last path
                    // segment, so the copy lands directly in the cache directory.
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
     * Brings the controls back to the layout the launch parameters ask for and passes the
     * recording mode and time limits to the presenter. resetRecord calls it, so it also runs on
     * create, on pause, on stop, and after a failed or too-short recording. It finishes the
     * activity when the parameters are gone.
     */
    public void initViewOpre() {
        if (mFiveVideoStartParam == null) {
            finish();
            return;
        }
        closeProgressDialog();
        isAutoPauseing = false;
        mPersenter.setControlType(fiveMode, mFiveVideoStartParam.getRecordMinTime(), mFiveVideoStartParam.getRecordMaxTime());
        if (mFiveVideoStartParam != null) {
            // Camera tip type 0 hides the top tip, 1 shows the text only, and 2 shows the text
            // with an icon loaded from getIconUrl; type 2 leaves the tip's visibility unchanged.
            if (mFiveVideoStartParam.getCameraTipType() == 0) {
                ll_top_tip.setVisibility(View.GONE);
            } else if (mFiveVideoStartParam.getCameraTipType() == 1) {
                ll_top_tip.setVisibility(View.VISIBLE);
                iv_top_tip.setVisibility(View.GONE);
                tv_top_tip.setText(mFiveVideoStartParam.getTopCenterTip());
            } else if (mFiveVideoStartParam.getCameraTipType() == 2) {
                tv_top_tip.setText(mFiveVideoStartParam.getTopCenterTip());
                JHImageLoader.with(this).url(mFiveVideoStartParam.getIconUrl()).placeHolder(R.mipmap.iv_top_tip).error(R.mipmap.iv_top_tip).into(iv_top_tip);
            }
        } else {
            ll_top_tip.setVisibility(View.GONE);
        }
        if (mFiveVideoStartParam != null) {
            // A custom bottom-right text takes priority. Without one, the button reads "说明" when a
            // photo guide exists and is made invisible otherwise.
            if (!TextUtils.isEmpty(mFiveVideoStartParam.getBottomRightTip())) {
                tv_bottom_right_menu.setVisibility(View.VISIBLE);
                tv_bottom_right_menu.setText(mFiveVideoStartParam.getBottomRightTip());
            } else {
                if (mFiveVideoStartParam.isPhotoGuide()) {
                    tv_bottom_right_menu.setVisibility(View.VISIBLE);
                    tv_bottom_right_menu.setText("说明");
                } else {
                    tv_bottom_right_menu.setVisibility(View.INVISIBLE);
                }
            }
        }

        if (mFiveVideoStartParam != null) {
            // Report mode shows the report bottom bar; otherwise both bottom bars are hidden and
            // the camera switch row is shown.
            if (mFiveVideoStartParam.isReport()) {
                ll_button_bottom.setVisibility(View.GONE);
                ll_button_bottom_report.setVisibility(View.VISIBLE);
            } else {
                rl_swich_camera.setVisibility(View.VISIBLE);
                ll_button_bottom.setVisibility(View.GONE);
                ll_button_bottom_report.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Applies the visibilities the presenter chooses for each control group; the bottom-right menu
     * keeps its layout space because GONE is turned into INVISIBLE.
     */
    @Override
    public void setView(int shortVisibility, int normalVisibility, int cancelVisibility, int bottomRightVisibility, int switchVisibility) {
        setViewVisibity(shortVisibility, mShortVideoParent);
        setViewVisibity(normalVisibility, mNormalVideoParent);
        setViewVisibity(cancelVisibility, backDown);
        setViewVisibity(bottomRightVisibility == View.GONE ? View.INVISIBLE : bottomRightVisibility,
                tv_bottom_right_menu);
        setViewVisibity(switchVisibility, mSwitchView);
    }

    /**
     * Writes the visibility only when it differs from the current one.
     */
    private void setViewVisibity(int visibity, View view) {
        if (view.getVisibility() == visibity) {
            return;
        }
        view.setVisibility(visibity);
    }

    /**
     * Asks the camera control for a still frame and passes the bitmap and orientation to the
     * presenter's callback. The success flag is not checked, and a null callback drops the frame.
     */
    @Override
    public void startShotPhoto(final ICamera.PreviewFrameCallback cameraCallback) {
        videoControl.getShotPhoto(new OnShotPhotoCallBack() {

            @Override
            public void onPhotoCallBack(boolean isSucess, Bitmap bitmap,
                                        int orientation) {
                if (cameraCallback != null) {
                    cameraCallback.onPreviewBitmap(bitmap, orientation);
                }
            }
        });
    }

    @Override
    public void setRecordHint(int visibility, String hint) {
        // The visibility argument is not applied; only the text is stored.
        tv_hint.setVisibility(View.GONE); //提示始终隐藏
        tv_hint.setText(hint);
    }

    /**
     * Binds the views, attaches the camera preview to frame_camera, picks the bottom-right icon by
     * launch origin, wires the listeners, and loads the screen-recording tip image from assets.
     * videoControl must already exist, so onCreate creates it before calling this method.
     */
    private void initView() {
        iv_video = findViewById(R.id.iv_video);
        iv_take_picture = findViewById(R.id.iv_take_picture);
        rl_tips_screen = findViewById(R.id.rl_tips_screen);
        hd_main = findViewById(R.id.hd_main);
        rv_class = findViewById(R.id.rv_class);
        iv_close_screen = findViewById(R.id.iv_close_screen);
        hor_content = findViewById(R.id.hor_content);
        time_view = findViewById(R.id.time_view);
        ll_record_screen = findViewById(R.id.ll_record_screen);
        tv_screen_cap_control = findViewById(R.id.tv_screen_cap_control);
        ll_close_bubble = findViewById(R.id.ll_close_bubble);
        rl_bubble = findViewById(R.id.rl_bubble);
        ll_no_show = findViewById(R.id.ll_no_show);
        mLlayoutMask = findViewById(R.id.llayout_camere_mask);
        mImgeMask = findViewById(R.id.image_mask);
        iv_screen = findViewById(R.id.iv_screen);
        frame_front = (FrameLayout) findViewById(R.id.frame_front);
        camereFrame = (FrameLayout) findViewById(R.id.frame_camera);
        videoControl.initVideoView(this, camereFrame, 0);
        tv_hint = findViewById(R.id.tv_hint);
        tv_bottom_right_menu = findViewById(R.id.tv_bottom_right_menu);
        tv_top_tip = findViewById(R.id.tv_top_tip);
        backDown = findViewById(R.id.backDown);
        mShortRecordedButton = findViewById(R.id.rb_short_start);
        mShortVideoParent = findViewById(R.id.rlv_short_short);
        mNormalVideoParent = findViewById(R.id.rlv_video_normal);
        mImgNormalSure = findViewById(R.id.img_normal_sure);
        mTextNormalTimer = findViewById(R.id.text_normal_timer);
        text_video_timer = findViewById(R.id.text_video_timer);
        mTextNormalBtn = findViewById(R.id.img_normal_start);
        mSwitchView = findViewById(R.id.swich_camera);
        ll_swich_camera =findViewById(R.id.ll_swich_camera);
        ivBackDown = (ImageView) findViewById(R.id.ivBackDown);
        iv_bottom_right_menu = findViewById(R.id.iv_bottom_right_menu);
        rl_swich_camera=findViewById(R.id.rl_swich_camera);
        ll_button_bottom=findViewById(R.id.ll_button_bottom);
        ll_button_bottom_report=findViewById(R.id.ll_button_bottom_report);
        ll_top_tip=findViewById(R.id.ll_top_tip);
        iv_top_tip=findViewById(R.id.iv_top_tip);

        // When launched from the map, the bottom-right image opens the album (see onTouch);
        // otherwise it switches the camera.
        if ("fromMap".equals(mFrom)) {
            SharedPreferences preferences=getSharedPreferences("check_tip", Context.MODE_PRIVATE);
            preferences.getString("is_check","");
            rl_bubble.setVisibility(View.GONE);

            iv_bottom_right_menu.setImageResource(R.mipmap.icon_album);
        } else {
            iv_bottom_right_menu.setImageResource(R.mipmap.icon_camere_swith);

            rl_bubble.setVisibility(View.GONE);

        }

        backDown.setOnClickListener(this);
        mSwitchView.setOnClickListener(this);
        tv_bottom_right_menu.setOnClickListener(this);
        ivBackDown.setOnClickListener(this);
        ll_no_show.setOnClickListener(this);
        ll_close_bubble.setOnClickListener(this);
        tv_screen_cap_control.setOnClickListener(this);
        iv_close_screen.setOnClickListener(this);
        iv_video.setOnClickListener(this);

        // 打开assets 下的 img_screen.webp 文件
        InputStream inputStream = null;
        // Loads the tip image from the asset stream; any failure is only logged, and the stream is
        // closed either way.
        try {

            inputStream = getAssets().open("img_screen.webp");
            iv_screen.setImage(inputStream);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    inputStream = null;
                }
            }
        }

        // These three controls react to touch rather than click, so they can animate on press and
        // act on release; see onTouch.
        time_view.setOnTouchListener(this);
        iv_take_picture.setOnTouchListener(this);
        iv_bottom_right_menu.setOnTouchListener(this);

    }

    /**
     * Stops recording without saving before releasing the camera, so a recording in progress is
     * discarded.
     */
    @Override
    public void releaseCamera() {
        stopRecord(false);
        videoControl.release();
    }

    @Override
    public void clearFrontPhotoView() {
        frame_front.setVisibility(View.GONE);
        frame_front.removeAllViews();
    }

    /**
     * Discards any recording in progress before leaving.
     */
    @Override
    public void onBackPressed() {
        stopRecord(false);
        super.onBackPressed();
    }


    /**
     * Entry point that asks for audio recording and camera permissions. Only once both are granted
     * does it store the parameters in the static field and start this activity with the category
     * list. On denial it does nothing, so the screen never opens.
     */
    public static void recordVideo(final Context activity, FiveVideoStartParam fiveVideoStartParam, String from, ArrayList<GetClassifiEventBean.DataBean> getClassifiEventBean) {
        mFrom = from;
        JHPermission.getInstance(activity).request(new PermissionOptions.Builder().setPermissions(Manifest.permission.RECORD_AUDIO,

                Manifest.permission.CAMERA).build(), new PermissionListener() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(activity, RecordedNewActivity.class);
                // Set inside onGranted right before startActivity, so initData in the new instance
                // sees these parameters.
                mFiveVideoStartParam = fiveVideoStartParam;
                intent.putExtra("fiveParameter", true);
                intent.putParcelableArrayListExtra("GetClassifiEventBean", getClassifiEventBean);

                activity.startActivity(intent);

            }

            @Override
            public void onDenied(List<String> deniedPermissions) {

            }
        });

    }

    @Override
    public void onCameraResume() {
        videoControl.onCamereResume();
    }

    @Override
    public int getCameraId() {
        // Falls back to camera id 0 when no video control exists yet.
        if (videoControl != null) {
            return videoControl.getCameraId();
        }
        return 0;
    }

    /**
     * On later resumes it tells the presenter whether the user is returning from a preview and
     * whether the camera is still recording. Returning from a preview resets the recorder unless
     * an album pick set isFinish. On the first resume only, a photo guide whose explanation popup
     * is enabled is shown after one second.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        if (!isFirstCome) {
            mPersenter.onResume(mIsGotoPreview, videoControl.isRecording());
            if (mIsGotoPreview && !isFinish) {
                resetRecord();
            }
            mIsGotoPreview = false;
        }

        if (isFirstCome) {
            if (mFiveVideoStartParam != null && mFiveVideoStartParam.isPhotoGuide()) {
                mHandler.postDelayed(new Runnable() {
                               @Override
                               public void run() {
                                   // Checked again inside the delayed task because onDestroy can
                                   // clear the parameters within that second.
                                   if (mFiveVideoStartParam != null && (mFiveVideoStartParam.getPhotoGuideObj() != null && !mFiveVideoStartParam.getPhotoGuideObj().isDisPopExplain())) {
                                       showDialog();
                                   }
                               }
                           }
                        , 1000
                );
            }
        }


        isFirstCome = false;

    }

    /**
     * Builds the mode carousel with the labels 视频, 照片 and 录屏. The adapter is created only after
     * the first layout, once the list width is known, and 100 ms later the carousel is centred on
     * position 3. After a user drag, the nearest item snaps to the centre when scrolling stops.
     */
    public void setReportTypeData() {

        final ArrayList<String> stringList = new ArrayList<>();
        stringList.add("视频");
        stringList.add("照片");
        stringList.add("录屏");
        hd_main.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Deferred to a global layout pass because the list width is 0 before layout.
        hd_main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    rv_class.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                centerToLiftDistance = hd_main.getWidth() / 2;

                int itemWidth = DensityUtils.dip2px(RecordedNewActivity.this, CHILDVIEWSIZE);
                // Example: a 1080 px list with 100 dp items at density 3 (300 px) gives 1080 / 300
                // = 3 and (3 + 1) / 2 = 2. Two nulls then go on each side, making the list null,
                // null, 视频, 照片, 录屏, null, null.
                childViewHalfCount = (hd_main.getWidth() / itemWidth + 1) / 2; //这里+1是为了向上取整，避免宽度除item宽度出现小数
                // The null padding lets the first and last real labels scroll to the centre.
                for (int i = 0; i < childViewHalfCount; i++) {
                    stringList.add(0, null);
                }
                for (int i = 0; i < childViewHalfCount; i++) {
                    stringList.add(null);
                }

                reportTypeAdapter = new ReportTypeAdapter(RecordedNewActivity.this, stringList);
                currentStringList = stringList;
                reportTypeAdapter.setClassItemClick(RecordedNewActivity.this);
                hd_main.setAdapter(reportTypeAdapter);
                // A finished screen recording left in JHApplication.ScreencapPath as an .mp4 path
                // is shown as a small preview dialog. The path is cleared so the dialog appears
                // only once, and a Timer dismisses it after ten seconds if it is still open.
                if (!TextUtils.isEmpty(JHApplication.ScreencapPath) && JHApplication.ScreencapPath.contains(".mp4")) {
                    showOtherDialog(RecordedNewActivity.this);
                    JHApplication.ScreencapPath = null;
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                                timer.cancel();
                            }
                        }
                    }, 10 * 1000);
                }

            }
        });
        // In the 7-item example, position 3 is 照片, so the screen opens in photo mode. If the
        // layout pass has not built the adapter within 100 ms, scrollTypeToCenter returns and
        // nothing is centred.
        hd_main.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollTypeToCenter(3);
            }
        }, 100);

        hd_main.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Snapping happens only once scrolling settles, and only when the scroll began
                // with a touch, so the programmatic smoothScrollBy in scrollTypeToCenter does not
                // trigger it again.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstPosition = manager.findFirstVisibleItemPosition();
                    int endPosition = manager.findLastVisibleItemPosition();
                    if (isTouch) {
                        //将用户了点击设为false,恢复原来的状态
                        isTouch = false;
                        //获取recyclerView中心item的position
                        int targetPosition = firstPosition + (endPosition - firstPosition) / 2;
                        // Example: visible positions 1 to 5 give 1 + 4 / 2 = 3. Items 2, 3 and 4
                        // are then ranked by the gap between their centres and
                        // centerToLiftDistance, and the closest one wins.
                        centerViewItems.clear(); //清空集合
                        // At position 0 the neighbour ranking is skipped; scrollTypeToCenter then
                        // clamps 0 up to the first real label.
                        if (targetPosition != 0) {
                            //若不为0,将左右两个item的居中情况进行比较
                            for (int i = targetPosition - 1; i < targetPosition + 2; i++) {
                                View itemView = recyclerView.getLayoutManager().findViewByPosition(i);
                                int itemViewCenterPosition = (itemView.getLeft() + (itemView.getWidth() / 2));
                                //将没一个item的position添加到list中便于后面比较 来获取到之后需要滑动到的位置
                                centerViewItems.add(new CenterItemUtils.CenterViewItem(i, Math.abs(centerToLiftDistance - itemViewCenterPosition)));
                            }
                            targetPosition = CenterItemUtils.getMinDifferItem(centerViewItems).position;
                            //将距离中心最近的item居中
                        }
                        scrollTypeToCenter(targetPosition);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //居中放大效果实现
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    // Invalidating each visible child makes it redraw for its new position while
                    // the list scrolls.
                    View childView = recyclerView.getChildAt(i);
                    childView.invalidate();
                }
            }
        });
        // Returning false lets the RecyclerView still handle the touch; the flag only marks the
        // next idle state as user-driven.
        hd_main.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                isTouch = true; //记录用户手指触摸了界面
                return false;
            }
        });
    }

    /**
     * Works like setReportTypeData, but for event categories in rv_class. The centred category is
     * kept in dataBean.
     */
    public void setClassData(ArrayList<GetClassifiEventBean.DataBean> list) {
        rv_class.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        rv_class.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= 16) {
                    rv_class.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                centerToLiftDistance = rv_class.getWidth() / 2;

                int itemWidth = DensityUtils.dip2px(RecordedNewActivity.this, CHILDVIEWSIZE);
                childViewHalfCount = (rv_class.getWidth() / itemWidth + 1) / 2; //这里+1是为了向上取整，避免宽度除item宽度出现小数
                for (int i = 0; i < childViewHalfCount; i++) {
                    // The padding nulls are added to the list passed in, which also becomes
                    // currentList.
                    list.add(0, null);
                }
                for (int i = 0; i < childViewHalfCount; i++) {
                    list.add(null);
                }
                mAdapter = new ScrollAdapter(RecordedNewActivity.this, list);
                currentList = list;
                mAdapter.setClassItemClick(RecordedNewActivity.this);
                rv_class.setAdapter(mAdapter);
            }
        });
        rv_class.postDelayed(new Runnable() {
            @Override
            public void run() {
                // With more than three real categories, the list starts centred on position 3;
                // otherwise it starts on the first real category at childViewHalfCount. Example
                // with two nulls per side: five categories make 9 entries, 9 > 7, so position 3,
                // the second category, is centred.
                if (list.size() > childViewHalfCount * 2 + 3) {
                    scrollToCenter(3);  //这里是向右偏移三个
                } else {
                    scrollToCenter(childViewHalfCount);
                }

            }
        }, 100);

        rv_class.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstPosition = manager.findFirstVisibleItemPosition();
                    int endPosition = manager.findLastVisibleItemPosition();
                    if (isTouch) {
                        //将用户了点击设为false,恢复原来的状态
                        isTouch = false;
                        //获取recyclerView中心item的position
                        int targetPosition = firstPosition + (endPosition - firstPosition) / 2;
                        centerViewItems.clear(); //清空集合
                        if (targetPosition != 0) {
                            //若不为0,将左右两个item的居中情况进行比较
                            for (int i = targetPosition - 1; i < targetPosition + 2; i++) {
                                View itemView = recyclerView.getLayoutManager().findViewByPosition(i);
                                int itemViewCenterPosition = (itemView.getLeft() + (itemView.getWidth() / 2));
                                //将没一个item的position添加到list中便于后面比较 来获取到之后需要滑动到的位置
                                centerViewItems.add(new CenterItemUtils.CenterViewItem(i, Math.abs(centerToLiftDistance - itemViewCenterPosition)));
                            }
                            targetPosition = CenterItemUtils.getMinDifferItem(centerViewItems).position;
                            //将距离中心最近的item居中
                        }
                        scrollToCenter(targetPosition);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //居中放大效果实现
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View childView = recyclerView.getChildAt(i);
                    childView.invalidate();
                }
            }
        });
        rv_class.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                isTouch = true; //记录用户手指触摸了界面
                return false;
            }
        });
    }

    /**
     * Centres the category at targetPosition and records it as dataBean. The position is clamped
     * into the real items: below childViewHalfCount it moves to the first one, and at or beyond
     * itemCount - childViewHalfCount - 1 to the last one. Does nothing when the adapter is not
     * built or the item is not laid out.
     */
    private void scrollToCenter(int targetPosition) {
        if (mAdapter == null) {
            return;
        }
        //使目标条目居中
        if (targetPosition < childViewHalfCount) {
            targetPosition = childViewHalfCount;
        }
        // Example: 9 entries with two nulls per side give 9 - 2 - 1 = 6, which is the last real
        // category.
        if (targetPosition >= mAdapter.getItemCount() - childViewHalfCount - 1) {
            targetPosition = mAdapter.getItemCount() - childViewHalfCount - 1;
        }
        RecyclerView.LayoutManager layoutManager = rv_class.getLayoutManager();
        //找到targetPosition的itemView
        View targetItemView = ((LinearLayoutManager) layoutManager).findViewByPosition(targetPosition);
        if (targetItemView == null) return;
        int x;
        //item的中心点位置到recycler获取到的item左边缘距离
        x = targetItemView.getLeft() - centerToLiftDistance + targetItemView.getWidth() / 2;
        // x is how far the item's centre sits to the right of the list's centre. With left 500,
        // width 300 and centre 540, x = 500 - 540 + 150 = 110, so scrolling by 110 px moves the
        // item's centre from 650 to 540.
        Log.e("LCB", "\n居中位置距离左部距离: " + centerToLiftDistance + "\n当前居中控件距离左部距离: " + targetItemView.getLeft() + "\n当前居中控件的一半高度: " + targetItemView.getWidth() / 2 + "\n滑动后再次移动距离: " + x);
        //自动滑动上一个和下一个item保证本item在centerToLiftDistance,从而产生居中的效果，
        rv_class.smoothScrollBy(x, 0, decelerateInterpolator);
        //刷新界面
        mAdapter.setSelectPosition(targetPosition);
        // Read from currentList at the clamped position, so it is a real category rather than a
        // padding null as long as the clamp bounds fall on real items.
        dataBean = currentList.get(targetPosition);

    }

    /**
     * Centres a mode label the same way scrollToCenter centres a category, then switches the
     * capture controls to the chosen mode.
     */
    private void scrollTypeToCenter(int targetPosition) {
        if (reportTypeAdapter == null) {
            return;
        }
        //使目标条目居中
        if (targetPosition < childViewHalfCount) {
            targetPosition = childViewHalfCount;
        }
        if (targetPosition >= reportTypeAdapter.getItemCount() - childViewHalfCount - 1) {
            targetPosition = reportTypeAdapter.getItemCount() - childViewHalfCount - 1;
        }
        RecyclerView.LayoutManager layoutManager = hd_main.getLayoutManager();
        //找到targetPosition的itemView
        View targetItemView = ((LinearLayoutManager) layoutManager).findViewByPosition(targetPosition);
        if (targetItemView == null) return;
        int x;
        //item的中心点位置到recycler获取到的item左边缘距离
        x = targetItemView.getLeft() - centerToLiftDistance + targetItemView.getWidth() / 2;
        Log.e("LCB", "\n居中位置距离左部距离: " + centerToLiftDistance + "\n当前居中控件距离左部距离: " + targetItemView.getLeft() + "\n当前居中控件的一半高度: " + targetItemView.getWidth() / 2 + "\n滑动后再次移动距离: " + x);
        //自动滑动上一个和下一个item保证本item在centerToLiftDistance,从而产生居中的效果，
        hd_main.smoothScrollBy(x, 0, decelerateInterpolator);
        //刷新界面
        reportTypeAdapter.setSelectPosition(targetPosition);

        // 照片 shows the shutter, 视频 the record toggle, and 录屏 the TimerView with its tip link; each
        // branch hides the other modes' controls. Only the 录屏 branch hides mShortRecordedButton
        // and the camera switch row.
        if ("照片".equals(currentStringList.get(targetPosition))) {
            text_video_timer.setVisibility(View.GONE);
            ll_record_screen.setVisibility(View.GONE);
            iv_take_picture.setVisibility(View.VISIBLE);
            iv_video.setVisibility(View.GONE);
            time_view.setVisibility(View.GONE);
            ll_swich_camera.setVisibility(View.VISIBLE);
            if (dataBean ==null){
                mShortRecordedButton.setCanLongTouch(false);
                mShortRecordedButton.setCanShortTouch(false);
            }
            mShortRecordedButton.setCanLongTouch(false);
            mShortRecordedButton.setCanShortTouch(true);
            isClickScreen = false;
        } else if ("视频".equals(currentStringList.get(targetPosition))) {
            text_video_timer.setVisibility(View.GONE);
            ll_record_screen.setVisibility(View.GONE);
            iv_video.setVisibility(View.VISIBLE);
            iv_take_picture.setVisibility(View.GONE);
            time_view.setVisibility(View.GONE);
            ll_swich_camera.setVisibility(View.VISIBLE);
            if (dataBean ==null){
                mShortRecordedButton.setCanLongTouch(false);
                mShortRecordedButton.setCanShortTouch(false);
            }
            mShortRecordedButton.setCanLongTouch(true);
            mShortRecordedButton.setCanShortTouch(false);
            isClickScreen = false;
        } else if ("录屏".equals(currentStringList.get(targetPosition))) {
            text_video_timer.setVisibility(View.GONE);
            ll_record_screen.setVisibility(View.VISIBLE);
            tv_screen_cap_control.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            iv_take_picture.setVisibility(View.GONE);
            iv_video.setVisibility(View.GONE);
            time_view.setVisibility(View.VISIBLE);
            mShortRecordedButton.setVisibility(View.GONE);
            ll_swich_camera.setVisibility(View.GONE);
        }
    }

    /**
     * Centres the mode carousel on 录屏 after 100 ms, then shows the last screen recording playing
     * in a small dialog. The dialog is stored in the dialog field, and it is also returned.
     */
    public Dialog showOtherDialog(Context baseactivity) {
        //中心点指向录屏
        if (currentStringList != null) {
            hd_main.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollTypeToCenter(currentStringList.indexOf("录屏"));
                }
            }, 100);
        }
        dialog = new Dialog(baseactivity, R.style.Dialog_Plaint);
        View view = View.inflate(baseactivity, R.layout.dialog_screen, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP);

        // This is the same Window as above, so the second gravity replaces TOP; x and y then
        // become offsets from the left and bottom edges.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        WindowManager.LayoutParams localLayoutParams = dialogWindow.getAttributes();
        // 设置宽高，单位px
        localLayoutParams.width = DensityUtils.dp2px(RecordedNewActivity.this, 101.00f);
        localLayoutParams.height = DensityUtils.dp2px(RecordedNewActivity.this, 156.00f);
        localLayoutParams.x = DensityUtils.dp2px(RecordedNewActivity.this, 23.00f); // 新位置X坐标
        localLayoutParams.y = DensityUtils.dp2px(RecordedNewActivity.this, 140.00f); // 新位置Y坐标

        window.setAttributes(localLayoutParams);
        dialog.show();//显示对话框
        dialog.setCanceledOnTouchOutside(true);
        VideoView vv_screen = view.findViewById(R.id.vv_screen);

        //播放视频
        vv_screen.setVideoPath(RecordService.getScreencapPath());
        vv_screen.start();
        // Clicks on the video go to this activity's onClick under vv_screen, which opens the
        // recording in the image viewer.
        vv_screen.setOnClickListener(this);
        return dialog;
    }

    /**
     * Shows the dialog only when initData created it, which happens when the parameters ask for a
     * photo guide.
     */
    public void showDialog() {
        if (monitorPlainDialog != null) {
            monitorPlainDialog.show(tv_bottom_right_menu);
        }
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {

        return super.onCreateView(parent, name, context, attrs);
    }


    /**
     * Stops the guide audio, notifies the presenter and pauses the camera. When leaving for a
     * preview, the camera is released fully. The recorder is always reset, which also runs
     * initViewOpre again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
        if (monitorPlainDialog != null) {
            monitorPlainDialog.stopAudio();
        }
        mPersenter.onPause(mIsGotoPreview);
        videoControl.onCameraPause();
        if (mIsGotoPreview) {
            releaseCamera();
        }
        resetRecord();
    }


    /**
     * While the screen-recording tip panel is showing, any key closes it through iv_close_screen's
     * click, and the key is reported as not handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (rl_tips_screen.getVisibility() == View.VISIBLE) {
            iv_close_screen.performClick();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onClick(View v) {

        // Every click is ignored while the presenter is merging, so nothing can change the
        // recording during a merge.
        if (mPersenter.getIsMerging()) {
            return;
        }

        if (v.getId() == R.id.ivBackDown) {

            finish();
        } else if (v.getId() == R.id.backDown) {
            finish();

        } else if (v.getId() == R.id.tv_bottom_right_menu) {
            if (mFiveVideoStartParam != null && mFiveVideoStartParam.isPhotoGuide()) {
                showDialog();
            } else {
                // Without a photo guide, the tap goes to the external callback registered in
                // MFiveVideoCallBack.
                MFiveVideoCallBack.getInstance().getOnFiveVideoBack().setBottomRightBack();
            }

        } else if (v.getId() == R.id.swich_camera) {
            AnimationUtil.animScaleIn(mSwitchView);
            // A false return means camera switching is not available, which is shown as a toast.
            boolean needCallBack = videoControl.swichCamera(true);

            if (!needCallBack) {
                JHToastUtils.showShortToast("不支持切换功能");
            }

        } else if (v.getId() == R.id.ll_close_bubble) {
            rl_bubble.setVisibility(View.GONE);
        } else if (v.getId() == R.id.ll_no_show) {
            // Stores "checked" under is_check in the check_tip preferences; the same value is
            // written whichever way isCheck flips.
            isCheck = !isCheck;
            SharedPreferences preferences = getSharedPreferences("check_tip", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("is_check", "checked");
            editor.commit();
            rl_bubble.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_screen_cap_control) {
            rl_tips_screen.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.vv_screen) {
            // Opening the recording's viewer needs a chosen category, because its result leads to
            // PreviewNewActivity with dataBean.
            if (dataBean == null) {
                return;
            }
            ArrayList<String> arrayList = new ArrayList<>();
            ArrayList<SingleImageModel> singleImageModels =new ArrayList<>();
            arrayList.add(RecordService.getScreencapPath());
            singleImageModel = new SingleImageModel(RecordService.getScreencapPath(), true, 0, 0, 2);
            singleImageModels.add(singleImageModel);
            // Hands over the single recording through the static selectGroups field as well as
            // through the intent extras.
            PickOrTakeImageNewActivity.selectGroups = singleImageModels;
            Intent intent = new Intent();
            intent.setClass(this, PickBigImagesNewActivity.class);
            intent.putExtra("extra_pick_data", arrayList);
            intent.putExtra("extra_current_pic", 0);
            intent.putExtra("extra_last_pic", 0);
            intent.putExtra("extra_total_pic", 1);
            intent.putExtra("from_report", "report");
            // Request code 2 brings the result back to the branch in onActivityResult that opens
            // PreviewNewActivity.
            startActivityForResult(intent, 2);
            if (dialog != null && dialog.isShowing()) {
                JHApplication.ScreencapPath = null;
                dialog.dismiss();
            }
        } else if (v.getId() == R.id.iv_close_screen) {
            rl_tips_screen.setVisibility(View.GONE);
        } else if (v.getId() == R.id.iv_video) {
            AnimationUtil.animScaleIn(iv_video);
            iv_video.setVisibility(View.VISIBLE);
            iv_take_picture.setVisibility(View.GONE);
            time_view.setVisibility(View.GONE);
            // Each click toggles recording. The first click starts the presenter's recording and
            // the seconds counter and shows the stop icon; the next one stops with saving and
            // resets the counter.
            isTaking = !isTaking;
            if (isTaking) {
                RecordedButton.onLongClick();
                text_video_timer.setVisibility(View.VISIBLE);
                mPersenter.startRecord();
                startTimer();
                iv_video.setImageResource(R.mipmap.icon_video_stop);
            } else {
                mPersenter.stopRecord(true);
                stopTimer();
                text_video_timer.setVisibility(View.GONE);
                iv_video.setImageResource(R.mipmap.icon_video_start);
            }
        }
    }

    /**
     * Remembers the output path and starts the camera recorder. In the callback, state 1 passes
     * time and length to the presenter's mergeImgToVideo unless the activity is paused. State 3
     * takes a photo in mode 0 and otherwise reports a recording that is too short. Any other state
     * reports failure and resets.
     */
    @Override
    public void startRecord(final String videoFile) {
        mLocalVideoPath = videoFile;
        videoControl.startRecord(videoFile, new OnVideoStateCallBack() {

            @Override
            public void onVideoStateCallBack(int state, String path, long time,
                                             int length) {
                if (state == 1) {
                    if (isPause) {
                        return;
                    }
                    mPersenter.mergeImgToVideo(time, length);
                } else if (state == 3) {
                    if (fiveMode == 0) {
                        mPersenter.startShotPhoto();

                    } else {
                        BaseToast.getInstance(RecordedNewActivity.this, "录制时间太短").show();
                        resetRecord();
                    }
                } else {
                    mPersenter.onVideoFail();
                    resetRecord();
                }
            }

            @Override
            public void onVideoProgress(long progress) {
                // Posted to mHandler as what 10 so the presenter receives progress on the main
                // thread.
                Message msg = mHandler.obtainMessage();
                msg.what = 10;
                msg.obj = progress;
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Stops the camera recorder, saving when isSave is true, and shows the camera switch again.
     */
    @Override
    public void stopRecord(boolean isSave) {
        videoControl.stopRecord(isSave);
        setCommonSwitchState(View.VISIBLE);
    }

    /**
     * Restores the launch layout through initViewOpre before resetting the camera recorder.
     */
    @Override
    public void resetRecord() {
        initViewOpre();
        videoControl.resetRecord();
    }

    /**
     * Resumes only when the camera control reports an active recording.
     */
    @Override
    public void rusumeRecord(boolean isPause) {
        if (videoControl.isRecording()) {
            videoControl.resumeRecord();
        }

    }

    /**
     * Pauses only an active recording, and shows the camera switch again while it is paused.
     */
    @Override
    public void pauseRecord(boolean isAutoPause) {
        if (videoControl.isRecording()) {
            setCommonSwitchState(View.VISIBLE);
            videoControl.pauseRecord();
        }
    }

    /**
     * Resets the recorder whenever the screen stops being visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        resetRecord();
        if (isScreen) {
        }
    }

    /**
     * Releases the guide dialog and the presenter, unregisters from the event bus, and clears the
     * static launch parameters. It then discards any recording, releases the camera, and unbinds
     * and stops RecordService if this activity bound it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (monitorPlainDialog != null) {
            monitorPlainDialog.dismissDialog();
            monitorPlainDialog.release();
        }
        if (mPersenter != null) {
            mPersenter.onDestory();
        }
        EventControler.getDefault().unregister(this);
        mFiveVideoStartParam = null;
        stopRecord(false);
        videoControl.release();

        // isBind is set from bindService's return value, so unbinding is skipped when no binding
        // was made.
        if (isBind) {

            unbindService(connection);
            stopService(serviceIntent);
            isBind = false;
        }
    }

    @Override
    public Point getCamereSize() {
        return new Point(videoControl.getCameraSize().x, videoControl.getCameraSize().y);
    }

    /**
     * Set when a preview is opened; onPause then releases the camera, and onResume resets the
     * recorder and clears the flag.
     */
    private boolean mIsGotoPreview;

    @Override
    public void startPreviewActivity(Activity context, PreviewModel pm) {
        mIsGotoPreview = true;
        pm.setPhotoClear(mPersenter.isPhotoClear());
        // The flag is already set when there is no category, so the camera is still released on
        // pause even though no preview opens.
        if (dataBean == null) {
            return;
        }
        PreviewNewActivity.startPreviewNewActivity(context, pm, dataBean);
    }

    /**
     * resultCode 100 only clears isFinish. Otherwise, request 0 checks overlay permission and then
     * binds and starts RecordService. Request 1 opens an album pick in PreviewNewActivity, and
     * request 2 handles the return from the recording viewer. An approved RECORD_REQUEST_CODE
     * starts screen capture, and anything else resets the TimerView.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            isFinish = false;
        } else {
            if (requestCode == 0) {
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(this, "授权失败", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "授权成功", Toast.LENGTH_SHORT).show();
                    isBind = bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
                    startService(serviceIntent);
                }
            } else if (requestCode == 1) {
                // isFinish stops onResume from resetting the recorder after an album pick.
                isFinish = true;
                if (data != null) {
                    SingleImageModel images = (SingleImageModel) data
                            .getSerializableExtra("ALBUM_RESULT_DATA");
                    if (images != null && dataBean != null) {
                        PreviewNewActivity.startPreviewNewActivity(RecordedNewActivity.this, images, dataBean);
                    }
                }
            } else if (requestCode == 2) {
                isScreen = false;
                ivBackDown.setClickable(true);
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Returning without data, or with the viewer's static isFromReport flag set, skips
                // the preview.
                if (data == null || PickBigImagesNewActivity.isFromReport) {
                    return;
                }
                if (singleImageModel != null && dataBean != null) {
                    PreviewNewActivity.startPreviewNewActivity(RecordedNewActivity.this, singleImageModel, dataBean);
                }
            } else if (requestCode == RECORD_REQUEST_CODE && resultCode == RESULT_OK) {
                // Locks the TimerView and the back button while recording, then gives
                // RecordService the MediaProjection built from the user's consent result.
                time_view.start();
                time_view.setEnabled(false);
                isScreen = true;
                ivBackDown.setClickable(false);
                mediaProjection = projectionManager.getMediaProjection(resultCode, data);
                recordService.setMediaProject(mediaProjection);
            } else {
                // Also reached when the user refuses screen capture; this unlocks the back button
                // and the TimerView.
                isScreen = false;
                ivBackDown.setClickable(true);
                time_view.reset();
                time_view.setClickable(true);
            }
        }
    }

    /**
     * Lets other code close the current instance through the weak reference set in onCreate; does
     * nothing once that instance has been collected.
     */
    public static void finishActivity() {
        if (weak != null && weak.get() != null) {
            weak.get().finish();
        }
    }

    /**
     * Called by the TimerView. After 500 ms it binds RecordService and starts it, as a foreground
     * service on Android 8.0 and later, then posts a START message on the event bus and starts
     * recording. The activity finishes at once with a fade, before the delayed task runs.
     */
    @Override
    public void onTimerClick() {
        time_view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    isBind = bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
                    startForegroundService(serviceIntent);
                } else {
                    isBind = bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
                    startService(serviceIntent);
                }
                RecordService.isStart = false;
                EventControler.getDefault().post(new MessageBus(MessageBus.START));
                // recordService here is whichever instance the field holds when the task runs: the
                // one made in onCreate, or the bound one once onServiceConnected has replaced it.
                recordService.startRecord();
            }
        }, 500);


        finish();
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @Override
    public void onItemClick(int position) {
        scrollToCenter(position);
    }

    @Override
    public void onTypeItemClick(int position) {
        scrollTypeToCenter(position);
    }

    /**
     * Handles press and release for the shutter, the bottom-right button and the TimerView: a
     * press scales the view and a release scales it back and performs the action. It always
     * returns true, so these views receive the whole gesture and no click is fired.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.iv_take_picture) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                iv_take_picture.setVisibility(View.VISIBLE);
                iv_video.setVisibility(View.GONE);
                time_view.setVisibility(View.GONE);
                Animation animation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f,
                        iv_take_picture.getWidth() / 2f, iv_take_picture.getHeight() / 2f);
                animation.setDuration(100);
                animation.setFillAfter(true);
                iv_take_picture.startAnimation(animation);
            }
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                Animation animation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                        iv_take_picture.getWidth() / 2f, iv_take_picture.getHeight() / 2f);
                animation.setDuration(100);
                animation.setFillAfter(true);
                iv_take_picture.startAnimation(animation);
                // The shutter fires on release or cancel through RecordedButton's static onClick.
                RecordedButton.onClick();
                iv_take_picture.clearAnimation();
            }
        } else if (v.getId() == R.id.iv_bottom_right_menu) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Animation animation = new ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f,
                        iv_bottom_right_menu.getWidth() / 2f, iv_bottom_right_menu.getHeight() / 2f);
                animation.setDuration(100);
                animation.setFillAfter(true);
                iv_bottom_right_menu.startAnimation(animation);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                iv_bottom_right_menu.clearAnimation();
                // When launched from the map, the button opens the album with request code 1;
                // otherwise it switches the camera.
                if ("fromMap".equals(mFrom)) {
                    PickOrTakeImageNewActivity.startResultActivity(this, 1);
                } else if (!videoControl.swichCamera(true)) {
                    JHToastUtils.showShortToast("不支持切换功能");
                }
            }
        } else if (v.getId() == R.id.time_view) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Animation animation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f,
                        time_view.getWidth() / 2f, time_view.getHeight() / 2f);
                animation.setDuration(100);
                animation.setFillAfter(true);
                time_view.startAnimation(animation);
            }
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                Animation animation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                        iv_take_picture.getWidth() / 2f, iv_take_picture.getHeight() / 2f);
                animation.setDuration(100);
                animation.setFillAfter(true);
                time_view.startAnimation(animation);
                // Registers this activity for onTimerClick.
                time_view.setOnTimerListener(this);
                // Screen recording needs permission to draw over other apps; without it, the
                // system settings page for this package is opened.
                if (!Settings.canDrawOverlays(this)) {
                    //申请悬浮窗权限
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 100);
                    Toast.makeText(this, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                } else if (recordService.isRunning()) {
                    recordService.stopRecord();
                    Toast.makeText(this, "屏幕录制完毕", Toast.LENGTH_LONG).show();
                } else {
                    startActivityForResult(projectionManager.createScreenCaptureIntent(), RECORD_REQUEST_CODE);
                    isClickScreen = true;
                }
                // The TimerView stays unclickable until the fallback branch in onActivityResult
                // makes it clickable again.
                time_view.setClickable(false);
                time_view.clearAnimation();
            }
        }
        return true;
    }

    private boolean isTaking;
    private boolean isBind;
    private MediaProjection mediaProjection;
    private Intent serviceIntent;

    /**
     * Once bound, takes the RecordService instance from the binder and labels the screen-capture
     * link with start or stop text depending on whether it is recording.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            WindowManager windowManager = getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            RecordService.RecordBinder binder = (RecordService.RecordBinder) service;
            recordService = binder.getRecordService();
            tv_screen_cap_control.setText(recordService.isRunning() ? "停止录屏" : "开始录屏");

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private boolean isClick, isScreen, isClickScreen;

    /**
     * Weak, so this static reference does not keep a finished activity alive; finishActivity reads
     * it.
     */
    public static WeakReference<RecordedNewActivity> weak;


    /**
     * Order matters here: the presenter and videoControl must exist before initView and initData
     * use them. resetRecord runs last so that initViewOpre sees the parameters initData has
     * checked.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPersenter = new RecodePersenter(this, this, mHandler);
        setContentView(R.layout.activity_new_recorde_opengl);
        MyApplication.InitContext();
        projectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);

        weak = new WeakReference<RecordedNewActivity>(RecordedNewActivity.this);
        videoControl = new VideoControlImpl();
        // A directly constructed RecordService; onServiceConnected replaces it with the bound
        // instance.
        recordService = new RecordService();
        serviceIntent = new Intent(this, RecordService.class);
        EventControler.getDefault().register(this);
        initView();
        initData();
        // Passes VideoFileUtils a per-session folder name made from the current time in
        // milliseconds, together with fivevideo/.
        VideoFileUtils.setFileDir(System.currentTimeMillis() + "/",
                "fivevideo/", true);
        resetRecord();
    }
}
