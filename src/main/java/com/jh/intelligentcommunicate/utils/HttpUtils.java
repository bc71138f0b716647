/*
 * Builds the server URLs for the communicate feature by joining a base address, looked up by key
 * in AddressConfig, with a fixed path. Four helpers fetch the base addresses for the upload,
 * patrol-check, TV device and shop-goods services. The other methods append paths to those bases,
 * or look up the "UGMAddress" and "PatrolCheckAddress" keys directly. Nothing is cached, and each
 * call asks AddressConfig again, so the results follow its current values. Only GetMemberMsgList,
 * GetMemberMsgDetail, DelMemberList and getValueCardManage add parts that change from call to
 * call.
 */
package com.jh.intelligentcommunicate.utils;

import com.jh.common.app.application.AddressConfig;

public class HttpUtils {

    public static String getUpFileServerAddress() {
        return AddressConfig.getInstance().getAddress("UpFileServerAddress");
    }

    public static String getPatrolCheckRipxAddress() {
        // Looks up the "RipxbAddress" key; getAreaInfoListByConfig is the only method built on it.
        return AddressConfig.getInstance().getAddress("RipxbAddress");
    }

    /**
     * Base for most endpoints here. Paths are appended with no separator added, so a base of "X/"
     * gives "X/Release/ReleaseConvey".
     */
    public static String getTVDeviceAddress() {
        return AddressConfig.getInstance().getAddress("TVDeviceAddress");
    }

    public static String getShopGoodsAddress() {
        return AddressConfig.getInstance().getAddress("ShopGoodsAddress");
    }

    /**
     * 发布通知
     *
     * @return
     */
    public static String releaseConvey() {
        return getTVDeviceAddress() + "Release/ReleaseConvey";
    }


    /**
     * 获取选择条件
     *
     * @return
     */
    public static String getChooseNotice() {
        return getTVDeviceAddress() + "Release/GetCondition";
    }

    public static String getChooseConditonUrl() {
        return getTVDeviceAddress() + "Release/GetBookBlockList";
    }

    public static String receiveReleaseList() {
        return getTVDeviceAddress() + "Release/ReceiveReleaseList";
    }

    public static String setCommunicateState() {
        return getTVDeviceAddress() + "Release/ReleaseOper";
    }

    public static String getReleaseDetail() {
        return getTVDeviceAddress() + "Release/ReleaseDetail";
    }

    public static String getReleaseList() {
        return getTVDeviceAddress() + "Release/ReleaseList";
    }

    public static String submitAgainRelease() {
        return getTVDeviceAddress() + "Release/AgainRelease";
    }

    public static String getAreaInfoListByConfig() {
        return getPatrolCheckRipxAddress() + "api/UserManage/GetAreaInfoListByConfig";
    }

    public static String getChoosePeopleList() {
        // Reads the "UGMAddress" key directly, with no helper; getChoosePeopleReslutList does the
        // same.
        return AddressConfig.getInstance().getAddress("UGMAddress") + "AppGroupUserQuerySV/GetNotificationCount";
    }

    public static String getPartWithForm() {
        return getTVDeviceAddress() + "DictionaryManage/GetRoleByAppOpers";
    }

    public static String getChoosePeopleReslutList() {
        return AddressConfig.getInstance().getAddress("UGMAddress") + "AppGroupUserQuerySV/GetUsersByGroupId";
    }

    public static String getNoticeDetailsPeopleList() {
        return getTVDeviceAddress() + "Release/PersonReceiveReleaseList";
    }

    public static String getNoticeDetailsStoreList() {

        // Builds the same URL as receiveReleaseList.
        return getTVDeviceAddress() + "Release/ReceiveReleaseList";
    }

    public static String reSendNoticeToPeople() {
        return getTVDeviceAddress() + "Release/PersonAgainRelease";
    }

    public static String reSendNoticeToStore() {
        // Builds the same URL as submitAgainRelease.
        return getTVDeviceAddress() + "Release/AgainRelease";
    }

    public static String GetAreaListByReleaseId() {
        return getTVDeviceAddress() + "Release/GetAreaListByReleaseId";
    }

    public static String GetAreaByLevel() {
        // Uses the "PatrolCheckAddress" key, not the "RipxbAddress" key behind
        // getPatrolCheckRipxAddress; GetUserAreaQuery uses it too.
        return AddressConfig.getInstance().getAddress("PatrolCheckAddress") + "api/Area/GetAreaByLevel";
    }

    /**
     * 获取任务转发人员能量值
     *
     * @return
     */
    public static String GetConveyNergyList() {
        return getTVDeviceAddress() + "/Release/GetConveyNergyList";
    }

    /**
     * 选择通列表
     *
     * @return
     */
    public static String GetUserAreaQuery() {
        return AddressConfig.getInstance().getAddress("PatrolCheckAddress") + "api/Area/GetUserAreaNew";
    }

    /**
     * 商城商家 客送留言 查询列表
     *
     * @return
     */
    public static String RegMember() {
        return getShopGoodsAddress() + "oap/api/ValueCardManage";
    }

    /**
     * 获取我的客送留言列表
     *
     * @return
     */
    public static String GetMemberMsgList(String appId, int limit, int page, String shopId) {
        // Values are joined as given, e.g. appId "a", limit 20, page 1 and shopId "s" give the
        // shop base plus "oap/api/ValueCardManage/Messages?appId=a&limit=20&page=1&shopId=s".
        return getShopGoodsAddress() + "oap/api/ValueCardManage/Messages?appId=" + appId + "&limit=" + limit + "&page=" + page + "&shopId=" + shopId;
    }

    /**
     * 发送 会员留言
     *
     * @return
     */
    public static String SendMemberMsg() {
        return getShopGoodsAddress() + "oap/api/ValueCardManage/Messages";
    }

    /**
     * 获取 留言 详情
     *
     * @return
     */
    public static String GetMemberMsgDetail(String messageId) {
        // messageId becomes a path segment; DelMemberList appends "/Delete" after this same path.
        return getShopGoodsAddress() + "oap/api/ValueCardManage/Messages/" + messageId;
    }

    /**
     * 获取 门户 会员统计
     *
     * @return
     */
    public static String getValueCardManage() {
        // appId and shopId are read from ParamsUtils on each call. When no store is selected or
        // the is_store flag is off, shopId is ParamsUtils' default value.
        return getShopGoodsAddress() + "oap/api/ValueCardManage/ShopStatis?appId=" + ParamsUtils.getAppId() + "&shopId=" + ParamsUtils.getShopId();
    }

    /**
     * 删除 留言
     *
     * @param messageId
     * @return
     */
    public static String DelMemberList(String messageId) {
        return getShopGoodsAddress() + "oap/api/ValueCardManage/Messages/" + messageId + "/Delete";
    }

    /**
     * 获取会员统计
     *
     * @return
     */
    public static String GetMemberStat() {
        return getTVDeviceAddress() + "Member/GetMemberStat";
    }
}
