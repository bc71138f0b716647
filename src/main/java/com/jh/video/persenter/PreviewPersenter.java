/*
 * Drives the preview screen's upload and save steps for a captured video or picture. upLoadVideo
 * and upLoadPicture first test whether every required piece is already flagged as uploaded. If
 * not, they queue only the missing local files, each named with a kind marker, through an upload
 * dialog manager looked up at run time. The result listener then writes each returned URL and
 * up-flag back onto the same model object by matching that marker, and a completion check decides
 * whether the view gets success true or false. saveUpdateData reads the HTTP URLs those uploads
 * stored on the models, so it relies on an upload having run first; it submits them with location,
 * org, app and user data to the five-info service and passes the outcome to the view.
 */
package com.jh.video.persenter;

import android.content.Context;
import android.text.TextUtils;

import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.comuploadinterface.constants.UploadConstants;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.jh.comuploadinterface.dto.UploadFileType;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.comuploadinterface.interfaces.IUploadResultListener;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.monitorvideointerface.bean.AddFiveInfoParamsV2;
import com.jh.monitorvideointerface.bean.AddFiveInfoResultV2;
import com.jh.monitorvideointerface.bean.FiveVideoStartParam;
import com.jh.monitorvideointerface.bean.PreviewModel;
import com.jh.monitorvideointerface.interpackage.IFiveInfo;
import com.jh.system.application.AppSystem;
import com.jh.util.GUID;
import com.jh.video.impl.MonitorVideoImp;
import com.jh.video.inter.PreViewAndPersenter;
import com.pelmedor.umeng.UmengConstant;
import com.pelmedor.umeng.UmengUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no upload progress of its own: progress lives in the up-flags and URLs of the model
 * objects passed in, so calling an upload method again with the same model resumes from the pieces
 * still missing.
 */
public class PreviewPersenter implements PreViewAndPersenter.IPreViewPersenter {

    /**
     * Receives every outcome through upLoadSuccess, upLoadFail and saveCallbackState.
     */
    private PreViewAndPersenter.IPreView mView;
    /**
     * Used to open and dismiss the upload dialog and as the context for analytics events.
     */
    private Context mContext;

    public PreviewPersenter(PreViewAndPersenter.IPreView view, Context context) {
        mView = view;
        mContext = context;
        initViewCode();
    }

    private void initViewCode() {

    }

    @Override
    public void upLoadVideo(final PreviewModel.VideoModel mVideoModel, final boolean isNeedFive) {
        //上传视频判断
        if (CheckVideoAllUp(isNeedFive, mVideoModel)){
            // Nothing is left to send, so success is reported at once without opening the upload
            // dialog.
            mView.upLoadSuccess(true);
        } else {
            // The manager comes from a run-time lookup and is null when no implementation is
            // registered, which leads to the "不支持上传" failure at the end of this method.
            final IUpLoadDialogManager iUpLoadDialogManager = (IUpLoadDialogManager) ImplerControl.getInstance().getImpl("upload", "IUpLoadDialogManager", null);
            if (iUpLoadDialogManager != null) {
                iUpLoadDialogManager.initUploadDialog(mContext);
                iUpLoadDialogManager.setUploadType(UploadConstants.UploadType.OkHttpStream);
                // The listener is set before any file is queued, so it is in place for this
                // batch's results; it updates the captured mVideoModel in place.
                iUpLoadDialogManager.setUploadResultListener(new IUploadResultListener() {
                    @Override
                    public void onSuccess(List<UploadFileInfo> uploadFileInfos) {
                        // The dialog is closed first on every outcome: success, failure or cancel.
                        iUpLoadDialogManager.dismissUploadDialog(mContext);
                        if (uploadFileInfos != null && uploadFileInfos.size() > 0) {
                            for (UploadFileInfo uploadFileInfo : uploadFileInfos) {
                                String fileName = uploadFileInfo.getFileName();
                                String fileNetUrl = uploadFileInfo.getFileNetUrl();
                                // An entry lacking a name or a URL is skipped and leaves its piece
                                // flagged as not up, so the later check reports false and a later
                                // call queues it again.
                                if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(fileNetUrl)) {
                                    continue;
                                }
                                // The branches test the markers that the queueing code below puts
                                // into names. For example, "android_video_<guid>.mp4" lands here
                                // and "android_before_<guid>.png" lands in the before branch.
                                if (fileName.contains("video_")) {
                                    mVideoModel.setHttpVideoUrl(fileNetUrl);
                                    mVideoModel.isVideoUp = true;
                                } else if (fileName.contains("five_")) {
                                    // Matching is on "five_" plus the sort value and the following
                                    // "_", so a sort of 1 does not match a name built with sort 10
                                    // or 12; the first matching bean in list order takes the URL.
                                    for (AddFiveInfoParamsV2.FlLocationPathListBean mFiveLocationBean : mVideoModel.getLocalFiveVideoUrls()) {
                                        if (fileName.contains("five_" + mFiveLocationBean.getVideoSort() + "_")) {
                                            mFiveLocationBean.setVideoPath(fileNetUrl);
                                            mFiveLocationBean.setVideoFiveUp(true);
                                            break;
                                        }
                                    }
                                } else if (fileName.contains("before_")) {
                                    mVideoModel.setHttpBeforeUrl(fileNetUrl);
                                    mVideoModel.isBeforeUp = true;
                                } else if (fileName.contains("first_")) {
                                    mVideoModel.setHttpFirstUrl(fileNetUrl);
                                    mVideoModel.isFirstUp = true;
                                }
                            }
                            // Re-checked rather than assumed: if, say, a five clip's name matched
                            // no bean, its flag stays false and the view gets success false.
                            boolean isAllUp = CheckVideoAllUp(isNeedFive, mVideoModel);
                            mView.upLoadSuccess(isAllUp);
                        } else {
                            // A null or empty result list is reported as a failure and also logged
                            // as an analytics event under the five-video upload key.
                            Map<String, String> map = new HashMap<>();
                            map.put(UmengConstant.five_video_upload, "上传五定信息失败原因onSuccess:集合为null");
                            UmengUtils.onEvenObject(mContext,UmengConstant.five_video_upload, map);

                            mView.upLoadFail("上传失败");
                        }
                    }

                    @Override
                    public void onFail(String s) {
                        // The reason s goes only to the analytics event; the view gets the fixed
                        // "上传失败" text.
                        iUpLoadDialogManager.dismissUploadDialog(mContext);
                        mView.upLoadFail("上传失败");

                        Map<String, String> map = new HashMap<>();
                        map.put(UmengConstant.five_video_upload, "上传五定数据失败onFail:" + s);
                        UmengUtils.onEvenObject(mContext,UmengConstant.five_video_upload, map);
                    }

                    // Cancelling is reported to the view like a failure, but no analytics event is
                    // logged.
                    @Override
                    public void onCancle() {
                        iUpLoadDialogManager.dismissUploadDialog(mContext);
                        mView.upLoadFail("上传失败");
                    }
                });

                // Only files whose up-flag is still false are added, so pieces that succeeded in
                // an earlier attempt are not sent again.
                List<UploadFileInfo> uploadFiles = new ArrayList<>();
                    //五定,存在
                    if (mVideoModel.getLocalFiveVideoUrls() != null && mVideoModel.getLocalFiveVideoUrls().size() > 0) {
                        for (AddFiveInfoParamsV2.FlLocationPathListBean flLocationPathListBean : mVideoModel.getLocalFiveVideoUrls()) {
                            // Null beans are skipped. The name embeds the bean's sort value: sort
                            // 2 gives "android_five_2_<guid>.mp4", which the callback matches with
                            // "five_2_" to find this bean again.
                            if (flLocationPathListBean != null && !flLocationPathListBean.isVideoFiveUp()) {
                                UploadFileInfo mUploadFiveFile = new UploadFileInfo();
                                mUploadFiveFile.setFileLocalPath(flLocationPathListBean.getLocalVideo());
                                mUploadFiveFile.setUploadFileType(UploadFileType.video);
                                mUploadFiveFile.setFileName("android_five_" + flLocationPathListBean.getVideoSort() + "_" + GUID.getGUID() + ".mp4");
                                uploadFiles.add(mUploadFiveFile);
                            }
                        }
                    }
                // The full video is queued only when isNeedFive is false; in the isNeedFive case
                // CheckVideoAllUp also leaves isVideoUp out, so the two stay in step.
                if (!isNeedFive && mVideoModel.getLocalFiveVideoUrls() != null && !TextUtils.isEmpty(mVideoModel.getLocalVideo()) && !mVideoModel.isVideoUp) {
                    //上传原视频|普通视频
                    UploadFileInfo mUploadVideoFile = new UploadFileInfo();
                    mUploadVideoFile.setFileLocalPath(mVideoModel.getLocalVideo());
                    mUploadVideoFile.setUploadFileType(UploadFileType.video);
                    mUploadVideoFile.setFileName("android_video_" + GUID.getGUID() + ".mp4");
                    uploadFiles.add(mUploadVideoFile);
                }
                //上传第一个截图
                if (!TextUtils.isEmpty(mVideoModel.getLocalBeforeUrl()) && !mVideoModel.isBeforeUp) {
                    // The before image goes up under the "before_" marker and fills HttpBeforeUrl,
                    // which saveUpdateData later sends as the face image path.
                    UploadFileInfo mUploadThumFile = new UploadFileInfo();
                    mUploadThumFile.setFileLocalPath(mVideoModel.getLocalBeforeUrl());
                    mUploadThumFile.setUploadFileType(UploadFileType.video);
                    mUploadThumFile.setFileName("android_before_" + GUID.getGUID() + ".png");
                    uploadFiles.add(mUploadThumFile);
                }
                //上传第二个截图
                if (!TextUtils.isEmpty(mVideoModel.getLocalFirstUrl()) && !mVideoModel.isFirstUp) {
                    // The first-frame image uses the "first_" marker; its URL becomes the
                    // thumbnail path in saveUpdateData.
                    UploadFileInfo mUploadThum2File = new UploadFileInfo();
                    mUploadThum2File.setFileLocalPath(mVideoModel.getLocalFirstUrl());
                    mUploadThum2File.setUploadFileType(UploadFileType.video);
                    mUploadThum2File.setFileName("android_first_" + GUID.getGUID() + ".png");
                    uploadFiles.add(mUploadThum2File);
                }
                // Hands the batch to the manager; results arrive through the listener registered
                // above.
                iUpLoadDialogManager.addUploadFiles(uploadFiles);
                iUpLoadDialogManager.setCanceledOnTouchOutside(false);
            } else {
                mView.upLoadFail("不支持上传");
            }
        }
    }

    /**
     * 判断是否上传完毕
     */
    public boolean CheckVideoAllUp(boolean isNeedFive, PreviewModel.VideoModel  mVideoModel){
        // Three rules are tried in order. A normal video is handled first, whatever isNeedFive
        // says. Otherwise isNeedFive requires the before image, the first frame and every five
        // clip. Without isNeedFive, the video itself is required as well.
        boolean isUpAll = false;

        //普通，只跟模型中五定有关系
        //正射，倾斜需满足三个条件：首帧截图、缩略图、五定
            if (mVideoModel.isNormalVideo()){
                // A normal video counts as uploaded only when the first-frame image and every
                // five-location clip are up; the thumbnail and the video itself are not checked.
                // Any clip not up returns false, and an empty clip list returns false.
                for (AddFiveInfoParamsV2.FlLocationPathListBean fiveLocationBean : mVideoModel.getLocalFiveVideoUrls()){
                    if (fiveLocationBean.isVideoFiveUp() && mVideoModel.isFirstUp)
                        isUpAll = true;
                    else
                        return false;
                }
                return isUpAll;
            }

            // Both branches start from the single-piece flags and AND in each clip's flag, so once
            // false the result stays false. For example, before and first up with clips [up, not
            // up] goes true, then false. Unlike the normal-video case, an empty clip list keeps
            // the starting value, so before and first alone can give true.
            if (isNeedFive){
                isUpAll = mVideoModel.isBeforeUp && mVideoModel.isFirstUp;
                for (AddFiveInfoParamsV2.FlLocationPathListBean fiveLocationBean : mVideoModel.getLocalFiveVideoUrls()){
                    if (isUpAll && fiveLocationBean.isVideoFiveUp())
                        isUpAll = true;
                    else
                        isUpAll = false;
                }
            } else {
                //视频想要都上传完，缩略图、第一帧、视频本身、五定都需要
                isUpAll = mVideoModel.isBeforeUp && mVideoModel.isFirstUp && mVideoModel.isVideoUp;
                for (AddFiveInfoParamsV2.FlLocationPathListBean fiveLocationBean : mVideoModel.getLocalFiveVideoUrls()){
                    if (isUpAll && fiveLocationBean.isVideoFiveUp())
                        isUpAll = true;
                    else
                        isUpAll = false;
                }
            }
            return isUpAll;
    }

    @Override
    public void upLoadPicture(final PreviewModel.PictureModel mPictureModel) {
        // The manager is fetched before the completion check, but a fully uploaded picture still
        // reports success when it is null.
        final IUpLoadDialogManager iUpLoadDialogManager = (IUpLoadDialogManager) ImplerControl.getInstance().getImpl("upload", "IUpLoadDialogManager", null);
        boolean isAllUp = checkPictureAllUp(mPictureModel);
        if (isAllUp){
            mView.upLoadSuccess(true);
        } else if (iUpLoadDialogManager != null) {
            // Same dialog flow as upLoadVideo, but the returned names are matched on the picture
            // markers "after_", "before_" and "five_".
            iUpLoadDialogManager.initUploadDialog(mContext);
            iUpLoadDialogManager.setUploadType(UploadConstants.UploadType.OkHttpStream);
            iUpLoadDialogManager.setUploadResultListener(new IUploadResultListener() {
                @Override
                public void onSuccess(List<UploadFileInfo> uploadFileInfos) {
                    iUpLoadDialogManager.dismissUploadDialog(mContext);
                    if (uploadFileInfos != null && uploadFileInfos.size() > 0) {
                        for (UploadFileInfo uploadFileInfo : uploadFileInfos) {
                            String fileNetUrl = uploadFileInfo.getFileNetUrl();
                            String fileName = uploadFileInfo.getFileName();
                            if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(fileNetUrl)) {
                                continue;
                            }
                            if (fileName.contains("after_")) {
                                mPictureModel.setHttpAfterUrl(fileNetUrl);
                                mPictureModel.IsAfterUP = true;
                            } else if (fileName.contains("before_")) {
                                mPictureModel.setHttpBeforeUrl(fileNetUrl);
                                mPictureModel.isBeforeUp = true;
                            } else if (fileName.contains("five_")) {
                                List<AddFiveInfoParamsV2.FlLocationPathListBean> fiveVideos = mPictureModel.getFiveVideos();
                                // Picture five files carry no sort value in their name, so any
                                // "five_" result is written only to the first entry of
                                // getFiveVideos.
                                if (fiveVideos != null && fiveVideos.size() > 0 && fiveVideos.get(0) != null){
                                    fiveVideos.get(0).setVideoPath(fileNetUrl);
                                    fiveVideos.get(0).setVideoFiveUp(true);
                                }
                            }
                        }
                        // Re-checked with the same rule used before queueing; false means some
                        // piece is still missing.
                        boolean isAllUp = checkPictureAllUp(mPictureModel);
                        mView.upLoadSuccess(isAllUp);
                    } else {
                        // A null or empty result list fails here without logging an analytics
                        // event.
                        mView.upLoadFail("上传失败");
                    }
                }

                @Override
                public void onFail(String s) {
                    iUpLoadDialogManager.dismissUploadDialog(mContext);
                    mView.upLoadFail("上传失败");
                }

                @Override
                public void onCancle() {
                    iUpLoadDialogManager.dismissUploadDialog(mContext);
                    mView.upLoadFail("上传失败");
                }
            });

            List<UploadFileInfo> uploadFiles = new ArrayList<>();
            // The composite image, named with "after_", fills HttpAfterUrl, which saveUpdateData
            // sends as the original image path for pictures.
            if (!mPictureModel.IsAfterUP && !TextUtils.isEmpty(mPictureModel.getLocalAfterUrl())){
                //合成图
                UploadFileInfo mUploadFiveFile = new UploadFileInfo();
                mUploadFiveFile.setFileLocalPath(mPictureModel.getLocalAfterUrl());
                mUploadFiveFile.setUploadFileType(UploadFileType.picture);
                mUploadFiveFile.setFileName("android_after_" + GUID.getGUID() + ".png");
                uploadFiles.add(mUploadFiveFile);
            }
            if (!mPictureModel.isBeforeUp && !TextUtils.isEmpty(mPictureModel.getLocalBeforeUrl())){
                //上传缩略图
                UploadFileInfo thumbFile = new UploadFileInfo();
                thumbFile.setFileLocalPath(mPictureModel.getLocalBeforeUrl());
                thumbFile.setUploadFileType(UploadFileType.picture);
                thumbFile.setFileName("android_before_" + GUID.getGUID() + ".png");
                uploadFiles.add(thumbFile);
            }
            // For a picture, only the first five entry is queued, and only while its up-flag is
            // false. Its local path is uploaded with the picture file type and a .png name.
            if (mPictureModel.getFiveVideos() != null && mPictureModel.getFiveVideos().size() > 0 && mPictureModel.getFiveVideos().get(0) != null
                    && !mPictureModel.getFiveVideos().get(0).isVideoFiveUp() && mPictureModel.getFiveVideos().get(0) != null){
                //上传五定信息
                String localVideo = mPictureModel.getFiveVideos().get(0).getLocalVideo();
                UploadFileInfo mUploadFiveFile = new UploadFileInfo();
                mUploadFiveFile.setFileLocalPath(localVideo);
                mUploadFiveFile.setUploadFileType(UploadFileType.picture);
                mUploadFiveFile.setFileName("android_five_" + GUID.getGUID() + ".png");
                uploadFiles.add(mUploadFiveFile);
            }
            iUpLoadDialogManager.addUploadFiles(uploadFiles);
            iUpLoadDialogManager.setCanceledOnTouchOutside(false);
        } else {
            mView.upLoadFail("不支持上传");
        }
    }

    /**
     * 图片判断上传是否完毕(单图与普通)
     */
    private boolean checkPictureAllUp(PreviewModel.PictureModel mPictureModel) {
        // Normal images need only the first five entry to be up. Other images need both the before
        // and after images, plus the first five entry when one exists. For example, before and
        // after up with getFiveVideos [null] gives true, while a normal image with an empty list
        // gives false.
        boolean isAllUp = false;
        if (mPictureModel.isNormalImage()){
            //普通，只跟模型中五定有关系
            isAllUp = mPictureModel.getFiveVideos().size() > 0 && mPictureModel.getFiveVideos().get(0) != null && mPictureModel.getFiveVideos().get(0).isVideoFiveUp();
        }else {
            //单图需要满足二个条件
            boolean isBeforeAfterAllUp = mPictureModel.isBeforeUp && mPictureModel.IsAfterUP;
            if (mPictureModel.getFiveVideos().size() > 0 && mPictureModel.getFiveVideos().get(0) != null){
                isAllUp = isBeforeAfterAllUp && mPictureModel.getFiveVideos().get(0).isVideoFiveUp();
            }else {
                //无五定信息
                isAllUp = isBeforeAfterAllUp;
            }
        }
        return isAllUp;
    }

    /**
     * Builds one AddFiveInfoParamsV2 from the video model or the picture model, chosen by
     * isNormalVideo, and submits it to the five-info service.
     */
    @Override
    public void saveUpdateData(final boolean isNormalVideo, final PreviewModel.VideoModel mVideoModel, final PreviewModel.PictureModel mPictureModel, long videoDuration, final FiveVideoStartParam mParamModel) {
        // A new MonitorVideoImp is created on each call to obtain the five-info service.
        IFiveInfo mImpl = new MonitorVideoImp().getFiveInfo();
        AddFiveInfoParamsV2 addFiveInfoParameter = new AddFiveInfoParamsV2();
        //类型  1照片，2视频，3倾斜视频，4正射视频
        String thumnaiPath = "";
        String originImgPath = "";
        List<AddFiveInfoParamsV2.FlLocationPathListBean> mFlLocationPathListBeen = new ArrayList<>();
        // Holds the HTTP URL of the uploaded before image, not a local path; it is sent as
        // FlFaceImagePath.
        String localThumbnaiPath = "";
        if (isNormalVideo){
            // fiveMode maps to flType as follows: 3 gives 4, 4 gives 3, and any other value or a
            // null mParamModel keeps 2.
            int flType = 2;
            if (mParamModel != null) {
                if (mParamModel.getFiveMode() == 3) {
                    flType = 4;
                } else if (mParamModel.getFiveMode() == 4) {
                    flType = 3;
                }
            }
            addFiveInfoParameter.setFlType(flType);
            addFiveInfoParameter.setFlFaceImageType(mVideoModel.mFaceState);
            // For videos, the before image becomes the face image, the first frame the thumbnail
            // and the uploaded video the original image. The five list carries the URLs that the
            // upload callback wrote into it.
            localThumbnaiPath = mVideoModel.getHttpBeforeUrl();
            thumnaiPath = mVideoModel.getHttpFirstUrl();
            originImgPath = mVideoModel.getHttpVideoUrl();
            mFlLocationPathListBeen = mVideoModel.getLocalFiveVideoUrls();
        } else {
            // Pictures send no thumbnail, so FlThumbnaiPath stays the empty string; the composite
            // after image is the original image.
            addFiveInfoParameter.setFlType(1);
            addFiveInfoParameter.setFlFaceImageType(mPictureModel.mFaceState);
            localThumbnaiPath = mPictureModel.getHttpBeforeUrl();
            originImgPath = mPictureModel.getHttpAfterUrl();
            mFlLocationPathListBeen = mPictureModel.getFiveVideos();
        }
        addFiveInfoParameter.setFlThumbnaiPath(thumnaiPath);
        addFiveInfoParameter.setFlOriginalImagePath(originImgPath);
        addFiveInfoParameter.setFlLocationPathList(mFlLocationPathListBeen);
        addFiveInfoParameter.setFlFaceImagePath(localThumbnaiPath);
        // Location, coordinates, business type and region codes come only from mParamModel; when
        // it is null they stay unset.
        if (mParamModel != null) {
            String[] dingWeiParam = mParamModel.getFiveParam();
            // The location text is the third entry of the five parameters and is set only when at
            // least three entries exist.
            if (dingWeiParam != null && dingWeiParam.length >= 3){
                String locationCity = dingWeiParam[2];
                addFiveInfoParameter.setFlLocation(locationCity);
            }
            addFiveInfoParameter.setFlLatitude(mParamModel.getLatitude());
            addFiveInfoParameter.setFlLongitude(mParamModel.getLongitude());
            // 业务大类id
            addFiveInfoParameter.setBusinessTypeId(mParamModel.getBusinessTypeId());
            addFiveInfoParameter.setFlCityCode(mParamModel.getCityCode());
            addFiveInfoParameter.setFlProvinceCode(mParamModel.getProvinceCode());
            addFiveInfoParameter.setFlDistrictCode(mParamModel.getDistrictCode());
        }
        // A fixed default business type id is used when mParamModel supplied none or an empty one.
        if (TextUtils.isEmpty(addFiveInfoParameter.getBusinessTypeId()))
            addFiveInfoParameter.setBusinessTypeId("c90169cb-fb08-44e0-b095-37641411b3d8");
        addFiveInfoParameter.setOrgId(AppCommonParamUtils.getOrgId());
        addFiveInfoParameter.setAppId(AppSystem.getInstance().getAppId());
        addFiveInfoParameter.setUserId(ILoginService.getIntance().getLastUserId());
        String lastName = ContextDTO.getInstance().getLoginUserName();
        // The display name falls back to the login account when the context has no user name.
        addFiveInfoParameter.setUserName(TextUtils.isEmpty(lastName) ? ILoginService.getIntance().getAccount() : lastName);
        addFiveInfoParameter.setUserAccount(ILoginService.getIntance().getAccount());
        // On the success path, the view is told only when a result object arrived; a null result
        // is only logged.
        mImpl.AddFiveInfoV2(addFiveInfoParameter, new IFiveInfo.AddFiveInfoCallbackV2() {
            @Override
            public void addFiveInfoV2Success(AddFiveInfoResultV2 result) {
                if (result != null){
                    mView.saveCallbackState(result.isIsSuccess(), result.getData());
                }
                // A null result, or one flagged unsuccessful, is logged as an analytics event with
                // the result serialized to JSON, or "null".
                if (result ==null || !result.isIsSuccess()){
                    Map<String, String> map = new HashMap<>();
                    map.put(UmengConstant.five_video_save_msg, "保存五定信息失败addFiveInfoSuccess:" + (result == null ? "null" : GsonUtils.toJson(result)));
                    UmengUtils.onEvenObject(mContext,UmengConstant.five_video_upload, map);
                }
            }

            @Override
            public void addFiveInfoV2Fail(String s) {
                // The fail callback gives the view false with a fixed "提交失败" message; the reason s
                // goes only to the analytics event.
                mView.saveCallbackState(false, "提交失败");

                Map<String, String> map = new HashMap<>();
                map.put(UmengConstant.five_video_save_msg, "保存五定信息addFiveInfoFail:"+s);
                UmengUtils.onEvenObject(mContext,UmengConstant.five_video_upload, map);
            }
        });
    }

}
