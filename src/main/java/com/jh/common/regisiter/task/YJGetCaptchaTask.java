package com.jh.common.regisiter.task;

import android.content.Context;

import com.jh.common.regisiter.bean.YJSecurityCodeReqestDTO;
import com.jh.common.regisiter.callback.resultCallBack;
import com.jh.utils.PublicUrls;

import org.apache.http.Header;

/** GetCaptchaTask in the YJ environment: no image code, the app and sign-in token instead. */
public class YJGetCaptchaTask extends GetCaptchaTask {
    /**
     * The context is not passed on; the cookies of the image code answer go to GetCaptchaTask with
     * the new-account code address.
     */
    public YJGetCaptchaTask(Header[] cookies, Context context, YJSecurityCodeReqestDTO request, resultCallBack<String> callBack) {
        super(cookies, request, PublicUrls.NewAccountGenAuthCode(), callBack);
    }
}
