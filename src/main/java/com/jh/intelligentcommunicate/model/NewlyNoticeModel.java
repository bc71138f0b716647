/*
 * Builds and posts the request that publishes a notice, and prepares and uploads the images that
 * go with it. The optional lists (entity, attachments, cycle content, links, address info) are
 * held as fields and filled through the setters. submitNoticeData reads them at call time, so the
 * setters must run before it does. uploadPhoto rescales each local image into a temp file through
 * dealWithImage and queues the files on the given upload manager. Its listener hands the resulting
 * network URLs to the callback and also writes them into the passed address entry.
 */
package com.jh.intelligentcommunicate.model;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jh.app.util.BaseToastV;
import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.cache.FileCache;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.comuploadinterface.constants.UploadConstants;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.jh.comuploadinterface.dto.UploadFileType;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.comuploadinterface.interfaces.IUploadResultListener;
import com.jh.intelligentcommunicate.R;
import com.jh.intelligentcommunicate.area.data.AreaInfoData;
import com.jh.intelligentcommunicate.dto.request.SubmitNewlyNoticeReq;
import com.jh.intelligentcommunicate.dto.result.ChooseConditionRes;
import com.jh.intelligentcommunicate.dto.result.ChoosePeopleListRes;
import com.jh.intelligentcommunicate.dto.result.SubmitNewlyNoticeRes;
import com.jh.intelligentcommunicate.entity.AttachList;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.publicintelligentsupersion.utils.ImgHandleUtils;
import com.jh.publicintelligentsupersion.utils.TextUtil;
import com.jh.userinfo.UserInfoController;
import com.jh.util.GUID;

import java.util.ArrayList;
import java.util.List;

public class NewlyNoticeModel {

    /**
     * Read only by submitNoticeData; a null or empty list leaves the request's entity unset rather
     * than sending an empty array.
     */
    private List<SubmitNewlyNoticeReq.Entity> entity;
    private List<AttachList> attachList;
    private List<String> cycleContent;
    private List<String> linkUrlInfo;
    private List<SubmitNewlyNoticeReq.AddressInfo> addressInfos;

    public void setEntityList(List<SubmitNewlyNoticeReq.Entity> entity) {
        this.entity = entity;
    }

    public void setAttachList(List<AttachList> attachList) {
        this.attachList = attachList;
    }

    public void setCycleContent(List<String> cycleContent) {
        this.cycleContent = cycleContent;
    }

    public void setLinkUrlInfo(List<String> linkUrlInfo) {
        this.linkUrlInfo = linkUrlInfo;
    }

    public void setAddressInfos(List<SubmitNewlyNoticeReq.AddressInfo> addressInfos) {
        this.addressInfos = addressInfos;
    }

    /**
     * Combines the caller's arguments with the current app id, account, user id and, when
     * available, user name, head icon and role name, then posts the result. The response is parsed
     * as SubmitNewlyNoticeRes and delivered to callBack.
     */
    public void submitNoticeData(Context context, int noticeType, List<ChoosePeopleListRes.DataBean> personType, List<String> roleNames,
                                 String areaCode, List<ChooseConditionRes.BookBlockList> bookBlockList, String title, String content,
                                 String isAgain, String cycleTime, String cycleNum, String isBack, String appelName,
                                 String orgId, String isSms, String isCheckAll, String storeName,int cooperation,int isFilterArea, List<AreaInfoData> filterAreaData ,
                                 ICallBack<SubmitNewlyNoticeRes> callBack) {
        SubmitNewlyNoticeReq req = new SubmitNewlyNoticeReq();
        req.setAppId(AppSystem.getInstance().getAppId());
        req.setOrgId(orgId);
        req.setAppelName(appelName);
        req.setUserAccount(ILoginService.getIntance().getAccount());
        req.setUserId(ContextDTO.getCurrentUserId());
        req.setNoticeType(noticeType);
        req.setPersonType(personType);
        req.setRoleNames(roleNames);
        req.setAreaCode(areaCode);
        req.setList(bookBlockList);
        req.setSearchAreaList(filterAreaData);
        // The filter flag is derived from the area list itself: a list of two areas sends 1, while
        // a null or empty list sends 0.
        if(null!=filterAreaData&&filterAreaData.size()>0){
            req.setIsFilterArea(1);
        }else{
            req.setIsFilterArea(0);
        }
        req.setIsCooperate(cooperation);
        req.setIsSms(isSms);
        req.setIsCheckAll(isCheckAll);
        req.setStoreName(storeName);
        // Name and head icon are only sent when basic user info exists; otherwise both stay unset
        // on the request.
        if (UserInfoController.getDefault().getBasicUserInfo() != null) {
            req.setUserName(UserInfoController.getDefault().getBasicUserInfo().getName());
            req.setUserImg(UserInfoController.getDefault().getBasicUserInfo().getHeadIcon());
        }

        req.setContent(content);
        req.setCycleNum(cycleNum);
        req.setCycleTime(cycleTime);
        req.setIsAgain(isAgain);
        req.setIsBack(isBack);
        req.setTitle(title);
        // The role name comes from a component resolved by name at run time; if it cannot be
        // resolved, the request goes out without a current role name.
        IAutoConfigTempInterface iAutoConfigTempInterface = (IAutoConfigTempInterface) ImplerControl.getInstance().getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null);
        if (iAutoConfigTempInterface != null) {
            req.setCurrentRoleName(iAutoConfigTempInterface.getCurrentRoleName());
        }

        //添加附件列表
        if (attachList != null && attachList.size() > 0) {
            req.setAttachList(attachList);
        }

        if (entity != null && entity.size() > 0){
            req.setEntity(entity);
        }

        //循环内容集合
        if (cycleContent != null && cycleContent.size() > 0){
            req.setCycleContent(cycleContent);
        }

        //超链接集合
        if (linkUrlInfo != null && linkUrlInfo.size() > 0){
            req.setLinkUrlInfo(linkUrlInfo);
        }

        if (addressInfos != null && addressInfos.size() > 0){
            req.setAddressInfo(addressInfos);
        }


        // The serialized request is wrapped under a "requestDto" key, giving {"requestDto":{...}},
        // and then passed through TextUtil.parseHttpVersionRequst before it is posted.
        String data = "{\"requestDto\":" + GsonUtils.format(req) + "}";
        String str = TextUtil.parseHttpVersionRequst(data);


        HttpRequestUtils.postHttpData(str,
                HttpUtils.releaseConvey(), callBack, SubmitNewlyNoticeRes.class);
    }


    //图片处理
    public void uploadPhoto(Activity mActivity, IUpLoadDialogManager upLoadManager,List<String> pluralData, String batchId, SubmitNewlyNoticeReq.AddressInfo addressInfo ,ICallBack<List<String>> callBackSuccess) {
        List<String> photoPath = new ArrayList<>();
        for (int i = 0; i < pluralData.size(); i++) {
            // Paths that are empty or fail processing come back null and are dropped. Three inputs
            // with one bad path therefore queue two files.
            String path = dealWithImage(mActivity, pluralData.get(i), 188, 315);
            if (path != null) {
                photoPath.add(path);
            }
        }

        // Without an upload manager the user sees a toast and nothing is uploaded, and the
        // callback is never invoked.
        if (null == upLoadManager) {
            BaseToastV.getInstance(mActivity).showToastShort(mActivity.getString(R.string.error_no_upload));
            return;
        }
        upLoadManager.initUploadDialog(mActivity);
        upLoadManager.setUploadType(UploadConstants.UploadType.Old);
        // A non-empty batchId replaces the manager's upload URL; an empty or null one keeps its
        // default.
        if(!TextUtils.isEmpty(batchId)){
            upLoadManager.setUploadUrl(batchId);
        }

        upLoadManager.setUploadResultListener(new IUploadResultListener() {

            @Override
            public void onSuccess(List<UploadFileInfo> list) {

                // URLs keep the order of the returned list. addressInfo is overwritten on each
                // pass, so after three files it holds only the third URL, and it must be non-null
                // whenever any file succeeds.
                List<String> netUrls = new ArrayList<>();
                for (UploadFileInfo uploadFileInfo: list) {
                     netUrls.add(uploadFileInfo.getFileNetUrl());
                    Log.e("wlj","插入的图片:---"+uploadFileInfo.getFileNetUrl());
                    addressInfo.setAddressUrl(uploadFileInfo.getFileNetUrl());
                }
                if (callBackSuccess != null) {
                    callBackSuccess.success(netUrls);
                }

            }

            @Override
            public void onFail(String failMsg) {
                Log.e("wlj","---------onFail:"+failMsg);
                if (callBackSuccess != null) {
                    callBackSuccess.fail(failMsg, false);
                }
            }

            // A cancelled upload reaches neither success nor fail on the callback.
            @Override
            public void onCancle() {

            }
        });
        List<UploadFileInfo> uploadFileInfos = new ArrayList<>();
        for ( String path : photoPath) {
            UploadFileInfo uploadFileInfo = new UploadFileInfo();
            uploadFileInfo.setFileLocalPath(path);
            uploadFileInfo.setUploadFileType(UploadFileType.picture);
            // Each file gets a fresh GUID-based name such as "Img_<guid>.jpg", so two uploads in
            // one batch do not share a name.
            uploadFileInfo.setFileName("Img_" + GUID.getGUID() + ".jpg");
            uploadFileInfos.add(uploadFileInfo);
        }

        // If every image failed processing, no files are queued and the callback is never called,
        // although the listener is already installed.
        if (uploadFileInfos.size() == 0) {
            return;
        }
        upLoadManager.addUploadFiles(uploadFileInfos);
    }


    /**
     * Returns the temp file path of the rescaled image, or null for an empty input or any
     * exception. The name joins the login user id with the current millisecond time inside the
     * TEMP cache area.
     */
    private String dealWithImage(Activity mContext, String imageLocal, int outWidth, int outHeight) {
        String msgImg = null;
        if (TextUtils.isEmpty(imageLocal)) {
            return msgImg;
        }
        try {
            msgImg = FileCache.getInstance(mContext).getLocalFileAbsoluteName(ILoginService
                    .getIntance().getLoginUserId() + String.valueOf(System.currentTimeMillis()), FileCache.FileEnum.TEMP);
            ImgHandleUtils.dealWithImage(imageLocal, msgImg, outWidth, outHeight);
        } catch (Exception e) {
            return null;
        }
        return msgImg;
    }



}
