/*
 * Starts face capture for a logged-in user, or opens the login screen for a user who is not logged
 * in. When logged in, it looks up the face-recognition implementation by component name and
 * interface name. If one is found, it launches that component's capture screen with a callback
 * that turns the result into a toast: a success text, the returned message, or a failure text when
 * the result is null. If none is found, it shows a not-integrated toast instead.
 */
package com.jh.facerecognit.DependencyManage;

import android.content.Context;
import android.content.Intent;

import com.jh.FaceRecognitionComponentInterface.constants.FaceConstants;
import com.jh.FaceRecognitionComponentInterface.dto.IFaceStateCallback;
import com.jh.FaceRecognitionComponentInterface.dto.ResFaceFind;
import com.jh.FaceRecognitionComponentInterface.inter.FaceRecognInterface;
import com.jh.app.util.BaseToast;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;

/**
 * 人脸注册识别控制器
 */
public class StartFaceRegistContoller {

    public void viewActivity(final Context context) {

        if (ILoginService.getIntance().isUserLogin()) {
            Object faceRocognitionObject = ImplerControl.getInstance().getImpl(FaceConstants.FACERECORD_COMPONENT_NAME, "FaceRecognInterface", null);
            if (faceRocognitionObject != null) {
                // The cast assumes the registered implementation is a FaceRecognInterface; any
                // other type would throw ClassCastException here.
                FaceRecognInterface faceRecognInterface = (FaceRecognInterface) faceRocognitionObject;
                faceRecognInterface.startFaceRocognitionActivity(context, new IFaceStateCallback() {
                    @Override
                    public void onCallBack(ResFaceFind resFaceFind) {
                        if (resFaceFind != null) {
                            if (resFaceFind.isIsSuccess()){
                                BaseToast.getInstance(context, "采集成功").show();
                            }else {
                                BaseToast.getInstance(context, resFaceFind.getMessage()).show();
                            }
                        }else {
                            BaseToast.getInstance(context, "采集失败").show();
                        }
                    }
                });
            } else {
                BaseToast.getInstance(context,"未集成组件").show();
            }

        } else {
            Intent loginIntent = new Intent(context, LoginActivity.class);
            context.startActivity(loginIntent);
        }

    }

}
