/*
 * Loads an administrative-area tree for a cascading picker and reports results to an
 * IMineDeviceFilterCallback. getInitAreaData posts the app, user and org ids and passes the whole
 * response on. initAreaData then indexes the root and every descendant by code. getAreaData,
 * getStreetData and getCommunityData each fetch one node's children, attach them to the cached
 * parent, and report them only if that code is still the latest one requested. initAreaData must
 * run first so that parents can be found. Without a cached parent, the children are still reported
 * but are not linked into the tree.
 */
package com.jh.precisecontrolcom.aiexamine.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.precisecontrolcom.aiexamine.DeviceAreaResponse;
import com.jh.precisecontrolcom.aiexamine.area.AreaInfo;
import com.jh.precisecontrolcom.aiexamine.area.CommunityInfo;
import com.jh.precisecontrolcom.aiexamine.area.StreetInfo;
import com.jh.precisecontrolcom.aiexamine.iv.IMineDeviceFilterCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AIExamineRecordPresenter {
    /**
     * Maps an area code to its node in the tree. A later put with the same code replaces the
     * earlier node.
     */
    private Map<String, AreaInfo> map = new HashMap<>();
    private Gson gson = new Gson();
    private IMineDeviceFilterCallback callback;

    public AIExamineRecordPresenter(IMineDeviceFilterCallback callback) {
        this.callback = callback;
    }

    private AreaInfo headAreaInfo;

    /**
     * 通用的获取所有省市区接口
     */
    public void getInitAreaData() {
        HttpRequestUtils.postHttpData(
                new AreaParam(AppSystem.getInstance().getAppId(), ContextDTO.getCurrentUserId(), AppCommonParamUtils.getOrgId()),
                getAreaListShow(), new ICallBack<DeviceAreaResponse>() {
                    @Override
                    public void success(DeviceAreaResponse response) {
                        // A reply the server marks unsuccessful goes to getDataFail with showToast
                        // false. A transport failure passes isNetError through as showToast.
                        if (response.isIsSuccess()) {
                            callback.getInitAreaSuccess(response);
                        } else {
                            callback.getDataFail(response.getMessage(), false);
                        }
                    }

                    @Override
                    public void fail(String error, boolean isNetError) {
                        callback.getDataFail(error, isNetError);
                    }
                }, DeviceAreaResponse.class);
    }

    /**
     * 按区划code查找已缓存的区域
     */
    private AreaInfo findParentAreaInfo(String code) {
        // Returns null for a code that was never cached, for example a child load before
        // initAreaData.
        return map.get(code);
    }

    /**
     * Replaces the node cached for a code with the newly loaded one, the instance that is linked
     * into the tree and shown, so later children attach to it.
     */
    private void putArea(List<AreaInfo> areaInfoList) {
        if (areaInfoList != null) {
            for (AreaInfo areaInfo : areaInfoList) {
                map.put(areaInfo.getCode(), areaInfo);
            }
        }
    }

    /**
     * Holds the latest code requested by any of the three child loads. If code A is requested and
     * then code B, and A's reply arrives last, A's children are still attached to the tree, but
     * the callback is skipped because "A" no longer equals lastReqAreaCode.
     */
    private volatile String lastReqAreaCode;

    public void initAreaData(AreaInfo deviceAreaInfo) {
        headAreaInfo = deviceAreaInfo;
        // The root is stored on its own, then putCodeMap walks its descendants depth-first. A null
        // argument throws a NullPointerException.
        map.put(deviceAreaInfo.getCode(), deviceAreaInfo);
        putCodeMap(deviceAreaInfo);

    }

    private void putCodeMap(AreaInfo deviceAreaInfo) {
        List<AreaInfo> childArea = deviceAreaInfo.getChildArea();
        // Recursion stops at nodes whose child list is null or empty.
        if (childArea != null && childArea.size() > 0) {
            for (AreaInfo info : childArea) {
                map.put(info.getCode(), info);
                putCodeMap(info);
            }

        }
    }

    /**
     * 获取级联地址
     */
    public void getAreaData(final String code) {
        // Recorded before the request goes out, so any reply still in flight for an earlier code
        // is recognised as stale.
        lastReqAreaCode = code;
        HttpRequestUtils.postHttpData(new AreaInfoParam(code),
                getAreaByCode(), new ICallBack<String>() {
                    @Override
                    public void success(String response) {
                        List<AreaInfo> areaInfoList = gson.fromJson(response, new TypeToken<List<AreaInfo>>() {
                        }.getType());
                        // The same instances are cached before their level is set, so the setLevel
                        // and setChecked calls below also apply to the mapped nodes.
                        putArea(areaInfoList);
                        if (areaInfoList != null && areaInfoList.size() > 0) {
                            for (AreaInfo areaInfo : areaInfoList) {
                                // The level is the first digit of the code, so code "3..." gives
                                // level 3. A non-digit first character gives a value outside 0 to
                                // 9, and an empty code throws StringIndexOutOfBoundsException.
                                areaInfo.setLevel(areaInfo.getCode().charAt(0) - '0');
                                areaInfo.setChecked(true);
                            }
                            AreaInfo parent = findParentAreaInfo(code);
                            if (parent != null) {
                                // Replaces any children the parent already had with the newly
                                // loaded list.
                                parent.setChildArea(areaInfoList);
                                putArea(areaInfoList);
                            }
                            if (callback != null && TextUtils.equals(lastReqAreaCode, code)) {
                                // The grade reported is the level of the first child, so the list
                                // is assumed to be all one level.
                                callback.getAreaSuccess(areaInfoList, areaInfoList.get(0).getLevel());
                            }
                        }
                    }

                    // Failures are dropped: the picker gets neither data nor an error callback.
                    @Override
                    public void fail(String error, boolean isNetError) {
                    }
                }, String.class);
    }

    /**
     * 获取街道
     */
    public void getStreetData(final String areaCode) {
        lastReqAreaCode = areaCode;
        HttpRequestUtils.postHttpData(
                new AreaStreetParam(areaCode),
                getBusinessLocation(), new ICallBack<String>() {
                    @Override
                    public void success(String response) {
                        List<StreetInfo> streetInfoList = gson.fromJson(response, new TypeToken<List<StreetInfo>>() {
                        }.getType());
                        // A null or empty street list leaves the tree untouched and sends no
                        // callback.
                        if (streetInfoList != null && streetInfoList.size() > 0) {
                            List<AreaInfo> areaInfoList = new ArrayList<>();
                            for (StreetInfo streetInfo : streetInfoList) {
                                // Each street becomes a node built from its select value and name,
                                // the parent area code, true, and a fixed grade of 4, which is
                                // also the gradeType passed to getAreaSuccess.
                                areaInfoList.add(new AreaInfo(streetInfo.getSelectValue(), streetInfo.getSelectName(), areaCode, true, 4));
                            }
                            AreaInfo parent = findParentAreaInfo(areaCode);
                            if (parent != null) {
                                parent.setChildArea(areaInfoList);
                                // Streets are cached so that a later getCommunityData call can
                                // find one as its parent through LocationId.
                                putArea(areaInfoList);
                            }
                            if (callback != null && TextUtils.equals(lastReqAreaCode, areaCode)) {
                                callback.getAreaSuccess(areaInfoList, 4);
                            }
                        }

                    }

                    @Override
                    public void fail(String error, boolean isNetError) {

                    }
                }, String.class);

    }

    class AreaStreetParam {
        String areaCode;

        public AreaStreetParam(String areaCode) {
            this.areaCode = areaCode;
        }
    }

    /**
     * 获取社区
     */
    public void getCommunityData(final String LocationId) {
        lastReqAreaCode = LocationId;
        HttpRequestUtils.postHttpData(
                new AreaCommunityParam(LocationId),
                getBusinessCommunity(), new ICallBack<String>() {
                    @Override
                    public void success(String response) {
                        List<CommunityInfo> streetInfoList = gson.fromJson(response, new TypeToken<List<CommunityInfo>>() {
                        }.getType());
                        if (streetInfoList != null && streetInfoList.size() > 0) {
                            List<AreaInfo> areaInfoList = new ArrayList<>();
                            for (CommunityInfo streetInfo : streetInfoList) {
                                areaInfoList.add(new AreaInfo(streetInfo.getSelectValue(), streetInfo.getSelectName(), LocationId, true, 5));
                            }
                            AreaInfo parent = findParentAreaInfo(LocationId);
                            if (parent != null) {
                                // Communities are attached to their street but never put in the
                                // map, so no node below a community can be looked up.
                                parent.setChildArea(areaInfoList);
                            }
                            if (callback != null && TextUtils.equals(lastReqAreaCode, LocationId)) {
                                callback.getAreaSuccess(areaInfoList, 5);
                            }
                        }

                    }

                    @Override
                    public void fail(String error, boolean isNetError) {

                    }
                }, String.class);

    }

    class AreaCommunityParam {
        public AreaCommunityParam(String locationId) {
            LocationId = locationId;
        }

        String LocationId;

    }

    class AreaParam {
        private String appId;
        private String userId;
        private String orgId;

        public AreaParam(String appId, String userId, String orgId) {
            this.userId = userId;
            this.appId = appId;
            this.orgId = orgId;
        }
    }

    class AreaInfoParam {
        private String code;

        public AreaInfoParam(String code) {
            this.code = code;
        }
    }


    /**
     * Every endpoint is a path appended to the base address stored under "PatrolCheckAddress". The
     * base is read again on each call, so a changed configuration applies to the next request.
     */
    private String getAreaListShow() {
        return getMineRipxAddress() + "api/UserManage/GetAreaListShowNew";
    }

    private String getMineRipxAddress() {
        return AddressConfig.getInstance().getAddress("PatrolCheckAddress");
    }

    private String getAreaByCode() {
        return getMineRipxAddress() + "api/UserManage/GetAreaByCode";
    }

    private String getBusinessLocation() {
        return getMineRipxAddress() + "api/UserManage/GetBusinessLocation";
    }

    private String getBusinessCommunity() {
        return getMineRipxAddress() + "api/UserManage/GetBusinessCommunity";
    }

}
