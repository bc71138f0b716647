/*
 * Builds a B-side count request and posts it to the SearchTag endpoint, with the same weakly held
 * callback delivery as the main presenter. The store id is resolved in layers, and the last
 * applicable one wins: first the "PageStoreId" shared preference, then a non-null event, then a
 * DTO whose isFormChoose is true. Org, app and user ids are added after those layers.
 */
package com.jh.precisecontrolcom.aiexamine.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.precisecontrolcom.ResAIReformCount;
import com.jh.precisecontrolcom.aiexamine.bean.ReqReformCountRequestForB;
import com.jh.precisecontrolcom.aiexamine.evet.AIExamineUseSearchEventForBOrG;
import com.jh.precisecontrolcom.aiexamine.iv.IAIReformCountCallBack;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.reformmanger.net.ReformMangerScreenDto;

import java.lang.ref.WeakReference;

public class AIReformCountPresenterForB {

    private WeakReference<IAIReformCountCallBack> weakReference;
    public AIReformCountPresenterForB(IAIReformCountCallBack iaiReformCountCallBack){
        weakReference = new WeakReference<IAIReformCountCallBack>(iaiReformCountCallBack);
    }

    boolean isNeedParentCode;
    public void setNeedParentCode(boolean isNeedParentCode) {
        this.isNeedParentCode = isNeedParentCode;
    }

    /**
     * @param context
     * @param status       待处理（0) 处理中（1） 已完成（2） 已预警(3)
     * @param eventForB
     * @param comeType     业务类型
     * @param jhReformMangerScreenDto
     */
    public void getAIRefromCountForB(Context context, int status,  AIExamineUseSearchEventForBOrG eventForB
            , int comeType, ReformMangerScreenDto jhReformMangerScreenDto) {

        // Defaults before overrides: the store comes from shared preferences and searchNext is
        // true, so next-level stores are searched unless a later branch turns this off.
        ReqReformCountRequestForB requestForB = new ReqReformCountRequestForB();
        requestForB.businessType = comeType;
        requestForB.storeId = JHSharedPreferencesUtils.init(context).getString("PageStoreId");
        requestForB.state = status;
        requestForB.searchNext = true;
        // Fallback expiration, used only when the chosen DTO gives an empty one.
        String expiration = "0";
        // An event narrows the request to its store: searchNext becomes false, beginDate is blank,
        // expiration is "0" and both paging fields are 0.
        if (eventForB != null) {
            requestForB.storeId = eventForB.storeId;
            requestForB.storeName = eventForB.storeName;
            requestForB.searchNext = false;
            requestForB.beginDate = "";
            requestForB.expiration = "0";
            requestForB.pageNo = 0;
            requestForB.pageSize = 0;
        }
        // This block runs after the event block, so its storeId, dates, expiration and searchNext
        // overwrite the event's values; only the event's storeName survives.
        if (jhReformMangerScreenDto != null && jhReformMangerScreenDto.isFormChoose) {
            requestForB.storeId = jhReformMangerScreenDto.StoreId;
            requestForB.beginDate = jhReformMangerScreenDto.getBeginDate();
            requestForB.endDate = jhReformMangerScreenDto.getEndDate();
            // TextUtils.isEmpty treats null and "" the same, so either one gives "0"; "7" would be
            // sent unchanged.
            requestForB.expiration = TextUtils.isEmpty(jhReformMangerScreenDto.getExpiration())? expiration: jhReformMangerScreenDto.getExpiration();
            requestForB.pageNo = 0;
            requestForB.pageSize = 0;
            requestForB.searchNext = jhReformMangerScreenDto.SearchNext;

        }
        // These three are set in every case, after all overrides.
        requestForB.orgId = AppCommonParamUtils.getOrgId();
        requestForB.appId = AppSystem.getInstance().getAppId();
        requestForB.userId = ILoginService.getIntance().getLoginUserId();

        HttpRequestUtils.postHttpData(requestForB, HttpUrls.SearchTag(), new ICallBack<ResAIReformCount>() {
            @Override
            public void success(ResAIReformCount responseObject) {
                if(weakReference!=null && weakReference.get()!=null){
                    if (responseObject != null) {
                        // An empty or null content list is reported as an error with the server's
                        // message, as in the main presenter.
                        if (responseObject.isIsSuccess() && responseObject.getContent() != null && responseObject.getContent().size()>0) {
                            weakReference.get().getAIReformCountSuccess(responseObject.getContent());
                        } else {
                            weakReference.get().getAIReformCountError(responseObject.getMessage());
                        }
                    } else {
                        weakReference.get().getAIReformCountError("获取数据失败");
                    }
                }
            }

            @Override
            public void fail(String error,boolean isNetError) {
                // Failures forward the error text whatever the value of isNetError.
                if(weakReference!=null && weakReference.get()!=null){
                    weakReference.get().getAIReformCountError(error);
                }
            }
        }, ResAIReformCount.class);
    }
}
