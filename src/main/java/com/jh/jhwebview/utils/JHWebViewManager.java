/*
 * Configures an Android WebView for a hybrid app and turns page navigation into native actions.
 * initWebView stores the views, starts assistant location, then applies settings, installs a
 * WebViewClient and a video-capable WebChromeClient, registers pluggable operation objects on the
 * JHWebView and finally exposes JavaScript interfaces. The routing in shouldOverrideUrlLoading and
 * onPageFinished later consults those registered plug-ins. URLs with the jhoabrowser scheme are
 * split into an action (the host) and two Base64 query values, and dealOAUrl dispatches them to an
 * IBusinessDeal handler cached per action through a SoftReference. Results and errors reach the
 * page by loading javascript: URLs or by posting a WebEvent through EventControler.
 */
package com.jh.jhwebview.utils;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.google.gson.Gson;
import com.jh.app.util.BaseToast;
import com.jh.app.util.BaseToastV;
import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface;
import com.jh.common.app.application.AppSystem;
import com.jh.common.appmanager.AppManager;
import com.jh.common.bean.ContextDTO;
import com.jh.common.download.UriEncoder;
import com.jh.common.login.ILoginService;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.dependencyManage.DependencyManage;
import com.jh.einforinterface.interfaces.IEntityInformationInterface;
import com.jh.eventControler.EventControler;
import com.jh.exception.JHException;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhwebview.audio.AudioControl;
import com.jh.jhwebview.audio.authenVerification.AuthenVerificationControl;
import com.jh.jhwebview.car.CarControl;
import com.jh.jhwebview.ccp.ChooseCCPUserController;
import com.jh.jhwebview.clearpagecache.ClearPageCacheControl;
import com.jh.jhwebview.controller.FaceCollectControl.FaceCheckAnotherController;
import com.jh.jhwebview.controller.FaceCollectControl.FaceCheckController;
import com.jh.jhwebview.controller.FaceCollectControl.FaceCollectController;
import com.jh.jhwebview.controller.FaceCollectControl.FaceEntryPageAlertControl;
import com.jh.jhwebview.controller.FaceCollectControl.FaceEntryPageControl;
import com.jh.jhwebview.controller.StartHealthRankController;
import com.jh.jhwebview.controller.aiexaminerecord.AIExamineRecordController;
import com.jh.jhwebview.controller.bluetoothcontrol.BleCarMangerController;
import com.jh.jhwebview.controller.bluetoothcontrol.BleFormSubmitController;
import com.jh.jhwebview.controller.bluetoothcontrol.OpenBluetoothLockController;
import com.jh.jhwebview.controller.bluetoothcontrol.OpenBluetoothLockNoFaceController;
import com.jh.jhwebview.controller.bluetoothcontrol.PrintBluetoothPrinterController;
import com.jh.jhwebview.controller.componentinterpretation.ComponentController;
import com.jh.jhwebview.controller.mostrecored.MostRecordController;
import com.jh.jhwebview.controller.nextjhweb.NeWWebviewController;
import com.jh.jhwebview.controller.onlineeducation.OnlineEducatController;
import com.jh.jhwebview.controller.other.AutoPopuCancelController;
import com.jh.jhwebview.controller.other.AutoPopuCommitController;
import com.jh.jhwebview.controller.other.AutoPopuShowController;
import com.jh.jhwebview.controller.other.AutoScreeningController;
import com.jh.jhwebview.controller.other.LabelSubmitController;
import com.jh.jhwebview.controller.other.ReformAppealCheckStateController;
import com.jh.jhwebview.controller.other.RiskPointStateController;
import com.jh.jhwebview.controller.other.StartCAKAppController;
import com.jh.jhwebview.controller.savedata.GetLocalController;
import com.jh.jhwebview.controller.savedata.SaveLocalController;
import com.jh.jhwebview.controller.userinfo.UserInfoController;
import com.jh.jhwebview.cplus.CplusControl;
import com.jh.jhwebview.datepick.DatePick;
import com.jh.jhwebview.download.DownloadController;
import com.jh.jhwebview.download.DownloadNewController;
import com.jh.jhwebview.dto.IBusinessDeal;
import com.jh.jhwebview.dto.ResultTypeEnum;
import com.jh.jhwebview.event.WebEvent;
import com.jh.jhwebview.fragment.JHWebViewFragment;
import com.jh.jhwebview.fragment.SelectSystemPhotoInterface;
import com.jh.jhwebview.imgselect.ImgSelectController;
import com.jh.jhwebview.impl.JHWebviewController;
import com.jh.jhwebview.impl.StartJHWeActivityImpl;
import com.jh.jhwebview.interfaces.IJHWebviewCallback;
import com.jh.jhwebview.jsinterface.videoEndJS;
import com.jh.jhwebview.liveformobile.manager.OnLiveForAEM;
import com.jh.jhwebview.liveformobile.manager.OnliveForMobileControl;
import com.jh.jhwebview.localfile.AttachmentDownloadControl;
import com.jh.jhwebview.localfile.LocalFileUploadController;
import com.jh.jhwebview.location.LocationController;
import com.jh.jhwebview.meeting.JoinMeetingsControl;
import com.jh.jhwebview.meeting.OpenMeetingsControl;
import com.jh.jhwebview.morebutton.MoreButtonControl;
import com.jh.jhwebview.oabusiness.additionoption.AdditionalOptionsControl;
import com.jh.jhwebview.oabusiness.oalogin.CheckUpdateControl;
import com.jh.jhwebview.oabusiness.oalogin.GetCordovaVersionControl;
import com.jh.jhwebview.oabusiness.oalogin.GetUserNameAccountControl;
import com.jh.jhwebview.oabusiness.oalogin.GoBackControl;
import com.jh.jhwebview.oabusiness.oalogin.GoBackFinishActivityControl;
import com.jh.jhwebview.oabusiness.oalogin.MoreDimensionsControl;
import com.jh.jhwebview.oabusiness.oalogin.OALoginControl;
import com.jh.jhwebview.oabusiness.oalogin.RefreshParentPageControl;
import com.jh.jhwebview.oabusiness.oalogin.TurnAppLoadShareControl;
import com.jh.jhwebview.oabusiness.oalogin.TurnToAreaChoiceControl;
import com.jh.jhwebview.oabusiness.oalogin.TurnToEsplanadeEditControl;
import com.jh.jhwebview.oabusiness.oalogin.TurnToPlayVideoControl;
import com.jh.jhwebview.oabusiness.oalogin.TurnToSendMorningCheckControl;
import com.jh.jhwebview.oabusiness.oalogin.WebLocationCallbackControl;
import com.jh.jhwebview.oabusiness.oalogin.WebToBigImgControl;
import com.jh.jhwebview.oabusiness.oalogin.WebToGetLocationControl;
import com.jh.jhwebview.oabusiness.oalogin.WorkMenuControl;
import com.jh.jhwebview.oabusiness.oaselectpeople.H5SelectPeopleControl;
import com.jh.jhwebview.oabusiness.picsaveforh5.GetCommonDataControl;
import com.jh.jhwebview.oabusiness.picsaveforh5.GetVersionForH5Control;
import com.jh.jhwebview.oabusiness.picsaveforh5.OrganizationToIMControl;
import com.jh.jhwebview.oabusiness.picsaveforh5.PicSaveForH5Control;
import com.jh.jhwebview.oabusiness.picsaveforh5.ToChangeStoreControl;
import com.jh.jhwebview.oabusiness.picsaveforh5.ToElectronExamineDetailControl;
import com.jh.jhwebview.oabusiness.picsaveforh5.ToSelfCheckTastControl;
import com.jh.jhwebview.orgManage.OrgManageControl;
import com.jh.jhwebview.patrol.DownLoadFileControl;
import com.jh.jhwebview.patrol.PatrolFoodSecurityAdminControl;
import com.jh.jhwebview.patrol.PatrolStoreInfoControl;
import com.jh.jhwebview.patrol.PatrolTurnDeviceAddControl;
import com.jh.jhwebview.patrol.PatrolTurnDeviceBindControl;
import com.jh.jhwebview.patrol.PatrolTurnHealthCertificateControl;
import com.jh.jhwebview.patrol.PatrolTurnInfoControl;
import com.jh.jhwebview.patrol.PatrolTurnSafePromiseControl;
import com.jh.jhwebview.patrol.TurnToCheckSelfInfoControl;
import com.jh.jhwebview.patrol.TurnToHealthCertificateControl;
import com.jh.jhwebview.patrol.WebViewTurnToFrushControl;
import com.jh.jhwebview.qgp.bean.DataCatchBean;
import com.jh.jhwebview.qgp.bean.QGPUserInfoBean;
import com.jh.jhwebview.qgp.bean.ShopInfoBean;
import com.jh.jhwebview.qgp.control.JumpInterControl;
import com.jh.jhwebview.qgp.control.NativeCacheDataControl;
import com.jh.jhwebview.qgp.control.StrToImgControl;
import com.jh.jhwebview.qgp.coupon.GoodsCouponControl;
import com.jh.jhwebview.qgp.coupon.GoodsCouponIndexControl;
import com.jh.jhwebview.qgp.manager.CopyDistributionManager;
import com.jh.jhwebview.qgp.manager.GoToWalletPageControl;
import com.jh.jhwebview.qgp.manager.IntegralTypeControl;
import com.jh.jhwebview.qgp.manager.MyDiyGroupControl;
import com.jh.jhwebview.qgp.manager.YJLogoutControl;
import com.jh.jhwebview.qgp.meal.GoodsMealControl;
import com.jh.jhwebview.qgp.payment.PaymentControl;
import com.jh.jhwebview.qgp.payment.PaymentNewControl;
import com.jh.jhwebview.qgp.shoppingcart.ShoppingCartControl;
import com.jh.jhwebview.qgp.utils.HandleAdsInfoUtils;
import com.jh.jhwebview.qrcode.JHcommonScanController;
import com.jh.jhwebview.qrcode.QrCodeController;
import com.jh.jhwebview.qrcodeloginforpc.QrcodeLoginForPcControl;
import com.jh.jhwebview.sharetoothers.ShareToOthersManager;
import com.jh.jhwebview.supervise.SuperviseRefreshBean;
import com.jh.jhwebview.supervise.SuperviseRefreshContorl;
import com.jh.jhwebview.supervise.SuperviseToLoginPage;
import com.jh.jhwebview.supervise.activity.WebViewActiivty;
import com.jh.jhwebview.toast.ShowToastControl;
import com.jh.jhwebview.uploadforjc.UploadFileForJCController;
import com.jh.jhwebview.uploadforjc.UploadFileNewForJCController;
import com.jh.jhwebview.user.UserGroupController;
import com.jh.jhwebview.userlogin.manager.UserLoginInfoManager;
import com.jh.jhwebview.userlogin.manager.UserLoginRefreshTokenManager;
import com.jh.jhwebview.video.VideoControl;
import com.jh.jhwebview.view.JHWebView;
import com.jh.jhwebview.voiceannouncements.VoiceAnnouncementsControl;
import com.jh.jhwebview.webchromeclient.VideoEnabledWebChromeClient;
import com.jh.jhwebview.webgoback.WebViewGoBackControl;
import com.jh.jhwebview.webgoback.WebViewGoBackOrFinishControl;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.net.NetworkUtils;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionDevice;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.jh.smartecomminfointerface.Content;
import com.jh.smartecomminfointerface.callback.IGetSmartECommInfo;
import com.jh.util.DeviceUtils;
import com.jh.utils.ActivityUtils;
import com.jh.utils.NetUtils;
import com.jh.webviewinterface.controller.JHWebViewUtil;
import com.jh.webviewinterface.dto.JHWebViewCallBackDto;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IAddJsInterface;
import com.jh.webviewinterface.interfaces.IMoreButtonItemView;
import com.jh.webviewinterface.interfaces.IOnBackPressed;
import com.jh.webviewinterface.interfaces.IPageFinished;
import com.jh.webviewinterface.interfaces.IReplaceRightView;
import com.jh.webviewinterface.interfaces.IShouldOverrideUrlLoading;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.commonlib.normalwebcomponent.R;
import com.pelmedor.filemanagernewinterface.interfaces.IStartActivityForFileM;

import java.lang.ref.SoftReference;
import java.net.URL;
import java.net.URLConnection;
import java.security.cert.Certificate;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Holds the state of one configured WebView. Every field below except showProgressBar and
 * businessDealMap is filled by initWebView or its helpers, and the client callbacks dereference
 * jhWebView, progressBar and context without null checks. initWebView therefore has to run, with a
 * non-null JHWebView, before the WebView loads any page.
 */
public class JHWebViewManager {

    /**
     * Made visible in onPageStarted, advanced in onProgressChanged and hidden in onPageFinished.
     * The first two steps apply only while showProgressBar is true.
     */
    private ProgressBar progressBar;
    /**
     * The custom view that supplies the page callback and the plug-in lists. It is also the view
     * that javascript: replies are loaded into, so it must be the view that shows the page being
     * routed.
     */
    private JHWebView jhWebView;
    /**
     * The plain WebView that receives the settings, both clients and the JavaScript interfaces. In
     * initWebView it is the same object as attachWebView.
     */
    private WebView mWebView;
    /**
     * Taken from the WebView's own context. Many paths cast it to Activity, including the
     * permission UI-thread post, finishing the page and the handler onStart calls, so the WebView
     * must be created with an Activity context.
     */
    private Context context;
    private WebSettings webSettings;

    /**
     * Defaults to true. setShowProgressBar changes it, and the page start and progress callbacks
     * read it each time.
     */
    private boolean showProgressBar = true;
    private JHWebViewAssistantLocationUtils assistantLocationUtils;

    /**
     * Caches one handler per trimmed action name. SoftReference lets the garbage collector reclaim
     * idle handlers; dealOAUrl then sees a null referent, removes the entry and builds a fresh
     * handler. A null handler can also be stored, and it is rebuilt in the same way on the next
     * call.
     */
    private HashMap<String, SoftReference<IBusinessDeal>> businessDealMap = new HashMap<>();
    /**
     * Re-read from jhWebView at the start of each client callback, so it always reflects the
     * callback that is currently set on the view rather than the one present at init.
     */
    private IJHWebviewCallback ijhWebviewCallback;

    /**
     * Assigned in setWebChromeClient and handed to videoEndJS in addJavascriptInterface. The
     * chrome client must be installed first, or the JavaScript bridge wraps null.
     */
    private VideoEnabledWebChromeClient videoEnabledWebChromeClient ;
    private View nonVideoLayout;
    private ViewGroup videoLayout;

    private SelectSystemPhotoInterface MselectSystemPhotoInterface;
    /**
     * The most recent URL routed by shouldOverrideUrlLoading that passed the early scheme checks,
     * kept before the https rewrite. loadQrH5Url reads its first two query values.
     */
    private String httpUrl;
    private List<IJHWebviewCallback> callbacks;
    /**
     * Set to every URL that finishes loading. onPermissionRequest only answers a page permission
     * request when this value ends with "/webrtc/".
     */
    private String webrtcUrl;

    /**
     * Must be set before a page opens a file input. Otherwise the chooser callbacks are still
     * stored in the static fields, but no selection dialog appears.
     */
    public void setMselectSystemPhotoInterface(SelectSystemPhotoInterface selectSystemPhotoInterface) {
        MselectSystemPhotoInterface = selectSystemPhotoInterface;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView(WebView attachWebView, View nonVideo, View video, JHWebView webView, ProgressBar attachProgressBar) {
        nonVideoLayout = nonVideo;
        videoLayout = (ViewGroup) video;
        mWebView = attachWebView;
        jhWebView = webView;
        progressBar = attachProgressBar;
        context = attachWebView.getContext();
        // Assistant location starts for the attached WebView even when webView is null, whereas
        // the rest of the setup below runs only for a non-null JHWebView.
        assistantLocationUtils = JHWebViewAssistantLocationUtils.getInstance();
        assistantLocationUtils.startAssistantLocation(mWebView);
        if (null != webView) {
            webView.setAssistantLocationUtils(assistantLocationUtils);
        }
        // With a null JHWebView, the WebView keeps its default settings and clients and no
        // JavaScript interface is added.
        if (null != webView) {
            //1。设置web 值
            setWebSettings(attachWebView);
            //2。设置操作类
            setWebViewClient(attachWebView);
            //3。设置WebChromeClient
            setWebChromeClient(attachWebView, webView);

            // 初始化自定义方法
            initOperationClass(webView);
            // 加载js
            addJavascriptInterface();
        }
    }

    /**
     * Asks JHWebviewController for the configured operation names and has DependencyManage build
     * one object per name. Each object is appended to every callback list on the JHWebView whose
     * interface it implements, so a single object can handle back presses, URL overrides, page
     * finishes, JS interfaces and toolbar views at once. Each list is read, created when absent,
     * appended to and written back.
     */
    private void initOperationClass(JHWebView webView) {
        List<String> operations = JHWebviewController.getInstance().getOperations();

        // A null operation list means that no plug-ins are registered; the JHWebView lists stay as
        // they were.
        if (operations == null) {
            return;
        }
        Object object = null;
        for (String operation : operations) {
            // A name that DependencyManage cannot resolve yields null, and null passes none of the
            // instanceof checks below, so that name is skipped.
            object = DependencyManage.newInstance().getInstance(operation);
            if (object instanceof IOnBackPressed) {
                List<IOnBackPressed> onBackOperations = webView.getBackOperations();
                if (onBackOperations == null) {
                    onBackOperations = new ArrayList<>();
                }
                onBackOperations.add((IOnBackPressed) object);
                webView.setBackOperations(onBackOperations);
            }
            if (object instanceof IShouldOverrideUrlLoading) {
                List<IShouldOverrideUrlLoading> shoudOvers = webView.getShoudOvers();
                if (shoudOvers == null) {
                    shoudOvers = new ArrayList<>();
                }
                shoudOvers.add((IShouldOverrideUrlLoading) object);
                webView.setShoudOvers(shoudOvers);
            }
            if (object instanceof IPageFinished) {
                List<IPageFinished> pageFinisheds = webView.getPageFinisheds();
                if (pageFinisheds == null) {
                    pageFinisheds = new ArrayList<>();
                }
                pageFinisheds.add((IPageFinished) object);
                webView.setPageFinisheds(pageFinisheds);
            }
            if (object instanceof IAddJsInterface) {
                List<IAddJsInterface> addjsInterfaces = webView.getAddjsInterfaces();
                if (addjsInterfaces == null) {
                    addjsInterfaces = new ArrayList<>();
                }
                addjsInterfaces.add((IAddJsInterface) object);
                webView.setAddjsInterfaces(addjsInterfaces);
            }
            if (object instanceof IReplaceRightView) {
                List<IReplaceRightView> rightViews = webView.getRightViews();
                if (rightViews == null) {
                    rightViews = new ArrayList<>();
                }
                rightViews.add((IReplaceRightView) object);
                webView.setRightViews(rightViews);
            }

            if (object instanceof IMoreButtonItemView) {
                List<IMoreButtonItemView> moreButtonItemViews = webView.getMoreButtonItemViews();
                if (moreButtonItemViews == null) {
                    moreButtonItemViews = new ArrayList<>();
                }
                moreButtonItemViews.add((IMoreButtonItemView) object);
                webView.setMoreButtonItemViews(moreButtonItemViews);
            }
        }
    }

    /**
     * 1。设置web 值
     */
    public void setWebSettings(WebView webView) {
        // Applies a fixed browser profile to the given WebView and keeps its settings in
        // webSettings. DOM storage, file access, JavaScript and pinch zoom are turned on, while
        // the on-screen zoom buttons and password saving are turned off.
        webSettings = webView.getSettings();
        // 应用可以将网页设置为屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // 显示放大缩小 controler
        webSettings.setBuiltInZoomControls(true);
        // 隐藏原生缩放按钮
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(true);
        //设置WebView是否支持缩放
        webSettings.setSupportZoom(true);
        //支持viewport标签
        webSettings.setUseWideViewPort(true);

        // LOAD_NO_CACHE makes every page and resource load come from the network instead of the
        // HTTP cache, so an offline device cannot show previously visited pages.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持javaScript运行
        webSettings.setJavaScriptEnabled(true);
        //开启应用程序缓存
        webSettings.setAppCacheEnabled(true);
        //禁用网页中的密码保存提醒
        webSettings.setSavePassword(false);
        //当应用程序（依附于该 WebView）调用 js中的 Html5 音频播放 API 时，播放音频是否需要用户手动点击
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        //开启硬件加速
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        //https页面不加载http脚本和框架
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.getSettings().setBlockNetworkImage(false);

        // A fixed 100 percent text zoom keeps page text from scaling with the system font size
        // setting.
        webSettings.setTextZoom(100);
        // The stock user agent gets comma-separated key=value pairs appended, for example
        // ",appid=<id>,versionCode=<v>,...,supportStoreId=1". versionCode, versionwebview and
        // appCreteTime are read from appId.xml in the assets; the device id and network type are
        // read at the moment this method runs. Pages can read these flags from
        // navigator.userAgent.
        String userAgent = webSettings.getUserAgentString();
        userAgent += ",appid=" + AppSystem.getInstance().getAppId() + "," + "versionCode=" + AppSystem.getInstance().readXMLFromAssets("appId.xml", "versioncode") + "," +
                "versionwebview=" + AppSystem.getInstance().readXMLFromAssets("appId.xml", "versionwebview") +","+"appCreteTime=" + AppSystem.getInstance().readXMLFromAssets("appId.xml", "appCreteTime") + "," + "tag=jhwebview,"
                + "from=android,"+ "deviceid="+ DeviceUtils.getDeviceId()+","+"networkType="+NetUtils.GetNetworkType(context)+","
                + "haveJdPaySDK=1,"+"haveWeixinPaySDK=1,"
                + "havePaypalSDK=1,"+"haveCCPSelectPeopleForH5=1,"+"haveYjpaySDK=1,"+"YJVersion=819,"+"supportStoreId=1";

        webSettings.setUserAgentString(userAgent);       //append in UA
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebChromeClient(WebView attachWebView, JHWebView webView) {

        // Inflated without a parent so that VideoEnabledWebChromeClient can place it while
        // fullscreen video is loading.
        View loadingView = LayoutInflater.from(context).inflate(R.layout.view_loading_video_nor,null);//自定义视频播放界面
        // Keeps a reference to the created client in a field as well as installing it;
        // addJavascriptInterface needs that reference.
        attachWebView.setWebChromeClient(videoEnabledWebChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingView, webView) {




            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // 询问用户是否授予定位权限
                new AlertDialog.Builder(context)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                System.out.println("xyt progress:" + newProgress);
                if (showProgressBar)
                    progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            // These openFileChooser overloads carry no @Override; older WebView versions call them
            // for file inputs instead of onShowFileChooser. Each one stores the callback in the
            // static fields of both the fragment and the activity, so whichever host gets the
            // selection result can answer the page.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                JHWebViewFragment.uploadMessage = valueCallback;
                WebViewActiivty.uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(
                    ValueCallback valueCallback, String acceptType) {
                JHWebViewFragment.uploadMessage = valueCallback;
                WebViewActiivty.uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType
                    , String capture) {
                JHWebViewFragment.uploadMessage = valueCallback;
                WebViewActiivty.uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            // Used by newer WebView versions. Returning true tells the WebView that the app will
            // deliver the chosen files through filePathCallback later, here through the static
            // uploadMessageAboveL fields once the selection dialog finishes.
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                JHWebViewFragment.uploadMessageAboveL = filePathCallback;
                WebViewActiivty.uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            @Override
            public boolean onJsBeforeUnload(WebView view, String url, String message,
                                            JsResult result) {
                Context mContext = view.getContext();
                if (mContext instanceof Activity) {
                    Activity mActivity = (Activity) mContext;
                    if (mActivity != null && !mActivity.isFinishing()) {
                        return super.onJsBeforeUnload(view, url, message, result);

                    } else {
                        return true;
                    }
                }
                return true;//自己处理Js的弹框
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message,
                                     JsResult result) {
                try {
                    Context mContext = view.getContext();
                    if (mContext instanceof Activity) {
                        Activity mActivity = (Activity) mContext;
                        if (mActivity != null && !mActivity.isFinishing()) {
                            return super.onJsAlert(view, url, message, result);

                        } else {
                            return true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;//自己处理Js的弹框
            }

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (request!=null && request.getOrigin()!=null&& !TextUtils.isEmpty(webrtcUrl)&& webrtcUrl.endsWith("/webrtc/")){
                            Log.v("LCB","webrtc规则更替");
                            JHPermission.getInstance(context)
                                    .request(new PermissionOptions.Builder().setPermissions(android.Manifest.permission.RECORD_AUDIO ,android.Manifest.permission.ACCESS_COARSE_LOCATION,android.Manifest.permission.ACCESS_FINE_LOCATION)
                                            .build(),new PermissionListener(){
                                        @Override
                                        public void onGranted() {
                                            request.grant(request.getResources());
                                        }
                                        @Override
                                        public void onDenied(List<String> permissions) {
                                            request.deny();
                                        }
                                    });
                        }
                    }
                });
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                IJHWebviewCallback jhWebviewCallback = jhWebView.getJhWebviewCallback();
                if (null != jhWebviewCallback) {
                    jhWebviewCallback.onReceivedTitle(view, title);
                }

            }

        });
    }

    /**
     * Opens the host's photo or file selection dialog when a selection interface has been set;
     * otherwise the call does nothing.
     */
    private void openImageChooserActivity() {
        if (null != MselectSystemPhotoInterface) {
            MselectSystemPhotoInterface.openSelectDialog();
        }
    }

    /**
     * 2。设置操作类
     */
    private void setWebViewClient(final WebView attachWebView) {

        mWebView.setWebViewClient(new WebViewClientHttps(attachWebView) {

            @TargetApi(24 )
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(webView, request);
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("rrrrrrrrr", url + "///");
                // An app-scheme link clicked on a page that JHWebViewUtil does not recognise as an
                // app page is swallowed with no action and no error sent back.
                if (needParse(url) && !JHWebViewUtil.isAppPage(view.getUrl())) {
                    return true;
                }
                // Builds a ShopInfoBean for the page. Store fields are filled only when the live
                // component's store callback returns a store with a non-empty id and the
                // smart_home "is_store" flag is true; otherwise they are null. The role name
                // always comes from the cached user info, and the bean is passed to setStoreInfo
                // as a JSON object literal.
                if (url.contains("jhoabrowser://getStoreInfo")) {
                    ShopInfoBean shopInfoBean = new ShopInfoBean();
                    ISelectStoreCallback selectStoreCallback = (ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
                    if (selectStoreCallback != null) {
                        StoreBaseInfo storeBaseInfo = selectStoreCallback.getStoreInfo();
                        if (storeBaseInfo != null  && !TextUtils.isEmpty(storeBaseInfo.getStoreId())
                                &&  SharedPreferencesUtil.getInstance().getSharedBoolData("smart_home", "is_store")) {
                            shopInfoBean.setStoreId(storeBaseInfo.getStoreId());
                            shopInfoBean.setStoreAppId(storeBaseInfo.getShopAppId());
                            shopInfoBean.setStoreName(storeBaseInfo.getStoreName());
                            shopInfoBean.setAppId(storeBaseInfo.getAppId());
                            shopInfoBean.setOperateId(storeBaseInfo.getOperateId());
                            shopInfoBean.setStoreOperateId(storeBaseInfo.getOperateId());
                            shopInfoBean.setOrgId(storeBaseInfo.getOrgId());
                            IAutoConfigTempInterface autoConfigTempInterface = (IAutoConfigTempInterface) ImplerControl.getInstance().getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null);
                            if (autoConfigTempInterface != null){
                                // In this branch the identity is read back from the smart_home
                                // "user_identity" preference after getUserIdentity has been
                                // called. The branch without a store uses the method's return
                                // value directly.
                                autoConfigTempInterface.getUserIdentity();
                                String identity = SharedPreferencesUtil.getInstance().getSharedData("smart_home", "user_identity");
                                shopInfoBean.setIdentity(identity);
                                shopInfoBean.setAreaCode(autoConfigTempInterface.getStoreAreaCode());
                            }


                        } else {
                            shopInfoBean.setStoreId(null);
                            shopInfoBean.setStoreAppId(null);
                            shopInfoBean.setStoreName(null);
                            shopInfoBean.setAppId(null);
                            shopInfoBean.setOperateId(null);
                            shopInfoBean.setOrgId(null);
                            IAutoConfigTempInterface autoConfigTempInterface = (IAutoConfigTempInterface) ImplerControl.getInstance().getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null);
                            if (autoConfigTempInterface != null){
                                shopInfoBean.setIdentity(autoConfigTempInterface.getUserIdentity());

                            } else {
                                shopInfoBean.setIdentity(null);
                            }
                            shopInfoBean.setAreaCode(null);
                        }

                    } else {
                        shopInfoBean.setStoreId(null);
                        shopInfoBean.setStoreAppId(null);
                        shopInfoBean.setStoreName(null);
                        shopInfoBean.setAppId(null);
                        shopInfoBean.setOperateId(null);
                        shopInfoBean.setIdentity(null);
                        shopInfoBean.setStoreOperateId(null);
                        shopInfoBean.setAreaCode(null);
                        shopInfoBean.setOrgId(null);

                    }
                    String userInfo = SharedPreferencesUtil.getInstance().getSharedData("smart_home", "user_info");
                    QGPUserInfoBean.MRoleBeanBean roleBeanBean = null;
                    // The role is the first entry of the cached user_info JSON whose select flag
                    // is set. With no cached info, no roles or no selected role, the role name
                    // becomes an empty string.
                    if (!TextUtils.isEmpty(userInfo)) {
                        QGPUserInfoBean infoBean = new Gson().fromJson(userInfo, QGPUserInfoBean.class);

                        if (infoBean.getMRoleBean() != null && infoBean.getMRoleBean().size() > 0) {
                            for (int i = 0; i < infoBean.getMRoleBean().size(); i++) {
                                if (infoBean.getMRoleBean().get(i).isIsSelect()) {
                                    roleBeanBean = infoBean.getMRoleBean().get(i);
                                    break;
                                }
                            }
                        }
                    }
                    if (roleBeanBean != null && !TextUtils.isEmpty(roleBeanBean.getName())) {
                        shopInfoBean.setRoleName(roleBeanBean.getName());
                    } else {
                        shopInfoBean.setRoleName("");
                    }

                    String jsonInfo = GsonUtils.toJson(shopInfoBean);
                    String js = "javascript:setStoreInfo(" + jsonInfo + ")";
                    jhWebView.loadUrl(js);
                    return true;
                } else if (url.contains("getOrderItems")) {
                    String orderItems = "";
                    IGetSmartECommInfo getInfoImpl = (IGetSmartECommInfo) ImplerControl.getInstance().getImpl(Content.COMPONENT_NAME, Content.INTERFACE_NAME, null);
                    if (getInfoImpl != null) {
                        orderItems = getInfoImpl.getOrderItems();
                    }
                    String js = "javascript:setOrderItems(" + orderItems + ")";
                    jhWebView.loadUrl(js);
                    return true;
                } else if (url.contains("navtiveCacheProductsToWeb")) {
                    String jsonInfo = DataCatchBean.getInstance().getContentStr();
                    String js = "javascript:setNativeCacheProducts(" + jsonInfo + ")";
                    jhWebView.loadUrl(js);
                    return true;
                } else if (url.contains("jhoabrowser://getAdsInfo")) {
                    HandleAdsInfoUtils.handleAdsInfo(jhWebView, context);
                    return true;
                } else if (url.contains("jhoabrowser://openMyGoIn")) {
                    IEntityInformationInterface impl = (IEntityInformationInterface) ImplerControl.getInstance().getImpl("EntityInformationCom", "IEntityInformationInterface", null);
                    if (impl != null){
                        impl.toStoreEnterEntrancesActivity(context);
                    }else {
                        BaseToast.getInstance(context, "暂不支持此功能").show();
                    }
                    return true;
                } else if (url != null && url.startsWith("weixin://wap/pay?")) {
                    //微信支付
                    if (ActivityUtils.checkPackage(context, "com.tencent.mm")) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                        return true;
                    } else {
                        BaseToastV.getInstance(context).showToastShort("请先安裝微信");
                    }
                }
                if (!TextUtils.isEmpty(url) && url.contains("alipays://platformapi")){
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }

                } else if (url != null && url.startsWith("sms:")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                    return true;
                } else if (url != null && url.contains("exportData")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                    return true;
                }

                // These three keyword checks post an event or start a controller but do not
                // return. The same URL then carries on through the rest of the routing and may
                // also be loaded or handled again below.
                if (url.contains("SuperviseHomeRefresh")){
                    SuperviseRefreshBean event = new SuperviseRefreshBean(true);
                    EventControler.getDefault().post(event);
                }

                if (url.contains("SupervionToLoginPage")){
                    SuperviseToLoginPage event = new SuperviseToLoginPage();
                    EventControler.getDefault().post(event);
                }
                if (url.contains("jhoabrowser://goChaankangHandle")) {
                    StartCAKAppController cakAppController = new StartCAKAppController();
                    cakAppController.onStart((Activity) context, "", "");
                }

                // httpUrl keeps the URL before the https rewrite, and it is the value loadQrH5Url
                // parses later.
                httpUrl = url;
                // 把http替换为https
                String mainUrl = NetworkUtils.replaceHttpToHttps(url);
                try {
                    // The page callback is only notified; its return value does not affect whether
                    // the navigation is consumed.
                    ijhWebviewCallback = jhWebView.getJhWebviewCallback();
                    if (null != ijhWebviewCallback) {
                        ijhWebviewCallback.shouldOverrideUrlLoading(view, mainUrl);
                    }
                    // Every registered plug-in's needDeal is evaluated, but only the first plug-in
                    // that matches handles the URL, and its boolean becomes hasDeal. Example: if
                    // two plug-ins match, count reaches 2, the first one's result is used and an
                    // error is logged. needDeal receives a DTO without a WebView; the handling
                    // call receives attachWebView.
                    List<IShouldOverrideUrlLoading> shoudOvers = jhWebView.getShoudOvers();
                    boolean hasDeal = false;
                    int count = 0;
                    if (shoudOvers != null && !shoudOvers.isEmpty()) {
                        Iterator<IShouldOverrideUrlLoading> iterator = shoudOvers.iterator();
                        IShouldOverrideUrlLoading shouldOverrideUrlLoading = null;
                        while (iterator.hasNext()) {
                            shouldOverrideUrlLoading = iterator.next();
                            if (shouldOverrideUrlLoading.needDeal(new JHWebViewCallBackDto(null, mainUrl, jhWebView.getTag()))) {
                                count++;
                                if (count == 1) {
                                    hasDeal = shouldOverrideUrlLoading.shouldOverrideUrlLoading(new JHWebViewCallBackDto(attachWebView, mainUrl, jhWebView.getTag()));
                                }
                            }
                        }
                    }

                    if (count > 1) {
                        Log.e(JHWebviewConstants.COMPONENTNAME, "more than one class deal shouldoverrideurlloading");
                    }

                    if (hasDeal) {
                        return true;
                    }
                    // 处理http 隐含的80端口
                    String url_dude_port_change = DealDefaultPort(mainUrl);
                    // Meeting links are handed to the system as an ACTION_VIEW intent and not
                    // loaded in the WebView.
                    if (url_dude_port_change.contains("jhKey=meet")) {
                        Uri uri = Uri.parse(url_dude_port_change);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        context.startActivity(intent);
                        return true;
                    } else if (url_dude_port_change.startsWith("sohuvideo://")) {
                        return true;
                    }
                    // ACTION_DIAL only pre-fills the dialer, so the CALL_PHONE permission is not
                    // needed here.
                    if (url_dude_port_change.startsWith("tel:")) {
                        Uri uri = Uri.parse(url_dude_port_change);
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        context.startActivity(intent);
                        return true;
                    } else if (JHWebViewUtil.isJhWebViewIntercept(url_dude_port_change)) {
                        new StartJHWeActivityImpl().startJHWebViewActivity(context, new JHWebViewData(url_dude_port_change, "云景"), false);
                        return true;
                    } else if (url_dude_port_change.contains("jhvipbrowser://activationcodegotoLogin")) {
                        //登录
                        ILoginService.getIntance().reLogin(context);
                        return true;
                    } else if (url_dude_port_change.contains("active=finish")) {
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                        return true;
                    } else if (url_dude_port_change != null && url_dude_port_change.contains("newpage=1")) {
                        JHWebViewData jhWebViewData = new JHWebViewData();
                        jhWebViewData.setUrl(removeParam(url_dude_port_change, "newpage"));
                        String xmlWebAddress = AppSystem.getInstance().readXMLFromAssets("appId.xml", "c+ipaddress");
                        String webAddressHttps = NetworkUtils.replaceHttpToHttps(xmlWebAddress);

                        if (!TextUtils.isEmpty(webAddressHttps)&& url_dude_port_change.toLowerCase().startsWith(webAddressHttps.toLowerCase()) ){
                            jhWebViewData.setSupportCross(true);
                        }
                        new StartJHWeActivityImpl().startJHWebViewActivity(context, jhWebViewData, true);
                        return true;
                    } else if (url_dude_port_change.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url_dude_port_change));
                        context.startActivity(intent);
                        return true;
                    } else if (url_dude_port_change.startsWith("jhoabrowser://loadHomePage")) {
                        AppManager.gotoFirst(context);
                        return true;
                    } else if (url_dude_port_change.startsWith("jhoabrowser://clearJsPageCacheRes")) {
                        ClearPageCacheControl clearPageCacheControl = new ClearPageCacheControl();
                        clearPageCacheControl.onStart((Activity) context, "", "");
                        if (clearPageCacheControl.isDeleteFile(true)) {
                            jhWebView.loadUrl("javascript:clearJsPageCacheResCallback()");
                            return true;
                        }
                    }
                    if (needParse(url_dude_port_change)) {
                        Uri uri = Uri.parse(url_dude_port_change);
                        String action = uri.getHost();
                        if (action.trim().contains("jhwebviewGoback")) {
                            checkToGoBackOrFinish();
                            return true;
                        }
                        Set<String> parameterNames = UriEncoder.getQueryParameterNames(uri);
                        String[] values = new String[2];
                        // Any other parameter count is answered with parseURLError and an empty
                        // callback index. The URL is still consumed.
                        if (parameterNames != null && parameterNames.size() == 2) {
                            Iterator<String> nameit = parameterNames.iterator();
                            int i = 0;
                            while (nameit.hasNext()) {
                                String name = nameit.next();
                                List<String> valueList = uri.getQueryParameters(name);
                                if (valueList != null && valueList.size() > 0) {
                                    values[i] = valueList.get(0);
                                }
                                i++;
                            }
                            dealOAUrl(action, values[0], values[1]);
                        } else {
                            setErrorResult(ResultTypeEnum.parseURLError, "");
                        }
                        return true;
                    } else if (isNormalUrl(url_dude_port_change)) {
                         // Links that FileTypeUtils treats as files open in an external viewer.
                         // The intent uses the URL as the page requested it, before the https
                         // rewrite.
                         if(FileTypeUtils.isFile(url_dude_port_change)) {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                            return true;
                        }


                        // WebViewClientHttps does not override this method, so this is the default
                        // WebViewClient result and the WebView loads the port-normalized URL
                        // itself.
                        return super.shouldOverrideUrlLoading(view, url_dude_port_change);
                    } else {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return super.shouldOverrideUrlLoading(view, mainUrl);
                }
            }

            @TargetApi(24)
            @Override
            public void onPageFinished(WebView view, String url) {
                Log.e("rrrrrrrrr", url + "----------");
                webrtcUrl = url;
                // A tel URL that finished as a page opens the dialer and closes the Activity, but
                // only when CALL_PHONE is already granted; otherwise the method just returns.
                // Failures are silently ignored, and the normal page-finished steps below are
                // skipped in both cases.
                if (!TextUtils.isEmpty(url) && url.startsWith("tel")) {
                    try {
                        if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                        ((Activity) context).finish();
                    } catch (Exception e) {

                    }
                    return;
                }
                ijhWebviewCallback = jhWebView.getJhWebviewCallback();
                if (null != ijhWebviewCallback) {
                    ijhWebviewCallback.onPageFinished(view, url);
                }
                List<IPageFinished> pageFinisheds = jhWebView.getPageFinisheds();
                if (pageFinisheds != null && !pageFinisheds.isEmpty()) {
                    for (IPageFinished pageFinished : pageFinisheds) {
                        JHWebViewCallBackDto jhWebViewCallBackDto = new JHWebViewCallBackDto(attachWebView, url, jhWebView.getTag());
                        jhWebViewCallBackDto.setMainUrl(jhWebView.getMainUrl());
                        jhWebViewCallBackDto.setCurrentUrl(jhWebView.getCurrentUrl());
                        if (pageFinished.needDeal(jhWebViewCallBackDto)) {
                            pageFinished.onPageFinished(jhWebViewCallBackDto);
                        }
                    }
                }
                // The page receives GetAppUserInfo with the app id, the current user id and "1"
                // when the user is logged in or "2" when not, each as a quoted string. Example:
                // GetAppUserInfo("app","u1","1").
                String isLogin = ILoginService.getIntance().isUserLogin() ? "1" : "2";
                String js = "javascript:GetAppUserInfo(\"" + AppSystem.getInstance().getAppId() + "\",\"" + ContextDTO.getCurrentUserId() + "\",\"" + isLogin + "\")";
                jhWebView.loadUrl(js);

                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.e("rrrrr", description + "///");
                ijhWebviewCallback = jhWebView.getJhWebviewCallback();
                if (null != ijhWebviewCallback) {
                    ijhWebviewCallback.onReceivedError(view, errorCode, description, failingUrl);
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                ijhWebviewCallback = jhWebView.getJhWebviewCallback();
                if (null != ijhWebviewCallback) {
                    ijhWebviewCallback.onLoadResource(view, url);
                }
                super.onLoadResource(view, url);
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                super.onFormResubmission(view, dontResend, resend);
                resend.sendToTarget();
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                ijhWebviewCallback = jhWebView.getJhWebviewCallback();
                if (null != ijhWebviewCallback) {
                    ijhWebviewCallback.onPageStarted(webView, url, favicon);
                }
                if (showProgressBar)
                    progressBar.setVisibility(View.VISIBLE);
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError err) {

                Log.e("rrr", err.getUrl() + "错误" + err.getPrimaryError());
                // 证书校验失败时不继续加载
                handler.cancel();
            }


        });
    }


    /**
     * Lets WebViewGoBackOrFinishControl step back in the JHWebView's history or close the
     * Activity. It does nothing before initWebView has set jhWebView.
     */
    public void checkToGoBackOrFinish() {
        if (jhWebView != null) {
            WebViewGoBackOrFinishControl control = new WebViewGoBackOrFinishControl(jhWebView);
            control.onStart((Activity) context, "", "");
        }
    }

    /**
     * 加载js
     */
    public void addJavascriptInterface() {
        ijhWebviewCallback = jhWebView.getJhWebviewCallback();
        if (null != ijhWebviewCallback) {
            ijhWebviewCallback.addJavascriptInterface();
        }

        List<IAddJsInterface> addjsInterfaces = jhWebView.getAddjsInterfaces();
        if (addjsInterfaces != null && !addjsInterfaces.isEmpty()) {
            for (IAddJsInterface anInterface : addjsInterfaces) {
                anInterface.addJavascriptInterface(mWebView);
            }
        }

        mWebView.addJavascriptInterface(new videoEndJS(videoEnabledWebChromeClient), "_VideoEnabledWebView");
    }

    private String DealDefaultPort(String main_url) {
        String result_url = main_url;
        String default_port = ":80/";
        if (main_url.contains(default_port)) {
            result_url = main_url.replace(default_port, "/");
        }
        return result_url;
    }

    private boolean needParse(String url) {
        if (url.startsWith("jhoabrowser")) {
            return true;
        }
        return false;
    }

    /**
     * Runs one app action. Null values become empty strings, the action must pass isSupportMethod,
     * and its handler is taken from the soft cache or built anew before onStart is called with the
     * Base64-decoded parameter and callback index. Unsupported or empty actions are answered with
     * functionNotSupport.
     */
    private void dealOAUrl(String action, String code, String CallBackIndex) {
        code = code == null ? "" : code;
        CallBackIndex = CallBackIndex == null ? "" : CallBackIndex;
        if (TextUtils.isEmpty(action)) {
            setErrorResult(ResultTypeEnum.functionNotSupport, CallBackIndex);
        } else if (isSupportMethod(action.trim())) {
            // An array holds the handler so that the anonymous permission listener below can
            // assign it.
            final IBusinessDeal[] bDeal = {null};
            if (businessDealMap.containsKey(action.trim())) {
                SoftReference<IBusinessDeal> iBusinessDealSoftReference = businessDealMap.get(action.trim());
                if (iBusinessDealSoftReference != null) {
                    bDeal[0] = iBusinessDealSoftReference.get();
                }
            }

            // A missing entry or a collected referent leads to the factory chain. The chain mixes
            // equals and contains tests, and the first matching branch wins; contains is
            // case-sensitive, so "gc_clickShareAction" does not reach the "share" branch and gets
            // its own handler further down.
            if (null == bDeal[0]) {
                businessDealMap.remove(action.trim());
                if (action.trim().equals("setGroupAdmini")) {
                    bDeal[0] = new UserGroupController();
                } else if (action.trim().equals("scanCode")) {
                    bDeal[0] = new QrCodeController();
                } else if (action.trim().equals("audioFunction")) {
                    bDeal[0] = new AudioControl();
                }  else if (action.trim().equals("turnToPatrolCheckInfo")) {
                    bDeal[0] = new PatrolTurnInfoControl(jhWebView);

                } else if (action.trim().equals("videoFunction")) {

                    bDeal[0] = new VideoControl();
                } else if (action.trim().equals("showDatePickfunction")) {
                    bDeal[0] = new DatePick();
                } else if (action.trim().equals("userLoginFunction")) {
                    bDeal[0] = UserLoginInfoManager.getInstance();
                } else if (action.trim().equals("RefreshTokenFuction")) {
                    bDeal[0] = UserLoginRefreshTokenManager.getInstance();
                } else if (action.trim().equals("locationFuction")) {
                    bDeal[0] = new LocationController();
                }else if(action.trim().equals("toCarMapCoverPage")){
                    bDeal[0] = new CarControl();
                } else if (action.trim().equals("SuperviseHomeRefresh")){
                    bDeal[0] = new SuperviseRefreshContorl();
                }else if (action.trim().equals("selectImgFuction")) {
                    // For image selection the handler is assigned only inside onGranted, and only
                    // when checkSelfPermissionState also reports the camera permission as granted.
                    // The cache write and the null check below read whatever bDeal[0] holds at the
                    // moment they run.
                    JHPermission.getInstance(mWebView.getContext())
                            .request(new PermissionOptions.Builder().setPermissions(android.Manifest.permission.CAMERA)
                                    .build(), new PermissionListener() {
                                @Override
                                public void onGranted() {
                                    if (checkSelfPermissionState(mWebView.getContext(), android.Manifest.permission.CAMERA)) {
                                        bDeal[0] = new ImgSelectController(mWebView);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                    BaseToast.getInstance(mWebView.getContext(), "此功能需要开启相机权限").show();
                                }
                            });
                } else if (action.trim().equals("transDiary")) {
                    bDeal[0] = new ChooseCCPUserController();
                } else if (action.trim().equals("oaLoginFunction")) {
                    bDeal[0] = new OALoginControl();
                } else if (action.trim().equals("uploadFile")) {
                    bDeal[0] = new LocalFileUploadController();
                } else if (action.trim().contains("C6OfficeSign")) {
                    bDeal[0] = new CplusControl();
                } else if (action.trim().equals("downloadSingleFunction")) {
                    bDeal[0] = new DownloadController();
                } else if (action.trim().equals("simpleDownload")) {
                    bDeal[0] = new DownloadNewController();
                } else if (action.trim().contains("openMeetingsFunction")) {
                    bDeal[0] = new OpenMeetingsControl();
                } else if (action.trim().contains("joinMeetingsFunction")) {
                    bDeal[0] = new JoinMeetingsControl();
                } else if (action.trim().contains("copyDistributeUrl")) {
                    bDeal[0] = new CopyDistributionManager();
                } else if (action.trim().contains("integralTypeUrl")) {
                    bDeal[0] = new IntegralTypeControl();
                } else if (action.trim().contains("share")) {
                    bDeal[0] = new MyDiyGroupControl();
                } else if (action.trim().contains("oaPlusOrJCPlusLoginOutFuction")) {
                    // 不做处理
                } else if (action.trim().contains("checkUpgradeFuction")) {
                    bDeal[0] = new CheckUpdateControl(mWebView);
                } else if (action.trim().contains("closeCurrentPagetFuction")) {
                    bDeal[0] = new GoBackControl();
                } else if (action.trim().contains("finishCurrentNativePageFuction")) {
                    bDeal[0] = new GoBackFinishActivityControl();
                } else if (action.trim().contains("getCurrentLocalVersion")) {
                    bDeal[0] = new GetCordovaVersionControl(mWebView);
                } else if (action.trim().contains("JHVoiceAnnouncements")) {
                    bDeal[0] = new VoiceAnnouncementsControl();
                } else if (action.trim().contains("QRCodeLoginForPC")) {
                    bDeal[0] = new QrcodeLoginForPcControl();
                } else if (action.trim().contains("JHSelectCCPPeople")) {
                    bDeal[0] = new H5SelectPeopleControl(mWebView);
                } else if (action.trim().contains("PicViewerForH5")) {
                    bDeal[0] = new PicSaveForH5Control(mWebView);
                } else if (action.trim().contains("GetAppVersion") ) {
                    bDeal[0] = new GetVersionForH5Control(mWebView);
                } else if (action.trim().contains("AdditionalOptionsNodeForH5")) {
                    bDeal[0] = new AdditionalOptionsControl();
                } else if (action.trim().contains("scanCodeForOA")) {
                    bDeal[0] = new QrCodeController();
                } else if (action.trim().contains("LVP_ToLiveVideo")) {
                    bDeal[0] = new OnliveForMobileControl();
                } else if (action.trim().contains("Local_ToLiveVideo")) {
                    bDeal[0] = new OnLiveForAEM();
                } else if (action.trim().equals("payFunction")) {
                    if (null != jhWebView) {
                        bDeal[0] = new PaymentControl(jhWebView);
                    }
                } else if (action.trim().contains("jhNewPayFunction")) {
                    bDeal[0] = new PaymentNewControl(jhWebView, context);
                } else if (action.trim().contains("imgDrownLoad")) {
                    bDeal[0] = new StrToImgControl(jhWebView, context);
                } else if (action.trim().contains("openStoreDetails") ||
                        action.trim().contains("openGoodsDetails") ||
                        action.trim().contains("openNfcUnLockFunction") ||
                        action.trim().contains("openECommerceHomePage") ||
                        action.trim().contains("openShopListHomePage") ||
                        action.trim().contains("openOutRepastCommerceHomePage") ||
                        action.trim().contains("openNewsHomePage") ||
                        action.trim().contains("openCompanyHomePage") ||
                        action.trim().contains("openGameFindCropPage") ||
                        action.trim().contains("openRepastOrderListPage") ||
                        action.trim().contains("openRepastWaiterPage") ||
                        action.trim().contains("openPaymentCenter") ||
                        action.trim().contains("openPersonalWalletPage") ||
                        action.trim().contains("openEnterpriseWalletPage") ||
                        action.trim().contains("openWXProgramPage") ||
                        action.trim().contains("openJHECShopHomePage") ||
                        action.trim().contains("goBTaskRectificationPage") ||
                        action.trim().contains("openSignFun") ||
                        action.trim().contains("openEasySettleSign")) {
                    // All of these navigation actions share one controller, which receives the
                    // trimmed action name to tell them apart.
                    bDeal[0] = new JumpInterControl(action.trim());
                } else if (action.trim().contains("webProductsToNativeCache")) {
                    bDeal[0] = new NativeCacheDataControl(jhWebView);
                } else if (action.trim().contains("attachmentDownload")) {
                    bDeal[0] = new AttachmentDownloadControl();
                } else if (action.trim().contains("setMoreButtonShowOrHidden")) {
                    bDeal[0] = new MoreButtonControl(jhWebView);
                } else if (action.trim().contains("refreshParentPage")) {
                    bDeal[0] = new RefreshParentPageControl();
                } else if (action.trim().contains("showToastFunction")) {
                    bDeal[0] = new ShowToastControl();
                } else if (action.trim().contains("clickResultFunction")) {
                    bDeal[0] = new ShareToOthersManager();
                } else if (action.trim().contains("jhwebviewGoback")) {
                    bDeal[0] = new WebViewGoBackOrFinishControl(jhWebView);
                } else if (action.trim().contains("refreshFormData")) {
                    bDeal[0] = new WebViewTurnToFrushControl(jhWebView);
                } else if (action.trim().contains("goBackToNativePage")) {
                    bDeal[0] = new WebViewGoBackControl(jhWebView);
                } else if (action.trim().contains("uploadFileForJC")) {
                    // Uses the newer upload controller when the FileManagerNew component supplies
                    // IStartActivityForFileM, and the older controller otherwise.
                    IStartActivityForFileM fileMImpl = (IStartActivityForFileM) ImplerControl.getInstance().getImpl("FileManagerNew", "IStartActivityForFileM", null);
                    if (fileMImpl != null){
                        bDeal[0] = new UploadFileNewForJCController();
                    }else{
                        bDeal[0] = new UploadFileForJCController();
                    }
                } else if (action.trim().contains("shoppingCartToOrder")) {
                    bDeal[0] = new ShoppingCartControl(jhWebView);
                } else if (action.trim().contains("getPatrolCheckInfo")) {
                    bDeal[0] = new TurnToCheckSelfInfoControl(jhWebView);
                } else if (action.trim().contains("examToHealthCer")) {
                    bDeal[0] = new TurnToHealthCertificateControl(jhWebView);
                } else if (action.trim().contains("setMealToOrder")) {
                    bDeal[0] = new GoodsMealControl(jhWebView);
                } else if (action.trim().contains("setCouponJump")) {
                    bDeal[0] = new GoodsCouponControl(jhWebView);
                } else if (action.trim().contains("setCouponIndex")) {
                    bDeal[0] = new GoodsCouponIndexControl(jhWebView);
                } else if (action.trim().contains("chooseorgFunction")) {
                    bDeal[0] = new OrgManageControl();
                } else if (action.trim().contains("validateFunction")) {
                    bDeal[0] = new AuthenVerificationControl();
                } else if (action.trim().contains("JHCommonScan")) {
                    bDeal[0] = new JHcommonScanController();

                } else if (action.trim().contains("getCommonData")) {
                    bDeal[0] = new GetCommonDataControl(mWebView);

                } else if (action.trim().contains("jhOrganizationToIM")) {
                    bDeal[0] = new OrganizationToIMControl();

                } else if (action.trim().contains("ToSelfCheckTastList")) {
                    bDeal[0] = new ToSelfCheckTastControl(mWebView);
                } else if (action.trim().contains("ToComStoreChangePage")) {

                    bDeal[0] = new ToChangeStoreControl();
                } else if (action.trim().contains("openBMWallet")) {

                    bDeal[0] = new GoToWalletPageControl();
                }  else if (action.trim().contains("YJLoginOutFuction")) {
                    bDeal[0] = new YJLogoutControl(mWebView);
                }  else if (action.trim().contains("WebPatrolList")) {

                    bDeal[0] = new  ToElectronExamineDetailControl();
                }else if (action.trim().contains("toMoreDimensionalityActivity")) {
                    bDeal[0] = new MoreDimensionsControl();
                }else if (action.trim().contains("gotoBindDeviceInfo")) {
                    bDeal[0] = new PatrolTurnDeviceBindControl();
                }else if (action.trim().contains("gotoNativeBindingDevice")) {
                    bDeal[0] = new PatrolTurnDeviceAddControl();
                }else if (action.trim().contains("go2SafePromise")) {
                    bDeal[0] = new PatrolTurnSafePromiseControl();
                }else if (action.trim().contains("go2HealthCertificate")) {
                    bDeal[0] = new PatrolTurnHealthCertificateControl();
                }else if (action.trim().contains("go2FoodSecurityAdmin")) {
                    bDeal[0] = new PatrolFoodSecurityAdminControl();
                }else if ((action.trim().contains("go2StoreDetail"))) {
                    bDeal[0] = new PatrolStoreInfoControl();
                }else if ((action.trim().contains("toWorkMenu"))) {
                    bDeal[0] = new WorkMenuControl();
                }else if ((action.trim().contains("onlineEducation"))) {
                    bDeal[0] = new OnlineEducatController();
                }else if ((action.trim().contains("compnentDetection"))) {
                    bDeal[0] = new ComponentController();
                } else if (action.trim().contains("getUserInfo")) {
                    bDeal[0] = new UserInfoController();
                } else if (action.trim().contains("startNewWebView")) {
                    //启动新的webview
                    bDeal[0] = new NeWWebviewController();
                }else if (action.trim().contains("goToFaceCheck")){
                    bDeal[0] = new FaceCheckController();
                }else if (action.trim().contains("goToFaceAnotherCheck")){
                    bDeal[0] = new FaceCheckAnotherController();
                }else if (action.trim().contains("goToFaceCollect")){
                    bDeal[0] = new FaceCollectController();
                }else if (action.trim().contains("bluetoothLockNoFace")){
                    bDeal[0] = new OpenBluetoothLockNoFaceController();
                }else if (action.trim().contains("bluetoothLockOpen")){
                    bDeal[0] = new OpenBluetoothLockController();
                }else if (action.trim().contains("bluetoothMobilePrint")){
                    bDeal[0] = new PrintBluetoothPrinterController();
                }else if (action.trim().contains("autoScreeningConditions")){
                    bDeal[0] = new AutoScreeningController();
                }else if (action.trim().contains("submitTaskNotityRefresh")){
                    bDeal[0] = new LabelSubmitController();
                }else if (action.trim().contains("submitRiskCheckTaskNotityRefresh")) {
                    bDeal[0] = new RiskPointStateController();
                }else if (action.trim().contains("ReformAppealCheckState")) {
                    bDeal[0] = new ReformAppealCheckStateController();
                }else if (action.trim().contains("autoPopuConditions")) {
                    bDeal[0] = new AutoPopuShowController();
                } else if (action.trim().contains("autoPopuCancelConditions")) {
                    bDeal[0] = new AutoPopuCancelController();
                }else if (action.trim().contains("autoPopuCommitConditions")) {
                    bDeal[0] = new AutoPopuCommitController();
                }else if (action.trim().contains("setLocaltionStrInfo")) {
                    bDeal[0] = new SaveLocalController();
                }else if (action.trim().contains("getLocaltionStrInfo")) {
                    bDeal[0] = new GetLocalController();
                }else if (action.trim().contains("selectTakePhotosFuction")) {
                    bDeal[0] = new MostRecordController();
                }else if (action.trim().contains("showFaceEntryPage")) {
                    bDeal[0] = new FaceEntryPageControl();
                }else if (action.trim().contains("showFaceEntryAlertPage")) {
                    bDeal[0] = new FaceEntryPageAlertControl();
                }else if (action.trim().contains("getAreaParam")) {
                    bDeal[0] = new AIExamineRecordController();
                }else if (action.trim().contains("getAnKangRankPage")) {
                    bDeal[0] = new StartHealthRankController();
                }else if (action.trim().contains("gc_clickVideoAction")) {
                    bDeal[0] = new TurnToPlayVideoControl();
                }else if (action.trim().contains("gc_clickPublishAction")) {
                    bDeal[0] = new TurnToEsplanadeEditControl();
                }else if (action.trim().contains("gc_clickImgAction")) {
                    bDeal[0] = new WebToBigImgControl();
                }else if (action.trim().equals("gc_getLocationInfo")) {
                    bDeal[0] = new WebToGetLocationControl(jhWebView);
                } else if (action.trim().equals("gc_toGoLocationPage")) {
                    bDeal[0] = new TurnToAreaChoiceControl();
                } else if (action.trim().equals("getUserNameAccount")) {
                    bDeal[0] = new GetUserNameAccountControl();
                } else if (action.trim().equals("goToNewActivityPage")) {
                    bDeal[0] = new GoToNewActivityPage();
                }
                else if (action.trim().equals("gc_clickShareAction")) {
                    bDeal[0] = new TurnAppLoadShareControl();
                } else if (action.trim().equals("sendMorningCheckResults")) {
                    bDeal[0] = new TurnToSendMorningCheckControl();
                }else if (action.trim().equals("sendCardManageCheckResults")) {
                    bDeal[0] = new BleCarMangerController();
                }else if(action.trim().contains("FormSubmit")){
                    bDeal[0] = new BleFormSubmitController();
                }else if (action.trim().contains("locationCallback")) {
                    bDeal[0] = new WebLocationCallbackControl();
                }else if (action.trim().contains("donwloadTableFIle")) {
                    bDeal[0] = new DownLoadFileControl();
                }
                // The handler is cached even when it is null. A null referent is treated as
                // missing on the next call and the handler is rebuilt.
                businessDealMap.put(action.trim(), new SoftReference<IBusinessDeal>(bDeal[0]));
            }

            try {
                if (null == bDeal[0]) {
                    return;
                }
                // scanCode is started with empty strings, and its query values are ignored.
                if (action.trim().equals("scanCode")) {
                    bDeal[0].onStart((Activity) context, "", "");
                } else {
                    // Both values are standard Base64 that is decoded and read as UTF-8. Example:
                    // "YWJj" gives "abc". Invalid Base64, and also any exception thrown by the
                    // handler's onStart, are reported as base64DecodeError with the raw callback
                    // index.
                    String canshu = new String(Base64.decode(code.getBytes(), Base64.DEFAULT), "utf-8");
                    String CallBack = new String(Base64.decode(CallBackIndex.getBytes(), Base64.DEFAULT), "utf-8");
                    bDeal[0].onStart((Activity) context, canshu, CallBack);
                }
            } catch (Exception e) {
                e.printStackTrace();
                setErrorResult(ResultTypeEnum.base64DecodeError, CallBackIndex);
            }
        } else {
            // This one unsupported action is ignored silently; every other unsupported action gets
            // a functionNotSupport error.
            if ("getOrganizationThemeIndex".equals(action)) {
                return;
            }
            setErrorResult(ResultTypeEnum.functionNotSupport, CallBackIndex);
        }
    }

    /**
     * Reports whether a runtime permission counts as granted. Below API 23, ret stays 0
     * (PERMISSION_GRANTED) and the result is true. For apps targeting API 23 or later on devices
     * that PermissionDevice marks as special, camera, audio, storage and location use that class's
     * own checks. Otherwise ContextCompat is used, or PermissionChecker for apps with an older
     * target. The result is true for any value other than PERMISSION_DENIED, and a missing package
     * info yields false.
     */
    public static boolean checkSelfPermissionState(Context context, String permission) {
        int ret = 0;
        try {
            android.content.pm.PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            int appTarget = info.applicationInfo.targetSdkVersion;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (appTarget >= Build.VERSION_CODES.M) {
                    if (PermissionDevice.isSpecialDevice()) {//特殊厂商设备单独检查
                        if (android.Manifest.permission.CAMERA.equalsIgnoreCase(permission)) {
                            return PermissionDevice.checkCameraPermission(context);
                        } else if (android.Manifest.permission.RECORD_AUDIO.equalsIgnoreCase(permission)) {
                            return PermissionDevice.checkAudioPermission(context);
                        } else if (android.Manifest.permission.READ_EXTERNAL_STORAGE.equalsIgnoreCase(permission)
                                || android.Manifest.permission.WRITE_EXTERNAL_STORAGE.equalsIgnoreCase(permission)) {
                            return PermissionDevice.checkStoragePermission(context);
                        } else if (android.Manifest.permission.ACCESS_FINE_LOCATION.equalsIgnoreCase(permission)
                                || android.Manifest.permission.ACCESS_COARSE_LOCATION.equalsIgnoreCase(permission)) {
                            return PermissionDevice.checkLocationPermission(context);
                        }
                    }
                    ret = ContextCompat.checkSelfPermission(context, permission);
                } else {
                    ret = PermissionChecker.checkSelfPermission(context, permission);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            ret = -1;
        }
        return ret != PackageManager.PERMISSION_DENIED;

    }

    /**
     * Builds setCommonError(code,message,index) with the message and index inserted unquoted, so
     * an empty index gives "setCommonError(c,m,)". The call is delivered as a WebEvent through
     * EventControler instead of being loaded here, and the subscribers of WebEvent run it.
     */
    private void setErrorResult(ResultTypeEnum functionNotSupport, String CallBackIndex) {
        String js = "javascript:" + "setCommonError(" + functionNotSupport.getCode() + ","
                + functionNotSupport.getMessage() + "," + CallBackIndex + ")";
        WebEvent jsEvent = new WebEvent();
        jsEvent.setJsToWeb(js);
        EventControler.getDefault().post(jsEvent);
    }

    /**
     * A lowercase-only prefix test; other schemes and "HTTP:" return false and end in the
     * catch-all branch that consumes the URL.
     */
    private boolean isNormalUrl(String url) {
        if (url.startsWith("http:") || url.startsWith("https:")) {
            return true;
        }
        return false;
    }

    /**
     * Whitelist of app action names, all compared exactly except saveVauleFunction, which passes
     * whenever the name contains it. The factory in dealOAUrl has no branch for that name, so such
     * an action caches a null handler and returns without a reply. A name must appear here as well
     * as in the factory to run.
     */
    private boolean isSupportMethod(String action) {
        return action.trim().equals("audioFunction") || action.equals("videoFunction")
                || action.equals("showDatePickfunction") || action.equals("userLoginFunction")
                || action.equals("locationFuction") || action.equals("selectImgFuction")
                || action.equals("uploadFile") || action.equals("oaLoginFunction")
                || action.contains("saveVauleFunction") || action.equals("transDiary")
                || action.equals("C6OfficeSign") || action.equals("downloadSingleFunction")
                || action.equals("openMeetingsFunction") || action.equals("integralTypeUrl")
                || action.equals("joinMeetingsFunction") || action.equals("copyDistributeUrl")
                || action.equals("LVP_ToLiveVideo") || action.equals("Local_ToLiveVideo")
                || action.equals("payFunction") || action.equals("attachmentDownload")
                || action.equals("share") || action.equals("oaPlusOrJCPlusLoginOutFuction")
                || action.equals("checkUpgradeFuction") || action.equals("closeCurrentPagetFuction")
                ||action.equals("setMoreButtonShowOrHidden") || action.equals("showToastFunction")
                || action.equals("setCouponIndex") ||action.equals("refreshParentPage")
                || action.equals("clickResultFunction") || action.equals("goBackToNativePage")
                || action.equals("uploadFileForJC") || action.equals("shoppingCartToOrder")
                || action.equals("getCurrentLocalVersion") || action.equals("JHVoiceAnnouncements")
                || action.equals("QRCodeLoginForPC") || action.equals("JHSelectCCPPeople")
                || action.equals("PicViewerForH5") || action.equals("AdditionalOptionsNodeForH5")
                || action.equals("setMealToOrder") || action.equals("setCouponJump")
                || action.equals("GetAppVersion")
                || action.equals("getPatrolCheckInfo") || action.equals("chooseorgFunction")
                || action.equals("scanCode") || action.equals("scanCodeForOA")
                || action.equals("validateFunction") || action.equals("turnToPatrolCheckInfo")
                || action.equals("finishCurrentNativePageFuction") || action.equals("JHCommonScan")
                || action.equals("getCommonData")|| action.equals("refreshFormData")
                || action.equals("jhOrganizationToIM")|| action.equals("ToSelfCheckTastList")
                || action.equals("ToComStoreChangePage")|| action.equals("setGroupAdmini")
                || action.equals("openBMWallet")|| action.equals("YJLoginOutFuction")
                || action.equals("WebPatrolList")|| action.equals("toMoreDimensionalityActivity")
                || action.equals("toWorkMenu")|| action.equals("onlineEducation")|| action.equals("compnentDetection")
                || action.equals("examToHealthCer")|| action.equals("getUserInfo")
                || action.equals("simpleDownload") || action.equals("startNewWebView")
                || action.equals("goToFaceCollect") || action.equals("bluetoothMobilePrint")
                || action.equals("bluetoothLockOpen") || action.equals("bluetoothLockNoFace")
                || action.equals("goToFaceCheck") || action.equals("goToFaceAnotherCheck")
                || action.equals("autoScreeningConditions") || action.equals("submitTaskNotityRefresh")
                || action.equals("submitRiskCheckTaskNotityRefresh") || action.equals("ReformAppealCheckState")
                || action.equals("autoPopuConditions")||action.equals("autoPopuCancelConditions")
         || action.equals("go2SafePromise")|| action.equals("go2HealthCertificate")
        || action.equals("go2FoodSecurityAdmin")|| action.equals("go2StoreDetail")||action.equals("gotoNativeBindingDevice")||action.equals("gotoBindDeviceInfo")
        || action.equals("autoPopuCommitConditions") || action.equals("jhNewPayFunction")
        || action.equals("setLocaltionStrInfo") || action.equals("getLocaltionStrInfo")
        || action.equals("imgDrownLoad") || action.equals("openStoreDetails")
        || action.equals("openGoodsDetails") || action.equals("selectTakePhotosFuction")
        || action.equals("showFaceEntryPage") || action.equals("showFaceEntryAlertPage")
        || action.equals("webProductsToNativeCache") || action.equals("getAreaParam")
        || action.equals("getAnKangRankPage") || action.equals("gc_clickPublishAction")
        || action.equals("gc_clickVideoAction") || action.equals("gc_clickImgAction")
        || action.equals("gc_toGoLocationPage") || action.equals("getUserNameAccount")
        || action.equals("goToNewActivityPage") || action.equals("gc_getLocationInfo")
        || action.equals("gc_clickShareAction") || action.equals("openNfcUnLockFunction")
                 || action.equals("sendMorningCheckResults") || action.equals("sendCardManageCheckResults")
                 || action.equals("openECommerceHomePage") || action.equals("openShopListHomePage")
                 || action.equals("openOutRepastCommerceHomePage") || action.equals("openNewsHomePage")
                 || action.equals("openGameFindCropPage") || action.equals("openCompanyHomePage")
                 || action.equals("FormSubmit") || action.equals("openRepastOrderListPage")
                  || action.equals("openRepastWaiterPage") || action.equals("openPaymentCenter")
                 || action.equals("openPersonalWalletPage") || action.equals("openEnterpriseWalletPage")
                 || action.equals("openWXProgramPage") || action.equals("openJHECShopHomePage")
                 || action.equals("toCarMapCoverPage") || action.equals("goBTaskRectificationPage")
                 || action.equals("SuperviseHomeRefresh") || action.equals("openSignFun")
                 || action.equals("openEasySettleSign") || action.equals("locationCallback") || action.equals("donwloadTableFIle");

    }

    /**
     * Parses an app-scheme URL and runs its action, like the generic branch of
     * shouldOverrideUrlLoading but without the jhwebviewGoback shortcut. The query must hold
     * exactly two parameters; otherwise parseURLError is sent with an empty callback index.
     */
    public void dealOAUrl(String mainUrl) {
        Uri uri = Uri.parse(mainUrl);
        String action = uri.getHost();
        Set<String> parameterNames = UriEncoder.getQueryParameterNames(uri);
        String[] values = new String[2];
        if (null != parameterNames && parameterNames.size() == 2) {
            int i = 0;
            for (String name : parameterNames) {
                List<String> valueList = uri.getQueryParameters(name);
                if (valueList != null && valueList.size() > 0) {
                    values[i] = valueList.get(0);
                }
                i++;
            }
            dealOAUrl(action, values[0], values[1]);
        } else {
            setErrorResult(ResultTypeEnum.parseURLError, "");
        }
    }

    /**
     * Connects to the resource and runs httpsCert before the WebView fetches it. On success it
     * returns null, so the WebView loads the resource normally. An exception from building the
     * URL, opening the connection or the HttpsURLConnection cast returns an empty
     * WebResourceResponse, so the resource gets no content.
     */
    private WebResourceResponse processRequest(Uri parse) {
        HttpsURLConnection httpsUrlConnection = null;
        try {
            String url = parse.toString();
            URL mURL= new URL(url);
            URLConnection mURLConnection = mURL.openConnection();
            httpsUrlConnection = (HttpsURLConnection)mURLConnection;
            httpsCert(httpsUrlConnection);
            return null;
        } catch (Exception e) {
            return new WebResourceResponse(null,null,null);
        }
    }

    /**
     * Connects and walks the server certificate chain. An expired or not-yet-valid certificate
     * only shows a toast. For host matching, subject alternative names of type 2 (dNSName) have a
     * leading "*" and its dots removed, so "*.foo.bar" becomes "foo.bar", and the request host
     * must contain the result. Entries of any other type set isContains to true.
     */
    private void httpsCert(HttpsURLConnection httpsUrlConnection){
        if (httpsUrlConnection==null){
            return;
        }
        try {
            httpsUrlConnection.connect();
            Certificate[] certificates = httpsUrlConnection.getServerCertificates();
            for (int index = 0,length = certificates.length;index<length;index++){
                X509Certificate certificate = (X509Certificate) certificates[index];
                try{
                    Date now = new Date(System.currentTimeMillis());
                    certificate.checkValidity(now);
                }catch (CertificateExpiredException e){
                    e.printStackTrace();
                    showToast("证书不受信任或者连接代理");
                }catch (CertificateNotYetValidException e){
                    e.printStackTrace();
                    showToast("证书不受信任或者连接代理");
                }
                try {
                    Collection<List<?>> subjectAlternativeNames = certificate.getSubjectAlternativeNames();
                    // A certificate without subject alternative names ends the whole check at
                    // once, and the remaining certificates in the chain are not examined.
                    if (subjectAlternativeNames == null){
                        return;
                    }
                    boolean isContains = false;
                    for (List<?> subjectAlternativeName : subjectAlternativeNames) {
                        if (!subjectAlternativeName.get(0).equals(2)){
                            isContains=true;
                            continue;
                        }
                        String certName = subjectAlternativeName.get(1).toString();
                        String url = httpsUrlConnection.getURL().getHost();
                        if (certName.contains("*.")){ // 如果存在通配符需要去除组装去掉的URL
                            Pattern pattern = Pattern.compile("\\*\\.*");
                            Matcher matcher = pattern.matcher(certName);
                            StringBuffer stringBuffer = new StringBuffer();
                            while (matcher.find()) {
                                matcher.appendReplacement(stringBuffer,"");
                            }
                            matcher.appendTail(stringBuffer);
                            certName = stringBuffer.toString();
                        }

                        if (url.contains(certName)) {
                            isContains = true;
                            break;
                        }
                    }

                    if (!isContains){
                        showToast("证书不受信任或者连接代理");
                        // The thrown JHException is not caught by the inner
                        // CertificateParsingException handler and ends up in the final catch of
                        // this method. The mismatch therefore shows a toast, and processRequest
                        // still returns null.
                        throw new JHException();
                    }
                } catch (CertificateParsingException e){
                    e.printStackTrace();
                }
            }
        } catch (SSLPeerUnverifiedException e){
            e.printStackTrace();
            showToast("证书不受信任或者连接代理");
        } catch (SSLHandshakeException e) {
            e.printStackTrace();
            showToast("证书不受信任或者连接代理");
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    private void showToast(String mes) {
        BaseToastV.getInstance(context).showToastShort(mes);
    }

    public void loadQrH5Url(String code) {
        if (!TextUtils.isEmpty(httpUrl)) {
            String[] strings = URLRequest(httpUrl);
            if (strings != null && strings.length > 1) {
                String js = "javascript:" + "ScanningInfo('" + escapeJsString(code) + "','" + (TextUtils.isEmpty(strings[0]) ? "" : escapeJsString(strings[0])) + "','" + (TextUtils.isEmpty(strings[1]) ? "" : escapeJsString(strings[1])) + "')";
                Log.e("js-----", httpUrl + "---" + js);
                WebEvent jsEvent = new WebEvent();
                jsEvent.setJsToWeb(js);
                EventControler.getDefault().post(jsEvent);
            }
        }
    }

    // 转义单引号字符串中的特殊字符，防止注入脚本
    public static String escapeJsString(String value) {
        // Backslashes are doubled first so that the backslashes added for quotes and line breaks
        // are not doubled again. Example: it's becomes it\'s. A null value is returned as null.
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }


    /**
     * Returns the values of the first two query parameters by position, ignoring their names. Only
     * the text between the first and second "=" of a part is kept, so "a=1=2" gives "1", and a
     * part without "=" leaves its slot null. Returns null when the URL has no query.
     */
    public static String[] URLRequest(String URL) {
        String str[] = new String[2];
        String theRequest = TruncateUrlPage(URL);
        if (theRequest == null) return null;
        String[] parts = theRequest.split("[&]");
        for (int i = 0; i < parts.length && i < str.length; i++) {
            String[] keyValue = (parts[i]).split("[=]");
            if (keyValue.length > 1) str[i] = keyValue[1];
        }
        return str;
    }

    /**
     * Returns the lowercased text between the first and second "?", so "H?X=1?y" gives "x=1".
     * Returns null when there is no "?" or nothing follows it, and a null URL throws.
     */
    private static String TruncateUrlPage(String strURL) {
        String strAllParam = null;
        strURL = strURL.trim().toLowerCase();
        String[] arrSplit = strURL.split("[?]");
        if (strURL.length() > 1)
            if (arrSplit.length > 1)
                if (arrSplit[1] != null)
                    strAllParam = arrSplit[1];
        return strAllParam;
    }

    /**
     * Removes each named parameter together with an "&" before it. The name is used as a regular
     * expression without escaping and without a word boundary, so removing "page" from "newpage=1"
     * leaves "new". A first parameter loses no "?", which can leave "?&".
     */
    public static String removeParam(String thisUrl, String ... name) {

        for (String str : name)
            thisUrl = thisUrl.replaceAll("&?" + str + "=[^&]*", "");

        return thisUrl;
    }
    public boolean isShowProgressBar() {
        return showProgressBar;
    }

    /**
     * The bar is hidden whatever value is passed. When the flag is true, the bar reappears at the
     * next onPageStarted.
     */
    public void setShowProgressBar(boolean showProgressBar) {
        this.showProgressBar = showProgressBar;
        progressBar.setVisibility(View.GONE);
    }
    /**
     * An inner class, so each instance needs an outer manager and uses its processRequest for the
     * certificate check on https requests.
     */
    public  class  WebViewClientHttps extends  WebViewClient {
        private WebView webView;

        public WebViewClientHttps(WebView webView) {
            this.webView = webView;
        }
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            WebResourceResponse webResourceResponse = null;
            if (url.startsWith("https")) {
                webResourceResponse = processRequest(Uri.parse(url));
            }
            return webResourceResponse;
        }
    }

}
