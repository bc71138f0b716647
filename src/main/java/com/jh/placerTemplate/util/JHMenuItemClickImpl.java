/*
 * Decides what happens when a menu item is tapped, by checking the item's business key, URL
 * markers, local URL and package name in a fixed order. The first branch that matches runs, and
 * the rest are skipped. Matching branches open a screen in this app or another component, launch
 * an installed app, open the external browser, or show a toast when the needed component is
 * absent. Most branches then record the click with the item id. The private helpers build URLs and
 * open the embedded web view, and they rely on callers to trim URLs and check login first.
 */
package com.jh.placerTemplate.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Window;

import com.jh.activitycomponentinterface.event.ActivityViewBindClickEvent;
import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.collect.manager.DataCollectManager;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.app.util.AppView;
import com.jh.common.bean.ContextDTO;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.callback.ITaskCallBack;
import com.jh.component.Components;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.menu.JHMenuItem;
import com.jh.menu.SideiItemDto;
import com.jh.newsinterface.constants.NewsConstants;
import com.jh.newsinterface.interfaces.INewsInterface;
import com.jh.paymentcomponentinterface.model.CusTomTable;
import com.jh.platformComponentInterface.Interface.IInterface;
import com.jh.platformComponentInterface.constants.PlatformConstants;
import com.jh.templateinterface.event.ClickEvent;
import com.jh.templateinterface.model.SideiItemDtoNew;
import com.jh.templateinterface.reflect.JHWebReflection;
import com.jh.util.DeviceUtils;
import com.jh.util.GsonUtil;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.pelmedor.audioplayinterface.constants.AudioFrom;
import com.pelmedor.audioplayinterface.constants.MVPAudioPlayConstants;
import com.pelmedor.audioplayinterface.interfaces.IAudioPlayControl;
import com.pelmedor.audioplayinterface.interfaces.IGetAudioPlayControl;
import com.pelmedor.audioplayinterface.interfaces.IStartAudioPlay;
import com.pelmedor.commonlib.placertemplate.R;
import com.pelmedor.cordovaInterface.Interface.IStartCordovaActivity;
import com.pelmedor.cordovaInterface.constants.CordovaConstants;

/**
 * Holds no state between calls except the news interface, which executeClickEvent looks up again
 * at the start of every call.
 */
public class JHMenuItemClickImpl {

    /**
     * Null when no news implementation is registered under the current item's business key. The
     * contribute branch calls it only after a null check.
     */
    private INewsInterface iNewsInterface = null;

    /**
     * The event's object must be a JHMenuItem whose business is non-null, because the cast and the
     * equals calls would throw otherwise. Returns true whenever a branch took the click, including
     * branches that only showed a toast. Returns false when no branch matched, when the luck
     * activity class is missing, or when the chat-redirect platform implementation is absent.
     */
    public boolean executeClickEvent(final ClickEvent event) {
        JHMenuItem item = (JHMenuItem) event.getObject();
        // The lookup is keyed by the item's own business, so the news, live and NewsColumnTwo
        // branches each get the implementation registered under their key.
        iNewsInterface = (INewsInterface) ImplerControl.getInstance().getImpl(
                item.getBusiness(), "INewsInterface", null);
        final Activity context = event.getContext();
        // Clearing the URL changes the caller's item. It stops LVPEquipment and YSOnLive items
        // from reaching the jhCordova, jhWebView and inner-browse branches, so they can only be
        // handled by business or package checks.
        if (item.getBusiness().equals("LVPEquipment")
                && item.getURL() != null) {
            item.setURL(null);
        }
        if (item.getBusiness().equals("YSOnLive")
                && item.getURL() != null) {
            item.setURL(null);
        }
        // Opens the player screen only while some media is playing or buffering. Otherwise it
        // shows a toast. Either way the click is consumed and not recorded.
        if (item.getBusiness().equals("MVPColumPlayer")) {// 推荐播放
            IGetAudioPlayControl getAudioPlayControl = (IGetAudioPlayControl) ImplerControl
                    .getInstance().getImpl(MVPAudioPlayConstants.MVPAudioPlay,
                            "IGetAudioPlayControl", null);
            if (getAudioPlayControl != null) {
                IAudioPlayControl AudioPlayControl = getAudioPlayControl
                        .getControl(context);
                IStartAudioPlay startAudioPlay = (IStartAudioPlay) ImplerControl
                        .getInstance().getImpl(
                                MVPAudioPlayConstants.MVPAudioPlay,
                                "IStartAudioPlay", null);
                // getCurrentPlayMedia returning null is taken to mean there is nothing to resume.
                if (AudioPlayControl.getCurrentPlayMedia() != null) {// 正在播放中或缓冲中
                    startAudioPlay.startAudioPlayActivity(context,
                            AudioFrom.FROMRECMOND);
                } else {
                    BaseToast.getInstance(context, "当前没有正在播放的媒体").show();
                }

            } else {
                BaseToast.getInstance(context, "不支持此功能！").show();
            }
            return true;
        }
        // The extended JSON is read in two shapes. If the flat SideiItemDto has no PartId, the
        // same text is parsed again with the nested data shape and its fields are copied over.
        if (item.getBusiness().equals(NewsConstants.NEWS_COMPONENT_NAME)) {// 新闻
            if (iNewsInterface != null) {
                SideiItemDto model = GsonUtil.parseMessage(
                        item.getExtended(), SideiItemDto.class);
                if(model.getPartId() == null) {
                    SideiItemDtoNew newsModel = GsonUtil.parseMessage(
                            item.getExtended(), SideiItemDtoNew.class);
                    if(newsModel.data != null){
                        // Reference fields are copied only when non-null, so values from the flat
                        // parse stay in place. Order, OrderStatus, PartStyle and IsContributor are
                        // copied unconditionally.
                        if(newsModel.data.PartId != null){
                            model.setPartId(newsModel.data.PartId);
                        }
                        if(newsModel.data.PartName != null){
                            model.setPartName(newsModel.data.PartName);
                        }
                        model.setOrder(newsModel.data.Order);
                        model.setOrderStatus(newsModel.data.OrderStatus);
                        if(newsModel.data.Icon != null){
                            model.setIcon(newsModel.data.Icon);
                        }
                        if(newsModel.data.Image != null){
                            model.setImage(newsModel.data.Image);
                        }
                        if(newsModel.data.WordColor != null){
                            model.setWordColor(newsModel.data.WordColor);
                        }
                        if(newsModel.data.BgColor != null){
                            model.setBgColor(newsModel.data.BgColor);
                        }
                        model.setPartStyle(newsModel.data.PartStyle);
                        model.setIsContributor(newsModel.data.IsContributor);
                        if(newsModel.data.LinkUrl != null){
                            model.setLinkUrl(newsModel.data.LinkUrl);
                        }
                        if(newsModel.data.AuthorityGroup != null){
                            model.setAuthorityGroup(newsModel.data.AuthorityGroup);
                        }
                        // Mandatory is set to true only on this fallback path. Items parsed in the
                        // flat shape keep whatever the JSON gave.
                        model.setMandatory(true);
                    }
                }
                // The event object is replaced before forwarding, so the news implementation
                // receives the parsed model and not the menu item.
                model.setComponentName(item.getBusiness());
                event.setObject(model);
                iNewsInterface.newsClickEvent(event);
            } else {
                BaseToastV.getInstance(context).showToastShort("不支持此功能！");
            }
            return true;
        }
        if (item.getBusiness().equals(LiveContants.LIVECOMCONTANTS)) {
            if (iNewsInterface != null) {
                // The live component receives the raw extended string as the event object, with no
                // parsing.
                event.setObject(item.getExtended());
                iNewsInterface.newsClickEvent(event);
            } else {
                BaseToastV.getInstance(context).showToastShort("不支持此功能！");
            }
            return true;
        }
        if (item.getBusiness().equals("NewsColumnTwo")) {
            if (iNewsInterface != null) {
                // The event is forwarded unchanged, still carrying the JHMenuItem.
                iNewsInterface.newsClickEvent(event);
            } else {
                BaseToastV.getInstance(context).showToastShort("不支持此功能！");
            }
            return true;
        }
        // When getCCPClickable is false, this branch is skipped and a weichatmenu item goes on to
        // the URL and business checks below.
        if (item.getBusiness().equals("weichatmenu") && ChatPlatformPlug_in.getInstance().getCCPClickable(context)) {
        	ChatPlatformPlug_in.getInstance().startHomePageActivityFilter(context, 0, false);
			DataCollectManager.collectDataByCurrentServiceType(
				"0x0007",
				(item != null) ? item.getId() : null);
            return true;
        }


        // The click is published on the event bus for a subscriber to handle, and this branch
        // needs the activity component to be present. The click is not recorded here.
        if (item.getBusiness().equals("Activity") && Components.hasActivityCom()) {
            ActivityViewBindClickEvent activityViewBindClickEvent = new ActivityViewBindClickEvent();
            activityViewBindClickEvent.setContext(context);
            activityViewBindClickEvent.setObject(item);
            EventControler.getDefault().post(activityViewBindClickEvent);//热门活动开启快捷入口
            return true;
        }

        // The Cordova screen is used only when the trimmed local URL contains "?" and the Cordova
        // component resolves. For example, "index.html?a=1" opens Cordova, while "index.html"
        // falls back to the web view with the remote URL.
        if (!TextUtils.isEmpty(item.getURL())
                && item.getURL().contains("jhCordova=1")
                && !TextUtils.isEmpty(item.getLocalUrl())) {
            String mEntryUrl = item.getLocalUrl();
            try {
                mEntryUrl = mEntryUrl.trim();
                if (!TextUtils.isEmpty(mEntryUrl) && mEntryUrl.contains("?")) {
                    IStartCordovaActivity mIstart = (IStartCordovaActivity) ImplerControl
                            .getInstance().getImpl(
                                    CordovaConstants.CORDOVA_COMPONENT_NAME,
                                    "IStartCordovaActivity", null);
                    if (mIstart != null) {
                        mIstart.startCordovaActivity(context, mEntryUrl, item.getName(),item.getURL().trim());
                        // This return skips the click recording done on the fallback path below.
                        return true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A fresh item carries the trimmed URL, so the caller's item is not changed.
            JHMenuItem jhMenuItem = new JHMenuItem();
            jhMenuItem.setName(item.getName());
            jhMenuItem.setURL(item.getURL().trim());
            gotoInnerWebview(jhMenuItem, context);
            DataCollectManager.collectDataByCurrentServiceType(
                    "0x0007",
                    (item != null) ? item.getId() : null);
            return true;
        }

        if (!TextUtils.isEmpty(item.getURL())
                && item.getURL().contains("jhCordova=1")
                && !TextUtils.isEmpty(item.getLocalUrl())) {
            Components.hasComponent(CordovaConstants.CORDOVA_COMPONENT_NAME);
        }
        // Any item with an id starting with custom, a business starting with localservice, or a
        // URL containing linkmall=1 or jhWebView=1 opens here with its URL untrimmed. zpo2o items
        // are excluded and continue to the checks below.
        if (useInnerBrowse(item) && !"zpo2o".equals(item.getBusiness())) {
            this.gotoInnerWebview(item, context);
            DataCollectManager.collectDataByCurrentServiceType(
                    "0x0007",
                    (item != null) ? item.getId() : null);
            return true;
        }

        // The contribute, free, quality and luck branches apply only when moreentry is "0". Other
        // values fall through to the package and URL checks.
        if (item.getBusiness().equals("contribute")
                && item.getMoreentry().equals("0")) {

            // A logged-in user gets a contribution URL built from the NewsAddress base plus the
            // org, app, user and session ids and fm=1. When there is no news implementation,
            // nothing opens, but the click is still recorded and true is returned.
            if (ILoginService.getIntance().isUserLogin()) {// 已经登陆过了的
                CusTomTable cusTom = new CusTomTable();
                SharedPreferences sp = context.getSharedPreferences(
                        "publishcontent", context.MODE_PRIVATE);

                // The org id comes from the "publishcontent" preferences, and a fixed default is
                // used when none has been saved.
                String ownerid = sp.getString("ownerid",
                        "00000000-0000-0000-0000-000000000000");
                String appId = AppSystem.getInstance().getAppId();
                String contributeurl = AddressConfig.getInstance().getAddress(
                        "NewsAddress")
                        + "MApp/FromApp"
                        + "?orgId="
                        + ownerid
                        + "&paperId="
                        + appId
                        + "&userId="
                        + ContextDTO.getCurrentUserId()
                        + "&sessionId=" + ContextDTO.getCurrentSessionId()
                        + "&fm=1";
                cusTom.setHrefUrl(contributeurl);
                cusTom.setName("投稿");
                if (iNewsInterface != null) {
                    iNewsInterface.gotoUploadChromeClient(context, cusTom);
                }
            } else {
                // Only the login screen is started. This code does not reopen the contribution
                // page after login.
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            }
            DataCollectManager.collectDataByCurrentServiceType(
                    "0x0007",
                    (item != null) ? item.getId() : null);
            return true;
        } else if (item.getBusiness().equals("free")
                && item.getMoreentry().equals("0")) {
            // The URL is passed untrimmed to an ACTION_VIEW intent. startActivity throws
            // ActivityNotFoundException if no app handles it.
            String url = item.getURL();
            Uri uri = Uri.parse(url);
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            DataCollectManager.collectDataByCurrentServiceType(
                    "0x0007",
                    (item != null) ? item.getId() : null);
            return true;
        } else if (item.getBusiness().equals("quality")
                && item.getMoreentry().equals("0")) {
            // 如果有集成优质生活组件则打开优质生活
            if (Components.hasJHWeb()) {
                // The goods-wall URL is built fresh on each click, so it reflects the current
                // login state and session.
                String url = getAdsWallUrl();
                JHWebReflection.startJHWebview(context, new JHWebViewData(url,
                        item.getName()));
            } else {
                String strErrorInfo = "没有集成相关组件";
                showToastString(context, strErrorInfo);
            }
            DataCollectManager.collectDataByCurrentServiceType(
                    "0x0007",
                    (item != null) ? item.getId() : null);
            return true;
        } else if (item.getBusiness().equals("luck")
                && item.getMoreentry().equals("0")) {
            // 集成好运来组件则打开
            if (GoldReflection.hasGold()) {
                boolean isLogin = ILoginService.getIntance().isUserLogin();

                if (isLogin) {
                    String url = AddressConfig.getInstance().getAddress(
                            "GameAddress")
                            + "lottInfo/list";
                    Class<?> login = GoldReflection
                            .BaseWebContentActivityClass();
                    if (login == null) {
                        String strErrorInfo = "没有集成好运来组件";
                        showToastString(context, strErrorInfo);
                        // This is the only place that returns false after doing visible work. The
                        // toast has been shown, but the click is reported as unhandled and not
                        // recorded.
                        return false;
                    }
                    Intent intent = new Intent(context, login);
                    String paramSingle = "";
                    paramSingle += "?appId="
                            + AppSystem.getInstance().getAppId();
                    paramSingle += "&sessionId="
                            + ContextDTO.getCurrentSessionId();
                    paramSingle += "&deviceId=" + DeviceUtils.getDeviceId();
                    url += paramSingle;
                    intent.putExtra("from", "fromLottery");
                    intent.putExtra("url", url);
                    intent.putExtra("name", "好运来");
                    intent.putExtra("code", "LotteryInfo");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            } else {
                String strErrorInfo = "没有集成相关组件";
                showToastString(context, strErrorInfo);
            }
            DataCollectManager.collectDataByCurrentServiceType(
                    "0x0007",
                    (item != null) ? item.getId() : null);
            return true;
        } else if (item.getPackage() != null
                && !TextUtils.isEmpty(item.getPackage().trim())) {
            // An installed package is launched with the application context. Otherwise gotoBrowers
            // handles the item. Both paths record the click and return true.
            if (AppView.hadInstall(AppSystem.getInstance().getContext(), item
                    .getPackage().trim())) {
                AppView.startApp(AppSystem.getInstance().getContext(), item
                        .getPackage().trim());
                DataCollectManager.collectDataByCurrentServiceType(
                        "0x0007",
                        (item != null) ? item.getId() : null);
                return true;
            } else {
                this.gotoBrowers(item, context);
            }
            DataCollectManager.collectDataByCurrentServiceType(
                    "0x0007",
                    (item != null) ? item.getId() : null);
            return true;
        } else if (item.getURL() != null && !TextUtils.isEmpty(item.getURL().trim())
                && item.getType().equals("function")
                && (item.getBusiness().trim().equalsIgnoreCase("sign") || item
                .getBusiness().trim().equalsIgnoreCase("LifePayment"))) {
            item.getHascontent().equalsIgnoreCase("0");
            String mEntryUrl = item.getURL().trim();
            // When hascontent is "1", a logged-out user is sent to login, and a logged-in user
            // gets account, user, session and org appended. For example, "p?a=1" becomes
            // "p?a=1&account=X&userId=U&sessionId=S&changeOrg=O&". The leading "&" assumes the URL
            // already has a query.
            if (item.getHascontent().equalsIgnoreCase("1")) {
                if (!ILoginService.getIntance().isUserLogin()) {// 如果没有登录,直接跳登录页面登录.
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    DataCollectManager.collectDataByCurrentServiceType(
                            "0x0007",
                            (item != null) ? item.getId() : null);
                    return true;
                }
                String paramSingle = "";
                paramSingle += "&account="
                        + ILoginService.getIntance().getAccount() + "&";
                paramSingle += "userId="
                        + ILoginService.getIntance().getLoginUserId() + "&";
                paramSingle += "sessionId=" + ContextDTO.getCurrentSessionId()
                        + "&";
                paramSingle += "changeOrg=" + AppCommonParamUtils.getOrgId()
                        + "&";
                mEntryUrl = mEntryUrl + paramSingle;
            }
            JHMenuItem jhMenuItem = new JHMenuItem();
            jhMenuItem.setName(item.getName());
            jhMenuItem.setURL(mEntryUrl);
            this.gotoInnerWebview(jhMenuItem, context);
            DataCollectManager.collectDataByCurrentServiceType(
                    "0x0007",
                    (item != null) ? item.getId() : null);
            return true;
        } else if (item.getURL() != null && !TextUtils.isEmpty(item.getURL().trim())
                && item.getType().equals("function")
                && (item.getBusiness().trim()
                .equalsIgnoreCase("FreeSupermarket"))) {
            // Unlike sign and LifePayment, a logged-out user is not redirected here. The page
            // opens without the identity parameters.
            String mEntryUrl = item.getURL().trim();
            if (item.getHascontent().equalsIgnoreCase("1")
                    && ILoginService.getIntance().isUserLogin()) {
                String paramSingle = "";
                paramSingle += "&account="
                        + ILoginService.getIntance().getAccount() + "&";
                paramSingle += "userId="
                        + ILoginService.getIntance().getLoginUserId() + "&";
                paramSingle += "sessionId=" + ContextDTO.getCurrentSessionId()
                        + "&";
                paramSingle += "changeOrg=" + AppCommonParamUtils.getOrgId()
                        + "&";
                mEntryUrl = mEntryUrl + paramSingle;
            }
            JHMenuItem jhMenuItem = new JHMenuItem();
            jhMenuItem.setName(item.getName());
            jhMenuItem.setURL(mEntryUrl);
            this.gotoInnerWebview(jhMenuItem, context);
            DataCollectManager.collectDataByCurrentServiceType(
                    "0x0007",
                    (item != null) ? item.getId() : null);
            return true;
        } else if (item.getURL() != null && !TextUtils.isEmpty(item.getURL().trim())
                && item.getURL().trim().contains("jhWebView=1")) {
            JHMenuItem jhMenuItem = new JHMenuItem();
            jhMenuItem.setName(item.getName());
            jhMenuItem.setURL(item.getURL().trim());
            this.gotoInnerWebview(jhMenuItem, context);
            DataCollectManager.collectDataByCurrentServiceType(
                    "0x0007",
                    (item != null) ? item.getId() : null);
            return true;
        } else if (item.getURL() != null && !TextUtils.isEmpty(item.getURL().trim())
                && item.getURL().trim().contains("state=STATE#JHChat_redirect")) {
            // Chat-redirect links require login. The login screen is started and the click is
            // consumed without being recorded.
            if (!ILoginService.getIntance().isUserLogin()) {

                LoginActivity.startLogin(context);
                return true;
            } else {
                IInterface platformActionInterface = (IInterface) ImplerControl
                        .getInstance().getImpl(PlatformConstants.Platform_COMPONENT_NAME, "IInterface", null);
                if (null != platformActionInterface) {
                    // A title-less, transparent dialog that cannot be cancelled blocks the screen
                    // while loadCompanyCode works. Only the success and fail callbacks dismiss it.
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.activityviewlayout);
                    dialog
                            .getWindow()
                            .setBackgroundDrawable(
                                    new ColorDrawable(
                                            android.graphics.Color.TRANSPARENT));
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    // Showing a dialog on a finishing activity can throw BadTokenException, so the
                    // dialog is shown only while the activity is alive.
                    if (!context.isFinishing()) {
                        dialog.show();
                    }
                    // Passes the trimmed URL, the trimmed local URL or null, the raw URL and the
                    // item name.
                    platformActionInterface.loadCompanyCode(context, item.getURL().trim(), null == item.getLocalUrl() ? null : item.getLocalUrl().trim(), item.getURL(), item.getName(), new ITaskCallBack() {
                        @Override
                        public void success() {
                            // The callback may arrive after the activity has started finishing, so
                            // dismissal checks that and also that the dialog is still showing.
                            if (!context.isFinishing() && dialog != null
                                    && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void fail() {
                            if (!context.isFinishing() && dialog != null
                                    && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                        }
                    });
                    return true;
                }
            }
        }


        // Reached when no branch matched, or when a chat-redirect link had no platform
        // implementation.
        return false;
    }

    /**
     * 是否使用内置浏览器
     */
    private boolean useInnerBrowse(JHMenuItem item) {
        // Any one of the four conditions is enough. The id and business must be non-null, while a
        // null URL only disables the two URL checks.
        return item.getId().startsWith("custom")
                || item.getBusiness().startsWith("localservice")
                || (item.getURL() != null && item.getURL().contains("linkmall=1"))
                || (item.getURL() != null && item.getURL().contains(
                "jhWebView=1"));
    }

    /**
     * 打开浏览器
     */
    protected void gotoBrowers(final JHMenuItem item, Context context) {
        // For trade items, the tracking parameters are appended to the item's own URL, which
        // changes the item. For example, "x?id=1" for user U becomes
        // "x?id=1&type=tuwen&user=U&SrcType=35&SrcTagId=A". The web view opens only when the
        // relation id is non-empty; otherwise nothing is shown.
        if (item.getBusiness().startsWith("trade")) {
            String id = item.getRelationId();
            String url = item.getURL();

            if (ILoginService.getIntance().isUserLogin()) {
                url = url + "&type=tuwen&user=" + ContextDTO.getUserId()
                        + "&SrcType=35&SrcTagId=" + AppSystem.getInstance().getAppId();
            } else {
                // A logged-out user gets an empty user parameter, and the other parameters stay
                // the same.
                url = url + "&type=tuwen&user=&SrcType=35&SrcTagId=" + AppSystem.getInstance().getAppId();
            }
            item.setURL(url);

            if (id != null && id.length() > 0) {
                this.gotoInnerWebview(item, context);
            }

        } else {
            // Non-trade items go to the external browser with the trimmed URL. A blank URL is
            // ignored silently.
            if (!TextUtils.isEmpty(item.getURL().trim())) {
                Uri uri = Uri.parse(item.getURL().trim());
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        }
    }

    /**
     * 打开组件内webview
     */
    private void gotoInnerWebview(final JHMenuItem item, Context context) {
        // Opens the item URL exactly as given, so callers that need trimming pass a new item with
        // a trimmed URL. A toast appears when the web component is missing.
        if (Components.hasJHWeb()) {
            String url = item.getURL();
            JHWebReflection.startJHWebview(context, new JHWebViewData(url,
                    item.getName()));
        } else {
            String strErrorInfo = "没有集成相关组件";
            showToastString(context, strErrorInfo);
        }
    }

    /**
     * 获取优质生活地址
     */
    private String getAdsWallUrl() {
        // Concatenates the Advertisement base with "GoodsWall/Index" and a query. For example, a
        // logged-out user gets "...&isAnnon=true", because the boolean is rendered as text.
        String qualityAddress = AddressConfig.getInstance().getAddress("Advertisement");
        String wallUrl = qualityAddress + "GoodsWall/Index";
        boolean isAnnon = !ILoginService.getIntance().isUserLogin();
        String userId = ILoginService.getIntance().getLoginUserId();
        String appId = AppSystem.getInstance().getAppId();
        String sessionId = ContextDTO.getCurrentSessionId();
        wallUrl = wallUrl + "?" + "userId=" + userId + "&appId=" + appId
                + "&sessionId=" + sessionId + "&isAnnon=" + isAnnon
                + "&changeOrg=" + "00000000-0000-0000-0000-000000000000";
        return wallUrl;
    }

    private void showToastString(Context ctx, String strErrorInfo) {
        // Every "component missing" message in this class goes through this short toast.
        BaseToastV.getInstance(ctx).showToastShort(strErrorInfo);
    }

}
