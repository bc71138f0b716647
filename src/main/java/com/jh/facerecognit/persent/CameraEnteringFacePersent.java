/*
 * Drives face enrollment and reports results as Handler messages rather than view calls. The
 * captured Bitmap is compressed to a local JPEG on a background thread, uploaded, and its network
 * URL submitted to the face-find endpoint. Compression, upload and request failures, an empty
 * upload result and an unsuccessful reply post what 200; a cancelled upload posts nothing. On
 * success, the ResFaceFind gets the uploaded URL if it has none, is handed to the callback stored
 * in CallBackGroup, and 100 or 101 is posted one second later. For business type 10, the URL is
 * also saved through a separate avatar request whose outcome is only logged.
 */
package com.jh.facerecognit.persent;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.jh.FaceRecognitionComponentInterface.dto.IFaceStateCallback;
import com.jh.FaceRecognitionComponentInterface.dto.ResFaceFind;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.comuploadinterface.constants.UploadConstants;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.jh.comuploadinterface.dto.UploadFileType;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.comuploadinterface.interfaces.IUploadResultListener;
import com.jh.facerecognit.contans.HttpUrls;
import com.jh.facerecognit.dto.CallBackGroup;
import com.jh.facerecognit.dto.KaopeiBean;
import com.jh.facerecognit.inter.IFindCheckCameraVP;
import com.jh.facerecognit.utils.FaceRecognitiUtils;
import com.jh.facerecognit.utils.FileUtils;
import com.jh.jhpicture.imagezip.OnZipStateListener;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.system.application.AppSystem;
import com.jh.util.GUID;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraEnteringFacePersent implements IFindCheckCameraVP.IFindPersent {
    private int mBusinesstype;//用于区分请求码
    private String orgid;
    private Context context;
    private Handler mHandler;
    private String userId;
    private String useraccount;

    /**
     * Delegates to the five-argument constructor with a null TextView, leaving userId and
     * useraccount null so lookups go by orgid only.
     */
    public CameraEnteringFacePersent(Context context, int businesstype, String orgid, Handler handler) {
        this(context,businesstype,orgid,null,handler);
    }


    /**
     * Sets up the timestamp-named facerecognit/ folder as the check presenter does; userId and
     * useraccount stay null.
     */
    public CameraEnteringFacePersent(Context context, int businesstype, String orgid, TextView textView, final Handler handler) {
        this.mBusinesstype = businesstype;
        this.orgid = orgid;
        this.context = context;
        this.mHandler = handler;
        FileUtils.setFileDir(System.currentTimeMillis() + "/", "facerecognit/", true);
    }

    /**
     * Keeps userId and useraccount, which switch httpFindFace to the user-specific lookup and
     * decide which user id is sent for type 10.
     */
    public CameraEnteringFacePersent(Context context, int businesstype, String orgid, TextView textView, final Handler handler,String userId,String useraccount) {
        this.mBusinesstype = businesstype;
        this.orgid = orgid;
        this.userId = userId;
        this.useraccount = useraccount;
        this.context = context;
        this.mHandler = handler;
        FileUtils.setFileDir(System.currentTimeMillis() + "/", "facerecognit/", true);
    }

    @Override
    public void upLoadImg(final Bitmap bitmap) {
        new Thread(){
            @Override
            public void run() {
                super.run();
                // Calls setFileDir again when DEFAULT_DIR no longer exists on disk, before the
                // photo path below is built from it.
                if (!FileUtils.fileExist
                        (FileUtils.DEFAULT_DIR)) {
                    FileUtils.setFileDir(System.currentTimeMillis() + "/", "facerecognit/", true);
                }
                final String mLocalFivePhoto=FileUtils.DEFAULT_DIR+System.currentTimeMillis()+"_face.jpg";
                FileUtils.saveZipBitmaptoLocal(context, mLocalFivePhoto, bitmap, new OnZipStateListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        upLoad(mLocalFivePhoto);
                    }

                    // A compression error is reported to the handler as a failure.
                    @Override
                    public void onError(Throwable e) {
                        mHandler.sendEmptyMessage(200);
                    }
                });
            }
        }.start();

    }

    /**
     * Same upload flow as the check presenter, except that results go to mHandler and a cancelled
     * upload posts no message.
     */
    public void upLoad(String mLocalFivePhoto) {
        IUpLoadDialogManager iUpLoadDialogManager = (IUpLoadDialogManager) ImplerControl.getInstance().getImpl("upload", "IUpLoadDialogManager", null);
        if (iUpLoadDialogManager != null) {
            iUpLoadDialogManager.initUploadDialog(context);
            iUpLoadDialogManager.setUploadType(UploadConstants.UploadType.OkHttpStream);
            iUpLoadDialogManager.setUploadResultListener(new IUploadResultListener() {
                @Override
                public void onSuccess(List<UploadFileInfo> arrayList) {
                    if(arrayList.size() > 0 && arrayList.get(0) != null){
                        String faceUrl = arrayList.get(0).getFileNetUrl();
                        // Type 10 starts the avatar save and then, whatever its outcome, the
                        // normal find request, so both requests run for that type.
                        if(mBusinesstype == 10){
                            httpFindFaceToKaopei(faceUrl);
                        }
                        httpFindFace(faceUrl,userId,useraccount);
                    }else{
                        // An empty result list or a null first entry is reported as failure 200.
                        mHandler.sendEmptyMessage(200);
                    }
                }

                @Override
                public void onFail(String s) {
                    mHandler.sendEmptyMessage(200);
                }

                @Override
                public void onCancle() {
                }
            });
            List<UploadFileInfo> uploadInfoList = new ArrayList<>();
            UploadFileInfo uploadInfo = new UploadFileInfo();
            uploadInfo.setFileLocalPath(mLocalFivePhoto);
            uploadInfo.setUploadFileType(UploadFileType.video);
            uploadInfo.setFileName("android_face__"+ GUID.getGUID()+".jpg");
            uploadInfoList.add(uploadInfo);

            iUpLoadDialogManager.addUploadFiles(uploadInfoList);
        }
    }

    /**
     * Chooses the lookup by identity. Only when both userid and useraccount are non-empty is the
     * user-specific HttpFindFace overload used; otherwise the orgid-only call runs. Both branches
     * handle the reply in the same way.
     */
    private void httpFindFace(final String url,String userid,String useraccount) {
        if(TextUtils.isEmpty(userid) || TextUtils.isEmpty(useraccount)){
            FaceRecognitiUtils.HttpFindFace(url, orgid, new ICallBack<ResFaceFind>() {
                @Override
                public void success(final ResFaceFind resFaceFind) {
                    // A reply whose isIsSuccess is false is handled like a transport failure and
                    // posts 200.
                    if(resFaceFind.isIsSuccess()){
                        IFaceStateCallback iFaceStateCallback = CallBackGroup.getInstance().getiFaceStateCallback();
                        if(iFaceStateCallback != null){

                            // Fills in faceUrl with the uploaded URL when the server left it
                            // empty, so the callback still receives an image address.
                            if(TextUtils.isEmpty(resFaceFind.getFaceUrl())){
                                resFaceFind.setFaceUrl(url);
                            }
                            iFaceStateCallback.onCallBack(resFaceFind);
                        }
                        // The message is posted even when no callback is registered, and obj
                        // carries the uploaded URL. Type 3 gives what 101, types 2 and 10 give
                        // 100, and any other type leaves what at 0.
                        Message message = new Message();
                        message.obj = url;
                        if(mBusinesstype == 2 || mBusinesstype == 10){
                            message.what = 100;
                        }else if(mBusinesstype == 3){
                            message.what = 101;
                        }

                        // Success is posted after a 1000 ms delay, while every failure is posted
                        // at once.
                        mHandler.sendMessageDelayed(message, 1000);
                    } else {
                        mHandler.sendEmptyMessage(200);
                    }
                }

                @Override
                public void fail(String strMsg, boolean bConnectSuccess) {
                    mHandler.sendEmptyMessage(200);
                }
            });
        }else{
            FaceRecognitiUtils.HttpFindFace(url, orgid, userid,useraccount,new ICallBack<ResFaceFind>() {
                @Override
                public void success(final ResFaceFind resFaceFind) {
                    if(resFaceFind.isIsSuccess()){
                        IFaceStateCallback iFaceStateCallback = CallBackGroup.getInstance().getiFaceStateCallback();
                        if(iFaceStateCallback != null){

                            if(TextUtils.isEmpty(resFaceFind.getFaceUrl())){
                                resFaceFind.setFaceUrl(url);
                            }
                            iFaceStateCallback.onCallBack(resFaceFind);
                        }
                        Message message = new Message();
                        message.obj = url;
                        if(mBusinesstype == 2 || mBusinesstype == 10){
                            message.what = 100;
                        }else if(mBusinesstype == 3){
                            message.what = 101;
                        }

                        mHandler.sendMessageDelayed(message, 1000);
                    } else {
                        mHandler.sendEmptyMessage(200);
                    }
                }

                @Override
                public void fail(String strMsg, boolean bConnectSuccess) {
                    mHandler.sendEmptyMessage(200);
                }
            });
        }

    }
//考培添加人脸
    private void httpFindFaceToKaopei(String imgUrl) {
        // Sends the stored userId only when both userId and useraccount are set, the same rule
        // httpFindFace uses; otherwise the logged-in user's id is sent.
        KaopeiBean kaopeiBean = new KaopeiBean();
        kaopeiBean.setAppId(AppSystem.getInstance().getAppId());
        kaopeiBean.setImgUrl(imgUrl);
        if(TextUtils.isEmpty(useraccount) || TextUtils.isEmpty(userId)){
            kaopeiBean.setUserId(ILoginService.getIntance().getLoginUserId());
        }else{
            kaopeiBean.setUserId(userId);
        }

        // The response is only logged and a failure is ignored, so this request never posts a
        // Handler message and does not affect the enrollment result.
        HttpRequestUtils.postHttpData(kaopeiBean, HttpUrls.getSaveAvatar(), new ICallBack<String>() {
            @Override
            public void success(String s) {
                Log.e("wlj","result:" + s);

            }

            @Override
            public void fail(String s, boolean b) {

            }
        },String.class);
    }

    /**
     * Screen title, meaning "Face enrollment".
     */
    @Override
    public String getTitleName() {
        return "人脸录入";

    }

    /**
     * Progress hint, meaning "Enrolling…".
     */
    @Override
    public String getTextHint() {
        return "正在录入…";
    }

    /**
     * Uses the same success and failure labels as the check presenter.
     */
    @Override
    public String getTextStateName(boolean isSuccess) {
        return isSuccess ? "识别完成" : "识别失败";
    }
}
