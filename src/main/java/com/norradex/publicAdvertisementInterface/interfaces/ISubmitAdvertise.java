/*
 * Declares an ad service with several groups of calls. They submit batches of ad records, record
 * visits to an ad (with or without a promotion result callback), and show ad and gold dialogs.
 * Others render looping, mobile, splash and dialog ads into given containers, or query ad
 * configuration, environment data and cost-ad data. Every method is void, so each query hands its
 * result to a callback interface (IGetADConfig, IGetAdData, IGetCostAD, IUserVisitCostAD) instead
 * of returning it. The string constant holds the interface's own name.
 */
package com.norradex.publicAdvertisementInterface.interfaces;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;

import com.norradex.publicAdvertisementInterface.bean.AdsSubmitRequestDTO;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseRequest;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.norradex.publicAdvertisementInterface.bean.ReqUserVisitCostAD;

import java.util.List;

public interface ISubmitAdvertise {
    String ISubmitAdvertise="ISubmitAdvertise";

    /**
     * Takes the whole list of submit requests in one call rather than one request at a time.
     */
    void submitAdvertise(Context context, List<AdsSubmitRequestDTO> requestList);

    void openThirdAd(Context context, AdvertiseResponseDTO response, int clickOrBrowse, int position, IPromotionCallBack iPromotionCallBack);

    void visitAd(Context context, AdvertiseResponseDTO response, int clickOrBrowse, int position);

    /**
     * Same parameters as visitAd plus an IPromotionCallBack, so callers of this variant can learn
     * whether the promotion succeeded or failed.
     */
    void visitAd2(Context context, AdvertiseResponseDTO response, int clickOrBrowse, int position, IPromotionCallBack iPromotionCallBack);

    void showADDialog(Context context, List<AdvertiseResponseDTO> currentADList);

    /**
     * Overload that takes summary figures (ad count, total price, a type and error text) in place
     * of the ad list itself.
     */
    void showADDialog(Context context, int adCount, double totalPrice, int type, String errorInfo);
    void showADPageDialog(Context context, String adErrorMsg, String errorInfo, List<AdvertiseResponseDTO> currentADList);

    /**
     * Takes a raw ArrayMap of parameters and answers through IGetAdData, the same callback type
     * getAdData uses.
     */
    public void setEnergyADCost(ArrayMap arrayMap, IGetAdData iGetAdDatas);

    /**
     * 显示门店广告视频广告,可以单独显示,也可以和同布局一起显示
     *
     * @param layoutCode       门店布局编号
     * @param containerLayout  父容器布局,存放广告的父容器
     * @param layoutWidth	   	params.width属性
     * @param layoutHeight     	params.height属性
     */
    public void showPositiveEnergyLoopAdAllView(Context activity,int layoutCode, ViewGroup containerLayout,int layoutWidth, int layoutHeight);

    public void showPositiveEnergyAdMobile(Context activity, int layoutCode, ViewGroup parent, int layoutWidth, int layoutHeight);

    /**
     * Unlike the two methods above, this takes no parent container and instead hands the built
     * view back through IViewCallBack.
     */
    void showPositiveEnergyLoopView(Context activity, String pageCode, int layoutCode, int layoutWidth, IViewCallBack iViewCallBack);

    public void showPositiveEnergyAdSdkSplash(FragmentActivity activity, ViewGroup parent, OnJhAdSdkSplashListener listener);

    public void showPositiveEnergyDialog(int layoutCode, String AdWidth, String AdHeight, Activity activity);

    /**
     * Same as the overload above plus an OnDiaLogClickIsClose that is told when the dialog's page
     * is clicked.
     */
    public void showPositiveEnergyDialog(int layoutCode, String AdWidth, String AdHeight, Activity activity, OnDiaLogClickIsClose clickClose);

    public void showPositiveEnergyAllDialog(int layoutCode, String AdWidth, String AdHeight, Activity activity, OnDiaLogClickIsClose clickClose);

    public void showPositiveEnergyDialog(List<AdvertiseResponseDTO> currentADList, Activity activity);

    public void showPositiveEnergyFullOrHalfDialog(int layoutCode, String AdWidth, String AdHeight, Activity activity, int hight, OnDiaLogClickIsClose clickClose);

    /**
     * Width is passed as an int here, while height and margin are strings, so callers supply the
     * sizes in different types.
     */
    public void showPositiveEnergyFullOrHalfDialog(List<AdvertiseResponseDTO> currentADList, int AdWitdh, String AdHight, String AdMargin, Activity activity, final int height, OnDiaLogClickIsClose clickClose);


    /**
     * Takes two flags: whether the dialog is being created, and a state value.
     */
    void handlePositiveEnergyDialogState(boolean isCreate, boolean state);
    /**
     * 查询广告相关配置
     * */
    void getAdConfig(IGetADConfig iGetADConfigs);

    void showGoldDialog(Context context, double sales_volume);
    /**
     *
     * 查询广告环境信息
     */
    void  getAdData(ArrayMap arrayMap,IGetAdData iGetAdDatas);
    /**
     *
     * 查询新版广告环境信息
     */
    void getCostAD(AdvertiseRequest advertiseRequest,IGetCostAD iGetCostAD);

    /**
     *用户访问新版广告
     * @param reqUserVisitCostAD
     * @param iUserVisitCostAD
     */
    void userVisitCostAD(ReqUserVisitCostAD reqUserVisitCostAD, IUserVisitCostAD iUserVisitCostAD);
    /**
     * Unlike visitAd, this takes no Context and adds an int diamond alongside the browse/click
     * type.
     */
    void browseAd(AdvertiseResponseDTO AdvertiseResponse, int type, int diamond);
}
