/*
 * Previews a captured or locally picked photo or video, lets the user choose an event type from a
 * five-column grid, uploads the item through a presenter and then opens a report screen through a
 * component lookup. onCreate stores a weak self reference, binds views and runs initData, which
 * takes either the local SingleImageModel path or a PreviewModel path validated by checkInputData.
 * Pressing confirm needs a selected event and starts upLoadData; the presenter answers through the
 * IPreView callbacks, and for a PreviewModel a successful upload is followed by saveUpdateData and
 * then saveCallbackState. A shared isFinish flag makes callbacks that arrive after finishToPreview
 * do nothing, and mHandler carries delayed messages that hide the event tip.
 */
package com.jh.video.activity;

import java.io.IOException;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jh.app.util.BaseToast;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhpicture.imagealbum.model.SingleImageModel;
import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.monitorvideointerface.bean.FiveVideoReturnParam;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.LocalPicAndVideoParams;
import com.jh.monitorvideointerface.bean.MFiveVideoCallBack;
import com.jh.monitorvideointerface.bean.PreviewModel;
import com.jh.publicintelligentsupersion.utils.DialogUtils;
import com.jh.publicintelligentsupersion.views.PbStateView;
import com.jh.reprotinterface.constants.ReportConstants;
import com.jh.reprotinterface.interfaces.IReprotProblem;
import com.jh.video.adapter.EventTypeAdapter;
import com.jh.video.inter.PreNewViewAndPersenter;
import com.jh.video.media.MediaPlayerWrapper;
import com.jh.video.media.VideoInfo;
import com.jh.video.model.res.GetClassifiEventBean;
import com.jh.video.persenter.PreviewNewPersenter;
import com.jh.video.utils.ButtonUtil;
import com.jh.video.utils.RotateUtils;
import com.jh.video.utils.VideoFileUtils;
import com.jh.video.view.AskReTakePhotoDialog;
import com.jh.video.view.VideoPreviewView;
import com.video.monitor.R;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Acts as click listener, media callback receiver and the view side of the presenter contract, so
 * the presenter reports upload and save results by calling back into this class.
 */
public class PreviewNewActivity extends VideoBaseActivity implements View.OnClickListener,
        MediaPlayerWrapper.IMediaCallback, PreNewViewAndPersenter.IPreView {

    /**
     * Static and set in onCreate to the newest instance, so finishActivity can close it from
     * elsewhere; the weak reference does not keep a destroyed activity alive.
     */
    public static WeakReference<PreviewNewActivity> weak;
    int startPoint;//起点

    /**
     * Message codes for mHandler; EVENT_TIPS_CLOSE hides the event tip and is sent with a 3000 ms
     * delay, and VIDEO_CUT_FINISH shows a toast and closes the screen.
     */
    static final int VIDEO_PREPARE = 0;
    static final int VIDEO_START = 1;
    static final int VIDEO_UPDATE = 2;
    static final int VIDEO_PAUSE = 3;
    static final int VIDEO_CUT_FINISH = 4;
    static final int EVENT_TIPS_CLOSE = 500;

    /**
     * Set by finishToPreview; upLoadSuccess, saveCallbackState and saveLocalCallbackState return
     * early once it is true, so results that arrive while the screen is closing are dropped.
     */
    private boolean isFinish;
    private View back;
    private View confirm;
    private SingleImageModel singleImageModel;
    /**
     * True when the screen was started with the local_data extra; it makes upLoadData call
     * upLoadLocalPicture, and it makes upLoadSuccess show the retry dialog instead of saving.
     */
    private boolean fromLocal;
    private ImageView imgPreview;
    private RelativeLayout frameLayout;

    private VideoView video_image_view;
    private ImageView iv_video;

    private boolean isDestroy;//activity是否已经销毁
    private boolean isPlaying = false;
    private PreviewModel.VideoModel mVideoModel;
    private PreviewModel.PictureModel mPictureModel;
    /**
     * Created only in the PreviewModel video branch of initData and null otherwise, so the
     * lifecycle calls, the pause on confirm and the duration lookup in upLoadSuccess are skipped
     * for photos and local items.
     */
    private VideoPreviewView mVideoView;
    private boolean isVideo;
    /**
     * Defaults to true; checkInputData copies it from the model, and when false the picture branch
     * hides both buttons and asks whether to retake before uploading.
     */
    private boolean isPhotoClear = true;
    private TextView mTextSure;
    private TextView mTextReview;
    private Dialog uploadFailDialog;
    private PbStateView viewState;
    private PreNewViewAndPersenter.IPreViewPersenter persenter;
    private GetClassifiEventBean.DataBean dataBean;
    /**
     * The event picked in the grid, set by the adapter's selection callback; callbackBusiness and
     * callbackBusness read its id and name, so they rely on a selection having been reported.
     */
    GetClassifiEventBean.DataBean.EventListBean eventStatus;
    private EventTypeAdapter adapter;
    private RecyclerView recyclerView;
    private ImageView report_rl_open;
    private RelativeLayout rl_event_tips;
    private boolean isOpen = false;
    /**
     * Stays false until the first onResume ends, so only later resumes restart mVideoView after
     * onPause paused it.
     */
    private boolean resumed;
    /**
     * Passed to saveUpdateData in upLoadSuccess; it stays null when the screen was started with a
     * local item.
     */
    private FiveVideoStartParam startParam;
    /**
     * Together with fiveMode this picks which local video must exist: without five-video mode, or
     * in modes 3 and 4, a single local video is used, and in other modes the first five-video
     * entry is used.
     */
    private boolean isNeedFive;
    private int fiveMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // weak is assigned before initView and initData, so finishActivity can reach this instance
        // even when initData finishes it at once; initView must run first because initData writes
        // to the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_preview);
        weak = new WeakReference<PreviewNewActivity>(this);
        initView();
        initData();
    }

    /**
     * Returns false after a toast when the required paths are missing; it is true only when every
     * check passes, and only then are the model fields and startParam filled.
     */
    private boolean checkInputData() {
        boolean result = true;
        Intent intent = getIntent();
        dataBean = intent.getParcelableExtra("data_bean");
        PreviewModel model = (PreviewModel) intent.getSerializableExtra("data");
        if (model == null) {
            return false;
        }
        //拿最新的FiveVideoStartParam参数
        model.setStartParam(RecordedNewActivity.mFiveVideoStartParam);
        // The start parameter is replaced by RecordedNewActivity.mFiveVideoStartParam before any
        // flag is read, so the launching code clears it and the live value from the recorder is
        // used instead.
        isVideo = model.isVideo();
        isPhotoClear = model.isPhotoClear();
        if (model.getStartParam() != null) {
            isNeedFive = model.getStartParam().isNeedFiveVideo();
        }
        // Without a start parameter fiveMode is 0 and isNeedFive stays false, which sends a video
        // through the single-video check.
        fiveMode = model.getStartParam() != null ? model.getStartParam().getFiveMode() : 0;
        if (isVideo) {
            mVideoModel = model.getVideoModel();
            // Example: isNeedFive true with fiveMode 2 skips this branch and requires
            // getLocalFiveVideoUrls().get(0) to have a local path; fiveMode 3 instead requires
            // getLocalVideo.
            if (!isNeedFive || fiveMode == 3 || fiveMode == 4) {
                if (mVideoModel == null || TextUtils.isEmpty(mVideoModel.getLocalVideo())) {
                    JHToastUtils.showShortToast("未传入视频参数");
                    return false;
                }
            } else {
                if (mVideoModel == null || mVideoModel.getLocalFiveVideoUrls() == null || mVideoModel.getLocalFiveVideoUrls().size() <= 0
                        || TextUtils.isEmpty(mVideoModel.getLocalFiveVideoUrls().get(0).getLocalVideo())) {
                    JHToastUtils.showShortToast("未传入五定视频参数");
                    return false;
                }
            }
        } else {
            mPictureModel = model.getPictureModel();
            // A picture model must carry at least one fiveVideos entry, because the image shown in
            // initData is loaded from the local path of that first entry.
            if (mPictureModel == null || mPictureModel.getFiveVideos() == null || mPictureModel.getFiveVideos().size() <= 0
                    || TextUtils.isEmpty(mPictureModel.getFiveVideos().get(0).getLocalVideo())) {
                JHToastUtils.showShortToast("未传入相关图片参数");
                return false;
            }
        }

        // startParam is only assigned once validation passes. Every early return leaves it at its
        // previous value.
        startParam = model.getStartParam();
        return result;
    }

    /**
     * Only the back area, the confirm button and the expand arrow get this activity as click
     * listener; the grid items report through the adapter callback.
     */
    private void initView() {
        report_rl_open = findViewById(R.id.report_rl_open);
        rl_event_tips = findViewById(R.id.rl_event_tips);
        recyclerView = findViewById(R.id.rcy_event);
        viewState = findViewById(R.id.view_state);
        video_image_view = findViewById(R.id.video_image_view);
        mTextSure = findViewById(R.id.text_sure);
        mTextReview = findViewById(R.id.text_review);
        frameLayout = findViewById(R.id.frame_video);
        back = findViewById(R.id.llayout_back);
        confirm = findViewById(R.id.iv_confirm);
        imgPreview = findViewById(R.id.img_preview);
        iv_video = findViewById(R.id.iv_video);

        back.setOnClickListener(this);
        confirm.setOnClickListener(this);
        report_rl_open.setOnClickListener(this);
    }


    /**
     * @descrption 事件列表展开状态改变
     */
    private void refreshEventData() {
        // Before setAdapter has run there is nothing to expand, so the arrow is left as it is.
        if (adapter == null) {
            return;
        }
        // The flag is flipped first so the arrow rotation and the adapter's expanded state both
        // follow the new value.
        isOpen = !isOpen;
        RotateUtils.rotateArrow(report_rl_open, isOpen);
        adapter.setIsOpen(isOpen);
    }

    /**
     * The start parameter is cleared before the model is put in the intent, since checkInputData
     * takes it from RecordedNewActivity; request code 99 gets back result code 100 or 101 from
     * finishToPreview.
     */
    public static void startPreviewNewActivity(Activity activity, PreviewModel data, GetClassifiEventBean.DataBean dataBeanTmp) {
        Intent intent = new Intent(activity, PreviewNewActivity.class);
        data.setStartParam(null);
        intent.putExtra("data", data);
        intent.putExtra("data_bean", dataBeanTmp);
        activity.startActivityForResult(intent, 99);
    }

    /**
     * Started without a request code, so the result code that finishToPreview sets does not reach
     * this caller.
     */
    public static void startPreviewNewActivity(Activity activity, SingleImageModel singleImageModel, GetClassifiEventBean.DataBean dataBeanTmp) {
        Intent intent = new Intent(activity, PreviewNewActivity.class);
        intent.putExtra("local_data", singleImageModel);
        intent.putExtra("data_bean", dataBeanTmp);
        activity.startActivity(intent);
    }

    /**
     * dataBean must be present because its event list is used at once; the progress dialog opened
     * here is closed inside setAdapter.
     */
    private void initData() {
        persenter = new PreviewNewPersenter(this, this);
        Intent intent = getIntent();
        dataBean = intent.getParcelableExtra("data_bean");
        singleImageModel = (SingleImageModel) intent.getSerializableExtra("local_data");
        showProgressDialog();
        setAdapter(dataBean.getEventList());
        // The tip preference is written only after setAdapter has read it: on the very first
        // launch the key is missing, getBoolean returns false and the tip appears, and from then
        // on it reads true and the tip stays hidden.
        SharedPreferences preferences = getSharedPreferences("event_tips", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit(); //获取编辑器

        editor.putBoolean("is_show", true);
        // commit writes synchronously, so a later setAdapter call in this screen already sees
        // true.
        editor.commit();
        if (singleImageModel != null) {
            fromLocal = true;
            //免巡检图片和视频
            if (singleImageModel.type == 1) {
                imgPreview.setVisibility(View.VISIBLE);
                video_image_view.setVisibility(View.GONE);
                JHImageLoader.with(this)
                        .url(singleImageModel.path)
                        .scale(2).into(imgPreview);
                conntinueUploadPhoto();
            } else if (singleImageModel.type == 2) {
                imgPreview.setVisibility(View.GONE);
                video_image_view.setVisibility(View.VISIBLE);
                video_image_view.setVideoPath(singleImageModel.path);
                video_image_view.start();
                // Pauses or resumes on each touch event it receives, whatever the action, and
                // shows the play icon while paused; returning false leaves the event to the view.
                video_image_view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        if (video_image_view.isPlaying()) {
                            iv_video.setVisibility(View.VISIBLE);
                            video_image_view.pause();
                        } else {
                            iv_video.setVisibility(View.GONE);
                            video_image_view.start();

                        }
                        return false;
                    }
                });

                // At the end of playback the play icon is shown again so the user can see the
                // video stopped.
                video_image_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        iv_video.setVisibility(View.VISIBLE);
                        video_image_view.setVisibility(View.VISIBLE);
                    }
                });


                // The current time in milliseconds makes the thumbnail name distinct per call;
                // saveFirstVideo stores the path on singleImageModel for use after a local upload.
                String url = VideoFileUtils.DEFAULT_DIR + System.currentTimeMillis() + "_videofirst.png";
                saveFirstVideo(url, singleImageModel.path);
            }
        } else {
            // On invalid input a toast has already been shown, and the screen is closed.
            if (!checkInputData()) {
                finish();
                return;
            }
            if (isVideo) {
                // The PreviewModel video branch plays the path through the framework VideoView
                // with the same touch toggle and completion handling as the local video branch.
                imgPreview.setVisibility(View.GONE);
                video_image_view.setVisibility(View.VISIBLE);
                // The path played here is the one checkInputData validated for this mode.
                video_image_view.setVideoPath((!isNeedFive || fiveMode == 3 || fiveMode == 4)
                        ? mVideoModel.getLocalVideo()
                        : mVideoModel.getLocalFiveVideoUrls().get(0).getLocalVideo());
                video_image_view.start();
                video_image_view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        if (video_image_view.isPlaying()) {
                            iv_video.setVisibility(View.VISIBLE);
                            video_image_view.pause();
                        } else {
                            iv_video.setVisibility(View.GONE);
                            video_image_view.start();

                        }
                        return false;
                    }
                });

                video_image_view.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        iv_video.setVisibility(View.VISIBLE);
                        video_image_view.setVisibility(View.VISIBLE);
                    }
                });

                // Creating this object is what marks the screen as a PreviewModel video for the
                // lifecycle methods and for upLoadSuccess.
                mVideoView = new VideoPreviewView(PreviewNewActivity.this);
            } else {
                // The image comes from the local path of the first fiveVideos entry, which
                // checkInputData has already checked.
                imgPreview.setVisibility(View.VISIBLE);
                JHImageLoader.with(this)
                        .url(mPictureModel.getFiveVideos().get(0).getLocalVideo())
                        .scale(2).into(imgPreview);
                if (!isPhotoClear) {
                    confirm.setVisibility(View.GONE);
                    back.setVisibility(View.GONE);
                    // Retake closes the screen with result 100, and continue restores the buttons
                    // hidden just above.
                    AskReTakePhotoDialog reTakePhotoDialog = new AskReTakePhotoDialog(this) {

                        @Override
                        public void onReTakePhoto() {
                            finishToPreview(true);
                        }

                        @Override
                        public void onContinueUpload() {
                            conntinueUploadPhoto();
                        }
                    };
                    reTakePhotoDialog.show();
                } else {
                    conntinueUploadPhoto();
                }
            }
        }
    }

    /**
     * Makes the back and confirm buttons visible again and sets their labels to retake and next
     * step.
     */
    private void conntinueUploadPhoto() {
        confirm.setVisibility(View.VISIBLE);
        back.setVisibility(View.VISIBLE);
        mTextReview.setText("重拍");
        mTextSure.setText("下一步");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate, which already started playback, so mVideoView is
        // restarted only after a real pause.
        if (resumed) {
            if (mVideoView != null) {
                mVideoView.start();
            }
        }
        resumed = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending messages are dropped so a delayed EVENT_TIPS_CLOSE does not run after destroy;
        // isDestroy then keeps showUploadErrorDialog from showing.
        mHandler.removeCallbacksAndMessages(null);
        isDestroy = true;
        if (mVideoView != null) {
            mVideoView.onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key acts like the back button and returns result 100.
        finishToPreview(true);
    }

    @Override
    public void onClick(View v) {
        // Repeated taps on the same view id within the utility's interval are ignored, so one tap
        // cannot start two uploads.
        if (ButtonUtil.isFastDoubleClick(v.getId())) {
            return;
        }
        if (v.getId() == R.id.llayout_back) {
            finishToPreview(true);
        } else if (v.getId() == R.id.iv_confirm) {
            //点击了"下一步"
            if (mVideoView != null) {
                mVideoView.pause();
            }
            // Without a selected event the upload does not start; the tip is shown and a message
            // hides it again after 3000 ms.
            if (adapter == null || adapter.getClickData() == null) {
                rl_event_tips.setVisibility(View.VISIBLE);
                Message msg = new Message();
                msg.what = EVENT_TIPS_CLOSE;
                mHandler.sendMessageDelayed(msg, 3000);
                return;
            }
            rl_event_tips.setVisibility(View.GONE);
            upLoadData();
        } else if (v.getId() == R.id.report_rl_open) {
            refreshEventData();
        }
    }

    /**
     * The dialog is built once and reused; continue dismisses it and runs upLoadData again, cancel
     * only dismisses it.
     */
    public void showUploadErrorDialog() {
        if (uploadFailDialog == null) {
            uploadFailDialog = DialogUtils.createAlertDialog(this, "提交异常，是否再次提交", "继续", "取消",
                    new DialogUtils.OnDiaLogClick() {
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
        // Checking isShowing keeps repeated failures from stacking the dialog, and isDestroy keeps
        // it from showing after the activity is gone.
        if (!uploadFailDialog.isShowing() && !isDestroy) {
            uploadFailDialog.show();
        }
    }

    /**
     * The back key on the progress dialog closes the whole screen through finishToPreview, which
     * sets isFinish so any later presenter result is dropped.
     */
    public void upLoadData() {
        showProgressDialog();
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    finishToPreview(true);
                    return true;
                }
                return false;
            }
        });
        setPregressText("提交中..."); // 添加提示用户不能操作
        // The upload call is chosen by source: local items, PreviewModel videos with the
        // five-video flag, or PreviewModel pictures.
        if (fromLocal) {
            persenter.upLoadLocalPicture(singleImageModel);
        } else {
            if (isVideo) {
                persenter.upLoadVideo(mVideoModel, isNeedFive);
            } else {
                persenter.upLoadPicture(mPictureModel);
            }
        }
    }

    @Override
    public void upLoadFail(String msg) {
        closeProgressDialog();
        showUploadErrorDialog();
    }

    @Override
    public void upLoadSuccess(boolean success) {
        if (isFinish) {
            return;
        }
        if (!success || fromLocal) {
            closeProgressDialog();
            showUploadErrorDialog();
            return;
        }
        long ml = 0;
        if (mVideoView != null) {
            // Example: a 12500 ms video gives 12 seconds, which is passed to saveUpdateData; any
            // failure while reading metadata gives 0.
            ml = (long) getLocalVideoDuration(mVideoModel.getLocalVideo());
        }
        persenter.saveUpdateData(isVideo, mVideoModel, mPictureModel, ml, startParam);
    }

    @Override
    public void saveCallbackState(boolean success, String saveId) {
        closeProgressDialog();
        if (isFinish) {
            return;
        }
        if (success) {
            callbackBusness(saveId);
            closeProgressDialog();
        } else {
            showUploadErrorDialog();
        }
    }

    @Override
    public void saveLocalCallbackState(boolean success, LocalPicAndVideoParams picAndVideoParams) {
        closeProgressDialog();
        if (isFinish) {
            return;
        }
        if (success) {
            callbackBusiness(picAndVideoParams);
            closeProgressDialog();
        } else {
            showUploadErrorDialog();
        }
    }


    @Override
    public void setViewEvent(List<GetClassifiEventBean.DataBean.EventListBean> list) {
        setAdapter(list);
    }

    @Override
    public void setViewState(boolean isShow, boolean isNetWork, String messageInfo) {
        closeProgressDialog();
        if (isShow) {
            viewState.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            if (isNetWork) {
                viewState.setNoNetWorkShow(true);
            } else {
                viewState.setPlaceHint(messageInfo);
                viewState.setNoDataShow(true);
            }
        } else {
            viewState.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public void setAdapter(final List<GetClassifiEventBean.DataBean.EventListBean> eventListBeans) {
        // The grid has five columns, so the expand arrow is needed only past one row: 7 events
        // show it and 5 events hide it.
        if (eventListBeans.size() > 5) {
            report_rl_open.setVisibility(View.VISIBLE);
        } else {
            report_rl_open.setVisibility(View.GONE);
        }
        closeProgressDialog();
        // The adapter and its selection callback are created once; later lists only replace the
        // adapter's data.
        if (adapter == null) {
            adapter = new EventTypeAdapter(PreviewNewActivity.this, eventListBeans, R.layout.item_rcy_event_bottom);
            recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
            recyclerView.setAdapter(adapter); // 设置适配器

            adapter.setOnClickState(new EventTypeAdapter.OnClickState() {
                @Override
                public void onClickStateChange(boolean click) {
                    // A selection hides the tip, turns the next label white and records the chosen
                    // event; a deselection gives the label the next_button color again.
                    if (adapter != null && adapter.getClickData() != null) {
                        rl_event_tips.setVisibility(View.GONE); // 事件列表高亮展示之后让提示消失
                        mTextSure.setTextColor(Color.WHITE);
                        eventStatus = adapter.getClickData();
                    }
                    if (!click) {
                        mTextSure.setTextColor(getResources().getColor(R.color.next_button));
                    }
                }
            });
        } else {
            adapter.setData(eventListBeans);
        }

        SharedPreferences preferences = getSharedPreferences("event_tips", Context.MODE_PRIVATE);
        boolean is_show = preferences.getBoolean("is_show", false);
        // The tip is shown only while the preference is still false, but the hide message below is
        // sent on every call, so a tip shown by the confirm button is also hidden by it.
        if (!is_show) {
            rl_event_tips.setVisibility(View.VISIBLE);
        }
        Message msg = new Message();
        msg.what = EVENT_TIPS_CLOSE;
        mHandler.sendMessageDelayed(msg, 3000);
    }

    /**
     * If no IReprotProblem implementation is registered, a toast says the feature is not open. A
     * video passes its uploaded URL twice, its thumbnail and its length in seconds, and a picture
     * passes its URL three times with length 0.
     */
    public void callbackBusiness(LocalPicAndVideoParams picAndVideoParams) {
        IReprotProblem iReprotProblem = (IReprotProblem) ImplerControl.getInstance().
                getImpl(ReportConstants.COMPONENTNAME, "IReprotProblem", null);
        if (iReprotProblem != null) {
            if (picAndVideoParams.isVideo) {
                // The length is read again from the local file in singleImageModel rather than
                // taken from the upload result.
                picAndVideoParams.videoLength = getLocalVideoDuration(singleImageModel.path);
                // 免巡检业务
                iReprotProblem.startReportActivity(false, "", null, this, 1,
                        picAndVideoParams.videoUrl, picAndVideoParams.videoUrl, picAndVideoParams.thumbnail,
                        "", dataBean.getClassifiId(),
                        dataBean.getClassifyName(), eventStatus.getId(), eventStatus.getEventName(),
                        dataBean.getPathType(), dataBean.getBusinessType(), picAndVideoParams.videoLength,
                        dataBean.isOpenPay(), dataBean.getPayItems(), dataBean.getPayItemsDesc(), dataBean.getBodyType());

            } else {
                // 免巡检业务
                iReprotProblem.startReportActivity(false, "", null, this, 1,
                        picAndVideoParams.url, picAndVideoParams.url, picAndVideoParams.url,
                        "", dataBean.getClassifiId(),
                        dataBean.getClassifyName(), eventStatus.getId(), eventStatus.getEventName(),
                        dataBean.getPathType(), dataBean.getBusinessType(), 0, dataBean.isOpenPay(),
                        dataBean.getPayItems(), dataBean.getPayItemsDesc(), dataBean.getBodyType());
            }

        } else {
            BaseToast.getInstance(this, "功能未开放").show();
        }
    }

    /**
     * @return 本地视频时长，单位：秒
     * @descrption 根据路径获取本地视频时长
     */
    public static double getLocalVideoDuration(String url) {
        try {
            MediaMetadataRetriever m = new MediaMetadataRetriever();
            m.setDataSource(url);
            long duration = Long.parseLong(m.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            return duration == 0 ? 0 : duration / 1000;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * isFinish is set first so presenter callbacks that arrive later do nothing; true gives result
     * 100 and false gives 101, and every call in this class passes true.
     */
    public void finishToPreview(boolean hadInfoSave) {
        isFinish = true;
        closeProgressDialog();
        setResult(hadInfoSave ? 100 : 101);
        finish();
    }

    /**
     * Fills the return object from the uploaded model and, when a five-video callback is
     * registered, opens the report screen with URLs taken from that model.
     */
    public void callbackBusness(String saveId) {
        FiveVideoReturnParam returnParam = new FiveVideoReturnParam();
        returnParam.setSuccess(true);
        returnParam.setVideo(isVideo);
        returnParam.setSaveId(saveId);
        if (isVideo) {
            returnParam.setVideoModel(mVideoModel);
        } else {
            returnParam.setPictureModel(mPictureModel);
        }
        // The report screen is opened only when a five-video callback is registered.
        // RecordedNewActivity is finished in every case.
        if (MFiveVideoCallBack.getInstance().getOnFiveVideoBack() != null) {
            String resultUrl = "";
            String videoFiveUrl = "";
            String mainImageUrl = "";

            if (returnParam.isSuccess()) {
                // For a video the result URL is the uploaded video, the five-video URL is the
                // first five-video entry's path and the main image is the uploaded first frame.
                if (returnParam.isVideo()) {

                    PreviewModel.VideoModel videoModel = returnParam.getVideoModel();

                    if (videoModel != null) {
                        resultUrl = videoModel.getHttpVideoUrl();
                        if (videoModel.getLocalFiveVideoUrls() != null && videoModel.getLocalFiveVideoUrls().size() > 0) {
                            videoFiveUrl = videoModel.getLocalFiveVideoUrls().get(0).getVideoPath();
                        }
                        mainImageUrl = videoModel.getHttpFirstUrl();
                        videoModel.getHttpBeforeUrl();
                    }
                } else {
                    // For a picture the first fiveVideos entry's path serves as both the
                    // five-video URL and the main image.
                    PreviewModel.PictureModel pictureModel = returnParam.getPictureModel();
                    if (pictureModel != null) {
                        resultUrl = pictureModel.getHttpAfterUrl();
                        videoFiveUrl = pictureModel.getFiveVideos().get(0).getVideoPath();
                        mainImageUrl = videoFiveUrl;
                        pictureModel.getHttpBeforeUrl();
                    }
                }

                // 免巡检业务
                IReprotProblem iReprotProblem = (IReprotProblem) ImplerControl.getInstance().
                        getImpl(ReportConstants.COMPONENTNAME, "IReprotProblem", null);
                if (iReprotProblem != null) {
                    if (returnParam.isVideo()) {
                        // 免巡检业务
                        iReprotProblem.startReportActivity(false, "", null, this, 1,
                                resultUrl, videoFiveUrl, mainImageUrl,
                                "", dataBean.getClassifiId(),
                                dataBean.getClassifyName(), eventStatus.getId(), eventStatus.getEventName(),
                                dataBean.getPathType(), dataBean.getBusinessType(), returnParam.getVideoModel().getLocalFiveVideoUrls().get(0).getVideoLength() / 1000L,
                                dataBean.isOpenPay(), dataBean.getPayItems(), dataBean.getPayItemsDesc(), dataBean.getBodyType());
                    } else {
                        // 免巡检业务
                        iReprotProblem.startReportActivity(false, "", null, this, 1,
                                resultUrl, videoFiveUrl, mainImageUrl,
                                "", dataBean.getClassifiId(),
                                dataBean.getClassifyName(), eventStatus.getId(), eventStatus.getEventName(),
                                dataBean.getPathType(), dataBean.getBusinessType(), 0, dataBean.isOpenPay(),
                                dataBean.getPayItems(), dataBean.getPayItemsDesc(), dataBean.getBodyType());
                    }
                    RecordedNewActivity.finishActivity();
                }
            } else {
                BaseToast.getInstance(this, "提交失败").show();
            }
        }
        RecordedNewActivity.finishActivity();
    }

    /**
     * Created without a Looper, so it is tied to the thread that builds the activity and runs its
     * messages there, where touching views is allowed.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case VIDEO_PREPARE:
                    break;
                case VIDEO_START:
                    // isPlaying is changed only through these messages, so the media callbacks
                    // below update it in queue order.
                    isPlaying = true;
                    break;
                case VIDEO_PAUSE:
                    isPlaying = false;
                    break;
                case EVENT_TIPS_CLOSE:
                    rl_event_tips.setVisibility(View.GONE);
                    break;
                case VIDEO_CUT_FINISH:
                    Toast.makeText(PreviewNewActivity.this, "视频保存地址   " + outputPath, Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }
        }
    };

    private String outputPath;

    @Override
    public void onVideoPrepare() {
        // The media callbacks forward their state to mHandler; start and pause also change the
        // play icon straight away.
        mHandler.sendEmptyMessage(VIDEO_PREPARE);
    }

    @Override
    public void onVideoStart() {
        mHandler.sendEmptyMessage(VIDEO_START);
        iv_video.setVisibility(View.GONE);
    }

    @Override
    public void onVideoChanged(VideoInfo info) {

    }

    @Override
    public void onVideoPause() {
        mHandler.sendEmptyMessage(VIDEO_PAUSE);
        iv_video.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The player is stopped and the play icon shown only when mVideoView exists, that is, for
        // a PreviewModel video.
        if (mVideoView != null) {
            mp.stop();
            iv_video.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes a frame picked by MediaMetadataRetriever, saves it compressed to urlFirst and recycles
     * the bitmap; errors are only logged, and the thumbnail path is recorded on singleImageModel
     * even when saving failed.
     */
    public void saveFirstVideo(String urlFirst, String localVideoUrl) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(localVideoUrl);
            Bitmap bitmap = mmr.getFrameAtTime();
            VideoFileUtils.saveZipBitmap(mContext, urlFirst, bitmap);
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Released in finally so the retriever is freed whether or not the frame was saved.
            try {
            	mmr.release();
            } catch (IOException e) {
            	e.printStackTrace();
            }
        }
        singleImageModel.setThumbnailPath(urlFirst);
    }

    /**
     * Does nothing when no instance was created or it has already been collected; otherwise it
     * finishes the newest instance.
     */
    public static void finishActivity() {
        if (weak != null && weak.get() != null) {
            weak.get().finish();
        }
    }
}
