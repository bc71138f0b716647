/*
 * Hosts a JHWebView in a fragment: it builds the start URL from the fragment arguments, store,
 * role and login data, loads it, and wraps the page in a native title bar, a "more" popup,
 * sharing, image upload and face capture. The URL flows from onViewCreated through initData and
 * initUrl into initJHWebView, which installs MCallback and the JavaScript bridges before loading.
 * From then on, MCallback turns custom URLs and finished pages into title, button and share
 * updates. Most methods share the fields currentUrl, mainUrl, secondUrl and shareInfo. Bus events
 * arrive through the onEventMainThread overloads and are mostly forwarded to the page as
 * JavaScript calls.
 */
package com.jh.jhwebview.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentTransaction;

import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.amaplocationcomponent.location.LocationUtils;
import com.jh.app.util.BaseToastV;
import com.jh.autoconfiginterface.bean.DepartmentBean;
import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.app.util.CommonUtils;
import com.jh.common.bean.ContextDTO;
import com.jh.common.cache.FileCache;
import com.jh.common.collect.BaseCollectFragment;
import com.jh.common.collect.CollectService;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.download.DownloadListener;
import com.jh.common.download.DownloadService;
import com.jh.common.download.UriEncoder;
import com.jh.common.hardware.HardwareInfo;
import com.jh.common.login.DoAfterLogout;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.LoginManagerUtil;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.common.login.callback.LoginCallback;
import com.jh.common.login.callback.LoginReceiver;
import com.jh.common.upload.UpLoadService;
import com.jh.common.upload.UploadListener;
import com.jh.common.utils.CPlusLoginResultSharePreference;
import com.jh.common.utils.ElementJudgeUtil;
import com.jh.common.utils.ReplaceInitWebParameters;
import com.jh.component.Components;
import com.jh.component.getImpl.ImplerControl;
import com.jh.comuploadinterface.constants.UploadConstants;
import com.jh.comuploadinterface.dto.UploadFileInfo;
import com.jh.comuploadinterface.dto.UploadFileType;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.comuploadinterface.interfaces.IUploadResultListener;
import com.jh.deviceinterface.model.DeviceDataFrushEvent;
import com.jh.esplanadeComponentinterface.entity.EventEsplanadeAddSuccess;
import com.jh.event.ShareCallBackEvent;
import com.jh.event.WXResposeEvent;
import com.jh.eventControler.EventControler;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.jhwebview.activity.JHWebViewActivity;
import com.jh.jhwebview.activity.JHWebViewCameraActivity;
import com.jh.jhwebview.dto.CheckNoticeBean;
import com.jh.jhwebview.dto.CollectInfo;
import com.jh.jhwebview.dto.IWebViewTitleChangeListener;
import com.jh.jhjsoncom.config.ResChangeStore;
import com.jh.jhwebview.dto.ShareInfoDto;
import com.jh.jhwebview.dto.ShareInfoNewDto;
import com.jh.jhwebview.event.CommonDataEvent;
import com.jh.jhwebview.event.JhWebViewFinishEvent;
import com.jh.jhwebview.impl.JHWebviewCallbackImpl;
import com.jh.jhwebview.interfaces.IGetShareInfoFromNet;
import com.jh.jhwebview.jsinterface.GetShareInfo;
import com.jh.jhwebview.morebutton.MoreButtonCallback;
import com.jh.jhwebview.morebutton.MoreButtonHelper;
import com.jh.jhwebview.presenter.ChangeStorePresenter;
import com.jh.jhwebview.qgp.bean.SmartReloadWebViewEvent;
import com.jh.jhwebview.qgp.payment.PaymentWebHelper;
import com.jh.jhwebview.reflect.LBSReflction;
import com.jh.jhwebview.utils.GetImgPathUtil;
import com.jh.jhwebview.utils.JHWebViewAssistantLocationUtils;
import com.jh.jhwebview.utils.PaymentDeal;
import com.jh.jhwebview.utils.SelectPicPopupWindow;
import com.jh.jhwebview.utils.ShareReflectionUtil;
import com.jh.jhwebview.view.ChangeStoreView;
import com.jh.jhwebview.view.JHWebView;
import com.jh.jhwebview.view.ShareDialog;
import com.jh.jhwebview.webgoback.IGoBackToNativePage;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.AreaDto;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.dto.WebAreaDto;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.locationcomponentinterface.dto.LocationInfo;
import com.jh.net.NetworkUtils;
import com.jh.opencvlibraryinterface.interfaces.FaceNetUrlCallback;
import com.jh.opencvlibraryinterface.interfaces.ICheckFaceFragment;
import com.jh.opencvlibraryinterface.interfaces.IOpenCVLibrary;
import com.jh.permission.JHPermission;
import com.jh.permission.PermissionListener;
import com.jh.permission.PermissionOptions;
import com.jh.precisecontrolinterface.constants.PreciseConstants;
import com.jh.precisecontrolinterface.interfaces.IPatrolInspectInterface;
import com.jh.publicInterfaces.IReplaceUrlResult;
import com.jh.publicInterfaces.IWebViewGoBack;
import com.jh.publicintelligentsupersion.utils.DisplayUtils;
import com.jh.publicshareinterface.interfaces.IshareView;
import com.jh.qrcodecomponentinterface.IStartQRcodeActivity;
import com.jh.startpage.openInterface.OpenInterface;
import com.jh.templateinterface.event.BottomStateEvent;
import com.jh.templateinterface.event.OnPagerGoBackEvent;
import com.jh.templateinterface.event.OnParentPageRefreshClearEvent;
import com.jh.templateinterface.event.OnParentPageRefreshEvent;
import com.jh.templateinterface.event.OnSelectUserGroupEvent;
import com.jh.templateinterface.event.ShareInfoEvent;
import com.jh.templateinterface.event.ShareInfoNewEvent;
import com.jh.themecomponent.uitls.JHThemeUtil;
import com.jh.themecomponent.uitls.UniversalImageUtils;
import com.jh.util.GUID;
import com.jh.util.GsonUtil;
import com.jh.utils.GetWebUrl;
import com.jh.utils.TextUtil;
import com.jh.utils.UrlResolution;
import com.jh.utils.YJViewUtils;
import com.jh.utils.watermark.JC6Utils;
import com.jh.voiceannouncementinterface.IVoiceControllerInterface;
import com.jh.voiceannouncementinterface.event.ClickCloseBtnEvent;
import com.jh.webviewinterface.controller.JHWebViewUtil;
import com.jh.webviewinterface.dto.JHWebViewCallBackDto;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.event.RefrshJHWebEvent;
import com.jh.webviewinterface.event.ShowJHWebViewTitleEvent;
import com.jh.webviewinterface.interfaces.IMoreButtonItemView;
import com.jh.webviewinterface.interfaces.IOnBackPressed;
import com.jh.webviewinterface.interfaces.IReplaceRightView;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.jhcplus.logincomponentinterface.constants.CPlusConstants;
import com.pelmedor.commonlib.normalwebcomponent.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Serves as the page host, the login observer, the back-press delegate and the photo-source
 * picker. Setup order matters: onCreateView must find the views before onViewCreated reads
 * arguments, because initData writes into btn_More and jhwebRightView.
 */
public class JHWebViewFragment extends BaseCollectFragment implements View.OnClickListener, LoginCallback, IWebViewTitleChangeListener, IWebViewGoBack,
        IGoBackToNativePage, SelectSystemPhotoInterface {
    /**
     * Found in initTtileView and used by nearly every method, so any call made before onCreateView
     * would hit a null reference.
     */
    private JHWebView jhWebView;
    private JHTitleBar jh_title_bar;
    /**
     * Starts as the built start URL and changes in three places: initJHWebView, back() (which
     * reads the web view's own URL), and onPageFinished (http URLs only). Title fallback, sharing,
     * login checks and refresh events all read it.
     */
    private String currentUrl = "";
    private boolean hideTitle;
    /**
     * Holds the "state" query parameter of the start URL. When it has no '#', GetWebUrl rewrites
     * the URL from it.
     */
    private String state;
    /**
     * Only set when mainUrl is one of the transfer URLs: it holds the first page reached after the
     * main URL. isMainUrl treats that page as the main page. initJHWebView resets it to null on
     * every load.
     */
    private String secondUrl;
    /**
     * Volatile because the getUserIdAndSessionId bridge reads it on the JavaScript bridge thread,
     * while onPageStarted writes it on the UI thread.
     */
    private volatile String startUrl;// the page that the web view last started to load
    private String shareContent, shareImageUrl, shopMessage, shopActionName, shopTitle, shopWebUrl, shopContnet, shopImgUrl;
    /**
     * Set to false once navigation leaves the main URL, or a second page follows a transfer URL.
     */
    private boolean firstIn = true;
    private Handler handler;
    private ShareInfoDto shareInfo;
    private ShareInfoNewDto shareNewInfo;
    /**
     * Pending single-URI file-chooser callback. It is static, so it is shared across instances.
     * Whichever path handles the result must deliver a value once and then null it; cancelCallback
     * delivers null.
     */
    public static ValueCallback uploadMessage;
    /**
     * Array form of the pending file-chooser callback. onActivityResultAboveL and cancelCallback
     * consume and clear it under the same deliver-once rule.
     */
    public static ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code for a gallery pick made from the HTML file-chooser dialog.
     * onActivityResultAboveL reads the chosen URI from the result intent.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 1001;
    /**
     * Request code for a camera capture made from the HTML file-chooser dialog. The photo is
     * written to mCurrentPhotoPath instead of coming back in the intent.
     */
    private final static int FILE_CHOOSER_TAKE_CODE = 1002;
    /**
     * The user info last sent to the page by login(). Comparing its isLogin field with the new
     * value decides whether LoginStatusNotifyToJS fires.
     */
    private WebUserInfoDto oldInfoDto = null;
    private ProgressDialog loadDialog;
    /**
     * Share link for the goods-wall fallback in webviewShare: squareUrl plus "&source=share".
     */
    private String longUrl = "";
    /**
     * Page URL that the goods-wall fallback shares. For SetMobile/Index it has the user, session
     * and app GUID parameters stripped.
     */
    private String squareUrl = "";
    public final static int CHANGE_STORE = 1003;
    private static final String IMAGE_UNSPECIFIED = "image/*";
    private String tag;
    private JHWebViewData jhWebViewData;
    private boolean isFragment = false;
    private boolean isMainActivity = false;
    /**
     * The URL that initJHWebView actually loads after the state rewrite. It stays empty until
     * then, and isMainUrl counts an empty value as "on the main page".
     */
    private String mainUrl = "";

    private ImageView btn_More;
    private LinearLayout jhwebRightView;
    private View rootView;
    private SelectPicPopupWindow mChooseImagePopWin;
    private ProgressDialog mDialog;
    private StringBuffer obtainImage;
    private ProgressDialog shareDialog;
    private ShareDialog shareNorDialog;
    private PopupWindow pop_More_List;
    private IshareView shareView;
    private RelativeLayout titleview;
    /**
     * Filled from ReplaceInitWebParameters in initUrl. When false, initJHWebView stops before
     * loading and waits for the replace callback to run it again.
     */
    private boolean isCanLoadUrl = true;
    /**
     * When the URL cannot load yet and this is true, initJHWebView skips the loading state.
     */
    private boolean isGetCode = false;
    /**
     * Tracks the pause state so that OnPagerGoBackEvent never finishes a paused host.
     */
    private boolean isOnPause = false;
    /**
     * Set by OnParentPageRefreshEvent. onResume consumes it by reloading currentUrl and posting
     * the clear event, which resets it through this fragment's own subscriber.
     */
    private boolean needRefresh = false;
    private LinearLayout shareViewRoot;
    protected boolean isMainUrl() {
        if (TextUtils.isEmpty(mainUrl)) {
            return true;
        }
        boolean result;
        if (mainUrl.equals(currentUrl)
                || (mainUrl.contains(OATransferUrl) && currentUrl.equals(secondUrl))
                || (mainUrl.contains(HotShopTransferUrl) && currentUrl.equals(secondUrl))
                || mainUrl.contains(HOME_VR_PROCESS) || mainUrl.contains(HomeTextualCriticism)) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }
    /**
     * These markers are matched by substring against mainUrl, both here and in MCallback. Field
     * initializers run at construction, so isMainUrl can use them even though it is declared above
     * them.
     */
    private String OATransferUrl = "OAPlus/view/login/oapluslogin.html?";
    private String HotShopTransferUrl = "hotshop/RedirectToPromoShopIndex?";
    private String HOME_VR_PROCESS = "panoview/50040?";
    private String HomeTextualCriticism = "HMView/JoinExam.html#/";
    private IUpLoadDialogManager iUpLoadDialogManager;
    /**
     * Raised by the MoreButtonHelper callback when the page asks to control the more button.
     * showTopButton applies the request once and lowers the flag, and onPageFinished raises it
     * again for URLs that have a stored setting.
     */
    private boolean mIsControl = false;
    private boolean mIsShowMoreButton = true;
    private LinearLayout linear_more_button;
    /**
     * Per-URL memory of the page's more-button requests. onPageFinished records the current
     * request under the finished URL and reapplies it whenever that URL finishes again.
     */
    private Map<String, Boolean> mMapIsShow = new HashMap<String, Boolean>();
    private Map<String, List<String>> mMapTagsShow = new HashMap<String, List<String>>();
    private Map<String, List<String>> mMapTagsHidden = new HashMap<String, List<String>>();
    private List<String> mTagsShow;
    private List<String> mTagsHidden;
    private FrameLayout face_frame;
    private IOpenCVLibrary iStartScan;
    /**
     * Request codes. FROM_IMAGES and FROM_CAMERA come from the upload popup and are handled in
     * onActivityResult even when no chooser callback is pending.
     */
    private static final int START_FACE_TEST = 2016;
    private static final int FROM_IMAGES =100;
    private static final int FROM_CAMERA = 101;
    private static final int FROM_SCAN_CODE = 2017;
    private ProgressDialog storeDialog;
    /**
     * Tag value that makes initData add a patrol-input button and hide the more button.
     * onPageFinished keeps the more button hidden for it.
     */
    private static String CHECKNOTICE = "CheckNotice";
    private boolean hideBack;
    private boolean hideCloseBt;
    private MoreButtonHelper mMoreButtonHelper;
    private boolean firstLoadShare = true;
    /**
     * Progress markers for the share dialog. Each becomes 1 when its step finishes, and
     * dissmissShareDialog resets both to 0 once it closes the dialog.
     */
    private int loadImgStatus, loadShortUrlStatus;
    private long parseEndTime = 0;
    /**
     * When true, onViewCreated skips AndroidBug5497Workaround for this fragment's root view.
     */
    private boolean isUnNeedAssistActivity = false;
    /**
     * When non-null at onCreateView time, it replaces the contents of the title view.
     */
    private View replaceTitleView;
    /**
     * The text after "position=" in the face-capture URL. When imgWhere is 1, it goes back to
     * showPhoto as the second argument.
     */
    private String position;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregisterLogoutListener in onDestroy, so doAfterLogout only runs while the
        // fragment exists.
        ILoginService.getIntance().registerLogoutListener(doAfterLogout);
    }

    public String getCurrentUrl() {
        return currentUrl;
    }



    @Override
    public void goBackToNativePage() {
        if (isMainActivity) {
            BottomStateEvent bottomStateEvent = new BottomStateEvent();
            bottomStateEvent.setShow(true);
            EventControler.getDefault().post(bottomStateEvent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent. initTtileView then narrows rootView to the
        // jhwebroot view, so that view is returned here, used as the popup anchor and handed to
        // the keyboard workaround.
        rootView = inflater.inflate(R.layout.normal_web, null);
        // Setup failures are printed and the view is still returned. Later callbacks check some
        // fields for null for this reason.
        try {
            initTtileView();
            bindClickEvent();
            initHandler();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // Created before initUrl because initUrl shows it when a chooseStore URL has no store
            // selected yet.
            storeDialog = new ProgressDialog(getActivity(), "加载中", true);
            initData();
            // A false result means no data, a login redirect, or a pending store request. In that
            // case the web view is not wired here; requestChangeStore repeats this same sequence
            // once a store is known.
            if(initUrl()) {
                initJHWebView();
                initMorePopWindow();
                jhWebView.setIGoBackToNativePage(this);
                initShareView();
                initEventRegist();
                initLoginCallBack();
            }
            // The face library is resolved by component name and stays null when it is not
            // integrated. MCallback checks it before opening the face view.
            iStartScan = (IOpenCVLibrary) ImplerControl.getInstance().getImpl("jhopencv", "IOpenCVLibrary", null);
            if (!isUnNeedAssistActivity) {
                AndroidBug5497Workaround.assistActivity(getActivity(), rootView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initLoginCallBack() {
        // Paired with unregisterCallBack in onDestroyView. It lets login() and loginCancel() react
        // to login broadcasts.
        LoginReceiver.registerCallBack(getActivity(), this);
    }

    private void initEventRegist() {
        // Subscribes the onEventMainThread overloads. onDestroy unregisters them.
        EventControler.getDefault().register(this);
    }

    /**
     * 获取右上的控件
     */
    private boolean initCustomRightView() {
        try {
            String url = jhWebView.getCurrentUrl();
            List<IReplaceRightView> replaceRightViews = jhWebView.getRightViews();
            if (replaceRightViews != null && !replaceRightViews.isEmpty()) {
                for (IReplaceRightView iReplaceRightView : replaceRightViews) {
                    View view = iReplaceRightView.replaceRightView(getActivity(), new JHWebViewCallBackDto(null, url, tag));
                    if (view != null) {
                        jhwebRightView.removeAllViews();
                        if (view.getParent() == null) {
                            jhwebRightView.addView(view);
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void openSelectDialog() {
        final Dialog dialog;
        dialog = new Dialog(getContext(), R.style.dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.select_pic_dialog, null);
        TextView textView = (TextView) view.findViewById(R.id.takePhoto);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
                dialog.dismiss();
            }
        });

        TextView textView1 = (TextView) view.findViewById(R.id.openPhotos);
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chosePic();
                dialog.dismiss();
            }
        });
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                cancelCallback();
            }
        });
        dialog.setContentView(view);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelCallback();
            }
        });

        // Docks the dialog window to the bottom at full width, like an action sheet.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * Delivers null to whichever chooser callback is pending and clears it. Once both are null,
     * further calls do nothing, so every cancel path can call it without checks.
     */
    public void cancelCallback() {
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    /**
     * Opens any app that can return an openable image. The result arrives under
     * FILE_CHOOSER_RESULT_CODE.
     */
    private void chosePic() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType(IMAGE_UNSPECIFIED);
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);

    }

    /**
     * Target file of the last camera capture. onActivityResultAboveL checks that this file exists
     * before reporting it.
     */
    private String mCurrentPhotoPath;

    /**
     * Requests the camera permission first; denial resolves the chooser with null. When granted
     * and a camera app is present, the capture is written to the app directory under ".image/",
     * named with the current milliseconds and ".jpg".
     */
    private void takePhoto() {
        JHPermission.getInstance(getActivity()).request(new PermissionOptions.Builder().setPermissions(Manifest.permission.CAMERA).build(), new PermissionListener() {
            @Override
            public void onGranted() {
                // Without an activity that handles image capture, the pending chooser is cancelled
                // instead of starting a capture that cannot complete.
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
                    // Create the File where the photo should go
                    mCurrentPhotoPath = AppSystem.getInstance().getAppDirPath() + ".image/" + System.currentTimeMillis() + ".jpg";
                    if( !(new File(AppSystem.getInstance().getAppDirPath() + ".image/")).exists()){
                        (new File(AppSystem.getInstance().getAppDirPath() + ".image/")).mkdirs();
                    }
                    File file = new File(mCurrentPhotoPath);
                        // TextUtil.getUriForUri turns the file URI into the URI passed to the
                        // camera. The read and write grants let the camera app write to it.
                        Uri imageUri = TextUtil.getUriForUri(getActivity(), Uri.fromFile(file));
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(takePictureIntent, FILE_CHOOSER_TAKE_CODE);

                } else {
                    cancelCallback();
                }
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                cancelCallback();
            }
        });
    }


    /**
     * Handles results for the array-form chooser. A capture reports the file at mCurrentPhotoPath
     * and a pick reports the intent data. A missing capture file or a non-OK result cancels
     * instead. The single-form callback is cleared as well, so no stale chooser is left.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (uploadMessageAboveL == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            Uri result = null;
            if (requestCode == FILE_CHOOSER_TAKE_CODE) {
                if (TextUtils.isEmpty(mCurrentPhotoPath) || !new File(mCurrentPhotoPath).exists()) {
                    cancelCallback();
                    return;
                }
                result = Uri.fromFile(new File(mCurrentPhotoPath));
            } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                result = intent.getData();
            }
            uploadMessageAboveL.onReceiveValue(new Uri[]{result});
            uploadMessageAboveL = null;
            if (uploadMessage != null) {
                uploadMessage = null;
            }
        } else {
            cancelCallback();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (resultCode != Activity.RESULT_OK) {
                cancelCallback();
                return;
            }
            // Request code 2015 with a face-photo path uploads that photo. imgWhere 0 means the
            // page receives showPhoto with the URL alone.
            if(resultCode == Activity.RESULT_OK && requestCode == 2015 && !TextUtils.isEmpty(startTestFace)) {
                uploadImg(startTestFace, 0);
            }
            // Results unrelated to a pending chooser are dropped here, except the two upload-popup
            // codes, which use their own handling below.
            if (uploadMessage == null && uploadMessageAboveL == null && requestCode != FROM_IMAGES && requestCode != FROM_CAMERA) {
                cancelCallback();
                return;
            }
            if (requestCode == FILE_CHOOSER_RESULT_CODE || requestCode == FILE_CHOOSER_TAKE_CODE) {
                // Only the single-form callback uses this URI; the array form reads the intent
                // again in onActivityResultAboveL.
                Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
                if (uploadMessageAboveL != null) {
                    onActivityResultAboveL(requestCode, resultCode, data);
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
            }
        } catch (Exception e) {
        }
        // A gallery pick from the upload popup is resolved to a file path, downscaled by
        // compressImage and uploaded through UpLoadService.
        if (requestCode == FROM_IMAGES) { // 图片
            try {
                Uri selectedImage = data.getData();
                if (selectedImage == null) {
                    BaseToastV.getInstance(getActivity()).showToastShort("选择图片失败");
                    return;
                }
                String picPath = GetImgPathUtil.getPath(getActivity(), selectedImage);
                compressImage(picPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == FROM_CAMERA) { // 相机
            try {
                // The camera here was started without an output file, so only the thumbnail bitmap
                // in the extras is uploaded.
                Bundle extras = data.getExtras();
                /**
                 * 缩略图信息是储存在返回的intent中的Bundle中的，
                 * 为bitmap，对应的键为data
                 */
                Bitmap b = (Bitmap) extras.get("data");
                uploadBitmap(b);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 开始人脸上传
     */
    public void startFaceUp(){
        uploadImg(startTestFace, 0);
    }

    /**
     * Same as above, but first records the path, so later calls without an argument reuse it.
     */
    public void startFaceUp(String path){
        startTestFace = path;
        uploadImg(startTestFace, 0);
    }

    /**
     * Uploads one local image through the upload dialog component. On success, the page's
     * showPhoto receives the network URL, with position added when imgWhere is 1 (the face-capture
     * flow), and the local file is deleted. Results are matched to this file by local path. A URL
     * that contains an encoded HTML doctype is marked as a failed upload and not shown. A missing
     * file or a missing component ends the call, the latter with a toast.
     */
    private void uploadImg(String path, final int imgWhere) {
        if(!(new File(path)).exists()){
            return;
        }
        iUpLoadDialogManager = (IUpLoadDialogManager) ImplerControl.getInstance().getImpl("upload", "IUpLoadDialogManager", null);
        if(iUpLoadDialogManager != null) {
            final String path_ = path;
            iUpLoadDialogManager.initUploadDialog(getActivity());
            iUpLoadDialogManager.setUploadType(UploadConstants.UploadType.Old);

            final PhotoModel  model = new PhotoModel();
            model.setLocalPath(path);
            iUpLoadDialogManager.setUploadResultListener(new IUploadResultListener() {
                @Override
                public void onSuccess(List<UploadFileInfo> results) {
                    for (UploadFileInfo doc : results) {
                        if (path_.equals( doc.getFileLocalPath() )) {
                            model.setWebPath(doc.getFileNetUrl());
                            if ((doc.getFileNetUrl() != null) && (!TextUtils.isEmpty(doc.getFileNetUrl()))) {
                                if(doc.getFileNetUrl().contains("=%3C%21DOCTYPE+HTML")){
                                    model.setUploadSuccessed(false);
                                }else{
                                    model.setUploadSuccessed(true);
                                    if (imgWhere == 1) {
                                        jhWebView.loadUrl("javascript:showPhoto('" + doc.getFileNetUrl() + "'," + position + ")");
                                    } else if (imgWhere == 0) {
                                        jhWebView.loadUrl("javascript:showPhoto('" + doc.getFileNetUrl() + "')");
                                    }
                                    Log.e("liuyh", "上传成功之后 delete:" + new File(path_).delete() + "，网络地址:" + doc.getFileNetUrl());
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFail(String errorMsg) {
                    BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort(errorMsg);
                }

                @Override
                public void onCancle() {

                }
            });

            // The model's web path is always empty at this point, so the list holds exactly one
            // picture entry. Its name is "Img_" plus a GUID plus ".jpg".
            List<UploadFileInfo> fileInfoList = new ArrayList();

            if(TextUtils.isEmpty(model.getWebPath())) {
                UploadFileInfo fileInfo = new UploadFileInfo();

                fileInfo.setFileLocalPath(model.getLocalPath());
                fileInfo.setUploadFileType(UploadFileType.picture);
                fileInfo.setFileName("Img_" + GUID.getGUID() + ".jpg");

                fileInfoList.add(fileInfo);
            }
            iUpLoadDialogManager.addUploadFiles(fileInfoList);
            iUpLoadDialogManager.setCanceledOnTouchOutside(false);
        }else{
            BaseToastV.getInstance(getActivity()).showToastShort("未集成上传组件");
        }
    }

    /*
     * 设置WebView回调
     *
     */
    private void addCallback() {
        // Installed before addJsInterfaces and loadUrl, so the first page's events already reach
        // MCallback.
        jhWebView.setJhWebviewCallback(new MCallback());
    }

    /* 初始化数据 */
    private void initData() {
        // Reads the fragment arguments. A missing data object becomes an empty JHWebViewData, so
        // initUrl can go on; without any arguments bundle it stays null and initUrl returns false.
        // It also sets the title, the fragment and main-activity flags and the tag, and for the
        // check-notice tag it builds the patrol button.
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                jhWebViewData = (JHWebViewData) bundle.getSerializable(JHWebviewConstants.PASSDATA);
                if(jhWebViewData == null){
                    jhWebViewData = new JHWebViewData("", "");
                }
                isFragment = bundle.getBoolean(JHWebviewConstants.ISFRAGMENT);
                isMainActivity = bundle.getBoolean(JHWebviewConstants.ISMAINACTIVITY);
                if (jhWebViewData != null) {
                    this.tag = jhWebViewData.getTag();
                    // jhWebView was found in initTtileView, which runs first. The extra data is
                    // stored under the tag so the web view can read it later.
                    if (!TextUtils.isEmpty(jhWebViewData.getExtraData()) && !TextUtils.isEmpty(tag) && jhWebView != null) {
                        jhWebView.setTempLongData(tag, jhWebViewData.getExtraData());
                    }
                    String titleStr = jhWebViewData.getTitle();
                    setTitle(titleStr);
                    // The check-notice page swaps the more button for a button that opens patrol
                    // input. The store and subtask ids come from the extra-data JSON; without
                    // extra data, both come from an empty bean.
                    if (CHECKNOTICE.equals(jhWebViewData.getTag())) {
                        btn_More.setVisibility(View.GONE);
                        // 拼装view
                        LinearLayout contanierView = new LinearLayout(getActivity());
                        View rightBtn = LayoutInflater.from(getActivity()).inflate(R.layout.patrol_right_top, null);
                        LinearLayout container = (LinearLayout) rightBtn.findViewById(R.id.container);
                        jhwebRightView.addView(rightBtn);
                        container.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IPatrolInspectInterface patrolInspectInterface = (IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME, "IPatrolInspectInterface", null);
                                if (patrolInspectInterface != null) {
                                    CheckNoticeBean noticeBean = new CheckNoticeBean();
                                    if (!TextUtils.isEmpty(jhWebViewData.getExtraData())) {
                                        noticeBean = GsonUtils.parseMessage(jhWebViewData.getExtraData(), CheckNoticeBean.class);
                                    }
                                    patrolInspectInterface.gotoPatrolInputInfoActivity(getActivity(), noticeBean.getStoreId(), noticeBean.getSubTaskId(), "");
                                } else {
                                    Toast.makeText(getActivity(), "未集成相关组件", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rewrites jhWebViewData's URL in stages: role and store parameters, the chosen store, login
     * tokens, the YJ login check, then parameter replacement. It returns false when there is no
     * data, when login was started, or when a store still has to be fetched. True does not mean
     * the URL can load; that is recorded in isCanLoadUrl.
     */
    private boolean initUrl() {
        if(jhWebViewData == null){
            return false;
        }
        StoreBaseInfo storeBaseInfo = getStoreInfo();
        // Stays "-1" when the config component is missing, so no role parameters are added.
        String identity = "-1";
        boolean isChankang = false;
        IAutoConfigTempInterface autoConfigTempInterface = (IAutoConfigTempInterface) ImplerControl.getInstance().getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null);
        if(autoConfigTempInterface != null){
            isChankang = autoConfigTempInterface.isChaankangApp();
            identity = autoConfigTempInterface.getUserIdentity();
        }
        StringBuffer urlBuffer = new StringBuffer();
        if (!jhWebViewData.isNonAppendJhParams()) {
            urlBuffer.append(jhWebViewData.getUrl());
            // URLs ending in "html" and empty URLs get no extra parameters.
            if (!TextUtils.isEmpty(urlBuffer.toString()) && !urlBuffer.toString().endsWith("html")) {
                if (storeBaseInfo != null && isChankang && ("2".equals(identity))) {
                    String shopAppId = JHSharedPreferencesUtils.init(getContext()).getString("PageShopAppId", "");
                    if (urlBuffer.toString().contains("?")) {
                        urlBuffer.append("&shopAppId=" + shopAppId);
                        urlBuffer.append("&storeOrgId=" + (storeBaseInfo.getOrgId() == null ? "" : storeBaseInfo.getOrgId()));
                    } else {
                        urlBuffer.append("?shopAppId=" + shopAppId);
                        urlBuffer.append("&storeOrgId=" + (storeBaseInfo.getOrgId() == null ? "" : storeBaseInfo.getOrgId()));
                    }
                }
                if ("2".equals(identity)|| "3".equals(identity)) {
                    String s = "";
                    if("2".equals(identity)) {
                        s = (String) JHSharedPreferencesUtils.init(getContext()).get("roleName", "");
                    }else{
                        IAutoConfigTempInterface autoConfigTempInterface1 = (IAutoConfigTempInterface) ImplerControl.getInstance().getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null);
                        if(autoConfigTempInterface1 != null){
                            s = autoConfigTempInterface1.getCurrentRoles();
                        }
                    }

                    if (urlBuffer.toString().contains("?")) {
                        if(urlBuffer.toString().endsWith("#/")){
                            urlBuffer.insert(  urlBuffer.toString().length() - 2 , "&roleName=" + s + "&shopOrgId=" + JHSharedPreferencesUtils.init(getContext()).get("EbcOrgIdByShopId", ""));
                        }else{
                            urlBuffer.append("&roleName=" + s + "&shopOrgId=" + JHSharedPreferencesUtils.init(getContext()).get("EbcOrgIdByShopId", ""));
                        }
                    } else {
                        if(urlBuffer.toString().endsWith("#/")){
                            urlBuffer.insert(  urlBuffer.toString().length() - 2 ,  "?roleName=" + s + "&shopOrgId=" + JHSharedPreferencesUtils.init(getContext()).get("EbcOrgIdByShopId", ""));
                        }else{
                            urlBuffer.append("?roleName=" + s + "&shopOrgId=" + JHSharedPreferencesUtils.init(getContext()).get("EbcOrgIdByShopId", ""));
                        }
                    }

                    // autoConfigTempInterface is non-null here: identity can only be "2" or "3"
                    // when it was read from that component.
                    DepartmentBean departmentBean = autoConfigTempInterface.getUserDepartMent();
                    if(departmentBean != null && departmentBean.isSuccess() && departmentBean.getData() != null && departmentBean.getData().size()>0 ){
                        urlBuffer. append("&dptname=" + (departmentBean.getData().get(0)).getDepartmentName() + "&dptid=" + (departmentBean.getData().get(0)).getDepartmentId());
                    }
                }
            }
            jhWebViewData.setUrl(urlBuffer.toString());
        }
        if (!TextUtils.isEmpty(jhWebViewData.getUrl()) && jhWebViewData.getUrl().contains("chooseStore=1")) {
            if (!ILoginService.getIntance().isUserLogin()) {
                // The host activity is cast to JHWebViewActivity and finished, so this path
                // assumes that activity type.
                LoginActivity.startLogin(getContext());
                ((JHWebViewActivity)getActivity()).finish();
                return false;
            } else {
                StoreBaseInfo storeInfo = getStoreInfo();
                String storeId = storeInfo == null ? "" : storeInfo.getStoreId();
                if(TextUtils.isEmpty(storeId)){
                    // With no store yet, the dialog stays up until requestChangeStore's callback.
                    // That callback either completes the setup or leaves the screen.
                    storeDialog.show();
                    requestChangeStore(getContext());
                    return false;
                }
                StringBuffer stringBuffer = new StringBuffer().append(jhWebViewData.getUrl()).append("&storeId=").append(storeId)
                        .append("&shopId=").append(storeInfo == null ? "" : storeInfo.getShopAppId());
                jhWebViewData.setUrl(stringBuffer.toString().replace("&chooseStore=1", ""));
            }
        }
        // For bottomnavigation pages, login tokens are appended as query parameters. The token
        // message is split on "@@"; part 1 is the refresh token and part 3 the access token.
        // Missing parts fall back to the stored login result. Example: "a@@R@@b@@A" appends
        // "&access_token=A&refresh_token=R".
        if (!TextUtils.isEmpty(jhWebViewData.getUrl()) && jhWebViewData.getUrl().contains("bottomnavigation=1")) {
            if (ILoginService.getIntance().isUserLogin()) {
                //真正登录
                String tokenMsg = SharedPreferencesUtil.getInstance().getTokeMsg();
                StringBuilder stringBuilder = new StringBuilder();
                if(!TextUtils.isEmpty(tokenMsg) && tokenMsg.contains("@@") ){
                    String[] split = tokenMsg.split("@@");
                    String refreshToken = "";
                    String accessToken = "";
                    // A token message with fewer than four parts throws here. Both tokens then
                    // stay empty and the fallbacks below apply.
                    try {
                        refreshToken = split[1];
                        accessToken = split[3];
                    } catch (Exception e) {

                    }
                    if (!TextUtils.isEmpty(accessToken)) {
                        stringBuilder.append("&access_token=");
                        stringBuilder.append(accessToken);
                    } else {
                        accessToken = CPlusLoginResultSharePreference.getInstance(getActivity()).getAccessToken();
                        if(!TextUtils.isEmpty(accessToken)) {
                            stringBuilder.append("&access_token=");
                            stringBuilder.append(accessToken);
                        }
                    }
                    if (!TextUtils.isEmpty(refreshToken)) {
                        stringBuilder.append("&refresh_token=");
                        stringBuilder.append(refreshToken);
                    } else {
                        refreshToken = CPlusLoginResultSharePreference.getInstance(getActivity()).getRefreshToken();
                        if(!TextUtils.isEmpty(refreshToken)) {
                            stringBuilder.append("&refresh_token=");
                            stringBuilder.append(refreshToken);
                        }
                    }
                }else{
                    String accessToken = CPlusLoginResultSharePreference.getInstance(getActivity()).getAccessToken();
                    if(!TextUtils.isEmpty(accessToken)) {
                        stringBuilder.append("&access_token=");
                        stringBuilder.append(accessToken);
                    }
                    String refreshToken = CPlusLoginResultSharePreference.getInstance(getActivity()).getRefreshToken();
                    if(!TextUtils.isEmpty(refreshToken)) {
                        stringBuilder.append("&refresh_token=");
                        stringBuilder.append(refreshToken);
                    }
                }
                String baseApi = JC6Utils.getConfigAddressUrl();
                if(!TextUtils.isEmpty(baseApi)){
                    if(!TextUtils.isEmpty(jhWebViewData.getUrl()) && jhWebViewData.getUrl().contains("OAPlus") ){
                        String[] split = jhWebViewData.getUrl().split("OAPlus");
                        jhWebViewData.setUrl(jhWebViewData.getUrl().replace(split[0], baseApi));
                    }
                }
                if(!TextUtils.isEmpty(stringBuilder.toString())) {
                    jhWebViewData.setUrl(jhWebViewData.getUrl() + stringBuilder.toString());
                }
            }
        }

        if(YJViewUtils.isYJComponent()) {
            String url = jhWebViewData.getUrl();
            if (!TextUtils.isEmpty(url) && url.toLowerCase().contains("jhparams=")) {
                // In the YJ component, a jhparams URL with needLogin=1 starts login and closes the
                // host when the user is logged out.
                if (url.contains("needLogin=1") ) {
                    if (!ILoginService.getIntance().isUserLogin()) {
                        LoginActivity.startLogin(getActivity());
                        getActivity().finish();
                        return false;
                    }
                }
            }
        }
        // ReplaceInitWebParameters either returns a ready URL now or finishes later through the
        // callback. The callback stores the URL after passing it through
        // NetworkUtils.replaceHttpToHttps and runs initJHWebView again. A failure leaves the
        // loading state showing.
        ReplaceInitWebParameters.ReplaceTempObj replaceTempObj = ReplaceInitWebParameters.replaceParamters(AppSystem.getInstance().getContext(), jhWebViewData.getUrl(), new IReplaceUrlResult() {
            @Override
            public void success(String url) {
                String url1 = NetworkUtils.replaceHttpToHttps(url);
                jhWebViewData.setUrl(url1);
                isCanLoadUrl = true;
                isGetCode = false;
                initJHWebView();
            }

            @Override
            public void fail() {
                jhWebView.showLoadingState();
            }
        });
        // These flags gate the next initJHWebView call. When the URL is not ready, that call shows
        // a loading state or nothing, and then returns.
        isCanLoadUrl = replaceTempObj.isCanLoadUrl();
        isGetCode = replaceTempObj.isGetCode();
        if(replaceTempObj.isCanLoadUrl()){
            String url = replaceTempObj.getUrl();
            String url1 = NetworkUtils.replaceHttpToHttps(url);
            jhWebViewData.setUrl(url1);
        }
        return true;
    }

    /* 初始化WebView */
    private void initJHWebView() {
        String startUrl = jhWebViewData.getUrl();
        this.currentUrl = startUrl;
        // Assigning startUrl before the load lets the session bridge answer for the page about to
        // start.
        this.startUrl = startUrl;
        jhWebView.setMselectSystemPhotoInterface(this);
        if(!isCanLoadUrl){
            if(!isGetCode) {
                jhWebView.showLoadingState();
            }
            return;
        } else {
            jhWebView.hideLoadingState();
        }
        checkUrlHideNavigation(this.currentUrl);
        if(!TextUtils.isEmpty(currentUrl)) {
            Map<String, String> params = UrlResolution.URLRequest(currentUrl);
            state = params.get("state");
            // A state value containing '#' leaves the URL unchanged. Any other state value is
            // rewritten by GetWebUrl.
            if (state != null && !state.contains("#")) {
                String jhFragmentName = params.get("jhFragment");
                currentUrl = GetWebUrl.getUrl(getActivity(), state, currentUrl);
            }
        }
        if(!TextUtils.isEmpty(currentUrl) && currentUrl.toUpperCase().startsWith( AddressConfig.getInstance().getAddress("BTPAddress").toUpperCase() )) {
            CookieSyncManager.createInstance(getActivity());
        }
        if(!TextUtils.isEmpty(currentUrl) && currentUrl.toUpperCase().startsWith( AddressConfig.getInstance().getAddress("MVPAddress").toUpperCase())){
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        // mainUrl takes the URL after the state rewrite, so isMainUrl compares against what the
        // web view actually loads.
        mainUrl = currentUrl;

        if(jhWebView != null){
            jhWebView.setTag(tag);
            jhWebView.setMainUrl(mainUrl);
        }
        addCallback();
        addJsInterfaces(currentUrl);
        // secondUrl is cleared here, so the transfer-page detection in MCallback starts over for
        // each fresh load.
        secondUrl = null;
        jhWebView.loadUrl(currentUrl);
    }

    /**
     * Registers the native objects that page scripts call, under the names appshare, uploadPicand,
     * webTitleNotify, getUserIdAndSessionId, obtain, java_obj and getFormDataCollectionInfo. It
     * then builds the image-probe script. Share info from the network is applied on the UI thread
     * before showTopButton re-evaluates the right-hand buttons.
     */
    private void addJsInterfaces(final String url2Load) {
        getShareInfo = new GetShareInfo();
        getShareInfo.setGetShareInfoFromNet(new IGetShareInfoFromNet() {
            @Override
            public void getShareInfoFromNet(final ShareInfoDto shareInfoDto) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (shareInfoDto != null) {
                            shareInfo = shareInfoDto;
                            if (url2Load.equalsIgnoreCase(jhWebView.getCurrentUrl())) {
                            }
                        }
                        showTopButton();
                    }
                });
            }
        });
        jhWebView.addJavascriptInterface(getShareInfo, "appshare");
        jhWebView.addJavascriptInterface(new UploadPic(), "uploadPicand");
        jhWebView.addJavascriptInterface(new WebTitleNotify(), "webTitleNotify");
        jhWebView.addJavascriptInterface(new GetUserIdAndSessionId(), "getUserIdAndSessionId");
        jhWebView.addJavascriptInterface(new Obtain(), "obtain");
        jhWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "java_obj");
        jhWebView.addJavascriptInterface(new getFormDataCollectionInfo(), "getFormDataCollectionInfo");
        initJavascript();
    }

    /**
     * Receives the page HTML that onPageFinished sends, and derives shareContent from it. It uses
     * the first "description" meta content when one exists; otherwise it takes the first non-empty
     * line of the body text. Example: body text "\nHello\nWorld" yields "Hello". It runs on the
     * bridge thread, and the share code reads the field later on the UI thread.
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void getSource(String html) {

            final Document doc = Jsoup.parse(html);
            final Elements metas = doc.getElementsByAttributeValue("name", "description");
            Elements meta = metas;
            if (metas == null) {
                meta = doc.getElementsByAttributeValue("name", "Description");
            }
            if (meta != null && meta.size() > 0) {
                for (Element element : meta) {
                    shareContent = element.attr("content");
                    break;
                }
            } else {
                Elements tag = doc.getElementsByTag("body");
                if (tag != null && tag.size() > 0) {
                    String body = tag.toString();
                    shareContent = Html.fromHtml(body).toString();
                    if (shareContent.startsWith("\n")) {
                        shareContent = shareContent.substring(1);
                        if (shareContent.contains("\n")) {
                            shareContent = shareContent.substring(0, shareContent.indexOf("\n"));
                        }
                    } else if (shareContent.contains("\n")) {
                        shareContent = shareContent.substring(0, shareContent.indexOf("\n"));
                    }
                }
            }
        }
    }

    /**
     * Returns a JSON snapshot of the current location, user, app, device and network details. The
     * location info is dereferenced directly, so a location must already be known when the page
     * calls it.
     */
    class getFormDataCollectionInfo {
        @JavascriptInterface
        public String getFormDataCollectionInfo() {
            LocationInfo currentLocationInfo = LocationUtils.getInstance().getCurrentLocationInfo();
            HardwareInfo hardwareInfo = new HardwareInfo(AppSystem.getInstance().getContext());
            CollectInfo collectInfo = new CollectInfo(currentLocationInfo.getLongitude(),//经度
                    currentLocationInfo.getLatitude(),//纬度
                    ContextDTO.getCurrentUserId(),//用户ID
                    AppSystem.getInstance().getAppId(),//AppID（App编号）
                    "Android",//设备类型
                    hardwareInfo.getScreenResolution(),//设备分辨率
                    android.os.Build.VERSION.RELEASE,//操作系统
                    android.os.Build.MODEL,//设备型号
                    hardwareInfo.getDeviceId(),//设备唯一标识
                    hardwareInfo.getMacAddress(),//Mac地址
                    CollectService.getIPAddress(),//IP地址
                    currentLocationInfo.getProvince(),//省份
                    currentLocationInfo.getCity(),//城市
                    currentLocationInfo.getDistrict()//地区
            );
            Log.v("LCB", "输出字符串：" + GsonUtil.formatString(collectInfo));
            return GsonUtil.toJson(collectInfo);

        }
    }

    /**
     * Returns "userId,sessionId", for example "u1,s1", only when startUrl is an app page and the
     * user is logged in. Otherwise it returns "", and when logged out it also opens login.
     */
    public class GetUserIdAndSessionId {
        @JavascriptInterface
        public String getUserIdAndSessionId() {
            if (!JHWebViewUtil.isAppPage(startUrl)) {
                return "";
            }
            if (ILoginService.getIntance().isUserLogin()) {
                //真正登录
                return ILoginService.getIntance().getLoginUserId() + "," + ContextDTO.getCurrentSessionId();
            } else {
                LoginActivity.startLogin(getActivity());
            }
            return "";
        }

    }

    /**
     * Stores the image URL reported by the obtain script, after parseImageUrl has trimmed it.
     */
    class Obtain {
        public void setPicUrl(String url) {
            shareImageUrl = parseImageUrl(url);
        }
    }

    /**
     * Serialized with GsonUtil and passed as a string to the page's uploadPic after an upload from
     * the popup.
     */
    class JsonDto {
        private String url;
        private String name;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Opens the image-source popup for the page. The popup is created once, with this fragment as
     * its click listener, so its camera and gallery buttons arrive in onClick.
     */
    public class UploadPic {
        @JavascriptInterface
        public void addPicand() {
            if (mChooseImagePopWin == null) {
                mChooseImagePopWin = new SelectPicPopupWindow(getActivity(), JHWebViewFragment.this);
            }
            if (!mChooseImagePopWin.isShowing()) {
                mChooseImagePopWin.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    /**
     * 网页通知刷新标题
     * webTitleNotify titleNotify
     *
     */
    public class WebTitleNotify {
        @JavascriptInterface
        public void titleNotify() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setTitle(jhWebView.getTitle());
                }
            });
        }

    }

    /**
     * Snapshot of the login state, serialized to JSON for the page's LoginNotifyJSNew.
     */
    static class WebUserInfoDto {
        private String userId;
        private String appId;
        private String orgId;
        private String changeOrg;
        private String curChangeOrg;
        private String sessionId;
        private String account;
        private String selectCityCode;
        private int isLogin;

        /**
         * Fills all fields from the current session. The one org id fills orgId, changeOrg and
         * curChangeOrg. The city code is empty when no city is cached, and isLogin is 1 or 0.
         */
        public static WebUserInfoDto createWebUserInfo() {
            WebUserInfoDto data = new WebUserInfoDto();
            data.setAccount(ContextDTO.getUserName());
            data.setAppId(AppSystem.getInstance().getAppId());
            String orgId = AppCommonParamUtils.getOrgId();
            data.setChangeOrg(orgId);
            data.setCurChangeOrg(orgId);
            data.setOrgId(orgId);
            data.setUserId(ILoginService.getIntance().getLoginUserId());
            data.setSessionId(ContextDTO.getCurrentSessionId());
            data.setSelectCityCode(LBSReflction.getCacheCityInfo() == null ? "" : LBSReflction.getCacheCityInfo().getCode());
            if (ILoginService.getIntance().isUserLogin()) {
                data.setIsLogin(1);
            } else {
                data.setIsLogin(0);
            }
            return data;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getChangeOrg() {
            return changeOrg;
        }

        public void setChangeOrg(String changeOrg) {
            this.changeOrg = changeOrg;
        }

        public String getCurChangeOrg() {
            return curChangeOrg;
        }

        public void setCurChangeOrg(String curChangeOrg) {
            this.curChangeOrg = curChangeOrg;
        }

        public String getSessionId() {
            return sessionId;
        }

        public void setSessionId(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getSelectCityCode() {
            return selectCityCode;
        }

        public void setSelectCityCode(String selectCityCode) {
            this.selectCityCode = selectCityCode;
        }

        public int getIsLogin() {
            return isLogin;
        }

        public void setIsLogin(int isLogin) {
            this.isLogin = isLogin;
        }
    }

    private void initHandler() {
        // Created on the thread that runs onCreateView, the UI thread, so the face runnables and
        // share runnables posted to it update views.
        handler = new Handler();
    }

    /**
     * The share dialog and view exist only when the share element check succeeds. Otherwise, or
     * when the dialog has no share view, the right container is hidden and webviewShare returns at
     * once because shareView is null.
     */
    private void initShareView() {
        ElementJudgeUtil.shareElement(new ElementJudgeUtil.IElementJudgeBack() {
            @Override
            public void success() {
                shareNorDialog = new ShareDialog(getActivity());
                shareView = shareNorDialog.getShareView();
                if(shareView == null){
                    jhwebRightView.setVisibility(View.GONE);
                }
            }

            @Override
            public void faild(int errorCode, String message) {
                jhwebRightView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reapplies the theme to the title bar and the more icon. It can run again after a theme
     * change.
     */
    public void applySkin() {
        if (jh_title_bar != null) {
            jh_title_bar.refrushSkinView(getActivity());
        }
        if (btn_More != null) {
            btn_More.setImageDrawable(JHThemeUtil.getDrawable(getActivity(), R.mipmap.theme_title_webview_more));
        }
    }

    /**
     * The title bar is looked up in the inflated layout before rootView is narrowed to jhwebroot;
     * every later lookup searches under jhwebroot. hideTitle and replaceTitleView only take effect
     * if set before onCreateView.
     */
    private void initTtileView() {
        jh_title_bar = rootView.findViewById(R.id.jh_title_bar);
        rootView = rootView.findViewById(R.id.jhwebroot);
        titleview = rootView.findViewById(R.id.jhwebtitleview);
        shareViewRoot = rootView.findViewById(R.id.jhwebshareview);
        jhwebRightView = rootView.findViewById(R.id.jhwebrightview);
        btn_More = rootView.findViewById(R.id.btn_More);
        btn_More.setImageResource(UniversalImageUtils.getInstance().getIconMoreDark());
        face_frame = rootView.findViewById(R.id.face_check_fram);
        jhWebView = rootView.findViewById(R.id.jhwebview_jhwebview);
        if (hideTitle) {
            titleview.setVisibility(View.GONE);
        }
        if(replaceTitleView != null){
            titleview.removeAllViews();
            titleview.addView(replaceTitleView);
        }
        jh_title_bar.setOnViewClick(new JHTitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                // In fragment mode on the shopping-cart main page, the back arrow reloads the
                // cart. Elsewhere it first removes the face view and stops voice playback, then
                // goes back.
                if(isFragment && !TextUtils.isEmpty(mainUrl) && isShoppingCartUrl(mainUrl)) {
                    reloadFirstUrl();
                } else {
                    if (handler != null) {
                        handler.post(closeFace);
                    }
                    stopVoiceAnnouncement();
                    back();
                }
            }

            @Override
            public void onCenterClick() {

            }

            @Override
            public void onRightClick() {

            }
        });
        applySkin();
    }

    private void bindClickEvent() {
        btn_More.setOnClickListener(this);

    }

    /**
     * Builds the more-options popup, 154 dp wide. The helper's callback only records the page's
     * request; showTopButton applies it later. Fixed items are added before provider items, so
     * they are listed first. The transparent background is needed for outside touches to dismiss
     * the popup.
     */
    private void initMorePopWindow() {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.webview_more_list_pop_view, null);
        linear_more_button = (LinearLayout) rootView.findViewById(R.id.linear_more_button);
        mMoreButtonHelper = new MoreButtonHelper(new MoreButtonCallback() {
            @Override
            public void controlMoreButton(boolean isShow, List<String> tagsShow, List<String> tagsHidden) {
                mIsControl = true;
                mIsShowMoreButton = isShow;
                mTagsShow = tagsShow;
                mTagsHidden = tagsHidden;
            }
        }, linear_more_button);
        initMoreListFixedItem();
        initMoreListBusiness();
        mMoreButtonHelper.refreshViews();
        jhWebView.setMoreButtonHelper(mMoreButtonHelper);
        pop_More_List = new PopupWindow(rootView, DisplayUtils.dip2px(getActivity(), 154),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop_More_List.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        pop_More_List.setTouchable(true);
        pop_More_List.setOutsideTouchable(true);
        pop_More_List.setFocusable(true);
        pop_More_List.update();
    }

    /**
     * Adds the share, copy-link and open-in-browser items. Each view carries its name as a tag
     * under key Integer.MAX_VALUE, the same key initMoreListBusiness reads to register default
     * items.
     */
    private void initMoreListFixedItem() {
        View more_share = LayoutInflater.from(getActivity()).inflate(R.layout.view_more_button_item, null);
        more_share.setTag(Integer.MAX_VALUE, "more_share");
        more_share.setVisibility(View.VISIBLE);
        ImageView iv_more_share = (ImageView) more_share.findViewById(R.id.iv_pop);
        iv_more_share.setImageDrawable(getResources()
                .getDrawable(R.drawable.icon_webview_pop_share));
        TextView tv_more_share = (TextView) more_share.findViewById(R.id.tv_pop_content);
        tv_more_share.setText(getActivity().getString(R.string.lbl_more_share));
        tv_more_share.setClickable(true);
        tv_more_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_More_List.dismiss();
                webviewShare();
            }
        });
        View copy_share = LayoutInflater.from(getActivity()).inflate(R.layout.view_more_button_item, null);
        copy_share.setTag(Integer.MAX_VALUE, "copy_url");
        copy_share.setVisibility(View.VISIBLE);
        ImageView iv_copy_share = (ImageView) copy_share.findViewById(R.id.iv_pop);
        iv_copy_share.setImageDrawable(getResources()
                .getDrawable(R.drawable.icon_webview_webview_pop_copy));
        TextView tv_copy_share = (TextView) copy_share.findViewById(R.id.tv_pop_content);
        tv_copy_share.setText(getActivity().getString(R.string.lbl_more_copy_url));
        tv_copy_share.setClickable(true);
        tv_copy_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getActivity().
                        getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the URL the web view reports now, not currentUrl, so the copy reflects
                // in-page navigation that has not finished yet.
                cm.setText(jhWebView.getCurrentUrl());
                BaseToastV.getInstance(getActivity()).showToastShort(getResources().getString(R.string.str_copied_to_the_clipboard));
                pop_More_List.dismiss();
            }
        });
        View open_browser = LayoutInflater.from(getActivity()).inflate(R.layout.view_more_button_item, null);
        open_browser.setTag(Integer.MAX_VALUE, "open_url");
        open_browser.setVisibility(View.VISIBLE);
        ImageView iv_open_browser = (ImageView) open_browser.findViewById(R.id.iv_pop);
        iv_open_browser.setImageDrawable(getResources()
                .getDrawable(R.drawable.icon_webview_webview_pop_open));
        TextView tv_open_browser = (TextView) open_browser.findViewById(R.id.tv_pop_content);
        // The browser item is the last fixed item, so its divider is hidden.
        View v_open_browser = open_browser.findViewById(R.id.line_pop);
        v_open_browser.setVisibility(View.GONE);
        tv_open_browser.setText(getActivity().getString(R.string.lbl_more_open_url));
        tv_open_browser.setClickable(true);
        tv_open_browser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = jhWebView.getCurrentUrl();
                if(TextUtils.isEmpty(url)){
                    BaseToastV.getInstance(getActivity()).showToastShort(getResources().getString(R.string.str_current_url_is_null));
                    return;
                }
                Uri uri = Uri.parse(url);
                Intent intent = new android.content.Intent(Intent.ACTION_VIEW, uri);
                // Checking for a handler first avoids the exception startActivity throws when no
                // app can view the URL. A toast is shown instead.
                List<ResolveInfo> apps = getActivity().getPackageManager().queryIntentActivities(intent, 0);
                if (apps == null || apps.size() == 0) {
                    BaseToastV.getInstance(getActivity()).showToastShort(getResources().getString(R.string.str_application_of_no_support));
                } else {
                    startActivity(intent);
                }
                pop_More_List.dismiss();
            }
        });
        mMoreButtonHelper.addView(more_share);
        mMoreButtonHelper.addView(copy_share);
        mMoreButtonHelper.addView(open_browser);
    }

    /**
     * Adds provider-supplied items for the current URL. Visible items are also registered as shown
     * by default, using their Integer.MAX_VALUE tag. An item without that tag throws, and the
     * catch then skips the remaining providers.
     */
    private void initMoreListBusiness() {
        try {
            String url = jhWebView.getCurrentUrl();
            List<IMoreButtonItemView> iReplaceMoreButtonItemViews = jhWebView.getMoreButtonItemViews();
            if (iReplaceMoreButtonItemViews != null && !iReplaceMoreButtonItemViews.isEmpty()) {
                for (IMoreButtonItemView iReplaceMoreButtonItemView : iReplaceMoreButtonItemViews) {
                    View view = iReplaceMoreButtonItemView.replaceMoreButtonItemView(getActivity(), new JHWebViewCallBackDto(null, url, tag));
                    if (view != null) {
                        if(view.getVisibility() == View.VISIBLE) {
                            mMoreButtonHelper.addDefaultShow(view.getTag(Integer.MAX_VALUE).toString());
                        }
                        mMoreButtonHelper.addView(view);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the upload popup and the more button. The camera is started without an output file,
     * so onActivityResult receives a thumbnail under FROM_CAMERA.
     */
    @Override
    public void onClick(View v) {

        try {
            if (v.getId() == R.id.btn_take_photo) {
                mChooseImagePopWin.dismiss();
                Intent mintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(mintent, FROM_CAMERA);
            } else if (v.getId() == R.id.btn_pick_photo) {
                mChooseImagePopWin.dismiss();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, FROM_IMAGES);
            }else if (v.getId() == R.id.btn_More) {
                pop_More_List.showAsDropDown(v);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the close event only when the voice component is integrated.
     */
    private void stopVoiceAnnouncement() {
        IVoiceControllerInterface iVoiceControllerInterface = (IVoiceControllerInterface)
                ImplerControl.getInstance().getImpl("VoiceAnnouncementComponent", "IVoiceControllerInterface", null);
        if (iVoiceControllerInterface != null) {
            ClickCloseBtnEvent event = new ClickCloseBtnEvent();
            event.setClosed(true);
            EventControler.getDefault().post(event);
        }
    }

    /**
     * Runs the back step in a fixed order. First it clears the loading state and the stale share
     * info, and lets each matching back handler run; the last handler's answer wins. Then the
     * payment helper may consume the press, and the shopping-cart main page closes the host. Only
     * when no handler reported success does the web history or cancelWindows take over.
     */
    public void back() {
        jhWebView.hideLoadingState();
        currentUrl = jhWebView.getCurrentUrl();
        shareInfo = null;
        int mbackSuccess = 0;
        boolean result = false;
        List<IOnBackPressed> iOnBackPresseds = jhWebView.getBackOperations();
        if(iOnBackPresseds != null && !iOnBackPresseds.isEmpty()){
            for(IOnBackPressed iOnBackPressed : iOnBackPresseds){
                if(iOnBackPressed.needDeal(new JHWebViewCallBackDto(null, currentUrl, tag)) ){
                    mbackSuccess ++;
                    result = iOnBackPressed.onBackPressed();
                }
            }
        }
        // Several handlers claiming the same press is logged, but all of them have still run.
        if(mbackSuccess > 1 ){
            Log.e(JHWebviewConstants.COMPONENTNAME, "more than one class deal onbacked");
        }
        if(PaymentDeal.paymentdeal(getActivity(), isFragment, currentUrl, jhWebView)) {
            return;
        }
        if (isShoppingCartUrl(currentUrl)) {
            if (currentUrl.equals(mainUrl)) {
                getActivity().finish();
                return ;
            }
        }
        if(!result) {
            if (jhWebView.canGoBack()) {
                jhWebView.goBack();
            } else {
                cancelWindows();
            }
        }
    }

    /**
     * 通知网页关闭窗口
     */
    public void back_AIRP() {
        jhWebView.loadUrl_new("javascript:AIRPCloseWindow()");
    }

    /**
     * When this is the only activity in its task and the host is not the main activity, it first
     * starts the app's start activity with clear flags. The app then does not exit to the
     * launcher. The host is finished in either case.
     */
    public void cancelWindows() {
        ActivityManager am = (ActivityManager) getActivity()
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(2);
        if ((list == null || list.size() == 0 || list.get(0).numActivities <= 1)
                && !isMainActivity) {
            Intent it = new Intent();
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            it.setClass(getActivity(), OpenInterface.getInstance().getStartActivity());
            startActivity(it);
        }
        getActivity().finish();
    }

    @Override
    public boolean isWebViewGoBack() {
        if ((!isMainActivity) || (!isMainUrl())) {
            back();
            return true;
        }
        return false;
    }

    /**
     * 压缩图片
     *
     * @param imagePath the path of image before compress
     */
    private void compressImage(String imagePath) {
        if (TextUtils.isEmpty(imagePath)) {
            BaseToastV.getInstance(getActivity()).showToastShort("上传失败");
            return;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            int w = options.outWidth;
            int h = options.outHeight;
            options.inJustDecodeBounds = false;
            // 压缩大小
            options.inSampleSize = Math.max(1, Math.max(w / 200, h / 200)*1);
            options.inPurgeable = true;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            String savePath = FileCache.getInstance(getActivity()).getLocalFileAbsoluteName(System.currentTimeMillis() + ".jpg", FileCache.FileEnum.IMAGE);
            File imageFile = new File(savePath);
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            uploadImage(imageFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            BaseToastV.getInstance(getActivity()).showToastShort("上传失败");
        }
    }

    /**
     * Uploads a file from the popup flow behind a progress dialog. The dialog is created once and
     * reused. On success the page's uploadPic receives the JSON {name, url}, where name is the
     * last path segment, or a GUID name if extracting it fails.
     */
    private void uploadImage(String filePath) {

        if (TextUtils.isEmpty(filePath)) {
            BaseToastV.getInstance(getActivity()).showToastShort("文件不符，上传失败");
            mDialog.dismiss();
        } else {
            if (mDialog == null) {
                mDialog = new ProgressDialog(getActivity(), "正在上传...", true);
            }
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
            String fileName;
            try {
                fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            } catch (Exception e) {
                fileName = GUID.getGUID()+".jpg";
            }
            final String uploadFileName = fileName;
            UpLoadService.getInstance().executeUploadTask(filePath, fileName, new UploadListener() {
                private float allSize;

                @Override
                public void success(String localPath, String urlPath) {
                    mDialog.dismiss();
                    JsonDto dto = new JsonDto();
                    dto.setName(uploadFileName);
                    dto.setUrl(urlPath);
                    jhWebView.loadUrl("javascript:uploadPic('" + GsonUtil.format(dto) + "')");
                }

                @Override
                public void setUploadedSize(float uploadedSize) {
                    // Shows a percentage only when the total size is known and differs from the
                    // uploaded size. Example: 512 of 2048 shows "正在上传...25%". Otherwise the 0%
                    // text is shown.
                    if ((allSize != 0) && (allSize != uploadedSize)) {
                        mDialog.setMessage("正在上传..." + (int)((uploadedSize / allSize) * 100) + "%");
                    } else {
                        mDialog.setMessage("正在上传...0%");
                    }
                }

                @Override
                public void setUpAllSize(float allSize) {
                    this.allSize = allSize;
                }

                @Override
                public void failed(String localPath, Exception ex) {
                    BaseToastV.getInstance(getActivity()).showToastShort("上传失败 请确保网络畅通");
                    mDialog.dismiss();
                }

            });
        }
    }

    /**
     * 上传图片
     *
     * @param bitmap
     * @throws FileNotFoundException
     */
    private void uploadBitmap(Bitmap bitmap) throws FileNotFoundException {
        String savePath = FileCache.getInstance(getActivity()).getLocalFileAbsoluteName(System.currentTimeMillis() + ".jpg", FileCache.FileEnum.IMAGE);
        File imageFile = new File(savePath);
        FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        uploadImage(imageFile.getAbsolutePath());
    }

    /**
     * Runs after any logout. It closes the logout dialog started by logoutFromWeb and tells the
     * page to clear its user info. It opens the login screen only when the CPlus login component
     * is absent.
     */
    DoAfterLogout doAfterLogout = new DoAfterLogout() {

        @Override
        public void doAfterLogout() {
            if (loadDialog != null) {
                loadDialog.dismiss();
            }
            if(jhWebView != null){
                jhWebView.loadUrl("javascript:clearUserInfo()");
            }
            if(!Components.hasComponent(CPlusConstants.CPLUS_COMPONENT_NAME)) {
                LoginManagerUtil.getInstance().startLogin(getContext());
            }
        }
    };

    /**
     * 登出
     * 从webview中
     */
    private void logoutFromWeb() {
        if (loadDialog != null && loadDialog.isShowing()) {
            return;
        }
        if (loadDialog == null) {
            loadDialog = new ProgressDialog(getActivity());
            loadDialog.setMessage("正在注销..");
        }
        loadDialog.show();
        ILoginService.getIntance().logout(getActivity());
    }

    @Override
    public void logout(String errorMsg) {

    }

    @Override
    public void login(String token, boolean isThird) {
        try {
            if (jhWebView != null) {
                // Sent before the reload below, so the page that is on screen gets the
                // notification.
                WebUserInfoDto dto = WebUserInfoDto.createWebUserInfo();
                jhWebView.loadUrl("javascript:LoginNotifyJSNew('" + GsonUtil.format(dto) + "')");

                //登录状态变化时才执行 LoginStatusNotifyToJS
                if (oldInfoDto == null || dto.isLogin != oldInfoDto.isLogin) {
                    jhWebView.loadUrl("javascript:LoginStatusNotifyToJS('" + dto.getUserId() + "','" + dto.getIsLogin() + "')");
                }
                oldInfoDto = dto;
            }
            if (isMainUrl()) {
                if(ILoginService.getIntance().isUserLogin() && token != null) {
                    initUrl();
                }
                initData();
                initJHWebView();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void loginCancel() {
        if (isMainUrl() && !isShoppingCartUrl(currentUrl) && !isFragment) {
            back();
        }
    }

    @Override
    public void onChange(String changedOrgId) {

    }

    public void replaceTitle(View view) {

    }

    public JHWebView getJHWebView() {
        return jhWebView;
    }

    /*页面隐藏标题*/
    public void hideTitle(boolean hideTitle) {
        this.hideTitle = hideTitle;
    }

    /**
     * Passing true skips AndroidBug5497Workaround in onViewCreated, so it must be set before the
     * view is created.
     */
    public void setIsNeedAssistActivity(boolean isUnNeedAssistActivity) {
        this.isUnNeedAssistActivity = isUnNeedAssistActivity;
    }

    public void hideBack(boolean hideBack) {
        this.hideBack = hideBack;
    }

    public void hideClosebt(boolean hideCloseBt) {
        this.hideCloseBt = hideCloseBt;
    }

    private ISelectStoreCallback iSelectStoreCallback;
    /**
     * 获取门店信息
     * @return
     */
    public StoreBaseInfo getStoreInfo() {
        if(iSelectStoreCallback == null){
            iSelectStoreCallback = (ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
        }
        if (iSelectStoreCallback != null) {
            StoreBaseInfo storeBaseInfo = iSelectStoreCallback.getStoreInfo();
            if (storeBaseInfo != null) {
                return storeBaseInfo;
            }
        }
        return null;
    }


    /**
     * Shares the current page. Share info sent by the page is used first: its platform list is
     * applied, and its fields are filled into the share view on the handler. Share type 4 takes
     * the YJ call with the extra origin, path and user fields. Without share info, goods-wall and
     * SetMobile pages get a fixed title and text. Every other page goes through weixinShare.
     */
    private void webviewShare() {
        if(shareView == null){
            return;
        }
        boolean supportShare = ShareReflectionUtil.executeCheckSupportShare(shareView);
        if (!supportShare) {
            BaseToastV.getInstance(getActivity().getApplicationContext()).showToastShort("您手机上没有安装可分享的软件");
            return;
        }
        if (shareInfo != null) {
            shareView.setShareType(shareInfo.getSharePlatformArray());
        }
        shareView.setGetShortUrlContent(new IshareView.IShareShortUrlContent() {
            @Override
            public String getShareShortUrlContent(String longUrl, String title, String
                    content, String message, String actionname, String imgUrl, int shareType) {
                return ShareReflectionUtil.getShareContentStrByShareIdForBtp("", longUrl, content, message, actionname, imgUrl, shareType);
            }
        });
        if (shareInfo != null) {
            showShareLayout();
            Runnable r = new Runnable() {
                public void run() {
                    String longUrl = shareInfo.getShareUrl();
                    String content = shareInfo.getShareContent();
                    String title = shareInfo.getShareTitle();
                    String actionname = shareInfo.getActionName();
                    String message = shareInfo.getMessage();
                    ShareReflectionUtil.setShareSquareUrl(shareView, shareInfo.getShareSquareUrl());
                    HashMap<Integer, String> contentMap = ShareReflectionUtil.executeGetShareContentForNews(longUrl, title,
                            content, message, actionname);
                    if(shareInfo.getShareType() == 4){
                        ShareReflectionUtil.executeSetShareContentMapYJ(shareView, longUrl, title, contentMap, shareInfo.getImgUrl(), message,
                                shareInfo.getActionName(), shareInfo.getSourceType(), shareInfo.getShareType(),shareInfo.getOriginId(),shareInfo.getPath(),
                                shareInfo.getShareUid(), shareInfo.getShareUserId(), shareInfo.getMiniprogramType());
                    }else {
                        ShareReflectionUtil.executeSetShareContentMap(shareView, longUrl, title, contentMap, shareInfo.getImgUrl(), message,
                                shareInfo.getActionName(), shareInfo.getSourceType(), shareInfo.getShareType());
                    }
                }
            };
            handler.post(r);
        } else {
            // Example: ".../SetMobile/Index?userId=<guid>&x=1" becomes ".../SetMobile/Index?x=1",
            // and the shared link is that URL plus "&source=share".
            if (currentUrl.contains("GoodsWall/Index") || currentUrl.contains("SetMobile/Index") || currentUrl.contains("SetMobile/CommodityList")) {
                if (currentUrl.contains("SetMobile/Index")) {
                    squareUrl = getShare2SquareUrl(currentUrl);
                } else {
                    squareUrl = currentUrl;
                }
                longUrl = squareUrl + "&source=share";
                final String title = "你从没见过的低价";
                final String content = "厂家直营，绝对正品，绝对低价";
                showShareLayout();
                Runnable r1 = new Runnable() {
                    @Override
                    public void run() {
                        ShareReflectionUtil.setShareSquareUrl(shareView, squareUrl);
                        String message = "", actionname = "";
                        HashMap<Integer, String> contentMap1 = ShareReflectionUtil.executeGetShareContentForNews(longUrl, title,
                                content, message, actionname);
                        String otherStr = "";
                        ShareReflectionUtil.executeSetShareContentMap(shareView, longUrl, title, contentMap1, "", otherStr,
                                "", 18, 8);
                    }
                };
                handler.post(r1);
            } else {
                weixinShare();
            }
        }
    }

    /**
     * 从新配置分享界面
     */
    private void weixinShare() {
        showShareLayout();
        if (firstLoadShare) {
            shareDialog = new ProgressDialog(getActivity(), true);
            shareDialog.show();
            firstLoadShare = false;
        }
        boolean supportShare = ShareReflectionUtil.executeCheckSupportShare(shareView);
        if (!supportShare) {
            Toast.makeText(getActivity(), "您手机上没有安装可分享的软件", Toast.LENGTH_SHORT).show();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !TextUtils.isEmpty(jhWebView.getCurrentUrl())) {
            if (jhWebView.getCurrentUrl().contains(AddressConfig.getInstance().getAddress("ShopH5Address")) ||
                    jhWebView.getCurrentUrl().contains(AddressConfig.getInstance().getAddress("ChefCyMobileAddress")) ||
                    jhWebView.getCurrentUrl().contains(AddressConfig.getInstance().getAddress("YJMobileAddress"))
                    ) {
                shopOrgShare();
            } else {
                orgShare();
            }
        } else {
            orgShare();
        }
        // An image already in the cache counts as loaded at once. Otherwise it is downloaded into
        // the cache path, and the listener reports back.
        if (!TextUtils.isEmpty(shareImageUrl) && (shareImageUrl.startsWith("http://") || shareImageUrl.startsWith("https://"))) {
            String savePath = FileCache.getInstance(getActivity()).getLocalFileAbsoluteName(shareImageUrl, FileCache.FileEnum.IMAGE);
            File imageFile = new File(savePath);
            if (imageFile.exists() && imageFile.length() > 0) {
                loadImgStatus = 1;
                dissmissShareDialog(shareDialog);
            } else {
                DownloadService.getInstance().executeDownloadTask(shareImageUrl, savePath, webviewPicDownLoadListener);
            }
        } else {
            dissmissShareDialog(shareDialog);
        }
        shareView.setGetShortUrlContent(new IshareView.IShareShortUrlContent() {
            @Override
            public String getShareShortUrlContent(String longUrl, String title, String content, String message, String actionname, String imgUrl, int shareType) {
                return ShareReflectionUtil.getShareContentStrForChat(longUrl,  content, message, message, imgUrl, shareType);
            }
        });
    }


    /**
     * Marks the image step done whether the download succeeds or fails, so a failed download
     * cannot keep the share dialog open.
     */
    DownloadListener webviewPicDownLoadListener = new DownloadListener() {

        @Override
        public void success(String url, String path) {
            loadImgStatus = 1;
            dissmissShareDialog(shareDialog);
        }

        @Override
        public void setDownloadedSize(float downloadedSize) {

        }

        @Override
        public void setDownAllSize(float allSize) {

        }

        @Override
        public void failed(String fath, Exception e) {
            loadImgStatus = 1;
            dissmissShareDialog(shareDialog);

        }
    };

    /**
     * 通过交作机构的方式分享
     */
    private void orgShare() {
        loadShortUrlStatus = 1;
        String title = jhWebView.getTitle();
        String content = shareContent;
        if (TextUtils.isEmpty(title)) {
            title = AppSystem.getInstance().getAPPName();
        } else if (title.length() > 30) {
            title = title.substring(0, 30);
        }
        if (!TextUtils.isEmpty(content)) {
            if (content.length() > 140) {
                content = content.substring(0, 140);
            }
        } else {
            content = jhWebView.getTitle();
            if (TextUtils.isEmpty(content)) {
                content = "网页分享";
            }
        }
        String message = "";
        String actionname = "";
        String imageUrl;
        if (!TextUtils.isEmpty(shareImageUrl)) {
            imageUrl = shareImageUrl;
            if (imageUrl.toLowerCase().equals("null")) {
                imageUrl = "";
            }
        } else {
            imageUrl = "";
        }
        actionname = AppSystem.getInstance().getAPPName();
        String url = jhWebView.getCurrentUrl();
        HashMap<Integer, String> contentMap = ShareReflectionUtil.executeGetShareContentForChat(url, title,
                content, message, actionname);

        if (TextUtils.isEmpty(imageUrl) || "null".equals(imageUrl)
                || !imageUrl.startsWith("http://")) {
            imageUrl = getActivity().getSharedPreferences("shareappicon",
                    getActivity().MODE_PRIVATE).getString("shareappicon", "");
        }
        if (imageUrl != null) {
            if (imageUrl.toLowerCase().equals("null")) {
                imageUrl = "";
            }
        }
        ShareReflectionUtil.executeSetShareContentMap(shareView, url, title, contentMap,
                imageUrl, message, actionname, 10, 10);
    }

    /**
     * 通过店铺的方式分享
     */
    private void shopOrgShare() {
        loadShortUrlStatus = 1;
        shopTitle = jhWebView.getTitle();
        if (TextUtils.isEmpty(shopTitle)) {
            shopTitle = AppSystem.getInstance().getAPPName();
        } else if (shopTitle.length() > 30) {
            shopTitle = shopTitle.substring(0, 30);
        }
        if (!TextUtils.isEmpty(shareImageUrl)) {
            shopImgUrl = shareImageUrl;
            if (shopImgUrl.toLowerCase().equals("null")) {
                shopImgUrl = "";
            }
        } else {
            shopImgUrl = "";
        }
        if (TextUtils.isEmpty(shopImgUrl) || "null".equals(shopImgUrl) || !shopImgUrl.startsWith("http://")) {
            shopImgUrl = getActivity().getSharedPreferences("shareappicon",
                    getActivity().MODE_PRIVATE).getString("shareappicon", "");
        }
        if (shopImgUrl != null) {
            if (shopImgUrl.toLowerCase().equals("null")) {
                shopImgUrl = "";
            }
        }
        shopActionName = AppSystem.getInstance().getAPPName();
        shopWebUrl = jhWebView.getCurrentUrl();
        jhWebView.getInnerWebView().evaluateJavascript("javascript:document.body.innerText", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                if (TextUtils.isEmpty(s)) {
                    shopContnet = "网页分享";
                } else {
                    shopContnet = s.replace("\"", "").replace("\\n", "");
                }
                if (shopContnet.length() > 140) {
                    shopContnet = shopContnet.substring(0, 140);
                }
                HashMap<Integer, String> contentMap = ShareReflectionUtil.executeGetShareContentForChat(shopWebUrl,
                        shopTitle, shopContnet, shopMessage, shopActionName);
                ShareReflectionUtil.executeSetShareContentMap(shareView, shopWebUrl, shopTitle, contentMap,
                        shareImageUrl, shopMessage, shopActionName, 10, 10);
            }
        });
    }


    /**
     * For an http image, both progress markers must be 1 before the dialog closes; otherwise only
     * the short-URL marker counts. Example: orgShare sets the short-URL marker, and a later
     * download success sets the image marker and closes the dialog. The markers reset only when a
     * dialog was actually dismissed.
     */
    public void dissmissShareDialog(ProgressDialog shareDialog) {
        if (!TextUtils.isEmpty(shareImageUrl) && shareImageUrl.startsWith("http://")) {
            if (loadImgStatus == 1 && loadShortUrlStatus == 1) {
                if (shareDialog != null && shareDialog.isShowing()) {
                    shareDialog.dismiss();
                    loadImgStatus = 0;
                    loadShortUrlStatus = 0;
                }
            }
        } else {
            if (loadShortUrlStatus == 1) {
                if (shareDialog != null && shareDialog.isShowing()) {
                    shareDialog.dismiss();
                    loadImgStatus = 0;
                    loadShortUrlStatus = 0;
                }
            }
        }
    }

    /**
     * 显示分享布局
     */
    private void showShareLayout() {
        shareNorDialog.show();
    }

    /**
     * 隐藏分享布局
     */
    private void hideShareLayout() {
        shareNorDialog.dismiss();
    }

    /**
     * Builds a script that finds the first img taller than 100 px and passes its src, or '', to
     * window.obtain.setPicUrl. onPageFinished runs it after every page.
     */
    private void initJavascript() {
        obtainImage = new StringBuffer();
        obtainImage.append("javascript:(function(){");
        obtainImage.append("var imgTags = document.getElementsByTagName('img');");
        obtainImage.append("var imgURL = '';");
        obtainImage.append("for (var i = 0; i < imgTags.length; i++) {");
        obtainImage.append("if (imgTags[i].height > 100) {");
        obtainImage.append("imgURL = imgTags[i].getAttribute('src');break;");
        obtainImage.append("}}");
        obtainImage.append("window.obtain.setPicUrl(imgURL);})()");
    }

    /**
     * Accepts only network URLs containing ".jpg", then trims them with parseImageUrl.
     */
    private void setPicUrl(String shareImageUrl) {
        if (URLUtil.isNetworkUrl(shareImageUrl)) {
            if (shareImageUrl.contains(".jpg")) {
                parseEndTime = System.currentTimeMillis();
                this.shareImageUrl = parseImageUrl(shareImageUrl);
            }
        }
    }



    /**
     * Takes the first img with a non-empty data-src, or with a src starting with "http", because
     * the assignment inside the test writes shareImageUrl on each try. The http check applies only
     * to src, since && binds tighter than ||. If no image matches, the last attribute tried stays
     * in shareImageUrl.
     */
    protected void setShareContentImgUrl(String data) {
        if (data != null) {
            Document doc = Jsoup.parse(data);
            Elements imgs = doc.getElementsByTag("img");
            if (imgs != null && imgs.size()!=0) {
                for (Element img : imgs) {
                    if(!TextUtils.isEmpty(shareImageUrl = img.attr("data-src"))
                            ||!TextUtils.isEmpty(shareImageUrl = img.attr("src")) && shareImageUrl.startsWith("http") ){
                        break;
                    }
                }
            }
        }
    }

    private String parseImageUrl(String shareImageUrl) {
        String str = "";
        if (!TextUtils.isEmpty(shareImageUrl)) {
            if (shareImageUrl.endsWith(".jpg") || shareImageUrl.endsWith(".jpeg")) {
                str = shareImageUrl;
            } else {
                try {
                    int start = shareImageUrl.lastIndexOf("http://");
                    int end = 0;
                    if (shareImageUrl.contains(".jpg")) {
                        end = shareImageUrl.indexOf(".jpg") + 4;
                    } else if (shareImageUrl.contains(".jpeg")) {
                        end = shareImageUrl.indexOf(".jpeg") + 5;
                    }
                    str = shareImageUrl.substring(start, end);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return str;
    }

    private GetShareInfo getShareInfo;

    /**
     * Removes userId, sessionId and srcAppId parameters whose value is a lowercase GUID in
     * 8-4-4-4-12 form. When such a parameter comes first, the "?" is kept for the next one.
     * Uppercase GUIDs are not matched.
     */
    private String getShare2SquareUrl(String url) {
        url = url.replaceAll("&userId=[a-f0-9]{8}(\\-[a-f0-9]{4}){3}\\-[a-f0-9]{12}", "");
        url = url.replaceAll("\\?userId=[a-f0-9]{8}(\\-[a-f0-9]{4}){3}\\-[a-f0-9]{12}&", "\\?");
        url = url.replaceAll("&sessionId=[a-f0-9]{8}(\\-[a-f0-9]{4}){3}\\-[a-f0-9]{12}", "");
        url = url.replaceAll("\\?sessionId=[a-f0-9]{8}(\\-[a-f0-9]{4}){3}\\-[a-f0-9]{12}&", "\\?");
        url = url.replaceAll("&srcAppId=[a-f0-9]{8}(\\-[a-f0-9]{4}){3}\\-[a-f0-9]{12}", "");
        url = url.replaceAll("\\?srcAppId=[a-f0-9]{8}(\\-[a-f0-9]{4}){3}\\-[a-f0-9]{12}&", "\\?");
        return url;
    }

    /**
     * 加载二维码H5地址
     */
    public void loadQrH5Url(String qrH5Url) {
        jhWebView.loadQrH5Url(qrH5Url);
    }

    /**
     * Decides the right-hand area from its children. Custom right views are tried first. A lone
     * more button is shown unless the helper hides it, it is already gone, or the tag is
     * widelyOrganMassage; any other lone child is shown. No children, or several, hide the area. A
     * pending page request is then applied once and cleared.
     */
    public void showTopButton() {
        initCustomRightView();
        if (jhwebRightView.getChildCount() == 1) {
            View child = jhwebRightView.getChildAt(0);
            if (child.getId() == R.id.btn_More) {
                if (mMoreButtonHelper.isHideMore() || child.getVisibility() == View.GONE
                        || "widelyOrganMassage".equals(jhWebViewData.getTag())) {
                    hideRightView();
                    btn_More.setVisibility(View.GONE);
                } else {
                    showRightView();
                    btn_More.setVisibility(View.VISIBLE);
                }
            } else {
                showRightView();
            }
        } else {
            hideRightView();
        }
        if (mIsControl) {
            mIsControl = false;
            if (!mMoreButtonHelper.isHideMore()) {
                // The page's show flag only touches the container when the more button is its
                // first child, so a custom right view is never hidden by it.
                if (jhwebRightView.getChildCount() > 0 && jhwebRightView.getChildAt(0).getId() == R.id.btn_More) {
                    jhwebRightView.setVisibility(mIsShowMoreButton ? View.VISIBLE : View.GONE);
                    btn_More.setVisibility(mIsShowMoreButton ? View.VISIBLE : View.GONE);
                }
                mMoreButtonHelper.setViewVisibility(mIsShowMoreButton, mTagsShow, mTagsHidden);
            }
        }
    }

    private void showRightView() {
        jhwebRightView.setVisibility(View.VISIBLE);
    }

    private void hideRightView() {
        jhwebRightView.setVisibility(View.GONE);
    }

    /**
     * Titles containing the BaseApi address are ignored, so a raw API URL is never shown as the
     * title.
     */
    private boolean isSetTitle(String title) {
        return !title.contains(AddressConfig.getInstance().getAddress("BaseApi"));
    }

    /**
     * Chooses the title in order: the given text; then the "title" query parameter of currentUrl;
     * then the title from the arguments. An empty-document marker in the URL title shows "找不到网页".
     * When the argument title is "签到", the current title is left unchanged.
     */
    public void setTitle(String t) {
        AddressConfig.getInstance().getAddress("APPAddress");
        if (jh_title_bar == null) {
            return;
        } else if (!TextUtils.isEmpty(t)) {
            jh_title_bar.setTitleText(t);
        } else {
            String title = analysisTitleFromUrl(currentUrl);
            if (!TextUtils.isEmpty(title)) {
                if (jh_title_bar != null && !TextUtils.isEmpty(title) && isSetTitle(title)) {
                    if (title.contains("<html><head></head><body></body></html>")) {
                        jh_title_bar.setTitleText("找不到网页");
                    } else {
                        jh_title_bar.setTitleText(title);
                    }
                }
            } else if (jhWebViewData != null) {
                String titleStr = jhWebViewData.getTitle();
                if(titleStr  != null && "签到".equals(titleStr)){
                    return;
                }
                if (!TextUtils.isEmpty(titleStr)) {
                    jh_title_bar.setTitleText(titleStr);
                }
            }
        }
    }

    public String analysisTitleFromUrl(String url) {
        if (url == null) {
            return null;
        }

        // 取地址栏参数
        String title = null;
        Uri uri = Uri.parse(url);

        Set<String> set = UriEncoder.getQueryParameterNames(uri);
        if (set != null) {
            for (String s : set) {
                if (!TextUtils.isEmpty(s) && s.trim().equals("title")) {
                    title = uri.getQueryParameter(s);
                    break;
                }
            }
        }

        return title;
    }

    public String getTTag() {
        return tag;
    }

    /**
     * Web callbacks for this fragment. It handles custom URL commands, share and title updates,
     * and the face-capture result.
     */
    class MCallback extends JHWebviewCallbackImpl implements FaceNetUrlCallback {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            justCheckUrlHideNavigation(url);
            if(url.contains("getOrganizationThemeIndex"))    {
                jhWebView.loadUrl(  "javascript:getOrganizationThemeIndex('" +  CommonUtils.getThemeIndex(getContext()) + "')" );
                CommonUtils.getThemeIndex(getContext());
            }
            if(url.contains("existDownloadComponent")) {
                String s = "1";
                view.loadUrl("javascript:existDownloadComponent('" + s + "')");
            }
            // Opens the face view, and after 10 seconds (1000 * 10 ms) closeFaceTest takes a
            // photo. The position is the text after "position" minus one character, the '='.
            // Example: "...Features?position=3" gives "3".
            if (url.contains("pkJHInterceptCameraForFeatures")) {//打开人脸采集页面
                handler.postDelayed(closeFaceTest, 1000 * 10);
                int k = url.indexOf("position");
                position = url.substring(k + 9);
                face_frame.setVisibility(View.VISIBLE);
                if(iStartScan != null) {
                    faceFragment = iStartScan.getCheckFaceFragment(getActivity());
                    if (faceFragment != null) {
                        faceFragment.setCallBack(this);
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.face_check_fram, faceFragment);
                        transaction.commitAllowingStateLoss();
                    }
                }
            } else if (url.contains("pkInterceptCloseCamera")) {//关闭人脸采集页面
                if (faceFragment != null)  {
                    jhWebView.loadUrl("javascript:showPhoto('','')");
                    faceFragment.recyclerSource();
                    faceFragment.destoryFragment();
                    face_frame.setVisibility(View.GONE);
                }
            } else if(url.contains("pkExamineScanQRCode")) {
                if (ILoginService.getIntance().isUserLogin()) {
                    IStartQRcodeActivity startCodeActivity = (IStartQRcodeActivity) ImplerControl.getInstance().getImpl("qrcode", "IStartQRcodeActivity", null);
                    if(startCodeActivity != null){
                        startCodeActivity.startQRcodeActivityForResult(getActivity(), FROM_SCAN_CODE);
                    } else {
                        BaseToastV.getInstance(getActivity()).showToastShort("未集成二维码扫描功能！");
                    }
                } else {
                      getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            } else if(url.contains("pkUserTakePhotoWithForegroundCamera")) {
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    startTestFace = Environment.getExternalStorageDirectory().getAbsolutePath() + "/jhFaceTest/";
                    File file = new File(startTestFace);
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    startTestFace = startTestFace + "faces.jpg";
                    File file1 = new File(startTestFace);
                    if(file1.exists()) {
                        file1.delete();
                    }

                    JHWebViewCameraActivity.startActivity(getActivity(), startTestFace);
                } else {
                    BaseToastV.getInstance(getActivity()).showToastShort("请检查是否有摄像机权限");
                }
            } else if (url.contains("setWebTitle=")) {
                Map<String, String> requestParamMap = UrlResolution.URLRequest(url);
                String title = requestParamMap.get("setWebTitle");
                if (title != null) {
                    setTitle(title);
                }
            } else if (url.contains(AddressConfig.getInstance().getAddress("BTPAddress") + "mobile/?btploginout=btploginout")) {
                logoutFromWeb();
            } else if (url.toLowerCase().contains(AddressConfig.getInstance().getAddress("Portal") + "login/index")) {
                LoginActivity.startLogin(AppSystem.getInstance().getContext());
            } else {
                clearTag();
            }
            // For transfer main URLs, the first intercepted URL becomes secondUrl and later ones
            // clear firstIn. For other main URLs, any URL other than the main one clears firstIn,
            // except URLs starting with "jhoabrowser".
            if (mainUrl.contains(OATransferUrl) || mainUrl.contains(HotShopTransferUrl)) {
                if (TextUtils.isEmpty(secondUrl)) {
                    secondUrl = url;
                } else {
                    firstIn = false;
                }
            } else if (!mainUrl.equals(url) && !url.startsWith("jhoabrowser")) {
                firstIn = false;
            }

            if (url.startsWith("img://")) {
                shareImageUrl = url.substring(6, url.length());
                if (shareImageUrl.toLowerCase().contains("logo")) {
                    view.loadUrl("javascript:window.location.assign('img://'+document.getElementsByTagName('img')[1].src)");
                }
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView paramWebView, final String url, final Bitmap paramBitmap) {
            startUrl = url;
            shareInfo = null;
            justCheckUrlHideNavigation(url);
            super.onPageStarted(paramWebView, url,  paramBitmap);
        }

        @Override
        public void onPageFinished(WebView paramWebView, final String url) {
            if(!url.startsWith(AddressConfig.getInstance().getAddress("QJServerAddress")) && !url.startsWith(AddressConfig.getInstance().getAddress("QJServerSAddress")) && !url.contains("720yun.com")
                    && !url.contains(AddressConfig.getInstance().getAddress("ChefCyMobileAddress"))  && !url.contains(AddressConfig.getInstance().getAddress("ShopH5Address")) && !url.contains(AddressConfig.getInstance().getAddress("YJMobileAddress"))) {
                paramWebView.loadUrl("javascript:window.java_obj.getSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }

            if (TextUtils.isEmpty(secondUrl)) {
                if (mainUrl.contains(HotShopTransferUrl) && url.startsWith("http")) {
                    secondUrl = url;
                }
            }

            // Example: a page that hid the more button records false under its URL. Finishing that
            // URL again later sets mIsControl, so showTopButton applies false again.
            if (mIsControl) {
                mMapIsShow.put(url, mIsShowMoreButton);
                mMapTagsShow.put(url, mTagsShow);
                mMapTagsHidden.put(url, mTagsHidden);
            }
            Boolean isShow = mMapIsShow.get(url);
            if (isShow != null) {
                mIsControl = true;
                mIsShowMoreButton = isShow;
                mTagsShow = mMapTagsShow.get(url);
                mTagsHidden = mMapTagsHidden.get(url);
            }

            if (url.startsWith("http")) {
                currentUrl = url;
            }
            checkUrlHideShare();
            checkUrlHideNavigation(url);
            System.out.println("xyt onPageFinished");
            String title = paramWebView.getTitle();
            // A title that is just part of the URL is cleared, so setTitle falls back. Example:
            // title "h.com/p?x" is cut at "?", and "h.com/p" appears in the URL, so the title
            // becomes empty.
            if (!TextUtils.isEmpty(title) && (title.indexOf("?") > 0 ? url.contains(title.substring(0, title.indexOf("?"))) : url.contains(title))) {
                title = "";
            }
            setTitle(title);
            if (url.contains(AddressConfig.getInstance().getAddress("BTPAddress") + "Mobile/MyOrderDetail") || url.contains(AddressConfig.getInstance().getAddress("BTPAddress") + "Mobile/CommodityDetail")
                    || url.contains("GoodsWall/Index") || url.contains("SetMobile/Index") || url.contains("SetMobile/CommodityList")
                    || shareInfo != null) {
                showTopButton();
            } else {
                // For jhcplus main URLs, the right area is shown only when the layoutType in
                // appId.xml is "12" and the page is not the main one.
                if (mainUrl.contains("state=jhcplus")) {
                    String layoutType = AppSystem.getInstance().readXMLFromAssets("appId.xml", "layoutType");
                    if (layoutType.equals("12") && !mainUrl.equals(url)) {
                        showTopButton();
                    } else {
                        jhwebRightView.setVisibility(View.GONE);
                    }
                } else {
                    if (CHECKNOTICE.equals(jhWebViewData.getTag())) {
                        btn_More.setVisibility(View.GONE);
                    } else if(url.endsWith("/webrtc/")) {
                        btn_More.setVisibility(View.GONE);
                    } else {
                        showTopButton();
                    }
                }
            }
            if (isMainActivity) {
                dealBottomState();
            }

            if (PaymentWebHelper.IsShouldBeHiddenTitle(url)) {
                titleview.setVisibility(View.GONE);
            }
            jhWebView.loadUrl(obtainImage.toString());


            // Payment pages always hide the right area, even when showTopButton showed it above.
            if (url.contains("95516.com")||url.toLowerCase().contains("/pay/payorder")) {
                hideRightView();
            }

            if(!url.startsWith(AddressConfig.getInstance().getAddress("QJServerAddress")) && !url.startsWith(AddressConfig.getInstance().getAddress("QJServerSAddress")) && !url.contains("720yun.com")) {
                paramWebView.loadUrl("javascript:window.location.assign('img://'+document.getElementsByTagName('img')[0].src)");
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }



        /**
         * Updates the title as soon as the page reports one, before onPageFinished runs.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            setTitle(title);
        }

        /**
         * Receives the face photo. It cancels the pending auto-photo timer, removes the face view,
         * and uploads with imgWhere 1, so the page gets the URL together with the saved position.
         */
        @Override
        public void getFaceNetUrl(final String url) {

            handler.removeCallbacks(closeFaceTest);
            Log.e("liuyh", "回调到了webfragment:" + url);
            handler.post(closeFace);
            uploadImg(url, 1);
            Log.e("WebView", "url:" + url);
        }
    }
    /**
     * False for empty URLs. Otherwise it matches the BTP address followed by the shopping-cart
     * path.
     */
    protected boolean isShoppingCartUrl(String url) {
        return (!TextUtils.isEmpty(url)) && url.contains(AddressConfig.getInstance().getAddress("BTPAddress") + "Mobile/ShoppongCartList");
    }


    /**
     * A URL in the event is loaded directly. A home refresh clears cache and history before
     * reloading mainUrl. Otherwise currentUrl is reloaded.
     */
    public void onEventMainThread(RefrshJHWebEvent pRefrshJHWebEvent) {
        if (pRefrshJHWebEvent == null) {
            return;
        }
        String url = pRefrshJHWebEvent.getUrl();
        if (!TextUtils.isEmpty(url)) {
            jhWebView.loadUrl(url);
        } else if (pRefrshJHWebEvent.isReFreshHomePage()) {
            jhWebView.clearCache(true);
            jhWebView.clearHistory();
            jhWebView.loadUrl(mainUrl);
        } else {
            jhWebView.loadUrl(currentUrl);
        }
    }

    /**
     * Reloads whatever the web view shows now, which can differ from currentUrl while a load is
     * still running.
     */
    public void onEventMainThread(SmartReloadWebViewEvent smartReloadWebViewEvent) {
        if (smartReloadWebViewEvent == null) {
            return;
        }
        String currentUrl = jhWebView.getCurrentUrl();
        jhWebView.loadUrl(currentUrl);
    }

    public void onEventMainThread(OnParentPageRefreshEvent event) {
        if(event != null) {
            needRefresh = true;
        }
    }

    public void onEventMainThread(OnParentPageRefreshClearEvent event) {
        if(event != null) {
            needRefresh = false;
        }
    }

    /**
     * 控制原生按钮
     */
    public void onEventMainThread(ShowJHWebViewTitleEvent showJHWebViewTitleEvent) {
        if (showJHWebViewTitleEvent == null) {
            return;
        }
        int pos = showJHWebViewTitleEvent.getPos();
        int show = showJHWebViewTitleEvent.getShow();
        if(pos == 5) {
            jhwebRightView.setVisibility(show);
        } else if(pos == 6) {
            titleview.setVisibility(show);
        }
    }

    /**
     * An empty share string leaves the current share info unchanged. Otherwise it is replaced by
     * the parsed JSON.
     */
    public void onEventMainThread(ShareInfoEvent event) {
        if (!TextUtils.isEmpty(event.getShareInfo())) {
            shareInfo = null;
            shareInfo = GsonUtil.parseMessage(event.getShareInfo(), ShareInfoDto.class);
        }
    }

    /**
     * 微信分享回调会在这
     */
    public void onEventMainThread(WXResposeEvent event) {
        BaseResp resp = event.getResp();
        Log.e("-----", "回调"+resp.errCode);
        if(resp.errCode == 0) {
            ShareCallBackEvent event1 = new ShareCallBackEvent();
            event1.setCode(0);
            event1.setShareAppName("1");
            onEventMainThread(event1);
        }
    }

    /**
     * Sends {"shareType": ..., "userId": ...} to shareSuccessCallBack as an object literal, not as
     * a quoted string.
     */
    public void onEventMainThread(ShareCallBackEvent event) {
        ArrayMap<String,Object> map = new ArrayMap<>();
        map.put("shareType", event.getShareAppName());
        map.put("userId",ILoginService.getIntance().getLoginUserId());
        String json = GsonUtils.toJson(map);
        Log.e("ooo", json+"---");
        jhWebView.loadUrl("javascript:shareSuccessCallBack("+json+")");
    }

    /**
     * 获取应用名称
     * @param context
     * @return
     */
    private String getAppName(Context context) {
        String packageName = context.getPackageName();
        try {
            int labelRes = context.getPackageManager().getPackageInfo(packageName, 0).applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Converts the page's newer share format and shares at once. Type 4 keeps the raw content
     * along with the origin, path and user fields. Other types wrap the content with the app name.
     * Example: app "Demo" and content "Hi" give "#Demo#【Hi】". An empty event string reuses the
     * last parsed info.
     */
    public void onEventMainThread(ShareInfoNewEvent event) {
        if (!TextUtils.isEmpty(event.getShareInfo())) {
            shareNewInfo = null;
            shareNewInfo = GsonUtil.parseMessage(event.getShareInfo(), ShareInfoNewDto.class);
        }
        if (shareNewInfo == null) {
            return;
        }
        shareInfo = null;
        if(shareNewInfo.getShareType() == 4){
            shareInfo = new ShareInfoDto(shareNewInfo.getShareUrl(), null, shareNewInfo.getContent(),
                    shareNewInfo.getTitle(), shareNewInfo.getImageUrl(),null, null,0,
                    shareNewInfo.getShareType(),shareNewInfo.getAppId(),shareNewInfo.getOriginId(),
                    shareNewInfo.getPath(),shareNewInfo.getShareUid(),shareNewInfo.getShareUserId(),
                    shareNewInfo.getMiniprogramType(),shareNewInfo.getSharePlatformArray());
        }else {
            String appName = getAppName(getContext());
            String content = "#" + appName + "#" + "【" + shareNewInfo.getContent() + "】";

            shareInfo = new ShareInfoDto(shareNewInfo.getShareUrl(), null,
                    content, shareNewInfo.getTitle(), shareNewInfo.getImageUrl(), null, null, 0,
                    shareNewInfo.getShareType(),shareNewInfo.getSharePlatformArray());
        }
        webviewShare();
    }

    /**
     * Runs the JavaScript carried by the event unchanged. A null script is ignored.
     */
    public void onEventMainThread(CommonDataEvent commonDataEvent) {
        String js = commonDataEvent.getJsToWeb();
        if (js != null) {
            jhWebView.loadUrl(js);
        }
    }

    public void onEventMainThread(EventEsplanadeAddSuccess esplanadeAddSuccess) {
        if (jhWebView != null) {
            jhWebView.loadUrl("javascript:gc_publishFinishAction()");
        }
    }

    /**
     * Passes longitude, latitude, name and code to the page as quoted strings.
     */
    public void onEventMainThread(AreaDto areaDto) {
        if (jhWebView != null) {
            jhWebView.loadUrl("javascript:gc_LocationInfo('" + areaDto.getLng() + "','" + areaDto.getLat() + "','" + areaDto.getName() + "','" + areaDto.getCode() + "')");
        }
    }

    public void onEventMainThread(DeviceDataFrushEvent commonDataEvent) {
        String js = commonDataEvent.getJsToWeb();
        if (js != null) {
            jhWebView.loadUrl(js);
        }
    }

    /**
     * Closes the host on a pager back event, except in the template main activity or while paused.
     */
    public void onEventMainThread(OnPagerGoBackEvent event) {
        if( !getActivity().getClass().getName().equals("com.jh.placerTemplate.activity.MainActivity")) {
            if(!isOnPause )
                getActivity().finish();
        }
    }

    public void onEventMainThread(JhWebViewFinishEvent event) {
        if( getActivity() != null && !getActivity().getClass().getName().equals("com.jh.placerTemplate.activity.MainActivity")) {
            getActivity().finish();
        }
    }

    /**
     * When the page is still waiting for a store (chooseStore=1 in the URL), the store id is
     * appended, the flag is removed, and the page is reloaded through initJHWebView. Otherwise the
     * page receives the id through getCommonChooseStoreId.
     */
    public void onEventMainThread(ResChangeStore.DataBean dataBean) {
        StringBuffer stringBuffer;
        if (dataBean == null || TextUtils.isEmpty(dataBean.getStoreId()) || TextUtils.isEmpty(jhWebViewData.getUrl())) {
            return;
        }
        if (jhWebViewData.getUrl().contains("chooseStore=1")) {
            stringBuffer = new StringBuffer(jhWebViewData.getUrl()).append("&storeId=").append(dataBean.getStoreId());
            jhWebViewData.setUrl(stringBuffer.toString().replace("&chooseStore=1", ""));
            initJHWebView();
        } else {
            jhWebView.loadUrl("javascript:getCommonChooseStoreId('" + dataBean.getStoreId() + "')");
        }
    }

    /**
     * Sends the whole event, serialized to JSON, to setSelectCCPFunction as an object literal.
     */
    public void onEventMainThread(OnSelectUserGroupEvent event) {
        String data = GsonUtil.format(event);
        jhWebView.loadUrl("javascript:setSelectCCPFunction(" + data + ")");
    }

    public void onEventMainThread(WebAreaDto areaDto) {
        if (jhWebView != null) {
            jhWebView.loadUrl("javascript:AreaSelectData('" + areaDto.getAreaCode() + "','" + areaDto.getAreaName() + "','" + areaDto.getAreaLevel()  + "')");
        }
    }

    /**
     * Set when the face view opens. closeFace and the face runnables use it to release the
     * fragment.
     */
    private ICheckFaceFragment faceFragment;

    /**
     * Path of the front-camera face photo. It is set by the camera command or startFaceUp(String)
     * and read when request code 2015 returns.
     */
    private String startTestFace = "";


    /**
     * Posted 10 seconds after the face view opens. It takes the photo automatically. getFaceNetUrl
     * removes it once a result arrives.
     */
    private Runnable closeFaceTest = new Runnable() {
        @Override
        public void run() {
            Log.e("liuyh", "十秒到了");
            if (faceFragment != null) {
                faceFragment.takePhoto();
            }
        }
    };

    /**
     * Releases the face fragment and hides its frame. It does nothing if no face view was opened.
     */
    private Runnable closeFace = new Runnable() {
        @Override
        public void run() {
            if (faceFragment != null) {
                faceFragment.recyclerSource();
                faceFragment.destoryFragment();
                face_frame.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Does nothing when sharing is unavailable (shareView null).
     */
    private void clearTag(){
        if(shareView != null){
            shareView.clearTags();
            hideShareLayout();
        }
    }

    /**
     * Stops helper location and the login receiver. It also resolves any pending file chooser with
     * null, so the chooser callback does not outlive the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (jhWebView != null) {
            JHWebViewAssistantLocationUtils utils = jhWebView.getAssistantLocationUtils();
            if (utils != null) {
                utils.stopAssistantLocation();
            }
        }
        LoginReceiver.unregisterCallBack(getActivity(), this);
        cancelCallback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ILoginService.getIntance().unregisterLogoutListener(doAfterLogout);
        EventControler.getDefault().unregister(this);
        if(jhWebView != null) {
            jhWebView.destroyView();
        }
        if (handler != null) {
            handler.removeCallbacks(closeFaceTest);
        }


    }

    /**
     * Ignores non-http URLs. hidjhnavigation=1, in any letter case, hides the title view; other
     * URLs show it again unless hideTitle is set.
     */
    private void checkUrlHideNavigation(String url) {
        if( !url.toLowerCase().startsWith("http")) return;

        if (url.toLowerCase().contains("hidjhnavigation=1")) {
            titleview.setVisibility(View.GONE);
        } else {
            if(!hideTitle) {
                titleview.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only hides the title, and not when the URL also asks for a new page. Called before
     * navigation, where showing it again would be premature.
     */
    private void justCheckUrlHideNavigation(String url) {
        if (url.toLowerCase().contains("hidjhnavigation=1") && !url.toLowerCase().contains("newpage=1")) {
            titleview.setVisibility(View.GONE);
        }
    }

    /**
     * A "hideShare" marker in the main or second URL hides the more button through the helper.
     * Once set, the flag makes every later call return early. Without it, the button is shown
     * again.
     */
    private void checkUrlHideShare() {
        if(mMoreButtonHelper == null  ){
            return;
        }
        if( mMoreButtonHelper != null && mMoreButtonHelper.isHideMore()){
            return ;
        }

        if ((!TextUtils.isEmpty(mainUrl) && mainUrl.contains("hideShare"))
                || (!TextUtils.isEmpty(secondUrl) && secondUrl.contains("hideShare"))) {
            mMoreButtonHelper.setHideMore(true);
            if(btn_More != null) {
                btn_More.setVisibility(View.GONE);
            }
        } else {
            if(btn_More != null) {
                btn_More.setVisibility(View.VISIBLE);
            }
        }
    }

    private void reloadFirstUrl() {
        jhWebView.loadUrl(mainUrl);
    }

    /**
     * 底部状态改变
     */
    private void dealBottomState() {
        if (!isMainUrl() && !isShoppingCartUrl(currentUrl)) {
            BottomStateEvent event = new BottomStateEvent();
            event.setShow(false);
            EventControler.getDefault().post(event);
        } else {
            BottomStateEvent event = new BottomStateEvent();
            event.setShow(true);
            EventControler.getDefault().post(event);
        }
    }

    /**
     * 购物车状态改变
     */
    private void dealShoppingCart() {
        if (isShoppingCartUrl(currentUrl)) {
            if (isFragment) {
                BottomStateEvent event = new BottomStateEvent();
                event.setShow(true);
                EventControler.getDefault().post(event);
            }
        } else {
            if (isFragment) {
                BottomStateEvent event = new BottomStateEvent();
                event.setShow(false);
                EventControler.getDefault().post(event);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden &&!TextUtils.isEmpty(currentUrl)) {
            Map<String, String> params = UrlResolution.URLRequest(currentUrl);
            if (params != null && params.containsKey("needLogin") && params.get("needLogin").equals("1")) {
                if(!ILoginService.getIntance().isUserLogin()) {
                    LoginActivity.startLogin(AppSystem.getInstance().getContext());
                    jhWebView.showLoginView();
                }
            }
        }
    }

    public void onPause(){
        isOnPause = true;
        super.onPause();
    }

    /**
     * Hides the login view once a needLogin=1 page has a logged-in user. A pending parent refresh
     * reloads currentUrl, and the clear event then resets needRefresh through this fragment's own
     * subscriber.
     */
    public void onResume(){
        isOnPause = false;
        if(!TextUtils.isEmpty(currentUrl)) {
            Map<String, String> params = UrlResolution.URLRequest(currentUrl);
            if (params != null && params.containsKey("needLogin") && params.get("needLogin").equals("1")) {
                if (ILoginService.getIntance().isUserLogin()) {
                    jhWebView.hideLoginView();
                }
            }
        }
        if(needRefresh) {
            jhWebView.loadUrl(currentUrl);
            EventControler.getDefault().post(new OnParentPageRefreshClearEvent());
        }
        super.onResume();
    }

    public void cancelUploadAnim(){
        jhWebView.loadUrl("javascript:cancelPhoto('')");
    }

    /**
     * Fetches the user's stores. Exactly one store with isFormal 1 is saved and appended to the
     * URL, and then the setup sequence from onViewCreated runs again; initUrl now finds a store
     * and does not come back here. Any other answer opens the store picker and closes this host.
     * Errors only toast.
     */
    private void requestChangeStore(Context context) {
        new ChangeStorePresenter(context, new ChangeStoreView() {
            @Override
            public void changeStoreSuccess(ResChangeStore result) {
                StringBuffer stringBuffer;
                storeDialog.dismiss();
                if (result.getData() == null || result.getData().size() != 1
                        || result.getData().get(0).getIsFormal() != 1) {
                    //跳转已有的 切换门店页面
                    IPatrolInspectInterface patrolInspectInterface = (IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME, "IPatrolInspectInterface", null);
                    if(patrolInspectInterface != null) {
                        patrolInspectInterface.toChangeStoreActivity(getContext(), "", jhWebViewData.getUrl(), jhWebViewData.getTitle(), 1);
                    }
                    ((JHWebViewActivity)getActivity()).finish();
                    return ;
                }
                saveStroeData(result.getData().get(0));

                stringBuffer = new StringBuffer().append(jhWebViewData.getUrl())
                        .append("&storeId=").append(result.getData().get(0).getStoreId());
                jhWebViewData.setUrl(stringBuffer.toString().replace("&chooseStore=1", ""));

                initUrl();
                initJHWebView();
                initMorePopWindow();
                jhWebView.setIGoBackToNativePage(JHWebViewFragment.this);
                initShareView();
                initEventRegist();
                initLoginCallBack();

            }

            @Override
            public void changeStoreError(String msg) {
                storeDialog.dismiss();
                BaseToastV.getInstance(getActivity()).showToastShort("网络异常");
            }
        }).requestChangeStore();
    }

    /**
     * 保存门店数据
     */
    private void saveStroeData(ResChangeStore.DataBean  data) {
        if(iSelectStoreCallback == null){
            iSelectStoreCallback = (ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
        }

        if(iSelectStoreCallback != null) {
            StoreBaseInfo storeBaseInfo = new StoreBaseInfo();
            storeBaseInfo.setShopAppId(data.getStoreAppId());
            storeBaseInfo.setAppId(AppSystem.getInstance().getAppId());
            storeBaseInfo.setStoreName(data.getStoreName());
            storeBaseInfo.setStoreId(data.getStoreId());
            storeBaseInfo.setOrgId(data.getOrgId());
            storeBaseInfo.setStoreStatus( "" +  data.getStatus());
            storeBaseInfo.setStoreUrl(data.getStoreImg());
            storeBaseInfo.setLatitude(data.getLatitude());
            storeBaseInfo.setLongitude(data.getLongitude());
            iSelectStoreCallback.saveStoreInfo(storeBaseInfo);
        }
    }
}
