/*
 * Starts a face check for a web page request and reports the outcome back to the page by running
 * JavaScript. onStart unwraps the request JSON in two steps: first the outer WVBusinessDTO, then
 * its inner businessJson into a FaceEntryBean. From that it takes a store org id and a phone
 * number, and passes both to startFaceCheckActivity on the looked-up FaceRecognInterface. The
 * callback turns the ResFaceFind result into a FaceModel, and postState sends it as a WebEvent
 * that calls onFaceCheckAnotherState on the page.
 */
package com.jh.jhwebview.controller.FaceCollectControl;

import android.app.Activity;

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
import com.jh.util.GsonUtil;

public class FaceCheckAnotherController implements IBusinessDeal {

    @Override
    public void onStart(Activity activity, String businessJson, String s) {
        // The implementation is looked up by component name, and a null result means no face
        // recognition component is available. That null is checked only after the request has been
        // parsed.
        final FaceRecognInterface faceRecognInterface = (FaceRecognInterface) ImplerControl.getInstance()
                .getImpl(FaceConstants.FACERECORD_COMPONENT_NAME, "FaceRecognInterface", null);
        // Both values stay empty strings when the JSON is missing, fails to parse or lacks the
        // field. The check still starts with those empty values.
        String faceStoreOrgId = "";
        String phoneMum = "";
        try {
            WVBusinessDTO wvBusinessDTO = GsonUtil.parseMessage(businessJson, WVBusinessDTO.class);
            if (wvBusinessDTO != null && wvBusinessDTO.getBusinessJson() != null) {
                FaceEntryBean faceEntryBean = GsonUtil.parseMessage(wvBusinessDTO.getBusinessJson(), FaceEntryBean.class);
                if (faceEntryBean != null && faceEntryBean.getFaceStoreOrgId() != null) {
                    faceStoreOrgId = faceEntryBean.getFaceStoreOrgId();
                }
                if (faceEntryBean != null && faceEntryBean.getPhoneMum() != null) {
                    phoneMum = faceEntryBean.getPhoneMum();
                }
            }
        } catch (Exception e) {
        }
        if (faceRecognInterface == null) {
            BaseToast.getInstance(activity, "未集成人脸识别组件").show();
            return;
        }
        faceRecognInterface.startFaceCheckActivity(activity, phoneMum, faceStoreOrgId, new IFaceStateCallback() {

            @Override
            public void onCallBack(ResFaceFind faceZuJian) {
                // A null result posts a model with no state or data set. Otherwise state is 1 when
                // isIsSuccess is true and 0 when it is false, and the raw result goes along as
                // data.
                FaceModel faceModel = new FaceModel();
                if (faceZuJian != null) {
                    faceModel.setState(faceZuJian.isIsSuccess() ? 1 : 0);
                    faceModel.setData(faceZuJian);
                }
                postState(faceModel);
            }
        });

    }

    private void postState(FaceModel model) {
        WebEvent event = new WebEvent();
        // The model is serialized to JSON and placed as the argument of the page-side function, so
        // the page receives an object literal.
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
