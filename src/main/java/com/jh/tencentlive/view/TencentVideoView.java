/*
 * Plays live and on-demand video through Tencent's TXLivePlayer, which renders into a
 * TXCloudVideoView inflated from a layout inside this FrameLayout. Callers either set a URL
 * directly or pass key/value pairs plus a source type, from which a stream URL is built. startLive
 * then plays curLiveUrl and picks the play type from the URL extension. Player events and network
 * status reports become success or failure messages on the registered IPlayResultCallBack, and
 * record timestamps and a pull state. addEquipmentMonitorData posts these values, but only after
 * startLive has recorded a start time.
 */
package com.jh.tencentlive.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.jh.app.taskcontrol.JHTaskExecutor;
import com.jh.app.util.IResultCallBack;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.liveinterface.businterface.IDemandPlayCallBack;
import com.jh.liveinterface.businterface.ILiveView;
import com.jh.liveinterface.businterface.IPlayQPResultCallBack;
import com.jh.liveinterface.businterface.IPlayResultCallBack;
import com.jh.liveinterface.businterface.LiveKeysDTO;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.contants.LiveEnum;
import com.jh.tencentlive.R;
import com.jh.tencentlive.task.AddEquipmentMonitorDataReq;
import com.jh.tencentlive.task.AddEquipmentMonitorDataRes;
import com.jh.tencentlive.task.GetPlayUrlTask;
import com.jh.tencentlive.widget.Utils;
import com.jh.util.LogUtil;
import com.jh.utils.ViewUtils;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 腾讯云直播播放器
 */
public class TencentVideoView extends FrameLayout implements ILiveView, ITXLivePlayListener {
    /**
     * Surface the player draws on. changeView replaces it, and endLive destroys it.
     */
    TXCloudVideoView mView;
    /**
     * Created anew each time initVideoView runs, so re-running init drops the previous player
     * instance.
     */
    TXLivePlayer mLivePlayer;

    /**
     * Prefix for EZVIE streams. buildEZVIEUrl appends the uid straight after the trailing slash.
     */
    private static final String EZIVE_BASE_URL = "rtmp://rtmp.open.ys7.com/openlive/";
    private static final String ALI_BASE_URL = "rtmp://";
    private IPlayResultCallBack iPlayResultCallBack;

    private TXLivePlayConfig playConfig;
    /**
     * URL that startLive plays. It is set through setVideoPath, either at once from the key
     * builders or later by the IEMU lookup callback.
     */
    private String curLiveUrl = null;
    /**
     * Written inside the snapshot listener. getSnapshot returns whatever value this field holds
     * when the call returns.
     */
    private boolean isSaveState = true;
    /**
     * Read from storeConfigure.xml. If the value is missing or not a number it falls back to 0. 0
     * selects render mode 0, and any other value selects render mode 1.
     */
    private int Mode;
    /**
     * Number of consecutive stalled network status reports, used by onNetStatus.
     */
    private int count = 0;
    private long startTimestamp;//开始时间戳
    private long pullTimestamp;//拉流时间戳
    private long stopTimestamp;//拉流终止时间戳
    private int pullState;//拉流状态 0：失败 1：成功 2:中断

    public TencentVideoView(Context context) {
        super(context);
        initVideoView(context);
    }

    public TencentVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideoView(context);
    }

    public TencentVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initVideoView(context);
    }

    /**
     * Resets the monitoring timestamps and pullState, so a view that is initialised again reports
     * as if it had never played.
     */
    private void initVideoView(Context context) {
        startTimestamp = 0;
        pullTimestamp = 0;
        stopTimestamp = 0;
        pullState = 0;
        //获取播放模式配置
        String xmlMode = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "StoreTenCentMode");

        try {
            Mode = Integer.parseInt(xmlMode);
        } catch (Exception e) {
            Mode = 0;
        }

        //视频显示
        View view = LayoutInflater.from(context).inflate(R.layout.tencentvideoviewlayout, null);
        mView = view.findViewById(R.id.tencent_video_view);
        LinearLayout.LayoutParams VideoviewParams = (LinearLayout.LayoutParams) mView.getLayoutParams();
        ViewUtils.getScreenWidth(context);
        //设置高度
        VideoviewParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        VideoviewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mView.setLayoutParams(VideoviewParams);
        mLivePlayer = new TXLivePlayer(context);

        // Five seconds of cache and a single reconnect attempt before the player reports a
        // connection error event.
        playConfig = new TXLivePlayConfig();
        playConfig.setCacheTime(5);
        playConfig.setConnectRetryCount(1);
        mLivePlayer.setConfig(playConfig);

        mLivePlayer.setPlayerView(mView);
        mLivePlayer.setRenderMode(Mode != 0 ? 1 : 0);
        // Routes onPlayEvent and onNetStatus to this view.
        mLivePlayer.setPlayListener(this);
        addView(view);
    }

    /**
     * Inflates a fresh render view sized to the screen width at 16:9 and moves the player's output
     * onto it inside the caller's viewGroup. The view added in initVideoView stays a child of this
     * layout. Example: a width of 1080 gives a height of 1080 * 9 / 16 = 607 under integer
     * division.
     */
    @Override
    public void changeView(ViewGroup viewGroup, Context context) {
        if(mLivePlayer!=null){
            View view = LayoutInflater.from(context).inflate(R.layout.tencentvideoviewlayout, null);
            mView = view.findViewById(R.id.tencent_video_view);
            LinearLayout.LayoutParams VideoviewParams = (LinearLayout.LayoutParams) mView.getLayoutParams();
            int width = ViewUtils.getScreenWidth(context);
            VideoviewParams.height = width * 9 / 16;
            VideoviewParams.width = width;
            mView.setLayoutParams(VideoviewParams);
            mLivePlayer.setPlayerView(mView);
            mLivePlayer.setRenderMode(Mode == 0 ? 0 : 1);
            viewGroup.addView(view);
        }
    }

    @Override
    public void setDefImage(String defImgFilePath) {

    }

    @Override
    public void setAutoPlay(boolean isAutoPlay) {

    }

    @Override
    public void setMute(boolean isMute) {

    }

    @Override
    public void setVideoQP(int qp) {

    }

    @Override
    public void initViewSize(int width, int height) {

    }

    @Override
    public String getLoadProgress() {
        return null;
    }

    @Override
    public String getNetSpeed() {
        return null;
    }

    /**
     * Captures the current frame and writes it to filePath. The encoding follows the file
     * extension, and both formats use quality 100. screenCompletion reaches only an
     * IDemandPlayCallBack, and only when a bitmap was delivered.
     */
    @Override
    public boolean getSnapshot(final String filePath) {
        mLivePlayer.snapshot(new TXLivePlayer.ITXSnapshotListener() {
            @Override
            public void onSnapshot(Bitmap bitmap) {
                File file = new File(filePath);
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                FileOutputStream fOut = null;
                try {
                    fOut = new FileOutputStream(file);
                    if (bitmap != null) {
                        // The extension is the text after the last dot, compared case-sensitively.
                        // "/a/b.jpg" gives "jpg", while "B.JPG" or a path with no dot matches
                        // neither branch. Such a file is created but left empty, yet isSaveState
                        // is still set to true.
                        if (filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length()).equals("jpg")) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                        } else if (filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length()).equals("png")) {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                        }
                        if (iPlayResultCallBack instanceof IDemandPlayCallBack) {
                            IDemandPlayCallBack demandBack = (IDemandPlayCallBack) iPlayResultCallBack;
                            demandBack.screenCompletion();
                        }
                        isSaveState = true;
                    } else {
                        isSaveState = false;
                    }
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
        return isSaveState;
    }

    @Override
    public void setPlayQPResultCallBack(IPlayQPResultCallBack backCall) {

    }

    @Override
    public void setVideoPath(String path) {
        curLiveUrl = path;
    }

    /**
     * An empty result leaves curLiveUrl unchanged. For IEMU the builder always returns an empty
     * string, so the URL arrives later through getIErMuUrl.
     */
    @Override
    public void setLiveKeys(List<LiveKeysDTO> liveKeys, LiveEnum.LiveType enumType) {
        String liveUrl = buildLiveUrl(liveKeys, enumType);
        if (TextUtils.isEmpty(liveUrl)) {
            return;
        }
        setVideoPath(liveUrl);
    }

    /**
     * Behaves exactly like setLiveKeys. It only replaces the stored URL, so startLive must be
     * called again for the new stream to play.
     */
    @Override
    public void changeLiveUrl(List<LiveKeysDTO> liveKeys, LiveEnum.LiveType enumType) {
        String liveUrl = buildLiveUrl(liveKeys, enumType);
        if (TextUtils.isEmpty(liveUrl)) {
            return;
        }
        setVideoPath(liveUrl);
    }

    /**
     * Does nothing without a player or a URL. Otherwise it stops any current stream first, which
     * also runs endLive's view teardown and stop timestamp.
     */
    @Override
    public void startLive() {
        if (mLivePlayer != null && !TextUtils.isEmpty(curLiveUrl)) {
            Log.e("zhaiydurl", curLiveUrl);
            if (mLivePlayer.isPlaying()) {
                endLive();
            }
            try {
                // The type defaults to 0. An "flv" extension selects 1 and "m3u8" selects 3,
                // matching TXLivePlayer's play-type constants for RTMP, FLV live and HLS on
                // demand.
                int playType = 0;
                String urlSuffix = Utils.getFileExtensionFromUrl(curLiveUrl);
                if (!TextUtils.isEmpty(urlSuffix)) {
                    if ("flv".equals(urlSuffix)) {
                        playType = 1;
                    } else if ("m3u8".equals(urlSuffix)) {
                        playType = 3;
                    }
                }
                int ret = mLivePlayer.startPlay(curLiveUrl, playType);
                //时间戳
                startTimestamp = System.currentTimeMillis();
                Log.e("kkkk", "启动状态:" + ret + "播放地址:" + curLiveUrl);
                // A non-zero return means the player rejected the start. In that case no play
                // event is likely to follow, so the failure is reported here.
                if (ret != 0) {
                    if (iPlayResultCallBack != null) {
                        iPlayResultCallBack.playFail("播发器启动失败");
                    }
                }
            } catch (Exception e) {
                LogUtil.newInstance(getContext()).error(e.toString());
            }
        }
    }

    @Override
    public void endLive() {
        // Timestamp for the monitoring upload. It is only set here, so an upload made before any
        // endLive sends 0.
        stopTimestamp = System.currentTimeMillis();
        // false tells the player not to clear the last rendered frame. The frame still disappears
        // once mView is destroyed on the next line.
        mLivePlayer.stopPlay(false);
        mView.onDestroy();
    }

    @Override
    public void setPlayResultCallBack(IPlayResultCallBack backCall) {
        this.iPlayResultCallBack = backCall;

    }

    @Override
    public boolean isPlaying() {
        return mLivePlayer.isPlaying();
    }

    @Override
    public long getCurrentPlayTime() {
        return 0;
    }

    /**
     * 构建直播地址
     */
    private String buildLiveUrl(List<LiveKeysDTO> liveKeys, LiveEnum.LiveType enumType) {
        if (enumType == LiveEnum.LiveType.IEMU) {
            return buildIEMUUrl(liveKeys);
        } else if (enumType == LiveEnum.LiveType.ALI || enumType == LiveEnum.LiveType.GUARDDIAN) {
            return buildALIUrl(liveKeys);
        } else if (enumType == LiveEnum.LiveType.EZVIE) {
            return buildEZVIEUrl(liveKeys);
        }
        return buildALIUrl(liveKeys);
    }

    /**
     * 构建爱尔目地址，播放地址异步获取，返回空串
     */
    private String buildIEMUUrl(List<LiveKeysDTO> liveKeys) {
        String shareId = "", uk = "";
        if (liveKeys != null && liveKeys.size() > 0) {
            for (LiveKeysDTO dto : liveKeys) {
                if (dto.getKeyName().equalsIgnoreCase(LiveContants.IERMU_SHAREID)) {//爱尔目shareId
                    shareId = dto.getKeyValue();
                } else if (dto.getKeyName().equalsIgnoreCase(LiveContants.IERMU_UK)) {//爱尔目UK
                    uk = dto.getKeyValue();
                }
            }
        }
        String playUrl = "";
        if (TextUtils.isEmpty(shareId) || TextUtils.isEmpty(uk)) {
            if (iPlayResultCallBack != null) {
                iPlayResultCallBack.playFail("播放地址不能为空");
            }
        } else {
            getIErMuUrl(shareId, uk);
        }
        return playUrl;

    }

    /**
     * 构建阿里地址
     */
    private String buildALIUrl(List<LiveKeysDTO> liveKeys) {
        String mac = "", no = "", authKey = "", domain = "", playRtmpUrl = "", applyName = "";
        String playUrl = "";
        if (liveKeys != null && liveKeys.size() > 0) {
            for (LiveKeysDTO dto : liveKeys) {
                if (dto.getKeyName().equalsIgnoreCase(LiveContants.ALI_LIVE_MAC)) {
                    mac = dto.getKeyValue();
                } else if (dto.getKeyName().equalsIgnoreCase(LiveContants.ALI_LIVE_NO)) {
                    no = dto.getKeyValue();
                } else if (dto.getKeyName().equalsIgnoreCase(LiveContants.ALI_LIVE_AUTHKEY)) {
                    authKey = dto.getKeyValue();
                } else if (dto.getKeyName().equalsIgnoreCase(LiveContants.JH_DOMAIN)) {
                    domain = dto.getKeyValue();
                } else if (dto.getKeyName().equalsIgnoreCase(LiveContants.JH_APPLYNAME)) {
                    applyName = dto.getKeyValue();
                } else if (dto.getKeyName().equalsIgnoreCase("playRtmpUrl")) {
                    playRtmpUrl = dto.getKeyValue();
                }
            }

        }
        if (!TextUtils.isEmpty(playRtmpUrl)) {
            if (TextUtils.isEmpty(playRtmpUrl) || TextUtils.isEmpty(authKey)) {
                if (iPlayResultCallBack != null) {
                    iPlayResultCallBack.playFail("播放地址不能为空");
                }
            } else {
                playUrl = playRtmpUrl + "?auth_key=" + authKey;
            }
        } else {
            if (TextUtils.isEmpty(mac) || TextUtils.isEmpty(domain)) {
                if (iPlayResultCallBack != null) {
                    iPlayResultCallBack.playFail("播放地址不能为空");
                }
            } else {
                playUrl = ALI_BASE_URL + domain + "/" + applyName + "/" + mac + "_" + no + "?auth_key=" + authKey;
            }
        }
        return playUrl;
    }

    /**
     * 构建萤石地址
     */
    private String buildEZVIEUrl(List<LiveKeysDTO> liveKeys) {
        String uid = "", playUrl = "";
        if (liveKeys != null && liveKeys.size() > 0) {
            for (LiveKeysDTO dto : liveKeys) {
                if (dto.getKeyName().equals(LiveContants.EZIVE_UID)) {
                    uid = dto.getKeyValue();
                }
            }
        }
        if (TextUtils.isEmpty(uid)) {
            if (iPlayResultCallBack != null) {
                iPlayResultCallBack.playFail("播放地址不能为空");
            }
        } else {
            playUrl = EZIVE_BASE_URL + uid;
        }
        return playUrl;
    }


    /**
     * 获取爱尔目播放直播流直播地址
     */
    private void getIErMuUrl(String shareId, String uk) {
        GetPlayUrlTask getPlayUrlTask = new GetPlayUrlTask(shareId, uk, getContext(), new IResultCallBack<String>() {
            @Override
            public void success(String playUrl) {
                setVideoPath(playUrl);
            }

            @Override
            public void fail(String message) {
                if (iPlayResultCallBack != null) {
                    iPlayResultCallBack.playFail("直播源数据获取失败");
                }
            }
        });
        JHTaskExecutor.getInstance().addTask(getPlayUrlTask);
    }

    /**
     * Toggles pause and resume depending on whether the player is currently playing. If mView is
     * null, init runs again, which creates a new player, adds another child view and resets the
     * monitoring state.
     */
    @Override
    public void pauseLive() {
        if (mView == null) {
            initVideoView(getContext());
        }
        if (mLivePlayer != null) {
            if (mLivePlayer.isPlaying()) {
                mLivePlayer.pause();
            } else {
                mLivePlayer.resume();
            }
        }
    }

    /**
     * Starts the path with play type 2 without stopping any current stream and without touching
     * the monitoring timestamps.
     */
    @Override
    public void setDemandUrl(String path, boolean isFull) {
        if (mLivePlayer != null && !TextUtils.isEmpty(path)) {
            mLivePlayer.startPlay(path, 2);
        }
    }

    /**
     * The player's seek takes whole seconds, so beginTime in milliseconds is truncated. For
     * example, 90500 ms seeks to 90. With an empty path the current stream seeks. Otherwise the
     * new path starts first and then seeks.
     */
    @Override
    public void demandSpecifiedTiem(String path, boolean isFull, long beginTime) {
        if (mLivePlayer != null) {
            int time = (int) (beginTime / 1000);
            if (TextUtils.isEmpty(path)) {
                mLivePlayer.seek(time);
            } else {
                mLivePlayer.startPlay(path, 2);
                mLivePlayer.seek(time);
            }
        }
    }

    /**
     * Maps player events onto the callback. Start events call playSuccess and set pullState to 1.
     * Connection errors report "设备连接失败" and set pullState to 2. Stall events report "视频信号弱" and
     * also set pullState to 2. Reconnects only report a message.
     */
    @Override
    public void onPlayEvent(int event, Bundle param) {
        Log.e("zhaiydevent", event + "---" + curLiveUrl);
        if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN || event == 2003) {//播放开始 / 收到首帧
            if (iPlayResultCallBack != null) {
                iPlayResultCallBack.playSuccess();
            }
            // pullTimestamp is overwritten by both start and connection-error events. The upload
            // carries whichever of these happened last.
            pullTimestamp = System.currentTimeMillis();
            pullState = 1;
        } else if (event == TXLiveConstants.PLAY_ERR_NET_DISCONNECT || event == 3001 || event == 3002 || event == 3003 || event == -2304
                || event == -2306 || event == -2302 || event == 3005 || event == 3004) {//连接类错误
            if (iPlayResultCallBack != null) {
                iPlayResultCallBack.playFail("设备连接失败");
            }
            pullTimestamp = System.currentTimeMillis();//拉流时间戳
            pullState = 2;
        } else if (event == 2105 || event == 2104) {//播放卡顿
            if (iPlayResultCallBack != null) {
                iPlayResultCallBack.playFail("视频信号弱");
            }
            // Unlike the connection-error branch, this leaves pullTimestamp unchanged. The upload
            // then pairs state 2 with the time of the earlier start or error.
            pullState = 2;
        } else if (event == 2103) {//重连
            if (iPlayResultCallBack != null) {
                iPlayResultCallBack.playFail("开始重试");
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_LOADING) {//视频播放Loading
            // Loading and end events are only forwarded when the callback is an
            // IDemandPlayCallBack. Plain callbacks never hear of them.
            if (iPlayResultCallBack instanceof IDemandPlayCallBack) {
                IDemandPlayCallBack demandBack = (IDemandPlayCallBack) iPlayResultCallBack;
                demandBack.playCarlton();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {//点播播放结束
            if (iPlayResultCallBack instanceof IDemandPlayCallBack) {
                IDemandPlayCallBack demandBack = (IDemandPlayCallBack) iPlayResultCallBack;
                demandBack.playCompletion();
            }
        }


    }

    @Override
    public void onNetStatus(Bundle status) {
        int netSpeed = status.getInt("NET_SPEED");
        int videoSize = status.getInt("V_SUM_CACHE_SIZE");
        int decodeSize = status.getInt("V_DEC_CACHE_SIZE");
        // A report counts as stalled if any one of speed, total video cache or decode cache is
        // zero. The counter is reset by any healthy report, so only consecutive stalls add up.
        if (netSpeed == 0 || videoSize == 0 || decodeSize == 0) {
            count++;
        } else {
            count = 0;
        }
        // The failure fires on the seventh consecutive stalled report, and the counter then
        // resets. A stall that keeps going reports again after another seven, and no report
        // reaches pullState.
        if (count > 6) {
            count = 0;
            if (iPlayResultCallBack != null) {
                iPlayResultCallBack.playFail("视频拉流失败");
            }
        }
    }

    /**
     * 上传接口
     * @param deviceSN 设备SN
     * @param channelNo 通道号
     * @param storeId 门店ID
     * @param isDefault 是否主设备
     */
    @Override
    public void addEquipmentMonitorData(final String deviceSN, final String channelNo, final String storeId,
            boolean isDefault) {
        Log.e("daixf","uploadData");
        if(startTimestamp != 0){
            AddEquipmentMonitorDataReq req = new AddEquipmentMonitorDataReq();
            req.setStoreId(storeId);
            req.setSn(deviceSN);
            req.setChanelNo(channelNo);
            req.setIsDefault(isDefault);
            req.setStartTimestamp(startTimestamp);
            req.setPullTimestamp(pullTimestamp);
            req.setPullState(pullState);
            req.setStopTimestamp(stopTimestamp);
            req.setSystemType("Android");
            req.setAppId(AppSystem.getInstance().getAppId());
            req.setOrgId(AppCommonParamUtils.getOrgId());
            req.setUserId(ContextDTO.getUserId());

            // The endpoint is the configured "MapConfig" address followed by a fixed API path.
            // Both callbacks are empty, so the upload result is never observed.
            String httpUrl = AddressConfig.getInstance().getAddress("MapConfig") + "api/EquipmentMonitor/AddEquipmentMonitorData";
            HttpRequestUtils.postHttpData(req, httpUrl,  new ICallBack<AddEquipmentMonitorDataRes>() {
                @Override
                public void success(AddEquipmentMonitorDataRes addEquipmentMonitorDataRes) {
                }

                @Override
                public void fail(String s, boolean b) {
                }
            }, AddEquipmentMonitorDataRes.class);
        }
    }
}
