/*
 * Handles a web page's request to take, pick or record photos and video, then uploads the files
 * and reports the result back to the page. onStart parses the outer WVBusinessDTO and its nested
 * ImgSelectFromWebDTO, then sends control to one of four paths: the album dialog, the
 * WebViewCameraView, the CameraImpl watermark camera, or the monitor-video component. Picked or
 * captured files go through uploadImgToServer to the upload dialog manager. Its listener turns the
 * results into setLocalImgInfo JavaScript calls, posted as WebEvents on the EventControler bus.
 * Later callbacks read the request, tag and context that onStart stores, so onStart must run first
 * for every request.
 */
package com.jh.jhwebview.imgselect;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.jh.FaceRecognitionComponentInterface.dto.ResFaceFind;
import com.jh.albumsinterface.contants.AlbumsContants;
import com.jh.albumsinterface.dto.AlbumsAttrs;
import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.albumsinterface.interfaces.IOnChoosePhotoFinishedListener;
import com.jh.albumsinterface.interfaces.IStartAlbumsInterface;
import com.jh.amaplocationcomponent.location.LocationUtils;
import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.cache.FileCache;
import com.jh.common.login.ILoginService;
import com.jh.common.utils.CPlusLoginResultSharePreference;
import com.jhcplus.logincomponentinterface.file.CPlusSharePreference;
import com.jh.common.utils.DateUtils;
import com.jh.component.Components;
import com.jh.component.getImpl.ImplerControl;
import com.jh.comuploadinterface.constants.UploadConstants;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.jh.comuploadinterface.dto.UploadFileType;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.comuploadinterface.interfaces.IUploadResultListener;
import com.jh.eventControler.EventControler;
import com.jh.fragment.JHFragmentActivity;
import com.jh.jhpicture.imagealbum.utils.MimeTypeUtil;
import com.jh.jhpicture.imagealbum.utils.VideoThumbnail;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.jhwebview.camera.ICameraServiceNew;
import com.jh.jhwebview.camera.WebViewCameraView;
import com.jh.jhwebview.dto.ClientBusinessDTO;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.ResultTypeEnum;
import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.jhwebview.event.WebEvent;
import com.jh.jhwebview.imgselect.bean.FiveOptionElementsRequest;
import com.jh.jhwebview.imgselect.bean.FiveOptionElementsResponse;
import com.jh.jhwebview.imgselect.bean.FiveOptionInfoUploadReq;
import com.jh.jhwebview.imgselect.bean.FiveOptionInfoUploadRes;
import com.jh.jhwebview.imgselect.dto.ImgSelectFromWebDTO;
import com.jh.jhwebview.imgselect.dto.SelectImgDTO;
import com.jh.jhwebview.imgselect.dto.UpLoadImageDTO;
import com.jh.jhwebview.imgselect.dto.UpLoadImgAttr;
import com.jh.jhwebview.utils.HttpUtils;
import com.jh.jhwebview.utils.LocationImageCompressUtils;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartChangeAreaInterface;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.locationcomponentinterface.listener.JHLocationListener;
import com.jh.locationcomponentinterface.utils.MapChangeUtils;
import com.jh.monitorvideointerface.bean.FiveVideoReturnParam;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.OnFiveVideoBack;
import com.jh.monitorvideointerface.interpackage.MonitorVideoInterface;
import com.jh.netstate.NetStateUtils;
import com.jh.userinfo.UserInfoController;
import com.jh.util.GUID;
import com.jh.util.GsonUtil;
import com.jh.util.LogUtil;
import com.jh.utils.watermark.CameraImpl;
import com.jh.utils.watermark.ICameraService;
import com.pelmedor.commonlib.normalwebcomponent.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Works both as the web business handler and as the photo receiver: CameraImpl is registered with
 * this object, and WebViewCameraView is built with it, so their captured bitmaps come back through
 * the setPhotograph methods below.
 */
public class ImgSelectController implements IBusinessDeal, ICameraService,ICameraServiceNew {
    /**
     * Name of the private SharedPreferences file that saveImgType writes into.
     */
    private static final String JHOA_IMGTYPE = "jhoa_imgType";
    /**
     * Read once when the class loads; buildFilePath builds its temp directory under this path.
     */
    private static final String DOWNLOAD_PATH = Environment.getExternalStorageDirectory().getPath();
    /**
     * Key under which saveImgType stores the page's image type.
     */
    private static String IMGTYPE = "imgType";
    public static final String SELECT_IMG_DEL = "selectimgdel";
    public static final String SELECT_IMG_UPLOAD = "selectimgupload";
    public static final String SELECT_IMG_RULE = "selectimgrule";
    public static final String IMGSELECT_FRAGMENTDIALOG_TAG = "imgselectfragmentdialogtag";
    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes. uploadImgToServer rejects a video only when its length
     * is greater than this, so a file of exactly 52,428,800 bytes still passes.
     */
    public static final long LIMIT_SELECT_VIDEO_MAX_SIZE = (long) (50 * 1024 * 1024);//可上传的视频大小
    /**
     * Set only when the outer business type is 0, 1 or 2, and echoed as businessType in every
     * postError and postSuccess payload. For other outer types it keeps the previous request's
     * value.
     */
    private int type = -1;      // 该表示目前是选择图片还是拍照
    private Context mContext;
    private WebView mView;
    /**
     * Appended verbatim as the second argument of setLocalImgInfo, so the page can match the reply
     * to its call.
     */
    private String urlTag;
    /**
     * Passed to dealSelectedImg as the list of local paths to remove; while it is null, the
     * removal step there is skipped.
     */
    private ArrayList<String> selectImgDelList = null;
    /**
     * Reset to 1 by onStart and overwritten with the camera view's BackStatus when a
     * WebViewCameraView photo arrives.
     */
    private int BackStatus = 1;

    public static final int CHOOSE_CAPTURE = 0x222;//直接拍照
    public static final int CHOOSE_GALLERY = 0x333;//图库

    /**
     * The parsed request. Almost every later callback reads it, so it must come from the current
     * onStart call. It is not cleared between requests.
     */
    private ImgSelectFromWebDTO imgSelectFromWebDTO;

    /**
     * Looked up from the component registry on every onStart. When it is null, uploadImgToServer
     * builds the file list but uploads nothing and the page gets no reply.
     */
    private IUpLoadDialogManager iUpLoadDialogManager;
    /**
     * Stored only when the elements response contains an "auto-photo" element.
     * uploadFiveOptionInfo later walks its Data list to build the element values.
     */
    private FiveOptionElementsResponse fiveOptionElements;
    /**
     * Location captured before the face photo. uploadFiveOptionInfo reads it, so it must be set
     * before the upload result arrives.
     */
    LocationInfo mLocationInfo = null;
    /**
     * Shared by the upload dialog and by the monitor-video callbacks. Each of the three outcomes
     * reports to the page, closes the upload dialog and releases the CameraImpl registration, so
     * nothing is left registered after one request ends.
     */
    private IUploadResultListener uploadListener = new IUploadResultListener() {
        @Override
        public void onSuccess(List<UploadFileInfo> resultList) {
            setResult(resultList);
            dissmissDialogByCallback();
            unRegister();
        }

        @Override
        public void onFail(String msg) {
            // An upload failure carries the uploadError code together with the message from the
            // upload component.
            postError(ResultTypeEnum.uploadError.getCode(), msg, urlTag);
            dissmissDialogByCallback();
            unRegister();
        }

        @Override
        public void onCancle() {
            // A user cancel is reported with the cancle code and message, so the page can tell it
            // apart from a failed upload.
            postError(ResultTypeEnum.cancle.getCode(), ResultTypeEnum.cancle.getMessage(), urlTag);
            dissmissDialogByCallback();
            unRegister();
        }
    };
    /**
     * Created lazily by getCameraImpl and dropped by unRegister. The next getCameraImpl call then
     * registers a fresh instance.
     */
    private CameraImpl mCameraImpl = null;
    /**
     * Kept across onStart calls: captureMode 1 opens it, and a later captureMode -1 request
     * finishes and destroys it. The photo callbacks set it back to null once a picture has been
     * delivered.
     */
    private WebViewCameraView mCameraView;

    /**
     * Stores only the WebView; everything else is filled in by onStart. getRootView falls back to
     * this view when no context has been set yet.
     */
    public ImgSelectController(WebView view) {
        this.mView = view;
    }

    @Override
    public void onStart(final Activity context, String json, String urlTag) {
        // A null tag becomes empty, so the JavaScript calls get an empty second argument instead
        // of the literal text null.
        if (urlTag == null) {
            urlTag = "";
        }
        BackStatus = 1;
        this.urlTag = urlTag;
        mContext = context;
        // May be null when the upload component is not present; uploadImgToServer checks for that.
        iUpLoadDialogManager = (IUpLoadDialogManager) ImplerControl.getInstance().getImpl("upload",
                "IUpLoadDialogManager", null);
        try {
            // An empty json string ends the call with no reply to the page.
            if (!TextUtils.isEmpty(json)) {
                // The request is nested: the outer DTO carries the type, and businessJson is a
                // second JSON string parsed into ImgSelectFromWebDTO.
                WVBusinessDTO dto = GsonUtil.parseMessage(json, WVBusinessDTO.class);
                if (dto != null) {
                    if (!TextUtils.isEmpty(dto.getBusinessJson())) {
                        // When businessJson is empty, this is skipped and imgSelectFromWebDTO
                        // keeps whatever the previous request left in it.
                        imgSelectFromWebDTO = GsonUtil.parseMessage(dto.getBusinessJson(), ImgSelectFromWebDTO.class);
                    }
                    // Outer types 0, 1 and 2 all take this branch, and the inner DTO's business
                    // type decides the action. Outer type 3 opens the single-photo album below,
                    // and any other outer type is answered with methodNotExist.
                    if (dto.getBusinessType() == 0
                            || 1 == dto.getBusinessType()
                            || 2 == dto.getBusinessType()) {
                        type = dto.getBusinessType();
                        // With no inner DTO, an outer type 0–2 request does nothing and sends no
                        // reply.
                        if (imgSelectFromWebDTO != null) {
                            // Inner type 3 with imagenLocal set opens the album with a recording
                            // fallback (toFivePhoto). Inner type 3 without it falls to the video
                            // branch further down.
                            if (imgSelectFromWebDTO != null && imgSelectFromWebDTO.getBusinessType() == 3 &&
                                    imgSelectFromWebDTO.isImagenLocal()) {
                                toFivePhoto(context, urlTag, imgSelectFromWebDTO.getMaxSelectNum(),
                                        imgSelectFromWebDTO.getSourceType());
                                return;
                            } else if (imgSelectFromWebDTO.getBusinessType() == 0) {
                                showfragmentDialog(context, imgSelectFromWebDTO.getMaxSelectNum(), imgSelectFromWebDTO.getSourceType(),
                                        AlbumsContants.AlbumsDialogType.Take);
                                return;
                            } else if (imgSelectFromWebDTO.getBusinessType() == 1) {
                                //图片展示
                                int picType = 0;
                                // Only picType 1 or 2 is accepted. For example, picType 0 shows
                                // the parameter-error toast and returns without replying to the
                                // page.
                                if (imgSelectFromWebDTO.getPicType() == 1){
                                 picType = 1;
                                 }else if (imgSelectFromWebDTO.getPicType() == 2){
                                 picType = 2;
                                 }else {
                                     Toast.makeText(context,"图片展示参数异常",Toast.LENGTH_LONG).show();
                                    return;
                                 }

                                //业务方法参数 选填
                                String[] parameters = new String[0];
                                if (imgSelectFromWebDTO.getParameters() != null) {
                                    parameters = imgSelectFromWebDTO.getParameters().toArray(new String[0]);
                                }
                                // captureMode -1 closes a camera view left open by an earlier
                                // request: it finishes the capture, then destroys the view. If
                                // either call throws, the error is only logged and mCameraView
                                // stays set.
                                if (imgSelectFromWebDTO.getCaptureMode() == -1) {
                                    if (mCameraView != null) {
                                        try {
                                            mCameraView.takePictureAfter();
                                            mCameraView.onDestroy();
                                            mCameraView = null;
                                        } catch (Exception e) {
                                            Log.e("wlj", "onDestroy---e:" + e.toString());
                                        }
                                    }
                                    return;
                                } else if (imgSelectFromWebDTO.getCaptureMode() == 1) {
                                    try {
                                        if(imgSelectFromWebDTO.getPhotoBusinessType()==1){
                                            if (mCameraView == null) {
                                                mCameraView = new WebViewCameraView((Activity) mContext, ImgSelectController.this, picType, parameters, imgSelectFromWebDTO.getFaceRecognitionMode(),false);
                                            }
                                            getElementsInfo(context,imgSelectFromWebDTO.getFaceSimilarity());
                                        }else {
                                            if (mCameraView == null) {
                                                mCameraView = new WebViewCameraView((Activity) mContext, ImgSelectController.this, picType, parameters, imgSelectFromWebDTO.getFaceRecognitionMode(),true);
                                            }
                                            mCameraView.takePhoto();
                                        }
                                        return;
                                    } catch (Exception e) {
                                        Log.e("wlj", "WebViewCameraView---e:" + e.toString());
                                    }

                                } else if (imgSelectFromWebDTO.getCaptureMode() == 2) {
                                    // captureMode 2 uses the CameraImpl watermark camera. Its
                                    // picture comes back through the ICameraService callbacks of
                                    // this class.
                                    getCameraImpl().photographByNewInterface(picType, parameters, null);
                                } else if (imgSelectFromWebDTO.getCaptureMode() == -1) {
                                    unRegister();
                                    return;
                                } else {
                                    Toast.makeText(context, "拍照方式参数异常", Toast.LENGTH_LONG).show();
                                    return;
                                }

                            } else if (imgSelectFromWebDTO.getBusinessType() == 3 ||
                            		imgSelectFromWebDTO.getBusinessType() == 4 ||
                            		imgSelectFromWebDTO.getBusinessType() == 5 ||
                            		imgSelectFromWebDTO.getBusinessType() == 6 ||
                            		imgSelectFromWebDTO.getBusinessType() == 7) {//Opencv，录制视频
                                //业务方法参数 选填
                                String[] parameters = new String[0];
                                if (imgSelectFromWebDTO.getParameters() != null) {
                                    parameters = imgSelectFromWebDTO.getParameters().toArray(new String[0]);
                                }

                                FiveVideoStartParam startParam = new FiveVideoStartParam();
                                startParam.setPhotoGuideObj(imgSelectFromWebDTO.getPhotoGuideObj());
                                startParam.setPhotoGuide(imgSelectFromWebDTO.isPhotoGuide());
                                startParam.setBusinessTypeId(imgSelectFromWebDTO.getBusinessId());
                                startParam.setRecordMaxTime(imgSelectFromWebDTO.getRecordMaxTime());
                                // The mask photo is passed only when the photo guide is enabled
                                // and the guide object has one.
                                if (imgSelectFromWebDTO.isPhotoGuide() && imgSelectFromWebDTO.getPhotoGuideObj().getMaskPhoto()!=null){
                                    startParam.setCamereGuide(imgSelectFromWebDTO.getPhotoGuideObj().getMaskPhoto());
                                }
                                // With upload on, the component uploads the file itself. Its
                                // saveId is returned as both the net and download URL through
                                // uploadListener.onSuccess, which skips uploadImgToServer.
                                startParam.setUpload(true);
                                if (imgSelectFromWebDTO.getBusinessType() == 3){
                                	startParam.setFiveMode(1);
                                }else if (imgSelectFromWebDTO.getBusinessType() == 4){
                                	startParam.setFiveMode(0);
                                }else if (imgSelectFromWebDTO.getBusinessType() == 5){
                                	startParam.setFiveMode(2);
                                }else if (imgSelectFromWebDTO.getBusinessType() == 6){
                                    startParam.setFiveMode(3);
                                }else if (imgSelectFromWebDTO.getBusinessType() == 7){
                                    startParam.setFiveMode(4);
                                }
                                startParam.setFiveParam(parameters);
                                startParam.setHdModel(imgSelectFromWebDTO.isHdModel());
                                MonitorVideoInterface monitorVideoInterface = (MonitorVideoInterface) ImplerControl.getInstance().getImpl("MonitorVideoConstant", "MonitorVideoInterface", null);
                                if (monitorVideoInterface != null) {
                                    monitorVideoInterface.startRecodeVideo(context, startParam, new OnFiveVideoBack() {
                                        @Override
                                        public void setOnFiveVideoBack(FiveVideoReturnParam returnParam) {
                                            // A failed recording only shows a toast; the page gets
                                            // no setLocalImgInfo call.
                                            if (returnParam.isSuccess()) {
                                                List<UploadFileInfo> resultList = new ArrayList<>();
                                                UploadFileInfo uploadFileInfo = new UploadFileInfo();
                                                uploadFileInfo.setFileNetUrl(returnParam.getSaveId());
                                                uploadFileInfo.setDownLoadUrl(returnParam.getSaveId());
                                                resultList.add(uploadFileInfo);
                                                uploadListener.onSuccess(resultList);
                                            } else {
                                                BaseToast.getInstance(context, "提交失败").show();
                                            }
                                        }

                                        @Override
                                        public void setBottomRightBack() {

                                        }
                                    });
                                } else {
                                    BaseToast.getInstance(context, "不支持此功能").show();
                                }

                            } else {
                                //判断是拍照还是人事签到功能
                                if(!TextUtils.isEmpty(imgSelectFromWebDTO.getLocation())){
                                    String userName=null;
                                    String userCode=null;
                                    // When the CPlus component is present, name and account come
                                    // from its stored login. Otherwise the request's userName is
                                    // used when given, with the basic user info as fallback, and
                                    // the account comes from ContextDTO.
                                    if(Components.hasCPlus()){
                                        userName = CPlusLoginResultSharePreference.getInstance(
                                                mContext).getAccountInfo().getUserName();
                                        userCode = CPlusSharePreference.getInstance(mContext).getLoginAccount();
                                    }else {
                                        if (!TextUtils.isEmpty(imgSelectFromWebDTO.getUserName())) {
                                            userName = imgSelectFromWebDTO.getUserName();
                                        } else {
                                            userName = UserInfoController.getDefault().getBasicUserInfo().getName();
                                        }
                                        userCode = ContextDTO.getUserName();
                                    }
                                    getCameraImpl().photographByNewInterfaceFaceRecognition(2,new String[]{getNowDate(),
                                            userCode,imgSelectFromWebDTO.getScene(),userName+"",imgSelectFromWebDTO.getLocation()},null);
                                    return;
                                }else {

                                    // With no location, the image type is saved and a missing
                                    // imgAttr is replaced by an empty one. The full album dialog
                                    // opens only when the context is a FragmentActivity; for any
                                    // other context nothing happens.
                                    saveImgType(imgSelectFromWebDTO.getImgType());
                                    if (imgSelectFromWebDTO.getImgAttr() == null) {
                                        imgSelectFromWebDTO.setImgAttr(new UpLoadImgAttr());
                                    }
                                    if (context != null && context instanceof FragmentActivity) {
                                        showfragmentDialog(context, imgSelectFromWebDTO.getMaxSelectNum(), imgSelectFromWebDTO.getSourceType(),
                                                AlbumsContants.AlbumsDialogType.All);
                                        return;
                                    }
                                }
                            }
                        }
                    } else {   //不支持的方法
                        // Outer type 3 opens a single-choice ScanLand album with zoom, limited to
                        // one photo. Its local path is used as both local and upload path.
                        if (3 == dto.getBusinessType()) {
                            IStartAlbumsInterface albums = (IStartAlbumsInterface) ImplerControl.getInstance().getImpl(
                                    "jhalbums", "IStartAlbumsInterface", null);
                            if (albums != null) {
                                AlbumsAttrs attrs = new AlbumsAttrs();
                                attrs.isSingleChoose = true;
                                attrs.max_choose_count = 1;
                                attrs.isAutoUpload = false;
                                attrs.dialogType = AlbumsContants.AlbumsDialogType.ScanLand;
                                attrs.isPhotoZoom=true;
                                albums.showAlbumsDialog(context, attrs, new IOnChoosePhotoFinishedListener() {
                                    @Override
                                    public void choosePhotoFinished(AlbumsAttrs attrs) {

                                        List<PhotoModel> selectedPhoto = attrs.selectedPhoto;
                                        if (selectedPhoto != null && selectedPhoto.size() > 0) {
                                            PhotoModel model = selectedPhoto.get(0);
                                            if(model!=null) {
                                                List<UpLoadImageDTO> imgs=new ArrayList<UpLoadImageDTO>();
                                                UpLoadImageDTO img=new UpLoadImageDTO();
                                                img.setLocalUrl(model.getLocalPath());
                                                img.setUploadUrl(model.getLocalPath());
                                                imgs.add(img);
                                                uploadImgToServer(imgs);
                                            } else {
                                                BaseToast.getInstance(context, "图片拍摄异常").show();
                                            }
                                        } else {
                                            BaseToast.getInstance(context, "图片拍摄异常").show();
                                        }
                                    }

                                    @Override
                                    public void choosePhotoCanceled() {

                                    }

                                    @Override
                                    public void cantTakePhoto(String msg) {

                                    }
                                });
                            } else {
                                BaseToast.getInstance(context, "不支持此功能").show();
                            }
                        } else {
                            // Any outer type other than 0 to 3 is answered with methodNotExist.
                            postError(ResultTypeEnum.methodNotExist.getCode(), ResultTypeEnum.methodNotExist.getMessage(), urlTag);
                        }
                    }
                }
            }
        } catch (GsonUtil.JSONException e) {
            LogUtil.println("parse json error");
            postError(ResultTypeEnum.parseDTOError.getCode(), ResultTypeEnum.parseDTOError.getMessage(), urlTag);
        }
    }

    /**
     * Posts the app and business ids to fetch the element list. The camera flow continues only
     * when some element has the code "auto-photo". Otherwise the camera view created in onStart
     * stays unopened and the page gets no reply.
     */
    private void getElementsInfo(Activity context,double faceSimilarity) {

        FiveOptionElementsRequest elementsRequest=new FiveOptionElementsRequest();
        elementsRequest.AppId= AppSystem.getInstance().getAppId();
        elementsRequest.BusinessId=imgSelectFromWebDTO.getBusinessId();
        HttpRequestUtils.postHttpData(elementsRequest, HttpUtils.getBusinessElement(), new ICallBack<FiveOptionElementsResponse>() {
            @Override
            public void success(FiveOptionElementsResponse fiveOptionElementsResponse) {
                // A null response or a missing Data list shows a toast and stops the flow.
                if (fiveOptionElementsResponse==null||fiveOptionElementsResponse.Data==null){
                    JHToastUtils.showShortToast("数据错误");
                    return;
                }
                List<FiveOptionElementsResponse.DataBean> data = fiveOptionElementsResponse.Data;
                for (int i = 0; i < data.size(); i++) {
                    if ("auto-photo".equals(data.get(i).ElementCode)){
                        fiveOptionElements = fiveOptionElementsResponse;
                        getLocationInfo(context, fiveOptionElementsResponse,faceSimilarity);
                        break;
                    }
                }
            }

            @Override
            public void fail(String s, boolean b) {
                ((JHFragmentActivity)context).hideLoading();
                // b true means there is no network, which gets a fixed toast; otherwise the server
                // message is shown.
                if (b) {
                    JHToastUtils.showShortToast("暂无网络");
                } else {
                    JHToastUtils.showLongToast(s);
                }
            }
        }, FiveOptionElementsResponse.class);
    }

    /**
     * Resolves a location before the face photo, and needs a network connection. A cached fix
     * younger than 300 seconds is reused; otherwise a one-shot listener waits for a new fix.
     */
    private void getLocationInfo(final Context context, FiveOptionElementsResponse fiveOptionElementsResponse,double faceSimilarity) {
        if (NetStateUtils.isNetworkAvailable(context)) {
            final LocationInfo locationInfo = LocationUtils.getInstance().getCurrentLocationInfo();
            // The age is computed in whole seconds by integer division. For example, 299,999 ms
            // gives 299 and is reused, while 300,000 ms gives 300 and triggers a new lookup.
            if(locationInfo!=null&&(System.currentTimeMillis() - locationInfo.getCurrentTime()) / 1000 < 300){
                mLocationInfo = locationInfo;
                goToTakePhotoNew(fiveOptionElementsResponse, faceSimilarity, locationInfo);
            }else{
                LocationUtils.getInstance().setLocation(false);
                LocationUtils.getInstance().registerListener(context, new JHLocationListener(){
                    @Override
                    public void onLocationChanged(LocationInfo mLocationInfo, boolean isNeedImproveLocationPrecision) {
                        // The listener removes itself on the first fix, so one request opens the
                        // camera only once even if more updates arrive.
                        LocationUtils.getInstance().unregisterListener(this);
                        ImgSelectController.this.mLocationInfo = mLocationInfo;
                        goToTakePhotoNew(fiveOptionElementsResponse, faceSimilarity, mLocationInfo);
                    }

                    @Override
                    public void onError(String errorcode, String msg) {
                        Log.e("errorcode", "" + errorcode);
                        // A location error only shows a toast; the camera is never opened for this
                        // request.
                        JHToastUtils.showShortToast("定位失败，请检查网络或定位设置");
                    }

                    @Override
                    public void onComponentNotExisted() {

                    }
                });
            }
        } else {
            JHToastUtils.showShortToast("请检查网络后再进入");
        }
    }

    /**
     * Passes the elements, location, similarity threshold, photo business type and full request to
     * the camera view before takePhotoNew. It needs mCameraView to be non-null, which the
     * captureMode 1 branch ensures before getElementsInfo starts.
     */
    private void goToTakePhotoNew(FiveOptionElementsResponse fiveOptionElementsResponse, double faceSimilarity, LocationInfo locationInfo) {
        mCameraView.setFiveOptionElements(fiveOptionElementsResponse, locationInfo);
        mCameraView.setFaceSimilarity(faceSimilarity);//设置阈值
        mCameraView.setPhotoBusinessType(imgSelectFromWebDTO.getPhotoBusinessType());
        mCameraView.setImgSelectFromWebDTO(imgSelectFromWebDTO);
        mCameraView.takePhotoNew();
    }

    /**
     * Asks the area component for the parent area of the given code. It returns an empty string
     * when the component is missing or has no parent for the code.
     */
    private String getProvinceArea(String FlCityCode) {
        IStartChangeAreaInterface components = (IStartChangeAreaInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartChangeAreaInterface", null);
        if (components!=null&&components.getParentAreaContaintOneLevel(FlCityCode)!=null){
            return components.getParentAreaContaintOneLevel(FlCityCode).getCode();
        }
        return "";
    }

    /**
     * Same lookup as getProvinceArea but through getParentArea. Its result is fed into
     * getProvinceArea, so the province is derived from the city.
     */
    private String getCityArea(String FlCityCode) {
        IStartChangeAreaInterface components = (IStartChangeAreaInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartChangeAreaInterface", null);
        if (components!=null&&components.getParentArea(FlCityCode)!=null){
            return components.getParentArea(FlCityCode).getCode();
        }
        return "";
    }

    /**
     * Sends the face-photo record after the page has been answered; setResult calls it only when
     * photoBusinessType is 1. It needs locationInfo and fiveOptionElements to be set by the
     * earlier steps of the captureMode 1 flow.
     */
    private void uploadFiveOptionInfo(Context context, LocationInfo locationInfo, List<UploadFileInfo> resultList) {

        FiveOptionInfoUploadReq req = new FiveOptionInfoUploadReq();
        // A fixed value of 6, independent of the BackStatus field.
        req.BackStatus = 6;
        req.UserId = ContextDTO.getUserId();
        // The nickname is preferred; when it is empty, the basic user-info name is sent instead.
        if(TextUtils.isEmpty(ContextDTO.getNickName())){
            req.UserName = UserInfoController.getDefault().getBasicUserInfo().getName();
        }else{
            req.UserName = ContextDTO.getNickName();
        }
        req.UserAccount = ContextDTO.getUserName();
        req.BusinessId = imgSelectFromWebDTO.getBusinessId();
        req.FlType = imgSelectFromWebDTO.getBusinessType();
        // With at least three upload results, they are read by position: index 0 is the location
        // image, 1 the face image and 2 the original image. With fewer results, all three paths
        // stay unset.
        if (resultList!=null&& resultList.size()>=3){
            req.FlLocationImagePath = resultList.get(0).getFileNetUrl();
            req.FlFaceImagePath = resultList.get(1).getFileNetUrl();
            req.FlOriginalImagePath = resultList.get(2).getFileNetUrl();
            req.FlThumbnaiPath = "";
        }
        req.FlLatitude = locationInfo.getLatitude();
        req.FlLongitude = locationInfo.getLongitude();
        req.FlLocation = locationInfo.getAddress();
        // The district comes from the location's adCode, the city is looked up from the district,
        // and the province from the city. If the area component is missing, both city and province
        // are empty strings.
        req.FlDistrictCode = locationInfo.getAdCode();
        req.FlCityCode = getCityArea(locationInfo.getAdCode());
        req.FlProvinceCode = getProvinceArea(req.FlCityCode);
        // One entry is sent per fetched element, in the server's order. Codes not matched below
        // keep only their ElementCode, with no value.
        ArrayList<FiveOptionInfoUploadReq.FLElementListBean> FLElementList = new ArrayList<>();
        for (int i = 0; i < fiveOptionElements.Data.size(); i++) {
            FiveOptionElementsResponse.DataBean dataBean = fiveOptionElements.Data.get(i);
            FiveOptionInfoUploadReq.FLElementListBean elementListBean = new FiveOptionInfoUploadReq.FLElementListBean();
            elementListBean.ElementCode = dataBean.ElementCode;
            if ("event".equals(dataBean.ElementCode)){
                elementListBean.ElementValue = imgSelectFromWebDTO.getEventTitle();
            }else if ("date".equals(dataBean.ElementCode)){
                long currentTimeMillis = System.currentTimeMillis();
                Date date1 = new Date(currentTimeMillis);
                // Uses DateUtils with a null pattern, so the format is whatever DateUtils applies
                // by default.
                elementListBean.ElementValue = DateUtils.dealDate2String(date1, null);
            }else if ("personalLocation".equals(dataBean.ElementCode)){
                elementListBean.ElementValue = locationInfo.getAddress();
            }else if ("name".equals(dataBean.ElementCode)){
                elementListBean.ElementValue = UserInfoController.getDefault().getBasicUserInfo().getName();
            }else if ("phone".equals(dataBean.ElementCode)){
                elementListBean.ElementValue = ContextDTO.getUserName();
            }else if ("longitude".equals(dataBean.ElementCode)){
                // Both coordinates are sent as strings converted by MapChangeUtils.changeToDFM,
                // while the raw values go in FlLatitude and FlLongitude.
                elementListBean.ElementValue = MapChangeUtils.changeToDFM(locationInfo.getLongitude());
            }else if ("latitude".equals(dataBean.ElementCode)){
                elementListBean.ElementValue = MapChangeUtils.changeToDFM(locationInfo.getLatitude());
            }else if ("video_fre".equals(dataBean.ElementCode)){
                elementListBean.ElementValue = "人脸识别";
            }
            FLElementList.add(elementListBean);
        }
        req.FLElementList = FLElementList;
        req.OrgId = AppCommonParamUtils.getOrgId();
        req.AppId = AppSystem.getInstance().getAppId();
        // The outcome only produces toasts: a server refusal shows its Message, and a transport
        // failure shows the error text. The page is not notified either way.
        HttpRequestUtils.postHttpData(req, HttpUtils.upLoadElementsInfo(), new ICallBack<FiveOptionInfoUploadRes>() {
            @Override
            public void success(FiveOptionInfoUploadRes fiveOptionInfoUploadRes) {
                if (fiveOptionInfoUploadRes == null) return;
                if (!fiveOptionInfoUploadRes.IsSuccess) {
                    JHToastUtils.showLongToast(fiveOptionInfoUploadRes.Message);
                }
            }

            @Override
            public void fail(String s, boolean b) {
                JHToastUtils.showLongToast(s);
            }
        }, FiveOptionInfoUploadRes.class);
    }

    /**
     * Opens the album with the request's maximum count and source type. The Runnable passed as the
     * last argument starts fivePhoto, which gives this album a recording option next to picking.
     */
    private void toFivePhoto(Activity context, final String urlTag, final int maxSelectNum, final int sourceType) {
        IStartAlbumsInterface albums = (IStartAlbumsInterface) ImplerControl.getInstance().getImpl(
                "jhalbums", "IStartAlbumsInterface", null);
        if (albums != null) {
            AlbumsAttrs attrs = new AlbumsAttrs();
            attrs.isSingleChoose = true;
            attrs.isAutoUpload = false;
            attrs.dialogType = AlbumsContants.AlbumsDialogType.All;
            attrs.isPhotoZoom = true;
            attrs.max_choose_count = maxSelectNum;
            attrs.sourceType = sourceType;
            albums.showAlbumsDialog(context, attrs, new IOnChoosePhotoFinishedListener() {
                                        @Override
                                        public void choosePhotoFinished(AlbumsAttrs attrs) {
                                            List<PhotoModel> selectedPhoto = attrs.selectedPhoto;
                                            if (selectedPhoto != null && selectedPhoto.size() > 0) {
                                                List<UpLoadImageDTO> imgs = new ArrayList<UpLoadImageDTO>();
                                                for (PhotoModel photoModel : selectedPhoto) {
                                                    UpLoadImageDTO img = new UpLoadImageDTO();
                                                    img.setLocalUrl(photoModel.getLocalPath());
                                                    img.setUploadUrl(photoModel.getLocalPath());
                                                    imgs.add(img);
                                                }
                                                uploadImgToServer(imgs);
                                            } else {
                                                // An empty selection is reported with the literal
                                                // code 100 and a fixed message.
                                                postError(100, "获取图片失败", urlTag);
                                            }
                                        }

                                        @Override
                                        public void choosePhotoCanceled() {

                                        }

                                        @Override
                                        public void cantTakePhoto(String msg) {

                                        }
                                    }, new Runnable() {
                                        @Override
                                        public void run() {
                                            fivePhoto();
                                        }
                                    }
            );
        }
    }

    /**
     * Builds the same start parameters as the video branch in onStart, from the stored request,
     * but uses mContext and getRootView for its context. Here the guide mask is applied only when
     * the guide object is non-null.
     */
    private void fivePhoto() {
        //业务方法参数 选填
        String[] parameters = new String[0];
        if (imgSelectFromWebDTO.getParameters() != null) {
            parameters = imgSelectFromWebDTO.getParameters().toArray(new String[0]);
        }

        FiveVideoStartParam startParam = new FiveVideoStartParam();
        startParam.setUpload(true);
        startParam.setBusinessTypeId(imgSelectFromWebDTO.getBusinessId());
        startParam.setRecordMaxTime(imgSelectFromWebDTO.getRecordMaxTime());
        startParam.setPhotoGuideObj(imgSelectFromWebDTO.getPhotoGuideObj());
        startParam.setPhotoGuide(imgSelectFromWebDTO.isPhotoGuide());
        if (imgSelectFromWebDTO.isPhotoGuide() && imgSelectFromWebDTO.getPhotoGuideObj()!=null){
            startParam.setCamereGuide(imgSelectFromWebDTO.getPhotoGuideObj().getMaskPhoto());
        }
        // Five mode mapping: business type 3 gives 1, 4 gives 0, 5 gives 2, 6 gives 3 and 7 gives
        // 4. Any other type leaves the mode at the parameter's default.
        if (imgSelectFromWebDTO.getBusinessType() == 3){
        	startParam.setFiveMode(1);
        }else if (imgSelectFromWebDTO.getBusinessType() == 4){
        	startParam.setFiveMode(0);
        }else if (imgSelectFromWebDTO.getBusinessType() == 5){
        	startParam.setFiveMode(2);
        }else if (imgSelectFromWebDTO.getBusinessType() == 6){
            startParam.setFiveMode(3);
        }else if (imgSelectFromWebDTO.getBusinessType() == 7){
            startParam.setFiveMode(4);
        }
        startParam.setFiveParam(parameters);
        startParam.setHdModel(imgSelectFromWebDTO.isHdModel());
        MonitorVideoInterface monitorVideoInterface = (MonitorVideoInterface) ImplerControl.getInstance().getImpl("MonitorVideoConstant", "MonitorVideoInterface", null);
        if (monitorVideoInterface != null) {
            monitorVideoInterface.startRecodeVideo(mContext, startParam, new OnFiveVideoBack() {
                @Override
                public void setOnFiveVideoBack(FiveVideoReturnParam param) {
                    // On success, the saveId is sent to the page through uploadListener, the same
                    // way as in onStart. A failure only shows a toast.
                    if (param.isSuccess()) {
                        List<UploadFileInfo> resultList = new ArrayList<>();
                        UploadFileInfo uploadFileInfo = new UploadFileInfo();
                        uploadFileInfo.setFileNetUrl(param.getSaveId());
                        uploadFileInfo.setDownLoadUrl(param.getSaveId());
                        resultList.add(uploadFileInfo);
                        uploadListener.onSuccess(resultList);
                    } else {
                        BaseToast.getInstance(getRootView().getContext(), "提交失败").show();
                    }
                }

                @Override
                public void setBottomRightBack() {

                }
            });
        } else {
            BaseToast.getInstance(getRootView().getContext(), "不支持此功能").show();
        }
    }

    /**
     * Opens the album with single choice off for zoom and the given count and source type. The
     * dialog type is always set to All. Every selected photo's local path is used as both local
     * and upload path, and the whole batch goes to uploadImgToServer.
     */
    private void showfragmentDialog(Context context, int maxSelectNum, int sourceType, AlbumsContants.AlbumsDialogType isTake) {
        IStartAlbumsInterface albums = (IStartAlbumsInterface) ImplerControl.getInstance().getImpl(
                "jhalbums", "IStartAlbumsInterface", null);
        if (albums != null) {
            AlbumsAttrs attrs = new AlbumsAttrs();
            attrs.isSingleChoose = true;
            attrs.isAutoUpload = false;
            attrs.dialogType = AlbumsContants.AlbumsDialogType.All;

            attrs.isPhotoZoom = false;
            attrs.max_choose_count = maxSelectNum;
            attrs.sourceType = sourceType;
            albums.showAlbumsDialog(context, attrs, new IOnChoosePhotoFinishedListener() {
                @Override
                public void choosePhotoFinished(AlbumsAttrs attrs) {

                    List<PhotoModel> selectedPhoto = attrs.selectedPhoto;
                    if (selectedPhoto != null && selectedPhoto.size() > 0) {
                        List<UpLoadImageDTO> imgs = new ArrayList<UpLoadImageDTO>();
                        for (PhotoModel photoModel : selectedPhoto) {
                            UpLoadImageDTO img = new UpLoadImageDTO();
                            img.setLocalUrl(photoModel.getLocalPath());
                            img.setUploadUrl(photoModel.getLocalPath());
                            imgs.add(img);
                        }
                        uploadImgToServer(imgs);
                    } else {
                        postError(100, "获取图片失败", urlTag);
                    }
                }

                @Override
                public void choosePhotoCanceled() {

                }

                @Override
                public void cantTakePhoto(String msg) {

                }
            });
        }
    }

    /**
     * 错误情况的回调
     */
    private void postError(int code, String message, String urlTag) {
        // Wraps the code, current type and message in a ClientBusinessDTO. It then posts
        // setLocalImgInfo(json, urlTag) as a WebEvent, so the host that listens on EventControler
        // runs the script in the page.
        WebEvent event = new WebEvent();
        ClientBusinessDTO dto = new ClientBusinessDTO();
        dto.setCode(code);
        dto.setBusinessType(type);
        dto.setMessage(message);
        event.setJsToWeb("javascript:setLocalImgInfo(" + GsonUtil.format(dto) + "," + urlTag + ")");
        EventControler.getDefault().post(event);
    }

    /**
     * Sends two scripts in order. First IsFaceOne, with faceOne true only when the face result has
     * data. Then setLocalImgInfo with the face result JSON plus an IsContinueOperation field. A
     * null result is sent as an empty ResFaceFind with faceOne false.
     */
    public void notifyStopAndContinue(int isContinueOperation,ResFaceFind resFaceFind) {
        if (resFaceFind==null){
            postFaceSuccess(false,true);
        }else{
            postFaceSuccess(    resFaceFind.getData()!=null,true);
        }
        WebEvent event = new WebEvent();
        String json = GsonUtil.toJson(resFaceFind==null?new ResFaceFind():resFaceFind);
        JSONObject json1 = null;
        try {
            json1 = new JSONObject(json);
            json1.put("IsContinueOperation",isContinueOperation);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If building the JSON fails, the event carries an empty script string instead of a
        // setLocalImgInfo call.
        event.setJsToWeb(json1!=null?"javascript:setLocalImgInfo(" + json1.toString() + ")":"");
        EventControler.getDefault().post(event);
    }

    /**
     * Face result JSON from the latest photo callback that had one. It is attached to every later
     * postSuccess payload and is not cleared between requests.
     */
    private String mFaceJson;

    /**
     * 正确得到图片的回调
     */
    private void postSuccess(int code, List<SelectImgDTO> imgList, String urlTag) {
        WebEvent event = new WebEvent();
        ClientBusinessDTO dto = new ClientBusinessDTO();
        dto.setCode(code);
        dto.setBusinessType(type);
        dto.setBusinessJson(GsonUtil.formatString(imgList));
        if (mFaceJson != null) {
            dto.setFaceJson(mFaceJson);
        }
        //需要调用H5的方法把拍摄的或者选择的图片回调回去
        event.setJsToWeb("javascript:setLocalImgInfo(" + GsonUtil.format(dto) + "," + urlTag + ")");
        EventControler.getDefault().post(event);
    }

    /**
     * @param faceOne 是否只有一张人脸
     */
    private void postFaceSuccess(boolean faceOne, boolean isChecked) {
        String faceOneStr = "";
        if (faceOne) faceOneStr += 1;
        else faceOneStr += 0;

        String isCheckedStr = "";
        if (isChecked) isCheckedStr += 1;
        else isCheckedStr += 0;

        WebEvent event = new WebEvent();
        event.setJsToWeb("javascript:IsFaceOne(" + faceOneStr + "," + isCheckedStr + ")");
        EventControler.getDefault().post(event);
    }
    /**
     * 处理选择图片的结果
     */

    private void dealSelectedImg(List<String> delList, List<UploadFileInfo> imgs) {
        List<SelectImgDTO> imgList;
        if (imgSelectFromWebDTO != null && !imgSelectFromWebDTO.isSuppoerDelete()) {
        	// A null or empty result list is reported as getImgError instead of an empty success.
        	if (imgs != null && imgs.size() !=0) {
        		imgList = new ArrayList<>();
        		boolean isVideo = false;
                for (int i = 0, size = imgs.size(); i < size; i++) {
                    UploadFileInfo imgPath = imgs.get(i);
                    SelectImgDTO info = new SelectImgDTO();
					// A custom upload URL means the full file details are copied through
					// upLoadInfosDeal. In that case there is no video pairing and no https
					// rewrite.
					if(!TextUtils.isEmpty(imgSelectFromWebDTO.getPicUploadUrl())){
						info=(upLoadInfosDeal(info,imgPath));
						imgList.add(info);
					}else {
						String fileLocalPath = imgPath.getFileLocalPath();
						// For a video, the net URL goes into attachmentId instead of webUrl. The
						// flag marks that the next file may be its thumbnail.
						if (MimeTypeUtil.isVideoFile(fileLocalPath)) {
							isVideo = true;
							info.setVideo(true);
							info.setLocalUrl(imgPath.getFileRealPath());
							info.setAttachmentId(imgPath.getFileNetUrl().replaceAll("http://", "https://"));
							imgList.add(info);
						} else {
							// A file right after a video whose local path contains the thumbnail
							// marker is not added as its own entry. Its URL becomes the webUrl of
							// the last entry, the video. The pairing depends on uploadImgToServer
							// queuing each thumbnail directly after its video.
							if (isVideo && !TextUtils.isEmpty(fileLocalPath) && fileLocalPath.contains("--video_thumb_prefix")) {//是第一帧图,应该加到最后一个
								int index = imgList.size() - 1;
								imgList.get(index).setWebUrl(imgPath.getFileNetUrl().replaceAll("http://", "https://"));
							} else {
								info.setLocalUrl(imgPath.getFileRealPath());
								info.setWebUrl(imgPath.getFileNetUrl().replaceAll("http://", "https://"));
								imgList.add(info);
							}
							// Reset after every non-video file, so only the file immediately
							// following a video can be paired with it.
							isVideo = false;
						}
					}

                }
				postSuccess(ResultTypeEnum.ok.getCode(), imgList, urlTag);
            } else {
				postError(ResultTypeEnum.getImgError.getCode(), ResultTypeEnum.getImgError.getMessage(), urlTag);
            }
        } else {

            // The page's earlier selection is the starting point, or an empty list when there is
            // none.
            imgList = imgSelectFromWebDTO != null ? imgSelectFromWebDTO.getSelectedImgList() : null;
            if (imgList == null) {
                imgList = new ArrayList<>();
            }
            if (delList != null && delList.size() > 0) {
                for (String localPath : delList) {
                    SelectImgDTO info = new SelectImgDTO();
                    info.setLocalUrl(localPath);
                    // Matching is done through contains and remove, so which entries count as the
                    // same path follows SelectImgDTO.equals.
                    if (imgList != null && imgList.contains(info)) {
                        imgList.remove(info);
                    }
                }
            }
            if (imgs != null && imgs.size() > 0) {

                for (UploadFileInfo imgPath : imgs) {
                    SelectImgDTO info = new SelectImgDTO();
					if(imgSelectFromWebDTO != null && !TextUtils.isEmpty(imgSelectFromWebDTO.getPicUploadUrl())){
						info=(upLoadInfosDeal(info,imgPath));
					}else {
						info.setLocalUrl(imgPath.getFileRealPath());
						// In this mode the net URL is passed through unchanged, without the https
						// rewrite used above.
						info.setWebUrl(imgPath.getFileNetUrl());
					}
					imgList.add(info);

                }
            }
            // Always answers ok here, even when nothing was added or removed.
            postSuccess(ResultTypeEnum.ok.getCode(), imgList, urlTag);
        }
    }

    /**
     * Copies the upload details into the DTO. The extension is the text after the last dot:
     * "scan.page.jpeg" gives "jpeg". A name with no dot gives the whole name, because lastIndexOf
     * returns -1 and substring starts at 0.
     */
    private SelectImgDTO upLoadInfosDeal(SelectImgDTO info, UploadFileInfo imgPath) {
        info.setLocalUrl(imgPath.getFileRealPath());
        String fileName = imgPath.getFileName();
        info.setFileName(fileName);
        String extension = fileName.substring(fileName.lastIndexOf(".") + 1);
        info.setFileExtension(extension);
        info.setWebUrl(imgPath.getFileNetUrl());
        info.setFileSize(imgPath.getFileSize());
        info.setFileRealName(imgPath.getFileName());
        info.setAttachmentId(imgPath.getAttachmentId());
        info.setRealUrl(imgPath.getFileRealUrl());
        return info;
    }

    /**
     * 上传图片
     */
    private void uploadImgToServer(List<UpLoadImageDTO> imgs) {

		List<UploadFileInfo> fileInfos = new ArrayList<UploadFileInfo>();
		for(UpLoadImageDTO imgDto : imgs){
			String localUrl = imgDto.getLocalUrl();
			if(MimeTypeUtil.isVideoFile(localUrl)){
				File file = new File(localUrl);
				// One video over the limit stops the whole batch with a toast. Nothing is uploaded
				// and the page gets no reply.
				if(file.exists() && file.length() > LIMIT_SELECT_VIDEO_MAX_SIZE){
					BaseToastV.getInstance(mContext).showToastShort("所选视频不能超过50M");
					return;
				}
			}

			UploadFileInfo fileInfo = new UploadFileInfo();
			String uploadUrl = imgDto.getUploadUrl();
			// The upload path is what gets sent, while the real path is kept for the reply. For
			// camera photos these are the compressed temp file and the buildFilePath location.
			fileInfo.setFileLocalPath(uploadUrl);
			fileInfo.setFileRealPath(imgDto.getLocalUrl());
			if(MimeTypeUtil.isVideoFile(imgDto.getLocalUrl())){
				fileInfo.setUploadFileType(UploadFileType.video);
				String extension = ".mp4";
				if (!TextUtils.isEmpty(uploadUrl)) {
					// The extension is taken from the upload path's last dot, for example
					// "/m/clip.mov" gives ".mov". With no dot, or a dot only at index 0, the
					// default ".mp4" stays.
					int pointIndex = uploadUrl.lastIndexOf(".");
					if (pointIndex > 0) {
						extension = uploadUrl.substring(pointIndex);
					}
				}
				String fileName = "Video_" + GUID.getGUID() + extension;
				fileInfo.setFileName(fileName);
				fileInfos.add(fileInfo);
				// The cover frame is queued directly after its video, which is the order
				// dealSelectedImg relies on to pair them. It is skipped when no thumbnail path
				// comes back.
				String videoThumbPath = VideoThumbnail.getAndSaveVideoThumb(imgDto.getLocalUrl());//视频封面
				if(!TextUtils.isEmpty(videoThumbPath)){
					UploadFileInfo tempFileInfo = new UploadFileInfo();
					tempFileInfo.setFileLocalPath(videoThumbPath);
					tempFileInfo.setFileRealPath(videoThumbPath);
					tempFileInfo.setUploadFileType(UploadFileType.picture);
					String fileName2 = "Thumb_" + GUID.getGUID() + ".jpg";
					tempFileInfo.setFileName(fileName2);
					fileInfos.add(tempFileInfo);
				}
			} else {
				fileInfo.setUploadFileType(UploadFileType.picture);
				// Pictures always get a random name with a .jpg extension, whatever their source
				// format.
				String fileName = "Img_" + UUID.randomUUID() + ".jpg";
				fileInfo.setFileName(fileName);
				fileInfos.add(fileInfo);
			}
		}
        if(iUpLoadDialogManager!=null){
            iUpLoadDialogManager.initUploadDialog(mContext);
			// A page-supplied upload URL switches the manager to stream upload against that URL.
			// Otherwise the manager's own default is used.
			if(imgSelectFromWebDTO!=null&&!TextUtils.isEmpty(imgSelectFromWebDTO.getPicUploadUrl())){
				iUpLoadDialogManager.setUploadType(UploadConstants.UploadType.Stream);
				iUpLoadDialogManager.setUploadUrl(imgSelectFromWebDTO.getPicUploadUrl());
			}
            iUpLoadDialogManager.setUploadResultListener(uploadListener);
            iUpLoadDialogManager.addUploadFiles(fileInfos);
            iUpLoadDialogManager.setCanceledOnTouchOutside(false);
            // The dialog is shown only when the activity is not finishing, the tag does not
            // contain "Intelligence_training" and photoBusinessType is not 1. In the other cases
            // the files are handed over but showUploadDialog is not called.
            if(!((Activity)mContext).isFinishing()){
                if(!TextUtils.isEmpty(urlTag) && urlTag.contains("Intelligence_training")){

                }else{
                    if(imgSelectFromWebDTO != null && imgSelectFromWebDTO.getPhotoBusinessType() == 1){
                    }else{
                        iUpLoadDialogManager.showUploadDialog();
                    }
                }
            }
        }
    }

    /**
     * 返回给H5结果
     *
     * @param resultList
     */
    private void setResult(List<UploadFileInfo> resultList) {
        if (resultList != null && resultList.size() > 0) {
            dealSelectedImg(selectImgDelList, resultList);
            if (imgSelectFromWebDTO != null && imgSelectFromWebDTO.getPhotoBusinessType() == 1){
                uploadFiveOptionInfo(mContext, mLocationInfo, resultList);
            }
        } else {
            postError(ResultTypeEnum.uploadError.getCode(), ResultTypeEnum.uploadError.getMessage(), urlTag);
        }
    }

    /**
     * Releases the CameraImpl registration and swallows any exception. The field is cleared only
     * when unregister succeeds.
     */
    private void unRegister() {
        if (mCameraImpl != null) {
            try {
                mCameraImpl.unregister();
                mCameraImpl = null;
            } catch (Exception e) {

            }
        }
    }

    /**
     * Closes the upload dialog when a manager exists; used by every upload outcome and by onBack
     * and onDestory.
     */
    private void dissmissDialogByCallback() {
        if(iUpLoadDialogManager!=null)
            iUpLoadDialogManager.dismissUploadDialog(mContext);
    }

    @Override
    public void onBack() {
        //停止图片上传
        dissmissDialogByCallback();
    }

    @Override
    public void onDestory() {
        //停止图片上传
        dissmissDialogByCallback();
        getCameraImpl().unregister();
    }

    /**
     * 保存图片类型
     */
    public static void saveImgType(String imgType){
        SharedPreferences sp = AppSystem.getInstance().getContext().getSharedPreferences(JHOA_IMGTYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(IMGTYPE, imgType);
        edit.commit();
    }
    @Override
    public ViewGroup getRootView() {
        Activity act = (Activity) mContext;
        if (act != null) {
            return (ViewGroup) act.findViewById(R.id.news_five_location);
        }
        return mView;
    }

    @Override
    public void setPhotographNew(Bitmap bitmap, String rawCallbackString, Object faceRes, int cameraSelect, boolean faveOne) {
        BackStatus =  mCameraView.BackStatus;
        mCameraView = null;
        if (bitmap != null) {
            if (faceRes != null){
                mFaceJson = GsonUtil.formatString(faceRes);
            }
            List<UpLoadImageDTO> imgList = new ArrayList<UpLoadImageDTO>();
            UpLoadImageDTO uploadImgBean = new UpLoadImageDTO();
            uploadImgBean.setLocalUrl(buildFilePath());
            // Temp file name is the login user id followed by the millisecond clock, stored in the
            // TEMP area of FileCache.
            String absolutePath=FileCache.getInstance(mContext).getLocalFileAbsoluteName(ILoginService.getIntance().getLoginUserId() + String.valueOf(System.currentTimeMillis()), FileCache.FileEnum.TEMP);
            // A compression failure is only printed; the upload still goes ahead with the same
            // path.
            try { LocationImageCompressUtils.compressImage_Size(bitmap,absolutePath,600); } catch (Exception e) { e.printStackTrace(); }
            uploadImgBean.setUploadUrl(absolutePath);
            imgList.add(uploadImgBean);
            uploadImgToServer(imgList);
            // Only for tags containing "Intelligence_training": sends IsFaceOne with the camera's
            // faceOne flag and isChecked fixed at 1.
            if (!TextUtils.isEmpty(urlTag) && urlTag.contains("Intelligence_training")){
                postFaceSuccess(faveOne,true);
            }
        }
    }

    @Override
    public void setPhotographNew(List<Bitmap> bitmaps, String rawCallbackString, Object faceRes, int cameraSelect, boolean faveOne) {
        BackStatus =  mCameraView.BackStatus;
        mCameraView = null;
        if(bitmaps!=null){
            if (faceRes != null){
                mFaceJson = GsonUtil.formatString(faceRes);
            }
            List<UpLoadImageDTO> imgList = new ArrayList<UpLoadImageDTO>();
            for (int i = 0; i < bitmaps.size(); i++) {
                Bitmap bitmap = bitmaps.get(i);
                UpLoadImageDTO uploadImgBean = new UpLoadImageDTO();
                uploadImgBean.setLocalUrl(buildFilePath());
                String absolutePath=FileCache.getInstance(mContext).getLocalFileAbsoluteName(ILoginService.getIntance().getLoginUserId() + String.valueOf(System.currentTimeMillis()), FileCache.FileEnum.TEMP);
                try { LocationImageCompressUtils.compressImage_Size(bitmap,absolutePath,600); } catch (Exception e) { e.printStackTrace(); }
                uploadImgBean.setUploadUrl(absolutePath);
                imgList.add(uploadImgBean);
            }
            uploadImgToServer(imgList);
            if (!TextUtils.isEmpty(urlTag) && urlTag.contains("Intelligence_training")){
                postFaceSuccess(faveOne,true);
            }
        }
    }

    @Override
    public void setPhotograph(Bitmap bitmap, String watermark, Object faceRes, int cameraSelect) {
        if (bitmap != null) {
            if (faceRes != null){
                mFaceJson = GsonUtil.formatString(faceRes);
            }
            List<UpLoadImageDTO> imgList = new ArrayList<UpLoadImageDTO>();
            UpLoadImageDTO uploadImgBean = new UpLoadImageDTO();
            uploadImgBean.setLocalUrl(buildFilePath());
            String absolutePath=FileCache.getInstance(mContext).getLocalFileAbsoluteName(ILoginService.getIntance().getLoginUserId() + String.valueOf(System.currentTimeMillis()), FileCache.FileEnum.TEMP);
            try { LocationImageCompressUtils.compressImage_Size(bitmap,absolutePath,600); } catch (Exception e) { e.printStackTrace(); }
            uploadImgBean.setUploadUrl(absolutePath);
            imgList.add(uploadImgBean);
            uploadImgToServer(imgList);
            if(mCameraImpl!=null) {
                if (!TextUtils.isEmpty(urlTag) && urlTag.contains("Intelligence_training")){
                    postFaceSuccess(!mCameraImpl.getFaceRecognitionOvertime(),mCameraImpl.getSupportFaceRecognition());
                }
            }
        }
    }

    @Override
    public void setWatermark(Bitmap bitmap, String watermark) {

    }

    /**
     * Creates and registers CameraImpl with the activity and this callback on first use. On every
     * call it applies captureDefinition 1 or 2 from the current request; any other value leaves
     * the previous setting.
     */
    private CameraImpl getCameraImpl() {
        if (mCameraImpl == null) {
            mCameraImpl = CameraImpl.newInstance().register((Activity) mContext, this);
        }
        if (imgSelectFromWebDTO != null) {
            if (mCameraImpl != null) {
                if (imgSelectFromWebDTO.getCaptureDefinition()==1){
                    mCameraImpl.setCameraDefinition(1);
                }else if (imgSelectFromWebDTO.getCaptureDefinition()==2){
                    mCameraImpl.setCameraDefinition(2);
                }
            }
        }
        return mCameraImpl;
    }
    //返回前缀文件路径
    private String buildFilePath() {
        StringBuilder sb = new StringBuilder();
        sb.append(DOWNLOAD_PATH);
        AppSystem appSystem = AppSystem.getInstance();
        sb.append("/");
        sb.append(appSystem.getPackageName());
        sb.append("/temp");
        File dir = new File(sb.toString());
        if (!dir.exists()) {
            dir.mkdir();
        }
        sb.append("/");
        sb.append("location_time.png");
        return sb.toString().trim();
    }
    /**
     * Formats the current time with a year-month-day pattern using Chinese unit characters,
     * followed by hours, minutes and seconds. It is the first string passed to the watermark
     * camera in onStart.
     */
    public String getNowDate() {
        Date date = null;

        date = new Date(System.currentTimeMillis());

        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");

        String time = format.format(date);

        return time;
    }
}
