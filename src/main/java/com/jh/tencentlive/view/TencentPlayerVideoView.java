/*
 * A FrameLayout that wraps a Tencent TXVodPlayer rendering into a TXCloudVideoView and implements
 * ILiveView so callers drive playback through that interface. Every constructor calls
 * initVideoView, which inflates one of two layouts, binds the seek bar and time labels, creates
 * the player and registers this view as its listener. Callers store a URL with setVideoPath, then
 * call startLive, and call endLive to stop and tear down. Player events return through
 * onPlayEvent, which hides the placeholder, reports success, failure, loading and completion to
 * the IPlayResultCallBack, loops at the end, and refreshes the progress widgets.
 */
package com.jh.tencentlive.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jh.jhpicture.imageload.loader.JHImageLoader;
import com.jh.liveinterface.businterface.IDemandPlayCallBack;
import com.jh.liveinterface.businterface.ILiveView;
import com.jh.liveinterface.businterface.IPlayQPResultCallBack;
import com.jh.liveinterface.businterface.IPlayResultCallBack;
import com.jh.liveinterface.businterface.LiveKeysDTO;
import com.jh.liveinterface.contants.LiveEnum;
import com.jh.tencentlive.R;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class TencentPlayerVideoView extends FrameLayout implements ILiveView, ITXVodPlayListener {

    private TXCloudVideoView mView;
    private ImageView ivPlaceholder;
    private TXVodPlayer mLivePlayer;
    private IPlayResultCallBack iPlayResultCallBack;
    /**
     * Written only by setVideoPath and read by startLive; while it is null or empty, startLive
     * does nothing.
     */
    private String curLiveUrl = null;
    /**
     * Returned by getSnapshot and written inside the snapshot listener; if that listener runs
     * after snapshot returns, the caller gets the previous attempt's result, which starts as true.
     */
    private boolean isSaveState = true;

    private SeekBar mSeekBar;
    private TextView mTextDuration;
    private TextView mTextStart;
    private OnClickListener mOnClickListener;
    /**
     * Set only by the listener constructor before initVideoView runs, and selects the update
     * layout with its clickable logo.
     */
    private boolean mIsUpdate ;

    public TencentPlayerVideoView(Context context) {
        super(context);
        initVideoView(context);
    }

    public TencentPlayerVideoView(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        initVideoView(context);
    }

    public TencentPlayerVideoView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideoView(context);
    }

    /**
     *
     * @param context
     * @param onClickListener  头像网络图的点击事件
     */
    public TencentPlayerVideoView(Context context,  OnClickListener onClickListener) {
        super(context);
        // Both assignments must precede initVideoView, because it reads them to pick the layout
        // and attach the click listener; the other constructors leave mIsUpdate false.
        this.mOnClickListener = onClickListener;
        mIsUpdate = true;
        initVideoView(context);
    }

    private void initVideoView(Context context) {
        View view;
        if (mIsUpdate){
            view = LayoutInflater.from(context).inflate(R.layout.view_player_live_update,
                    null);
            // The logo is looked up only in this branch, since the lookup is tied to the update
            // layout.
            ImageView photoLogo = view.findViewById(R.id.photo_logo);
            photoLogo.setOnClickListener(mOnClickListener);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.view_player_live,
                    null);
        }
        mView = view.findViewById(R.id.video_view);
        mSeekBar = view.findViewById(R.id.seekbar);
        mTextDuration = view.findViewById(R.id.duration);
        mTextStart = view.findViewById(R.id.play_start);
        mTextDuration.setTextColor(Color.rgb(255, 255, 255));
        mTextStart.setTextColor(Color.rgb(255, 255, 255));
        ivPlaceholder = view.findViewById(R.id.iv_placeholder);
        // The cast holds only while video_view's parent in the inflated layout is a FrameLayout;
        // any other parent type throws ClassCastException here.
        FrameLayout.LayoutParams videoParams = (FrameLayout.LayoutParams) mView
                .getLayoutParams();
        videoParams.height = LayoutParams.MATCH_PARENT;
        videoParams.width = LayoutParams.MATCH_PARENT;
        mView.setLayoutParams(videoParams);
        mLivePlayer = new TXVodPlayer(context);
        mLivePlayer.setRenderMode(1);
        // Registering this view as listener routes all player events into onPlayEvent; the player
        // is then bound to the render view before any startPlay call.
        mLivePlayer.setVodListener(this);
        mLivePlayer.setPlayerView(mView);
        // The layout was inflated without a parent, so it becomes visible only once added here.
        addView(view);
    }

    public ImageView getIvPlaceholder() {
        return ivPlaceholder;
    }

    @Override
    public void setDemandUrl(String url, boolean isAtomic) {

    }

    /**
     * 截屏
     *
     * @param filePath
     */
    @Override
    public boolean getSnapshot(final String filePath) {
        // Because every constructor assigns the player, this check does not fail after
        // construction.
        if (mLivePlayer != null) {
            mLivePlayer.snapshot(new TXLivePlayer.ITXSnapshotListener() {
                @Override
                public void onSnapshot(Bitmap bmp) {
                    File f = new File(filePath);
                    try {
                        // A failure here is only logged; opening the stream below still runs, and
                        // a FileNotFoundException there sets the result to false.
                        f.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    FileOutputStream fOut = null;
                    try {
                        fOut = new FileOutputStream(f);
                        if (bmp != null) {
                            // The text after the last dot is taken, so "a/b.png" gives "png", and
                            // a path with no dot yields the whole path. Only exact lowercase "jpg"
                            // and "png" write image bytes; "b.jpeg" leaves the opened file empty
                            // yet still sets the result to true.
                            String extension = filePath.substring(filePath.lastIndexOf(".") + 1,
                                    filePath.length());  //判断传入地址文件类型
                            if (extension.equals("jpg")) {
                                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                            } else if (extension.equals("png")) {
                                bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                            }
                            // The screen callback fires only when a bitmap arrived and the
                            // callback also implements IDemandPlayCallBack.
                            if (iPlayResultCallBack instanceof IDemandPlayCallBack) {
                                ((IDemandPlayCallBack) iPlayResultCallBack).screenCompletion();
                            }
                            isSaveState = true;
                        } else {
                            isSaveState = false;
                        }

                        // This runs after both branches, so the stream is closed even when the
                        // bitmap was null.
                        fOut.flush();
                        fOut.close();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        isSaveState = false;
                    } catch (IOException e) {
                        e.printStackTrace();
                        isSaveState = false;
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        isSaveState = false;
                    }
                }
            });
        }
        return isSaveState;
    }

    /**
     * 开始直播 此函数作用是传入直播地址进行视频展示
     */
    @Override
    public void startLive() {
        // Requires setVideoPath first; with no stored URL the call does nothing. The URL is logged
        // at error level.
        if (mLivePlayer != null && !TextUtils.isEmpty(curLiveUrl)) {
            Log.e("PlayerLog", curLiveUrl);
            mLivePlayer.startPlay(curLiveUrl);
        }
    }

    /**
     * 停止直播方法
     */
    @Override
    public void endLive() {
        if (mLivePlayer != null) {
            // The player stops before the view it renders into is destroyed.
            mLivePlayer.stopPlay(true);
        }
        if (mView != null) {
            mView.onDestroy();
        }
    }

    @Override
    public void setDefImage(String imageurl) {
        // The placeholder shown here stays visible until onPlayEvent receives PLAY_EVT_PLAY_BEGIN.
        JHImageLoader.with(getContext()).url(imageurl).into(ivPlaceholder);
        ivPlaceholder.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPlayResultCallBack(IPlayResultCallBack playResultCallBack) {
        this.iPlayResultCallBack = playResultCallBack;
    }

    @Override
    public boolean isPlaying() {
        // No null check is needed, since every constructor assigns the player through
        // initVideoView.
        return mLivePlayer.isPlaying();
    }

    /**
     * 设置是否需要视频自动播放
     */
    @Override
    public void setAutoPlay(boolean iAutoPlay) {
        if (mLivePlayer != null){
            mLivePlayer.setAutoPlay(iAutoPlay);
        }
    }

    /**
     * 设置直播地址
     */
    @Override
    public void setVideoPath(String videoPath) {
        // Only stores the path; playback changes at the next startLive.
        this.curLiveUrl = videoPath;
    }

    /**
     * 恢复播放
     */
    public void resumeLive() {
        // Resumes only when the player reports it is not playing, so repeated calls have no
        // further effect.
        if (mLivePlayer != null && !mLivePlayer.isPlaying()) {
            mLivePlayer.resume();
        }
    }

    /**
     * 暂停直播
     */
    @Override
    public void pauseLive() {
        if (mLivePlayer != null && mLivePlayer.isPlaying()) {
            mLivePlayer.pause();
        }
    }

    @Override
    public void setPlayQPResultCallBack(IPlayQPResultCallBack iPlayQPResultCallBack) {

    }

    @Override
    public void changeLiveUrl(List<LiveKeysDTO> liveksList, LiveEnum.LiveType liveType) {

    }

    /**
     * 点播 精确时间定位 此方法在点播时使用
     *
     * @param url 视频地址，为空时只在当前视频内跳转
     * @param isSaveState
     * @param playTime 跳转位置（毫秒）
     */
    @Override
    public void demandSpecifiedTiem(String url, boolean isSaveState, long playTime) {
        // playTime is in milliseconds and is cut to whole seconds, so 65500 becomes a seek to 65.
        // With a URL, playback starts first and the seek follows at once.
        if (mLivePlayer != null) {
            if (TextUtils.isEmpty(url)) {
                mLivePlayer.seek((int) (playTime / 1000));
            } else {
                mLivePlayer.startPlay(url);
                mLivePlayer.seek((int) (playTime / 1000));
            }
        }
    }

    @Override
    public void setVideoQP(int qp) {

    }

    @Override
    public void setMute(boolean mute) {

    }


    @Override
    public long getCurrentPlayTime() {
        return 0;
    }

    @Override
    public String getLoadProgress() {
        return null;
    }

    @Override
    public String getNetSpeed() {
        return null;
    }

    @Override
    public void addEquipmentMonitorData(String sn_id, String store_id, String org_id, boolean isDefault) {

    }

    @Override
    public void initViewSize(int width, int height) {

    }

    @Override
    public void changeView(ViewGroup viewGroup, Context mContext) {

    }

    /**
     * 播放监听返回值
     */
    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int i, Bundle bundle) {
        if (i == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            ivPlaceholder.setVisibility(View.GONE);
            if (iPlayResultCallBack != null) {
                iPlayResultCallBack.playSuccess();
            }
        } else if (i == -2301 || i == 3001
                || i == 3002
                || i == 3003) {
            if (iPlayResultCallBack != null) {
                iPlayResultCallBack.playFail("\u64ad\u653e\u5931\u8d25");
            }
        } else if (i == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {
            if (iPlayResultCallBack instanceof IDemandPlayCallBack) {
                ((IDemandPlayCallBack) iPlayResultCallBack).playCarlton();
            }
            Log.e("VodLog", "PLAY_EVT_PLAY_LOADING");
        } else if (i == TXLiveConstants.PLAY_EVT_PLAY_END) {
            if (iPlayResultCallBack instanceof IDemandPlayCallBack) {
                ((IDemandPlayCallBack) iPlayResultCallBack).playCompletion();
            }
            //播放完毕，从头重新播放。
            mLivePlayer.seek(0);
            mLivePlayer.resume();
        } else if (i == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            // The bundle values are milliseconds; playable becomes the seek bar's secondary,
            // buffered progress.
            int progress = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
            int duration = bundle.getInt(TXLiveConstants.EVT_PLAY_DURATION_MS);
            int playable = bundle.getInt(TXLiveConstants.EVT_PLAYABLE_DURATION_MS);
            if (mSeekBar != null) {
                // While the player is not playing, the bar is drawn full at its current max.
                if (mLivePlayer.isPlaying()) {
                    mSeekBar.setProgress(progress);
                } else {
                    mSeekBar.setProgress(mSeekBar.getMax());
                }
                mSeekBar.setSecondaryProgress(playable);
            }
            if (mTextStart != null) {
                // Minutes are not wrapped at the hour, so 125000 ms shows "02:05" and 3725000 ms
                // shows "62:05".
                mTextStart.setText(String.format("%02d:%02d", progress / 1000 / 60, progress / 1000 % 60));
            }
            if (mTextDuration != null) {
                mTextDuration.setText(String.format("%02d:%02d", duration / 1000 / 60, duration / 1000 % 60));
            }
            Log.e("VodLog", "PLAY_EVT_PLAY_PROGRESS---progress:" + progress + "-duration:" + duration + "playable:" + playable);
            if (mSeekBar != null) {
                // setMax runs after setProgress, so each event's progress is clamped against the
                // max set by the previous event.
                mSeekBar.setMax(duration);
            }
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    @Override
    public void setLiveKeys(List<LiveKeysDTO> liveksList, LiveEnum.LiveType liveType) {

    }
}
