/*
 * Builds a request that counts reform records from a filter DTO, the logged-in user and, for some
 * identities, the current roles. It posts the request to the AI count endpoint and reports the
 * result to a view callback. The isNeedParentCode flag is read during each getAIRefromCount call,
 * so it must be set before that call to decide whether the DTO's parentCode is sent. A non-null
 * eventForBOrG replaces the storeId argument. Results reach the view only while the weak reference
 * still holds it.
 */
package com.jh.precisecontrolcom.aiexamine.presenter;

import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.precisecontrolcom.ResAIReformCount;
import com.jh.precisecontrolcom.aiexamine.evet.AIExamineUseSearchEventForBOrG;
import com.jh.precisecontrolcom.aiexamine.iv.IAIReformCountCallBack;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.reformmanger.net.ReformMangerScreenDto;
import com.jh.precisecontrolcom.reformmanger.net.request.ReqReformCount;

import java.lang.ref.WeakReference;

public class AIReformCountPresenter {
    /**
     * Held weakly so an unfinished request does not keep the view alive; once the view is
     * collected, both success and failure results are dropped.
     */
    private WeakReference<IAIReformCountCallBack> weakReference;
    public AIReformCountPresenter(IAIReformCountCallBack iaiReformCountCallBack){
        weakReference = new WeakReference<IAIReformCountCallBack>(iaiReformCountCallBack);
    }

    /**
     * Defaults to true, so parentCode is sent unless a caller turns it off first.
     */
    boolean isNeedParentCode = true;
    public boolean isNeedParentCode() {
        return isNeedParentCode;
    }

    /**
     * view是否需要店铺的parentCode
     * @param isNeedParentCode
     */
    public void setNeedParentCode(boolean isNeedParentCode) {
        this.isNeedParentCode = isNeedParentCode;
    }

    /**
     *
     * @param type 待处理（0) 处理中（1） 已完成（2） 已预警(3)
     * @param storeId
     * @param bussnessType
     * @param reformMangerScreenDto
     * @param eventForBOrG
     */
    public void getAIRefromCount(int type, String storeId, int bussnessType, ReformMangerScreenDto reformMangerScreenDto, AIExamineUseSearchEventForBOrG eventForBOrG) {
        // The search bean carries every filter, while the outer request carries only state,
        // business type and, in one case, the role name.
        ReqReformCount reqJHReformMangerCount = new ReqReformCount() ;
        ReqReformCount.SearchBean search = new ReqReformCount.SearchBean();
        search.setAppId(AppSystem.getInstance().getAppId());

        search.setBeginDate(reformMangerScreenDto.getBeginDate());
        search.setEndDate(reformMangerScreenDto.getEndDate());
        search.setExpiration(reformMangerScreenDto.getExpiration());

        search.setLevel(reformMangerScreenDto.getLevel());

        //根据结构树筛选的时候需要穿parentCode
        search.setParentCode(reformMangerScreenDto.getParentCode());

        // parentCode is set first and cleared here, so when the flag is false the request sends
        // null whatever the DTO holds.
        if (!isNeedParentCode) {
            search.setParentCode(null);
        }
        //业务列表版面二级类型的id
        search.setStoreSecTypeId(reformMangerScreenDto.getStoreSecTypeId());
        //业务列表版面类型的id
        search.setStoreTypeId(reformMangerScreenDto.getStoreTypeId());

        search.setUserId(ILoginService.getIntance().getLoginUserId());//获取用户id

        // 业务列表版面类型的id
        search.setStoreTypeId(reformMangerScreenDto.getStoreTypeId());
        // 与我相关  true 表示只查询整改单中含有自己的 false表示:全部查询出来

        search.setAboutUser(reformMangerScreenDto.isAboutUser());
        //根据店铺id获取
        search.setStoreId(storeId);
        search.setAppeal(reformMangerScreenDto.isAppeal());

        // This runs after setStoreId(storeId), so the event's id wins: with an argument of "A" and
        // an event store of "B", "B" is sent, and a null event storeId also replaces "A".
        if(eventForBOrG!=null){
            //判断是否从统计中查询数据
            search.setStoreId(eventForBOrG.storeId);
        }

        //如果是从智能筛选中获取数据，那么需要穿以casecaseCodes
        search.setCascadeCodes(reformMangerScreenDto.getCascadeList());//选人的code

        search.setRoleBusinessId("1011");

        // The role lookup goes through the component registry; when no implementation is found, no
        // role name is set anywhere in the request.
        IAutoConfigTempInterface impler = (IAutoConfigTempInterface) ImplerControl.getInstance().getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null);
        if (impler != null) {
            String userIdentity = impler.getUserIdentity();
            // Only the identity string "3" copies the current roles, and it copies them into both
            // the search bean and the outer request.
            if ("3".equals(userIdentity)) {
                String currentRoles = impler.getCurrentRoles();
                search.setRoleName(currentRoles);
                reqJHReformMangerCount.setRoleName(currentRoles);
            }
        }


        reqJHReformMangerCount.setBusinessType(bussnessType);
        reqJHReformMangerCount.setState(type);
        reqJHReformMangerCount.setSearch(search);

        // The post is asynchronous and the response is parsed as ResAIReformCount; the outcome
        // goes to exactly one of the two callbacks below.
        HttpRequestUtils.postHttpData(reqJHReformMangerCount, HttpUrls.searchAICount(), new ICallBack<ResAIReformCount>() {
            @Override
            public void success(ResAIReformCount responseObject) {
                if(weakReference!=null && weakReference.get()!=null){
                    if (responseObject != null) {
                        // A response marked successful but with null or empty content still counts
                        // as an error, and the server's message is passed on.
                        if (responseObject.isIsSuccess() && responseObject.getContent() != null && responseObject.getContent().size()>0) {
                            weakReference.get().getAIReformCountSuccess(responseObject.getContent());
                        } else {
                            weakReference.get().getAIReformCountError(responseObject.getMessage());
                        }
                    } else {
                        // A null response object has no message to forward, so this fixed text is
                        // used.
                        weakReference.get().getAIReformCountError("获取数据失败");
                    }
                }
            }

            @Override
            public void fail(String error,boolean isNetError) {
                // The error text is forwarded whether or not it was a network error; isNetError
                // does not change the result.
                if(weakReference!=null && weakReference.get()!=null){
                    weakReference.get().getAIReformCountError(error);
                }
            }
        }, ResAIReformCount.class);
    }
}
