/*
 * Turns an image, video or photo request from a web page in an X5 WebView into a picker, camera or
 * recorder session, uploads what the user picks, and sends the result back to the page as a
 * JavaScript call. onStart parses the request JSON, stores the context, the callback tag and the
 * request DTO in fields, and sends each request type to the album dialog, the CameraImpl capture
 * or the MonitorVideoInterface recorder. Picked or captured files go through uploadImgToServer
 * into the upload dialog manager. Its shared uploadListener maps the results to SelectImgDTO
 * entries, posts setLocalImgInfo through EventControler, closes the dialog and releases the
 * camera. onStart must run first, because every later callback reads the fields it sets.
 */
package com.jh.jhwebview.x5web;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.jh.albumsinterface.contants.AlbumsContants;
import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.cache.FileCache;
import com.jh.common.login.ILoginService;
import com.jh.common.utils.CPlusLoginResultSharePreference;
import com.jhcplus.logincomponentinterface.file.CPlusSharePreference;
import com.jh.component.Components;
import com.jh.component.getImpl.ImplerControl;
import com.jh.comuploadinterface.constants.UploadConstants;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.jh.comuploadinterface.dto.UploadFileType;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.comuploadinterface.interfaces.IUploadResultListener;
import com.jh.eventControler.EventControler;
import com.jh.jhpicture.imagealbum.utils.MimeTypeUtil;
import com.jh.jhpicture.imagealbum.utils.VideoThumbnail;
import com.jh.jhwebview.dto.ClientBusinessDTO;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.ResultTypeEnum;
import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.jhwebview.event.WebEvent;
import com.jh.jhwebview.imgselect.dto.ImgSelectFromWebDTO;
import com.jh.jhwebview.imgselect.dto.SelectImgDTO;
import com.jh.jhwebview.imgselect.dto.UpLoadImageDTO;
import com.jh.jhwebview.imgselect.dto.UpLoadImgAttr;
import com.jh.jhwebview.utils.LocationImageCompressUtils;
import com.jh.monitorvideointerface.bean.FiveVideoReturnParam;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.OnFiveVideoBack;
import com.jh.monitorvideointerface.interpackage.MonitorVideoInterface;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.jh.userinfo.UserInfoController;
import com.jh.util.GUID;
import com.jh.util.GsonUtil;
import com.jh.util.LogUtil;
import com.jh.utils.watermark.CameraImpl;
import com.jh.utils.watermark.ICameraService;
import com.pelmedor.commonlib.normalwebcomponent.R;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Acts as the business handler that the web layer drives through onStart, onBack and onDestory. It
 * is also the ICameraService that CameraImpl calls back: it supplies the root view and receives
 * captured bitmaps in setPhotograph.
 */
public class ImgSelectX5Controller implements IBusinessDeal, ICameraService {
    /**
     * Set only in onStart and cast to Activity in most methods, so it must hold an Activity before
     * any dialog, camera or upload step runs.
     */
    private Context mContext;
    /**
     * Holds the outer business type (0, 1 or 2) copied from WVBusinessDTO. It stays -1 for other
     * outer types, and every ClientBusinessDTO posted to the page carries this value.
     */
    private int type = -1;
    /**
     * Passed to dealSelectedImg as the local paths to drop from the page's earlier selection when
     * delete support is on.
     */
    private ArrayList<String> selectImgDelList = null;//用户删除的图片

    /**
     * The inner request parsed in onStart. Later callbacks read it (fivePhoto, getCameraImpl,
     * dealSelectedImg, uploadImgToServer), and several of them call it without a null check.
     */
    private ImgSelectFromWebDTO imgSelectFromWebDTO;
    /**
     * Looked up from the component registry on every onStart. When it is null, uploadImgToServer
     * builds its file list but uploads nothing and posts no callback.
     */
    private IUpLoadDialogManager iUpLoadDialogManager;
    /**
     * The page's callback expression. It is passed raw as the second argument of setLocalImgInfo,
     * and it is also checked for "Intelligence_training" to hide the upload dialog and to post the
     * face result.
     */
    private String urlTag;
    /**
     * Returned by getRootView only when mContext is null.
     */
    private WebView mView;
    /**
     * Stores only the WebView; every other field is filled in by onStart.
     */
    public ImgSelectX5Controller(WebView webView) {
        this.mView = webView;

    }

    /**
     * Shared by the upload dialog and both video recorder callbacks. Every outcome posts to the
     * page, dismisses the upload dialog and releases the camera in that order, so a finished
     * session leaves no camera registered.
     */
    private IUploadResultListener uploadListener = new IUploadResultListener() {

        @Override
        public void onSuccess(List<UploadFileInfo> uploadFieles) {
            // Goes through setResult, which posts uploadError for an empty list instead of an
            // empty success.
            setResult(uploadFieles);
            dissmissDialogByCallback();
            unRegister();
        }

        @Override
        public void onFail(String uploadFaileReason) {
            // Sends the manager's failure reason as the message, with the uploadError code.
            postError(ResultTypeEnum.uploadError.getCode(), uploadFaileReason, urlTag);
            dissmissDialogByCallback();
            unRegister();

        }

        @Override
        public void onCancle() {
            // Cancelling still sends the page a result, with the cancle code and message.
            postError(ResultTypeEnum.cancle.getCode(), ResultTypeEnum.cancle.getMessage(), urlTag);
            dissmissDialogByCallback();
            unRegister();
        }
    };

    public static final String SELECT_IMG_RULE = "selectimgrule";

    public static final String SELECT_IMG_UPLOAD = "selectimgupload";

    public static final String SELECT_IMG_DEL = "selectimgdel";

    /**
     * The SharedPreferences file name that saveImgType writes to.
     */
    private static final String JHOA_IMGTYPE = "jhoa_imgType";
    /**
     * The key under which saveImgType stores the requested imgType.
     */
    private static String IMGTYPE = "imgType";
    public static final String IMGSELECT_FRAGMENTDIALOG_TAG = "imgselectfragmentdialogtag";

    public static final int CHOOSE_CAPTURE = 0x222;  //拍照

    public static final int CHOOSE_GALLERY = 0x333; //图库
    private CameraImpl mCameraImpl = null;
    /**
     * Equals 52,428,800 bytes. In the outer type 3 album path, a chosen video longer than this
     * blocks the whole upload.
     */
    public static final long LIMIT_SELECT_VIDEO_MAX_SIZE = 50 * 1024 * 1024;

    @Override
    public void onStart(Activity activity, String businessJson, String s) {  //入口
        String finalUrlTag = "";
        // A null tag becomes the empty string, so later isEmpty and contains checks on urlTag
        // never see null.
        if (s == null) {
            finalUrlTag = "";
        } else {
            finalUrlTag = s;
        }
        urlTag = finalUrlTag;
        mContext = activity;
        iUpLoadDialogManager = (IUpLoadDialogManager) ImplerControl.getInstance().getImpl(
                "upload", "IUpLoadDialogManager", null);
        try {
            // Empty request JSON returns without posting anything to the page.
            if (!TextUtils.isEmpty(businessJson)) {
                WVBusinessDTO wvBusinessDTO = GsonUtil.parseMessage(businessJson,
                        WVBusinessDTO.class);

                if (wvBusinessDTO != null) {
                    if (!TextUtils.isEmpty(wvBusinessDTO.getBusinessJson())) {
                        // Parsed only when the nested JSON is present. Otherwise the field keeps
                        // its earlier value (null on a new controller), and the inner routing
                        // below is skipped when that value is null.
                        imgSelectFromWebDTO = GsonUtil.parseMessage(wvBusinessDTO.getBusinessJson(),
                                ImgSelectFromWebDTO.class);
                    }
                    // Outer types 0, 1 and 2 share the same inner routing. Only the outer value is
                    // recorded in type for the replies.
                    if (wvBusinessDTO.getBusinessType() == 0
                            || 1 == wvBusinessDTO.getBusinessType()
                            || 2 == wvBusinessDTO.getBusinessType()
                            ) {
                        type = wvBusinessDTO.getBusinessType();

                        if (imgSelectFromWebDTO != null) {
                            // Inner type 3 with imagenLocal set opens a multi-select album through
                            // toFivePhoto, whose extra Runnable can start recording. Inner type 3
                            // without that flag falls through to direct recording below.
                            if (imgSelectFromWebDTO != null && imgSelectFromWebDTO.getBusinessType() == 3 && imgSelectFromWebDTO.isImagenLocal()) {
                                toFivePhoto((Activity) mContext, finalUrlTag, imgSelectFromWebDTO.getMaxSelectNum(), imgSelectFromWebDTO.getSourceType());
                            } else {
                                if (imgSelectFromWebDTO.getBusinessType() == 0) {
                                    // Inner type 0 opens the album in capture-only mode. The
                                    // photos it returns are uploaded by showfragmentDialog.
                                    showfragmentDialog((Activity) mContext, imgSelectFromWebDTO.getMaxSelectNum(), imgSelectFromWebDTO.getSourceType(), AlbumsContants.AlbumsDialogType.Take);
                                } else if (imgSelectFromWebDTO.getBusinessType() == 1) {
                                    // Only picType 1 or 2 is accepted. Any other value shows a
                                    // toast and returns without calling the page back and without
                                    // creating a camera.
                                    int picType = 0;
                                    if (imgSelectFromWebDTO.getPicType() == 1) {
                                        picType = 1;
                                    } else if (imgSelectFromWebDTO.getPicType() == 2) {
                                        picType = 2;
                                    } else {
                                        Toast.makeText(mContext, "图片展示参数异常", Toast.LENGTH_LONG).show();
                                        return;
                                    }
                                    String[] strings = new String[]{};
                                    // Absent parameters become an empty array, so the camera and
                                    // recorder calls never receive null text arguments.
                                    if (imgSelectFromWebDTO.getParameters() != null) {
                                        strings = imgSelectFromWebDTO.getParameters().toArray(new String[]{});
                                    }
                                    // captureMode 1 uses the old camera call and 2 the new one.
                                    // The captured image comes back later through setPhotograph,
                                    // not through a return value.
                                    if (imgSelectFromWebDTO.getCaptureMode() == 1) {
                                        getCameraImpl().photograph(picType, strings, null);
                                    } else if (imgSelectFromWebDTO.getCaptureMode() == 2) {
                                        getCameraImpl().photographByNewInterface(picType, strings, null);
                                    } else if (imgSelectFromWebDTO.getCaptureMode() == -1) {//用户主动选择取消
                                        // A captureMode of -1 only releases any registered camera.
                                        // The page gets no callback.
                                        unRegister();
                                    } else {
                                        Toast.makeText(mContext, "拍照方式参数异常", Toast.LENGTH_LONG).show();
                                    }
                                } else if (imgSelectFromWebDTO.getBusinessType() == 3 || imgSelectFromWebDTO.getBusinessType() == 4
                                        || imgSelectFromWebDTO.getBusinessType() == 5 || imgSelectFromWebDTO.getBusinessType() == 6 || imgSelectFromWebDTO.getBusinessType() == 7) {

                                    // Inner types 3 to 7 (type 3 only without imagenLocal) go
                                    // straight to the recorder with upload turned on. The type is
                                    // mapped to fiveMode as 3→1, 4→0, 5→2, 6→3 and 7→4, the same
                                    // table fivePhoto uses.
                                    String[] strings = new String[]{};
                                    if (imgSelectFromWebDTO.getParameters() != null) {
                                        strings = imgSelectFromWebDTO.getParameters().toArray(new String[]{});
                                    }
                                    FiveVideoStartParam fiveVideoStartParam = new FiveVideoStartParam();
                                    fiveVideoStartParam.setUpload(true);
                                    fiveVideoStartParam.setBusinessTypeId(imgSelectFromWebDTO.getBusinessId());
                                    fiveVideoStartParam.setRecordMaxTime(imgSelectFromWebDTO.getRecordMaxTime());
                                    fiveVideoStartParam.setPhotoGuideObj(imgSelectFromWebDTO.getPhotoGuideObj());
                                    fiveVideoStartParam.setPhotoGuide(imgSelectFromWebDTO.isPhotoGuide());
                                    // The mask photo is set only when guidance is on and a guide
                                    // object exists. This prevents a null dereference on
                                    // getPhotoGuideObj.
                                    if (imgSelectFromWebDTO.isPhotoGuide() && imgSelectFromWebDTO.getPhotoGuideObj() != null) {
                                        fiveVideoStartParam.setCamereGuide(imgSelectFromWebDTO.getPhotoGuideObj().getMaskPhoto());
                                    }
                                    if (imgSelectFromWebDTO.getBusinessType() == 3) {
                                        fiveVideoStartParam.setFiveMode(1);
                                    } else if (imgSelectFromWebDTO.getBusinessType() == 4) {
                                        fiveVideoStartParam.setFiveMode(0);
                                    } else if (imgSelectFromWebDTO.getBusinessType() == 5) {
                                        fiveVideoStartParam.setFiveMode(2);
                                    } else if (imgSelectFromWebDTO.getBusinessType() == 6) {
                                        fiveVideoStartParam.setFiveMode(3);
                                    } else if (imgSelectFromWebDTO.getBusinessType() == 7) {
                                        fiveVideoStartParam.setFiveMode(4);
                                    }
                                    fiveVideoStartParam.setFiveParam(strings);
                                    fiveVideoStartParam.setHdModel(imgSelectFromWebDTO.isHdModel());
                                    // Resolved at run time. When no implementation is registered,
                                    // only a toast is shown and the page gets no callback.
                                    MonitorVideoInterface monitorVideoInterface = (MonitorVideoInterface) ImplerControl.getInstance().getImpl(
                                            "MonitorVideoConstant", "MonitorVideoInterface", null);
                                    if (monitorVideoInterface != null) {
                                        monitorVideoInterface.startRecodeVideo((Activity) mContext, fiveVideoStartParam, new OnFiveVideoBack() {
                                            @Override
                                            public void setOnFiveVideoBack(FiveVideoReturnParam videoBackParam) {
                                                // On success the recorder's saveId becomes both the
                                                // net URL and the download URL of a single
                                                // UploadFileInfo. That entry is passed straight to
                                                // uploadListener.onSuccess, skipping the upload
                                                // dialog. On failure only a toast appears.
                                                if (videoBackParam.isSuccess()) {
                                                    List<UploadFileInfo> list = new ArrayList<>();
                                                    UploadFileInfo fileInfo = new UploadFileInfo();
                                                    fileInfo.setFileNetUrl(videoBackParam.getSaveId());
                                                    fileInfo.setDownLoadUrl(videoBackParam.getSaveId());
                                                    list.add(fileInfo);
                                                    uploadListener.onSuccess(list);
                                                } else {
                                                    BaseToast.getInstance((Activity) mContext, "提交失败").show();//异常
                                                }
                                            }

                                            @Override
                                            public void setBottomRightBack() {
                                            }
                                        });
                                    } else {
                                        BaseToast.getInstance((Activity) mContext, "不支持此功能").show();//异常
                                    }

                                } else {
                                    // Handles every other inner type. A non-empty location starts
                                    // the face-recognition capture, and without one the full album
                                    // dialog opens.
                                    if (!TextUtils.isEmpty(imgSelectFromWebDTO.getLocation())) {
                                        String name;
                                        String account;
                                        // Where the name and account come from depends on
                                        // Components.hasCPlus. Without it, the request's userName
                                        // takes priority over the stored basic user name.
                                        if (Components.hasCPlus()) {
                                            name = CPlusLoginResultSharePreference.getInstance(mContext).getAccountInfo().getUserName();
                                            account = CPlusSharePreference.getInstance(mContext).getLoginAccount();
                                        } else {
                                            account = ContextDTO.getUserName();
                                            name = !TextUtils.isEmpty(imgSelectFromWebDTO.getUserName()) ? imgSelectFromWebDTO.getUserName() : UserInfoController.getDefault().getBasicUserInfo().getName();
                                        }
                                        // Uses picType 2, and the overlay texts are passed in this
                                        // order: current time from getNowDate, account, scene,
                                        // name, location.
                                        getCameraImpl().photographByNewInterfaceFaceRecognition(2, new String[]{getNowDate(), account, imgSelectFromWebDTO.getScene(), name + "", imgSelectFromWebDTO.getLocation()}, null);
                                    } else {
                                        // Stores imgType in SharedPreferences before the album
                                        // opens, so the value is saved even if the user cancels.
                                        saveImgType(imgSelectFromWebDTO.getImgType());
                                        if (imgSelectFromWebDTO.getImgAttr() == null) {
                                            // Supplies a default attribute object so that code
                                            // reading getImgAttr later does not get null.
                                            imgSelectFromWebDTO.setImgAttr(new UpLoadImgAttr());
                                        }
                                        if (activity != null) {
                                            // A non-FragmentActivity returns silently, after
                                            // imgType has already been saved.
                                            if (!(activity instanceof FragmentActivity)) {
                                                return;
                                            }
                                            showfragmentDialog((Activity) mContext, imgSelectFromWebDTO.getMaxSelectNum(), imgSelectFromWebDTO.getSourceType(), AlbumsContants.AlbumsDialogType.All);
                                        }
                                    }
                                }
                            }
                        }
                    } else if (3 == wvBusinessDTO.getBusinessType()) {
                        // Outer type 3 opens a single-choice album with zoom on and auto-upload
                        // off, and uploads at most one file.
                        IStartAlbumsInterface iStartAlbumsInterface = (IStartAlbumsInterface) ImplerControl.getInstance().getImpl(
                                "jhalbums", "IStartAlbumsInterface", null);
                        if (iStartAlbumsInterface != null) {
                            AlbumsAttrs albumsAttrs = new AlbumsAttrs();
                            albumsAttrs.isSingleChoose = true;
                            albumsAttrs.max_choose_count = 1;
                            albumsAttrs.isAutoUpload = false;
                            albumsAttrs.dialogType = AlbumsContants.AlbumsDialogType.ScanLand;
                            albumsAttrs.isPhotoZoom = true;
                            iStartAlbumsInterface.showAlbumsDialog(
                                    (Activity) mContext, albumsAttrs
                                    , new IOnChoosePhotoFinishedListener() {
                                        @Override
                                        public void choosePhotoFinished(AlbumsAttrs attrs) {
                                            List<PhotoModel> safePhotos = attrs.selectedPhoto;
                                            if(safePhotos!=null){
                                                for (PhotoModel photo:
                                                        safePhotos) {
                                                    String videoPath = photo.getLocalPath();
                                                    if(MimeTypeUtil.isVideoFile(videoPath)){
                                                        File video = new File(videoPath);
                                                        if(video.exists() && video.length() > LIMIT_SELECT_VIDEO_MAX_SIZE){
                                                            BaseToastV.getInstance(mContext).showToastShort("所选视频不能超过50M");
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                            // Only the first selected entry is uploaded. An empty
                                            // list or a null first entry shows a toast instead of
                                            // posting an error.
                                            if (safePhotos != null && safePhotos.size() > 0
                                                    && safePhotos.get(0) != null) {
                                                PhotoModel photoModel = safePhotos.get(0);
                                                List<UpLoadImageDTO> list = new ArrayList<UpLoadImageDTO>();
                                                UpLoadImageDTO upLoadImageDTO = new UpLoadImageDTO();
                                                upLoadImageDTO.setLocalUrl(photoModel.getLocalPath());
                                                upLoadImageDTO.setUploadUrl(photoModel.getLocalPath());
                                                list.add(upLoadImageDTO);
                                                uploadImgToServer(list);
                                            } else {
                                                BaseToast.getInstance(activity, "图片拍摄异常").show();//异常
                                            }
                                        }

                                        @Override
                                        public void choosePhotoCanceled() {

                                        }

                                        @Override
                                        public void cantTakePhoto(String errorMsg) {
                                        }
                                    });
                        } else {
                            BaseToast.getInstance(activity, "不支持此功能").show();
                        }
                    } else {
                        // Outer types other than 0 to 3 tell the page that the method does not
                        // exist.
                        postError(ResultTypeEnum.methodNotExist.getCode(), ResultTypeEnum.methodNotExist.getMessage(), finalUrlTag);
                    }
                }
            }
        } catch (GsonUtil.JSONException e) {
            // A malformed request JSON is logged and reported to the page as parseDTOError with
            // the normalised tag.
            LogUtil.println("parse json error");
            postError(ResultTypeEnum.parseDTOError.getCode(), ResultTypeEnum.parseDTOError.getMessage(), finalUrlTag);
        }
    }

    /**
     * The parameter named mContext shadows the field inside this method. It opens a multi-select
     * album (single-choice flag set, but the count comes from maxSelectNum) and passes a Runnable
     * that runs fivePhoto when the album component invokes it. When no album component is
     * registered, nothing happens.
     */
    private void toFivePhoto(Activity mContext, final String finalUrlTag, int maxSelectNum, int sourceType) {
        IStartAlbumsInterface iStartAlbumsInterface = (IStartAlbumsInterface) ImplerControl.getInstance().getImpl(
                "jhalbums", "IStartAlbumsInterface", null);
        if (iStartAlbumsInterface != null) {
            AlbumsAttrs albumsAttrs = new AlbumsAttrs();
            albumsAttrs.isSingleChoose = true;
            albumsAttrs.isAutoUpload = false;
            albumsAttrs.dialogType = AlbumsContants.AlbumsDialogType.All;
            albumsAttrs.isPhotoZoom = true;
            albumsAttrs.max_choose_count = maxSelectNum;
            albumsAttrs.sourceType = sourceType;
            iStartAlbumsInterface.showAlbumsDialog(
                    mContext, albumsAttrs
                    , new IOnChoosePhotoFinishedListener() {
                        @Override
                        public void choosePhotoFinished(AlbumsAttrs attrs) {
                            List<PhotoModel> safePhotos = attrs.selectedPhoto;
                            // Every selected file is uploaded. An empty or null selection posts
                            // code 100 with the given tag.
                            if (safePhotos != null && safePhotos.size() > 0) {
                                List<UpLoadImageDTO> list = new ArrayList<UpLoadImageDTO>();
                                for (PhotoModel photoModel : safePhotos) {
                                    UpLoadImageDTO upLoadImageDTO = new UpLoadImageDTO();
                                    upLoadImageDTO.setLocalUrl(photoModel.getLocalPath());
                                    upLoadImageDTO.setUploadUrl(photoModel.getLocalPath());
                                    list.add(upLoadImageDTO);
                                }
                                uploadImgToServer(list);
                            } else {
                                postError(100, "获取图片失败", finalUrlTag);
                            }

                        }

                        @Override
                        public void choosePhotoCanceled() {
                        }

                        @Override
                        public void cantTakePhoto(String errorMsg) {

                        }
                    },
                    new Runnable() {
                        @Override
                        public void run() {
                            fivePhoto();
                        }
                    });
        }
    }

    /**
     * Builds the same recorder parameters as inner types 3 to 7 in onStart, but asks for location
     * permissions before recording. It dereferences imgSelectFromWebDTO without a check, so it
     * relies on onStart having parsed one.
     */
    private void fivePhoto() {
        String[] strings = new String[]{};
        if (imgSelectFromWebDTO.getParameters() != null) {
            strings = imgSelectFromWebDTO.getParameters().toArray(new String[]{});
        }
        FiveVideoStartParam fiveVideoStartParam = new FiveVideoStartParam();
        fiveVideoStartParam.setUpload(true);
        fiveVideoStartParam.setBusinessTypeId(imgSelectFromWebDTO.getBusinessId());
        fiveVideoStartParam.setRecordMaxTime(imgSelectFromWebDTO.getRecordMaxTime());
        fiveVideoStartParam.setPhotoGuideObj(imgSelectFromWebDTO.getPhotoGuideObj());
        fiveVideoStartParam.setPhotoGuide(imgSelectFromWebDTO.isPhotoGuide());
        if (imgSelectFromWebDTO.isPhotoGuide() && imgSelectFromWebDTO.getPhotoGuideObj() != null) {
            fiveVideoStartParam.setCamereGuide(imgSelectFromWebDTO.getPhotoGuideObj().getMaskPhoto());
        }
        if (imgSelectFromWebDTO.getBusinessType() == 3) {
            fiveVideoStartParam.setFiveMode(1);
        } else if (imgSelectFromWebDTO.getBusinessType() == 4) {
            fiveVideoStartParam.setFiveMode(0);
        } else if (imgSelectFromWebDTO.getBusinessType() == 5) {
            fiveVideoStartParam.setFiveMode(2);
        } else if (imgSelectFromWebDTO.getBusinessType() == 6) {
            fiveVideoStartParam.setFiveMode(3);
        } else if (imgSelectFromWebDTO.getBusinessType() == 7) {
            fiveVideoStartParam.setFiveMode(4);
        }
        fiveVideoStartParam.setFiveParam(strings);
        fiveVideoStartParam.setHdModel(imgSelectFromWebDTO.isHdModel());
        MonitorVideoInterface monitorVideoInterface = (MonitorVideoInterface) ImplerControl.getInstance().getImpl(
                "MonitorVideoConstant", "MonitorVideoInterface", null);
        if (monitorVideoInterface != null) {

            // Recording starts only after the grant. A denial shows a toast and the page gets no
            // callback.
            JHPermission.getInstance(mContext)
                    .request(new PermissionOptions.Builder()
                            .setPermissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.LOCATION")
                            .build(), new PermissionListener() {

                        @Override
                        public void onGranted() {
                            monitorVideoInterface.startRecodeVideo(mContext, fiveVideoStartParam, new OnFiveVideoBack() {
                                @Override
                                public void setOnFiveVideoBack(FiveVideoReturnParam videoBackParam) {
                                    // Works like the onStart recorder callback: the saveId becomes
                                    // the single uploaded file, and a failure only shows a toast.
                                    if (videoBackParam.isSuccess()) {
                                        List<UploadFileInfo> list = new ArrayList<>();
                                        UploadFileInfo fileInfo = new UploadFileInfo();
                                        fileInfo.setFileNetUrl(videoBackParam.getSaveId());
                                        fileInfo.setDownLoadUrl(videoBackParam.getSaveId());
                                        list.add(fileInfo);
                                        uploadListener.onSuccess(list);
                                    } else {
                                        BaseToast.getInstance(getRootView().getContext(), "提交失败").show();//异常
                                    }
                                }

                                @Override
                                public void setBottomRightBack() {
                                }
                            });
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            BaseToast.getInstance(getRootView().getContext(), "没有定位权限").show();//异常
                        }
                    });

        } else {
            BaseToast.getInstance(getRootView().getContext(), "不支持此功能").show();//异常
        }
    }

    /**
     * 统一用这个
     *
     * @param activity
     * @param maxSelectNum
     * @param sourceType
     * @param dialogType   AlbumsDialogType.All  所有方式。
     *                     AlbumsDialogType.Take 只是拍照
     */
    private void showfragmentDialog(final Activity activity, int maxSelectNum, int sourceType, AlbumsContants.AlbumsDialogType dialogType) {
        // Loads the album component and opens its dialog with zoom off, auto-upload off, and the
        // count and source type the caller passes. Every selected photo is queued for upload. An
        // empty selection posts code 100 with urlTag. A missing component does nothing.
        IStartAlbumsInterface iStartAlbumsInterface = (IStartAlbumsInterface) ImplerControl.getInstance().getImpl(
                "jhalbums", "IStartAlbumsInterface", null);
        if (iStartAlbumsInterface != null) {
            AlbumsAttrs albumsAttrs = new AlbumsAttrs();
            albumsAttrs.isSingleChoose = true;
            albumsAttrs.isAutoUpload = false;
            albumsAttrs.dialogType = dialogType;
            albumsAttrs.isPhotoZoom = false;
            albumsAttrs.max_choose_count = maxSelectNum;
            albumsAttrs.sourceType = sourceType;
            iStartAlbumsInterface.showAlbumsDialog(
                    activity, albumsAttrs
                    , new IOnChoosePhotoFinishedListener() {
                        @Override
                        public void choosePhotoFinished(AlbumsAttrs attrs) {
                            List<PhotoModel> safePhotos = attrs.selectedPhoto;
                            if (safePhotos != null && safePhotos.size() > 0) {
                                List<UpLoadImageDTO> list = new ArrayList<UpLoadImageDTO>();
                                for (PhotoModel photoModel : safePhotos) {
                                    UpLoadImageDTO upLoadImageDTO = new UpLoadImageDTO();
                                    upLoadImageDTO.setLocalUrl(photoModel.getLocalPath());
                                    upLoadImageDTO.setUploadUrl(photoModel.getLocalPath());
                                    list.add(upLoadImageDTO);
                                }
                                uploadImgToServer(list);
                            } else {
                                postError(100, "获取图片失败", urlTag);
                            }

                        }

                        @Override
                        public void choosePhotoCanceled() {
                        }

                        @Override
                        public void cantTakePhoto(String errorMsg) {

                        }
                    });
        }
    }

    private void postError(int code, String message, String callFun) {
        // Builds the string javascript:setLocalImgInfo(<DTO as JSON>,<callFun>) and posts it as a
        // WebEvent. callFun is inserted unquoted, so the tag must already be a valid JavaScript
        // expression. For example, code 100 with tag cb gives setLocalImgInfo({...},cb).
        WebEvent webEvent = new WebEvent();
        ClientBusinessDTO clientBusinessDTO = new ClientBusinessDTO();
        clientBusinessDTO.setCode(code);
        clientBusinessDTO.setBusinessType(type);
        clientBusinessDTO.setMessage(message);
        webEvent.setJsToWeb("javascript:setLocalImgInfo(" + GsonUtil.format(clientBusinessDTO) +
                "," + callFun + ")");
        EventControler.getDefault().post(webEvent);
    }

    private void postSuccess(int code, List<SelectImgDTO> imgList, String callBackFun) {
        // Same shape as postError, but the image list is serialised to a JSON string and nested
        // inside the DTO's businessJson field, so the page receives JSON inside JSON.
        WebEvent webEvent = new WebEvent();
        ClientBusinessDTO clientBusinessDTO = new ClientBusinessDTO();
        clientBusinessDTO.setCode(code);
        clientBusinessDTO.setBusinessType(type);
        clientBusinessDTO.setBusinessJson(GsonUtil.format(imgList));
        webEvent.setJsToWeb("javascript:setLocalImgInfo(" + GsonUtil.format(clientBusinessDTO) +
                "," + callBackFun + ")");
        EventControler.getDefault().post(webEvent);
    }

    private void postFaceSuccess(boolean b) {
        // Maps true to 1 and false to 0 and posts javascript:IsFaceOne(1) or IsFaceOne(0).
        int a = 0;
        if (b) {
            a = 1;
        }
        String sucess = a + "";
        WebEvent webEvent = new WebEvent();
        webEvent.setJsToWeb("javascript:IsFaceOne(" + sucess + ")");
        EventControler.getDefault().post(webEvent);

    }

    private void dealSelectedImg(List<String> delImgs, List<UploadFileInfo> uploadFieles) {
        // Has two modes. Without delete support (or with no request DTO), it reports exactly the
        // uploaded files and treats an empty list as getImgError. With delete support, it edits
        // the page's earlier selection and always posts success.
        if (imgSelectFromWebDTO == null || !imgSelectFromWebDTO.isSuppoerDelete()) {
            if (uploadFieles == null || uploadFieles.size() == 0) {
                postError(ResultTypeEnum.getImgError.getCode(), ResultTypeEnum.getImgError.getMessage(), urlTag);
                return;
            }
            List<SelectImgDTO> imgList = new ArrayList<>();
            int count = uploadFieles.size();
            // 上一个文件是视频时，紧随其后的缩略图并入该视频
            boolean face = false;
            // The face flag is true only directly after a video entry, so a thumbnail merges only
            // when it follows its video immediately. For example, the list [video, video
            // thumbnail, photo] yields two entries: the video with its thumbnail as webUrl, then
            // the photo.
            for (int i = 0; i < count; i++) {
                UploadFileInfo fileInfo = uploadFieles.get(i);
                SelectImgDTO selectImgDTO = new SelectImgDTO();
                if (imgSelectFromWebDTO == null || TextUtils.isEmpty(imgSelectFromWebDTO.getPicUploadUrl())) {
                    String path = fileInfo.getFileLocalPath();
                    if (MimeTypeUtil.isVideoFile(path)) {
                        selectImgDTO.setVideo(true);
                        selectImgDTO.setLocalUrl(fileInfo.getFileRealPath());
                        // A video's net URL is stored as attachmentId, not as webUrl. Its webUrl
                        // comes from the thumbnail that follows it.
                        selectImgDTO.setAttachmentId(fileInfo.getFileNetUrl().replaceAll("http://", "https://"));
                        imgList.add(selectImgDTO);
                        face = true;
                    } else {
                        // Relies on uploadImgToServer adding a thumbnail right after its video,
                        // and on the thumbnail path containing "--video_thumb_prefix". A thumbnail
                        // without the marker is reported as a separate image.
                        if (face && !TextUtils.isEmpty(path) && path.contains("--video_thumb_prefix")) {
                            SelectImgDTO lastImage = imgList.get(imgList.size() - 1);
                            lastImage.setWebUrl(fileInfo.getFileNetUrl().replaceAll("http://", "https://"));
                        } else {
                            selectImgDTO.setLocalUrl(fileInfo.getFileRealPath());
                            selectImgDTO.setWebUrl(fileInfo.getFileNetUrl().replaceAll("http://", "https://"));
                            imgList.add(selectImgDTO);
                        }
                        face = false;
                    }
                } else {
                    upLoadInfosDeal(selectImgDTO, fileInfo);
                    imgList.add(selectImgDTO);
                }
            }
            postSuccess(ResultTypeEnum.ok.getCode(), imgList, urlTag);
        } else {
            // Starts from the selection list the page sent, so entries removed or added here
            // change that DTO's list in place.
            List<SelectImgDTO> imgList = imgSelectFromWebDTO.getSelectedImgList();
            if (imgList == null) {
                imgList = new ArrayList<>();
            }
            if (delImgs != null && delImgs.size() > 0) {
                for (String img : delImgs) {
                    // Matches by SelectImgDTO equality against an object that holds only the local
                    // URL. How much that matches depends on how SelectImgDTO defines equality.
                    SelectImgDTO selectImgDTO = new SelectImgDTO();
                    selectImgDTO.setLocalUrl(img);
                    if (imgList != null && imgList.contains(selectImgDTO)) {
                        imgList.remove(selectImgDTO);
                    }
                }
            }
            if (uploadFieles != null && uploadFieles.size() > 0) {
                for (UploadFileInfo fileInfo : uploadFieles) {
                    SelectImgDTO selectImgDTO = new SelectImgDTO();
                    if (!TextUtils.isEmpty(imgSelectFromWebDTO.getPicUploadUrl())) {
                        upLoadInfosDeal(selectImgDTO, fileInfo);
                    } else {
                        selectImgDTO.setLocalUrl(fileInfo.getFileRealPath());
                        // In this mode the net URL is kept as is, without the https rewrite used
                        // in the other branch.
                        selectImgDTO.setWebUrl(fileInfo.getFileNetUrl());
                    }
                    imgList.add(selectImgDTO);
                }
            }
            postSuccess(ResultTypeEnum.ok.getCode(), imgList, urlTag);
        }

    }

    /**
     * Copies upload metadata into the entry and returns the same object. The extension is the text
     * after the last dot: "Img_ab.jpg" gives "jpg", and a name with no dot gives the whole name,
     * because lastIndexOf returns -1.
     */
    private SelectImgDTO upLoadInfosDeal(SelectImgDTO selectImgDTO, UploadFileInfo fileInfo) {
        selectImgDTO.setLocalUrl(fileInfo.getFileRealPath());
        String fileName = fileInfo.getFileName();
        selectImgDTO.setFileName(fileName);
        selectImgDTO.setFileExtension(fileName.substring(fileName.lastIndexOf(".") + 1));
        String fileUrl = fileInfo.getFileNetUrl();
        selectImgDTO.setWebUrl(fileUrl);
        selectImgDTO.setFileSize(fileInfo.getFileSize());
        selectImgDTO.setFileRealName(fileInfo.getFileName());
        selectImgDTO.setAttachmentId(fileInfo.getAttachmentId());
        return selectImgDTO;
    }

    /**
     * Converts each picked item into one or two UploadFileInfo entries. A video gets a Video_ name
     * plus a Thumb_ JPEG entry right after it; a picture always gets an Img_ name ending in .jpg.
     * It then hands the list to the upload dialog manager, whose listener reports the outcome.
     */
    private void uploadImgToServer(List<UpLoadImageDTO> imgList) {
        List<UploadFileInfo> list = new ArrayList<UploadFileInfo>();
        for (int j = 0; j < imgList.size(); j++) {
            UpLoadImageDTO upLoadImageDTO = imgList.get(j);
            UploadFileInfo fileInfo = new UploadFileInfo();
            String fileUrl = upLoadImageDTO.getUploadUrl();
            fileInfo.setFileLocalPath(fileUrl);
            fileInfo.setFileRealPath(upLoadImageDTO.getLocalUrl());
            // Video detection uses the local URL, while the extension is taken from the upload
            // URL. Those differ only for camera captures, which are pictures.
            if (MimeTypeUtil.isVideoFile(upLoadImageDTO.getLocalUrl())) {
                fileInfo.setUploadFileType(UploadFileType.video);
                String extension = ".mp4";
                // The extension defaults to .mp4 and is replaced by everything from the last dot.
                // For example, "/v/clip.mov" gives ".mov", and a path without a dot keeps ".mp4".
                if (!TextUtils.isEmpty(fileUrl)) {
                    int index = fileUrl.lastIndexOf(".");
                    if (index > 0) {
                        extension = fileUrl.substring(index);
                    }
                }
                fileInfo.setFileName("Video_" + GUID.getGUID() + extension);
                list.add(fileInfo);
                String thumPath = VideoThumbnail.getAndSaveVideoThumb(upLoadImageDTO.getLocalUrl());

                // When no thumbnail can be made, the video is uploaded alone, so the page's entry
                // for it has no webUrl.
                if (!TextUtils.isEmpty(thumPath)) {
                    UploadFileInfo thumbInfo = new UploadFileInfo();
                    thumbInfo.setFileLocalPath(thumPath);
                    thumbInfo.setFileRealPath(thumPath);
                    thumbInfo.setUploadFileType(UploadFileType.picture);
                    thumbInfo.setFileName("Thumb_" + GUID.getGUID() + ".jpg");
                    list.add(thumbInfo);
                }

            } else {
                fileInfo.setUploadFileType(UploadFileType.picture);
                fileInfo.setFileName("Img_" + UUID.randomUUID() + ".jpg");
                list.add(fileInfo);
            }
        }
        if (iUpLoadDialogManager != null) {
            iUpLoadDialogManager.initUploadDialog(mContext);
            // A custom upload URL switches the manager to stream upload against that URL.
            // Otherwise the manager's own defaults apply.
            if (imgSelectFromWebDTO != null && !TextUtils.isEmpty(imgSelectFromWebDTO.getPicUploadUrl())) {
                iUpLoadDialogManager.setUploadType(UploadConstants.UploadType.Stream);
                iUpLoadDialogManager.setUploadUrl(imgSelectFromWebDTO.getPicUploadUrl());
            }
            // The listener must be set before files are added, so every outcome reaches
            // uploadListener.
            iUpLoadDialogManager.setUploadResultListener(uploadListener);
            iUpLoadDialogManager.addUploadFiles(list);
            iUpLoadDialogManager.setCanceledOnTouchOutside(false);
            // The dialog is hidden while the activity is finishing or when the tag contains
            // "Intelligence_training". The files have already been queued either way.
            if (!((Activity) mContext).isFinishing() && (TextUtils.isEmpty(urlTag) || !urlTag.contains("Intelligence_training"))) {
                iUpLoadDialogManager.showUploadDialog();
            }
        }
    }

    /**
     * Reports an empty or null result as uploadError, so dealSelectedImg only ever receives at
     * least one file from here.
     */
    private void setResult(List<UploadFileInfo> files) {
        if (files != null && files.size() > 0) {
            dealSelectedImg(selectImgDelList, files);
        } else {
            postError(ResultTypeEnum.uploadError.getCode(), ResultTypeEnum.uploadError.getMessage(), urlTag);
        }
    }

    private void unRegister() {
        // Exceptions from unregister are swallowed. The field is cleared only on success, so the
        // next getCameraImpl call registers a new camera.
        if (mCameraImpl != null) {
            try {
                mCameraImpl.unregister();
                mCameraImpl = null;
            } catch (Exception e) {

            }
        }

    }

    private void dissmissDialogByCallback() {
        // Does nothing when no upload manager was found in onStart.
        if (iUpLoadDialogManager != null) {
            iUpLoadDialogManager.dismissUploadDialog(mContext);
        }
    }

    @Override
    public void onBack() {
        dissmissDialogByCallback();

    }

    @Override
    public void onDestory() {
        dissmissDialogByCallback();
        getCameraImpl().unregister();
    }

    public static void saveImgType(String url) {
        // Writes through the application context and commits synchronously. On Android, putting a
        // null string removes the key.
        SharedPreferences.Editor preferences = AppSystem.getInstance().getContext().getSharedPreferences(JHOA_IMGTYPE, Context.MODE_PRIVATE).edit();
        preferences.putString(IMGTYPE, url);
        preferences.commit();
    }

    @Override
    public ViewGroup getRootView() {
        Activity activity = (Activity) mContext;
        if (activity != null) {
            return (ViewGroup) activity.findViewById(R.id.news_five_location);
        }
        return mView;
    }

    @Override
    public void setPhotograph(Bitmap bitmap, String filePath, Object imgSmall, int locationType) {    //拍摄图片 回调
        if (bitmap != null) {
            List<UpLoadImageDTO> list = new ArrayList<UpLoadImageDTO>();
            UpLoadImageDTO upLoadImageDTO = new UpLoadImageDTO();
            String pathTemp = buildFilePath();
            upLoadImageDTO.setLocalUrl(pathTemp);
            // The temp name is the login user id followed by the current milliseconds. For
            // example, user u1 at 12345 ms gives u112345, in FileCache's TEMP area.
            String dirPath = FileCache.getInstance(mContext).getLocalFileAbsoluteName(
                    ILoginService.getIntance().getLoginUserId()
                            + String.valueOf(System.currentTimeMillis()), FileCache.FileEnum.TEMP);
            try {
                // A compression failure is only printed. The upload still goes ahead with a path
                // whose file may not have been written.
                LocationImageCompressUtils.compressImage_Size(bitmap, dirPath, 600);
            } catch (Exception e) {
                e.printStackTrace();
            }
            upLoadImageDTO.setUploadUrl(dirPath);
            list.add(upLoadImageDTO);
            uploadImgToServer(list);
            // For "Intelligence_training" tags, IsFaceOne is posted right after the upload is
            // queued, not after it finishes: 1 when face recognition did not time out, 0 when it
            // did.
            if (mCameraImpl != null && !TextUtils.isEmpty(urlTag) && urlTag.contains("Intelligence_training")) {
                postFaceSuccess(!mCameraImpl.getFaceRecognitionOvertime());
            }
        }
    }

    /**
     * 获取拍照对象
     *
     * @return
     */
    private CameraImpl getCameraImpl() {
        // Creates and registers the camera on first use, with this object as its ICameraService. A
        // captureDefinition of 1 or 2 is applied on every call, and any other value leaves the
        // camera's current setting unchanged.
        if (mCameraImpl == null) {
            mCameraImpl = CameraImpl.newInstance().register((Activity) mContext, this);
        }
        if (imgSelectFromWebDTO != null && mCameraImpl != null) {
            if (imgSelectFromWebDTO.getCaptureDefinition() == 1) {
                mCameraImpl.setCameraDefinition(1);
            } else if (imgSelectFromWebDTO.getCaptureDefinition() == 2) {
                mCameraImpl.setCameraDefinition(2);
            }
        }
        return mCameraImpl;
    }

    /**
     * 构建临时图片路径，目录不存在时创建
     */
    private String buildFilePath() {
        // Builds the path <external storage root>/<package name>/temp/location_time.png. It
        // creates only the temp directory level, and every call returns the same path.
        StringBuilder fileName = new StringBuilder();

        fileName.append(DOWNLOAD_PATH);
        AppSystem appSystem = AppSystem.getInstance();
        fileName.append("/");
        fileName.append(appSystem.getPackageName());
        fileName.append("/temp");

        File file = new File(fileName.toString());
        if (!file.exists()) {
            file.mkdir();
        }

        fileName.append("/").append("location_time.png");

        return fileName.toString().trim();
    }

    /**
     * Read once when the class is initialised. Being static, it is set before buildFilePath can
     * run, even though it is declared after that method.
     */
    private static final String DOWNLOAD_PATH = Environment.getExternalStorageDirectory().getPath();

    @Override
    public void setWatermark(Bitmap bitmap, String filePath) {
    }

    public String getNowDate() {
        // Formats the current time with the pattern "yyyy年MM月dd日 HH:mm:ss" in the default time
        // zone. A new formatter is made on each call, so there is no shared state across threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        long currentTime = System.currentTimeMillis();
        return simpleDateFormat.format(new Date(currentTime));
    }
}
