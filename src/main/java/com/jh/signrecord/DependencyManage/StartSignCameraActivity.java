/*
 * Builds a sign-recording start parameter and hands it to whatever MonitorVideoInterface
 * implementation the ImplerControl registry returns for the "MonitorVideoConstant" and
 * "MonitorVideoInterface" keys. If no implementation is registered, the user sees a short toast
 * instead. Both result callbacks are empty, so nothing comes back to this class.
 */
package com.jh.signrecord.DependencyManage;

import android.content.Context;

import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.monitorvideointerface.bean.FiveVideoReturnParam;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.OnFiveVideoBack;
import com.jh.monitorvideointerface.interpackage.MonitorVideoInterface;

public class StartSignCameraActivity {

    /**
     * 启动自定义相机
     */
    public void viewActivity(Context context){
        // The parameter asks for upload, mode 0, a recording limit of 14 and no five-video step;
        // these values are sent as given to startSignRecord.
        FiveVideoStartParam fiveVideoStartParam = new FiveVideoStartParam();
        fiveVideoStartParam.setUpload(true);
        fiveVideoStartParam.setFiveMode(0);
        fiveVideoStartParam.setRecordMaxTime(14);
        fiveVideoStartParam.setNeedFiveVideo(false);

        MonitorVideoInterface monitorVideoInterface = (MonitorVideoInterface) ImplerControl.getInstance()
                .getImpl("MonitorVideoConstant", "MonitorVideoInterface", null);
        if (monitorVideoInterface!= null){
            // The recording result and the bottom-right action both arrive in empty callbacks, so
            // this caller ignores them.
            monitorVideoInterface.startSignRecord(context, fiveVideoStartParam, new OnFiveVideoBack() {
                @Override
                public void setOnFiveVideoBack(FiveVideoReturnParam fiveVideoReturnParam) {
                }
                @Override
                public void setBottomRightBack() {
                }
            });
        }else{
            JHToastUtils.showShortToast("不支持此功能");

        }
    }
}
