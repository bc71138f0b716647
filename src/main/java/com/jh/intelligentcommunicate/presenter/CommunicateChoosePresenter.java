/*
 * Loads the data behind the notice recipient chooser and pushes each result to one
 * ICommunicateChooseView. Four requests are covered: matching stores for chosen conditions, the
 * condition blocks themselves, areas by configuration, and areas for a form. The store and
 * condition requests build their area code from storeConfigure.xml. Every callback checks the view
 * for null first, so clearing the view drops late results. getPartWithForm keeps its last task in
 * a field so that each new call cancels the one still running.
 */
package com.jh.intelligentcommunicate.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.intelligentcommunicate.area.data.AreaInfoMessage;
import com.jh.intelligentcommunicate.dto.request.ChooseConditonReq;
import com.jh.intelligentcommunicate.dto.request.ChooseStoreReq;
import com.jh.intelligentcommunicate.dto.request.GetPartWithFormReq;
import com.jh.intelligentcommunicate.dto.request.RequestDTO;
import com.jh.intelligentcommunicate.dto.result.ChooseConditionRes;
import com.jh.intelligentcommunicate.dto.result.ChoseStoreRes;
import com.jh.intelligentcommunicate.dto.result.GetPartWithFormRes;
import com.jh.intelligentcommunicate.interfaces.ICommunicateChooseView;
import com.jh.intelligentcommunicate.model.ChooseStoreGroups;
import com.jh.intelligentcommunicate.model.ChooseStoreModel;
import com.jh.intelligentcommunicate.utils.HttpUtils;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunicateChoosePresenter {

    private ICommunicateChooseView view;

    public CommunicateChoosePresenter(ICommunicateChooseView view) {
        this.view = view;
    }


    /**
     * Holds only the latest getPartWithForm task; it is replaced on every call and never cleared
     * after completion.
     */
    private CommonHttpTask getPartWithFormTTask;


    /**
     * A null condition list is sent as an empty list, so the server always receives a list.
     * isCount is passed through unchanged.
     */
    public void getChooseData(List<ChooseConditionRes.BookBlockList> list, int isCount) {
        List<ChooseConditionRes.BookBlockList> somelist = new ArrayList<ChooseConditionRes.BookBlockList>();
        String storeArea = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeArea");
        String StoreAreaLevel = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "StoreAreaLevel");
        ChooseStoreReq.requestDto requestDto = new ChooseStoreReq.requestDto();
        if (list == null) {
            requestDto.setList(somelist);
        } else {
            requestDto.setList(list);
        }
        requestDto.setIsCount(isCount);
        requestDto.setAppId(AppSystem.getInstance().getAppId());
        // The area code joins the two configured values with a hyphen, level first: level "2" and
        // area "310000" give "2-310000".
        requestDto.setAreaCode(StoreAreaLevel + "-" + storeArea);
        requestDto.setUserId(ILoginService.getIntance().getLastUserId());
        ChooseStoreReq chooseStoreReq = new ChooseStoreReq(requestDto);
        HttpRequestUtils.postHttpData(chooseStoreReq, HttpUtils.getChooseNotice(),
                new ICallBack<ChoseStoreRes>() {

                    @Override
                    public void success(ChoseStoreRes t) {

                        if (view != null) {
                            // The view is reset before any branch, so even a null or failed
                            // response clears the previous display first.
                            view.resetView();
                            // A null response shows the empty state for stores.
                            if (t == null) {
                                // For store results the first setState argument is false; the
                                // condition request below passes true instead.
                                view.setState(false, false);
                                return;
                            }
                            if (t.getIsSuccess()) {

                                view.setStoreNum(t.getStoreCount());
                                List<ChooseStoreModel> lists = t.getRelaList();
                                // The store list is stored in ChooseStoreGroups even when null or
                                // empty. The view receives what getCopyLists returns rather than
                                // the response list itself.
                                ChooseStoreGroups.setLists(lists);
                                if (null != lists && lists.size() > 0) {
                                    view.setState(false, true);
                                    List<ChooseStoreModel> copies = ChooseStoreGroups.getCopyLists();
                                    view.setChooseData(copies, false);
                                } else {
                                    view.setState(false, false);
                                }

                            } else {
                                // An unsuccessful response shows the server's message as a toast,
                                // or a fixed fallback when that message is empty, then shows the
                                // empty state.
                                Toast.makeText(AppSystem.getInstance().getContext(),
                                        TextUtils.isEmpty(t.getMessage()) ? "请求出错" : t.getMessage(), Toast.LENGTH_SHORT).show();
                                view.setState(false, false);
                            }
                        }

                    }

                    @Override
                    public void fail(String s, boolean b) {
                        // On failure the second setState argument carries the flag from the
                        // request layer instead of false.
                        if (view != null) {
                            view.setState(false, b);
                        }
                    }
                }, ChoseStoreRes.class);

    }

    /**
     * Uses the same configured area code as getChooseData, plus app id, last user id and org id.
     * Only a successful response with at least one book block reaches setChooseConditionData;
     * null, unsuccessful and empty responses all call setState(true, false).
     */
    public void getChooseConditionData() {
        String storeArea = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "storeArea");
        String StoreAreaLevel = AppSystem.getInstance().readXMLFromAssets("storeConfigure.xml", "StoreAreaLevel");
        ChooseConditonReq chooseConditonReq = new ChooseConditonReq(AppSystem.getInstance().getAppId(), ILoginService.getIntance().getLastUserId(), AppCommonParamUtils.getOrgId(), StoreAreaLevel + "-" + storeArea);
        HttpRequestUtils.postHttpData(chooseConditonReq, HttpUtils.getChooseConditonUrl(),
                new ICallBack<ChooseConditionRes>() {

                    @Override
                    public void success(ChooseConditionRes t) {
                        if (view != null) {
                            if (t == null) {
                                view.setState(true, false);
                                return;
                            }
                            if (!t.getIsSuccess()) {
                                view.setState(true, false);
                            } else {
                                if (t.getBookBlockList() == null || t.getBookBlockList().size() == 0) {
                                    view.setState(true, false);
                                } else {
                                    view.setChooseConditionData(t.getBookBlockList());
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(String s, boolean b) {
                        if (view != null) {
                            view.setState(true, b);
                        }
                    }
                }, ChooseConditionRes.class);

    }

    /**
     * Asks for configured areas with type 3. Only a successful response is shown; unsuccessful
     * responses and failures are ignored without telling the view.
     */
    public void getAreaInfoListByConfig() {
        RequestDTO requestDTO = new RequestDTO();
        requestDTO.setAppId(AppSystem.getInstance().getAppId());
        requestDTO.setUserId(ILoginService.getIntance().getLoginUserId());
        requestDTO.setOrgId(AppCommonParamUtils.getOrgId());
        requestDTO.setType(3);
        HttpRequestUtils.postHttpData(requestDTO, HttpUtils.getAreaInfoListByConfig(),
                new ICallBack<AreaInfoMessage>() {

                    @Override
                    public void success(AreaInfoMessage t) {
                        if (view != null) {
                            if (t != null && t.isSuccess()) {
                                view.setChooseAreaData(t);
                            }
                        }
                    }

                    @Override
                    public void fail(String s, boolean b) {

                    }
                }, AreaInfoMessage.class);

    }

    /**
     * 取消上一次未完成的请求后重新请求
     */
    public void getPartWithForm(GetPartWithFormReq getPartWithFormReq) {

        // Cancelling the previous task keeps an older, slower response from overwriting the result
        // of a newer request.
        if(getPartWithFormTTask != null){
            getPartWithFormTTask.cancleTask();
        }
        getPartWithFormTTask = HttpRequestUtils.postHttpData(getPartWithFormReq, HttpUtils.getPartWithForm(),
                new ICallBack<GetPartWithFormRes>() {

                    @Override
                    public void success(GetPartWithFormRes t) {
                        if (view != null) {
                            if (t != null && t.isIsSuccess()) {
                                // The form result goes to the same setChooseAreaData used for area
                                // info; unsuccessful responses and failures leave the view
                                // unchanged.
                                view.setChooseAreaData(t);
                            }
                        }
                    }

                    @Override
                    public void fail(String s, boolean b) {

                    }
                }, GetPartWithFormRes.class);

    }


}
