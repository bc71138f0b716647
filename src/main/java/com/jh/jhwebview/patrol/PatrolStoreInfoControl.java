/*
 * Handles a web-page request to open a store's detail screen. It parses an outer JSON envelope,
 * then its inner business JSON, into a PatrolTurnSchoolDTO. It then chains two asynchronous POST
 * requests: the first resolves the store's app id, and the second uses that id to fetch a list
 * whose first entry's id is passed to a live component that launches the screen. mContext,
 * schoolDto and progressDialog are set before the requests, and the callbacks read them
 * afterwards, so onStart must run first.
 */
package com.jh.jhwebview.patrol;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.jhwebview.patrol.reqbean.GetShopAppIdReq;
import com.jh.jhwebview.patrol.reqbean.TurnStoreInfoReq;
import com.jh.jhwebview.patrol.resDto.ResShopIdDto;
import com.jh.jhwebview.patrol.resDto.StoreAppIdDto;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.util.GsonUtil;

public class PatrolStoreInfoControl implements IBusinessDeal {

    /**
     * Assigned only in onStart; each later step returns early while it is still null.
     */
    private Context mContext;
    /**
     * Kept so that the final launch can read the store id, coordinates and name after both
     * requests have finished.
     */
    private PatrolTurnSchoolDTO schoolDto;
    /**
     * Created lazily on first use and reused by later calls; the first request shows it and the
     * request callbacks hide it.
     */
    private ProgressDialog progressDialog;

    @Override
    public void onStart(Activity activity, String businessDTOJson, String callBackFunctionName) {
        // An empty payload or a null activity ends the handler before any dialog is shown or any
        // request is sent.
        if (TextUtils.isEmpty(businessDTOJson) || activity == null) {
            return;
        }
        mContext = activity;
        try {
            // A null envelope makes the next line throw; the catch below only prints the
            // exception, so the page gets no error back.
            WVBusinessDTO wvBusinessDTO = GsonUtil.parseMessage(businessDTOJson, WVBusinessDTO.class);
            String businessJson = wvBusinessDTO.getBusinessJson();
            if (TextUtils.isEmpty(businessJson)) {
                return;
            }
            // A null DTO ends the handler silently; otherwise its store id starts the request
            // chain.
            schoolDto = GsonUtil.parseMessage(businessJson, PatrolTurnSchoolDTO.class);
            if (schoolDto != null) {
                loadStoreAppId(schoolDto.getStoreId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getStoreBaseAddress() {
        return AddressConfig.getInstance().getAddress("GMAddress");
    }

    public String getShopAppIdAddress() {
        // Plain concatenation, so the configured base address must already end with a separator
        // for the path to join correctly.
        return getStoreBaseAddress() + "api/GroupQuery/GetAppJoinedPavilion";
    }

    public String getStoreBaseIuAddress() {
        return AddressConfig.getInstance().getAddress("IuStoreAddress");
    }

    public String getStoreAppIdAddress() {
        return AddressConfig.getInstance().getAddress("TVDeviceAddress") + "SynPatrol/GetStoreAppByIdInfo";
    }

    /**
     * 获取店铺的appId
     */
    private void loadStoreAppId(String storeId) {
        if (mContext == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext, "加载中", true);
        }
        // Shown before the first request and, on success, left visible through the second request,
        // so one dialog covers both calls.
        progressDialog.show();
        TurnStoreInfoReq turnStoreInfoReq = new TurnStoreInfoReq(storeId, "1");

        // Asynchronous; exactly one of the callbacks below continues or ends the chain.
        HttpRequestUtils.postHttpData(turnStoreInfoReq, getStoreAppIdAddress(),
                new ICallBack<StoreAppIdDto>() {
                    @Override
                    public void fail(String strErrorCode, boolean isNetworkError) {
                        if (progressDialog != null) {
                            progressDialog.hide();
                        }
                    }

                    @Override
                    public void success(StoreAppIdDto returnObj) {
                        // Only a successful response with a non-empty app id moves on; any other
                        // response just closes the dialog.
                        if (returnObj != null && returnObj.isSuccess() && !TextUtils.isEmpty(returnObj.getAppId())) {
                            loadShopAppId(returnObj.getAppId());
                        } else {
                            if (progressDialog != null) {
                                progressDialog.hide();
                            }
                        }
                    }
                },
                StoreAppIdDto.class);
    }

    private void loadShopAppId(String s) {
        if (mContext == null) {
            return;
        }
        GetShopAppIdReq getShopAppIdReq = new GetShopAppIdReq(s);
        HttpRequestUtils.postHttpData(getShopAppIdReq, getShopAppIdAddress(),
                new ICallBack<ResShopIdDto>() {
                    @Override
                    public void fail(String strErrorCode, boolean isNetworkError) {
                        if (progressDialog != null) {
                            progressDialog.hide();
                        }
                    }

                    @Override
                    public void success(ResShopIdDto returnObj) {
                        // Hidden before the result is inspected, so the dialog closes whether or
                        // not a screen is launched.
                        if (progressDialog != null) {
                            progressDialog.hide();
                        }
                        // A failed response or an empty list ends the flow without any message;
                        // only the first entry is used and the rest are ignored.
                        if (returnObj != null && returnObj.isSuccess() && returnObj.getData() != null &&
                                returnObj.getData().size() > 0) {
                            ResShopIdDto.ShopAppId turnStoreInfoReq =
                                    returnObj.getData().get(0);
                            String appId = turnStoreInfoReq.getId();
                            turnToStoreInfo(appId);
                        }
                    }
                },
                ResShopIdDto.class);
    }

    private void turnToStoreInfo(String appId) {
        if (mContext == null || schoolDto == null) {
            return;
        }
        // Looked up at run time, and null when the live component is not part of the build.
        IStartLiveInterface iStartLiveInterface = (IStartLiveInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface", null);
        if (iStartLiveInterface != null) {
            // Combines the host app id, the store id and location from the parsed request, and the
            // id from the second response; for example, store id "S1" and a first entry with id
            // "A9" launch with "S1" and "A9".
            iStartLiveInterface.startLiveStoreDetailActivity(AppSystem.getInstance().getAppId(), schoolDto.getStoreId(), appId, schoolDto.getLatitude(), schoolDto.getLongitude(), "", 1, schoolDto.getStoreName(),1);
        } else {
            // A short toast replaces the launch when the component is absent.
            Toast.makeText(mContext, "没有集成组件", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onDestory() {

    }
}
