/*
 * Runs the control panel of a sign-record camera screen: a horizontal strip of mode titles, where
 * the title scrolled to the centre decides which buttons show (photo, video, screen recording, or
 * a journal screen opened through a work-menu implementation looked up by name). The strip's data
 * is padded with null entries at both ends once the first layout gives its width, so every real
 * title can reach the centre. A video is started and stopped by tapping iv_video, which calls the
 * presenter and runs a one-second Timer; its ticks are posted to mHandler, which updates the
 * elapsed-time label and stops at maxTime. Screen recording needs overlay permission, then
 * MediaProjection consent returned through onActivityResult, then the TimerView click, which binds
 * and starts RecordService and finishes the activity. The owning activity must pass its results to
 * onActivityResult and call setPersenter before any recording, because mPersenter is used without
 * a null check.
 */
package com.jh.signrecord.widget;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Paint;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.JHApplication;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhpicture.imagealbum.PickBigImagesNewActivity;
import com.jh.jhpicture.imagealbum.PickOrTakeImageNewActivity;
import com.jh.jhpicture.imagealbum.model.SingleImageModel;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.monitorvideointerface.bean.OnVideoStateCallBack;
import com.jh.monitorvideointerface.bean.PreviewModel;
import com.jh.placertemplateinterface.event.MessageBus;
import com.jh.signrecord.activity.SignCameraActivity;
import com.jh.signrecord.activity.SignCameraPreviewActivity;
import com.jh.signrecord.adapter.WaterMarkAdapter;
import com.jh.signrecord.dialog.WaterMarkDialog;
import com.jh.signrecord.interfaces.IsignCameraInterface;
import com.jh.video.adapter.ReportTypeAdapter;
import com.jh.video.impl.VideoControlImpl;
import com.jh.video.inter.RecodeViewAndPersenter;
import com.jh.video.service.RecordService;
import com.jh.video.utils.AnimationUtil;
import com.jh.video.utils.CenterItemUtils;
import com.jh.video.utils.DensityUtils;
import com.jh.video.view.BigView;
import com.jh.video.view.RecordedButton;
import com.jh.video.view.TimerView;
import com.jh.wmenuinterface.interfaces.IShowWorkMenuView;
import com.video.monitor.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One instance receives title-item clicks from the adapter, view clicks, touches on the shutter
 * and timer views, and the TimerView click callback, and sorts them by view id.
 */
public class SignCameraControl implements ReportTypeAdapter.ReportTypeItemClick, View.OnClickListener,
                                       View.OnTouchListener, TimerView.OnTimerListener {

    /**
     * Used both as a Context and as the Activity that starts screens for a result and is finished,
     * so those results only arrive here if the activity forwards them.
     */
    private Activity mContext;
    private View mControlView;
    private RecyclerView rvControlTitle;
    private SignCameraLinearLayout mSignRecordControl;
    private LinearLayout llLocalPhoto, llSwichCamera, llWatermark, llWorkRecord,llTitleSelect,llRecordScreen;
    private RelativeLayout rlTipsScreen;

    private RecordedButton mShortRecordedButton;
    private ImageView mIvTakePicture, mIvVideo, ivCloseScreen, ivBackDown;
    private BigView ivScreen;
    private TextView mTvVideoTime, tvScreenCapControl;
    private LinearLayout mLlVideoGroup;
    private TimerView timeView;

    /**
     * Is the same list the adapter displays, null padding included, so adapter positions index it
     * directly.
     */
    private List<String> mControlTitles;
    private ReportTypeAdapter mReportTypeAdapter;
    /**
     * centerToLiftDistance is half the strip width in pixels, the x that an item's middle is
     * measured against; childViewHalfCount is how many null entries pad each end.
     */
    private int centerToLiftDistance, childViewHalfCount = 0;
    private DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    /**
     * Scratch list reused on every settle; it is cleared before each nearest-to-centre search.
     */
    private List<CenterItemUtils.CenterViewItem> centerViewItems = new ArrayList<>();
    private WaterMarkDialog mWatermarkDialog;
    private WaterMarkAdapter.OnItemClickListener mWatermarkCLickListener;

    private Timer mTimer;
    /**
     * Elapsed video seconds, raised by one per handler tick and set back to 0 in stopTimer.
     */
    private int time;
    /**
     * Assumed width, in dp, of one title item; used only to work out how many padding entries fit
     * in half the strip.
     */
    private final int CHILDVIEWSIZE = 100;
    /**
     * One hour in milliseconds (3,600,000); the tick handler compares seconds against maxTime/1000
     * = 3600, and the short record button gets the millisecond value as its maximum.
     */
    private long maxTime = 1000 * 60 * 60;

    private VideoControlImpl mVideoControl;
    /**
     * Flipped on every iv_video click; true means a recording was started by the last click.
     */
    private boolean isTaking;

    /**
     * Set only when screen-capture consent comes back with RESULT_OK, and cleared by every other
     * result.
     */
    private boolean isScreen = false;
    private MediaProjectionManager projectionManager;
    private MediaProjection mediaProjection;
    /**
     * Starts as a plain object made with new, not a service started by the system;
     * onServiceConnected swaps in the bound service's own instance.
     */
    private RecordService recordService;
    private boolean isBind;
    private boolean isClickScreen;
    private Intent serviceIntent;
    private static final int RECORD_REQUEST_CODE = 101;

    /**
     * Built with the no-argument Handler, so messages run on the looper of the thread that creates
     * this object. Code 10 passes a Long progress to the presenter, code 1 is the per-second tick
     * sent from the Timer thread, and code 20 resets the label.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 10){
                Long pro = (Long)msg.obj;
                mPersenter.onVideoProgress(pro);
            } else if(msg.what == 1){
                // When time reaches 3600 the timer stops and a synthetic click on mIvVideo flips
                // isTaking back to false, which stops the recording through the normal click path.
                time += 1;
                if (time >= maxTime/1000){
                    stopTimer();
                    mIvVideo.performClick();
                }
                // This still shows the last count, for example "00:00" wrapped from 3600 seconds;
                // the code-20 message queued by stopTimer clears it two seconds later.
                mTvVideoTime.setText(secToTime(time));

            } else if(msg.what == 20){
                mTvVideoTime.setText("00:00");
            }
        }
    };

    /**
     * initView must run first, because the other init steps read the views it binds.
     */
    public SignCameraControl(Activity mContext, View mControlView, VideoControlImpl mVideoControl, IsignCameraInterface.ISCameraControlInter msCameraControlLisenter) {
        this.mContext = mContext;
        this.mControlView = mControlView;
        this.mVideoControl = mVideoControl;
        this.msCameraControlLisenter = msCameraControlLisenter;
        initView();
        initControlTitle();
        initRecordService();
        initControlScrollListener();
    }

    private IsignCameraInterface.ISCameraControlInter msCameraControlLisenter;
    
    /**
     * Same setup as the other constructor, plus the address and name notes. These are read only
     * when the "文字" title is centred, which can only happen after the delayed first scroll, so
     * assigning them after the init calls is early enough.
     */
    public SignCameraControl(Activity mContext, View mControlView, VideoControlImpl mVideoControl,
                             IsignCameraInterface.ISCameraControlInter msCameraControlLisenter, String adressnote, String namenote) {
        this.mContext = mContext;
        this.mControlView = mControlView;
        this.mVideoControl = mVideoControl;
        this.msCameraControlLisenter = msCameraControlLisenter;
        initView();
        initControlTitle();
        initRecordService();
        initControlScrollListener();
        this.adressnote = adressnote;
        this.namenote = namenote;
    }

    private String adressnote, namenote;

    /**
     * The shutter image and the timer view get touch listeners, so they can play a press-scale
     * animation; the other controls use plain clicks.
     */
    private void initView() {
        rvControlTitle = (RecyclerView) mControlView.findViewById(R.id.rv_sign_camera_control_title);
        mSignRecordControl = (SignCameraLinearLayout) mControlView.findViewById(R.id.sign_record_control);
        llLocalPhoto = (LinearLayout) mControlView.findViewById(R.id.ll_local_photo);
        llSwichCamera = (LinearLayout) mControlView.findViewById(R.id.ll_swich_camera);
        llWatermark = (LinearLayout) mControlView.findViewById(R.id.ll_watermark);
        timeView = mControlView.findViewById(R.id.time_view);

        mIvTakePicture = (ImageView) mControlView.findViewById(R.id.iv_take_picture);
        mIvVideo = (ImageView) mControlView.findViewById(R.id.iv_video);

        mLlVideoGroup = (LinearLayout) mControlView.findViewById(R.id.ll_video_timer);
        mTvVideoTime = (TextView) mControlView.findViewById(R.id.text_video_timer);

        llWorkRecord = (LinearLayout) mControlView.findViewById(R.id.ll_work_record);

        llTitleSelect = (LinearLayout) mControlView.findViewById(R.id.ll_title_select);
        llRecordScreen = (LinearLayout) mControlView.findViewById(R.id.ll_record_screen);

        tvScreenCapControl = (TextView) mControlView.findViewById(R.id.tv_screen_cap_control);
        rlTipsScreen = (RelativeLayout) mControlView.findViewById(R.id.rl_tips_screen);
        ivCloseScreen = (ImageView) mControlView.findViewById(R.id.iv_close_screen);
        ivScreen = (BigView) mControlView.findViewById(R.id.iv_screen);
        ivBackDown = (ImageView) mControlView.findViewById(R.id.iv_back_down);

        mShortRecordedButton = (RecordedButton) mControlView.findViewById(R.id.rb_short_start);

        llSwichCamera.setOnClickListener(this);
        llLocalPhoto.setOnClickListener(this);
        llWatermark.setOnClickListener(this);
        rlTipsScreen.setOnClickListener(this);
        ivCloseScreen.setOnClickListener(this);
        tvScreenCapControl.setOnClickListener(this);
        timeView.setOnTouchListener(this);

        mIvTakePicture.setOnTouchListener(this);
        mIvVideo.setOnClickListener(this);
        ivBackDown.setOnClickListener(this);
        llWorkRecord.setOnClickListener(this);
    }

    /**
     * The asset stream is closed in finally whether or not setImage succeeds; a failure is only
     * logged. The service Intent built here is what onTimerClick binds and starts.
     */
    private void initRecordService() {
        InputStream open = null;
        try {
            open = mContext.getAssets().open("img_screen.webp");
            ivScreen.setImage(open);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (open != null) {
                try {
                    open.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        projectionManager = (MediaProjectionManager) mContext.getSystemService(Activity.MEDIA_PROJECTION_SERVICE);
        recordService = new RecordService();
        serviceIntent = new Intent(mContext, RecordService.class);
    }

    /**
     * Must be called before iv_video is tapped or a code-10 message arrives, since both call
     * mPersenter directly.
     */
    public void setPersenter(RecodeViewAndPersenter.IRecodePersenter persenter){
        mPersenter = persenter;
    }
    RecodeViewAndPersenter.IRecodePersenter mPersenter;

    /**
     * Only the horizontal layout manager is set here; the adapter waits for the first layout,
     * because the amount of padding depends on the measured width.
     */
    private void initControlTitle() {
        rvControlTitle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

    }

    public WaterMarkAdapter.OnItemClickListener getmWatermarkCLickListener() {
        return mWatermarkCLickListener;
    }

    public void setmWatermarkCLickListener(WaterMarkAdapter.OnItemClickListener mWatermarkCLickListener) {
        this.mWatermarkCLickListener = mWatermarkCLickListener;
    }

    /**
     * Titles come from a string array resource; the padding, adapter and optional replay dialog
     * are all set up in the first global-layout callback.
     */
    private void initControlScrollListener() {
        String[] titles = mContext.getResources().getStringArray(R.array.monitor_sign_record_title);
        final List<String> mDatas = new ArrayList<>();
        mDatas.addAll(Arrays.asList(titles));
        ViewTreeObserver vto = rvControlTitle.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // Removing the listener after its first call keeps later layouts from adding
                    // more null padding.
                    rvControlTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                centerToLiftDistance = rvControlTitle.getWidth() / 2;
                int childViewSize = DensityUtils.dip2px(mContext, CHILDVIEWSIZE); // 子view的尺寸
                // Example: a 1080 px strip at density 3 gives childViewSize 300, so (1080/300 +
                // 1)/2 = (3 + 1)/2 = 2 nulls at each end, and five titles become nine entries.
                childViewHalfCount = (rvControlTitle.getWidth() / childViewSize + 1) / 2; //半屏可以放下多少个子view
                for (int i = 0; i < childViewHalfCount; i++) { //为了使第一个和最后一个item能跑道中间
                    mDatas.add(0, null);
                }
                for (int i = 0; i < childViewHalfCount; i++) {
                    mDatas.add(null);
                }
                mReportTypeAdapter = new ReportTypeAdapter(mContext, mDatas);
                mControlTitles = mDatas;
                mReportTypeAdapter.setClassItemClick(SignCameraControl.this);
                rvControlTitle.setAdapter(mReportTypeAdapter);

                // A global path ending in ".mp4" means a screen recording just finished. The
                // replay dialog is shown, the path is cleared so it shows only once, and a Timer
                // dismisses the dialog after 10 seconds if it is still open.
                if(JHApplication.ScreencapPath!=null && JHApplication.ScreencapPath.contains(".mp4")){
                    showOtherDialog(mContext);
                    JHApplication.ScreencapPath = null;
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            if(dialog!=null && dialog.isShowing()){
                                dialog.dismiss();
                                timer.cancel();
                            }
                        }
                    },10000);
                }
            }
        });

        // Position 3 is clamped by scrollTypeToCenter; with two padding entries it is the second
        // real title.
        rvControlTitle.postDelayed(new Runnable() { //初次移动到第一项
            @Override
            public void run() {
                scrollTypeToCenter(3);
            }
        }, 100);

        rvControlTitle.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only when the settle follows a user touch. isTouch is cleared before the
                // re-centring scroll, so the idle state that scroll ends in does not start another
                // scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) { //当RecyclerView滚动停止时调用
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstPos = linearLayoutManager.findFirstVisibleItemPosition();
                    int endPos = linearLayoutManager.findLastVisibleItemPosition();
                    if (isTouch) {
                        isTouch = false;
                        // Example: visible positions 1 to 5 give centerPos 3, and positions 2, 3
                        // and 4 are then checked for the middle closest to centerToLiftDistance.
                        int centerPos = firstPos + (endPos - firstPos) / 2;
                        centerViewItems.clear();
                        // At position 0 the neighbour check is skipped, because position -1 has no
                        // view.
                        if (centerPos != 0) {
                            for (int i = centerPos - 1; i < centerPos + 2; i++) { //计算中心view距离中心点最近的view
                                View view = recyclerView.getLayoutManager().findViewByPosition(i);
                                int vCenter = view.getLeft() + view.getWidth() / 2;
                                int d = Math.abs(centerToLiftDistance - vCenter);
                                centerViewItems.add(new CenterItemUtils.CenterViewItem(i, d));
                            }
                            centerPos = CenterItemUtils.getMinDifferItem(centerViewItems).position;
                        }
                        scrollTypeToCenter(centerPos);
                    }
                }
            }

            /**
             * 这里滚动的同时无法进行选中动画，所以判断在ondraw()函数中进行
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Each scroll frame redraws the visible items, so their selected look, worked out
                // while drawing, follows the scroll.
                super.onScrolled(recyclerView, dx, dy);
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    View view = recyclerView.getChildAt(i);
                    view.invalidate(); //强制它子view重新绘制，重新计算
                }
            }
        });
        // Returning false lets the RecyclerView still handle the gesture; the listener only marks
        // the next settle as user-driven.
        rvControlTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                isTouch = true;
                return false;
            }
        });
    }


    private boolean isTouch = false;

    /**
     * Clamps pos into [childViewHalfCount, itemCount - childViewHalfCount - 1], so padding can
     * never be selected. Example: nine entries and two padding give 2..6, so 0 becomes 2 and 8
     * becomes 6; a missing title's -1 also becomes 2.
     */
    public void scrollTypeToCenter(int pos) {
        if (pos < childViewHalfCount) {
            pos = childViewHalfCount;
        }
        if (pos >= mReportTypeAdapter.getItemCount() - childViewHalfCount - 1) {
            pos = mReportTypeAdapter.getItemCount() - childViewHalfCount - 1;
        }
        RecyclerView.LayoutManager layoutManager = rvControlTitle.getLayoutManager();
        // 找到滚动到的view，获取view的中心点
        View centerView = layoutManager.findViewByPosition(pos);
        // If the target item is not laid out yet, nothing scrolls or changes mode.
        if (centerView == null) {
            return;
        }
        int cineterViewLeft = centerView.getLeft() + (centerView.getWidth() / 2);
        //移动距离是
        int distance = cineterViewLeft - centerToLiftDistance;
        rvControlTitle.smoothScrollBy(distance, 0, decelerateInterpolator); //加上插值器，先快后慢
        mReportTypeAdapter.setSelectPosition(pos);
        // The centred title string picks the mode. The photo and screen modes collapse the panel
        // and the video mode expands it; setSignControlAnim runs only when that state actually
        // changes.
        if ("照片".equals(mControlTitles.get(pos))) {
            llSwichCamera.setVisibility(View.VISIBLE);
            llLocalPhoto.setVisibility(View.VISIBLE);
            mIvTakePicture.setVisibility(View.VISIBLE);
            mIvVideo.setVisibility(View.GONE);
            mShortRecordedButton.setCanLongTouch(false);
            mShortRecordedButton.setCanShortTouch(true);
            llRecordScreen.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
            llWatermark.setVisibility(View.VISIBLE);
            if (mSignRecordControl.isExpand()) {
                setSignControlAnim(false, pos);
            }
        } else if ("视频".equals(mControlTitles.get(pos))) {
            llSwichCamera.setVisibility(View.VISIBLE);
            llLocalPhoto.setVisibility(View.VISIBLE);
            mIvVideo.setVisibility(View.VISIBLE);
            mIvTakePicture.setVisibility(View.GONE);
            mShortRecordedButton.setCanLongTouch(false);
            mShortRecordedButton.setCanShortTouch(false);
            llRecordScreen.setVisibility(View.GONE);
            llWatermark.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.GONE);
            if (!mSignRecordControl.isExpand()) {
                setSignControlAnim(true, pos);
            }
        } else if ("录屏".equals(mControlTitles.get(pos))){
            llSwichCamera.setVisibility(View.GONE);
            llLocalPhoto.setVisibility(View.VISIBLE);
            llRecordScreen.setVisibility(View.VISIBLE);
            llWatermark.setVisibility(View.GONE);
            mIvTakePicture.setVisibility(View.GONE);
            mIvVideo.setVisibility(View.GONE);
            timeView.setVisibility(View.VISIBLE);
            tvScreenCapControl.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //添加下划线
            // The short record button's visibility is changed only in the screen-recording branch.
            mShortRecordedButton.setVisibility(View.GONE);
            if (mSignRecordControl.isExpand()){
                setSignControlAnim(false,pos);
            }
        } else if ("文字".equals(mControlTitles.get(pos))) {
            // The journal screen opens 370 ms later from a Timer thread, apparently so the
            // centring scroll can play first; if no work-menu implementation is registered, a
            // toast is shown instead.
            final IShowWorkMenuView impl = (IShowWorkMenuView) ImplerControl.getInstance().getImpl("JH_WorkMenu", "IShowMapSignView", null);
            if (impl != null) {
                final String orgid = AppCommonParamUtils.getOrgId();
                Handler handler = new Handler();
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        impl.toStartJournalActivity(mContext, adressnote, namenote, orgid);
                    }
                }, 370);
            } else {
                BaseToastV.getInstance(mContext).showToastShort("不支持此功能");
            }
        }
    }

    /**
     * Also notifies the camera listener with the centred title, so onCameraChange fires only on
     * expand/collapse changes, for example photo to video but not photo to screen recording.
     */
    private void setSignControlAnim(boolean isExpand, int pos) {
        mSignRecordControl.setStartAnim(true);
        mSignRecordControl.setExpand(isExpand);
        if (mSignRecordControl.isExpand()) {
            mSignRecordControl.setBackgroundColor(mContext.getResources().getColor(R.color.color_balck_20));
        } else {
            mSignRecordControl.setBackgroundColor(mContext.getResources().getColor(R.color.black));
        }
        // ObjectAnimator calls setChangeControlStyle(int) on the layout by reflection, moving from
        // 200 to 300 when expanding and from 300 to 200 when collapsing, over 200 ms.
        int[] modes = isExpand ? new int[]{200, 300} : new int[]{300, 200};
        msCameraControlLisenter.onCameraChange(mControlTitles.get(pos));
        ObjectAnimator controlAnim = ObjectAnimator.ofInt(mSignRecordControl, "changeControlStyle", modes);
        controlAnim.setDuration(200);
        controlAnim.start();
    }

    private Dialog dialog;

    /**
     * Before building the dialog, schedules a scroll to the screen-recording title; indexOf
     * returns -1 if that title is missing, which scrollTypeToCenter clamps to the first real
     * title.
     */
    public Dialog showOtherDialog(final Context context) {

        if (mControlTitles != null) {
            rvControlTitle.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollTypeToCenter(mControlTitles.indexOf("录屏"));
                }
            }, 100);
        }
        dialog = new Dialog(context, R.style.Dialog_Plaint);
        View view = View.inflate(context, R.layout.dialog_screen, null);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM|Gravity.LEFT);// 此处可以设置dialog显示的位置
        // Window size 101x156 dp, offset 23 dp from the left and 140 dp from the bottom by the
        // gravity set above.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = DensityUtils.dp2px(mContext, 101);
        lp.height = DensityUtils.dp2px(mContext, 156);
        lp.x = DensityUtils.dp2px(mContext, 23);
        lp.y = DensityUtils.dp2px(mContext, 140);
        dialogWindow.setAttributes(lp);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        // Plays the file RecordService reports as its capture path; a tap on the video goes to
        // onClick under R.id.vv_screen.
        final VideoView vvScreen = view.findViewById(R.id.vv_screen);
        vvScreen.setVideoPath(RecordService.getScreencapPath());
        vvScreen.start();
        vvScreen.setOnClickListener(this);
        return dialog;
    }


    @Override
    public void onTypeItemClick(int pos) {
        scrollTypeToCenter(pos);
    }

    /**
     * Request 1 is the album pick, 2 is the return from the big-image viewer, and
     * RECORD_REQUEST_CODE is screen-capture consent. Any other result, including denied consent
     * and the overlay-permission request 100, goes to the final branch, which resets the timer
     * view and re-enables it and the back button.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) { // 相册
            if (data != null) {
                SingleImageModel model = (SingleImageModel) data.getSerializableExtra("ALBUM_RESULT_DATA");
                if (model == null) {
                    return;
                }
                PreviewModel previewModel = new PreviewModel();
                previewModel.setStartParam(SignCameraActivity.mFiveVideoStartParam);
                // A result without ALBUM_RESULT_DATA has already returned above, so model is set here.
                if (model != null && model.path.endsWith(".mp4")) {
                    // Type 2 marks a video for the preview screen and type 1 a picture, chosen
                    // only by the ".mp4" suffix.
                    model.type = 2;
                } else {
                    model.type = 1;
                }
                SignCameraPreviewActivity.startPreviewActivity(mContext, model, previewModel, "1");
            }
        }else if(requestCode == 2){
            isScreen = false;
            ivBackDown.setClickable(true);
            //录屏返回暂无数据
        }else if (requestCode == RECORD_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            timeView.start();
            isScreen = true;
            // Back is disabled while a projection is held, so the screen cannot be closed from
            // here during capture.
            ivBackDown.setClickable(false);
            // The projection is built from the consent Intent and handed to whatever recordService
            // instance is current.
            mediaProjection = projectionManager.getMediaProjection(resultCode, data);
            recordService.setMediaProject(mediaProjection);
            //开始录屏
        }else {
            isScreen = false;
            ivBackDown.setClickable(true);
            timeView.reset();
            timeView.setClickable(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_local_photo) {
            // Request code 1 brings the picked item back to the album branch of onActivityResult.
            PickOrTakeImageNewActivity.startResultActivity(mContext, 1);
        } else if (v.getId() == R.id.ll_swich_camera) {
            AnimationUtil.animScaleIn(mControlView.findViewById(R.id.iv_swich_camera));
            // swichCamera returning false means switching is not supported, and the user gets a
            // toast.
            if (!mVideoControl.swichCamera(true)) {
                JHToastUtils.showShortToast("不支持切换功能");
            }
        } else if (v.getId() == R.id.ll_watermark) {//水印
            // A new dialog is made on every tap; dismissWatermarkDialog closes only the latest
            // one.
            mWatermarkDialog = new WaterMarkDialog(mContext, mWatermarkCLickListener);
            mWatermarkDialog.show();
        } else if (v.getId() == R.id.iv_video) {
            // The first block hides the surrounding controls on every tap, in both directions; on
            // stop, setStopRecordView makes them visible again.
            AnimationUtil.animScaleIn(mIvVideo);
            mIvVideo.setVisibility(View.VISIBLE);
            mIvTakePicture.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
            llLocalPhoto.setVisibility(View.INVISIBLE);
            llSwichCamera.setVisibility(View.INVISIBLE);
            llWatermark.setVisibility(View.INVISIBLE);
            llWorkRecord.setVisibility(View.INVISIBLE);
            mLlVideoGroup.setVisibility(View.VISIBLE);
            llTitleSelect.setVisibility(View.INVISIBLE);
            rvControlTitle.setVisibility(View.INVISIBLE);
            isTaking = !isTaking;
            if (isTaking) {
                setVideoControlVisible(View.INVISIBLE);
                mLlVideoGroup.setVisibility(View.VISIBLE);
                // Static calls into RecordedButton, here and on the shutter, are how this class
                // triggers the recording and capture handlers.
                RecordedButton.onLongClick();
                mLlVideoGroup.setVisibility(View.VISIBLE);
                mPersenter.startRecord();
                startTimer();
                mIvVideo.setImageResource(R.mipmap.icon_video_stop);
            } else {
                mPersenter.stopRecord(true);
                setStopRecordView();
            }
        }else if (v.getId() == R.id.tv_screen_cap_control){
            rlTipsScreen.setVisibility(View.VISIBLE);
        }else if (v.getId() == R.id.iv_close_screen){
            rlTipsScreen.setVisibility(View.GONE);
        }else if (v.getId() == R.id.iv_back_down){
            mContext.finish();
        }else if (v.getId() == R.id.vv_screen){
            // The big-image viewer reads the static selectGroups, so that is set before the screen
            // starts; the one-item list and index extras show the capture alone. Request code 2
            // clears isScreen in onActivityResult.
            ArrayList<String> list = new ArrayList<>();
            ArrayList<SingleImageModel> selectGroups = new ArrayList<>();
            list.add(RecordService.getScreencapPath());
            selectGroups.add(new SingleImageModel(RecordService.getScreencapPath(), true, 0, 0, 2));
            PickOrTakeImageNewActivity.selectGroups = selectGroups;
            Intent intent = new Intent();
            intent.setClass(mContext, PickBigImagesNewActivity.class);
            intent.putExtra("extra_pick_data", list);
            intent.putExtra("extra_current_pic", 0);
            intent.putExtra("extra_last_pic", 0);
            intent.putExtra("extra_total_pic", 1);
            intent.putExtra("from_report", "report");
            mContext.startActivityForResult(intent, 2);
            if (dialog != null && dialog.isShowing()) {
                // Clearing the global path keeps the layout callback from offering the same
                // recording again.
                JHApplication.ScreencapPath = null;
                dialog.dismiss();
            }
        }else if(v.getId() == R.id.ll_work_record){
            IShowWorkMenuView impl = (IShowWorkMenuView) ImplerControl.getInstance().getImpl("JH_WorkMenu", "IShowMapSignView", null);
            if (impl != null) {
                String orgid = AppCommonParamUtils.getOrgId();
                impl.startSignRecordsActivity(mContext,"0",orgid);
            } else {
                BaseToastV.getInstance(mContext).showToastShort("不支持此功能");
            }
        }
    }

    /**
     * Public so callers outside the iv_video click can restore the idle layout; it reverts
     * visibility, cancels the tick timer and puts the start icon back.
     */
    public void setStopRecordView(){
        mLlVideoGroup.setVisibility(View.GONE);
        setVideoControlVisible(View.VISIBLE);
        mPersenter.stopRecord(true);
        stopTimer();
        mIvVideo.setImageResource(R.mipmap.icon_video_start);
    }

    /**
     * Runs the same toggle as a user tap, including the isTaking flip.
     */
    public void clickVideo(){
        mIvVideo.performClick();
    }

    private void setVideoControlVisible(int state) {
        llLocalPhoto.setVisibility(state);
        llSwichCamera.setVisibility(state);
        llWatermark.setVisibility(state);
        llWorkRecord.setVisibility(state);
        llTitleSelect.setVisibility(state);
        rvControlTitle.setVisibility(state);
    }

    /**
     * 秒转换成时间00:00
     */
    private String secToTime(int time) {
        StringBuilder sb = new StringBuilder();
        int minute = (time / 60) % (60);
        int second = time % 60;
        if (minute < 10) {
            sb.append("0").append(minute);
        } else {
            sb.append(minute);
        }
        sb.append(":");
        if (second < 10) {
            sb.append("0").append(second);
        } else {
            sb.append(second);
        }
        return sb.toString();
    }

    /**
     * 开始定时器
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

    /**
     * 停止定时器
     */
    public void stopTimer() {
        mHandler.removeMessages(1);
        time = 0;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mHandler.sendEmptyMessageDelayed(20, 2000);
    }

    public void dismissWatermarkDialog() {
        if (mWatermarkDialog != null) {
            mWatermarkDialog.dismiss();
        }
    }

    /**
     * Passes straight to the camera controller, which is a different path from the presenter calls
     * used by iv_video.
     */
    public void stopRecord(boolean save) {
        mVideoControl.stopRecord(save);
    }

    public void setShortButtonProgress(long progress) {
        mShortRecordedButton.setProgress(progress);
    }

    public void closeShortBtn() {
        mShortRecordedButton.closeButton();
    }

    /**
     * Resets the short button to an empty, closed state before use, with maxTime (milliseconds) as
     * its maximum.
     */
    public void setShortStartButton(boolean canLongTouch, RecordedButton.OnGestureListener listener) {
        mShortRecordedButton.setProgress(0.0f);
        mShortRecordedButton.cleanSplit();
        mShortRecordedButton.closeButton();
        mShortRecordedButton.setMax(maxTime);
        mShortRecordedButton.setCanLongTouch(canLongTouch);
        mShortRecordedButton.setOnGestureListener(listener);
    }

    public void startRecord(String path, OnVideoStateCallBack callBack){
        mVideoControl.startRecord(path,callBack);
    }

    /**
     * Both views scale to 0.8 around their centre on press and back on release or cancel.
     * Returning true consumes every event, so any click listener on these views never fires.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(v.getId() == R.id.iv_take_picture){
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mIvTakePicture.setVisibility(View.VISIBLE);
                Animation animation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, mIvTakePicture.getWidth() / 2.0f, mIvTakePicture.getHeight() / 2.0f);
                animation.setDuration(100);
                animation.setFillAfter(true);
                mIvTakePicture.startAnimation(animation);
            }
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                Animation animation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, mIvTakePicture.getWidth() / 2.0f, mIvTakePicture.getHeight() / 2.0f);
                animation.setDuration(100);
                animation.setFillAfter(true);
                mIvTakePicture.startAnimation(animation);
                // A shutter release, including a cancelled touch, takes a picture through
                // RecordedButton.
                RecordedButton.onClick();
                mIvTakePicture.clearAnimation();
            }
        }else if(v.getId() == R.id.time_view){
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Animation animation = new ScaleAnimation(1.0f, 0.8f, 1.0f, 0.8f, timeView.getWidth() / 2.0f, timeView.getHeight() / 2.0f);
                animation.setDuration(100);
                animation.setFillAfter(true);
                timeView.startAnimation(animation);
            }
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                Animation animation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, timeView.getWidth() / 2.0f, timeView.getHeight() / 2.0f);
                animation.setDuration(100);
                animation.setFillAfter(true);
                timeView.startAnimation(animation);
                // Registering here means onTimerClick only reaches this object after the timer
                // view has been released at least once.
                timeView.setOnTimerListener(this);
                //录屏
                if (!Settings.canDrawOverlays(mContext)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.parse("package:" + mContext.getPackageName()));
                    mContext.startActivityForResult(intent, 100);
                    Toast.makeText(mContext, "当前无权限，请授权", Toast.LENGTH_SHORT).show();
                }else {
                    // A running service is stopped; otherwise consent is requested, and the
                    // recording starts only after RECORD_REQUEST_CODE returns RESULT_OK.
                    if (recordService.isRunning()) {
                        recordService.stopRecord();
                        Toast.makeText(mContext, "屏幕录制完毕", Toast.LENGTH_LONG).show();
                    } else {
                        Intent captureIntent = projectionManager.createScreenCaptureIntent();
                        mContext.startActivityForResult(captureIntent, RECORD_REQUEST_CODE);
                        isClickScreen = true;
                    }
                }
                // The timer view stays unclickable until the reset branch of onActivityResult
                // turns it back on.
                timeView.setClickable(false);
                timeView.clearAnimation();
            }

        }
        return true;
    }

    @Override
    public void onTimerClick() {
        timeView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    isBind = mContext.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
                    mContext.startForegroundService(serviceIntent);
                } else {
                    isBind = mContext.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
                    mContext.startService(serviceIntent);
                }
                RecordService.isStart = false;
                EventControler.getDefault().post(new MessageBus(MessageBus.START));
                recordService.startRecord();
            }
        }, 500);
        mContext.finish();
        mContext.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }
    /**
     * Binding hands back the service's own instance, which replaces the locally built one, so
     * later isRunning and stopRecord calls reach the running service; the label then shows whether
     * capture is running.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DisplayMetrics metrics = new DisplayMetrics();
            mContext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            RecordService.RecordBinder binder = (RecordService.RecordBinder) service;
            recordService = binder.getRecordService();
            tvScreenCapControl.setText(recordService.isRunning()?"停止录屏":"开始录屏");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
}
