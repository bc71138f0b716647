/*
 * Sends a captured face photo for face matching. upLoadImg compresses the bitmap to a JPEG on a
 * background thread, and upLoad hands that file to an upload component. The returned network URL
 * is then posted to the face-check service, and the listener receives the parsed result.
 * Compression, upload and request failures each report null. Only the compression failure is
 * posted to the UI thread; the other callbacks run on whatever thread the upload and HTTP
 * components use.
 */
package com.jh.jhwebview.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.jh.FaceRecognitionComponentInterface.dto.ReqFaceFind;
import com.jh.FaceRecognitionComponentInterface.dto.ResFaceFind;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.comuploadinterface.constants.UploadConstants;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.jh.comuploadinterface.dto.UploadFileType;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.comuploadinterface.interfaces.IUploadResultListener;
import com.jh.jhpicture.imagezip.OnZipStateListener;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.util.GUID;
import com.jh.facerecognit.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CameraPhotoNw {

	    private OnCameraPhotoEditorListener mOncameraPhotoEditorListener;
	    private Activity mActivity;

	public CameraPhotoNw(Activity activity, OnCameraPhotoEditorListener listener) {
		super();
		this.mActivity = activity;
		this.mOncameraPhotoEditorListener = listener;
	}

	public interface OnCameraPhotoEditorListener {
		/**
		 * A null argument means compression, upload or the face request failed.
		 */
		void onFaceCallBack(ResFaceFind resFaceFind);
	}

	public static String getFaceCheckUrl(){
		// Joins the configured "FaceCheckAddress" base address with a fixed service path.
		return AddressConfig.getInstance().getAddress("FaceCheckAddress")+"Pelmedor.AMP.EBC.Api.FaceRecognition.svc/GetSimilarityScore";
	}

	//------------人脸匹配接口
	public void upLoadImg(final Bitmap source) {

		new Thread() {
			@Override
			public void run() {
				super.run();
				// Recreates the working directory with a new timestamp name if it has been
				// removed.
				if (!FileUtils.fileExist(FileUtils.DEFAULT_DIR)) {
					FileUtils.setFileDir(System.currentTimeMillis()+ "/","facerecognit/",true);
				}
				// The file name is the current milliseconds plus "_face.jpg", which makes it
				// unique per call within this directory.
				final String mLocalFivePhoto = FileUtils.DEFAULT_DIR+ System.currentTimeMillis() + "_face.jpg";
				FileUtils.saveZipBitmap(mActivity, mLocalFivePhoto, source, new OnZipStateListener() {
					@Override
					public void onStart() {
					}
					@Override
					public void onSuccess(File file) {
						// Starts the upload from the compression callback.
						upLoad(mLocalFivePhoto);
					}
					@Override
					public void onError(Throwable e) {
						mActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mOncameraPhotoEditorListener.onFaceCallBack(null);
							}
						});
					}
				});

			}
		}.start();

	}

	public void upLoad(String uploadFile) {
		IUpLoadDialogManager mUploadDialogManager = (IUpLoadDialogManager) ImplerControl
				.getInstance().getImpl("upload",
						"IUpLoadDialogManager",null);
		// If the upload component is not available, nothing is uploaded and the listener is never
		// called.
		if(mUploadDialogManager != null) {
			mUploadDialogManager.initUploadDialog(mActivity);
			mUploadDialogManager.setUploadType(UploadConstants.UploadType.OkHttpStream);
			mUploadDialogManager.setUploadResultListener(new IUploadResultListener() {
				@Override
				public void onSuccess(List<UploadFileInfo> fileInfoList) {
					// Only the first returned file's URL is used. An empty list produces no
					// callback.
					if (fileInfoList.size() > 0) {
						UploadFileInfo uploadFileInfo = fileInfoList.get(0);
						if (uploadFileInfo != null) {
							final String url = uploadFileInfo.getFileNetUrl();
							Log.e("wlj","success--upLoad:"+url);
							httpFindFace(url);
						}
					}
				}
				@Override
				public void onFail(String error) {
					mOncameraPhotoEditorListener.onFaceCallBack(null);
				}
				@Override
				public void onCancle() {
				}
			});
			List<UploadFileInfo> list = new ArrayList<UploadFileInfo>();
			UploadFileInfo uploadFileInfo=new UploadFileInfo();
			uploadFileInfo.setFileLocalPath(uploadFile);
			uploadFileInfo.setUploadFileType(UploadFileType.video);
			// The server-side name gets a fresh GUID, so repeated uploads do not share a name.
			uploadFileInfo.setFileName("android_face__"+GUID.getGUID()+".jpg");
			list.add(uploadFileInfo);
			mUploadDialogManager.addUploadFiles(list);
		}
	}

	private void httpFindFace(final String url) {


		// Empty org and phone values make HttpCheckFace use the logged-in account and the current
		// org id.
		HttpCheckFace(url, "", "", new ICallBack<ResFaceFind>() {
			@Override
			public void success(final ResFaceFind resFaceFind) {
				// Attaches the uploaded image URL to the result so the caller gets both.
				resFaceFind.setFaceUrl(url);
				mOncameraPhotoEditorListener.onFaceCallBack(resFaceFind);
			}

			@Override
			public void fail(String s, boolean b) {
				mOncameraPhotoEditorListener.onFaceCallBack(null);
			}
		});
	}

	public static void HttpCheckFace(String imgUrl, String orgin, String phone, ICallBack<ResFaceFind> back) {
		ReqFaceFind reqFaces = new ReqFaceFind();
		reqFaces.setImgUrl(imgUrl);
		// Empty values fall back to the login account and the app's org id. The response is parsed
		// into ResFaceFind and passed to the callback.
		reqFaces.setPhoneNumber(TextUtils.isEmpty(phone) ? ILoginService.getIntance().getAccount() : phone);
		reqFaces.setOrgId(TextUtils.isEmpty(orgin) ? AppCommonParamUtils.getOrgId() : orgin);
		HttpRequestUtils.postHttpData(reqFaces, getFaceCheckUrl(), back, ResFaceFind.class);
	
	}
}
