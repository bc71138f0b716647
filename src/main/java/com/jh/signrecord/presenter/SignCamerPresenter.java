/*
 * Forwards record-button, recording and activity-result calls to a SignCameraControl, and adds
 * watermarks through a WatermarkControl. The presenter also acts as the watermark list's
 * item-click listener. The constructor only keeps the activity. initSignControl must run before
 * the forwarding methods, because each of them dereferences the controls that initSignControl
 * stores.
 */
package com.jh.signrecord.presenter;

import android.app.Activity;
import android.content.Intent;

import com.jh.monitorvideointerface.bean.OnVideoStateCallBack;
import com.jh.signrecord.adapter.WaterMarkAdapter;
import com.jh.signrecord.widget.SignCameraControl;
import com.jh.signrecord.widget.WatermarkControl;
import com.jh.video.inter.RecodeViewAndPersenter;
import com.jh.video.view.RecordedButton;

public class SignCamerPresenter implements WaterMarkAdapter.OnItemClickListener {

    private Activity mContent;
    private SignCameraControl mSignCameraControl;
    private WatermarkControl mWatermarkControl;

    public SignCamerPresenter(Activity activity){
        this.mContent = activity;
    }
    /**
     * 初始化 control
     */
    public void initSignControl(SignCameraControl signCameraControl, WatermarkControl watermarkControl, RecodeViewAndPersenter.IRecodePersenter iRecodePersenter){
        mSignCameraControl = signCameraControl;
        mSignCameraControl.setPersenter(iRecodePersenter);
        mWatermarkControl = watermarkControl;
        // Registers this presenter with the camera control, so a watermark chosen there arrives in
        // onItemClick below.
        mSignCameraControl.setmWatermarkCLickListener(this);
    }

    /**
     * 设置控制器数据
     */
    public void setView(int signType,int showLine,int bottomMax,int topMax,int clipMax){

    }

    public void setShortStartButton(boolean upMove, RecordedButton.OnGestureListener listener){
        mSignCameraControl.setShortStartButton(upMove,listener);
    }

    /**
     * 设置短按
     */
    public void setShortButtonProgress(long mSecondTime){
        mSignCameraControl.setShortButtonProgress(mSecondTime);
    }

    public void closeShortBtn(){
        mSignCameraControl.closeShortBtn();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mSignCameraControl.onActivityResult(requestCode,resultCode,data);
    }

    /**
     * 添加左下角水印
     * @param type
     */
    public void addLeftBottomWater(int type){
        // WatermarkControl removes any watermark it already shows before adding this one, so
        // calling this again replaces the watermark rather than stacking a second one.
        mWatermarkControl.addleftBottom(type);
    }

    public void startRecord(String action, OnVideoStateCallBack videoStateCallBack) {
        mSignCameraControl.startRecord(action,videoStateCallBack);
    }

    public void setStopRecordView() {
        mSignCameraControl.setStopRecordView();
    }

    @Override
    public void onItemClick(int type) {
        if(null != mSignCameraControl){
            mSignCameraControl.dismissWatermarkDialog();
        }
        mWatermarkControl.addleftBottom(type);
    }
}
