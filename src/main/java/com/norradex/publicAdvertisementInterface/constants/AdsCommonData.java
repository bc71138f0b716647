package com.norradex.publicAdvertisementInterface.constants;

import com.jh.common.app.application.AddressConfig;

/**
 * Constants shared by the advertisement component; interface fields are implicitly public static
 * final, so every implementer sees the same values.
 */
public interface AdsCommonData {
    int FirstPage= 0;
    int RotatePage= 1;
    int DetailsPage= 2;
    int positiveEnergyPagerCount= 100;

    /**
     * 积分商城广告固定配置ID
     * */
    public static final String FULLSCREEN_ID = "YOUR_FULLSCREEN_AD_ID";//全屏（开屏）广告id
    public static final String REWARDVOD_FULLSCREEN_ID = "YOUR_REWARDVOD_FULLSCREEN_AD_ID";//播放完视频可以获得积分的的全屏广告
    public static final String INTERSTITIAL_FULLSCREEN_ID = "YOUR_INTERSTITIAL_FULLSCREEN_AD_ID";//视频插屏广告id
    public static final String INTERSTITIAL_GAME_ID = "YOUR_INTERSTITIAL_GAME_AD_ID";//积分游戏完成的插屏广告id
    public static final String INTERSTITIAL_REVISION_ID = "YOUR_INTERSTITIAL_REVISION_AD_ID";//提现完成后的插屏广告id
    public static final String INFO_FLOW_ID = "YOUR_INFO_FLOW_AD_ID";//资讯流的广告id

    /**
     * Built once when the interface is first initialised, so the "Advertisement" address must
     * already be configured in AddressConfig by then; a later change is not picked up.
     */
    String GetPelmedorAds= AddressConfig.getInstance().getAddress("Advertisement") + "Pelmedor.AMP.ADM.SV.AdComponentSV.svc/GetPelmedorAds";
    /**
     * Same base address as GetPelmedorAds but calls the cost-ad endpoint; GetPelmedorAds and
     * GetPelmedorAdsNew are separate services, not aliases.
     */
    String GetPelmedorAdsNew=AddressConfig.getInstance().getAddress("Advertisement") + "Pelmedor.AMP.ADM.SV.AdComponentSV.svc/GetPelmedorCostAds";

    String UserVisitAD= AddressConfig.getInstance().getAddress("Advertisement") + "Pelmedor.AMP.ADM.SV.AdComponentSV.svc/UserVisitAD";

    /**
     * Cost-ad counterpart of UserVisitAD, resolved at the same time from the same address key.
     */
    String UserVisitADNew= AddressConfig.getInstance().getAddress("Advertisement") + "Pelmedor.AMP.ADM.SV.AdComponentSV.svc/UserVisitCostAD";
    String COMPONENTNAME="advertisement";
    /**
     * AdvertiseSingle and AdvertiseBrowse share the value 0, and AdvertiseMultiterm and
     * AdvertiseClick share 1, so these values cannot tell the pairs apart.
     */
    int AdvertiseSingle=0;// 广告值查看一次
    int AdvertiseMultiterm=1;//广告值点查看
    int AdvertiseBrowse = 0;//广告为浏览
    int AdvertiseClick = 1;//广告为点击

    /**
     *广告所在的页面
     * */
    int ProductTypeFirst=0;//主页
    int ProductTypeCha=27;//插件页面
    int ProductTypeHeng=28;//横幅广告
    int ProductTypeStore=32;//商城
    int ProductTypeTie=40;//帖吧
    int ProductTypeVideo=60;//视频
    int ProductTypeGame=59;//游戏（物联网卡）
    int ProductTypeProtal=61;//门户
    int ProductTypeReport=62;//舆情（收藏中心）
    int ProductTypeDisposeReport=63;//舆情下的广告
    int ProductTypeFever=64;//健康（专家说）
    /**
     * Same comment as ProductTypeFever but a different code, 66; the two are not interchangeable.
     */
    int ProDuctTypeHealthIndex = 66;//健康（专家说）
    int ProductTypeGameNew=75;//游戏大厅（悟空币游戏）
    int ProductTypePositiveEnergy=74;//积分体系的广告
    int ProductTypeStoreIn=79;//店铺首页
    int ProductTypeMap=80;//优惠券地图
    int ProductTypeStoreDetail=81;//店铺列表
    int ProductTypeThousandPeople=82;//创客（千人千面）
    int ProductTypePersonWallet=83;//个人钱包
    int ProductTypeCorporateWallet=84;//企业钱包
    int ProductTypeDirectToBoss=85;//直达老板
    int ProductTypeECommHome=86;//电商首页
    int ProductTypeInfoFlow=90;//资讯流广告详情
    int ProductTypeStartUp=91;//启屏广告

    /**
     * 列表广告广告所在的页面
     */
    int LISTADVERTISEMENT_ITEM = 22;// item广告
    int LISTADVERTISEMENT_ALLITEM = 23;// 所有的item广告

    String AdPageCodeMap = "a00007";//地图页AD配置
    String AdPStoreLayout = "a00012";//优惠券地图页对应的广告布局名称
    String AdPSelfLayout = "a00009";//面对面对应的广告布局名称

}
