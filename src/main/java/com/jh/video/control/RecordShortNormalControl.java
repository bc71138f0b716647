/*
 * Drives the short, single-clip capture screen through the shared presenter. init sets the timing,
 * the hint text and whether the long-press record button is shown, all according to the mode, and
 * the gesture listener maps a tap to a photo and press/release to starting and stopping a
 * recording. After recording, clipVideo re-encodes the clip with a watermark and describes it as
 * one cut model spanning the whole recording. The lifecycle hooks reset the recorder on resume,
 * release the camera on pause and forward progress to the button.
 */
package com.jh.video.control;

import android.content.Context;
import android.view.View;

import com.jh.editvideo.CutVideoModel;
import com.jh.editvideo.VideoProcessor;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.monitorvideointerface.bean.VideoProcess;
import com.jh.video.inter.RecodeViewAndPersenter;
import com.jh.video.utils.VideoFileUtils;
import com.jh.video.view.RecordedButton;

import java.util.ArrayList;
import java.util.List;

public class RecordShortNormalControl extends IVideoControl {

    public RecordShortNormalControl(RecodeViewAndPersenter.IRecodePersenter persenter, Context context) {
        super(persenter, context);
    }

    @Override
    public void init(int fiveMode, long howLong, long startNum) {
        mFiveMode = fiveMode;
        //如果没有传值 默认是6秒
        mRecodePersenter.setVideoTime(1000L, startNum == 0 ? 6000L : startNum * 1000L, 500L);
        boolean isShowStart = true;//可以拍长按
        // 显示拍长按的按钮
        if (fiveMode == 2) {
            mRecodePersenter.setRecordHint(View.VISIBLE, "长按摄像");
        } else if (fiveMode == 1) {
            mRecodePersenter.setRecordHint(View.GONE, ""); //隐藏提示
        } else if (fiveMode == 0) {
            mRecodePersenter.setRecordHint(View.VISIBLE, "轻触拍照,长按摄像");
        }
        mRecodePersenter.setView(View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
        // Modes 0 and 2 show the long-press button, while mode 1 and any other value hide it, so
        // in mode 1 only taps (photos) remain.
        if (fiveMode == 0 || fiveMode == 2) {
            isShowStart = true;
        } else {
            isShowStart = false;
        }

        mRecodePersenter.setShortStartButton(isShowStart, callBack);
    }

    /**
     * 拍长按点击事件
     */
    private RecordedButton.OnGestureListener callBack = new RecordedButton.OnGestureListener() {
        @Override
        public void onLongClick() {
            if (mRecodePersenter.getIsMerging()) {
                return;
            }
            mRecodePersenter.startRecord();//执行长按的方法
        }

        @Override
        public void onClick() {
            if (mRecodePersenter.getIsMerging()) {
                return;
            }
            // Mode 2 is video-only, so a tap just tells the user to press and hold.
            if (mFiveMode == 0 || mFiveMode == 1) {
                mRecodePersenter.startShotPhoto();//拍照模式
            } else {
                JHToastUtils.showShortToast("请长按拍摄视频");
            }
        }

        @Override
        public void onLift() {
            if (mRecodePersenter.getIsMerging()) {
                return;
            }
            mRecodePersenter.closeShortBtn();
            mRecodePersenter.stopRecord(true);
        }

        // Handled the same way as onLift: the button closes before the recording stops.
        @Override
        public void onOver() {
            if (mRecodePersenter.getIsMerging()) {
                return;
            }
            mRecodePersenter.closeShortBtn();
            mRecodePersenter.stopRecord(true);
        }
    };

    /**
     * @param inputVideoPath             视频路径
     * @param inputTagPath               水印路径
     * @param endTime      拍摄的时间
     * @return 返回结果
     * @throws Exception
     */
    @Override
    public List<CutVideoModel> clipVideo(String inputVideoPath,
                                         String inputTagPath, long endTime) throws Exception {
        // The timestamped name keeps each processed output distinct. Processing runs before the
        // model is built, so any failure throws out of this method and no list is returned.
        String outputSplitPath = VideoFileUtils.DEFAULT_DIR
                + System.currentTimeMillis() + "_fivevideo.mp4";
        VideoProcess vp = new VideoProcess(mContext);
        VideoProcessor.processVideo(vp.setWaterImage(inputTagPath)
                .input(inputVideoPath)
                .output(outputSplitPath)
                .frameRate(15));

        // The single model keeps the original path as its input and covers 0 to endTime, which is
        // the whole recording.
        List<CutVideoModel> models = new ArrayList<CutVideoModel>();
        CutVideoModel model = new CutVideoModel();
        models.add(model);
        model.setInput(inputVideoPath);
        model.setOutput(outputSplitPath);
        model.setStartTimeMs(0);
        model.setEndTimeMs(endTime);
        return models;
    }

    @Override
    public void onResume(boolean isFromCamera) {
        mRecodePersenter.resetRecord();
    }

    @Override
    public void onPause() {
        mRecodePersenter.releaseCamera();
    }

    @Override
    public void onVideoProgress(long time) {
        mRecodePersenter.setShortButtonProgress(time);
    }

    @Override
    public void onVideoRelease() {
        mRecodePersenter.closeShortBtn();
    }
}
