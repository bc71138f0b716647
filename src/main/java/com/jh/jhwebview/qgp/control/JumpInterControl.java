/*
 * Opens a native feature of the app in response to a web page request, chosen by the keyword this
 * object was built with. onStart matches the keyword by substring, in a fixed order. Most branches
 * unwrap businessOrderInfo as a WVBusinessDTO and parse its businessJson into a
 * JumpInterParamsBean. They then look up a component through ImplerControl by component and
 * interface name and call its opener with fields from the bean, or show a toast when no
 * implementation comes back. Only the WeChat mini-program branch registers this object with
 * EventControler before launching. onEventMainThread then reads the reply and may post
 * SmartReloadWebViewEvent; both that handler and onDestory unregister.
 */
package com.jh.jhwebview.qgp.control;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.chargingplatforminterface.callback.IOpenChargePlatform;
import com.jh.common.app.application.AppSystem;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.einforinterface.interfaces.IEntityInformationInterface;
import com.jh.electronicwalletcomponentinterface.callback.IOpenMyWalletActivity;
import com.jh.event.WXResposeEvent;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.toast.JHToastUtils;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.WVBusinessDTO;
import com.jh.jhwebview.qgp.bean.JumpInterParamsBean;
import com.jh.jhwebview.qgp.bean.NfcOperationBean;
import com.jh.jhwebview.qgp.bean.SmartReloadWebViewEvent;
import com.jh.liveinterface.businterface.IStartFindFaultGame;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.contants.StoreType;
import com.jh.liveinterface.interfaces.IStartLiveInterface;
import com.jh.liveinterface.interfaces.IStoreEnterStepInterface;
import com.jh.nfcoperationcomponentinterface.callback.IOpenNfcOperation;
import com.jh.ordermealinterface.contstants.OrderMealContstants;
import com.jh.ordermealinterface.interfaces.IOpenOrderMealInterface;
import com.jh.paymentcomponentinterface.callback.IOpenPayManager;
import com.jh.placertemplateinterface.Interface.IExternalMenuClick;
import com.jh.precisecontrolinterface.constants.PreciseConstants;
import com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface;
import com.jh.qgp.goodsinterface.constants.GoodsContants;
import com.jh.qgp.goodsinterface.dto.ShopGoodsListTransInfo;
import com.jh.qgp.goodsinterface.interfaces.IGoodsShowInterface;
import com.jh.qgp.goodsinterface.interfaces.IOpenQGPGoodsComponentNewInterface;
import com.jh.smartecommhomecomponentinterface.callback.IOpenSmartECommHome;
import com.jh.smartecommproductdetailscomponentinterface.Content;
import com.jh.smartecommproductdetailscomponentinterface.callback.IOpenSmartECommProductDetails;
import com.jh.smartecommshopinterface.callback.IOpenSmartECommShop;
import com.jh.takeoutmallcomponentinterface.callback.IOpenTakeOutMall;
import com.jh.util.GsonUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * One instance serves a single keyword for its whole life, since openKeyWord is set only in the
 * constructor and never changed.
 */
public class JumpInterControl implements IBusinessDeal {
    /**
     * Keyword from the web request; onStart tests it with contains, not equals, so extra text
     * around a known keyword still matches.
     */
    private String openKeyWord;

    /**
     * The keyword must not be null, because onStart calls contains on it with no null check.
     */
    public JumpInterControl(String openKeyWord) {
        this.openKeyWord = openKeyWord;
    }

    /**
     * Branches are tested top to bottom and the first substring found wins. A keyword containing
     * two tested substrings is therefore handled only by the earlier branch, and one containing
     * none reaches the final toast.
     */
    @Override
    public void onStart(Activity activity, String businessOrderInfo, String webId) {
        if (openKeyWord.contains("openStoreDetails")){//店铺直播间
            // Two-step parse: the outer request is read as a WVBusinessDTO, and its businessJson
            // string is parsed again into the parameter bean.
            String businessJson = GsonUtil.parseMessage(businessOrderInfo, WVBusinessDTO.class).getBusinessJson();
            JumpInterParamsBean jumpInterParamsBean = GsonUtil.parseMessage(businessJson, JumpInterParamsBean.class);

            // getImpl returns null when no implementation is available under that component and
            // interface name. This and the later lookups turn that into a toast rather than a
            // call.
            IStartLiveInterface service = (IStartLiveInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "IStartLiveInterface",
                    null);
            if(service != null){
                // Only the store app id, store id, status and store name come from the request.
                // The host app's own id fills the third slot, and the remaining arguments are
                // fixed empty strings or zero.
                service.startLiveStoreDetailActivityNew(
                        jumpInterParamsBean.getStoreAppId(), jumpInterParamsBean.getStoreId(), AppSystem.getInstance().getAppId(), "","","",
                        jumpInterParamsBean.getStatus(), jumpInterParamsBean.getStoreName(), 0, "");
            } else {
                BaseToast.getInstance(activity,"暂不支持功能").show();
            }
        } else if (openKeyWord.contains("openGoodsDetails")){ // 商品详情
            String businessJson = GsonUtil.parseMessage(businessOrderInfo, WVBusinessDTO.class).getBusinessJson();
            JumpInterParamsBean jumpInterParamsBean = GsonUtil.parseMessage(businessJson, JumpInterParamsBean.class);
            // The flag is compared as "1".equals(...), so a missing (null) flag does not throw and
            // falls through to the later cases.
            if ("1".equals(jumpInterParamsBean.getIsOpenECGoodsDetail())){
                IOpenSmartECommProductDetails service = (IOpenSmartECommProductDetails) ImplerControl.getInstance().getImpl(Content.COMPONENT_NAME,
                        Content.INTERFACE_NAME, null);

                if (service != null){

                    service.openSmartECommProductDetailsActivity(activity,
                            jumpInterParamsBean.getCommodityId(), jumpInterParamsBean.getSkuId());

                } else {
                    BaseToast.getInstance(activity,"暂不支持功能").show();
                }
            } else if ("2".equals(jumpInterParamsBean.getIsOpenECGoodsDetail())) { // 充值商品
                IOpenChargePlatform service = (IOpenChargePlatform) ImplerControl.getInstance().getImpl("ChargePlatform",
                        "IChargePlatform", null);
                if (service != null){

                    service.openChargeRulesActivity(activity , jumpInterParamsBean.getCommodityId(),
                            jumpInterParamsBean.getStoreId());

                } else {
                    BaseToast.getInstance(activity,"暂不支持功能").show();
                }

            } else {
                // Default case for any other flag value, including null or "0": opens the standard
                // goods detail screen.
                IOpenQGPGoodsComponentNewInterface service = (IOpenQGPGoodsComponentNewInterface) ImplerControl.getInstance().getImpl(
                        GoodsContants.QGPGOODSCOMPONENTNAME, "IOpenQGPGoodsComponentNewInterface", null);
                if (service != null) {
                    // An empty or null skuId uses the five-argument overload. Otherwise the
                    // seven-argument overload also passes the sku and the fixed
                    // "special_supply_list" tag.
                    if (TextUtils.isEmpty(jumpInterParamsBean.getSkuId())) {
                        service.openQGPGoodsDetailNewActivity(activity, jumpInterParamsBean.getCommodityId(),
                                jumpInterParamsBean.getCommodityName(),
                                jumpInterParamsBean.getCommodityAppId(), false);
                    } else {
                        service.openQGPGoodsDetailNewActivity(activity,
                                jumpInterParamsBean.getCommodityId(),
                                jumpInterParamsBean.getCommodityName(),
                                jumpInterParamsBean.getCommodityAppId(), "special_supply_list",
                                jumpInterParamsBean.getSkuId(), false);
                    }
                } else {
                    BaseToast.getInstance(activity, "暂不支持功能").show();
                }
            }
        } else if (openKeyWord.contains("openNfcUnLockFunction")) { // Nfc-解锁一品一解
            // Unlike the other branches, the NFC fields are read straight from businessOrderInfo
            // with no WVBusinessDTO unwrapping, so they must sit at the top level of the request.
            NfcOperationBean nfcUnLockBean = GsonUtil.parseMessage(businessOrderInfo, NfcOperationBean.class);
            IOpenNfcOperation service = (IOpenNfcOperation) ImplerControl.getInstance().getImpl(com.jh.nfcoperationcomponentinterface.Content.COMPONENT_NAME,
                    com.jh.nfcoperationcomponentinterface.Content.INTERFACE_NAME, null);

            if (service != null){

                service.openNfcUnLockActivity(activity, nfcUnLockBean.getAntifakeKey(), nfcUnLockBean.getAntifakeType());

            } else {
                BaseToast.getInstance(activity,"暂不支持功能").show();
            }
            // 电子商城
        } else if (openKeyWord.contains("openECommerceHomePage")){

            // Reads nothing from the request; the home screen is opened with the activity alone.
            IOpenSmartECommHome openService = (IOpenSmartECommHome) ImplerControl.getInstance().getImpl(com.jh.smartecommhomecomponentinterface.Content.COMPONENT_NAME,
                    com.jh.smartecommhomecomponentinterface.Content.INTERFACE_NAME, null);

            if (openService != null){

                openService.openSmartECommHomeActivity(activity);

            } else {
                BaseToast.getInstance(activity,"暂不支持功能").show();
            }
        } else if (openKeyWord.contains("openShopListHomePage")){ // 普通购物车
            IGoodsShowInterface openService = (IGoodsShowInterface) ImplerControl.getInstance().getImpl(
                    GoodsContants.QGPGOODSCOMPONENTNAME, "IGoodsShowInterface", null);

            if (openService != null){

                // The shop list is opened with a transfer object whose three constructor arguments
                // are all null.
                openService.gotoShopGoodsListActivityOld(activity, new ShopGoodsListTransInfo(null, null, null));

            } else {
                BaseToast.getInstance(activity,"暂不支持功能").show();
            }
        } else if (openKeyWord.contains("openOutRepastCommerceHomePage")) { // 外卖
            // Only the title from the request is used; it is passed to the take-out home screen.
            String businessJson = GsonUtil.parseMessage(businessOrderInfo, WVBusinessDTO.class).getBusinessJson();
            JumpInterParamsBean jumpInterParamsBean = GsonUtil.parseMessage(businessJson, JumpInterParamsBean.class);
            IOpenTakeOutMall openService = (IOpenTakeOutMall) ImplerControl.getInstance().getImpl(com.jh.takeoutmallcomponentinterface.Content.COMPONENT_NAME,
                    com.jh.takeoutmallcomponentinterface.Content.INTERFACE_NAME, null);

            if (openService != null){

                openService.openTakeOutMallHomeActivity(activity,jumpInterParamsBean.getTitle());

            } else {
                BaseToast.getInstance(activity,"暂不支持功能").show();
            }
        } else if (openKeyWord.contains("openNewsHomePage")) {
            String businessJson = GsonUtil.parseMessage(businessOrderInfo, WVBusinessDTO.class).getBusinessJson();
            JumpInterParamsBean jumpInterParamsBean = GsonUtil.parseMessage(businessJson, JumpInterParamsBean.class);

            // Only menuId is forwarded, and the activity is not passed to the component; the
            // activity serves only for the fallback toast.
            IExternalMenuClick iExternalMenuClick = (IExternalMenuClick) ImplerControl.getInstance().getImpl("placerTemplate",
                    "IExternalMenuClick", null);
            if(iExternalMenuClick != null){
                iExternalMenuClick.onExternalClick(jumpInterParamsBean.getMenuId());
            } else {
                BaseToast.getInstance(activity,"不支持此功能").show();
            }
        } else if (openKeyWord.contains("openCompanyHomePage")) {
            String businessJson = GsonUtil.parseMessage(businessOrderInfo, WVBusinessDTO.class).getBusinessJson();
            JumpInterParamsBean jumpInterParamsBean = GsonUtil.parseMessage(businessJson, JumpInterParamsBean.class);

            IStoreEnterStepInterface iStoreEnterStepInterface = (IStoreEnterStepInterface) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS,
                    "IStoreEnterStepInterface", null);
            if (iStoreEnterStepInterface != null) {
                // Only storeId and levelId come from the request. The remaining arguments are
                // fixed literals handed to the live component unchanged.
                iStoreEnterStepInterface.toIStoreEnterStep(activity, 1025, jumpInterParamsBean.getStoreId(), 0,
                        jumpInterParamsBean.getLevelId(), StoreType.getStoreType(1), "", 3, 7);
            } else {
                BaseToastV.getInstance(activity).showToastShort("暂不支持此功能");
            }
        } else if (openKeyWord.contains("openGameFindCropPage")) {  // 开启游戏
            IStartFindFaultGame start = (IStartFindFaultGame) ImplerControl.getInstance().getImpl("JHFINDFAULT", "IStartFindFaultGame", null);
            if(null != start){
                start.startFindFaultGameActivity(activity);
            } else {
                // This fallback uses JHToastUtils, which needs no activity, unlike most other
                // branches.
                JHToastUtils.showShortToast("不支持此功能");
            }
        } else if (openKeyWord.contains("openRepastOrderListPage")) { // 进入堂食-订单列表首页
            IOpenOrderMealInterface impl = (IOpenOrderMealInterface) ImplerControl.getInstance().getImpl(
                    OrderMealContstants.ORDER_MEAL_COMPONENT_NAME, "IOpenOrderMealInterface",
                    null);
            if(impl != null) {
                // Login gate: a logged-out user is sent to LoginActivity only. This branch does
                // not open the order list once login finishes.
                if (ILoginService.getIntance().isUserLogin()) {
                    impl.startOrderManagerActivity(activity, null);
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }
            } else {
                BaseToast.getInstance(activity,"不支持此功能").show();
            }
        } else if (openKeyWord.contains("openRepastWaiterPage")) { // 进入堂食-待下单
            IOpenOrderMealInterface impl = (IOpenOrderMealInterface) ImplerControl.getInstance().getImpl(
                    OrderMealContstants.ORDER_MEAL_COMPONENT_NAME, "IOpenOrderMealInterface",
                    null);
            if(impl != null) {
                // Opens the waiting-orders screen with no request data and no login check, unlike
                // the order list branch above.
                impl.openWaiterOrdersActivity(activity);
            } else {
                BaseToast.getInstance(activity,"不支持此功能").show();
            }
        } else if (openKeyWord.contains("openPaymentCenter")) {  // 支付
            IOpenPayManager impl = (IOpenPayManager) ImplerControl.getInstance().getImpl(
                    "payment", "IOpenPayManager",
                    null);
            if(impl != null) {
                // Here the request is parsed only after the payment component is found, so a
                // missing component skips parsing entirely.
                String businessJson = GsonUtil.parseMessage(businessOrderInfo, WVBusinessDTO.class).getBusinessJson();
                JumpInterParamsBean jumpInterParamsBean = GsonUtil.parseMessage(businessJson, JumpInterParamsBean.class);
                // Forwards five request fields in order: business type, home link, view-order
                // link, UI type and order id.
                impl.openPaymentCenter(activity, jumpInterParamsBean.getBusinessType(), jumpInterParamsBean.getBusinessHomeLink(),
                        jumpInterParamsBean.getBusinessViewOrderLink(), jumpInterParamsBean.getOpenUIType(), jumpInterParamsBean.getBusinessOrderId());
            } else {
                BaseToast.getInstance(activity,"不支持此功能").show();
            }
        } else if (openKeyWord.contains("openPersonalWalletPage")) {  // 打开个人电子钱包
            // The personal and enterprise wallet branches use the same component and interface and
            // differ only in the opener they call.
            IOpenMyWalletActivity iOpenMyWalletActivity = (IOpenMyWalletActivity) ImplerControl.getInstance().getImpl(
                    com.jh.electronicwalletcomponentinterface.Content.COMPONENT_NAME,
                    com.jh.electronicwalletcomponentinterface.Content.INTERFACE_NAME, null);
            if(iOpenMyWalletActivity != null) {
                iOpenMyWalletActivity.openMyWalletActivity(activity);
            } else {
                BaseToast.getInstance(activity,"不支持此功能").show();
            }
        } else if (openKeyWord.contains("openEnterpriseWalletPage")) {  // 打开企业钱包
            IOpenMyWalletActivity iOpenMyWalletActivity = (IOpenMyWalletActivity) ImplerControl.getInstance().getImpl(
                    com.jh.electronicwalletcomponentinterface.Content.COMPONENT_NAME,
                    com.jh.electronicwalletcomponentinterface.Content.INTERFACE_NAME, null);
            if(iOpenMyWalletActivity != null) {
                iOpenMyWalletActivity.openCorporateWalletActivity(activity);
            } else {
                BaseToast.getInstance(activity,"不支持此功能").show();
            }
        } else if (openKeyWord.contains("openWXProgramPage")){
            // Registration happens before sendReq so that a reply posted after the launch finds
            // this object listening. register's isRegistered guard keeps repeated launches from
            // registering twice.
            register();
            String businessJson = GsonUtil.parseMessage(businessOrderInfo, WVBusinessDTO.class).getBusinessJson();
            JumpInterParamsBean jumpInterParamsBean = GsonUtil.parseMessage(businessJson, JumpInterParamsBean.class);
            int touAccount;
            // Values 0, 1 and 2 pass through unchanged, and any other value becomes 0; for
            // example, 5 maps to 0.
            switch (jumpInterParamsBean.getMiniprogramType()){
                case 0:
                    touAccount = 0;
                    break;
                case 1:
                    touAccount = 1;
                    break;
                case 2:
                    touAccount = 2;
                    break;
                default:
                    touAccount = 0;
                    break;
            }

            // A WeChat API object is created on every launch with the app id taken from the
            // request, not a fixed one.
            IWXAPI api = WXAPIFactory.createWXAPI(activity, jumpInterParamsBean.getWxAppId());
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = jumpInterParamsBean.getOriginId(); // 填小程序原始id
            req.path = jumpInterParamsBean.getPath();  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = touAccount;//可选打开 开发版，体验版和正式版
            // The launch result is not read here; the outcome arrives later as a WXResposeEvent
            // handled by onEventMainThread.
            api.sendReq(req);
        } else if (openKeyWord.contains("openJHECShopHomePage")){
            String businessJson = GsonUtil.parseMessage(businessOrderInfo, WVBusinessDTO.class).getBusinessJson();
            JumpInterParamsBean jumpInterParamsBean = GsonUtil.parseMessage(businessJson, JumpInterParamsBean.class);
            // Looks up component "SmartECommShop" under interface "ISmartECommShop" and opens the
            // shop home screen for shopId.
            IOpenSmartECommShop iOpenSmartECommHomeActivity= (IOpenSmartECommShop) ImplerControl.getInstance().getImpl("SmartECommShop",
                    "ISmartECommShop", null);
            if(iOpenSmartECommHomeActivity != null){
                iOpenSmartECommHomeActivity.openSmartECommShopHome(activity, jumpInterParamsBean.getShopId());
            } else {
                BaseToast.getInstance(activity,"暂不支持功能").show();
            }
        } else if (openKeyWord.contains("goBTaskRectificationPage")) {   // 任务整改列表
            String businessJson = GsonUtil.parseMessage(businessOrderInfo, WVBusinessDTO.class).getBusinessJson();
            JumpInterParamsBean jumpInterParamsBean = GsonUtil.parseMessage(businessJson, JumpInterParamsBean.class);

            IPatrolInspectInterface iPatrolInspectInterface = (IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME,
                    "IPatrolInspectInterface", null);
            if (iPatrolInspectInterface != null) {
                // Store id and store name from the request select which store's rectification list
                // opens.
                iPatrolInspectInterface.toStartReformListBActivity(activity, jumpInterParamsBean.getStoreId(), jumpInterParamsBean.getStoreName());
            } else {
                JHToastUtils.showShortToast("不支持此功能");
            }
        } else if (openKeyWord.contains("openSignFun")) { // 报名首页
            String businessJson = GsonUtil.parseMessage(businessOrderInfo, WVBusinessDTO.class).getBusinessJson();
            JumpInterParamsBean jumpInterParamsBean = GsonUtil.parseMessage(businessJson, JumpInterParamsBean.class);
            IOpenOrderMealInterface impl = (IOpenOrderMealInterface) ImplerControl.getInstance().getImpl(
                    OrderMealContstants.ORDER_MEAL_COMPONENT_NAME, "IOpenOrderMealInterface", null);
            if(impl != null) {
                // The second argument is a fixed empty string, and the last is the class name of
                // the calling activity.
                impl.openSignUpActivity(activity, jumpInterParamsBean.getShopId(), "",
                jumpInterParamsBean.getSignShopModel(), activity.getClass().getName());
            } else {
                BaseToast.getInstance(activity,"不支持此功能").show();
            }
        } else if (openKeyWord.contains("openEasySettleSign")) { // 易企签签收
            String businessJson = GsonUtil.parseMessage(businessOrderInfo, WVBusinessDTO.class).getBusinessJson();
            JumpInterParamsBean jumpInterParamsBean = GsonUtil.parseMessage(businessJson, JumpInterParamsBean.class);
            IEntityInformationInterface iEntityInformationInterface = (IEntityInformationInterface) ImplerControl.getInstance().getImpl(
                    "EntityInformationCom", "IEntityInformationInterface",null);
            if(iEntityInformationInterface != null) {
                // Forwards the sign model, level id and level name taken from the request.
                iEntityInformationInterface.toStartEasySettleListActivity(activity,jumpInterParamsBean.getSignShopModel(),
                        jumpInterParamsBean.getLevelId(), jumpInterParamsBean.getLevelName());
            } else {
                BaseToast.getInstance(activity,"暂不支持功能").show();
            }
        } else {
            // Reached when the keyword contains none of the tested substrings.
            BaseToast.getInstance(activity,"不支持此功能").show();
        }

    }

    /**
     * Back navigation needs no handling; any pending WeChat registration is cleared in onDestory
     * or by the reply handler.
     */
    @Override
    public void onBack() {

    }

    /**
     * Unregisters in case a mini-program launch never produced a reply, so the bus does not keep
     * this object after the page ends.
     */
    @Override
    public void onDestory() {
        unRegister();
    }

    /**
     * Receives WXResposeEvent posted through EventControler while registered. It unregisters
     * first, so only the first reply after a launch is handled, and a null response still leaves
     * it unregistered.
     */
    public void onEventMainThread(WXResposeEvent event) {
        unRegister();
        Log.e("ttt","微信回调1");
        BaseResp baseResp = event.getResp();
        if(baseResp==null){
            return;
        }
        Log.e("ttt","微信回调2"+baseResp.errCode+"//"+baseResp.errStr
                +"//"+baseResp.getType());
        // Only responses of this type are cast to WXLaunchMiniProgram.Resp. A reload is requested
        // only when extMsg is non-empty and contains "wechatRefresh"; anything else is logged and
        // dropped.
        if (baseResp.getType()==19){//小程序
            WXLaunchMiniProgram.Resp resp=( WXLaunchMiniProgram.Resp)baseResp;
            String extmsg = resp.extMsg;
            Log.e("ttt","微信回调"+extmsg);
            if(!TextUtils.isEmpty(extmsg)&&extmsg.contains("wechatRefresh")){
                EventControler.getDefault().post(new SmartReloadWebViewEvent());
            }
        }
    }

    /**
     * The isRegistered check makes this call harmless when nothing is registered, as when
     * onDestory runs after the reply handler has already unregistered.
     */
    private void unRegister() {
        Log.e("ttt","1111111111111111unRegister");
        if (EventControler.getDefault().isRegistered(this)) {
            Log.e("ttt","注销微信回调注册");
            EventControler.getDefault().unregister(this);
        }

    }
    /**
     * Guarded so that a second mini-program launch before any reply does not register the same
     * object twice.
     */
    private void register() {
        Log.e("ttt","1111111111111111register");
        if (!EventControler.getDefault().isRegistered(this)) {
            Log.e("ttt","微信回调注册");
            EventControler.getDefault().register(this);
        }

    }
}
