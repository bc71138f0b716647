/*
 * Starts face registration for a user and reports the outcome to the page through
 * onFaceCollectState. onStart reads userId and useraccount from a FaceStrJsonBean, whose
 * businessJson is a nested object rather than a string, and passes them to
 * startNonFaceIdentityActivity. The callback maps the FaceRegisterBean to a FaceRegisterModel, and
 * postState posts it as a WebEvent.
 */
package com.jh.jhwebview.controller.FaceCollectControl;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.jh.FaceRecognitionComponentInterface.constants.FaceConstants;
import com.jh.FaceRecognitionComponentInterface.dto.FaceRegisterBean;
import com.jh.FaceRecognitionComponentInterface.dto.INoFaceCallback;
import com.jh.FaceRecognitionComponentInterface.inter.FaceRecognInterface;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.event.WebEvent;
import com.jh.util.GsonUtil;

public class FaceCollectController implements IBusinessDeal {

    @Override
    public void onStart(Activity activity, String businessJson, String s) {
        final FaceRecognInterface faceRecognInterface = (FaceRecognInterface) ImplerControl.getInstance()
                .getImpl(FaceConstants.FACERECORD_COMPONENT_NAME, "FaceRecognInterface", null);
        // An empty or null request does nothing, so the page gets no callback.
        if (!TextUtils.isEmpty(businessJson)) {
            FaceStrJsonBean strJsonBean = new Gson().fromJson(businessJson, FaceStrJsonBean.class);
            // A missing component, bean or nested businessJson is reported to the page as an empty
            // FaceRegisterModel, rather than as a toast like the check controllers use.
            if (faceRecognInterface == null || strJsonBean == null || strJsonBean.businessJson == null) {
                postState(new FaceRegisterModel());
                return;
            }
            faceRecognInterface.startNonFaceIdentityActivity(activity, strJsonBean.businessJson.userId, strJsonBean.businessJson.useraccount, new INoFaceCallback() {

                @Override
                public void onCallBack(FaceRegisterBean bean) {
                    FaceRegisterModel faceModel = new FaceRegisterModel();
                    if (bean != null) {
                        // isSuccess maps to state 1 and anything else to 0; a null bean posts the
                        // model without state or data.
                        faceModel.setState(bean.isSuccess() ? 1 : 0);
                        faceModel.setData(bean);
                    }
                    postState(faceModel);
                }
            });
        }
    }

    private void postState(FaceRegisterModel faceModel) {
        WebEvent event = new WebEvent();
        event.setJsToWeb("javascript:onFaceCollectState(" + GsonUtil.format(faceModel) + ")");
        EventControler.getDefault().post(event);
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onDestory() {

    }

}
