/*
 * Builds ReqFaceFind requests and posts them with HttpRequestUtils to the find or check URL from
 * HttpUrls, handing over the caller's callback and ResFaceFind as the response type. Each variant
 * that takes an orgId falls back to AppCommonParamUtils.getOrgId() when that argument is null or
 * empty. The two find overloads differ only in where identity comes from: explicit parameters or
 * the current login session.
 */
package com.jh.facerecognit.utils;

import android.text.TextUtils;

import com.jh.FaceRecognitionComponentInterface.dto.ReqFaceFind;
import com.jh.FaceRecognitionComponentInterface.dto.ResFaceFind;
import com.jh.common.login.ILoginService;
import com.jh.facerecognit.contans.HttpUrls;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;

public class FaceRecognitiUtils {

    /**
     * loginAccount fills both the login account and the phone number, and subId fills both subId
     * and name. modifiedBy always comes from the session's last user id.
     */
    public static void HttpFindFace(String imgUrl, String orgId, String subId, String loginAccount, ICallBack<ResFaceFind> callBack) {
        ReqFaceFind reqFaceFind = new ReqFaceFind();
        reqFaceFind.setImgUrl(imgUrl);
        reqFaceFind.setImgSize("");//图片大小， 不填；
        reqFaceFind.setLoginAccount(loginAccount);// 登录帐号

        reqFaceFind.setPhoneNumber(loginAccount);// 手机号
        reqFaceFind.setModifiedBy(ILoginService.getIntance().getLastUserId());// ucuserId
        reqFaceFind.setSubId(subId);//ucuserId
        reqFaceFind.setName(subId);//ucuserId
        String orgIdStr = orgId;
        // TextUtils.isEmpty treats null and "" the same, so either one selects the app-wide org
        // id.
        if (TextUtils.isEmpty(orgId)) {
            orgIdStr = AppCommonParamUtils.getOrgId();
        }
        reqFaceFind.setOrgId(orgIdStr);


        HttpRequestUtils.postHttpData(reqFaceFind, HttpUrls.getFaceFindUrl(), callBack, ResFaceFind.class);
    }

    /**
     * Builds the same request as the five-argument overload, with loginAccount set to the session
     * account and subId set to the session's last user id.
     */
    public static void HttpFindFace(String imgUrl,  String orgId, ICallBack<ResFaceFind> callBack) {
        ReqFaceFind reqFaceFind = new ReqFaceFind();
        reqFaceFind.setImgUrl(imgUrl);
        reqFaceFind.setImgSize("");//图片大小， 不填；
        reqFaceFind.setLoginAccount(ILoginService.getIntance().getAccount());// 登录帐号

        reqFaceFind.setPhoneNumber(ILoginService.getIntance().getAccount());// 手机号
        reqFaceFind.setModifiedBy(ILoginService.getIntance().getLastUserId());// ucuserId
        reqFaceFind.setSubId(ILoginService.getIntance().getLastUserId());//ucuserId
        reqFaceFind.setName(ILoginService.getIntance().getLastUserId());//ucuserId
        String orgIdStr = orgId;
        if (TextUtils.isEmpty(orgId)) {
            orgIdStr = AppCommonParamUtils.getOrgId();
        }
        reqFaceFind.setOrgId(orgIdStr);


        HttpRequestUtils.postHttpData(reqFaceFind, HttpUrls.getFaceFindUrl(), callBack, ResFaceFind.class);
    }


    /**
     * A check request carries only the image URL, phone number and org id. A null or empty
     * phoneNum is replaced by the session account.
     */
    public static void HttpCheckFace(String imgUrl, String orgId, String phoneNum, ICallBack<ResFaceFind> callBack) {
        ReqFaceFind reqFaceFind = new ReqFaceFind();
        reqFaceFind.setImgUrl(imgUrl);
        String phoneNumber = phoneNum;
        if (TextUtils.isEmpty(phoneNum)) {
            phoneNumber = ILoginService.getIntance().getAccount();
        }
        reqFaceFind.setPhoneNumber(phoneNumber);// 手机号
        String orgIdStr = orgId;
        if (TextUtils.isEmpty(orgId)) {
            orgIdStr = AppCommonParamUtils.getOrgId();
        }
        reqFaceFind.setOrgId(orgIdStr);
        HttpRequestUtils.postHttpData(reqFaceFind, HttpUrls.getFaceCheckUrl(), callBack, ResFaceFind.class);
    }

    public static void HttpCheckFace() {

    }

}
