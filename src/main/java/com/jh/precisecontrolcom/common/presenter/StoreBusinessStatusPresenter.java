/*
 * Reads and submits a store's cooperation state over HTTP and reports each outcome to the
 * IStoreBusinessStatus given at construction. Both calls run asynchronously through
 * HttpRequestUtils. A response whose success flag is false is reported as a failure with
 * isNetFault false, while a transport failure passes the callback's own flag. This lets the
 * receiver tell a server refusal from a network fault. With a null callback, results are dropped.
 */
package com.jh.precisecontrolcom.common.presenter;

import android.content.Context;

import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.common.impl.IStoreBusinessStatus;
import com.jh.precisecontrolcom.common.model.req.StoreBusinessChangeStatusParam;
import com.jh.precisecontrolcom.common.model.res.StoreBusinessChangeStatusResult;
import com.jh.precisecontrolcom.common.model.res.StoreBusinessStatusResult;

public class StoreBusinessStatusPresenter {
    private IStoreBusinessStatus callback;

    public StoreBusinessStatusPresenter(IStoreBusinessStatus callback){
        this.callback = callback;
    }
    // 获取店铺合作状态
    public void getStoreStatus(String storeId){
        // The request body is built by string formatting, which places storeId and the last
        // logged-in user id into a two-key JSON object.
        String reqStr = String.format("{\"storeId\":\"%1$s\",\"userId\":\"%2$s\"}"
                ,storeId,ILoginService.getIntance().getLastUserId());
        HttpRequestUtils.postHttpData(reqStr, HttpUrls.getCooperateResumeInfo(), new ICallBack<StoreBusinessStatusResult>(){
            @Override
            public void success(StoreBusinessStatusResult result){
                if(callback != null){
                    if(result.isIsSuccess()) {
                        // 获取店铺合作状态成功
                        callback.onStatusInfoSuccess(result.getState(),result.getExpire());
                    }else{
                        // 获取店铺合作状态失败
                        callback.onStatusInfoFail(result.getMessage(),false);
                    }
                }
            }

            @Override
            public void fail(String message, boolean isNetFault) {
                if(callback!=null){
                    // 获取店铺合作状态失败
                    callback.onStatusInfoFail(message, isNetFault);
                }
            }
        }, StoreBusinessStatusResult.class);
    }

    // 提交店铺合作状态
    public void submitCooperateResumeInfo(Context context,String storeId,int state,String expire, String remark, int isGRole){
        StoreBusinessChangeStatusParam.StoreBusinessStatusReq req = new StoreBusinessChangeStatusParam.StoreBusinessStatusReq();
        // Constructor arguments are positional: the nickname fills UserName,
        // ContextDTO.getUserName() fills UserPhone, and the saved roleName preference, empty when
        // unset, fills UserRole. The user id comes from the last login.
        req.setRequestDTO(new StoreBusinessChangeStatusParam(storeId, ILoginService.getIntance().getLastUserId(),
                state,expire,ContextDTO.getNickName(),ContextDTO.getUserName(), (String) JHSharedPreferencesUtils.init(context).get("roleName", ""), remark, isGRole));
        // The wrapper, not the parameter object, is serialized, so the body nests the fields under
        // requestDTO.
        HttpRequestUtils.postHttpData(GsonUtils.format(req), HttpUrls.submitCooperateResumeInfo(), new ICallBack<StoreBusinessChangeStatusResult>(){
            @Override
            public void success(StoreBusinessChangeStatusResult result){
                if(callback != null){
                    // The server's message is forwarded on success as well, so the receiver can
                    // show its text.
                    if(result.isIsSuccess()) {
                        // 提交店铺合作状态成功
                        callback.onSubmitResultSuccess(result.getMessage());
                    }else{
                        // 提交店铺合作状态失败
                        callback.onSubmitResultFail(result.getMessage(),false);
                    }
                }
            }

            @Override
            public void fail(String message, boolean isNetFault) {
                if(callback!=null){
                    // 提交店铺合作状态失败
                    callback.onSubmitResultFail(message, isNetFault);
                }
            }
        }, StoreBusinessChangeStatusResult.class);
    }
}
