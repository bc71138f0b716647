/*
 * Sets up an X5 WebView (com.tencent.smtt) for hybrid pages and routes what those pages ask of
 * native code. initWebView applies settings and a custom user agent, installs WebViewClientHttps
 * and a video-capable chrome client, pulls plugin objects from DependencyManage into the hook
 * lists of the JHX5WebView, and then registers the JavaScript bridges. Most control passes through
 * shouldOverrideUrlLoading. It handles a chain of special URL patterns, then the registered
 * override plugins, then hands jhoabrowser URLs to dealOAUrl. dealOAUrl maps the host name to a
 * cached IBusinessDeal controller and calls its onStart with Base64-decoded arguments. Results go
 * back to the page either through loadUrl("javascript:...") on the JHX5WebView or as a WebEvent
 * posted on EventControler, and the WebViewClient callbacks depend on the fields that the
 * five-argument initWebView sets.
 */
package com.jh.jhwebview.x5web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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
import com.jh.jhwebview.controller.FaceCollectControl.FaceCheckAnotherControllerNew;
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
import com.jh.jhwebview.impl.JHWebviewController;
import com.jh.jhwebview.impl.StartJHWeActivityImpl;
import com.jh.jhwebview.liveformobile.manager.OnLiveForAEM;
import com.jh.jhwebview.liveformobile.manager.OnliveForMobileControl;
import com.jh.jhwebview.localfile.AttachmentDownloadControl;
import com.jh.jhwebview.localfile.LocalFileUploadController;
import com.jh.jhwebview.location.LocationController;
import com.jh.jhwebview.meeting.JoinMeetingsControl;
import com.jh.jhwebview.meeting.OpenMeetingsControl;
import com.jh.jhwebview.oabusiness.additionoption.AdditionalOptionsControl;
import com.jh.jhwebview.oabusiness.oalogin.GoBackControl;
import com.jh.jhwebview.oabusiness.oalogin.GoBackFinishActivityControl;
import com.jh.jhwebview.oabusiness.oalogin.OALoginControl;
import com.jh.jhwebview.oabusiness.oalogin.RefreshParentPageControl;
import com.jh.jhwebview.oabusiness.oalogin.WebLocationCallbackControl;
import com.jh.jhwebview.oabusiness.picsaveforh5.OrganizationToIMControl;
import com.jh.jhwebview.oabusiness.picsaveforh5.ToChangeStoreControl;
import com.jh.jhwebview.orgManage.OrgManageControl;
import com.jh.jhwebview.patrol.DownLoadFileControl;
import com.jh.jhwebview.patrol.PatrolFoodSecurityAdminControl;
import com.jh.jhwebview.patrol.PatrolStoreInfoControl;
import com.jh.jhwebview.patrol.PatrolTurnHealthCertificateControl;
import com.jh.jhwebview.patrol.PatrolTurnSafePromiseControl;
import com.jh.jhwebview.qgp.bean.DataCatchBean;
import com.jh.jhwebview.qgp.bean.QGPUserInfoBean;
import com.jh.jhwebview.qgp.bean.ShopInfoBean;
import com.jh.jhwebview.qgp.control.JumpInterControl;
import com.jh.jhwebview.qgp.control.NativeCacheDataControl;
import com.jh.jhwebview.qgp.control.StrToImgControl;
import com.jh.jhwebview.qgp.manager.CopyDistributionManager;
import com.jh.jhwebview.qgp.manager.IntegralTypeControl;
import com.jh.jhwebview.qgp.manager.MyDiyGroupControl;
import com.jh.jhwebview.qgp.payment.PaymentNewControl;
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
import com.jh.jhwebview.utils.FileTypeUtils;
import com.jh.jhwebview.utils.JHWebViewManager;
import com.jh.jhwebview.utils.MoreButtonX5Control;
import com.jh.jhwebview.video.VideoControl;
import com.jh.jhwebview.voiceannouncements.VoiceAnnouncementsControl;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.net.NetworkUtils;
import com.jh.smartecomminfointerface.Content;
import com.jh.smartecomminfointerface.callback.IGetSmartECommInfo;
import com.jh.util.DeviceUtils;
import com.jh.utils.NetUtils;
import com.jh.webviewinterface.controller.JHWebViewUtil;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.dto.JHX5WebViewCallBackDto;
import com.jh.webviewinterface.interfaces.IAddJsX5Interface;
import com.jh.webviewinterface.interfaces.IMoreButtonItemView;
import com.jh.webviewinterface.interfaces.IOnBackPressed;
import com.jh.webviewinterface.interfaces.IPageX5Finished;
import com.jh.webviewinterface.interfaces.IReplaceRightView;
import com.jh.webviewinterface.interfaces.IShouldOverrideUrlX5Loading;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.commonlib.normalwebcomponent.R;
import com.pelmedor.filemanagernewinterface.interfaces.IStartActivityForFileM;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.ref.SoftReference;
import java.net.URL;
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

public class JHX5WebViewManager {
    /**
     * Settings of the last WebView passed to setWebSettings; no other method in this class reads
     * it.
     */
    private WebSettings webSettings;
    /**
     * Taken from the WebView in the five-argument initWebView. Several paths cast it to Activity,
     * for example bridge controllers, StartCAKAppController and checkToGoBackOrFinish, so those
     * paths need a WebView that was created with an Activity context.
     */
    private Context context;
    /**
     * Holds only the most recent lookup: every client callback and addJavascriptInterface reassign
     * it from jhWebView.getJhWebviewCallback() before using it.
     */
    private IJHX5WebviewCallback ijhWebviewCallback;
    /**
     * Wrapper that holds the host callback and the plugin hook lists, and also receives the
     * loadUrl("javascript:...") calls that answer the page. Nearly every client callback
     * dereferences it.
     */
    private JHX5WebView jhWebView;
    /**
     * Underlying X5 view; setWebViewClient installs the client on this field rather than on its
     * own parameter.
     */
    private WebView mWebView;
    private List<IJHX5WebviewCallback> callbacks;
    /**
     * Receives openSelectDialog whenever the page asks for a file chooser; while it is null, the
     * chooser callback is still stored but no dialog opens.
     */
    private SelectSystemPhotoInterface MselectSystemPhotoInterface;
    /**
     * URL as it was before the https rewrite, recorded by shouldOverrideUrlLoading for every URL
     * that gets past the early special-case branches. loadQrH5Url reads its query values, and the
     * file-opening branch launches this form of the URL.
     */
    private String httpUrl;

    /**
     * Must be set before the page opens a file input, or openImageChooserActivity has nothing to
     * call.
     */
    public void setMselectSystemPhotoInterface(SelectSystemPhotoInterface selectSystemPhotoInterface){
        this.MselectSystemPhotoInterface =selectSystemPhotoInterface;
    }

    /**
     * Runs the same setup steps as the five-argument overload but assigns no fields, so jhWebView,
     * mWebView and context must already be set, for example by an earlier five-argument call. The
     * chrome client is built before addJavascriptInterface because the video bridge is handed that
     * client. initOperationClass runs before addJavascriptInterface because that method iterates
     * the add-JS plugin list that initOperationClass fills.
     */
    public void initWebView(WebView webView) {
        setWebSettings(webView);
        setWebViewClient(webView);
        setWebChromeClient(webView, jhWebView);
        initOperationClass(jhWebView);
        addJavascriptInterface();
    }

    /**
     * Both layouts are passed only to VideoEnabledX5WebChromeClient; nonVideoLayout and
     * videoLayout come from the inLayout and outLayout arguments of the full initWebView.
     */
    private ViewGroup videoLayout;
    private View nonVideoLayout;
    /**
     * Progress indicator that onProgressChanged drives, onPageStarted shows and onPageFinished
     * hides; the client callbacks dereference it without a null check.
     */
    private ProgressBar progressBar;
    /**
     * Kept as a field so addJavascriptInterface can give the same chrome client to the
     * videoEndX5JS bridge.
     */
    private VideoEnabledX5WebChromeClient videoEnabledWebChromeClient;

    /**
     * outLayout is cast to ViewGroup, so it must be one or the cast throws. When jhX5WebView is
     * null the fields are still assigned but no settings, clients or bridges are installed.
     */
    public void initWebView(WebView webView, View inLayout, View outLayout, JHX5WebView jhX5WebView, ProgressBar pb) {
        nonVideoLayout = inLayout;
        videoLayout = (ViewGroup) outLayout;
        mWebView = webView;
        jhWebView = jhX5WebView;
        progressBar = pb;
        context = webView.getContext();
        // The order matters: setWebSettings reads context for the network type in the user agent,
        // and the chrome client must exist before addJavascriptInterface passes it to the video
        // bridge.
        if(jhWebView!=null){
            setWebSettings(webView);
            setWebViewClient(webView);
            setWebChromeClient(webView,jhWebView);
            initOperationClass(jhWebView);
            addJavascriptInterface();
        }
    }

    /**
     * Controller cache keyed by the trimmed bridge method name. Soft references let the garbage
     * collector reclaim idle controllers; a cleared entry is removed and a new controller is built
     * on the next call. A controller that survives keeps its state, and any view it captured,
     * across calls.
     */
    private HashMap<String, SoftReference<IBusinessDeal>> businessDealMap = new HashMap<String, SoftReference<IBusinessDeal>>();

    /**
     * Creates one instance for each operation name that JHWebviewController lists and adds it to
     * every hook list of the JHX5WebView whose interface it implements, so one object can sit in
     * several lists. Each list is read from the wrapper, created if it is null, appended to and
     * set back. A null operation list leaves all hook lists as they were.
     */
    private void initOperationClass(JHX5WebView jhx5WebView) {
        List<String> opr = JHWebviewController.getInstance().getOperations();
        if (opr == null) {
            return;
        }
        for (String string : opr) {
            // A null result from getInstance fails every instanceof test below, so a missing
            // implementation is skipped without error.
            Object impler = DependencyManage.newInstance().getInstance(string);
            // Back-press handlers; the JHX5WebView consumes this list, not this class.
            if (impler instanceof IOnBackPressed) {
                List<IOnBackPressed> backs = jhx5WebView.getBackOperations();
                if(backs==null){
                    backs = new ArrayList<>();
                }
                backs.add((IOnBackPressed) impler);
                jhx5WebView.setBackOperations(backs);
            }
            // Override plugins are consulted in list order by shouldOverrideUrlLoading, and only
            // the first one whose needDeal returns true gets to decide, so the order of the
            // operation names sets precedence.
            if (impler instanceof IShouldOverrideUrlX5Loading) {
                List<IShouldOverrideUrlX5Loading> overes = jhx5WebView.getShoudOvers();
                if(overes==null){
                    overes = new ArrayList<>();
                }
                overes.add((IShouldOverrideUrlX5Loading) impler);
                jhx5WebView.setShoudOvers(overes);

            }
            // Finish plugins are all called by onPageFinished; unlike the override plugins, every
            // one whose needDeal is true runs.
            if (impler instanceof IPageX5Finished) {
                List<IPageX5Finished> jinIAppPageFinsheds  = jhx5WebView.getPageFinisheds();
                if(jinIAppPageFinsheds==null){
                    jinIAppPageFinsheds = new ArrayList<>();
                }
                jinIAppPageFinsheds.add((IPageX5Finished) impler);
                jhx5WebView.setPageFinisheds(jinIAppPageFinsheds);
            }
            // These plugins get the raw WebView in addJavascriptInterface to register their own
            // bridge objects.
            if(impler instanceof IAddJsX5Interface){
                List<IAddJsX5Interface> jinIAddJsIfs  = jhx5WebView.getAddjsInterfaces();
                if(jinIAddJsIfs==null){
                    jinIAddJsIfs = new ArrayList<>();
                }
                jinIAddJsIfs.add((IAddJsX5Interface) impler);
                jhx5WebView.setAddjsInterfaces(jinIAddJsIfs);
            }
            if(impler instanceof IReplaceRightView){
                List<IReplaceRightView> rightViews  = jhx5WebView.getRightViews();
                if(rightViews==null){
                    rightViews = new ArrayList<>();
                }
                rightViews.add((IReplaceRightView) impler);
                jhx5WebView.setRightViews(rightViews);
            }
            if(impler instanceof IMoreButtonItemView){
                List<IMoreButtonItemView> moreButtonItemViews = jhx5WebView.getMoreButtonItemViews();
                if(moreButtonItemViews==null){
                    moreButtonItemViews = new ArrayList<>();
                }
                moreButtonItemViews.add((IMoreButtonItemView) impler);
                jhx5WebView.setMoreButtonItemViews(moreButtonItemViews);
            }
        }
    }

    /**
     * Public, and reads context through NetUtils.GetNetworkType, so context should be set before
     * this is called directly. Built-in zoom with display controls off allows pinch zoom without
     * on-screen buttons. LOAD_NO_CACHE makes each load skip the HTTP cache. setTextZoom(100) pins
     * text scaling.
     */
    public void setWebSettings(WebView mWebView) {
        webSettings = mWebView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setTextZoom(100);

        // Appends comma-separated key=value pairs to the default agent so pages can read them: the
        // app id, three values read from assets/appId.xml, the device id, the current network
        // type, and a fixed set of capability flags set to 1. The result looks like
        // "<default>,appid=A,versionCode=V,...,tag=jhwebview,from=android,deviceid=D,networkType=N,haveAliPaySDK=1,...".
        String ua = webSettings.getUserAgentString();
        webSettings.setUserAgentString(ua
                + ",appid=" + AppSystem.getInstance().getAppId()
                + ",versionCode=" + AppSystem.getInstance().readXMLFromAssets("appId.xml", "versioncode")
                + ",versionwebview=" + AppSystem.getInstance().readXMLFromAssets("appId.xml", "versionwebview")
                + ",appCreteTime=" + AppSystem.getInstance().readXMLFromAssets("appId.xml", "appCreteTime")
                + ",tag=jhwebview,from=android,deviceid=" + DeviceUtils.getDeviceId() + ",networkType=" + NetUtils.GetNetworkType(context)
                + ",haveAliPaySDK=1,haveJdPaySDK=1,haveWeixinPaySDK=1,havePaypalSDK=1,haveCCPSelectPeopleForH5=1,haveYjpaySDK=1,supportStoreId=1");

    }

    /**
     * Builds an anonymous VideoEnabledX5WebChromeClient over the two layouts and a loading view
     * inflated without a parent. Each file chooser entry point stores its callback in the static
     * fields of both JHWebViewFragment and WebViewActiivty before opening the selection dialog.
     * Nothing in this class completes those callbacks, so the chosen file has to be delivered
     * through those static fields.
     */
    private void setWebChromeClient(final WebView mWebView, final JHX5WebView jhWebView) {
        View loadingView = LayoutInflater.from(context).inflate(R.layout.view_loading_video_nor, null);
        videoEnabledWebChromeClient = new VideoEnabledX5WebChromeClient(nonVideoLayout, videoLayout, loadingView,jhWebView) {
            // Older chooser entry points deliver a single Uri callback, so they fill uploadMessage
            // rather than uploadMessageAboveL; the three overloads differ only in the arguments
            // they ignore.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                JHWebViewFragment.uploadMessage = valueCallback;
                WebViewActiivty.uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                JHWebViewFragment.uploadMessage = valueCallback;
                WebViewActiivty.uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                JHWebViewFragment.uploadMessage = valueCallback;
                WebViewActiivty.uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            // Returning true tells the WebView the app handles this chooser and will answer
            // through filePathCallback. fileChooserParams is not read, so accept types and capture
            // hints from the page have no effect on the dialog.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                JHWebViewFragment.uploadMessageAboveL = filePathCallback;
                WebViewActiivty.uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

            // Lets the default leave-page handling run only while the WebView sits in an Activity
            // that is not finishing. Otherwise it returns true, meaning handled, so no dialog is
            // attempted over a closing window or a non-Activity context.
            @Override
            public boolean onJsBeforeUnload(WebView webView, String s, String s1, JsResult jsResult) {
                if (webView.getContext() instanceof Activity) {
                    Activity activity = (Activity) webView.getContext();
                    if (activity != null && !activity.isFinishing()) {
                        return super.onJsBeforeUnload(webView, s, s1, jsResult);
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            }

            // newProgress runs from 0 to 100 and maps directly onto the bar; progressBar is null
            // unless the five-argument initWebView ran.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                System.out.println("xyt progress:"+newProgress);
                progressBar.setProgress(newProgress);

                super.onProgressChanged(view, newProgress);
            }

            // Any exception from the checks below is printed and the alert is reported as handled,
            // so the page continues instead of crashing the client.
            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                // only show the alert while the hosting activity is alive
                try {
                    if (webView.getContext() instanceof Activity) {
                        Activity activity = (Activity) webView.getContext();
                        if (activity != null && !activity.isFinishing()) {
                            return super.onJsAlert(webView, s, s1, jsResult);
                        } else {
                            return true;
                        }
                    } else {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // The host callback is fetched on every title so that whichever callback the wrapper
            // currently holds receives it, after the default handling has run.
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                IJHX5WebviewCallback jhWebviewCallback = jhWebView.getJhWebviewCallback();
                if (jhWebviewCallback != null) {
                    jhWebviewCallback.onReceivedTitle(view,title);
                }
            }
        };
        mWebView.setWebChromeClient(videoEnabledWebChromeClient);

    }
    /**
     * Silent no-op while no photo interface is set.
     */
    private void openImageChooserActivity() {
        if(MselectSystemPhotoInterface!=null){
            MselectSystemPhotoInterface.openSelectDialog();
        }
    }

    /**
     * The client is installed on the field this.mWebView, while WebViewClientHttps keeps the
     * parameter as its own webView; in the five-argument flow both are the same object.
     */
    private void setWebViewClient(WebView mWebView) {
        this.mWebView.setWebViewClient(new WebViewClientHttps(mWebView));
    }

    /**
     * Opens an HttpsURLConnection to the resource URL only to run httpsCert on it; the resource
     * itself is still loaded by the WebView when null is returned. The empty WebResourceResponse,
     * with null mime type, encoding and data, comes from this catch. It covers failures while
     * building the URL or opening the connection, including the cast, plus anything httpsCert lets
     * escape.
     */
    private WebResourceResponse processRequest(Uri uri) {
        try {
            URL url = new URL(uri.toString());
            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
            httpsCert(connection);
        } catch (Exception e) {
            return new WebResourceResponse(null, null, null);
        }
        return null;
    }

    /**
     * Connects, then walks the server certificate list. For each certificate it checks the
     * validity period, showing a toast and continuing when the certificate is expired or not yet
     * valid. It then compares the DNS entries in the subject alternative names against the
     * connection host. Handshake and peer-verification failures show the same toast; any other
     * exception is only printed.
     */
    private void httpsCert(HttpsURLConnection connection) {
        // A null connection skips every check and returns quietly.
        if (connection!=null){
            try {
                //得到证书
                connection.connect();
                // Throws SSLPeerUnverifiedException when no peer certificates are available, which
                // lands in the toast branch below.
                Certificate[] certificates = connection.getServerCertificates();
                // Every certificate in the returned array is checked the same way, and any one of
                // them can end the whole walk early.
                for (Certificate certificate : certificates) {
                    X509Certificate x509Certificate = (X509Certificate) certificate;
                    //检查证书有效期
                    try {
                        // Checks against the device clock; a failing certificate only produces a
                        // toast and the loop carries on to the name check.
                        x509Certificate.checkValidity(new Date(System.currentTimeMillis()));
                    } catch (CertificateExpiredException e) {
                        e.printStackTrace();
                        showToast("证书不受信任或者连接代理");
                    } catch (CertificateNotYetValidException e) {
                        e.printStackTrace();
                        showToast("证书不受信任或者连接代理");
                    }
                    //检查证书中的域名
                    try {
                        Collection<List<?>> collectionSets = x509Certificate.getSubjectAlternativeNames();
                        // A certificate with no subject alternative names ends the whole method,
                        // so certificates after it in the array are not checked at all.
                        if (collectionSets == null) {
                            return;
                        }
                        Iterator<List<?>> iterator = collectionSets.iterator();
                        // Reset for each certificate, so a match on one certificate does not carry
                        // over to the next.
                        boolean flag = false;
                        while (iterator.hasNext()) {
                            List<?> next = iterator.next();
                            // entries other than DNS names count as a match
                            if (!next.get(0).equals(2)) {
                                flag = true;
                                continue;
                            }
                            // The DNS name as written in the certificate, compared below against
                            // the host of the URL this connection was opened for.
                            String domain = next.get(1).toString();
                            String url = connection.getURL().getHost();
                            // Wildcard names are reduced to their suffix: the pattern matches an
                            // asterisk followed by any dots, and each match is replaced with
                            // nothing. For example "*.x.y" becomes "x.y", and host "m.x.y" then
                            // passes because it contains "x.y".
                            if (domain.contains("*.")) {
                                Pattern pattern = Pattern.compile("\\*\\.*");
                                Matcher matcher = pattern.matcher(domain);
                                StringBuffer sb = new StringBuffer();
                                while (matcher.find()) {
                                    matcher.appendReplacement(sb, "");
                                }
                                matcher.appendTail(sb);
                                domain = sb.toString();
                            }
                            // The match is a substring test on the host, and the first hit stops
                            // the scan of this certificate's names.
                            if (url.contains(domain)) {
                                flag = true;
                                break;
                            }
                        }
                        // Reached when the certificate lists at least one DNS name and none of
                        // them occurs in the host; after the toast, the JHException ends the walk
                        // over the remaining certificates.
                        if (!flag) {
                            showToast("证书不受信任或者连接代理");
                            throw new JHException();
                        }
                    } catch (CertificateParsingException e) {
                        e.printStackTrace();
                    }
                }
            } catch (SSLPeerUnverifiedException e) {
                // Both SSL failures surface as the same toast the date and name checks use, so the
                // user cannot tell which check failed.
                e.printStackTrace();
                showToast("证书不受信任或者连接代理");
            } catch (SSLHandshakeException e) {
                e.printStackTrace();
                showToast("证书不受信任或者连接代理");
            } catch (Exception e) {
                // Catches everything else from connect and the loop, including the exception
                // thrown for a name mismatch, and only prints it.
                e.printStackTrace();
            }
        }
    }

    /**
     * Short toast through BaseToastV on the stored context; it is the only user-visible signal of
     * the certificate checks.
     */
    private void showToast(String content){
        BaseToastV.getInstance(context).showToastShort(content);
    }

    /**
     * Handles navigation and page lifecycle for the managed WebView. Every callback reads the
     * outer jhWebView, and most also read progressBar or context, so it only works after the
     * five-argument initWebView has set them.
     */
    public class WebViewClientHttps extends WebViewClient {
        private WebView webView;

        /**
         * The stored webView is the one placed into the DTOs passed to override and finish
         * plugins, not the WebView argument of each callback.
         */
        public WebViewClientHttps(WebView webView) {
            this.webView = webView;
        }

        /**
         * Only URLs starting with "https" run the certificate check; everything else returns null
         * so the WebView loads it normally. The check opens its own connection before each such
         * resource loads.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (url.startsWith("https")) {
                return processRequest(Uri.parse(url));
            }
            return null;
        }

        /**
         * Requests delivered through this overload are passed straight to the default handling and
         * never reach processRequest.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        /**
         * Same pass-through as the request overload: no certificate check on this path.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request, Bundle extras) {
            return super.shouldInterceptRequest(view, request, extras);
        }

        /**
         * Returning true means the WebView does not load the URL itself. The checks run in a fixed
         * order and the first that returns wins. Early branches return or fire side effects before
         * the host callback and plugins see the URL, then the plugins, then the fixed schemes,
         * then bridge URLs, then plain http(s).
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView mWebView, String url) {
            Log.e("rrrrrrrrr", url+"///");
            // Bridge URLs raised by a page that JHWebViewUtil.isAppPage does not accept are
            // swallowed with no action, so only pages it accepts reach the native bridge.
            if (needParse(url) && !JHWebViewUtil.isAppPage(mWebView.getUrl())) {
                return true;
            }
            // Answers the page's request for the current store by calling setStoreInfo with a JSON
            // object built from the selected store, the stored user identity and area code, and
            // the selected role name.
            if(url.contains("jhoabrowser://getStoreInfo")){
                ShopInfoBean bean = new ShopInfoBean();
                // Store data comes from the live component's ISelectStoreCallback; when that
                // component is absent, the else branch below leaves every store field null.
                ISelectStoreCallback jhWebviewCallback = (ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback",null);
                if (jhWebviewCallback!=null){
                    StoreBaseInfo baseInfo = jhWebviewCallback.getStoreInfo();
                    //选择的机构是门店
                    if (baseInfo!=null&&!TextUtils.isEmpty(baseInfo.getStoreId())&& SharedPreferencesUtil.getInstance().getSharedBoolData("smart_home", "is_store")){
                        bean.setStoreId(baseInfo.getStoreId());
                        bean.setStoreAppId(baseInfo.getShopAppId());
                        bean.setStoreName(baseInfo.getStoreName());
                        bean.setAppId(baseInfo.getAppId());
                        bean.setOperateId(baseInfo.getOperateId());
                        bean.setStoreOperateId(baseInfo.getOperateId());
                        bean.setOrgId(baseInfo.getOrgId());
                        IAutoConfigTempInterface autoConfigTempInterface = (IAutoConfigTempInterface) ImplerControl.getInstance()
                                .getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null);
                        if(autoConfigTempInterface!=null){
                            // Its return value is not used here; the identity is read from the
                            // "user_identity" preference on the next line, so the bean gets
                            // whatever value that key holds after the call.
                            autoConfigTempInterface.getUserIdentity();
                            bean.setIdentity(SharedPreferencesUtil.getInstance().getSharedData("smart_home","user_identity"));
                            bean.setAreaCode(autoConfigTempInterface.getStoreAreaCode());
                        }
                    }else {
                        // Chosen when the selected organisation is not a store, or its id is
                        // empty, so the page receives the same bean shape with no store values.
                        bean.setStoreId(null);
                        bean.setStoreAppId(null);
                        bean.setStoreName(null);
                        bean.setAppId(null);
                        bean.setOperateId(null);
                        bean.setIdentity(null);
                        bean.setOrgId(null);
                        bean.setStoreOperateId(null);
                    }
                }else {
                    bean.setStoreId(null);
                    bean.setStoreAppId(null);
                    bean.setStoreName(null);
                    bean.setAppId(null);
                    bean.setOperateId(null);
                    bean.setIdentity(null);
                    bean.setOrgId(null);
                    bean.setStoreOperateId(null);
                }
                // user_info is stored JSON; the role name is taken from the first role marked
                // isIsSelect, in list order.
                String userInfo = SharedPreferencesUtil.getInstance().getSharedData("smart_home","user_info");
                QGPUserInfoBean.MRoleBeanBean mRoleBeanBean =null;
                if(!TextUtils.isEmpty(userInfo)){
                    QGPUserInfoBean qgpUserInfoBean = new Gson().fromJson(userInfo,QGPUserInfoBean.class);
                    if(qgpUserInfoBean.getMRoleBean()!=null&&qgpUserInfoBean.getMRoleBean().size()>0){
                        for (int i=0;i<qgpUserInfoBean.getMRoleBean().size();i++){
                            if(qgpUserInfoBean.getMRoleBean().get(i).isIsSelect()){
                                mRoleBeanBean = qgpUserInfoBean.getMRoleBean().get(i);
                                break;
                            }
                        }
                    }
                }

                // An empty string rather than null is sent when no role is selected or the
                // selected role has no name.
                if(mRoleBeanBean!=null&&!TextUtils.isEmpty(mRoleBeanBean.getName())){
                    bean.setRoleName(mRoleBeanBean.getName());
                }else {
                    bean.setRoleName("");
                }
                String configInfoListStr = GsonUtils.toJson(bean);
                // The JSON is spliced in without quotes, so setStoreInfo receives an object
                // literal rather than a string.
                jhWebView.loadUrl("javascript:setStoreInfo(" + configInfoListStr + ")");
                return true;
            }
            // If the smart e-commerce component is not available, configInfoListStr stays empty
            // and the page is called as "javascript:setOrderItems()", with no argument.
            if(url.contains("getOrderItems")){
                String configInfoListStr = "";
                IGetSmartECommInfo getSmartECommInfo = (IGetSmartECommInfo)
                        ImplerControl.getInstance().getImpl(
                                Content.COMPONENT_NAME, Content.INTERFACE_NAME, null);
                if(getSmartECommInfo != null){
                    configInfoListStr = getSmartECommInfo.getOrderItems();
                }
                jhWebView.loadUrl("javascript:setOrderItems(" + configInfoListStr + ")");
                return true;
            }
            // Sends the string held in the DataCatchBean singleton to setNativeCacheProducts as a
            // raw script argument; the URL keyword is matched exactly as spelled here.
            if(url.contains("navtiveCacheProductsToWeb")){
                String configInfoListStr = DataCatchBean.getInstance().getContentStr();
                jhWebView.loadUrl("javascript:setNativeCacheProducts(" + configInfoListStr + ")");
                return true;
            }
            // HandleAdsInfoUtils answers the page itself through jhWebView; this branch only
            // consumes the URL.
            if(url.contains("jhoabrowser://getAdsInfo")){
                HandleAdsInfoUtils.handleAdsInfo(jhWebView,context);
                return true;
            }
            //智慧家
            if (url.contains("jhoabrowser://openMyGoIn")) {
                IEntityInformationInterface iMyGoInRecord = (IEntityInformationInterface) ImplerControl
                        .getInstance().getImpl("EntityInformationCom",
                                "IEntityInformationInterface", null);
                if (iMyGoInRecord != null) {
                    iMyGoInRecord.toStoreEnterEntrancesActivity(context);
                } else {
                    BaseToast.getInstance(context, "暂不支持此功能").show();
                }
                return true;
            }
            // 支付功能相关
            if (url != null && url.startsWith("weixin://wap/pay?")) {
                // This scheme and the sms: and exportData branches below hand the URL to the
                // system with ACTION_VIEW and consume it.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
                return true;
            }
            // Unlike the neighbouring scheme branches, this one catches a failed startActivity and
            // returns false, which lets the WebView try the URL itself.
            if (!TextUtils.isEmpty(url)) {
                if (url.contains("alipays://platformapi")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                        return true;
                    } catch (Exception e) {
                        return false;
                    }
                }
            }
            if (url != null && url.startsWith("sms:")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
                return true;
            }
            if (url != null && url.contains("exportData")) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
                return true;

            }
            // These three checks do not return, so after posting the event or starting the
            // controller the URL continues through the rest of the handling below.
            if(url.contains("SuperviseHomeRefresh")){
                EventControler.getDefault().post(new SuperviseRefreshBean(true));
            }
            if(url.contains("SupervionToLoginPage")){
                EventControler.getDefault().post(new SuperviseToLoginPage());
            }
            // StartCAKAppController.onStart is given context cast to Activity and two empty
            // strings.
            if(url.contains("jhoabrowser://goChaankangHandle")){
                StartCAKAppController controller = new StartCAKAppController();
                controller.onStart((Activity)context,"","");
            }

            // httpUrl keeps the URL as it arrived, before the rewrite below, because the file-open
            // branch and loadQrH5Url need that form.
            httpUrl = url;
            url=NetworkUtils.replaceHttpToHttps(url);
            try {
                // The host callback sees every URL that reaches this point, but its return value
                // is not used, so it cannot stop the load.
                ijhWebviewCallback = jhWebView.getJhWebviewCallback();
                if (ijhWebviewCallback != null) {
                    ijhWebviewCallback.shouldOverrideUrlLoading(mWebView, url);
                }
                // Only the first plugin whose needDeal returns true decides; later matches are
                // only counted. For example, if the second and third of three plugins match, count
                // becomes 2, the second plugin's answer is used and an error is logged.
                List<IShouldOverrideUrlX5Loading> overes = jhWebView.getShoudOvers();
                boolean stop = false;
                int count = 0;
                if (overes != null && !overes.isEmpty()) {
                    for (IShouldOverrideUrlX5Loading loading : overes) {
                        // needDeal receives a DTO with a null WebView, while the deciding call
                        // receives the client's stored webView.
                        boolean isDeal = loading.needDeal(new JHX5WebViewCallBackDto(null, url, jhWebView.getTag()));
                        if (isDeal) {
                            count++;
                            if (count == 1) {
                                stop = loading.shouldOverrideUrlLoading(new JHX5WebViewCallBackDto(webView, url, jhWebView.getTag()));
                            }
                        }
                    }
                }
                if (count > 1) {
                    Log.e(JHWebviewConstants.COMPONENTNAME, "more than one class deal shouldoverrideurlloading");
                }
                // A plugin that returned true consumes the URL before any of the fixed schemes
                // below are tried.
                if (stop) {
                    return true;
                }
                url = DealDefaultPort(url);
                if (url.contains("jhKey=meet")) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                    return true;
                } else if (url.startsWith("sohuvideo://")) {
                    return true;
                } else if (url.startsWith("tel:")) {
                    // Opens the dialer with the number already filled in; ACTION_DIAL does not
                    // place the call.
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    context.startActivity(intent);
                    return true;
                } else if (JHWebViewUtil.isJhWebViewIntercept(url)) {
                    // URLs that JHWebViewUtil marks for interception open in a new JHWebView
                    // activity with a fixed title instead of loading here.
                    JHWebViewData jhWebViewData = new JHWebViewData(url, "云景");
                    StartJHWeActivityImpl startJHWebActivity = new StartJHWeActivityImpl();
                    startJHWebActivity.startJHWebViewActivity(context, jhWebViewData, false);
                    return true;
                } else if (url.contains("jhvipbrowser://activationcodegotoLogin")) {
                    // Activation-code URLs send the user through ILoginService.reLogin instead of
                    // loading.
                    ILoginService.getIntance().reLogin(context);
                    return true;
                } else if (url.contains("active=finish")) {
                    // Finishes the host only when context is an Activity; the URL is consumed
                    // either way.
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                    return true;

                } else if (url != null && url.contains("newpage=1")) {
                    JHWebViewData jhWebViewData = new JHWebViewData();
                    jhWebViewData.setUrl(removeParam(url, "newpage"));
                    // The c+ipaddress value from appId.xml goes through the same https rewrite as
                    // the URL, so the case-insensitive prefix test compares like with like.
                    String jsHost = AppSystem.getInstance().readXMLFromAssets("appId.xml", "c+ipaddress");
                    jsHost = NetworkUtils.replaceHttpToHttps(jsHost);
                    // Cross-origin support is switched on for the new page only when its URL
                    // starts with that configured host.
                    if (!TextUtils.isEmpty(jsHost) && url.toLowerCase().startsWith(jsHost.toLowerCase())) {
                        jhWebViewData.setSupportCross(true);
                    }
                    StartJHWeActivityImpl startJHWebActivity = new StartJHWeActivityImpl();
                    startJHWebActivity.startJHWebViewActivity(context, jhWebViewData, true);
                    return true;
                } else if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    context.startActivity(intent);
                    return true;
                } else if (url.startsWith("jhoabrowser://loadHomePage")) {
                    // AppManager.gotoFirst is called with context and the URL is consumed.
                    AppManager.gotoFirst(context);
                    return true;
                } else if (url.startsWith("jhoabrowser://clearJsPageCacheRes")) {
                    // When isDeleteFile(true) returns false the URL is not consumed here; it falls
                    // through to the jhoabrowser parsing below and is handled as a bridge call.
                    ClearPageCacheControl controller = new ClearPageCacheControl();
                    controller.onStart((Activity) context, "", "");
                    if (controller.isDeleteFile(true)) {
                        jhWebView.loadUrl("javascript:clearJsPageCacheResCallback()");
                        return true;
                    }
                }
                if (needParse(url)) {
                    Uri uri = Uri.parse(url);
                    String host = uri.getHost();
                    // jhwebviewGoback is handled before the parameter count check, so it works
                    // without query parameters.
                    if(host.trim().contains("jhwebviewGoback")){
                        checkToGoBackOrFinish();
                        return true;
                    }
                    Set<String> queryNames = UriEncoder.getQueryParameterNames(uri);
                    String values[] = new String[2];
                    if (queryNames != null && queryNames.size() == 2) {
                        int i = 0;
                        for (String name : queryNames) {
                            List<String> value = uri.getQueryParameters(name);
                            // A parameter with no value leaves its slot null; dealOAUrl then turns
                            // a null argument into an empty decoded string.
                            if (value != null && value.size() > 0) {
                                values[i] = value.get(0);
                            }
                            i++;
                        }
                        dealOAUrl(host, values[0], values[1]);
                    } else {
                        setErrorResult(ResultTypeEnum.parseURLError, "");
                    }
                    // Every bridge URL is consumed, whether it was dispatched or rejected.
                    return true;
                }
                if (isNormalUrl(url)) {//普通的web连接 正常打开
                    // Links that FileTypeUtils.isFile accepts open in an outside app using
                    // httpUrl, the form before the https rewrite, with read permission granted.
                    if (FileTypeUtils.isFile(url)) {
                        Uri uri = Uri.parse(httpUrl);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);
                        return true;
                    }
                    // Ordinary pages load in this WebView through the default handling.
                    return super.shouldOverrideUrlLoading(mWebView, url);
                }
                // Anything that is not http(s) and matched no branch above, for example an unknown
                // custom scheme, is swallowed.
                return true;

            } catch (Exception e) {
                // An exception anywhere in the chain is printed and the URL falls back to the
                // default handling below.
                e.printStackTrace();
            }
            return super.shouldOverrideUrlLoading(mWebView, url);
        }

        /**
         * Runs the host callback and the matching finish plugins, then pushes the user state to
         * the page's GetAppUserInfo function and hides the progress bar.
         */
        @Override
        public void onPageFinished(WebView mWebView, String url) {
            ijhWebviewCallback = jhWebView.getJhWebviewCallback();
            if (ijhWebviewCallback != null) {
                ijhWebviewCallback.onPageFinished(mWebView, url);
            }
            List<IPageX5Finished> jinIAppPageFinsheds = jhWebView.getPageFinisheds();
            if (jinIAppPageFinsheds != null && !jinIAppPageFinsheds.isEmpty()) {
                for (IPageX5Finished ifinished : jinIAppPageFinsheds) {
                    // A fresh DTO is built for each plugin, carrying the wrapper's main and
                    // current URLs alongside the finished URL, so a plugin that changes its copy
                    // does not affect the others.
                    JHX5WebViewCallBackDto jhX5WebViewCallBackDto = new JHX5WebViewCallBackDto(webView, url, jhWebView.getTag());
                    jhX5WebViewCallBackDto.setMainUrl(jhWebView.getMainUrl());
                    jhX5WebViewCallBackDto.setCurrentUrl(jhWebView.getCurrentUrl());
                    boolean isDeal = ifinished.needDeal(jhX5WebViewCallBackDto);
                    if (isDeal) {
                        ifinished.onPageFinished(jhX5WebViewCallBackDto);
                    }
                }
            }
            // The page receives "1" when logged in and "2" otherwise.
            String loginstats = "2";
            if(ILoginService.getIntance().isUserLogin()){
                loginstats = "1";
            }
            // For app id A, user U and a logged-in user, this runs
            // javascript:GetAppUserInfo("A","U","1"). The values are placed between double quotes
            // as they are.
            jhWebView.loadUrl("javascript:GetAppUserInfo(" + "\"" +  AppSystem.getInstance().getAppId()
                    + "\"" + "," +  "\"" + ContextDTO.getCurrentUserId() + "\"" + "," + "\"" +  loginstats+ "\"" + ")");

            progressBar.setVisibility(View.GONE);
            super.onPageFinished(mWebView, url);
        }

        /**
         * Only forwards to the host callback; this client has no error page of its own.
         */
        @Override
        public void onReceivedError(WebView mWebView, int errorCode, String description, String failingUrl) {
            ijhWebviewCallback = jhWebView.getJhWebviewCallback();
            if (ijhWebviewCallback != null) {
                ijhWebviewCallback.onReceivedError(mWebView, errorCode, description, failingUrl);
            }
            super.onReceivedError(mWebView, errorCode, description, failingUrl);
        }

        /**
         * Fires for every resource the page loads, so the host callback must be cheap.
         */
        @Override
        public void onLoadResource(WebView mWebView, String url) {
            ijhWebviewCallback = jhWebView.getJhWebviewCallback();
            if (ijhWebviewCallback != null) {
                ijhWebviewCallback.onLoadResource(mWebView, url);
            }
            super.onLoadResource(mWebView, url);
        }

        /**
         * The resend message is always sent, so reloading or going back to a POST result submits
         * the form data again without asking the user.
         */
        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            super.onFormResubmission(view, dontResend, resend);
            resend.sendToTarget();
        }

        /**
         * The host callback runs first, then the progress bar is shown for the new page.
         */
        @Override
        public void onPageStarted(WebView mWebView, String url, Bitmap favicon) {
            ijhWebviewCallback = jhWebView.getJhWebviewCallback();
            if (ijhWebviewCallback != null) {
                ijhWebviewCallback.onPageStarted(mWebView, url, favicon);
            }
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(mWebView, url, favicon);
        }

        /**
         * Logs the primary error code and cancels, so a page with any certificate error is not
         * loaded. No callback or plugin is told about the failure.
         */
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            Log.e("rrr", webView.getUrl() + "错误" +error.getPrimaryError());
            handler.cancel();
        }
    }

    /**
     * Builds a new WebViewGoBackOrFinishX5Control on each call and needs context to be an
     * Activity; it does nothing while jhWebView is null.
     */
    public void checkToGoBackOrFinish() {
        if(jhWebView!=null){
            WebViewGoBackOrFinishX5Control control = new WebViewGoBackOrFinishX5Control(jhWebView);
            control.onStart((Activity) context, "", "");
        }
    }

    /**
     * Registers bridges in a fixed order: the host callback's interfaces, then each add-JS plugin,
     * then the video bridge, which pages reach under the JavaScript name "_VideoEnabledWebView".
     * jhWebView must be set, and the chrome client must exist first because the video bridge wraps
     * it.
     */
    public void addJavascriptInterface() {
        ijhWebviewCallback = jhWebView.getJhWebviewCallback();
        if (ijhWebviewCallback != null) {
            ijhWebviewCallback.addJavascriptInterface();
        }
        List<IAddJsX5Interface> adds = jhWebView.getAddjsInterfaces();
        if(adds!=null&&!adds.isEmpty()){
            for (IAddJsX5Interface iAdd : adds){
                iAdd.addJavascriptInterface(mWebView);
            }
        }
        mWebView.addJavascriptInterface(new videoEndX5JS(videoEnabledWebChromeClient), "_VideoEnabledWebView");

    }

    /**
     * Removes every ":80/" in the string, not only the one after the host.
     */
    private String DealDefaultPort(String url) {
        if (url.contains(":80/")) {
            return url.replace(":80/", "/");
        }
        return url;
    }

    private boolean needParse(String url) {
        if(url.startsWith("jhoabrowser")){
            return true;
        }
        return false;
    }

    /**
     * Turns a bridge call into a controller call. Unsupported or empty names post an error to the
     * page; supported names get a controller from the cache or from the chain below. Every name
     * except scanCode gets its two arguments Base64-decoded before onStart. A supported name with
     * no controller in the chain returns silently and caches nothing.
     */
    private void dealOAUrl(String requestName, String requestType, String requestParams) {
        // The error receives requestParams still encoded, as the third argument of setCommonError.
        if (TextUtils.isEmpty(requestName)) {
            setErrorResult(ResultTypeEnum.functionNotSupport, requestParams);
        } else {
            if (isSupportMethod(requestName.trim())) {
                IBusinessDeal dealClass = null;
                // Entries are keyed by the trimmed name, so " scanCode" and "scanCode" share a
                // controller.
                if(businessDealMap.containsKey(requestName.trim())){
                    SoftReference<IBusinessDeal> softReference = businessDealMap.get(requestName.trim());
                    if (softReference != null) {
                        dealClass = softReference.get();
                    }
                }
                // Also reached when the soft reference was cleared; the stale entry is dropped
                // before a new controller is built.
                if (dealClass == null) {
                    businessDealMap.remove(requestName.trim());
                    // The chain is ordered and many branches use contains, so the first match
                    // wins. For example goToFaceAnotherCheckNew is tested before
                    // goToFaceAnotherCheck, which it contains, and scanCodeForOA skips the
                    // scanCode equals test and reaches the QrCodeController contains branch
                    // further down.
                    if(requestName.trim().equals("setGroupAdmini")){
                        dealClass = new UserGroupController();
                    }else if (requestName.trim().equals("scanCode")) {
                        dealClass = new QrCodeController();
                    } else if (requestName.trim().equals("audioFunction")) {
                        dealClass = new AudioControl();
                    } else if (requestName.trim().equals("turnToPatrolCheckInfo")) { //巡检录入- 跳转至巡检现场
                        // Controllers created with jhWebView or mWebView keep that view, and
                        // because they are cached, later calls reuse the same view reference.
                        dealClass = new PatrolX5TurnInfoControl(jhWebView);
                    } else if (requestName.trim().equals("videoFunction")) {
                        dealClass = new VideoControl();
                    } else if (requestName.trim().equals("showDatePickfunction")) {
                        dealClass = new DatePick();
                    } else if (requestName.trim().equals("userLoginFunction")) {
                        // A singleton goes into the cache like any other controller, so the soft
                        // reference here never drops the only instance.
                        dealClass = UserLoginInfoManager.getInstance();
                    } else if (requestName.trim().equals("locationFuction")) {
                        dealClass = new LocationController();
                    } else if (requestName.trim().equals("toCarMapCoverPage")) {
                        dealClass = new CarControl();
                    }else if (requestName.trim().equals("SuperviseHomeRefresh")) {
                        dealClass = new SuperviseRefreshContorl();
                    } else if (requestName.trim().equals("selectImgFuction")) {
                            dealClass = new ImgSelectX5Controller(mWebView);
                    } else if (requestName.trim().equals("transDiary")) {
                        dealClass = new ChooseCCPUserController();
                    } else if (requestName.trim().equals("oaLoginFunction")) {
                        dealClass = new OALoginControl();
                    } else if (requestName.trim().equals("uploadFile")) {
                        dealClass = new LocalFileUploadController();
                    } else if (requestName.trim().contains("C6OfficeSign")) {
                        // Although this is a contains test, isSupportMethod admits only the exact
                        // name C6OfficeSign, so no other name reaches it.
                        dealClass = new CplusControl();
                    } else if (requestName.trim().equals("downloadSingleFunction")) {
                        dealClass = new DownloadController();
                    } else if (requestName.trim().equals("simpleDownload")) {
                        dealClass = new DownloadNewController();
                    } else if (requestName.trim().contains("openMeetingsFunction")) {
                        dealClass = new OpenMeetingsControl();
                    } else if (requestName.trim().contains("joinMeetingsFunction")) {
                        dealClass = new JoinMeetingsControl();
                    } else if (requestName.trim().contains("copyDistributeUrl")) {
                        dealClass = new CopyDistributionManager();
                    } else if (requestName.trim().contains("integralTypeUrl")) {
                        dealClass = new IntegralTypeControl();
                    } else if (requestName.trim().contains("share")) {
                        dealClass = new MyDiyGroupControl();
                    } else if (requestName.trim().contains("oaPlusOrJCPlusLoginOutFuction")) {
                        // no controller for this method
                    } else if (requestName.trim().contains("checkUpgradeFuction")) {
                        dealClass = new CheckUpdateX5Control(mWebView);
                    } else if (requestName.trim().contains("closeCurrentPagetFuction")) {
                        dealClass = new GoBackControl();
                    } else if (requestName.trim().contains("finishCurrentNativePageFuction")) {
                        dealClass = new GoBackFinishActivityControl();
                    } else if (requestName.trim().contains("getCurrentLocalVersion")) {
                        // no controller for this method
                    } else if (requestName.trim().contains("JHVoiceAnnouncements")) {
                        dealClass = new VoiceAnnouncementsControl();
                    } else if (requestName.trim().contains("QRCodeLoginForPC")) {
                        dealClass = new QrcodeLoginForPcControl();
                    } else if (requestName.trim().contains("JHSelectCCPPeople")) {
                    // The bridge methods in this stretch get the raw WebView, mWebView, rather
                    // than the JHX5WebView wrapper.
                    dealClass = new H5SelectPeopleX5Control(mWebView);
                } else if (requestName.trim().contains("PicViewerForH5")) {
                    dealClass = new PicSaveForH5X5Control(mWebView);
                } else if (requestName.trim().contains("GetAppVersion")) {
                    // GetAppVersion is served by the same controller class as PicViewerForH5, with
                    // a separate cache entry under its own name.
                    dealClass = new PicSaveForH5X5Control(mWebView);
                } else if (requestName.trim().contains("AdditionalOptionsNodeForH5")) {
                    dealClass = new AdditionalOptionsControl();
                } else if (requestName.trim().contains("scanCodeForOA")) {
                    // Unlike scanCode, scanCodeForOA reaches onStart with decoded arguments.
                    dealClass = new QrCodeController();
                } else if (requestName.trim().contains("LVP_ToLiveVideo")) {
                    dealClass = new OnliveForMobileControl();
                } else if (requestName.trim().contains("Local_ToLiveVideo")) {
                    dealClass = new OnLiveForAEM();
                } else if (requestName.trim().equals("payFunction")) {
                    // With no wrapper, payFunction gets no controller and the call ends silently.
                    if (null != jhWebView) {
                        dealClass = new PaymentX5Control(jhWebView);
                    }
                } else if (requestName.trim().contains("jhNewPayFunction")) { //新的支付方式
                    dealClass = new PaymentNewControl(jhWebView,context);
                } else if (requestName.trim().contains("imgDrownLoad")) { //字符串保存为图片
                    dealClass = new StrToImgControl(jhWebView,context);
                } else if (requestName.trim().contains("openStoreDetails")|| requestName.trim().contains("openGoodsDetails")
                    ||requestName.trim().contains("openNfcUnLockFunction") //NFC智能贴
                    ||requestName.trim().contains("openECommerceHomePage") //打开B端智能中台首页
                    ||requestName.trim().contains("openShopListHomePage") 
                    ||requestName.trim().contains("openOutRepastCommerceHomePage") 
                    ||requestName.trim().contains("openNewsHomePage") 
                    ||requestName.trim().contains("openGameFindCropPage") 
                    ||requestName.trim().contains("openRepastOrderListPage") 
                    ||requestName.trim().contains("openRepastWaiterPage") 
                    ||requestName.trim().contains("openPaymentCenter") 
                    ||requestName.trim().contains("openPersonalWalletPage") 
                    ||requestName.trim().contains("openEnterpriseWalletPage") 
                    ||requestName.trim().contains("openWXProgramPage") 
                    ||requestName.trim().contains("openJHECShopHomePage")
                    ||requestName.trim().contains("goBTaskRectificationPage") //跳转巡检云「填报隐患任务」或「填报整改任务」页面
                    ||requestName.trim().contains("openEasySettleSign") //打开易统签
                    ||requestName.trim().contains("openSignFun")  
                ) { //打开新的webview页（对应白名单微前端模块）
                    // Every name in this group gets a JumpInterControl built with the trimmed
                    // method name, so one class serves all of them and branches on that name.
                    dealClass = new JumpInterControl(requestName.trim());
                } else if (requestName.trim().contains("webProductsToNativeCache")) { //无实商品数据存储
                    dealClass = new NativeCacheDataControl(jhWebView);
                } else if (requestName.trim().contains("attachmentDownload")) { //附件下载
                    dealClass = new AttachmentDownloadControl();
                } else if (requestName.trim().contains("setMoreButtonShowOrHidden")) {
                    dealClass = new MoreButtonX5Control(jhWebView);
                } else if (requestName.trim().contains("refreshParentPage")) {
                    dealClass = new RefreshParentPageControl();
                } else if (requestName.trim().contains("showToastFunction")) { //显示toast
                    dealClass = new ShowToastControl();
                } else if (requestName.trim().contains("clickResultFunction")) {
                    dealClass = new ShareToOthersManager();
                }else if (requestName.trim().contains("jhwebviewGoback")) {
                    dealClass = new WebViewGoBackOrFinishX5Control(jhWebView);
                }else if (requestName.trim().contains("refreshFormData")) {
                    dealClass = new WebViewTurnToFrushX5Control(jhWebView);
                }else if (requestName.trim().contains("goBackToNativePage")) {
                    dealClass = new WebViewGoBackX5Control(jhWebView);
                }
                else if (requestName.trim().contains("uploadFileForJC")) {//巡店上传视频兼容
                    // The upload controller is chosen by whether the FileManagerNew component
                    // provides IStartActivityForFileM; the choice is then cached until the
                    // reference is cleared.
                    boolean isHaveImpl = ((IStartActivityForFileM)ImplerControl.getInstance().getImpl("FileManagerNew", "IStartActivityForFileM", null))!=null;
                    if (isHaveImpl){
                        dealClass = new UploadFileNewForJCController();
                    }else {
                        dealClass = new UploadFileForJCController();
                    }
                } else if (requestName.trim().contains("shoppingCartToOrder")) {
                    dealClass = new ShoppingCartX5Control(jhWebView);
                } else if (requestName.trim().contains("getPatrolCheckInfo")) {
                    dealClass = new TurnToCheckSelfInfoX5Control(jhWebView);
                } else if (requestName.trim().contains("setMealToOrder")) {//跳转至WEB商品
                    dealClass = new GoodsMealX5Control(jhWebView);
                } else if (requestName.trim().contains("setCouponJump")) {//跳转至优惠券分页
                    dealClass = new GoodsCouponX5Control(jhWebView);
                } else if (requestName.trim().contains("setCouponIndex")) {//跳转至优惠券分页
                    dealClass = new GoodsCouponIndexX5Control(jhWebView);
                } else if (requestName.trim().contains("chooseorgFunction")) {//互融许可证选择机构
                    dealClass = new OrgManageControl();
                }
                else if (requestName.trim().contains("validateFunction")) {//人脸验证
                    dealClass = new AuthenVerificationControl();
                } else if (requestName.trim().contains("JHCommonScan")) {//H5通用扫码到原生
                    dealClass = new JHcommonScanController();
                } else if (requestName.trim().contains("getCommonData")) {//H5下钻页面数据处理
                    dealClass = new GetCommonDataX5Control(mWebView);
                } else if (requestName.trim().contains("jhOrganizationToIM")) {//跳转到 公众号主页面
                    dealClass = new OrganizationToIMControl();
                } else if (requestName.trim().contains("ToSelfCheckTastList")) {//跳转到 巡检任务列表
                    dealClass = new ToSelfCheckTastX5Control(mWebView);
                } else if (requestName.trim().contains("ToComStoreChangePage")) {//跳转到 用户公司切换门店界面
                    dealClass = new ToChangeStoreControl();
                } else if (requestName.trim().contains("onlineEducation")) {//跳转到 在线课堂
                    dealClass = new OnlineEducatController();
                } else if (requestName.trim().contains("compnentDetection")) {//检测组件是否存在（检测需替换孔雀的组件）
                    dealClass = new ComponentController();
                } else if (requestName.trim().contains("getUserInfo")) {//获取当前APP用户信息
                    dealClass = new UserInfoController();
                } else if (requestName.trim().contains("startNewWebView")) {//开启新的webview界面
                    dealClass = new NeWWebviewController();
                }
                else if (requestName.trim().contains("goToFaceCheck")) {//开启新的接入人脸插件的webview界面
                    dealClass = new FaceCheckController();
                }
                else if (requestName.trim().contains("goToFaceAnotherCheckNew")) {
                    // Must stay above the goToFaceAnotherCheck branch, since that name is a
                    // substring of this one.
                    dealClass = new FaceCheckAnotherControllerNew();
                } else if (requestName.trim().contains("goToFaceAnotherCheck")) {//开启旧的接入人脸插件的webview界面
                    dealClass = new FaceCheckAnotherController();
                }
                else if (requestName.trim().contains("goToFaceCollect")) {//开启人脸采集的webview界面
                    dealClass = new FaceCollectController();
                } else if (requestName.trim().contains("bluetoothLockNoFace")) {//非人脸蓝牙开锁
                    dealClass = new OpenBluetoothLockNoFaceController();
                } else if (requestName.trim().contains("bluetoothLockOpen")) {//蓝牙开锁
                    dealClass = new OpenBluetoothLockController();
                } else if (requestName.trim().contains("bluetoothMobilePrint")) {//蓝牙打印
                    dealClass = new PrintBluetoothPrinterController();
                } else if (requestName.trim().contains("autoScreeningConditions")) {//判断是否设置了自动分拣(自动打标)任务
                    dealClass = new AutoScreeningController();
                } else if (requestName.trim().contains("submitTaskNotityRefresh")) {//标签确认或重置成功的回调通知
                    dealClass = new LabelSubmitController();
                } else if (requestName.trim().contains("submitRiskCheckTaskNotityRefresh")) {//【A处理或整改】提交成功的回调通知
                    dealClass = new RiskPointStateController();
                } else if (requestName.trim().contains("ReformAppealCheckState")) {//整改复核页返回关闭
                    dealClass = new ReformAppealCheckStateController();
                }else if (requestName.trim().contains("go2SafePromise")) {//跳转证件到安全承诺书
                    dealClass = new PatrolTurnSafePromiseControl();
                }else if (requestName.trim().contains("go2HealthCertificate")) {//跳转证件到健康证
                    dealClass = new PatrolTurnHealthCertificateControl();
                }else if (requestName.trim().contains("go2FoodSecurityAdmin")) {//跳转证件到食品安全员证
                    dealClass = new PatrolFoodSecurityAdminControl();
                }else if (requestName.trim().contains("go2StoreDetail")) {//跳转日常指导列表到门店详情
                    dealClass = new PatrolStoreInfoControl();
                }else if (requestName.trim().contains("autoPopuConditions")) {//判断自动分拣(面板)是否弹窗提醒
                    dealClass = new AutoPopuShowController();
                }
                else if (requestName.trim().contains("setLocaltionStrInfo")) {//保存本地的字符串消息
                    dealClass = new SaveLocalController();
                }
                else if (requestName.trim().contains("getLocaltionStrInfo")) {//获取本地的字符串消息
                    dealClass = new GetLocalController();
                }
                else if (requestName.trim().contains("selectTakePhotosFuction")) {
                    dealClass = new MostRecordController();
                }
                else if (requestName.trim().contains("showFaceEntryPage")) { //显示出入场
                    dealClass = new FaceEntryPageControl();
                }
                else if (requestName.trim().contains("showFaceEntryAlertPage")) { //显示出入场报警
                    dealClass = new FaceEntryPageAlertControl();
                }
                else if (requestName.trim().contains("getAreaParam")) { //通过区域参数打开AI巡检上报列表
                    dealClass = new AIExamineRecordController();
                }
                else if (requestName.trim().contains("getAnKangRankPage")) { //通过打开安康码首页
                    dealClass = new StartHealthRankController();
                }else if (requestName.trim().contains("FormSubmit")) {//把写在列表显示中表单中数据提交到后台
                    dealClass = new BleFormSubmitController();
                }else if (requestName.trim().equals("sendCardManageCheckResults")) {
                    dealClass = new BleCarMangerController();
                }else if (requestName.trim().contains("locationCallback")) { //设置web 点位回调
                    dealClass = new WebLocationCallbackControl();
                }else if (requestName.trim().contains("donwloadTableFIle")) { //下载附件
                    dealClass = new DownLoadFileControl();
                }
                // Only a newly built controller is cached; names with no controller leave no
                // entry.
                if (dealClass != null) {
                    businessDealMap.put(requestName.trim(), new SoftReference<IBusinessDeal>(dealClass));
                }
                }
                // Reached for supported names with no branch, such as
                // oaPlusOrJCPlusLoginOutFuction, getCurrentLocalVersion or saveVauleFunction
                // names, and for payFunction without a wrapper; nothing is reported to the page.
                if (dealClass == null) {
                    return;
                }
                // scanCode is started with two empty strings, so its query values are never read.
                if (requestName.trim().equals("scanCode")) {
                    dealClass.onStart((Activity) context, "", "");
                } else {
                    String decodedRequestParams = "";
                    try {
                        // Decoded with Base64.DEFAULT and turned into a string with the platform
                        // charset; for example "e30=" becomes "{}". A null parameter or invalid
                        // Base64 gives an empty string rather than an error.
                        decodedRequestParams = new String(Base64.decode(requestParams.getBytes(), Base64.DEFAULT));
                    } catch (Exception e) {
                        decodedRequestParams = "";
                    }
                    String decodedRequestType = "";
                    try {
                        decodedRequestType = new String(Base64.decode(requestType.getBytes(), Base64.DEFAULT));
                    } catch (Exception e) {
                        decodedRequestType = "";
                    }
                    // The decoded type comes first and the params second, matching the order of
                    // the two query values.
                    dealClass.onStart((Activity) context, decodedRequestType, decodedRequestParams);
                }
            } else {
                // This one unsupported name is dropped silently instead of producing a
                // functionNotSupport error.
                if ("getOrganizationThemeIndex".equals(requestName)) {
                } else {
                    setErrorResult(ResultTypeEnum.functionNotSupport, requestParams);
                }
            }
        }
    }

    /**
     * Answers the page with an error by posting a WebEvent that carries the script, instead of
     * calling loadUrl directly.
     */
    private void setErrorResult(ResultTypeEnum resultTypeEnum, String callBackF) {
        // The enum's code and message and callBackF are pasted into the call as they are; with an
        // empty callBackF, as on parse errors, the script ends in ",)".
        String url = "javascript:setCommonError(" + resultTypeEnum.getCode() + "," + resultTypeEnum.getMessage() + "," + callBackF + ")";
        WebEvent webEvent = new WebEvent();
        webEvent.setJsToWeb(url);
        EventControler.getDefault().post(webEvent);
    }

    private boolean isNormalUrl(String url) {
        return url.startsWith("http:") || url.startsWith("https:");
    }

    /**
     * Whitelist of bridge method names that dealOAUrl will try to serve. Only the first comparison
     * trims, but dealOAUrl always passes a trimmed name. Every entry is an exact match except
     * saveVauleFunction, which matches any name containing it. Adding a new bridge method needs
     * both an entry here and a branch in dealOAUrl, or calls end silently.
     */
    private boolean isSupportMethod(String str) {
        return (str.trim().equals("audioFunction")
                || str.equals("videoFunction")
                || str.equals("showDatePickfunction")
                || str.equals("userLoginFunction")
                || str.equals("locationFuction")
                || str.equals("selectImgFuction")
                || str.equals("uploadFile")
                || str.equals("oaLoginFunction")
                || str.contains("saveVauleFunction")
                || str.equals("transDiary")//日志选人界面
                || str.equals("C6OfficeSign")//c+数字化控制
                || str.equals("downloadSingleFunction")
                || str.equals("openMeetingsFunction")//创建会议
                || str.equals("integralTypeUrl")//分摊按积分销售
                || str.equals("joinMeetingsFunction")//加入会议
                || str.equals("copyDistributeUrl")//分摊按积分销售
                || str.equals("LVP_ToLiveVideo")  //联网直播
                || str.equals("Local_ToLiveVideo")  //本地直播
                || str.equals("payFunction")
                || str.equals("attachmentDownload") //附件下载
                || str.equals("share") //自定义分享
                || str.equals("oaPlusOrJCPlusLoginOutFuction")//oaPlus或巡店登出删除缓存
                || str.equals("checkUpgradeFuction")//检查版本更新
                || str.equals("closeCurrentPagetFuction")//关闭当前页面
                || str.equals("setMoreButtonShowOrHidden") //隐藏或显示"更多"按钮
                || str.equals("showToastFunction") //显示toast
                || str.equals("setCouponIndex")//跳转活动分页
                || str.equals("refreshParentPage") //刷新相应界面(自动打标)
                || str.equals("clickResultFunction") //错题分析 分享

                || str.equals("goBackToNativePage")
                || str.equals("uploadFileForJC") //上传附件
                || str.equals("shoppingCartToOrder")//跳转至WEB界面
                || str.equals("getCurrentLocalVersion")
                || str.equals("JHVoiceAnnouncements")  //语音播报
                || str.equals("QRCodeLoginForPC") //扫码登录PC端
                || str.equals("JHSelectCCPPeople") //选择同事
                || str.equals("PicViewerForH5")   //保存图片
                || str.equals("AdditionalOptionsNodeForH5") //最近一次操作记录
                || str.equals("setMealToOrder")//跳转WEB界面 商品
                || str.equals("setCouponJump")//跳转WEB界面 优惠券结算页
                || str.equals("GetAppVersion")
                || str.equals("getPatrolCheckInfo")//跳转巡检云 检查详情
                || str.equals("chooseorgFunction")//互融许可证
                || str.equals("scanCode")
                || str.equals("scanCodeForOA")//oa webview控件
                || str.equals("validateFunction")
                || str.equals("turnToPatrolCheckInfo") //跳转巡检云检查详情
                || str.equals("finishCurrentNativePageFuction")//关闭当前页面
                || str.equals("JHCommonScan")
                || str.equals("getCommonData") //H5通用获取下钻数据
                || str.equals("refreshFormData") //H5表单步骤页面返回下一层页面后刷新数据
                || str.equals("jhOrganizationToIM") //跳转到  公众号主页面
                || str.equals("ToSelfCheckTastList") //跳转到  巡检任务列表
                || str.equals("ToComStoreChangePage") //跳转到  用户公司/门店切换页面
                || str.equals("setGroupAdmini") //H5公众号群成员页面 群主可移除成员
                || str.equals("simpleDownload") //简单的文件下载
                || str.equals("onlineEducation") //跳转到  在线课堂
                || str.equals("compnentDetection") //检测组件是否存在（检测需替换孔雀的组件）
                || str.equals("getUserInfo")//获取当前APP用户信息
                || str.equals("startNewWebView") //开启新的webview界面
                || str.equals("goToFaceCollect") //开启人脸采集的webview界面
                || str.equals("bluetoothMobilePrint") //蓝牙打印
                || str.equals("bluetoothLockOpen") //蓝牙开锁
                || str.equals("bluetoothLockNoFace") //非人脸过锁
                || str.equals("goToFaceCheck") //开启新的接入人脸插件的webview界面
                || str.equals("goToFaceAnotherCheckNew")
                || str.equals("goToFaceAnotherCheck") //开启旧的接入人脸插件的webview界面
                || str.equals("go2SafePromise") //跳转证件到安全承诺书
                || str.equals("go2HealthCertificate") //跳转证件到健康证
                || str.equals("go2FoodSecurityAdmin") //跳转证件到食品安全员证
                || str.equals("go2StoreDetail") //跳转日常指导列表到门店详情
                || str.equals("autoScreeningConditions") //判断是否设置了自动分拣(自动打标)任务
                || str.equals("submitTaskNotityRefresh") //标签确认或重置成功的回调通知
                || str.equals("submitRiskCheckTaskNotityRefresh") //【巡检A处理或整改】提交成功的回调通知
                || str.equals("ReformAppealCheckState") //整改复核页返回关闭
                || str.equals("autoPopuConditions") //判断自动分拣(面板)是否弹窗提醒
                || str.equals("jhNewPayFunction") //新的支付
                || str.equals("setLocaltionStrInfo") //保存本地的字符串消息
                || str.equals("getLocaltionStrInfo") //获取本地的字符串消息
                || str.equals("imgDrownLoad") //字符串保存图片
                || str.equals("openStoreDetails") //打开新的webview页（对应白名单微前端模块）
                || str.equals("openGoodsDetails")
                || str.equals("selectTakePhotosFuction")
                || str.equals("showFaceEntryPage") //显示出入场
                || str.equals("showFaceEntryAlertPage") //无刷脸报警
                || str.equals("webProductsToNativeCache") //无实存数据存储
                || str.equals("getAreaParam") //AI巡检上报列表
                || str.equals("getAnKangRankPage") //E16安康码跳转
                || str.equals("openNfcUnLockFunction") //NFC智能贴
                || str.equals("openECommerceHomePage") //打开B端智能中台首页
                || str.equals("openShopListHomePage") 
                || str.equals("openOutRepastCommerceHomePage") 
                || str.equals("openNewsHomePage") 
                || str.equals("openGameFindCropPage") 
                || str.equals("openRepastOrderListPage") 
                || str.equals("openRepastWaiterPage") 
                || str.equals("openPaymentCenter") 
                || str.equals("openPersonalWalletPage") 
                || str.equals("openEnterpriseWalletPage") 
                || str.equals("openWXProgramPage") 
                || str.equals("openJHECShopHomePage")
                || str.equals("toCarMapCoverPage")
                || str.equals("openSignFun")
                || str.equals("FormSubmit")
                || str.equals("sendCardManageCheckResults")//(打卡预约模块) 打卡采集（有巡检结果即需要合格/不合格原因/照片/视频）
                || str.equals("locationCallback")//设置web 点位回调
                || str.equals("openEasySettleSign")//打开易统签
                || str.equals("donwloadTableFIle")//下载文件
                ||str.equals("SuperviseHomeRefresh")//督查刷新消息通知
        );
    }

    /**
     * Takes a whole bridge URL string and parses it the same way shouldOverrideUrlLoading does. It
     * skips that method's isAppPage gate and its special jhwebviewGoback host, so those two checks
     * do not apply to callers of this entry point.
     */
    public void dealOAUrl(String requestMethod) {
        Uri uri = Uri.parse(requestMethod);
        String host = uri.getHost();// method
        Set<String> queryNames = UriEncoder.getQueryParameterNames(uri);
        String values[] = new String[2];
        // Exactly two query parameters are required here as well; any other count posts
        // parseURLError with an empty callback argument.
        if (queryNames != null && queryNames.size() == 2) {
            int i = 0;
            for (String name : queryNames) {
                List<String> value = uri.getQueryParameters(name);
                if (value != null && value.size() > 0) {
                    values[i] = value.get(0);
                }
                i++;
            }
            dealOAUrl(host, values[0], values[1]);
        } else {
            setErrorResult(ResultTypeEnum.parseURLError, "");
        }
    }

    public void loadQrH5Url(String codeValue) {
        if(null != httpUrl && httpUrl.length() > 0) {
            String[] strr = URLRequest(httpUrl);
            // URLRequest returns either null or a two-slot array, so this guard only needs to rule
            // out null; empty or missing slots become empty strings below.
            if (strr != null&&strr.length>=2) {
                String url = "javascript:ScanningInfo('" + JHWebViewManager.escapeJsString(codeValue) + "','"
                        + (TextUtils.isEmpty(strr[0])?"":strr[0]) + "','" + (TextUtils.isEmpty(strr[1])?"":strr[1]) + "')";
                Log.e("js-----", httpUrl + "---" + url);
                // Posted as a WebEvent, like setErrorResult, rather than loaded through jhWebView.
                WebEvent webEvent = new WebEvent();
                webEvent.setJsToWeb(url);
                EventControler.getDefault().post(webEvent);
            }
        }
    }

    /**
     * 功能：提取出URL中前两个参数的值。
     * 返回长度为2的数组，URL中没有参数时返回null
     */
    public static String[] URLRequest(String url) {
        // Positions follow parameter order, not names, and values are lowercased. A pair without a
        // value leaves a null slot and only the first two pairs count: "h?a=1&b&c=3" gives ["1",
        // null]. A value containing '=' keeps only the text before its next '=', so "a=x=y" gives
        // "x".
        String[] strSplit = new String[2];
        // Null when the URL has no text after a '?', for example "h?" or "h".
        String strUrlPath = TruncateUrlPage(url);
        if (strUrlPath == null)
            return null;//无参数
        String strUrlParam = strUrlPath;
        //每个参数分割
        String[] arrSplit = strUrlParam.split("[&]");
        //参数名[0]与传递参数值[1]分开
        for (int i = 0; i < arrSplit.length; i++) {
            String[] arrSplitEqual = arrSplit[i].split("[=]");
            //解析出键值
            if (arrSplitEqual.length > 1 && i < strSplit.length) {
                strSplit[i] = arrSplitEqual[1];
            }
        }
        return strSplit;
    }

    /**
     * 功能：字符分割，取出URL中(?)之后的参数部分。
     *
     * @param strUrl
     * @return 参数部分，没有时返回null
     */
    private static String TruncateUrlPage(String strUrl) {
        // Returns the lowercased text between the first and second '?', so "h?A=1?b=2" yields
        // "a=1". A URL ending in '?' yields null, because split drops the trailing empty piece.
        String strAllParam = null;
        //首先将所有的字母都变为小写的，然后以(?)分割开字符
        String[] arrSplit = strUrl.trim().toLowerCase().split("[?]");
        // The length test applies to the original, untrimmed string.
        if (strUrl.length() > 1 && arrSplit.length > 1 && arrSplit[1] != null) {
            strAllParam = arrSplit[1];
        }
        return strAllParam;
    }

    /**
     * Each name is used as a regular expression, and the removal also takes one '&' in front of
     * the match when there is one. "p?a=1&x=2" with "x" becomes "p?a=1", while "p?x=2&a=1" becomes
     * "p?&a=1".
     */
    public static String removeParam(String url, String... param) {
        for (String p : param) {
            // [^&]* stops at the next '&', so only that parameter's value is removed and the
            // following parameters stay.
            url = url.replaceAll("&?" + p + "=[^&]*", "");
        }
        return url;
    }

}
