/*
 * Static helpers that fetch ad lists from the ad server, deliver them to callers, cache the launch
 * ad, download launch images and submit ad interaction records. Every entry point first checks
 * connectivity and only logs when offline. Network work runs either inside a BaseTask, whose
 * doTask fills fields that success() later reads, or through callback-based HTTP helpers. Results
 * go either to a caller-supplied IAdvertiseLoadResult or to the shared first-page, content-page
 * and submit-result callback manager singletons. The launch ad is kept as a JSON string under
 * SharedPreferencesUtil.LAUNCH_AD_IMG so a later start can show it before the network answers.
 */
package com.jh.advertisement.manager;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.jh.advertisement.bean.AdsSubmitRequest;
import com.jh.advertisement.bean.AdsSubmitResponseDTO;
import com.jh.advertisement.bean.AdvertiseRequestDTONew;
import com.jh.advertisement.bean.AdvertiseRequestNew;
import com.jh.advertisement.common.HttpUtil;
import com.jh.advertisement.db.AdvertisementDB;
import com.jh.advertisement.iv.IAdvertiseLoadResult;
import com.jh.advertisement.util.AdvertisementUtils;
import com.jh.advertisement.view.GoldToast;
import com.jh.advertisement.webservice.AdvertisementImpl;
import com.jh.advertisement.webservice.GetCoastADP;
import com.jh.app.util.BaseExcutor;
import com.jh.app.util.BaseTask;
import com.jh.app.util.ConcurrenceExcutor;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.cache.FileCache;
import com.jh.common.download.DownloadListener;
import com.jh.common.download.DownloadService;
import com.jh.common.login.ILoginService;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.exception.JHException;
import com.jh.interfaces.IAdListener;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.interfaces.IStartChangeAreaInterface;
import com.jh.net.NetStatus;
import com.jh.publicintelligentsupersion.task.callbacks.ICallBack;
import com.jh.util.GsonUtil;
import com.jh.util.LogUtil;
import com.norradex.publicAdvertisementInterface.bean.AdsSubmitRequestDTO;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseRequestDTO;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseBean;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseResponseDTO;
import com.norradex.publicAdvertisementInterface.interfaces.AdsContentPageCallBackManager;
import com.norradex.publicAdvertisementInterface.interfaces.AdsFisrtPageCallBackManager;
import com.norradex.publicAdvertisementInterface.interfaces.AdsSubmitResultCallBackManager;
import com.norradex.publicAdvertisementInterface.bean.AdvertiseRequest;
import com.norradex.publicAdvertisementInterface.interfaces.IGetAdData;

import java.io.File;
import java.util.List;

/**
 * 广告数据加载
 *
 */
public class AdvertiseLoadManager {

    /**
     * 获取广告数据列表，结果通过 iv 回调
     *
     * @param context
     * @param productTyped
     */
    public static void loadAdvertiseInfos(final Context context, final int productTyped, final int adsNum,final IAdvertiseLoadResult iv) {
        // When offline, iv gets no callback at all; only an error is logged.
        if (NetStatus.hasNet(context)) {
            BaseTask task = new BaseTask() {
                // Shared between doTask and success(): doTask fills them and success() reads them
                // afterwards to decide which callback to fire.
                List<AdvertiseResponseDTO> result;
                String error;

                // Builds the request from the app id, current user id, login state and the
                // requested count, then fetches the list synchronously inside the task.
                @Override
                public void doTask() throws JHException {
                    // Every exception is caught here, so doTask does not throw; its text is kept
                    // in error for success() to route to fail().
                    try {
                        AdvertisementImpl ad = new AdvertisementImpl();
                        //启动广告
                        AdvertiseRequestNew advertiseRequest = new AdvertiseRequestNew();
                        AdvertiseRequestDTONew dto = new AdvertiseRequestDTONew();
                        dto.setAppId(AppSystem.getInstance().getAppId());
                        dto.setUserId(ContextDTO.getCurrentUserIdWithEx());
                        dto.setProductType(productTyped);
                        // The anonymous flag is the inverse of the login state, so a logged-out
                        // user sends true.
                        dto.setIsAnon(!ILoginService.getIntance().isUserLogin());
                        dto.setADNum(adsNum);
                        advertiseRequest.setDto(dto);
                        // The list is handed to iv unchanged in success(), so it may be null or
                        // empty.
                        result = ad.getLoadingAdvertisement(advertiseRequest);

                    } catch (Exception e) {
                        e.printStackTrace();
                        error = e.toString();
                    }
                }

                // Runs after doTask; a stored error turns this into a failure instead.
                @Override
                public void success() {
                    super.success();
                    // Calling fail(error) and returning means iv receives only faild, never both
                    // callbacks.
                    if (error != null) {
                        fail(error);
                        return;
                    }

                    if (iv != null) {
                        iv.success(result);
                    }
                }

                // Forwards the message to iv.faild when a listener was given.
                @Override
                public void fail(String msg) {
                    super.fail(msg);
                    if (iv != null) {
                        iv.faild(msg);
                    }

                }
            };
            // Each call builds its own executor and queues only this one task on it.
            ConcurrenceExcutor excutor = new ConcurrenceExcutor(5);
            excutor.addTask(task);

        } else {
            LogUtil.newInstance(context).error("AdvertiseLoadManager",
                    "没有网络，无法加载广告");
        }
    }

    /**
     * 获取并加载广告数据  productType == 91  app记录
     * @param context
     * @param productTyped
     */
    public static void loadAdvertise(final Context context, final int productTyped,IAdListener adListener) {
        // Read once at call time; the response callbacks below compare against this snapshot, not
        // against whatever is stored when the response arrives.
        String launchInfo = JHSharedPreferencesUtils.init(context).getString(SharedPreferencesUtil.LAUNCH_AD_IMG,"");

        // Logs the cached launch ad JSON, empty when none is stored.
        Log.e("adadadad",launchInfo+"缓存" );
        // A stored "{}" counts as no cache, the same as an empty string, because an empty object
        // is never worth showing.
        if(!TextUtils.isEmpty(launchInfo) && !"{}".equals(launchInfo)){
            // The cached ad is announced at once with an empty local path, before any network
            // check, so the launch page can show it even offline.
            AdvertiseResponseDTO firstAd = GsonUtil.fromJson(launchInfo, AdvertiseResponseDTO.class);//缓存数据
            AdsFisrtPageCallBackManager.getInstance().notifyFirstPageLoadSuccess(firstAd, "");

            // adListener is invoked only on this cached branch, so it must be non-null whenever a
            // cache exists.
            adListener.onLoadAdComplete();
        }

        // Offline, the only thing that may have happened is the cached notification above.
        if (NetStatus.hasNet(context)) {
            // Type 91 sends a key-value map through GetCoastADP; all other types build a typed DTO
            // and post it as JSON.
            if (productTyped == 91) {
                ArrayMap<String,Object> map = new ArrayMap<>();
                map.put("AppId",AppSystem.getInstance().getAppId());//应用ID
                map.put("FromAppId",AppSystem.getInstance().getAppId());//来源应用ID
                // A logged-in user sends their id; otherwise a fixed id string is sent.
                if(ILoginService.getIntance().isUserLogin()){
                    map.put("UserId",ILoginService.getIntance().getLoginUserId());//用户id
                }else{
                    map.put("UserId","00000000-0000-0000-0000-000000000000");
                }
                map.put("ProductType",productTyped);//产品类型
                map.put("IsAnon",!ILoginService.getIntance().isUserLogin());//是否匿名
                map.put("StoreId",AdvertisementUtils.getStoreId());//门店ID
                map.put("AreaCode",AdvertisementUtils.getAreCode(context));//商圈编码(行政级别-行政编码)
                map.put("AppVersion", AppSystem.getInstance().getVersionName());//app版本
                map.put("PhoneBrand",Build.BRAND);
                map.put("PhoneModel",Build.MODEL);
                map.put("Device_Model",Build.MODEL);
                map.put("Device_Info", Build.VERSION.RELEASE);
                map.put("ClientType","android");
                // Asks for the first page of up to 100 records, though only the first item is used
                // below.
                map.put("PageSize",100);//每页显示记录数
                map.put("PageIndex",1);
                map.put("RoleName",AdvertisementUtils.getUserRole());//使用者角色名称


                // The callbacks run when GetCoastADP answers; they capture launchInfo and context
                // from the enclosing call.
                GetCoastADP getCoastADP = new GetCoastADP(new IGetAdData<AdvertiseResponseBean>() {
                    @Override
                    public void getAdSuccess(AdvertiseResponseBean advertiseResponseBean) {
                        // Null data, null list and empty list all fall to the else branch, which
                        // clears the cache.
                        if(advertiseResponseBean!=null&&advertiseResponseBean.getData()!=null&&advertiseResponseBean.getData().size()!=0){
                            // Subscribers are notified only when nothing was cached at call time,
                            // since otherwise they already got the cached ad; the fresh ad is then
                            // only stored for the next start.
                            if(TextUtils.isEmpty(launchInfo) || "{}".equals(launchInfo)){
                                AdsFisrtPageCallBackManager.getInstance().notifyFirstPageLoadSuccess(advertiseResponseBean.getData().get(0), "");//缓存为空时才通知
                            }
                            //缓存广告数据
                            String dataCache = GsonUtil.toJson(advertiseResponseBean.getData().get(0),false);
                            // Logs that caching is starting, alongside the cached value read at
                            // call time.
                            Log.e("adadadad",launchInfo+"开始缓存" );

                            // An ad that serializes to "{}" is stored as an empty string, so the
                            // next start skips the cached branch.
                            if("{}".equals(dataCache)){
                                JHSharedPreferencesUtils.init(context).put(SharedPreferencesUtil.LAUNCH_AD_IMG,"");
                            } else {
                                // Skips the write when the new JSON equals the snapshot; for
                                // example, a cached ad whose JSON matches the response leaves the
                                // preference untouched.
                                if (!TextUtils.isEmpty(launchInfo) && launchInfo.equals(dataCache)) {
                                    //不处理
                                } else {
                                    // Stores the new JSON; it will be announced from the cache on
                                    // the next start.
                                    JHSharedPreferencesUtils.init(context).put(SharedPreferencesUtil.LAUNCH_AD_IMG, dataCache);
                                }
                            }
                        }else{
                            // With no usable data the cache is cleared and failure is announced,
                            // so subscribers that got the cached ad earlier can also receive this
                            // failure.
                            Log.e("adadadad",launchInfo+"数据失败" );

                            //清除缓存
                            JHSharedPreferencesUtils.init(context).put(SharedPreferencesUtil.LAUNCH_AD_IMG,"");

                            AdsFisrtPageCallBackManager.getInstance().notifyFirstPageLoadFaild("获取广告数据为空");
                        }
                    }

                    @Override
                    public void getADError(String msg) {
                        // On a request error the cache is only cleared; no first-page notification
                        // is sent from here.
                        Log.e("adadadad",launchInfo+"失败接口" );
                        //清除缓存
                        JHSharedPreferencesUtils.init(context).put(SharedPreferencesUtil.LAUNCH_AD_IMG,"");

                    }
                });
                // Sends the map; results arrive in the callbacks above.
                getCoastADP.getAdData(map);

            }else{
                // Non-91 types wrap a typed DTO in an AdvertiseRequest.
                AdvertiseRequest advertiseRequest = new AdvertiseRequest();
                AdvertiseRequestDTO advertiseRequestDTO = new AdvertiseRequestDTO();
                advertiseRequestDTO.setAppId(AppSystem.getInstance().getAppId());//应用ID
                // The user id here comes from ContextDTO.getUserId, whereas loadAdvertiseInfos
                // uses getCurrentUserIdWithEx.
                advertiseRequestDTO.setUserId(ContextDTO.getUserId()); //用户ID
                advertiseRequestDTO.setProductType(productTyped);//广告类型 0启动 2内容
                advertiseRequestDTO.setIsAnon(!ILoginService.getIntance().isUserLogin());//是否匿名  false：非匿名 true  匿名
                advertiseRequestDTO.setAdPageCode("a00001");
                advertiseRequestDTO.setClientType("android");//客户端类型
                // The area code comes from AdvertisementUtils here, while the position overload
                // builds it from the cached area or asset configuration.
                advertiseRequestDTO.setAreaCode(AdvertisementUtils.getAreCode(context));//地区编码
                advertiseRequestDTO.setAppVersion(AppSystem.getInstance().getVersionName());//app版本号
                advertiseRequestDTO.setPhoneBrand(Build.BRAND);
                advertiseRequestDTO.setPhoneModel(Build.MODEL);
                advertiseRequestDTO.setDevice_model(Build.MODEL);
                advertiseRequestDTO.setDevice_info(Build.VERSION.RELEASE);

                // Only the launch ad type sends org and store ids, read from the "PageOrgId" and
                // "PageStoreId" preferences; an empty value is replaced by a fixed id string.
                if (productTyped == 0){
                    String orgId = JHSharedPreferencesUtils.init(AppSystem.getInstance().getContext()).getString("PageOrgId", "");
                    String storeId = JHSharedPreferencesUtils.init(AppSystem.getInstance().getContext()).getString("PageStoreId", "");
                    orgId = TextUtils.isEmpty(orgId) ? "00000000-0000-0000-0000-000000000000 " : orgId;
                    storeId = TextUtils.isEmpty(storeId) ? "00000000-0000-0000-0000-000000000000 " : storeId;
                    advertiseRequestDTO.setOrgId(orgId);
                    advertiseRequestDTO.setStoreId(storeId);
                }

                advertiseRequest.setDto(advertiseRequestDTO);

                // The whole request is serialized to JSON and posted to
                // HttpUtil.ADVERTISEMENT_SERVER_URL_NEW, with the response parsed as
                // AdvertiseResponseBean.
                String requestStr = GsonUtil.format(advertiseRequest);

                com.jh.publicintelligentsupersion.utils.HttpUtil.getHttpData(requestStr, HttpUtil.ADVERTISEMENT_SERVER_URL_NEW(), new ICallBack<AdvertiseResponseBean>() {
                    @Override
                    public void success(AdvertiseResponseBean result) {
                        //请求成功
                        List<AdvertiseResponseDTO> advertiseBeans = result.getData();
                        // A null or empty list is reported to the manager matching type 0 or 2;
                        // other types only log.
                        if(advertiseBeans == null || advertiseBeans.size() == 0){
                            LogUtil.newInstance(context).error("AdvertiseLoadManager", "获取广告数据为空");
                            if (productTyped == 0) {
                                AdsFisrtPageCallBackManager.getInstance().notifyFirstPageLoadFaild("获取广告数据为空");
                            }else if(productTyped == 2){
                                AdsContentPageCallBackManager.getInstance().notifyContentPageLoadFaild("获取广告数据为空");
                            }
                            return;
                        }
                        // Types 1 and 3 deliberately do nothing with the list.
                        switch (productTyped) {
                            case 0:   // 启动页广告
                                // Only the first ad of the list is used for the launch page.
                                AdvertiseResponseDTO advertiseBean = advertiseBeans.get(0);
                                LogUtil.newInstance(context).error("advertiseBean", "ImageUrl=" + advertiseBean.getImageUrl());
                                LogUtil.newInstance(context).error("advertiseBean", "ADId=" + advertiseBean.getADId());
                                LogUtil.newInstance(context).error("advertiseBean", "content=" + advertiseBean.getContent());
                                LogUtil.newInstance(context).error("advertiseBean", "Url=" + advertiseBean.getURL());
                                advertiseBean.getImageUrl();
                                // Same rule as the type 91 branch: announce only when nothing was
                                // cached at call time, otherwise just refresh the stored JSON.
                                if(TextUtils.isEmpty(launchInfo) || "{}".equals(launchInfo)){//缓存没数据
                                    AdsFisrtPageCallBackManager.getInstance().notifyFirstPageLoadSuccess(advertiseBean, "");
                                }
                                String dataCache = GsonUtil.toJson(advertiseBean,false);
                                // An empty-object serialization is stored as an empty string so it
                                // is never replayed.
                                if("{}".equals(dataCache)){
                                    JHSharedPreferencesUtils.init(context).put(SharedPreferencesUtil.LAUNCH_AD_IMG,"");
                                } else {
                                    // Writing is skipped when the new JSON equals the snapshot
                                    // read at call time.
                                    if (!TextUtils.isEmpty(launchInfo) && launchInfo.equals(dataCache)) {
                                        //已经存在缓存数据了，不处理
                                    } else {
                                        JHSharedPreferencesUtils.init(context).put(SharedPreferencesUtil.LAUNCH_AD_IMG, dataCache);
                                    }
                                }
                                break;
                            case 1: // 列表广告
                                break;
                            case 2: // 文章广告
                                // The whole list goes to content subscribers with position -1,
                                // since this overload has no position.
                                AdsContentPageCallBackManager.getInstance().notifyContentPageLoadSuccess(advertiseBeans,-1);
                                break;
                            case 3: // 同城广告
                                break;
                        }
                    }
                    //请求失败
                    @Override
                    public void fail(String errorMsg, boolean isJsonError) {
                        // A failure clears the launch cache through
                        // SharedPreferencesUtil.getInstance() under the "launch_ad_img" key; no
                        // subscriber is notified.
                        SharedPreferencesUtil.getInstance().saveSharedData("launch_ad_img", "");
                    }
                }, AdvertiseResponseBean.class);
            }
        } else {
            LogUtil.newInstance(context).error("AdvertiseLoadManager",
                    "没有网络，无法加载广告");
        }
    }

    /**
     * 获取并加载广告数据
     *
     * @param context
     * @param productTyped
     */
    public static void loadAdvertise(final Context context, final int productTyped,
                                     final int position) {
        // Offline, only a log is written and no subscriber is notified.
        if (NetStatus.hasNet(context)) {
            BaseTask task = new BaseTask() {
                List<AdvertiseResponseDTO> result;

                @Override
                public void doTask() throws JHException {
                    // The area provider is looked up by name through ImplerControl; when none is
                    // returned, areaDto stays null and the asset configuration is used.
                    ImplerControl imp = ImplerControl.getInstance();
                    IStartChangeAreaInterface startChangeArea = (IStartChangeAreaInterface) imp
                            .getImpl(LiveContants.LIVECOMCONTANTS, "IStartChangeAreaInterface",
                                    null);
                    AreaDto areaDto = null;
                    if (startChangeArea != null) {
                        areaDto = startChangeArea.getCacheAreaLocation().getmCacheArea();
                    }
                    String areaLevel = "";
                    String areaCode = "";
                    // Without a cached area, level and code come from the storeArea and
                    // StoreAreaLevel entries of storeConfigure.xml in assets.
                    if (areaDto == null) {
                        // 没有缓存的区域时读取本地配置
                        areaLevel = AppSystem.getInstance().readXMLFromAssets(
                                "storeConfigure.xml", "StoreAreaLevel");
                        areaCode = AppSystem.getInstance().readXMLFromAssets(
                                "storeConfigure.xml", "storeArea");
                    } else {
                        areaLevel = String.valueOf(areaDto.getLevel());
                        areaCode = areaDto.getCode();
                    }
                    AdvertisementImpl ad = new AdvertisementImpl();
                    AdvertiseRequest advertiseRequest = new AdvertiseRequest();
                    AdvertiseRequestDTO advertiseRequestDTO = new AdvertiseRequestDTO();
                    advertiseRequestDTO.setAppId(AppSystem.getInstance().getAppId());
                    advertiseRequestDTO.setUserId(ContextDTO.getUserId());
                    advertiseRequestDTO.setProductType(productTyped);
                    advertiseRequestDTO.setIsAnon(!ILoginService.getIntance().isUserLogin());
                    advertiseRequestDTO.setAdPageCode("a00001");
                    advertiseRequestDTO.setClientType("android");
                    // Sent as level and code joined by a dash, for example level 3 and code "0101"
                    // give "3-0101".
                    advertiseRequestDTO.setAreaCode(areaLevel + "-" + areaCode);
                    // As in the other overload, only the launch type sends org and store ids,
                    // defaulting to a fixed id string when the preference is empty.
                    if (productTyped == 0) {
                        String orgId = JHSharedPreferencesUtils.init(AppSystem.getInstance().getContext()).getString("PageOrgId", "");
                        String storeId = JHSharedPreferencesUtils.init(AppSystem.getInstance().getContext()).getString("PageStoreId", "");
                        orgId = TextUtils.isEmpty(orgId) ? "00000000-0000-0000-0000-000000000000 " : orgId;
                        storeId = TextUtils.isEmpty(storeId) ? "00000000-0000-0000-0000-000000000000 " : storeId;
                        advertiseRequestDTO.setOrgId(orgId);
                        advertiseRequestDTO.setStoreId(storeId);
                    }
                    advertiseRequest.setDto(advertiseRequestDTO);
                    // Runs synchronously in the task; success() reads result afterwards.
                    result = ad.getLoadingAdvertisement(advertiseRequest);

                }

                @Override
                public void fail(String msg) {
                    // Does nothing beyond the base behavior; subscriber notifications for empty
                    // results are sent from success() instead.
                    super.fail(msg);

                }

                @Override
                public void success() {
                    super.success();
                    // Null or empty result calls fail, logs, and notifies the type 0 or type 2
                    // manager; other types only get the log.
                    if (result == null || result.size() == 0) {
                        String errorMsg = "获取广告数据为空";
                        fail(errorMsg);
                        LogUtil.newInstance(context).error("AdvertiseLoadManager",
                                errorMsg);
                        if (productTyped == 0) {
                            AdsFisrtPageCallBackManager.getInstance().notifyFirstPageLoadFaild(errorMsg);
                        }else if(productTyped == 2){
                            AdsContentPageCallBackManager.getInstance().notifyContentPageLoadFaild(errorMsg);
                        }
                        return;
                    }
                    switch (productTyped) {
                        case 0:   // 启动页广告
                            AdvertiseResponseDTO advertiseBean = result.get(0);
                            LogUtil.newInstance(context).error("advertiseBean", "ImageUrl=" + advertiseBean.getImageUrl());
                            LogUtil.newInstance(context).error("advertiseBean", "ADId=" + advertiseBean.getADId());
                            LogUtil.newInstance(context).error("advertiseBean", "content=" + advertiseBean.getContent());
                            LogUtil.newInstance(context).error("advertiseBean", "Url=" + advertiseBean.getURL());
                            // The launch ad is announced only once its image is available locally.
                            String imageUrl = advertiseBean.getImageUrl();
                            // A null, empty or literal "null" image url ends the type 0 branch
                            // with no notification.
                            if (imageUrl != null && imageUrl.length() > 0 && !imageUrl.equals("null")) {
                                FileCache cache = new FileCache();
                                // Maps the url to the local image cache path used both for the
                                // lookup and as the download target.
                                String localFileName = cache.getLocalFileAbsoluteName(imageUrl, FileCache.FileEnum.IMAGE);
                                // A cached image is announced at once with its local path;
                                // otherwise the image is downloaded first and the announcement
                                // happens in loadAdvertiseImage.
                                if (AdvertisementUtils.hasImageCache(localFileName)) {
                                    AdsFisrtPageCallBackManager.getInstance().notifyFirstPageLoadSuccess(advertiseBean, localFileName);
                                } else {
                                    loadAdvertiseImage(context, advertiseBean, imageUrl, localFileName);
                                }
                            }
                            break;
                        case 1: // 列表广告
                            break;
                        case 2: // 文章广告
                            // The caller's position is passed through with the list so content
                            // subscribers can place it.
                            AdsContentPageCallBackManager.getInstance().notifyContentPageLoadSuccess(result,position);
                            break;
                        case 3: // 同城广告
                            break;
                    }
                }

            };
            // Runs this single task through BaseExcutor rather than the concurrent executor used
            // in loadAdvertiseInfos.
            BaseExcutor excutor = new BaseExcutor(task);
            excutor.execute();

        } else {
            LogUtil.newInstance(context).error("AdvertiseLoadManager",
                    "没有网络，无法加载广告");
        }
    }

    /**
     * 广告数据的提交
     *
     * @param context
     * @param adsSubmitInfos
     */
    public static void sumbitAdvertise(final Context context, final List<AdsSubmitRequestDTO> adsSubmitInfos) {
        // Offline, the submission is dropped after a log entry.
        if (NetStatus.hasNet(context)) {
            BaseTask task = new BaseTask() {
                AdsSubmitResponseDTO result;

                @Override
                public void doTask() throws JHException {
                    AdvertisementImpl ad = new AdvertisementImpl();
                    AdsSubmitRequest adsSubmitRequest = new AdsSubmitRequest();
                    // Only the first entry is placed in the request; the list must be non-null and
                    // non-empty here, because this runs before the checks in success().
                    adsSubmitRequest.setDtos(adsSubmitInfos.get(0));
                    result = ad.submitAdvertisement(adsSubmitRequest);

                }

                @Override
                public void fail(String msg) {
                    super.fail(msg);

                }

                @Override
                public void success() {
                    super.success();
                    // A null response or an empty list is turned into a failure and logged;
                    // nothing else runs.
                    if (result == null || adsSubmitInfos == null || adsSubmitInfos.size() == 0) {
                        String errorMsg = "获取提交广告信息失败";
                        fail(errorMsg);
                        LogUtil.newInstance(context).error("AdvertiseLoadManager",
                                errorMsg);
                        return;
                    }
                    // A positive gold count shows the reward toast using the application context,
                    // then records the accepted entries locally.
                    if (result.getGoldNum() >0) {
                        GoldToast.getInstance(context.getApplicationContext()).setGoldNum(result.getGoldNum());//显示提交后获得的金币
                        //将提交成功的广告写入本地数据库
                        List<Boolean> isGetGoldList = result.getIsSucess();
                        // Without per-entry flags nothing is written and the later notifications
                        // are skipped as well.
                        if (isGetGoldList == null ) {
                            LogUtil.newInstance(context).error("AdvertiseLoadManager",
                                    "isGetGoldList=null");
                            return;
                        }
                        // Flags are matched to entries by index, so the flag list must be at least
                        // as long as the submitted list.
                        for(int i=0;i<adsSubmitInfos.size();i++){
                            if(isGetGoldList.get(i)){
                                AdvertisementDB.insertAdvertisement(context, adsSubmitInfos.get(i));
                            }
                        }
                    } else {
                        LogUtil.newInstance(context).error("AdvertiseLoadManager",
                                "提交的广告均无效");
                    }
                    // The ADId notification fires only when the first flag is true and the first
                    // entry has product type 1 and activate type 0.
                    if (result.getIsSucess() != null && result.getIsSucess().get(0).booleanValue() &&
                            adsSubmitInfos.get(0).getProductType() == 1 && adsSubmitInfos.get(0).getActivateType() == 0) {
                        // 提交成功且产品类型为1、激活类型为0时通知提交结果
                        AdsSubmitResultCallBackManager.getInstance().notifyAdsSubmitSuccess(adsSubmitInfos.get(0).getADId());
                    }
                    // This notification needs only the first flag to be true, so it can fire
                    // together with the one above for the same submission.
                    if (result.getIsSucess() != null && result.getIsSucess().get(0)) {
                        AdsSubmitResultCallBackManager.getInstance().notifyAdsSubmitSuccessOO(adsSubmitInfos.get(0));
                    }
                }

            };
            // Runs the submission task through BaseExcutor.
            BaseExcutor excutor = new BaseExcutor(task);
            excutor.execute();

        } else {
            LogUtil.newInstance(context).error("AdvertiseLoadManager", "没有网络");
        }
    }

    /**
     * 加载广告的图片
     *
     * @param context
     * @param advertiseBean
     */
    protected static void loadAdvertiseImage(final Context context, final AdvertiseResponseDTO advertiseBean, final String imageUrl, final String localFileName) {
        // Offline, the method returns without notifying subscribers, so the launch page receives
        // no result.
        if (!NetStatus.hasNet(context)) {
            LogUtil.println("没有网络，无法加载广告");
            return;
        }
        // Each call creates a new download queue constructed with 5 and downloads the image
        // straight to the cache path looked up earlier.
        DownloadService.newDownLoadQueue(5).executeDownloadTask(imageUrl,
                localFileName, new DownloadListener() {

                    @Override
                    public void success(String path, String localPath) {
                        File file = new File(localPath);
                        // A missing or zero-byte file counts as a failed download, so only a
                        // non-empty file is announced.
                        if (file.exists() && file.length() > 0) {
                            AdsFisrtPageCallBackManager.getInstance().notifyFirstPageLoadSuccess(advertiseBean, localPath);
                        } else {
                            AdsFisrtPageCallBackManager.getInstance().notifyFirstPageLoadFaild("广告图片下载失败");
                        }
                    }

                    // Progress and total size are ignored; only completion matters here.
                    @Override
                    public void setDownloadedSize(float progress) {

                    }

                    // Ignored like the progress callback above.
                    @Override
                    public void setDownAllSize(float progress) {

                    }

                    @Override
                    public void failed(String path, Exception e) {

                        // Any error during the download is reported to first-page subscribers with
                        // a fixed message.
                        AdsFisrtPageCallBackManager.getInstance().notifyFirstPageLoadFaild("广告图片下载过程中失败");
                    }
                });
    }

}
