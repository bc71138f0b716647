/*
 * Sends captured sign-in media and check-in data to the server for a preview screen. The upload
 * methods look up an upload dialog manager component and queue only the files whose flags on the
 * picture or video model are still false. When uploads complete, each returned file name is
 * matched by its prefix, and the network URL and flag are written back onto the model before the
 * result is reported through IPreView. saveUpdateData then posts the check-in. When the view is
 * the preview activity with watermark index 3 and the server reports success,
 * uploadFiveOptionElements sends element info built from static fields of SignCameraActivity, then
 * saves the attendance record and closes the activity. upLoadLocalPicture handles a single album
 * pick on its own, without model flags.
 */
package com.jh.signrecord.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.collect.JHCollectUtils;
import com.jh.common.collect.db.task.bean.locationinfo.CollectLocationDto;
import com.jh.common.utils.DateUtils;
import com.jh.component.getImpl.ImplerControl;
import com.jh.comuploadinterface.constants.UploadConstants;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.jh.comuploadinterface.dto.UploadFileType;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.comuploadinterface.interfaces.IUploadResultListener;
import com.jh.info.utils.HttpUtil;
import com.jh.jhpicture.imagealbum.model.SingleImageModel;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.JHRequestSettingParam;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartChangeAreaInterface;
import com.jh.locationcomponentinterface.utils.MapChangeUtils;
import com.jh.monitorvideointerface.bean.AddFiveInfoParamsV2;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.LocalPicAndVideoParams;
import com.jh.monitorvideointerface.bean.PreviewModel;
import com.jh.monitorvideointerface.bean.SignCameraRequest;
import com.jh.signrecord.activity.SignCameraActivity;
import com.jh.signrecord.activity.SignCameraPreviewActivity;
import com.jh.signrecord.bean.FiveOptionElementsResponse;
import com.jh.signrecord.bean.FiveOptionInfoUploadReq;
import com.jh.signrecord.bean.FiveOptionInfoUploadRes;
import com.jh.signrecord.bean.PaiPaiResult;
import com.jh.signrecord.bean.QueryIsInAttendanceRangeResponse;
import com.jh.signrecord.bean.SaveDkMessageRequest;
import com.jh.signrecord.bean.SaveDkMessageResponse;
import com.jh.userinfo.UserInfoController;
import com.jh.util.GUID;
import com.jh.video.utils.HttpUtils;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 照相之后数据上传服务器
 */
public class SignCameraPreviewPresenter {
    /**
     * View that receives every upload and check-in result. It is also tested against
     * SignCameraPreviewActivity when the presenter needs that activity's intent extras or wants to
     * finish it.
     */
    private IPreView mView;
    /**
     * Context used to show and dismiss the upload dialog, read shared preferences, log analytics
     * events and build toasts.
     */
    private Context mContext;

    public SignCameraPreviewPresenter(IPreView mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
    }

    /**
     * Callbacks the presenter drives. upLoadSuccess carries whether every required file of the
     * model now has a network URL, so false means a partial upload that a later call can resume.
     * toPaiPaiSuccess reports the check-in post together with whether the five-element path was
     * taken.
     */
    public interface IPreView {
        void upLoadSuccess(boolean allUp);

        void toPaiPaiSuccess(boolean success, boolean isFive);

        void upLoadFail(String msg);

        void saveLocalCallbackState(boolean success, LocalPicAndVideoParams localPicAndVideoParams);

        void saveCallbackState(boolean isSuccess, String path);
    }

    //上传视频
    public void upLoadVideo(final PreviewModel.VideoModel mVideoModel, final boolean isNeedFive) {
        // If every required flag is already set, nothing is queued and the view hears success at
        // once. Because the flags live on the model, calling again after a partial failure
        // re-queues only the files still pending.
        final boolean isAllUp = CheckVideoAllUp(isNeedFive, mVideoModel);
        if (isAllUp) {
            mView.upLoadSuccess(true);
        } else {
            // The uploader is a component looked up at runtime. A null result means no upload
            // module is present, and the call ends in upLoadFail.
            final IUpLoadDialogManager iUpLoadDialogManager = (IUpLoadDialogManager) ImplerControl.getInstance()
                    .getImpl("upload", IUpLoadDialogManager.class.getSimpleName(), null);
            if (iUpLoadDialogManager != null) {
                //每次调用上传都要初始化一下，防止传值混乱
                iUpLoadDialogManager.initUploadDialog(mContext);
                // All three upload methods in this class use the OkHttpStream upload type.
                iUpLoadDialogManager.setUploadType(UploadConstants.UploadType.OkHttpStream);
                iUpLoadDialogManager.setUploadResultListener(new IUploadResultListener() {
                    @Override
                    public void onSuccess(List<UploadFileInfo> list) {
                        iUpLoadDialogManager.dismissUploadDialog(mContext);
                        // A null or empty result list counts as failure and is also logged as an
                        // analytics event.
                        if (list != null && list.size() > 0) {
                            //成功刷新列表
                            for (UploadFileInfo info : list) {
                                String fileName = info.getFileName();
                                String fileNetUrl = info.getFileNetUrl();
                                // Entries with no name or network URL are skipped. Their flags
                                // stay false, so they are queued again on the next call.
                                if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(fileNetUrl)) {
                                    // error
                                    continue;
                                }

                                // Names are matched against the prefixes given when queueing
                                // below, such as android_video_<guid>.mp4. The checks run in this
                                // order and the first match wins.
                                if (fileName.contains("video_")) {
                                    // 视频上传完成
                                    mVideoModel.setHttpVideoUrl(fileNetUrl);
                                    mVideoModel.isVideoUp = true;
                                } else if (fileName.contains("five_")) {
                                    // 五定上传完成
                                    List<AddFiveInfoParamsV2.FlLocationPathListBean> localFiveVideoUrls = mVideoModel.getLocalFiveVideoUrls();
                                    for (AddFiveInfoParamsV2.FlLocationPathListBean f : localFiveVideoUrls) {
                                        // An underscore follows the sort number, so sort 1 matches
                                        // android_five_1_<guid>.mp4 but not
                                        // android_five_12_<guid>.mp4. Only the first matching
                                        // entry is updated.
                                        if (fileName.contains("five_" + f.getVideoSort() + "_")) {
                                            f.setVideoPath(fileNetUrl);
                                            f.setVideoFiveUp(true);
                                            break;
                                        }
                                    }
                                } else if (fileName.contains("before_")) {
                                    //对比图上传完成
                                    mVideoModel.setHttpBeforeUrl(fileNetUrl);
                                    mVideoModel.isBeforeUp = true;
                                } else if (fileName.contains("first_")) {
                                    //对比图上传完成
                                    mVideoModel.setHttpFirstUrl(fileNetUrl);
                                    mVideoModel.isFirstUp = true;
                                }
                            }

                            // Recomputed after the results are applied, so allUp is false when any
                            // queued file did not come back with a URL.
                            boolean allUp = CheckVideoAllUp(isNeedFive, mVideoModel);

                            mView.upLoadSuccess(allUp);
                        } else {
                            //五定上传失败状态(onSuccess)收集
                            Map<String, String> five_video_upload = new HashMap<>();
                            five_video_upload.put(UmengConstant.five_video_upload, "上传五定信息失败原因onSuccess:集合为null");
                            UmengUtils.onEvenObject(mContext, UmengConstant.five_video_upload, five_video_upload);
                            mView.upLoadFail("上传失败");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        iUpLoadDialogManager.dismissUploadDialog(mContext);
                        // A failure keeps whatever flags were set earlier, so a retry resumes from
                        // there.
                        mView.upLoadFail("上传失败");
                        //五定上传失败状态(onFail)收集
                        Map<String, String> five_video_upload = new HashMap<>();
                        five_video_upload.put(UmengConstant.five_video_upload, "上传五定数据失败onFail:" + errorMsg);
                        UmengUtils.onEvenObject(mContext, UmengConstant.five_video_upload, five_video_upload);
                    }

                    @Override
                    public void onCancle() {
                        iUpLoadDialogManager.dismissUploadDialog(mContext);
                        // Cancelling the dialog is reported to the view the same way as a failed
                        // upload.
                        mView.upLoadFail("上传失败");
                    }
                });

                //创建上传所需文件对应的对象
                List<UploadFileInfo> uploadFileInfos = new ArrayList<>();
                // Each non-null five-video entry not yet uploaded is queued. Its sort number is
                // embedded in the name so the result can be routed back to the right entry.
                if (mVideoModel.getLocalFiveVideoUrls() != null && mVideoModel.getLocalFiveVideoUrls().size() > 0) {
                    for (AddFiveInfoParamsV2.FlLocationPathListBean flLocationPathListBean : mVideoModel.getLocalFiveVideoUrls()) {
                        if (flLocationPathListBean != null && !flLocationPathListBean.isVideoFiveUp()) {
                            UploadFileInfo fiveFileInfo = new UploadFileInfo();
                            fiveFileInfo.setFileLocalPath(flLocationPathListBean.getLocalVideo());
                            fiveFileInfo.setUploadFileType(UploadFileType.video);
                            fiveFileInfo.setFileName("android_five_" + flLocationPathListBean.getVideoSort() + "_" + GUID.getGUID() + ".mp4");
                            uploadFileInfos.add(fiveFileInfo);
                        }
                    }
                }

                // The main video is queued only when the five videos are not required, the five
                // list is non-null and a local video path exists.
                if (!isNeedFive && mVideoModel.getLocalFiveVideoUrls() != null && !TextUtils.isEmpty(mVideoModel.getLocalVideo())) {
                    if (!mVideoModel.isVideoUp) {
                        UploadFileInfo videoFileInfo = new UploadFileInfo();
                        videoFileInfo.setFileLocalPath(mVideoModel.getLocalVideo());
                        videoFileInfo.setUploadFileType(UploadFileType.video);
                        videoFileInfo.setFileName("android_video_" + GUID.getGUID() + ".mp4");
                        uploadFileInfos.add(videoFileInfo);
                    }
                }

                // The before and first images are queued only when a local path exists and their
                // flag is still false.
                if (!TextUtils.isEmpty(mVideoModel.getLocalBeforeUrl())) {
                    if (!mVideoModel.isBeforeUp) {
                        UploadFileInfo compareBeforeFileInfo = new UploadFileInfo();
                        compareBeforeFileInfo.setFileLocalPath(mVideoModel.getLocalBeforeUrl());
                        compareBeforeFileInfo.setUploadFileType(UploadFileType.video);
                        compareBeforeFileInfo.setFileName("android_before_" + GUID.getGUID() + ".png");
                        uploadFileInfos.add(compareBeforeFileInfo);
                    }
                }

                if (!TextUtils.isEmpty(mVideoModel.getLocalFirstUrl())) {
                    if (!mVideoModel.isFirstUp) {
                        UploadFileInfo compareFirstFileInfo = new UploadFileInfo();
                        compareFirstFileInfo.setFileLocalPath(mVideoModel.getLocalFirstUrl());
                        compareFirstFileInfo.setUploadFileType(UploadFileType.video);
                        compareFirstFileInfo.setFileName("android_first_" + GUID.getGUID() + ".png");
                        uploadFileInfos.add(compareFirstFileInfo);
                    }
                }

                iUpLoadDialogManager.addUploadFiles(uploadFileInfos);
                iUpLoadDialogManager.setCanceledOnTouchOutside(false);
            } else {
                mView.upLoadFail("不支持上传");
            }
        }
    }

    /**
     * Decides whether a video model is complete. The before and first images are required in both
     * branches, the main video only when isNeedFive is false, and every entry of
     * getLocalFiveVideoUrls in both cases. That list is iterated directly, so it must be non-null.
     * Once v turns false it stays false, because each step needs v to be true already. Example:
     * with both images up and entries [up, not up], v is true after the first entry and false
     * after the second. An empty list leaves the flag result unchanged.
     */
    public boolean CheckVideoAllUp(boolean isNeedFive, PreviewModel.VideoModel mVideoModel) {
        boolean v = false;
        if (isNeedFive) {
            v = mVideoModel.isBeforeUp && mVideoModel.isFirstUp ? true : false;
            for (AddFiveInfoParamsV2.FlLocationPathListBean lListBean : mVideoModel.getLocalFiveVideoUrls()) {
                if (v && lListBean.isVideoFiveUp()) {
                    v = true;
                } else {
                    v = false;
                }
            }
        } else {
            v = mVideoModel.isBeforeUp && mVideoModel.isFirstUp && mVideoModel.isVideoUp ? true : false;
            for (AddFiveInfoParamsV2.FlLocationPathListBean lListBean : mVideoModel.getLocalFiveVideoUrls()) {
                if (v && lListBean.isVideoFiveUp()) {
                    v = true;
                } else {
                    v = false;
                }
            }
        }
        return v;
    }

    //上传照片
    public void upLoadPicture(final PreviewModel.PictureModel mPictureModel) {
        // The component is looked up before the all-up check here, but a null only matters when
        // something must be queued.
        final IUpLoadDialogManager iUpLoadDialogManager = (IUpLoadDialogManager) ImplerControl.getInstance()
                .getImpl("upload", IUpLoadDialogManager.class.getSimpleName(), null);
        // Same resume rule as for video: a model with every required flag set reports success
        // without uploading anything.
        boolean localPictureUpLoadSuccess = checkPictureAllUp(mPictureModel);
        if (localPictureUpLoadSuccess) {
            mView.upLoadSuccess(true);
        } else {
            if (iUpLoadDialogManager != null) {
                //每次调用上传都要初始化一下，防止传值混乱
                iUpLoadDialogManager.initUploadDialog(mContext);
                iUpLoadDialogManager.setUploadType(UploadConstants.UploadType.OkHttpStream);
                iUpLoadDialogManager.setUploadResultListener(new IUploadResultListener() {
                    @Override
                    public void onSuccess(List<UploadFileInfo> list) {
                        iUpLoadDialogManager.dismissUploadDialog(mContext);
                        if (list != null && list.size() > 0) {
                            //成功刷新列表
                            for (UploadFileInfo info : list) {
                                String netPath = info.getFileNetUrl();
                                String fileName = info.getFileName();
                                if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(netPath)) {
                                    continue;
                                }
                                // Photo results are routed by prefix: after_ goes to the life
                                // photo, before_ to the comparison photo, and five_ to the first
                                // five entry, the only one a picture model uploads.
                                if (fileName.contains("after_")) {
                                    //生活照上传完成
                                    mPictureModel.setHttpAfterUrl(netPath);
                                    mPictureModel.IsAfterUP = true;
                                } else if (fileName.contains("before_")) {
                                    //对比照上传完成
                                    mPictureModel.setHttpBeforeUrl(netPath);
                                    mPictureModel.isBeforeUp = true;
                                } else if (fileName.contains("five_")) {
                                    //定位照上传完成
                                    List<AddFiveInfoParamsV2.FlLocationPathListBean> fiveVideos = mPictureModel.getFiveVideos();
                                    if (fiveVideos != null && fiveVideos.size() > 0) {
                                        if (fiveVideos.get(0) != null) {
                                            fiveVideos.get(0).setVideoPath(netPath);
                                            fiveVideos.get(0).setVideoFiveUp(true);
                                        }
                                    }
                                }
                            }

                            boolean allUp = checkPictureAllUp(mPictureModel);
                            mView.upLoadSuccess(allUp);
                        } else {
                            // Unlike the video path, an empty result here is reported without an
                            // analytics event.
                            mView.upLoadFail("上传失败");
                        }
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        iUpLoadDialogManager.dismissUploadDialog(mContext);
                        mView.upLoadFail("上传失败");
                    }

                    @Override
                    public void onCancle() {
                        iUpLoadDialogManager.dismissUploadDialog(mContext);
                        mView.upLoadFail("上传失败");
                    }
                });

                //创建上传所需文件对应的对象
                List<UploadFileInfo> uploadFileInfos = new ArrayList<>();
                // Each photo is queued only if its flag is false and a local path exists.
                if (!mPictureModel.IsAfterUP) {//如果没上传
                    if (!TextUtils.isEmpty(mPictureModel.getLocalAfterUrl())) {//生活照
                        UploadFileInfo realFileInfo = new UploadFileInfo();
                        realFileInfo.setFileLocalPath(mPictureModel.getLocalAfterUrl());
                        realFileInfo.setUploadFileType(UploadFileType.picture);
                        realFileInfo.setFileName("android_after_" + GUID.getGUID() + ".png");
                        uploadFileInfos.add(realFileInfo);
                    }
                }
                if (!mPictureModel.isBeforeUp) {
                    if (!TextUtils.isEmpty(mPictureModel.getLocalBeforeUrl())) {//对比照
                        UploadFileInfo compareFileInfo = new UploadFileInfo();
                        compareFileInfo.setFileLocalPath(mPictureModel.getLocalBeforeUrl());
                        compareFileInfo.setUploadFileType(UploadFileType.picture);
                        compareFileInfo.setFileName("android_before_" + GUID.getGUID() + ".png");
                        uploadFileInfos.add(compareFileInfo);
                    }
                }

                // Only index 0 of getFiveVideos is used for photos. Its local path is queued as a
                // picture named android_five_<guid>.png with no sort number, which the five_ match
                // above relies on.
                if (mPictureModel.getFiveVideos() != null && mPictureModel.getFiveVideos().size() > 0) {
                    AddFiveInfoParamsV2.FlLocationPathListBean videoPathListBean = mPictureModel.getFiveVideos().get(0);
                    if (videoPathListBean != null) {
                        if (!videoPathListBean.isVideoFiveUp()) {
                            AddFiveInfoParamsV2.FlLocationPathListBean mFlLocationPathListBean = mPictureModel.getFiveVideos().get(0);
                            if (mFlLocationPathListBean != null) {
                                String locationPath = mFlLocationPathListBean.getLocalVideo();
                                UploadFileInfo locationFileInfo = new UploadFileInfo();
                                locationFileInfo.setFileLocalPath(locationPath);
                                locationFileInfo.setUploadFileType(UploadFileType.picture);
                                locationFileInfo.setFileName("android_five_" + GUID.getGUID() + ".png");
                                uploadFileInfos.add(locationFileInfo);
                            }
                        }
                    }
                }
                iUpLoadDialogManager.addUploadFiles(uploadFileInfos);
                iUpLoadDialogManager.setCanceledOnTouchOutside(false);

            } else {
                mView.upLoadFail("不支持上传");
            }
        }
    }

    /**
     * Requires both photos to be up, and also requires a non-null first entry of getFiveVideos to
     * be up. An empty list or a null first entry leaves the photo result alone. getFiveVideos is
     * read without a null check, so it must be non-null. Example: both photos up but the first
     * entry not up gives false.
     */
    private boolean checkPictureAllUp(PreviewModel.PictureModel mPictureModel) {
        boolean v = false;
        v = mPictureModel.isBeforeUp && mPictureModel.IsAfterUP ? true : false;
        if (mPictureModel.getFiveVideos().size() > 0){
            if (mPictureModel.getFiveVideos().get(0) != null){
                if (v && mPictureModel.getFiveVideos().get(0).isVideoFiveUp()) {
                    v = true;
                } else {
                    v = false;
                }
            }
        }
        return v;
    }


    /**
     * 外勤打卡保存数据
     */
    public void saveUpdateData(final List<SignCameraRequest.FilesBean> files, final FiveVideoStartParam startParam, String isLocal, final PreviewModel.PictureModel pictureModel,
                               final PreviewModel.VideoModel videoModel) {
        // Builds the check-in request from the caller's files, the start parameter's coordinates
        // and the current session, user, org and app ids. Source type 1 and module type 6 are sent
        // as fixed values.
        SignCameraRequest cameraRequest = new SignCameraRequest();
        cameraRequest.setTimeStamp(System.currentTimeMillis() + "");
        cameraRequest.setSourceType("1");
        cameraRequest.setUserId(ContextDTO.getCurrentUserId());
        cameraRequest.setLongitude(startParam.getLongitude() + "");
        cameraRequest.setTimeStamp(System.currentTimeMillis() + "");
        cameraRequest.setLatitude(startParam.getLatitude() + "");
        cameraRequest.setSourceMemo("");
        cameraRequest.setModuleType("6");
        cameraRequest.setSysCurTime("");
        cameraRequest.setIsLocal(isLocal);
        // The site address is taken from the third element of getFiveParam, and only when the
        // array holds more than two entries.
        if (startParam != null) {
            if (startParam.getFiveParam().length > 2) {
                cameraRequest.setSiteAddress(startParam.getFiveParam()[2]);
            }
        }
        cameraRequest.setFiles(files);
        cameraRequest.setSessionId(ContextDTO.getCurrentSessionId());
        cameraRequest.setCurrentOrgId(AppCommonParamUtils.getOrgId());
        cameraRequest.setAppId(AppSystem.getInstance().getAppId());
        // The store org id comes from the PageOrgId preference, or an empty string when it is
        // absent.
        String orgId = JHSharedPreferencesUtils.init(mContext).getString("PageOrgId", "");
        cameraRequest.setStoreOrgId(orgId);
        JHRequestSettingParam settingParam = new JHRequestSettingParam();
        // One attempt with a 6000 ms connect timeout.
        settingParam.setTryTimes(1);
        settingParam.setConnectTimeout(6000);

        HttpRequestUtils.postHttpData(cameraRequest, settingParam, HttpUtil.CAMERA_SIGN_PAIPAI, new ICallBack<PaiPaiResult>() {
            @Override
            public void success(PaiPaiResult paiPaiResult) {
                // isFive becomes true only when the view is the preview activity started with
                // watermarkIndex 3. A missing extra reads as -1.
                boolean isFive = false;
                if (mView instanceof SignCameraPreviewActivity) {
                    // 水印类型为3时上传五定要素信息
                    int watermarkIndex = ((SignCameraPreviewActivity) mView).getIntent()
                            .getIntExtra("watermarkIndex", -1);
                    if (watermarkIndex == 3) {
                        // The element upload runs only when the success value is "1". It uses the
                        // first file's value as the location image path, so files must hold at
                        // least one entry on this path.
                        if ("1".equals(paiPaiResult.getSuccess())) {
                            uploadFiveOptionElements(files.get(0).getStrFileValue(), pictureModel, videoModel);
                        }
                        isFive = true;
                    }
                }
                // The view gets true or false from the same "1" check. The success-page analytics
                // event and a toast of the server message follow either way.
                if (mView != null) {
                    if ("1".equals(paiPaiResult.getSuccess())) {
                        mView.toPaiPaiSuccess(true, isFive);
                    } else {
                        mView.toPaiPaiSuccess(false, isFive);
                    }
                }
                collectPageData("page_dakachenggong");
                BaseToastV.getInstance(mContext).showToastShort(paiPaiResult.getMes());
            }

            @Override
            public void fail(String s, boolean isNetError) {
                //打卡失败
                if (mView != null) {
                    // A request failure reports false with isFive false, whatever the watermark.
                    mView.toPaiPaiSuccess(false, false);
                }
                collectPageData("page_dakashibai");
                BaseToastV.getInstance(mContext).showToastShort("打卡失败");
            }
        }, PaiPaiResult.class);
        
    }

    /**
     * 获取省的code
     */
    private String getProvinceArea(String code) {
        // Returns the code of the area that getParentAreaContaintOneLevel gives for the district
        // code, or an empty string when the live component is absent.
        IStartChangeAreaInterface impl = (IStartChangeAreaInterface) ImplerControl.getInstance()
                .getImpl(LiveContants.LIVECOMCONTANTS, IStartChangeAreaInterface.class.getSimpleName(), null);
        return impl != null ? impl.getParentAreaContaintOneLevel(code).getCode() : "";
    }

    /**
     * 获取城市code
     */
    private String getCityArea(String code) {
        // Same lookup as getProvinceArea, but through getParentArea.
        IStartChangeAreaInterface impl = (IStartChangeAreaInterface) ImplerControl.getInstance()
                .getImpl(LiveContants.LIVECOMCONTANTS, IStartChangeAreaInterface.class.getSimpleName(), null);
        return impl != null ? impl.getParentArea(code).getCode() : "";
    }

    /**
     * 上传五定要素信息
     *
     * @param locationPath 定位图地址
     * @param pictureModel
     * @param videoModel
     */
    private void uploadFiveOptionElements(String locationPath, final PreviewModel.PictureModel pictureModel, final PreviewModel.VideoModel videoModel) {
        // The start parameter and element list come from static fields of SignCameraActivity, so
        // both must be set before the check-in succeeds. elementsResponse.Data is iterated
        // directly and must be non-null.
        final FiveVideoStartParam mFiveVideoStartParam = SignCameraActivity.mFiveVideoStartParam;
        FiveOptionElementsResponse elementsResponse = SignCameraActivity.elementsResponse;
        final FiveOptionInfoUploadReq req = new FiveOptionInfoUploadReq();
        req.UserId = ContextDTO.getUserId();
        // The nickname is preferred, and the basic user info name is used when it is empty.
        if (TextUtils.isEmpty(ContextDTO.getNickName())) {
            req.UserName = UserInfoController.getDefault().getBasicUserInfo().getName();
        } else {
            req.UserName = ContextDTO.getNickName();
        }
        req.UserAccount = ContextDTO.getUserName();
        req.BusinessId = "a9e6910b-cc8a-4504-a81f-987c3a941f77";
        // FlType为1是照片，FlType为2是视频
        if (pictureModel != null) {
            req.FlType = 1;
            req.FlFaceImagePath = pictureModel.getHttpBeforeUrl();
            req.FlOriginalImagePath = pictureModel.getHttpAfterUrl();
            req.FlLocationImagePath = locationPath;
            req.FlThumbnaiPath = "";
        } else {
            req.FlType = 2;
            req.FlFaceImagePath = videoModel.getHttpBeforeUrl();
            req.FlOriginalImagePath = videoModel.getHttpVideoUrl();
            req.FlLocationImagePath = locationPath;
            req.FlThumbnaiPath = videoModel.getHttpFirstUrl();
        }

        req.FlLatitude = mFiveVideoStartParam.getLatitude();
        req.FlLongitude = mFiveVideoStartParam.getLongitude();
        req.FlLocation = mFiveVideoStartParam.getAddress();
        req.FlDistrictCode = mFiveVideoStartParam.getDistrictCode();
        // City and province codes are both derived from the same district code. Each becomes an
        // empty string when the area component is missing.
        String cityCode = getCityArea(mFiveVideoStartParam.getDistrictCode());
        req.FlCityCode = cityCode;
        String provinceCode = getProvinceArea(mFiveVideoStartParam.getDistrictCode());
        req.FlProvinceCode = provinceCode;
        req.BackStatus = SignCameraActivity.BackStatus;
        ArrayList<FiveOptionInfoUploadReq.FLElementListBean> elementList = new ArrayList<>();
        // Builds one element per server-supplied element, in the server's order, keeping its code.
        // A value is filled in only for the codes matched below.
        for (int i = 0; i < elementsResponse.Data.size(); i++) {
            FiveOptionElementsResponse.DataBean bean = elementsResponse.Data.get(i);
            FiveOptionInfoUploadReq.FLElementListBean bea = new FiveOptionInfoUploadReq.FLElementListBean();
            bea.ElementCode = bean.ElementCode;
            if ("event".equals(bean.ElementCode)) {//事件
                bea.ElementValue = "外出打卡";
            }
            if ("date".equals(bean.ElementCode)) {//日期
                long currentTimeMillis = System.currentTimeMillis();
                Date date = new Date(currentTimeMillis);
                // The date element carries the current time formatted by DateUtils.dealDate2String
                // with no pattern argument.
                String format = DateUtils.dealDate2String(new Date(currentTimeMillis), null);
                bea.ElementValue = format;
            }
            if ("personalLocation".equals(bean.ElementCode)) {//人员位置
                bea.ElementValue = mFiveVideoStartParam.getAddress();
            }
            if ("name".equals(bean.ElementCode)) {//姓名
                bea.ElementValue = UserInfoController.getDefault().getBasicUserInfo().getName();
            }
            if ("phone".equals(bean.ElementCode)) {//手机号
                bea.ElementValue = ContextDTO.getUserName();
            }
            if ("longitude".equals(bean.ElementCode)) {//经度
                // Longitude and latitude are converted with MapChangeUtils.changeToDFM before
                // being sent.
                String angle = MapChangeUtils.changeToDFM(mFiveVideoStartParam.getLongitude());
                bea.ElementValue = angle;
            }
            if ("latitude".equals(bean.ElementCode)) {//纬度
                String angle = MapChangeUtils.changeToDFM(mFiveVideoStartParam.getLatitude());
                bea.ElementValue = angle;
            }
            if ("video_fre".equals(bean.ElementCode)) {
                bea.ElementValue = "人脸识别";
            }
            elementList.add(bea);
        }
        req.FLElementList = elementList;
        req.OrgId = AppCommonParamUtils.getOrgId();
        req.AppId = AppSystem.getInstance().getAppId();
        HttpRequestUtils.postHttpData(req, HttpUtils.upLoadElementsInfo(), new ICallBack<FiveOptionInfoUploadRes>() {
            @Override
            public void success(FiveOptionInfoUploadRes res) {
                // A null response ends the flow with no message.
                if (res == null) {
                    return;
                }
                if (res.IsSuccess) {
                    // 取考勤范围查询结果中的BusinessIds，保存打卡记录
                    QueryIsInAttendanceRangeResponse signCustomsDateResponse = null;
                    // The attendance range result comes from the activity intent's
                    // queryIsInAttendanceRangeResponse extra. Without it, or when the view is not
                    // that activity, a toast is shown and no record is saved.
                    if (mView instanceof SignCameraPreviewActivity) {
                        signCustomsDateResponse = (QueryIsInAttendanceRangeResponse) ((SignCameraPreviewActivity) mView).
                                getIntent().getSerializableExtra("queryIsInAttendanceRangeResponse");
                    }
                    if (signCustomsDateResponse == null) {
                        JHToastUtils.showShortToast("数据错误");
                        return;
                    }
                    // The attendance record reuses the businessIds from that result, the current
                    // formatted time and the start parameter's address.
                    final SaveDkMessageRequest request = new SaveDkMessageRequest();
                    request.setBusinessIds(signCustomsDateResponse.data.businessIds);
                    request.setDkTime(DateUtils.dealDate2String(new Date(System.currentTimeMillis()),null));
                    request.setDkAddress(mFiveVideoStartParam.getAddress());
                    request.setSessionId(ContextDTO.getCurrentSessionId());
                    request.setAppId(AppSystem.getInstance().getAppId());
                    String orgId = AppCommonParamUtils.getOrgId();
                    request.setCurrentOrgId(AppCommonParamUtils.getOrgId());
                    request.setStoreOrgId(orgId);
                    request.setUserId(ContextDTO.getUserId());

                    HttpRequestUtils.postHttpData(request, HttpUtils.saveDkMessage(), new ICallBack<SaveDkMessageResponse>() {
                        @Override
                        public void success(SaveDkMessageResponse saveDkMessageResponse) {
                            // Finishing the activity is the last step of the five-element path.
                            // Any other view type only gets a toast.
                            if (mView instanceof SignCameraPreviewActivity) {
                                ((SignCameraPreviewActivity) mView).finish();
                            } else {
                                JHToastUtils.showShortToast("数据错误");
                            }
                        }

                        @Override
                        public void fail(String s, boolean b) {
                            // A failed record save shows the returned message and leaves the
                            // activity open.
                            JHToastUtils.showShortToast(s);
                        }
                    }, SaveDkMessageResponse.class);
                } else {
                    // A response without IsSuccess shows the server message, and no attendance
                    // record is saved.
                    JHToastUtils.showLongToast(res.Message);
                }
            }

            @Override
            public void fail(String s, boolean b) {
                JHToastUtils.showLongToast(s);
            }
        }, FiveOptionInfoUploadRes.class);
    }


    /**
     * Logs an analytics event under fixed system and service names. oper_type tells check-in
     * success from failure.
     */
    private void collectPageData(String oper_type) {
        CollectLocationDto collectLocationDto = new CollectLocationDto();
        collectLocationDto.setSys_name("module_wode");
        collectLocationDto.setService_type("page_kaoqindaka");
        collectLocationDto.setOper_type(oper_type);
        JHCollectUtils.collectData(collectLocationDto);
    }

    /**
     * 上传本地相册选择的图片或视频
     */
    public void upLoadLocalPicture(final SingleImageModel model) {
        // Uploads a single album item without the model flags, so there is no all-up check and no
        // resume.
        final IUpLoadDialogManager iUpLoadDialogManager = (IUpLoadDialogManager) ImplerControl.getInstance()
                .getImpl("upload", IUpLoadDialogManager.class.getSimpleName(), null);
        if (iUpLoadDialogManager != null) {
            //每次调用上传都要初始化一下，防止传值混乱
            iUpLoadDialogManager.initUploadDialog(mContext);
            iUpLoadDialogManager.setUploadType(UploadConstants.UploadType.OkHttpStream);
            iUpLoadDialogManager.setUploadResultListener(new IUploadResultListener() {
                @Override
                public void onSuccess(List<UploadFileInfo> list) {
                    iUpLoadDialogManager.dismissUploadDialog(mContext);
                    if (list != null && list.size() > 0) {
                        // One result object gathers all returned entries for the view.
                        LocalPicAndVideoParams paramsl = new LocalPicAndVideoParams();
                        //成功刷新列表
                        for (UploadFileInfo info : list) {
                            String netPath = info.getFileNetUrl();
                            String fileName = info.getFileName();
                            if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(netPath)) {
                                continue;
                            }
                            // A thumbnail_ or .mp4 name marks the result as a video. The mp4 entry
                            // supplies videoPath, set to the file name, and videoUrl.
                            if (fileName.contains("thumbnail_")) {
                                paramsl.isVideo = true;
                                paramsl.thumbnail = netPath;
                            }
                            if (fileName.contains(".mp4")) {
                                paramsl.isVideo = true;
                                paramsl.videoPath = fileName;
                                paramsl.videoUrl = netPath;
                            }
                            // url and path are overwritten on every entry, so they end up holding
                            // the last returned entry. For example, if the video comes back before
                            // the thumbnail, url is the thumbnail URL.
                            paramsl.url = netPath;
                            paramsl.path = fileName;
                            Log.v("LCB", "fileName \uff1a======= " + fileName + " netPath ====  " + netPath);
                        }
                        mView.saveLocalCallbackState(true, paramsl);
                    } else {
                        mView.upLoadFail("上传失败");
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    iUpLoadDialogManager.dismissUploadDialog(mContext);
                    mView.upLoadFail("上传失败");
                }

                @Override
                public void onCancle() {
                    iUpLoadDialogManager.dismissUploadDialog(mContext);
                    mView.upLoadFail("上传失败");
                }
            });

            //创建上传所需文件对应的对象
            List<UploadFileInfo> uploadFileInfos = new ArrayList<>();
            // Type 1 queues the picture alone. Type 2 queues the video and then, when
            // thumbnailPath is non-null, the thumbnail. Any other type hands the manager an empty
            // list.
            if (model.type == 1) {//只上传照片
                UploadFileInfo realFileInfo = new UploadFileInfo();
                realFileInfo.setFileLocalPath(model.path);
                realFileInfo.setUploadFileType(UploadFileType.picture);
                realFileInfo.setFileName("android_local_" + GUID.getGUID() + ".png");
                uploadFileInfos.add(realFileInfo);
            } else if (model.type == 2) {
                UploadFileInfo locationFileInfo = null;
                if (model.thumbnailPath != null) {
                    locationFileInfo = new UploadFileInfo();
                    locationFileInfo.setFileLocalPath(model.thumbnailPath);
                    locationFileInfo.setUploadFileType(UploadFileType.video);
                    locationFileInfo.setFileName("android_thumbnail_" + GUID.getGUID() + ".png");
                }
                UploadFileInfo realFileInfo = new UploadFileInfo();
                realFileInfo.setFileLocalPath(model.path);
                realFileInfo.setUploadFileType(UploadFileType.video);
                realFileInfo.setFileName("android_local_" + GUID.getGUID() + ".mp4");
                uploadFileInfos.add(realFileInfo);
                if (locationFileInfo != null) {
                    uploadFileInfos.add(locationFileInfo);
                }
            }
            iUpLoadDialogManager.addUploadFiles(uploadFileInfos);
            iUpLoadDialogManager.setCanceledOnTouchOutside(false);
        } else {
            mView.upLoadFail("不支持上传");
        }

    }
}
