/*
 * Drives one face check. The captured Bitmap is compressed to a local JPEG on a background thread
 * and uploaded through the upload component. The resulting network URL is then sent to the
 * face-check endpoint together with orgid and phoneNum. A compression error, an upload failure or
 * cancellation, an empty upload result and a failed request each end in
 * mView.setFindFaceState(null); success passes the server's ResFaceFind to the view.
 */
package com.jh.facerecognit.persent;

import android.content.Context;
import android.graphics.Bitmap;

import com.jh.FaceRecognitionComponentInterface.dto.ResFaceFind;
import com.jh.component.getImpl.ImplerControl;
import com.jh.comuploadinterface.constants.UploadConstants;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.jh.comuploadinterface.dto.UploadFileType;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.comuploadinterface.interfaces.IUploadResultListener;
import com.jh.facerecognit.inter.IFindCheckCameraVP;
import com.jh.facerecognit.utils.FaceRecognitiUtils;
import com.jh.facerecognit.utils.FileUtils;
import com.jh.jhpicture.imagezip.OnZipStateListener;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.util.GUID;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraCheckFacePersent implements IFindCheckCameraVP.IFindPersent {
    private int mBusinesstype;//用于区分请求码
    private String orgid;
    private String phoneNum;
    private IFindCheckCameraVP.IFindView mView;

    private Context context;

    /**
     * Stores the view and the request parameters. It then calls FileUtils.setFileDir with a folder
     * named after the current millisecond under facerecognit/, so the folder name is set before
     * any photo is saved.
     */
    public CameraCheckFacePersent(IFindCheckCameraVP.IFindView view, Context context, int businesstype, String orgid, String phoneNum) {
        this.mBusinesstype = businesstype;
        this.orgid = orgid;
        this.phoneNum = phoneNum;
        this.mView = view;
        this.context = context;
        FileUtils.setFileDir(System.currentTimeMillis() + "/", "facerecognit/", true);
    }

    @Override
    public void upLoadImg(final Bitmap bitmap) {
        // Compression and saving run on a new thread rather than on the caller's thread.
        new Thread(){
            @Override
            public void run() {
                super.run();
                // The path is the current FileUtils.DEFAULT_DIR plus a millisecond timestamp,
                // giving DEFAULT_DIR followed by "<millis>_face.jpg".
                final String mLocalFivePhoto=FileUtils.DEFAULT_DIR+System.currentTimeMillis()+"_face.jpg";
                FileUtils.saveZipBitmap(context, mLocalFivePhoto, bitmap, new OnZipStateListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // The upload uses the precomputed local path, not the File handed to this
                        // callback.
                        upLoad(mLocalFivePhoto);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.setFindFaceState(null);
                    }
                });
            }
        }.start();


    }

    /**
     * Looks up the upload implementation by component name. If none is registered, the method
     * returns and the view receives no result at all.
     */
    public void upLoad(String mLocalFivePhoto) {
        IUpLoadDialogManager iUpLoadDialogManager = (IUpLoadDialogManager) ImplerControl.getInstance().getImpl("upload", "IUpLoadDialogManager", null);
        if (iUpLoadDialogManager != null) {

            iUpLoadDialogManager.initUploadDialog(context);
            iUpLoadDialogManager.setUploadType(UploadConstants.UploadType.OkHttpStream);
            iUpLoadDialogManager.setUploadResultListener(new IUploadResultListener() {
                @Override
                public void onSuccess(List<UploadFileInfo> arrayList) {
                    // Only the first uploaded file's network URL is used; an empty list or a null
                    // first entry counts as a failure.
                    if(arrayList.size() > 0 && arrayList.get(0) != null){
                        String faceUrl = arrayList.get(0).getFileNetUrl();
                        httpFindFace(faceUrl);
                    }else{
                        mView.setFindFaceState(null);

                    }
                }

                @Override
                public void onFail(String s) {
                    mView.setFindFaceState(null);
                }

                @Override
                public void onCancle() {
                    mView.setFindFaceState(null);
                }
            });
            List<UploadFileInfo> uploadInfoList = new ArrayList<>();
            UploadFileInfo uploadInfo = new UploadFileInfo();
            uploadInfo.setFileLocalPath(mLocalFivePhoto);
            uploadInfo.setUploadFileType(UploadFileType.video);
            // The remote file name carries a GUID so that repeated uploads get distinct names.
            uploadInfo.setFileName("android_face__"+ GUID.getGUID()+".jpg");
            uploadInfoList.add(uploadInfo);

            iUpLoadDialogManager.addUploadFiles(uploadInfoList);
        }
    }

    /**
     * Despite its name, this sends the uploaded URL to HttpCheckFace with orgid and phoneNum, and
     * relays the result to the view, or null on failure.
     */
    private void httpFindFace(final String faceUrl) {
        FaceRecognitiUtils.HttpCheckFace(faceUrl, orgid, phoneNum, new ICallBack<ResFaceFind>() {
            @Override
            public void success(ResFaceFind resFaceFind) {
                mView.setFindFaceState(resFaceFind);
            }

            @Override
            public void fail(String strMsg, boolean bConnectSuccess) {
                mView.setFindFaceState(null);
            }
        });
    }

    /**
     * Screen title, meaning "Face recognition".
     */
    @Override
    public String getTitleName() {
        return "人脸识别";

    }

    /**
     * Progress hint, meaning "Recognising…".
     */
    @Override
    public String getTextHint() {
        return "正在识别…";
    }

    /**
     * "Recognition complete" on success, "Recognition failed" otherwise.
     */
    @Override
    public String getTextStateName(boolean isSuccess) {
        return isSuccess ? "识别完成" : "识别失败";
    }
}
