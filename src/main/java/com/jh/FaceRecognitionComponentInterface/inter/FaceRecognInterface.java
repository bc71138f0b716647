/*
 * Declares the face operations a component offers: opening recognition, entry, check and no-face
 * screens, plus two calls that submit or look up face data. Results come back through
 * IFaceStateCallback, or through INoFaceCallback for the no-face checks. The overloads differ in
 * which of face type, code, url, intents, param and score the caller supplies, and whether an
 * Activity or a plain Context is required.
 */
package com.jh.FaceRecognitionComponentInterface.inter;

import android.app.Activity;
import android.content.Context;

import com.jh.FaceRecognitionComponentInterface.dto.IFaceStateCallback;
import com.jh.FaceRecognitionComponentInterface.dto.INoFaceCallback;

public interface FaceRecognInterface {
    /**
     * Constant whose value equals this interface's simple name.
     */
    public final static String FACERECORD_INTERFACE_NAME = "FaceRecognInterface";

    /**
     * Unlike the recognition starters, this requires an Activity rather than a Context, together
     * with a face type string and a state callback.
     */
    void alertFaceEnteringView(Activity context, String getFaceType, IFaceStateCallback callback);

    /**
     * 人脸识别，getFaceType 为识别类别
     */
    void startFaceRocognitionActivity(Context context, String getFaceType, IFaceStateCallback callback);

    /**
     * 人脸识别，不指定类别
     */
    void startFaceRocognitionActivity(Context context, IFaceStateCallback callback);

    /**
     * 人脸录入，param 为注册参数
     */
    void startFacEenteringActivity(Activity context,String param, IFaceStateCallback callback);

    /**
     * 无人脸区域判断
     */
    public void startNonFaceIdentityActivity(Activity context);

    /**
     * Overload of the no-face check that takes neither face type nor code and reports its result
     * to the given INoFaceCallback.
     */
    public void startNonFaceIdentityActivity(Activity context,INoFaceCallback callback);

    /**
     * 有无人脸结果返回回调是 INoFaceCallback
     */
    public void startNonFaceIdentityActivity(Activity context, String faceType, String code, INoFaceCallback callback);

    /**
     * 打开识别界面
     */
    public void startFaceIdentityActivity(Context context, String getFaceType);

    /**
     * 人脸结果提交
     */
    public void httpCheckFace(String imgbyte, String errno, String aid, IFaceStateCallback callback);

    /**
     * 打开人脸核对，  验证
     */
    public void startFaceCheckActivity(Context context, String url, String type, double resultScore, IFaceStateCallback callback);

    /**
     * 打开人脸核对
     */
    public void startFaceCheckActivity(Context context, String type, IFaceStateCallback callback);

    /** 没有网络时启动人脸核对 */
    void startFaceCheckActivityWithNoNet(Context context, String type, IFaceStateCallback callback);


    /**
     * 查找人脸
     */
    public void httpFindFace(String envName, String accName, IFaceStateCallback checkCallBack);

    /**
     * 打开人脸核对，只传回调
     */
    public void startFaceCheckActivity(Context context, IFaceStateCallback checkCallBack);

    /**
     * 打开人脸核对，带 intents 和 type 参数
     */
    public void startFaceCheckActivity(Context context, String intents, String type, IFaceStateCallback checkCallBack);
}
