/*
 * Turns a camera bitmap into a face-lookup result for the view: upLoadImg compresses the bitmap to
 * a local JPEG on a background thread, upLoad sends that file through an upload manager looked up
 * by name from ImplerControl, and httpFindFace posts the returned network URL to the face-find
 * service. Each failure along the way (compression error, empty upload result, upload failure or
 * cancel, HTTP failure) calls mView.setFindFaceState(null). A successful lookup passes the
 * service's ResFaceFind instead. The remaining methods return fixed texts that the view shows
 * while collecting.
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

/**
 * 文件描述：查找人脸逻辑持有
 */
public class CameraFindFacePersent implements IFindCheckCameraVP.IFindPersent {
    private int mBusinesstype;
    private IFindCheckCameraVP.IFindView mView;
    private String orgid;
    private Context context;

    public CameraFindFacePersent(IFindCheckCameraVP.IFindView mView, Context context, int businesstype, String orgid) {
        this.mBusinesstype = businesstype;
        this.mView = mView;
        this.orgid = orgid;
        this.context = context;
        // Runs once per presenter, before any capture. It passes FileUtils a subdirectory named
        // after the current millisecond, so each presenter instance gets its own folder name.
        FileUtils.setFileDir(System.currentTimeMillis() + "/", "facerecognit/", true);
    }

    //上传图片
    @Override
    public void upLoadImg(final Bitmap bitmap) {
        // Compressing and writing the image happen on a new thread, so this method returns
        // straight away. The result reaches the view only through setFindFaceState.
        new Thread() {
            public void run() {
                super.run();
                // The file name comes from the current millisecond, so captures in different
                // milliseconds never overwrite each other's files.
                final String mLocalFivePhoto = FileUtils.DEFAULT_DIR + System.currentTimeMillis() + "_face.jpg";
                FileUtils.saveZipBitmap(context, mLocalFivePhoto, bitmap, new OnZipStateListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The saved path string is uploaded, not the File handed to the callback.
                        upLoad(mLocalFivePhoto);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If compression fails, nothing is uploaded and the view gets null, the
                        // same signal as any other failure.
                        mView.setFindFaceState(null);
                    }
                });
            }
        }.start();
    }


    public void upLoad(String localPath) {
        // The upload implementation is fetched by component and interface name. If none is
        // registered, this method does nothing.
        IUpLoadDialogManager uploadManager = (IUpLoadDialogManager) ImplerControl.getInstance().getImpl("upload", "IUpLoadDialogManager", null);
        if (uploadManager != null) {
            // The dialog is initialised, and the upload type and listener are set, before
            // addUploadFiles is called.
            uploadManager.initUploadDialog(context);
            uploadManager.setUploadType(UploadConstants.UploadType.OkHttpStream);
            uploadManager.setUploadResultListener(new IUploadResultListener() {

                @Override
                public void onSuccess(List<UploadFileInfo> fileList) {
                    // Only the first uploaded file's URL is used. An empty list or a null first
                    // entry counts as a failure.
                    if (fileList.size() > 0 && fileList.get(0) != null) {
                        String fileUrl = fileList.get(0).getFileNetUrl();
                        httpFindFace(fileUrl);
                    } else {
                        mView.setFindFaceState(null);
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    mView.setFindFaceState(null);
                }

                @Override
                public void onCancle() {
                    mView.setFindFaceState(null);
                }
            });

            // A one-element list is uploaded. The remote name joins "android_face_", an extra "_",
            // a GUID and ".jpg".
            List<UploadFileInfo> uploadFiles = new ArrayList<>();
            UploadFileInfo upLoadFileInfo = new UploadFileInfo();
            upLoadFileInfo.setFileLocalPath(localPath);
            upLoadFileInfo.setUploadFileType(UploadFileType.video);
            upLoadFileInfo.setFileName("android_face_" + "_" + GUID.getGUID() + ".jpg");
            uploadFiles.add(upLoadFileInfo);
            uploadManager.addUploadFiles(uploadFiles);

        }
    }

    private void httpFindFace(String url) {
        // Uses the three-argument overload, which takes the account and user ids from the
        // logged-in session. Only orgid comes from this presenter.
        FaceRecognitiUtils.HttpFindFace(url, orgid, new ICallBack<ResFaceFind>() {
            @Override
            public void success(ResFaceFind model) {
                mView.setFindFaceState(model);
            }

            @Override
            public void fail(String msg, boolean isServerError) {
                mView.setFindFaceState(null);
            }
        });
    }

    @Override
    public String getTextHint() {
        return "正在采集…";
    }

    @Override
    public String getTextStateName(boolean isSuccess) {
        // Picks the success text when isSuccess is true and the failure text otherwise.
        return isSuccess ? "采集成功" : "采集失败";
    }
    @Override
    public String getTitleName() {
        return "人脸采集";
    }

}
