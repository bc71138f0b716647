/*
 * Drives the reform management screens: reform counts by state, paged reform lists and data
 * export, all reported to an IReformCallBack held through a WeakReference. Each request method
 * copies filter fields from a ReformMangerScreenDto into a request and adds the app id and user
 * id. It also adds the current role names when the auto-config component reports identity "3". It
 * then posts the request and routes the reply to a success or error callback, but only while the
 * view is still alive. getReformList chooses the B-side list endpoint or the general one from the
 * constructor flag. For the general one it first records the calling activity in pageWhich, which
 * listForG then reads. isNeedParentCode decides whether the parent code filter goes out with
 * counts and general lists.
 */
package com.jh.precisecontrolcom.reformmanger.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.precisecontrolcom.aiexamine.bean.AIReformListRequestForB;
import com.jh.precisecontrolcom.aiexamine.bean.AIReformListResponseForB;
import com.jh.precisecontrolcom.aiexamine.evet.AIExamineUseSearchEventForBOrG;
import com.jh.precisecontrolcom.common.contants.HttpUrls;
import com.jh.precisecontrolcom.reformmanger.activity.ReformMangerActivity;
import com.jh.precisecontrolcom.reformmanger.activity.ReformSearchMangerActivity;
import com.jh.precisecontrolcom.reformmanger.iv.IReformCallBack;
import com.jh.precisecontrolcom.reformmanger.net.ReformMangerScreenDto;
import com.jh.precisecontrolcom.reformmanger.net.request.ReqExportBean;
import com.jh.precisecontrolcom.reformmanger.net.request.ReqReformCount;
import com.jh.precisecontrolcom.reformmanger.net.request.ReqReformList;
import com.jh.precisecontrolcom.reformmanger.net.request.ReqReformListB;
import com.jh.precisecontrolcom.reformmanger.net.response.ResExportData;
import com.jh.precisecontrolcom.reformmanger.net.response.ResReformCount;
import com.jh.precisecontrolcom.reformmanger.net.response.ResReformList;

import java.lang.ref.WeakReference;

public class ReformManagerPersenter {

    /**
     * Weak so that an in-flight request does not hold the view; every callback checks both the
     * reference and its target before calling back.
     */
    private WeakReference<IReformCallBack> weakReference;

    private Context context;

    /**
     * Starts as false, so the parent code is stripped from counts and general lists unless
     * setNeedParentCode(true) is called before the request.
     */
    private boolean isNeedParentCode;

    public boolean isNeedParentCode() {
        return isNeedParentCode;
    }

    public void setNeedParentCode(boolean needParentCode) {
        isNeedParentCode = needParentCode;
    }

    /**
     * Fixed at construction and read only by getReformList to choose the list endpoint.
     */
    private boolean isFromAIForB;

    public ReformManagerPersenter(IReformCallBack v, boolean isFromAIForB) {
        weakReference = new WeakReference<>(v);
        // The view must be non-null: its context is read right away, and a null view would throw
        // NullPointerException here.
        context = weakReference.get().getViewContext();
        this.isFromAIForB = isFromAIForB;
    }

    /**
     * reformMangerScreenDto must be non-null, since its getters are called without a check. The
     * calling activity decides the cascade filter: ReformSearchMangerActivity sends no cascade
     * codes. Any other activity sends the DTO's cascade list and role business id "1010".
     */
    public void getRefromCount(FragmentActivity activity, int state, String storeId, ReformMangerScreenDto reformMangerScreenDto) {
        ReqReformCount reqReformCount = new ReqReformCount();
        ReqReformCount.SearchBean searchBean = new ReqReformCount.SearchBean();
        searchBean.setAppId(AppSystem.getInstance().getAppId());
        searchBean.setBeginDate(reformMangerScreenDto.getBeginDate());
        searchBean.setEndDate(reformMangerScreenDto.getEndDate());
        searchBean.setExpiration(reformMangerScreenDto.getExpiration());
        searchBean.setLevel(reformMangerScreenDto.getLevel());
        searchBean.setParentCode(reformMangerScreenDto.getParentCode());
        // The parent code is copied first and then cleared, so it goes out only when
        // isNeedParentCode is true.
        if(!isNeedParentCode){
            searchBean.setParentCode(null);
        }
        searchBean.setStoreSecTypeId(reformMangerScreenDto.getStoreSecTypeId());
        searchBean.setStoreTypeId(reformMangerScreenDto.getStoreTypeId());
        searchBean.setUserId(ILoginService.getIntance().getLoginUserId());
        searchBean.setStoreTypeId(reformMangerScreenDto.getStoreTypeId());
        searchBean.setAppeal(reformMangerScreenDto.isAppeal());
        searchBean.setAboutUser(reformMangerScreenDto.isAboutUser());
        searchBean.setStoreId(storeId);

        if(activity instanceof ReformSearchMangerActivity){
            searchBean.setCascadeCodes(null);
            // Cascade codes are set on both the inner search bean and the outer request, so both
            // levels must be kept in step when this branch changes.
            reqReformCount.setCascadeCodes(null);
        }else {
            searchBean.setCascadeCodes(reformMangerScreenDto.getCascadeList());
            searchBean.setRoleBusinessId("1010");
            reqReformCount.setCascadeCodes(reformMangerScreenDto.getCascadeList());
        }
        // The auto-config implementation is looked up on every call; if none is registered, no
        // role name is sent.
        IAutoConfigTempInterface tempInterface = (IAutoConfigTempInterface) ImplerControl.getInstance().getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null);
        if (tempInterface != null) {
            String loginRole = "";
            String userIdentity = tempInterface.getUserIdentity();
            // Only identity "3" sends the current roles, and for counts they go into both the
            // search bean and the outer request.
            if("3".equals(userIdentity)){
                loginRole = tempInterface.getCurrentRoles();
                searchBean.setRoleName(loginRole);
                reqReformCount.setRoleName(loginRole);
            }
        }
        reqReformCount.setSearch(searchBean);
        reqReformCount.setState(state);
        HttpRequestUtils.postHttpData(reqReformCount, HttpUrls.searchCount(), new ICallBack<ResReformCount>() {
                    @Override
                    public void success(ResReformCount resReformCount) {
                        if (null != weakReference && null != weakReference.get()) {
                            if (resReformCount != null) {
                                // A reply that reports success but has an empty content list goes
                                // to the error callback with the server's message.
                                if (resReformCount.isIsSuccess() && resReformCount.getContent() != null && resReformCount.getContent().size() > 0) {
                                    weakReference.get().getReformCountSuccess(resReformCount.getContent());
                                } else {
                                    weakReference.get().getReformCountError(resReformCount.getMessage());
                                }
                            } else {
                                weakReference.get().getReformCountError("获取数据失败");
                            }
                        }
                    }

                    @Override
                    public void fail(String s, boolean b) {
                        if (null != weakReference && null != weakReference.get()) {
                            weakReference.get().getReformCountError(s);
                        }
                    }
                }
                , ResReformCount.class);
    }

    /**
     * Builds a flat export request from the same DTO filters, with page size fixed at 20 and the
     * given page index and state. Unlike counts and lists, it always sends the DTO's parent code
     * regardless of isNeedParentCode, and it sends no cascade codes.
     */
    public void exportReform(int pageIndex, String businessType, int state, String storeId, ReformMangerScreenDto reformMangerScreenDto) {
        ReqExportBean searchBean = new ReqExportBean();
        searchBean.setAppId(AppSystem.getInstance().getAppId());
        searchBean.setBeginDate(reformMangerScreenDto.getBeginDate());
        searchBean.setEndDate(reformMangerScreenDto.getEndDate());
        searchBean.setExpiration(reformMangerScreenDto.getExpiration());
        searchBean.setLevel(reformMangerScreenDto.getLevel());
        searchBean.setParentCode(reformMangerScreenDto.getParentCode());
        searchBean.setStoreSecTypeId(reformMangerScreenDto.getStoreSecTypeId());
        searchBean.setStoreTypeId(reformMangerScreenDto.getStoreTypeId());
        searchBean.setUserId(ILoginService.getIntance().getLoginUserId());
        searchBean.setStoreTypeId(reformMangerScreenDto.getStoreTypeId());
        searchBean.setBusinessType(businessType);
        searchBean.setPageIndex(pageIndex);
        searchBean.setPageSize(20);
        searchBean.setStoreId(storeId);
        searchBean.setAboutUser(reformMangerScreenDto.isAboutUser());
        searchBean.setState(state);
        IAutoConfigTempInterface tempInterface = (IAutoConfigTempInterface) ImplerControl.getInstance().getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null);
        if (tempInterface != null) {
            String loginRole = "";
            String userIdentity = tempInterface.getUserIdentity();
            if("3".equals(userIdentity)){
                loginRole = tempInterface.getCurrentRoles();
                searchBean.setRoleName(loginRole);
            }
        }
        // Start and end timestamps are logged under the "LCB" tag around the export call, so its
        // round-trip time can be read from the log.
        Log.v("LCB", "开始时间" + System.currentTimeMillis());
        HttpRequestUtils.postHttpData(searchBean, HttpUrls.exportReformData(), new ICallBack<ResExportData>() {
                    @Override
                    public void success(ResExportData resExportData) {
                        Log.v("LCB", "结束时间" + System.currentTimeMillis());
                        if (null != weakReference && null != weakReference.get()) {
                            if (resExportData != null) {
                                // Success is read through getSuccess here, and any non-null
                                // content is forwarded, even if empty.
                                if (resExportData.getSuccess() && resExportData.getContent() != null) {
                                    weakReference.get().exportReformSuccess(resExportData.getContent());
                                } else {
                                    weakReference.get().exportReformFail(resExportData.getMessage());
                                }
                            } else {
                                weakReference.get().exportReformFail("数据导出失败");
                            }
                        }
                    }

                    @Override
                    public void fail(String s, boolean b) {
                        if (null != weakReference && null != weakReference.get()) {
                            weakReference.get().exportReformFail(s);
                        }
                    }
                }
                , ResExportData.class);
    }

    /**
     * Written only by getReformList and read by listForG, it keeps the last caller's value between
     * calls. While it is still at its initial 0, listForG sets no cascade codes and no role
     * business id.
     */
    int pageWhich;// 0没有要求，1是在整改管理页，2是在搜索整改管理页，3是在子门店管理页

    /**
     * With isFromAIForB the B-side path runs and the activity is ignored; otherwise pageWhich is
     * set from the activity before listForG runs. Example: a call from ReformSearchMangerActivity
     * sets pageWhich to 2, so listForG sends null cascade codes.
     */
    public void getReformList(FragmentActivity activity, int pageIndex, String businessType, int state, String storeId, ReformMangerScreenDto reformMangerScreenDto, AIExamineUseSearchEventForBOrG eventForBOrG) {
        //如果是B端调用接口不一样 返回值结构不一样 因此这里做区分
        if (isFromAIForB) {
            //走B端列表接口
            listForB(pageIndex, businessType, state, storeId, reformMangerScreenDto,eventForBOrG);
        } else {
            //走万店列表接口
            if (activity instanceof ReformMangerActivity) {
                pageWhich = 1;//整改管理页
            } else if (activity instanceof ReformSearchMangerActivity) {
                pageWhich = 2;//整改管理搜索页
            } else {
                // Any other activity, including a null one (instanceof is false for null), is
                // treated as 3.
                pageWhich = 3;//子门店整改管理页
            }
            listForG(pageIndex, businessType, state, storeId, reformMangerScreenDto,eventForBOrG);
        }
    }

    /**
     * businessType must parse as an int, or Integer.parseInt throws NumberFormatException before
     * anything is sent. Later blocks override earlier ones: the defaults first, then the search
     * event, then the DTO when isFormChoose is set.
     */
    private void listForB(int pageIndex, String businessType, int state, String storeId, ReformMangerScreenDto reformMangerScreenDto, AIExamineUseSearchEventForBOrG eventForBOrG) {
        AIReformListRequestForB reqReformListForB = new AIReformListRequestForB();
        reqReformListForB.BusinessType = Integer.parseInt(businessType);
        reqReformListForB.State = state;
        reqReformListForB.StoreId = storeId;
        reqReformListForB.SearchNext = true;
        //默认查询所有
        reqReformListForB.BeginDate = "";
        reqReformListForB.EndDate = "";
        reqReformListForB.Expiration = "0";

        reqReformListForB.PageNo = pageIndex;
        reqReformListForB.PageSize = 20;
        // The org id and user id come from AppCommonParamUtils and ContextDTO here, rather than
        // from ILoginService as in the general path.
        reqReformListForB.OrgId = AppCommonParamUtils.getOrgId();
        reqReformListForB.AppId = AppSystem.getInstance().getAppId();
        reqReformListForB.UserId = ContextDTO.getCurrentUserId();
        String reformListUrl = HttpUrls.searchReformDataChain();
        // A search event narrows the query to its store and turns SearchNext off; BeginDate and
        // Expiration are reset, while EndDate keeps its earlier value.
        if (eventForBOrG != null) {
            reqReformListForB.StoreId = eventForBOrG.storeId;
            reqReformListForB.StoreName = eventForBOrG.storeName;
            reqReformListForB.BeginDate = "";
            reqReformListForB.Expiration = "0";
            reqReformListForB.SearchNext = false;
        }
        // The DTO overrides only when isFormChoose is true, and a null or empty expiration falls
        // back to "0". Example: with a search event for store A and a chosen form for store B,
        // store B is sent.
        if (reformMangerScreenDto != null && reformMangerScreenDto.isFormChoose) {
            reqReformListForB.StoreId = reformMangerScreenDto.StoreId;
            reqReformListForB.SearchNext = reformMangerScreenDto.SearchNext;
            reqReformListForB.BeginDate = reformMangerScreenDto.getBeginDate();
            reqReformListForB.EndDate = reformMangerScreenDto.getEndDate();
            reqReformListForB.Expiration =!TextUtils.isEmpty(reformMangerScreenDto.getExpiration()) ? reformMangerScreenDto.getExpiration() : "0";
        }

        HttpRequestUtils.postHttpData(reqReformListForB, reformListUrl, new ICallBack<AIReformListResponseForB>() {
            @Override
            public void success(AIReformListResponseForB responseForB) {
                if (null != weakReference && null != weakReference.get()) {
                    if (responseForB != null) {
                        // The B-side Content is wrapped in a new ResReformList.ContentBean, so the
                        // view gets the same type as from the general list path.
                        if (responseForB.IsSuccess && responseForB.Content != null) {
                            ResReformList.ContentBean contentBean = new ResReformList.ContentBean();
                            contentBean.setContents(responseForB.Content);
                            weakReference.get().getReformListSuccess(contentBean);
                        } else {
                            weakReference.get().getReformListError(responseForB.Message);
                        }
                    } else {
                        weakReference.get().getReformListError("获取数据失败");
                    }
                }
            }

            @Override
            public void fail(String s, boolean b) {
                if (null != weakReference && null != weakReference.get()) {
                    weakReference.get().getReformCountError(s);
                }
            }
        }, AIReformListResponseForB.class);
    }

    /**
     * 万店接口
     *
     * @param pageIndex
     * @param businessType
     * @param state
     * @param storeId
     * @param reformMangerScreenDto
     */
    private void listForG(int pageIndex, String businessType, int state, String storeId, ReformMangerScreenDto reformMangerScreenDto,AIExamineUseSearchEventForBOrG eventForBOrG) {
        // Unlike the B-side path, this one needs a non-null reformMangerScreenDto, since its
        // getters are called without a check.
        ReqReformList reqReformCount = new ReqReformList();
        ReqReformList.SearchBean searchBean = new ReqReformList.SearchBean();
        searchBean.setAppId(AppSystem.getInstance().getAppId());
        searchBean.setBeginDate(reformMangerScreenDto.getBeginDate());
        searchBean.setEndDate(reformMangerScreenDto.getEndDate());
        searchBean.setExpiration(reformMangerScreenDto.getExpiration());
        searchBean.setLevel(reformMangerScreenDto.getLevel());
        searchBean.setParentCode(reformMangerScreenDto.getParentCode());
        if(!isNeedParentCode){
            searchBean.setParentCode(null);
        }

        searchBean.setStoreSecTypeId(reformMangerScreenDto.getStoreSecTypeId());
        searchBean.setStoreTypeId(reformMangerScreenDto.getStoreTypeId());
        searchBean.setUserId(ILoginService.getIntance().getLoginUserId());
        // The appeal flag is sent only for state 0; for any other state it is not set.
        if (state == 0) {
            searchBean.setAppeal(reformMangerScreenDto.isAppeal());
        }
        // Example: pageWhich 1 sends the DTO cascade list with role business id "1010". Value 3
        // sends the same list with "1011". Value 2 sends null cascade codes and no role business
        // id.
        if (pageWhich == 1) {//在整改管理页
            searchBean.setCascadeCodes(reformMangerScreenDto.getCascadeList());
            searchBean.setRoleBusinessId("1010");
        } else if (pageWhich == 2) {//在搜索页
            searchBean.setCascadeCodes(null);
        } else if (pageWhich == 3) {//在子门店整改管理页
            searchBean.setCascadeCodes(reformMangerScreenDto.getCascadeList());
            searchBean.setRoleBusinessId("1011");
        }
        IAutoConfigTempInterface tempInterface = (IAutoConfigTempInterface) ImplerControl.getInstance().getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null);
        if (tempInterface != null) {
            String loginRole = "";
            String userIdentity = tempInterface.getUserIdentity();
            if("3".equals(userIdentity)){
                loginRole = tempInterface.getCurrentRoles();
                searchBean.setRoleName(loginRole);
            }
        }
        searchBean.setStoreTypeId(reformMangerScreenDto.getStoreTypeId());
        searchBean.setBusinessType(businessType);
        searchBean.setPageIndex(pageIndex);
        searchBean.setPageSize(20);
        // This store id is replaced below when a search event is given; the request is not posted
        // until after that check.
        searchBean.setSotreId(storeId);
        searchBean.setAboutUser(reformMangerScreenDto.isAboutUser());
        reqReformCount.setSearch(searchBean);
        reqReformCount.setState(state);
        String url = HttpUrls.searchReformData();
        if(eventForBOrG != null){
            searchBean.setSotreId(eventForBOrG.storeId);
        }
        HttpRequestUtils.postHttpData(reqReformCount, url, new ICallBack<ResReformList>() {
                    @Override
                    public void success(ResReformList resReformList) {
                        if (null != weakReference && null != weakReference.get()) {
                            if (resReformList != null) {
                                // Any non-null content counts as success here, so an empty list
                                // reaches the view as a normal result.
                                if (resReformList.isIsSuccess() && resReformList.getContent() != null) {
                                    weakReference.get().getReformListSuccess(resReformList.getContent());
                                } else {
                                    weakReference.get().getReformListError(resReformList.getMessage());
                                }
                            } else {
                                weakReference.get().getReformListError("获取数据失败");
                            }
                        }
                    }

                    @Override
                    public void fail(String s, boolean b) {
                        if (null != weakReference && null != weakReference.get()) {
                            weakReference.get().getReformCountError(s);
                        }
                    }
                }
                , ResReformList.class);
    }

    /**
     * Sends only the store id, page index, page size 20 and state to its own endpoint, with no
     * app, user, role or DTO filters. The reply is handled the same way as in listForG.
     */
    public void getReformListB(String storeId,int pageIndex,int state) {
        ReqReformListB reqReformList = new ReqReformListB();
        reqReformList.setPageIndex(pageIndex);
        reqReformList.setPageSize(20);
        reqReformList.setStoreId(storeId);
        reqReformList.setState(state);
        HttpRequestUtils.postHttpData(reqReformList, HttpUrls.searchReformBData(), new ICallBack<ResReformList>() {
                    @Override
                    public void success(ResReformList resReformList) {
                        if (null != weakReference && null != weakReference.get()) {
                            if (resReformList != null) {
                                if (resReformList.isIsSuccess() && resReformList.getContent() != null) {
                                    weakReference.get().getReformListSuccess(resReformList.getContent());
                                } else {
                                    weakReference.get().getReformListError(resReformList.getMessage());
                                }
                            } else {
                                weakReference.get().getReformListError("获取数据失败");
                            }
                        }
                    }

                    @Override
                    public void fail(String s, boolean b) {
                        if (null != weakReference && null != weakReference.get()) {
                            weakReference.get().getReformCountError(s);
                        }
                    }
                }
                , ResReformList.class);

    }

}
