/*
 * Shows one item of an image-and-video browser: the item and its number come from the fragment
 * arguments, the image is loaded with Glide, and video items also get a Tencent VOD player bound
 * to a cloud video view. Playback starts only when managerView is first tapped. That tap plays the
 * stored video URL, or asks the monitor-video service for a path when the item has none. Player
 * events then drive the loading flags, the spinner, the progress view and the two time labels.
 * Lifecycle callbacks pause, resume and release the player, and a phone-state listener mutes sound
 * during calls.
 */
package com.jh.tencentlive.activity;

import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.liveinterface.dto.ImgAndVideo;
import com.jh.monitorvideointerface.bean.QueryFiveInfoParamsV2;
import com.jh.monitorvideointerface.bean.QueryFiveInfoResultV2;
import com.jh.monitorvideointerface.interpackage.IFiveInfo;
import com.jh.monitorvideointerface.interpackage.MonitorVideoInterface;
import com.jh.tencentlive.R;
import com.jh.tencentlive.widget.PlayVideoProgressView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The fragment is its own click, progress and player listener, so every callback reads and writes
 * the same fields directly.
 */
public class BrowseImgAndVideoFragment extends Fragment
        implements View.OnClickListener,
        PlayVideoProgressView.OnPlayVideoProgressListener, com.tencent.rtmp.ITXVodPlayListener {

    /**
     * Read from the "url" argument; once the service lookup succeeds it also holds the fetched
     * video path.
     */
    private ImgAndVideo imgAndVideo;
    private ImageView imageView;
    private TXCloudVideoView mTXCloudVideoView;
    private TXVodPlayer mTXVodPlayer;
    /**
     * Created lazily on the first play and unregistered in onDestroy.
     */
    private PhoneStateListener mPhoneListener = null;
    private TextView index;
    private LinearLayout managerContainer;
    private View view;
    private ImageView managerView;
    private PlayVideoProgressView mVideoProgress;
    private TextView startTimeView;
    private TextView endTimeView;
    /**
     * Set when the first tap begins loading, and cleared by PLAY_EVT_PLAY_BEGIN or a failed
     * lookup; while it is set, further taps are ignored.
     */
    private boolean isLoading;
    /**
     * Set only by PLAY_EVT_PLAY_BEGIN; from then on a tap toggles pause and resume instead of
     * starting playback.
     */
    private boolean isLoaded;
    /**
     * Assigned only in startTimer and cancelled in onPause.
     */
    private Timer timer;
    private int position;
    private boolean isPlaying;
    private ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_browse_img_and_video, null);
        imageView = view.findViewById(R.id.imageView);
        mTXCloudVideoView = view.findViewById(R.id.player_cloud_view);
        index = view.findViewById(R.id.index);
        managerContainer = view.findViewById(R.id.manager_container);
        managerView = view.findViewById(R.id.managerView);
        mVideoProgress = view.findViewById(R.id.video_progress_view);
        startTimeView = view.findViewById(R.id.startTimeView);
        endTimeView = view.findViewById(R.id.endTimeView);
        progressBar = view.findViewById(R.id.progressbar);


        return view;


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        imgAndVideo = (ImgAndVideo) bundle.getSerializable("url");
        position = bundle.getInt("index");
        // Without an item no player is created, so the lifecycle methods find mTXVodPlayer null
        // and skip it.
        if (imgAndVideo == null){
            return;
        }
        if(isVideo()){
            managerContainer.setVisibility(View.VISIBLE);
            mTXCloudVideoView.setVisibility(View.VISIBLE);
            managerView.setOnClickListener(this);
            mVideoProgress.setOnPlayVideoProgressListener(this);
            // Falls back to the application context when the fragment has no context at this
            // point.
            if (getContext() == null) {
                mTXVodPlayer = new TXVodPlayer(AppSystem.getInstance().getContext());
            } else {
                mTXVodPlayer = new TXVodPlayer(getContext());
            }
            mTXVodPlayer.setRenderMode(1);
            mTXVodPlayer.setVodListener(this);
            // Binds the player to the view so decoded frames are drawn there.
            mTXVodPlayer.setPlayerView(mTXCloudVideoView);
        }else {
            managerContainer.setVisibility(View.GONE);
            mTXCloudVideoView.setVisibility(View.GONE);
        }
        // The image also serves as the poster for a video; PLAY_EVT_PLAY_BEGIN hides it once
        // frames arrive.
        if (imgAndVideo.getImageUrl() != null){
            Glide.with(getActivity()).load(imgAndVideo.getImageUrl()).placeholder(R.drawable.default_video_logo).into(imageView);
        }
        index.setText(String.valueOf(position));
        managerView.setOnClickListener(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onPause();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
        // A cancelled Timer cannot be scheduled again, so startTimer always builds a new one.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is released before the player is stopped with its last frame cleared; both
        // fields are then nulled so the null checks elsewhere skip them.
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        stopPlay(true);
        mTXVodPlayer = null;
        // LISTEN_NONE removes the registration, so the telephony service stops calling a listener
        // that refers to this player.
        if (mPhoneListener != null) {
            if (getActivity() != null) {
                TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
                tm.listen(mPhoneListener, PhoneStateListener.LISTEN_NONE);
            }
            mPhoneListener = null;
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.managerView) {
            // After loading: if the player is playing, the icon becomes "playing" and onPause
            // pauses the view and the player and cancels the timer; otherwise the icon becomes
            // "play_pause" and playback resumes.
            if (isLoaded) {
                if (mTXVodPlayer.isPlaying()) {
                    if (getContext() != null){
                        managerView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.playing));
                    }
                    onPause();
                } else {
                    if (getContext() != null){
                        managerView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.play_pause));
                    }
                    restartPlay();
                }
            } else {
                // Before loading, a repeated tap is dropped while a load is in flight; the spinner
                // stays visible until PLAY_EVT_PLAY_BEGIN or the lookup failure hides it.
                if (isLoading) {
                    return;
                }
                isLoading = true;
                progressBar.setVisibility(View.VISIBLE);
                // An item without a URL is resolved through getVideoInfo using its video id, and
                // that lookup starts playback itself when it succeeds.
                if(TextUtils.isEmpty(imgAndVideo.getVideoUrl())){
                    getVideoInfo(imgAndVideo.getVideoId());
                }else{
                    mTXVodPlayer.startPlay(imgAndVideo.getVideoUrl()); // 开始播放
                    initPhoneListener();
                }

            }
        }
    }



    /**
     * The listener wraps the player that exists when it is first built; later calls re-register
     * the same instance for call-state changes.
     */
    private void initPhoneListener() {
        if (mPhoneListener == null) {
            mPhoneListener = new TXPhoneStateListener(mTXVodPlayer);
        }
        if (getActivity() != null) {
            TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            tm.listen(mPhoneListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Resets the progress view, seeks back to 0 and pauses, leaving the video ready to replay from
     * the start.
     */
    private void onPageSelected() {
        if (mTXVodPlayer != null) {
            mVideoProgress.setProgress(0);
            mTXVodPlayer.seek(0);
            mTXVodPlayer.pause();
        }
    }

    public void onPageScrolled() {
    }

    /**
     * Resumes the paused player; it is used by the play/pause toggle and after the end of
     * playback.
     */
    private void restartPlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    protected void stopPlay(boolean clearLastFrame) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(clearLastFrame);
        }
    }

    //播放中定时触发UI刷新的计时器
    private void startTimer() {
        // The task runs every 50 ms after a 50 ms delay and returns early unless the progress view
        // and player exist and the player is playing.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (mVideoProgress == null || mTXVodPlayer == null || !mTXVodPlayer.isPlaying()) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
            }
        }, 50, 50);
    }

    //来电或通话时静音，电话结束后恢复声音
    static class TXPhoneStateListener extends PhoneStateListener {

        /**
         * A weak reference, so the listener held by the system service does not keep the player
         * alive after the fragment drops it.
         */
        WeakReference<TXVodPlayer> mPlayer;

        public TXPhoneStateListener(TXVodPlayer player) {
            this.mPlayer = new WeakReference<TXVodPlayer>(player);
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            TXVodPlayer player = mPlayer.get();
            // Sound is muted while the phone rings or a call is active, and restored when the line
            // returns to idle.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE: //电话静止
                    if (player != null) {
                        player.setMute(false);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK: //通话中
                    if (player != null) {
                        player.setMute(true);
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING: //电话响铃
                    if (player != null) {
                        player.setMute(true);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public boolean isVideo() {
        // Only type 2 counts as a video; type 1 and any other value are treated as an image.
        if (imgAndVideo.getType() == 1) {
            return false;
        } else if (imgAndVideo.getType() == 2) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (event == 2009) {
            //分辨率改变
            int videoWidth = param.getInt("EVT_PARAM1");
            int videoHeight = param.getInt("EVT_PARAM2");
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {//结束播放
            // When playback ends, restartPlay calls resume on the player.
            restartPlay();
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            //播放进度
            int total = param.getInt("EVT_PLAY_DURATION");
            // The duration is set only while the progress view's maximum is still 0, so the end
            // label is written once per load.
            if (mVideoProgress.getmMaxDuration() == 0.0f) {
                mVideoProgress.setMaxDuration(total);
                StringBuffer info = new StringBuffer();
                info.append("00:");
                // The value is shown as minutes "00" plus zero-padded seconds: 7 becomes "00:07"
                // and 42 becomes "00:42".
                if (total > 9) {
                    info.append(total);
                } else {
                    info.append("0");
                    info.append(total);
                }

                endTimeView.setText(info.toString());
            }
            // Same format for the current position, which also moves the progress view; 3 shows as
            // "00:03".
            int progress = param.getInt("EVT_PLAY_PROGRESS");
            StringBuffer info = new StringBuffer();
            info.append("00:");
            if (progress > 9) {
                info.append(progress);
            } else {
                info.append("0");
                info.append(progress);
            }
            startTimeView.setText(info.toString());
            mVideoProgress.setProgress(progress);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            //开始播放
            isLoaded = true;
            // The first frame ends loading: the spinner and the poster image are hidden and the
            // button shows the pause icon.
            isLoading = false;
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            if (getContext() != null){
                managerView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.play_pause));
            }
        }

    }

    @Override
    public void onPlayVideoProgress() {

    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }

    private void getVideoInfo(String id){
      // The service implementation is looked up at run time by these two names; if none comes
      // back, no request is sent.
      MonitorVideoInterface service =
              (MonitorVideoInterface) ImplerControl.getInstance().getImpl("MonitorVideoConstant", "MonitorVideoInterface",null);
      if (service != null){
          IFiveInfo fiveInfo = service.getFiveInfo();
          QueryFiveInfoParamsV2 params = new QueryFiveInfoParamsV2();
          // The query carries the app id, the item's video id, the organisation id and the last
          // logged-in user id.
          params.setAppId(com.jh.system.application.AppSystem.getInstance().getAppId());
          params.setId(id);
          params.setOrgId(AppCommonParamUtils.getOrgId());
          params.setUserId(ILoginService.getIntance().getLastUserId());
          fiveInfo.queryFiveInfoV2(params, new IFiveInfo.QueryFiveInfoCallbackV2() {
              @Override
              public void queryAllFiveInfoV2Success(QueryFiveInfoResultV2 result) {
                  // Only the first path in the returned list is used; a null result or an empty
                  // list changes nothing.
                  if (result != null && result.getData() != null && result.getData().getFlLocationPathList() != null){
                      if (result.getData().getFlLocationPathList().size() != 0){
                          QueryFiveInfoResultV2.DataBean.FlLocationPathListBean bean = result.getData().getFlLocationPathList().get(0);
                          // The path is saved on the item before playback starts with it.
                          imgAndVideo.setVideoUrl(bean.getVideoPath());
                          if (mTXVodPlayer != null){
                              mTXVodPlayer.startPlay(bean.getVideoPath());
                          }
                          initPhoneListener();
                          isPlaying = true;
                      }
                  }
              }

              @Override
              public void queryAllFiveInfoV2Fail(String result) {
                  // On failure the flag is cleared and the spinner hidden, so the next tap can try
                  // the lookup again.
                  isLoading = false;
                  progressBar.setVisibility(View.GONE);
              }
          });

      }
    }
}
