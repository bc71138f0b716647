/*
 * Runs a face check with a minimum score and reports pass or fail to the web page. onStart parses
 * the nested request JSON into a FaceEntryBeanNew, which supplies the store org id, the phone
 * number and the required score. A missing bean is reported at once as state 0. Otherwise the
 * score goes to startFaceCheckActivity, and the callback passes only when the component reports
 * success and the score parsed from its data meets the requested one. postState sends the
 * FaceModel to the same onFaceCheckAnotherState page function.
 */
package com.jh.jhwebview.controller.FaceCollectControl;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.jh.FaceRecognitionComponentInterface.constants.FaceConstants;
import com.jh.FaceRecognitionComponentInterface.dto.IFaceStateCallback;
import com.jh.FaceRecognitionComponentInterface.dto.ResFaceFind;
import com.jh.FaceRecognitionComponentInterface.inter.FaceRecognInterface;
import com.jh.app.util.BaseToast;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.jhwebview.event.WebEvent;
import com.jh.jhwebview.imgselect.bean.FaceCheckReq;
import com.jh.util.GsonUtil;

public class FaceCheckAnotherControllerNew implements IBusinessDeal {

    @Override
    public void onStart(Activity activity, String businessJson, String s) {
        Log.e("dev", "FaceCheckAnotherControllerNew execute");
        final FaceRecognInterface faceRecognInterface = (FaceRecognInterface) ImplerControl.getInstance()
                .getImpl(FaceConstants.FACERECORD_COMPONENT_NAME, "FaceRecognInterface", null);
        String faceStoreOrgId = "";
        String phoneMum = "";
        // Declared outside the try, so a null here afterwards means the request could not be
        // parsed or had no inner businessJson.
        FaceEntryBeanNew faceEntryBean = null;
        try {
            WVBusinessDTO wvBusinessDTO = GsonUtil.parseMessage(businessJson, WVBusinessDTO.class);
            if (wvBusinessDTO != null && wvBusinessDTO.getBusinessJson() != null) {
                faceEntryBean = GsonUtil.parseMessage(wvBusinessDTO.getBusinessJson(), FaceEntryBeanNew.class);
                if (faceEntryBean != null && faceEntryBean.getFaceStoreOrgId() != null) {
                    faceStoreOrgId = faceEntryBean.getFaceStoreOrgId();
                }
                if (faceEntryBean != null && faceEntryBean.getPhoneMum() != null) {
                    phoneMum = faceEntryBean.getPhoneMum();
                }
            }
        } catch (Exception e) {
            // Parse errors are only logged, and the null check below turns them into a failure
            // report.
            Log.e("dev", "FaceCheckAnotherControllerNew parse businessJson failed", e);
        }
        // This failure is posted before the component check, so a bad request gets state 0 even
        // when no face component is installed.
        if (faceEntryBean == null) {
            FaceModel faceModel = new FaceModel();
            faceModel.setState(0);
            postState(faceModel);
            return;
        }
        // A missing component shows a toast and posts nothing to the page.
        if (faceRecognInterface == null) {
            BaseToast.getInstance(activity, "未集成人脸识别组件").show();
            return;
        }
        // A final copy lets the anonymous callback read the required score.
        final FaceEntryBeanNew finalFaceEntryBean = faceEntryBean;
        faceRecognInterface.startFaceCheckActivity(activity, phoneMum, faceStoreOrgId, faceEntryBean.getScore(), new IFaceStateCallback() {

            @Override
            public void onCallBack(ResFaceFind faceZuJian) {
                FaceModel faceModel = new FaceModel();
                if (faceZuJian != null) {
                    if(faceZuJian.isIsSuccess()){
                        // The result data is converted to its string form and read as a
                        // FaceCheckReq to get the score the component measured.
                        FaceCheckReq faceCheckReq = new Gson().fromJson(faceZuJian.getData().toString(), FaceCheckReq.class);
                        // Example: with a requested score of 80, a measured 85 or exactly 80 gives
                        // state 1, while 75 gives state 0. A null FaceCheckReq also fails, and the
                        // result is attached as data in every branch.
                        if(faceCheckReq != null && faceCheckReq.getScore() >= finalFaceEntryBean.getScore()) {
                            faceModel.setState(1);
                            faceModel.setData(faceZuJian);
                        } else {
                            faceModel.setState(0);
                            faceModel.setData(faceZuJian);
                        }
                    } else {
                        faceModel.setState(0);
                        faceModel.setData(faceZuJian);
                    }
                }
                postState(faceModel);
            }
        });
    }

    private void postState(FaceModel model) {
        WebEvent event = new WebEvent();
        event.setJsToWeb("javascript:onFaceCheckAnotherState(" + GsonUtil.format(model) + ")");
        EventControler.getDefault().post(event);
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onDestory() {

    }

}
