/*
 * Hosts one web page in an X5 web view. It turns the start arguments into a loadable URL by adding
 * role, store, department and token parameters, then loads it with a set of JavaScript bridges
 * attached. While pages load, the MCallback inner class watches every URL and page event: some
 * URLs start native work (face capture, QR scanning, photo upload, logout, title changes), and
 * each finished page updates the title bar, the right-hand "more" popup and the share data. The
 * fields currentUrl, mainUrl, secondUrl, shareInfo, shareImageUrl and shareContent are shared by
 * the back handling, title logic, share dialog and event-bus handlers. onCreateView must build the
 * views and the handler before onViewCreated reads the arguments, and initUrl must return true
 * before the web view, popup, share view, event registration and login callback are set up.
 */
package com.jh.jhwebview.x5web;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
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
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jh.albumsinterface.dto.PhotoModel;
import com.jh.app.util.BaseToastV;
import com.jh.autoconfiginterface.bean.DepartmentBean;
import com.jh.autoconfiginterface.interfaces.IAutoConfigTempInterface;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.app.util.CommonUtils;
import com.jh.common.bean.ContextDTO;
import com.jh.common.cache.FileCache;
import com.jh.common.collect.BaseCollectFragment;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.download.DownloadListener;
import com.jh.common.download.DownloadService;
import com.jh.common.download.UriEncoder;
import com.jh.common.login.DoAfterLogout;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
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
import com.jh.comuploadinterface.interfaces.ICustomRecordListView;
import com.jh.comuploadinterface.interfaces.IUpLoadDialogManager;
import com.jh.comuploadinterface.interfaces.IUploadResultListener;
import com.jh.event.ShareCallBackEvent;
import com.jh.event.WXResposeEvent;
import com.jh.eventControler.EventControler;
import com.jh.jhjsoncom.util.GsonUtils;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.jhwebview.activity.JHWebViewActivity;
import com.jh.jhwebview.activity.JHWebViewCameraActivity;
import com.jh.jhwebview.dto.IWebViewTitleChangeListener;
import com.jh.jhjsoncom.config.ResChangeStore;
import com.jh.jhwebview.dto.ShareInfoDto;
import com.jh.jhwebview.dto.ShareInfoNewDto;
import com.jh.jhwebview.event.CommonDataEvent;
import com.jh.jhwebview.event.JhWebViewFinishEvent;
import com.jh.jhwebview.fragment.SelectSystemPhotoInterface;
import com.jh.jhwebview.interfaces.IGetShareInfoFromNet;
import com.jh.jhwebview.jsinterface.GetShareInfo;
import com.jh.jhwebview.morebutton.MoreButtonCallback;
import com.jh.jhwebview.morebutton.MoreButtonHelper;
import com.jh.jhwebview.presenter.ChangeStorePresenter;
import com.jh.jhwebview.qgp.bean.SmartReloadWebViewEvent;
import com.jh.jhwebview.qgp.payment.PaymentWebHelper;
import com.jh.jhwebview.reflect.LBSReflction;
import com.jh.jhwebview.utils.GetImgPathUtil;
import com.jh.jhwebview.utils.PaymentDeal;
import com.jh.jhwebview.utils.SelectPicPopupWindow;
import com.jh.jhwebview.utils.ShareReflectionUtil;
import com.jh.jhwebview.view.ChangeStoreView;
import com.jh.jhwebview.view.ShareDialog;
import com.jh.jhwebview.webgoback.IGoBackToNativePage;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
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
import com.jh.util.GUID;
import com.jh.util.GsonUtil;
import com.jh.utils.GetWebUrl;
import com.jh.utils.TextUtil;
import com.jh.utils.UrlResolution;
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
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Gets login results through LoginCallback and back-key requests through IWebViewGoBack. Bus
 * events reach the onEventMainThread overloads only after initEventRegist has registered this
 * instance.
 */
public class JHWebViewX5NormalFragment extends BaseCollectFragment implements View.OnClickListener, LoginCallback,
        IWebViewTitleChangeListener, IWebViewGoBack, IGoBackToNativePage, SelectSystemPhotoInterface {
    public static final int CHANGE_STORE = 1003;
    private static final String IMAGE_UNSPECIFIED = "image/*";
    private View rootView, replaceTitleView;
    private RelativeLayout titleview;
    private ImageView btn_More;
    /**
     * The last http(s) address the page finished loading. It starts as the resolved start URL and
     * is read by back(), the share builders, setTitle and the needLogin checks in onResume and
     * onHiddenChanged.
     */
    private String currentUrl = "";
    /**
     * Text taken from a face-capture intercept URL after "position" plus one separator character.
     * It is inserted unquoted as the second argument of showPhoto when an upload comes from face
     * capture (imgWhere 1).
     */
    private String position;
    private String state;
    private JHX5WebView jhWebView;
    private JHTitleBar jhTitleBar;
    private PopupWindow pop_More_List;
    private JHWebViewData jhWebViewData;
    private LinearLayout jhwebRightView;
    /**
     * Pending callbacks from the page's file chooser, held statically so any instance can answer
     * them. Each must receive exactly one value, a Uri, a Uri array or null, and is then set to
     * null; cancelCallback does this for both.
     */
    public static ValueCallback uploadMessage;
    public static ValueCallback<Uri[]> uploadMessageAboveL; // L API
    /**
     * Codes 100 and 101 belong to the SelectPicPopupWindow pick and capture flow in onClick. Their
     * results are compressed or written to a file and sent through uploadImage, not to the chooser
     * callbacks.
     */
    private static final int FROM_IMAGES = 100;
    private static final int FROM_CAMERA = 101;
    private static final int FROM_SCAN_CODE = 2017;
    private static final int START_FACE_TEST = 2016;  //人脸测试
    private ProgressDialog loadDialog;
    /**
     * Set to false once navigation leaves the main URL, or once a transfer route has already
     * recorded its second route.
     */
    private boolean firstIn = true;//标识是否是第一次进，如果是就不进行二级路径拦截 ，如果不是则进行拦截
    /**
     * Filled by webviewShare for goods-wall pages. squareUrl is the page address with session
     * GUIDs stripped, and longUrl is squareUrl plus "&source=share".
     */
    private String longUrl = "";//长路径地址（供应商群发广告长路径短路径转换使用）
    private String squareUrl = "";//转群发广告的路径（供应商群发广告长路径短路径转换使用）
    private boolean isFragment = false;//是否是Fragment
    private boolean isMainActivity = false;
    /**
     * Written on the UI thread in onPageStarted and initJHWebView, and read by
     * GetUserIdAndSessionId on the JavaScript bridge thread, which is why it is volatile.
     */
    private volatile String startUrl;// the page that the web view last started to load
    /**
     * Resolved start URL recorded by initJHWebView. isMainUrl compares the current page with it,
     * and an empty value makes every page count as the main page.
     */
    private String mainUrl = "";//记录启动的主页面url地址（比如购物车的路径地址）
    /**
     * Results of ReplaceInitWebParameters. When isCanLoadUrl is false, initJHWebView stops before
     * loading; isGetCode then suppresses the loading state while an asynchronous code fetch runs,
     * and its success callback reruns initJHWebView.
     */
    private boolean isCanLoadUrl = true;
    private boolean isGetCode = false; //是否在获取码
    /**
     * Read by the OnPagerGoBackEvent handler so that a paused fragment does not finish its
     * activity.
     */
    private boolean isOnPause = false;
    /**
     * Set by OnParentPageRefreshEvent. onResume reloads currentUrl while it is set and posts
     * OnParentPageRefreshClearEvent, which sets it back to false.
     */
    private boolean needRefresh = false;
    private LinearLayout shareViewRoot;
    private boolean hideCloseBt;
    private boolean hideTitle;
    private boolean hideBack;
    /**
     * Route fragments that mark a start URL as a redirect route. For such start URLs, secondUrl
     * records the first route reached afterwards, and isMainUrl treats that route as the main page
     * too.
     */
    private String OATransferUrl = "OAPlus/view/login/oapluslogin.html?";//OA门户的转换路由
    private String HotShopTransferUrl = "hotshop/RedirectToPromoShopIndex?";//微小店和商城的转换路由
    private String secondUrl;//二级路由
    /*
    是否需要限制当前页面是否显示更多按钮
     */
    private boolean mIsControl = false;
    /**
     * mIsControl and the fields after it are set by the MoreButtonHelper callback. onPageFinished
     * copies them into per-URL maps, and showTopButton applies them once and then clears
     * mIsControl.
     */
    private boolean mIsShowMoreButton = true;
    private List<String> mTagsShow;
    private List<String> mTagsHidden;
    /**
     * Per-URL memory of more-button settings, so returning to a URL restores its visibility and
     * tag lists even when the page does not send them again.
     */
    private Map<String, Boolean> mMapIsShow = new HashMap<>();
    private Map<String, List<String>> mMapTagsShow = new HashMap<>();
    private Map<String, List<String>> mMapTagsHidden = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregisterLogoutListener in onDestroy; doAfterLogout runs whenever the login
        // service reports a logout.
        ILoginService.getIntance().registerLogoutListener(doAfterLogout);
    }

    @Override
    public void goBackToNativePage() {
        // Only the main-activity host has a bottom bar to restore, so other hosts ignore this
        // call.
        if (isMainActivity) {
            BottomStateEvent bottomStateEvent = new BottomStateEvent();
            bottomStateEvent.setShow(true);
            EventControler.getDefault().post(bottomStateEvent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters come from the fragment container. The
        // three calls after it must run here because onViewCreated uses jhWebView and the title
        // views, and the share and face code use handler.
        rootView = inflater.inflate(R.layout.normal_x5_web, null);
        initTtileView();
        bindClickEvent();
        initHandler();
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before initUrl, because initUrl shows this dialog while it requests the user's
        // stores for a chooseStore=1 URL.
        storeDialog=new ProgressDialog(getActivity(),"加载中",true);
        initData();
        // initUrl returns false when there is no data, when the user must log in first, or when a
        // store list is being fetched. The web view then stays unloaded until requestChangeStore's
        // success path runs the same setup chain.
        if (initUrl()) {
            initJHWebView();
            initMorePopWindow();
            jhWebView.setIGoBackToNativePage(this);
            initShareView();
            initEventRegist();
            initLoginCallBack();
        }
        // Face-capture entry point looked up from the component registry. It is null when that
        // component is absent, and the face-capture intercept then only shows the empty frame.
        iStartScan = ((IOpenCVLibrary) ImplerControl.getInstance().getImpl("jhopencv", "IOpenCVLibrary", null));
    }

    private void initLoginCallBack() {
        // Registers this fragment for login() and loginCancel(); onDestroyView removes the
        // registration.
        LoginReceiver.registerCallBack(getActivity(), this);
    }

    private void initEventRegist() {
        // Registration lets the onEventMainThread overloads receive bus events; onDestroy
        // unregisters.
        EventControler.getDefault().register(this);

    }

    private StringBuffer obtainImage;

    /**
     * Builds a script that finds the first img element taller than 100 pixels and passes its src,
     * or an empty string, to window.obtain.setPicUrl. onPageFinished runs it so shareImageUrl
     * follows the page's main picture.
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
     * Asks each IReplaceRightView provider, given the current URL and tag, for a replacement right
     * view. The first non-null view clears the container; if that view has no parent it is added
     * and true is returned, otherwise the loop goes on with the container already empty. It
     * returns false when no view is added, including when a provider throws.
     */
    private boolean initCustomRightView() {
        try {
            String url = jhWebView.getCurrentUrl();
            List<IReplaceRightView> replaceRightViews = jhWebView.getRightViews();
            if (replaceRightViews != null && !replaceRightViews.isEmpty()) {
                for (IReplaceRightView replaceRightView : replaceRightViews) {
                    // The first DTO argument is passed as null and only the URL and tag carry
                    // data.
                    View view = replaceRightView.replaceRightView(getActivity(), new JHWebViewCallBackDto(null, url, tag));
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


    /**
     * Bottom sheet that offers camera, gallery and cancel for a page file chooser. Each path ends
     * by starting an activity for result or by calling cancelCallback, so the pending chooser
     * callback always gets an answer.
     */
    @Override
    public void openSelectDialog() {
        //弹出拍照/相册选择框
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.select_pic_dialog, null);
        TextView takePhoto = view.findViewById(R.id.takePhoto);
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhoto();
                dialog.dismiss();
            }
        });
        TextView chosePic = view.findViewById(R.id.openPhotos);
        chosePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chosePic();
                dialog.dismiss();
            }
        });
       TextView cancelDialog= view.findViewById(R.id.cancel);
        cancelDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                cancelCallback();
            }
        });
        dialog.setContentView(view);
        // Back-key or outside-touch cancellation also answers the chooser with null; otherwise the
        // page would wait for a value that never comes.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelCallback();
            }
        });
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        // -1 is MATCH_PARENT, so the sheet spans the screen width and sits at the bottom edge.
        params.width = -1;
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }
    /**
     * Delivers null to whichever chooser callback is pending and clears it. A second call does
     * nothing because both fields are already null.
     */
    public void cancelCallback(){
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
     * Opens the system chooser for openable images. The result comes back under
     * FILE_CHOOSER_RESULT_CODE (1001) and is handled by onActivityResult and then
     * onActivityResultAboveL.
     */
    private void chosePic(){
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"),FILE_CHOOSER_RESULT_CODE);
    }
    /**
     * Requests the camera permission. On grant it reserves a timestamped file under the app
     * directory's ".image/" folder and passes its URI as EXTRA_OUTPUT, so the camera writes the
     * full image there. The result is read from mCurrentPhotoPath, not from the result intent. If
     * permission is denied or no camera app resolves, the chooser is answered with null.
     */
    private void takePhoto(){
        PermissionOptions options = new PermissionOptions.Builder()
                .setPermissions(Manifest.permission.CAMERA)
                .build();
        JHPermission.getInstance(getActivity()).request(options, new PermissionListener() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    // Example: <appDir>.image/<currentMillis>.jpg. The parent folder is created on
                    // first use because the camera app cannot create it.
                    mCurrentPhotoPath = AppSystem.getInstance().getAppDirPath() + ".image/" + System.currentTimeMillis() + ".jpg";
                    if (!new File(mCurrentPhotoPath).getParentFile().exists()) {
                        new File(mCurrentPhotoPath).getParentFile().mkdirs();
                    }
                    File photoFile = new File(mCurrentPhotoPath);
                    // The file URI is converted by TextUtil.getUriForUri before it goes to the
                    // camera app. Both URI permission flags let that app write the output file.
                    Uri photoURI = TextUtil.getUriForUri(getActivity(), Uri.fromFile(photoFile));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(intent, FILE_CHOOSER_TAKE_CODE);
                }else{
                    cancelCallback();
                }
            }
            @Override
            public void onDenied(List<String> permissions) {
                cancelCallback();
        }});
    }
    /**
     * Array-style answer for the page chooser. For a camera result it checks that the reserved
     * file exists; a missing or empty path cancels instead. For a gallery result it takes the
     * single data URI. Either way one element is delivered, both callbacks are cleared, and any
     * result other than OK cancels.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            Uri result = null;
            if (requestCode == FILE_CHOOSER_TAKE_CODE) {
                if(TextUtils.isEmpty(mCurrentPhotoPath)||!(new File(mCurrentPhotoPath).exists())){
                    cancelCallback();
                    return;
                }
                result=Uri.fromFile(new File(mCurrentPhotoPath));
            } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
                result = data.getData();
            }
            // Only one picture is ever returned, even if the page allowed multiple selection.
            results=new Uri[]{result};
            uploadMessageAboveL.onReceiveValue(results);
            uploadMessageAboveL = null;
            if (uploadMessage != null) {
                uploadMessage = null;
            }
        }else{
            cancelCallback();
        }

    }

    /**
     * Any result other than OK cancels the pending chooser and returns here. An OK result for
     * request 2015 with a face photo path uploads that photo. Chooser codes 1001 and 1002 go to
     * the array or single-Uri callback. Codes 100 and 101 fall through to the legacy upload path
     * below.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        try {
            if (resultCode != Activity.RESULT_OK) {
                cancelCallback();
                return;
            }
            if (resultCode == Activity.RESULT_OK && requestCode == 2015&&!TextUtils.isEmpty(startTestFace)) {
                uploadImg(startTestFace,0);
            }
            // Results that belong neither to a pending chooser nor to the 100/101 flow end here.
            // Request 2015 has already been handled above.
            if (uploadMessage == null && uploadMessageAboveL == null
                    && requestCode != FROM_IMAGES && requestCode != FROM_CAMERA) {
                cancelCallback();
                return;
            }
            if (requestCode == FILE_CHOOSER_RESULT_CODE || requestCode == FILE_CHOOSER_TAKE_CODE) {
                Uri result = null;
                // The single-Uri callback gets the intent data; for a camera result with
                // EXTRA_OUTPUT this can be null.
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    result = intent.getData();
                }
                if (uploadMessageAboveL != null) {
                    onActivityResultAboveL(requestCode, resultCode, intent);
                } else if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
            }
        } catch (Exception e) {
        }
        // Legacy gallery pick: the content URI is turned into a file path, scaled down by
        // compressImage and uploaded, and the page is told through uploadPic.
        if (requestCode == FROM_IMAGES) {
            try {
                Uri uri = intent.getData();
                if (uri == null) {
                    BaseToastV.getInstance(getActivity()).showToastShort("选择图片失败");
                    return;
                }
                String picImgPath = GetImgPathUtil.getPath(getActivity(), uri);
                compressImage(picImgPath);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == FROM_CAMERA) {
            try {
                // Without EXTRA_OUTPUT the capture intent returns a thumbnail Bitmap under the
                // "data" extra, and that thumbnail is what gets uploaded.
                Bundle extras = intent.getExtras();
                Bitmap bitmap = (Bitmap) extras.get("data");
                uploadBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }
    /**
     * Uploads the photo at startTestFace, the path prepared by the foreground-camera intercept,
     * with imgWhere 0 so showPhoto receives only the URL.
     */
    public void startFaceUp(){
        uploadImg(startTestFace,0);
    }
    /**
     * Same as the overload without arguments, but first replaces startTestFace with the given
     * path.
     */
    public void startFaceUp(String path){
        startTestFace=path;
        uploadImg(startTestFace,0);
    }
    /**
     * Request codes for the page chooser's gallery (1001) and camera (1002) paths, kept apart from
     * the legacy codes 100 and 101.
     */
    private int FILE_CHOOSER_RESULT_CODE = 1001;
    private int FILE_CHOOSER_TAKE_CODE = 1002;
    private String startTestFace="";
    private String mCurrentPhotoPath;
    private IUpLoadDialogManager iUpLoadDialogManager;
    /**
     * Sends one local image through the upload component's dialog. It returns silently when the
     * file is missing and shows a toast when the component is absent. On success the listener
     * finds the entry whose local path matches, marks it, calls showPhoto, with the position for
     * face captures (imgWhere 1) and without it for 0, and then deletes the local file.
     */
    private void uploadImg(final String path, final int imgWhere) {
        File file = new File(path);
        if (!file.exists()){
            return;
        }
        iUpLoadDialogManager = (IUpLoadDialogManager) ImplerControl.getInstance().getImpl("upload", "IUpLoadDialogManager", null);
        if (iUpLoadDialogManager == null) {
            BaseToastV.getInstance(getActivity()).showToastShort("未集成上传组件");
            return;
        }
        iUpLoadDialogManager.initUploadDialog(getActivity());
        iUpLoadDialogManager.setUploadType(UploadConstants.UploadType.Old);
        final PhotoModel model=new PhotoModel();
        model.setLocalPath(path);
        IUploadResultListener uploadResultListener = new IUploadResultListener() {
            @Override
            public void onSuccess(List<UploadFileInfo> uploadFiles) {
                for (UploadFileInfo  uploadFileInfo:uploadFiles){
                    // The upload component can report several files, so only the entry for this
                    // path is used.
                    if (path.equals(uploadFileInfo.getFileLocalPath())) {//同一个图片
                        Log.e("zhangsan","上传网络地址:"+uploadFileInfo.getFileNetUrl());
                        model.setWebPath(uploadFileInfo.getFileNetUrl());
                        if (uploadFileInfo.getFileNetUrl() != null && !TextUtils.isEmpty(uploadFileInfo.getFileNetUrl())) {
                            // A returned address that contains the HTML doctype marker string is
                            // treated as a failed upload and skipped.
                            if(uploadFileInfo.getFileNetUrl().contains("=%3C%21DOCTYPE+HTML")){
                                model.setUploadSuccessed(false);
                                continue;
                            }
                            model.setUploadSuccessed(true);
                            if (imgWhere == 1) {
                                //需要做填值
                                jhWebView.loadUrl("javascript:showPhoto('"+uploadFileInfo.getFileNetUrl()+"',"+position+")");
                            } else if (imgWhere == 0) {
                                jhWebView.loadUrl("javascript:showPhoto('"+uploadFileInfo.getFileNetUrl()+"')");
                            }
                            Log.e("zhangsan","上传成功之后 delete:"+(new File(path).delete())+"，网络地址:"+uploadFileInfo.getFileNetUrl());
                        }

                    }
                }

            }

            @Override
            public void onFail(String message) {
                BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort(message);
            }

            @Override
            public void onCancle() {

            }
        };
        iUpLoadDialogManager.setUploadResultListener(uploadResultListener);
        List<UploadFileInfo> uploadFileInfos=new ArrayList<>();
        if(TextUtils.isEmpty(model.getWebPath())){
            UploadFileInfo uploadFileInfo=new UploadFileInfo();
            uploadFileInfo.setFileLocalPath(model.getLocalPath());
            uploadFileInfo.setUploadFileType(UploadFileType.picture);
            // The server-side name is "Img_" plus a fresh GUID plus ".jpg", so repeated uploads of
            // the same local file do not collide.
            uploadFileInfo.setFileName("Img_" + GUID.getGUID() + ".jpg");
            uploadFileInfos.add(uploadFileInfo);
        }
        iUpLoadDialogManager.addUploadFiles(uploadFileInfos);
        iUpLoadDialogManager.setCanceledOnTouchOutside(false);
    }

    private void addCallback() {
        // A new callback is installed on every initJHWebView run, so a reload after login or a
        // store change also gets fresh handlers.
        jhWebView.setJhWebviewCallback(new MCallback());
    }

    private String tag;

    /**
     * Reads the launch arguments: the serialized page data (an empty pair when missing), the
     * fragment and main-activity flags, and the tag. It also sets the initial title. login() calls
     * it again before reloading, so it must tolerate being run more than once.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                jhWebViewData = (JHWebViewData) bundle.getSerializable(JHWebviewConstants.PASSDATA);
                if (jhWebViewData == null) {
                    jhWebViewData = new JHWebViewData("", "");
                }
                isFragment = bundle.getBoolean(JHWebviewConstants.ISFRAGMENT);
                isMainActivity = bundle.getBoolean(JHWebviewConstants.ISMAINACTIVITY);
                if (jhWebViewData != null) {
                    tag = jhWebViewData.getTag();
                    if (!TextUtils.isEmpty(jhWebViewData.getExtraData()) && !TextUtils.isEmpty(tag)) {
                        // During the first call from onViewCreated the web view has already been
                        // found by initTtileView, so the extra data is stored under the tag.
                        if (jhWebView != null)
                            jhWebView.setTempLongData(tag, jhWebViewData.getExtraData());
                    }
                    setTitle(jhWebViewData.getTitle());

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Builds the final start URL in jhWebViewData. It appends identity parameters, handles store
     * selection, adds tokens for bottom-navigation pages, and then lets ReplaceInitWebParameters
     * rewrite the URL. It returns false only when data is missing, when a login is started, or
     * when a store list request is started; in those cases nothing should load yet.
     */
    private boolean initUrl() {
        if (jhWebViewData == null) {
            return false;
        }
        StoreBaseInfo storeInfo = getStoreInfo();
        // The identity defaults to "-1" and the role to the cached "roleName" preference. Both are
        // replaced only when the auto-config component exists, so identities "2" and "3" are
        // possible only with that component present.
        String userIdentity="-1";
        boolean isChangkan=false;
        IAutoConfigTempInterface autoConfigTempInterface = ((IAutoConfigTempInterface) ImplerControl.getInstance().getImpl("AutoConfigComponent", "IAutoConfigTempInterface", null));
        JHSharedPreferencesUtils init = JHSharedPreferencesUtils.init(getContext());
        String roleName=String.valueOf(init.get("roleName",""));
        if(autoConfigTempInterface!=null){
            isChangkan=autoConfigTempInterface.isChaankangApp();
            userIdentity= autoConfigTempInterface.getUserIdentity();
            roleName= autoConfigTempInterface.getCurrentRoleName();
        }
        // Parameters are added unless the caller opted out with the non-append flag.
        if (!jhWebViewData.isNonAppendJhParams()) {//自动加参数
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(jhWebViewData.getUrl());
            if(storeInfo!=null){
                // Identity "2" in the mode reported by isChaankangApp, with a selected store, also
                // receives the page shop app id and the store org id, or an empty value when the
                // org id is null.
                if(isChangkan&& "2".equals(userIdentity)){//如果是店小二，则追加门店信息
                    String pageShopAppId = JHSharedPreferencesUtils.init(getContext()).getString("PageShopAppId", "");
                    stringBuffer.append("&shopAppId=");stringBuffer.append(pageShopAppId);
                    stringBuffer.append("&storeOrgId=");stringBuffer.append(storeInfo.getOrgId()==null?"":storeInfo.getOrgId());
                }
            }
            //拼接身份参数
            if("2".equals(userIdentity)||"3".equals(userIdentity)){
                if(stringBuffer.toString().contains("?")){
                    if(stringBuffer.toString().endsWith("#/")){
                        stringBuffer.insert(stringBuffer.toString().length()-2,"&roleName="+roleName+"&shopOrgId="+ JHSharedPreferencesUtils.init(getContext()).get("EbcOrgIdByShopId",""));
                    }else {
                        stringBuffer.append("&roleName="+roleName+"&shopOrgId="+ JHSharedPreferencesUtils.init(getContext()).get("EbcOrgIdByShopId",""));
                    }
                }else {
                    if(stringBuffer.toString().endsWith("#/")){
                        stringBuffer.insert(stringBuffer.toString().length()-2,"?roleName="+roleName+"&shopOrgId="+ JHSharedPreferencesUtils.init(getContext()).get("EbcOrgIdByShopId",""));
                    }else {
                        stringBuffer.append("?roleName="+roleName+"&shopOrgId="+ JHSharedPreferencesUtils.init(getContext()).get("EbcOrgIdByShopId",""));
                    }
                }
                Log.e("lisi","roleName"+roleName);
                // Reached only for identity "2" or "3", which exist only when
                // autoConfigTempInterface was found, so the call has a receiver. Only the first
                // department is appended, and it is always appended at the end, even after a "#/".
                DepartmentBean peoples = autoConfigTempInterface.getUserDepartMent();
                if(peoples!=null&&peoples.isSuccess()&&peoples.getData()!=null&& peoples.getData().size()>0){
                    stringBuffer.append("&dptname="+peoples.getData().get(0).getDepartmentName()+"&dptid="+peoples.getData().get(0).getDepartmentId());
                }
            }
            jhWebViewData.setUrl(stringBuffer.toString());
        }
        if (!TextUtils.isEmpty(jhWebViewData.getUrl())) {
            // A store-choice page needs a logged-in user and a store. Without login the login
            // screen opens and the host activity finishes. Without a stored store id the dialog
            // shows and requestChangeStore decides what happens next. With one, storeId and shopId
            // are appended and "&chooseStore=1" is removed.
            if (jhWebViewData.getUrl().contains("chooseStore=1")) {//选择门店
                if (!ILoginService.getIntance().isUserLogin()) {
                    LoginActivity.startLogin(getContext());
                    ((JHWebViewActivity) getActivity()).finish();
                    return false;
                }
                StoreBaseInfo storeInfo1 = getStoreInfo();
                String storeId = storeInfo1 == null ? "" : storeInfo1.getStoreId();
                if (TextUtils.isEmpty(storeId)) {//获取数据
                    storeDialog.show();
                    requestChangeStore(getContext());
                    return false;
                }else {
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append(jhWebViewData.getUrl()).append("&storeId=" ).append(storeId).append("&shopId=")
                            .append(storeInfo1 == null ? "" : storeInfo1.getShopAppId());
                    jhWebViewData.setUrl(stringBuffer.toString().replace("&chooseStore=1", ""));
                }
            }
        }
        if (!TextUtils.isEmpty(jhWebViewData.getUrl())) {
            // Bottom-navigation pages get tokens appended when the user is logged in. A stored
            // token of the form "a@@r@@b@@t" splits into four parts, giving refresh_token r (index
            // 1) and access_token t (index 3). A missing part is replaced by the value kept in
            // CPlusLoginResultSharePreference.
            if (jhWebViewData.getUrl().contains("bottomnavigation=1")) {//下方切换页面
                if (ILoginService.getIntance().isUserLogin()) {
                    String token = SharedPreferencesUtil.getInstance().getTokeMsg();
                    StringBuilder stringBuffer = new StringBuilder();
                    if (!TextUtils.isEmpty(token) && token.contains("@@")) {
                        String refresh_token = "";
                        String access_token = "";
                        String[] twolocalToken = token.split("@@");
                        try {
                            // A token with fewer parts throws here; the exception is ignored and
                            // the empty value then falls back to the stored value.
                            refresh_token = twolocalToken[1];
                            access_token = twolocalToken[3];
                        } catch (Exception e) {

                        }
                        if (!TextUtils.isEmpty(access_token)) {
                            stringBuffer.append("&access_token=");
                            stringBuffer.append(access_token);
                        } else {
                            String accessToken2 = CPlusLoginResultSharePreference.getInstance(getActivity()).getAccessToken();
                            if (!TextUtils.isEmpty(accessToken2)) {
                                stringBuffer.append("&access_token=");
                                stringBuffer.append(accessToken2);
                            }
                        }
                        if (!TextUtils.isEmpty(refresh_token)) {
                            stringBuffer.append("&refresh_token=");
                            stringBuffer.append(refresh_token);
                        } else {
                            String refreshToken2 = CPlusLoginResultSharePreference.getInstance(getActivity()).getRefreshToken();
                            if (!TextUtils.isEmpty(refreshToken2)) {
                                stringBuffer.append("&refresh_token=");
                                stringBuffer.append(refreshToken2);
                            }

                        }
                    } else {
                        String accessToken = CPlusLoginResultSharePreference.getInstance(getActivity()).getAccessToken();
                        if (!TextUtils.isEmpty(accessToken)) {
                            stringBuffer.append("&access_token=");
                            stringBuffer.append(accessToken);
                        }
                        String refreshToken = CPlusLoginResultSharePreference.getInstance(getActivity()).getRefreshToken();
                        if (!TextUtils.isEmpty(refreshToken)) {
                            stringBuffer.append("&refresh_token=");
                            stringBuffer.append(refreshToken);
                        }
                    }
                    String url = JC6Utils.getConfigAddressUrl();
                    if (!TextUtils.isEmpty(url) && jhWebViewData.getUrl().contains("OAPlus")) {
                        String[] newUrlArr = jhWebViewData.getUrl().split("OAPlus");
                        jhWebViewData.setUrl(jhWebViewData.getUrl().replace(newUrlArr[0], url));
                    }
                    if (!TextUtils.isEmpty(stringBuffer.toString())) {
                        jhWebViewData.setUrl(jhWebViewData.getUrl() + stringBuffer.toString());
                    }
                }
            }
        }
        Log.e("url-----", jhWebViewData.getUrl());
        // ReplaceInitWebParameters either returns a URL that can load now, which is upgraded to
        // https below, or reports that it must wait. When it waits, the success callback later
        // stores the URL, sets both flags and reruns initJHWebView, and the fail callback leaves
        // the loading state showing.
        ReplaceInitWebParameters.ReplaceTempObj replaceTempObj = ReplaceInitWebParameters.replaceParamters(AppSystem.getInstance().getContext(), jhWebViewData.getUrl(), new IReplaceUrlResult() {
            @Override
            public void success(String url) {
                String finalurl=NetworkUtils.replaceHttpToHttps(url);
                jhWebViewData.setUrl(finalurl);
                isCanLoadUrl = true;
                isGetCode = false;
                initJHWebView();
            }

            @Override
            public void fail() {
                jhWebView.showLoadingState();
            }
        });
        isCanLoadUrl = replaceTempObj.isCanLoadUrl();
        isGetCode = replaceTempObj.isGetCode();
        if (replaceTempObj.isCanLoadUrl()) {
            String finalurl=NetworkUtils.replaceHttpToHttps(replaceTempObj.getUrl());
            jhWebViewData.setUrl(finalurl);
        }
        // True even when loading is deferred. onViewCreated then still builds the popup and share
        // view, and initJHWebView itself shows the loading state.
        return true;
    }

    /**
     * Loads jhWebViewData's URL. Several things happen before the load: currentUrl and startUrl
     * are set, the photo interface is attached, the navigation bar follows the URL, a "state"
     * parameter without "#" is resolved to a concrete address, mainUrl is recorded, and the
     * callbacks and bridges are installed. secondUrl is cleared so the next redirect can be
     * recorded again.
     */
    private void initJHWebView() {
        String url = jhWebViewData.getUrl();
        currentUrl = url;
        startUrl = url;
        jhWebView.setMselectSystemPhotoInterface(this);
        // Deferred loads stop here. The loading state is shown unless a code is being fetched, and
        // the replace callback reruns this method later.
        if (!isCanLoadUrl) {
            if (!isGetCode) {
                jhWebView.showLoadingState();
            }
            return;
        } else {
            jhWebView.hideLoadingState();
        }
        checkUrlHideNavigation(url);
        if (!TextUtils.isEmpty(currentUrl)) {
            Map<String, String> map = UrlResolution.URLRequest(currentUrl);
            state = map.get("state");
            if (state != null && !state.contains("#")) {
                String jhFragment = map.get("jhFragment");
                currentUrl = GetWebUrl.getUrl(getActivity(), state, currentUrl);
            }
        }
        // Case-insensitive prefix test against the configured address; cookie syncing is set up
        // only for those pages.
        if (!TextUtils.isEmpty(currentUrl)
                && currentUrl.toUpperCase().startsWith(
                AddressConfig.getInstance().getAddress("BTPAddress")
                        .toUpperCase())) {
            CookieSyncManager.createInstance(getActivity());
        }
        if (!TextUtils.isEmpty(currentUrl)
                && currentUrl.toUpperCase().startsWith(
                AddressConfig.getInstance().getAddress("MVPAddress")
                        .toUpperCase())) {
            // Split touch lets several views in the window receive touches at the same time on
            // pages under this address.
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SPLIT_TOUCH,
                    WindowManager.LayoutParams.FLAG_SPLIT_TOUCH);
        }
        mainUrl = currentUrl;
        if (jhWebView != null) {
            jhWebView.setTag(tag);
            jhWebView.setMainUrl(mainUrl);
        }
        addCallback();
        addJsInterfaces(currentUrl);
        secondUrl = null;//清空二级路由
        jhWebView.loadUrl(currentUrl);
    }

    private GetShareInfo getShareInfo;

    /**
     * Registers the six bridge objects under the names page scripts call: appshare, uploadPicand,
     * webTitleNotify, getUserIdAndSessionId, obtain and java_obj. Share info arriving from the
     * network is moved to the UI thread, stored in shareInfo when present, and the right-hand
     * buttons are refreshed either way.
     */
    private void addJsInterfaces(final String url) {
        //javascript 调用app方法
        getShareInfo = new GetShareInfo();
        getShareInfo.setGetShareInfoFromNet(new IGetShareInfoFromNet() {
            @Override
            public void getShareInfoFromNet(final ShareInfoDto shareInfoDto) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(shareInfoDto!=null){//获取到了分享
                            shareInfo=shareInfoDto;
                            url.equalsIgnoreCase(jhWebView.getCurrentUrl());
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
        // The image-finding script is rebuilt here, so it exists before any onPageFinished can run
        // it.
        initJavascript();
    }

    /**
     * Bridge that returns "userId,sessionId" to pages that pass JHWebViewUtil.isAppPage for the
     * page that last started loading. Other pages get an empty string. A logged-out user also gets
     * an empty string and the login screen is opened.
     */
    public class GetUserIdAndSessionId {
        @JavascriptInterface
        public String getUserIdAndSessionId() {
            if (!JHWebViewUtil.isAppPage(startUrl)) {
                return "";
            }
            if (ILoginService.getIntance().isUserLogin()) {
                return ILoginService.getIntance().getLoginUserId() + "," + ContextDTO.getCurrentSessionId() ;
            } else {
                LoginActivity.startLogin(getActivity());
                return "";
            }
        }
    }

    private Handler handler;

    private void initHandler() {
        // Created on the main thread during onCreateView, so the face-capture and share runnables
        // posted to it run on the UI thread.
        handler = new Handler();
    }

    private ShareDialog shareNorDialog;

    /**
     * The share dialog exists only when the share element check succeeds. When it fails, or when
     * the dialog has no share view, the right-hand button area is hidden and webviewShare later
     * returns early.
     */
    private void initShareView() {
        ElementJudgeUtil.shareElement(new ElementJudgeUtil.IElementJudgeBack() {
            @Override
            public void success() {
                shareNorDialog = new ShareDialog(getActivity());
                shareView = shareNorDialog.getShareView();
                if (shareView == null) {
                    jhwebRightView.setVisibility(View.GONE);
                }
            }

            @Override
            public void faild(int code, String message) {
                jhwebRightView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * rootView is narrowed to the inner jhwebroot container, and every later lookup and popup
     * anchor uses it. hideTitle must be set before this runs for the title bar to start hidden.
     * The left button reloads the main cart page when that page is hosted as a fragment; otherwise
     * it closes any face capture, stops voice playback and runs back().
     */
    private void initTtileView() {
        rootView = rootView.findViewById(R.id.jhwebroot);
        jhTitleBar = rootView.findViewById(R.id.jh_title_bar);
        titleview = (RelativeLayout) rootView
                .findViewById(R.id.jhwebtitleview);
        shareViewRoot = (LinearLayout) rootView
                .findViewById(R.id.jhwebshareview);
        jhwebRightView = (LinearLayout) rootView
                .findViewById(R.id.jhwebrightview);
        btn_More = (ImageView) rootView.findViewById(R.id.btn_More);
        face_frame=rootView.findViewById(R.id.face_check_fram);
        jhWebView = (JHX5WebView) rootView
                .findViewById(R.id.jhwebview_jhwebview);
        if (hideTitle) {
            titleview.setVisibility(View.GONE);
        }
        if (replaceTitleView != null) {
            titleview.removeAllViews();
            titleview.addView(replaceTitleView);
        }
        jhTitleBar.setOnViewClick(new JHTitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                if (isFragment && !TextUtils.isEmpty(mainUrl) && isShoppingCartUrl(mainUrl)) {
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

    /**
     * Public so a host can reapply the theme at runtime; it redraws the title bar and the more
     * icon from the current theme.
     */
    public void applySkin() {
        if (jhTitleBar != null) {
            jhTitleBar.refrushSkinView(getActivity());
        }
        if (btn_More != null) {
            btn_More.setImageDrawable(JHThemeUtil.getDrawable(getActivity(),R.mipmap.theme_title_webview_more));
        }
    }

    private void bindClickEvent() {
        btn_More.setOnClickListener(this);
    }

    private MoreButtonHelper mMoreButtonHelper;
    private LinearLayout linear_more_button;
    /**
     * Builds the more popup, 154 dp wide. Fixed items are added first, then component items, so
     * the helper sees the whole list before refreshViews. The helper is shared with the web view,
     * and its callback records page-requested visibility for onPageFinished and showTopButton.
     */
    private void initMorePopWindow() {
        if (getActivity() == null) {
            return;
        }
        View root = LayoutInflater.from(getActivity())
                .inflate(R.layout.webview_more_list_pop_view, null);
        linear_more_button = (LinearLayout) root.findViewById(R.id.linear_more_button);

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

        pop_More_List = new PopupWindow(root, DisplayUtils.dip2px(
                getActivity(), 154), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is set so outside touches and the back key can dismiss the popup.
        pop_More_List.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        pop_More_List.setTouchable(true);
        pop_More_List.setOutsideTouchable(true);
        pop_More_List.setFocusable(true);
        pop_More_List.update();
    }

    /**
     * Adds share, copy-URL and open-in-browser items. Each is tagged under key Integer.MAX_VALUE
     * with the string the helper uses in its show and hide tag lists.
     */
    private void initMoreListFixedItem() {
        View moreShare = LayoutInflater.from(getActivity()).inflate(R.layout.view_more_button_item, null);
        moreShare.setTag(Integer.MAX_VALUE, "more_share");
        moreShare.setVisibility(View.VISIBLE);
        ImageView ivShare = (ImageView) moreShare.findViewById(R.id.iv_pop);
        ivShare.setImageDrawable(getResources().getDrawable(R.drawable.icon_webview_pop_share));
        TextView tvShare = (TextView) moreShare.findViewById(R.id.tv_pop_content);
        tvShare.setText(getActivity().getString(R.string.lbl_more_share));
        tvShare.setClickable(true);
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_More_List.dismiss();
                webviewShare();
            }
        });

        View moreCopy = LayoutInflater.from(getActivity()).inflate(R.layout.view_more_button_item, null);
        moreCopy.setTag(Integer.MAX_VALUE, "copy_url");
        moreCopy.setVisibility(View.VISIBLE);
        ImageView ivCopy = (ImageView) moreCopy.findViewById(R.id.iv_pop);
        ivCopy.setImageDrawable(getResources().getDrawable(R.drawable.icon_webview_webview_pop_copy));
        TextView tvCopy = (TextView) moreCopy.findViewById(R.id.tv_pop_content);
        tvCopy.setText(getActivity().getString(R.string.lbl_more_copy_url));
        tvCopy.setClickable(true);
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the URL the web view reports now, which can differ from the currentUrl
                // field.
                ClipboardManager manager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                manager.setText(jhWebView.getCurrentUrl());
                BaseToastV.getInstance(getActivity()).showToastShort(getResources().getString(R.string.str_copied_to_the_clipboard));
                pop_More_List.dismiss();
            }
        });

        View moreOpen = LayoutInflater.from(getActivity()).inflate(R.layout.view_more_button_item, null);
        moreOpen.setTag(Integer.MAX_VALUE, "open_url");
        moreOpen.setVisibility(View.VISIBLE);
        ImageView ivOpen = (ImageView) moreOpen.findViewById(R.id.iv_pop);
        ivOpen.setImageDrawable(getResources().getDrawable(R.drawable.icon_webview_webview_pop_open));
        TextView tvOpen = (TextView) moreOpen.findViewById(R.id.tv_pop_content);
        // The open item is last in the fixed list, so its divider is hidden.
        View viewLine = moreOpen.findViewById(R.id.line_pop);
        viewLine.setVisibility(View.GONE);
        tvOpen.setText(getActivity().getString(R.string.lbl_more_open_url));
        tvOpen.setClickable(true);
        tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String currentUrl = jhWebView.getCurrentUrl();
                if (TextUtils.isEmpty(currentUrl)) {
                    BaseToastV.getInstance(getActivity()).showToastShort(getResources().getString(R.string.str_current_url_is_null));
                    return;
                }
                Uri uri = Uri.parse(currentUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Handlers are queried first, so a URL no app can open shows a toast instead of
                // starting an activity that does not exist.
                PackageManager packageManager = getActivity().getPackageManager();
                List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
                boolean isIntentSafe = activities != null && activities.size() != 0;
                if (isIntentSafe) {
                    startActivity(intent);
                } else {
                    BaseToastV.getInstance(getActivity()).showToastShort(getResources().getString(R.string.str_application_of_no_support));
                }
                pop_More_List.dismiss();
            }
        });

        mMoreButtonHelper.addView(moreShare);
        mMoreButtonHelper.addView(moreCopy);
        mMoreButtonHelper.addView(moreOpen);
    }

    /**
     * Adds the item views that components supply for the current URL and tag. Visible items are
     * registered as shown by default, using their tag under key Integer.MAX_VALUE. A visible view
     * without that tag makes toString throw, and the catch then ends the loop, so later items are
     * not added.
     */
    private void initMoreListBusiness() {
        try {
            String url = jhWebView.getCurrentUrl();
            List<IMoreButtonItemView> iMoreButtonItemViews = jhWebView.getMoreButtonItemViews();
            if (iMoreButtonItemViews != null && !iMoreButtonItemViews.isEmpty()) {
                for (IMoreButtonItemView iMoreButtonItemView : iMoreButtonItemViews) {
                    View view = iMoreButtonItemView.replaceMoreButtonItemView(getActivity(), new JHWebViewCallBackDto(null, url, tag));
                    if (view != null) {
                        if (view.getVisibility() == View.VISIBLE) {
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

    private SelectPicPopupWindow mChooseImagePopWin;

    /**
     * Handles the SelectPicPopupWindow buttons, which use this fragment as their listener, and the
     * more button. The camera path has no output file, so its result carries only a thumbnail.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btn_take_photo) {
                mChooseImagePopWin.dismiss();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, FROM_CAMERA);
            } else if (v.getId() == R.id.btn_pick_photo) {
                mChooseImagePopWin.dismiss();
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                Uri selectedImage = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                intent.setDataAndType(selectedImage, "image/*");
                startActivityForResult(intent, FROM_IMAGES);
            } else if (v.getId() == R.id.btn_More) {
                pop_More_List.showAsDropDown(v);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void stopVoiceAnnouncement() {
        // The close event is posted only when the voice component is present.
        IVoiceControllerInterface iVoiceController = (IVoiceControllerInterface) ImplerControl.getInstance().getImpl("VoiceAnnouncementComponent", "IVoiceControllerInterface", null);
        if (iVoiceController != null) {
            ClickCloseBtnEvent closeBtnEvent = new ClickCloseBtnEvent();
            closeBtnEvent.setClosed(true);
            EventControler.getDefault().post(closeBtnEvent);
        }
    }

    /**
     * 处理返回操作
     */
    public void back() {
        // Back handling in priority order. First every matching IOnBackPressed handler runs;
        // needDeal keeps only the last one's answer and size counts the matches. Then the payment
        // check, then leaving the main cart page, then a handler's claim. Only after those does
        // the web view go back in history or the window close. Share info is cleared so the
        // previous page's share is not offered.
        jhWebView.hideLoadingState();
        currentUrl = jhWebView.getCurrentUrl();
        shareInfo=null;

        boolean needDeal = false;
        List<IOnBackPressed> onBackOperations = jhWebView.getBackOperations();
        int size = 0;
        if (onBackOperations != null && !onBackOperations.isEmpty()) {
            for (IOnBackPressed iOnBackPressed : onBackOperations) {
                //需要处理
                if (iOnBackPressed.needDeal(new JHWebViewCallBackDto(null, currentUrl, tag))) {
                    size++;
                    needDeal = iOnBackPressed.onBackPressed();
                }
            }
        }
        if (size > 1) {
            Log.e(JHWebviewConstants.COMPONENTNAME, "more than one class deal onbacked");
        }
        // Runs even when a back handler already claimed the event, and returns when the payment
        // helper has handled it.
        if(PaymentDeal.paymentdeal(getActivity(),isFragment,currentUrl,jhWebView)) {
            return;
        }
        if ((isShoppingCartUrl(currentUrl))) {
            if (currentUrl.equals(mainUrl)) {
                getActivity().finish();
                return;
            }
        }
        if (needDeal) {
            return;
        }
        // With no history left the page is closed through cancelWindows.
        if (jhWebView.canGoBack()) {
            jhWebView.goBack();
        } else {
            cancelWindows();
        }
    }

    /**
     * When this is the only activity in the top task, or no task info is returned, and the host is
     * not the main activity, the start activity is launched in a cleared task before finishing, so
     * the app does not simply disappear. getRunningTasks reports only the caller's own tasks on
     * newer Android versions.
     */
    public void cancelWindows() {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Activity.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = manager
                .getRunningTasks(2);
        if ((taskInfo == null || taskInfo.get(0).numActivities <= 1) && !isMainActivity) {
            {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setClass(getActivity(), OpenInterface.getInstance().getStartActivity());
                startActivity(intent);
            }
        }
        getActivity().finish();
    }

    @Override
    public boolean isWebViewGoBack() {

        // Returning false lets the main-activity host handle back itself while its main page is
        // shown; any other case is handled here and reported as consumed.
        if (isMainActivity && isMainUrl()) {//主页面时候并且为要跳转到主页面的时候
            return false;
        }
        back();
        return true;
    }

    /**
     * Decodes the bounds first, then decodes with sample factor max(width/200, height/200), at
     * least 1. Example: 4000x3000 gives factors 20 and 15, so 20; the decoder rounds this down to
     * a power of two, 16, which gives about 250x187. The result is saved as a quality-100 JPEG in
     * the image cache and uploaded.
     */
    private void compressImage(final String picImgPath) {
        if (TextUtils.isEmpty(picImgPath)) {
            BaseToastV.getInstance(getActivity()).showToastShort("上传失败");
            return;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(picImgPath, options);
            int outWidth = options.outWidth;
            int outHeight = options.outHeight;
            int sc_x = outWidth / 200;
            int sc_y = outHeight / 200;
            int scaler = Math.max(sc_x, sc_y);
            scaler = scaler > 0 ? scaler : 1;
            options.inJustDecodeBounds = false;
            options.inSampleSize = scaler * 1;
            options.inPurgeable = true;
            Bitmap templeBitmap = BitmapFactory.decodeFile(picImgPath, options);
            String path = FileCache.getInstance(getActivity()).getLocalFileAbsoluteName(
                    System.currentTimeMillis() + ".jpg",
                    FileCache.FileEnum.IMAGE);
            File file = new File(path);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            templeBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            uploadImage(file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            BaseToastV.getInstance(getActivity()).showToastShort("上传失败");
        }

    }

    private ProgressDialog mDialog;

    private void uploadImage(String path) {
        if (!TextUtils.isEmpty(path)) {
            // The upload dialog is created once and reused across uploads.
            if (mDialog == null) {
                mDialog = new ProgressDialog(getActivity(), "正在上传...", true);
            }
            if (!mDialog.isShowing()) {
                mDialog.show();
            }
            String fileName;
            try {
                // The server file name is the text after the last "/"; a path without "/" is used
                // whole.
                fileName = path.substring(path.lastIndexOf("/") + 1);
            } catch (Exception e) {
                fileName = GUID.getGUID() + ".jpg";
            }
            final String finalFileName = fileName;
            UpLoadService.getInstance().executeUploadTask(path, fileName,
                    new UploadListener() {
                        private float allSize;

                        // On success the page's uploadPic function receives {url, name} as a JSON
                        // string inside single quotes.
                        @Override
                        public void success(String filePath, String serverPath) {
                            mDialog.dismiss();
                            // 执行javascript代码
                            JsonDto jsonDto = new JsonDto();
                            jsonDto.setName(finalFileName);
                            jsonDto.setUrl(serverPath);
                            jhWebView.loadUrl("javascript:uploadPic('"
                                    + GsonUtil.format(jsonDto) + "')");
                        }

                        // Percentage is size / allSize * 100, for example 512 of 2048 gives 25.
                        // Before the total is known (0), and when size equals the total, the text
                        // shows 0%.
                        @Override
                        public void setUploadedSize(float size) {
                            if (allSize == 0 || allSize == size) {
                                mDialog.setMessage("正在上传...0%");
                            } else {
                                int percent = (int) (size / allSize * 100);
                                mDialog.setMessage("正在上传..." + percent + "%");
                            }
                        }

                        @Override
                        public void setUpAllSize(float allSize) {
                            this.allSize = allSize;
                        }

                        @Override
                        public void failed(String path, Exception e) {
                            BaseToastV.getInstance(getActivity()).showToastShort("上传失败 请确保网络畅通");
                            mDialog.dismiss();
                        }
                    });
        } else {
            BaseToastV.getInstance(getActivity()).showToastShort("文件不符，上传失败");
            mDialog.dismiss();
        }
    }

    /**
     * Writes the camera thumbnail to a timestamped JPEG in the image cache and uploads it. An
     * exception from opening the file goes back to onActivityResult's catch.
     */
    private void uploadBitmap(Bitmap bitmap) throws FileNotFoundException {

        String path = FileCache.getInstance(getActivity()).getLocalFileAbsoluteName(
                System.currentTimeMillis() + ".jpg", FileCache.FileEnum.IMAGE);
        File file = new File(path);
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        uploadImage(file.getAbsolutePath());
    }

    /**
     * After a login the page's LoginNotifyJSNew function receives the current user info JSON. On
     * the main page the arguments are read again and the start URL reloaded. Errors are ignored so
     * a failing script call does not break the login flow.
     */
    @Override
    public void login(String desc, boolean isFirst) {
        try {
            if (jhWebView != null) {
                jhWebView.loadUrl("javascript:LoginNotifyJSNew('"
                        + GsonUtil.format(WebUserInfoDto.createWebUserInfo())
                        + "')");
            }
            if (isMainUrl()) {
                initData();//重新加载
                initJHWebView();
            }

        } catch (Exception e) {
        }
    }

    /**
     * A cancelled login leaves the page only when it is the main page, not the cart page, and the
     * host is an activity rather than a fragment.
     */
    @Override
    public void loginCancel() {
        if (isMainUrl() && !isShoppingCartUrl(currentUrl) && !isFragment) {
            back();
        }
    }

    private IOpenCVLibrary iStartScan;
    private ICheckFaceFragment faceFragment;
    private FrameLayout face_frame;
    /**
     * Bridge "java_obj". onPageFinished calls getSource with the page markup. The first meta
     * description's content becomes shareContent. Without one, the body's text is used, cut to its
     * first line after one leading newline is dropped. Example: "\nHello\nWorld" gives "Hello".
     */
    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void getSource(String html) {
            Document doc = Jsoup.parse(html);
            Elements es = doc.getElementsByAttributeValue("name",
                    "description");
            if (es == null) {
                es = doc.getElementsByAttributeValue("name", "Description");
            }
            if (es != null && es.size() > 0) {
                Iterator<org.jsoup.nodes.Element> iterator = es.iterator();
                while (iterator.hasNext()) {
                    Element element = iterator.next();
                    shareContent = element.attr("content");
                    break;
                }
            } else {
                Elements elements = doc.getElementsByTag("body");
                if (elements != null && elements.size() > 0) {
                    String content = elements.toString();
                    shareContent = Html.fromHtml(content).toString();
                    if (shareContent.startsWith("\n")) {
                        shareContent = shareContent.substring(1);
                        if (shareContent.contains("\n")) {
                            shareContent = shareContent.substring(0, shareContent
                                    .indexOf("\n"));
                        }
                    } else if (shareContent.contains("\n")) {
                        shareContent = shareContent.substring(0, shareContent
                                .indexOf("\n"));
                    }
                }
            }
        }
    }


    public JHX5WebView getJHWebView() {
        return jhWebView;
    }

    /**
     * Read by initTtileView and checkUrlHideNavigation, so it must be set before the view is
     * created to hide the title bar from the start.
     */
    public void hideTitle(boolean isHideTitle) {
        hideTitle = isHideTitle;
    }

    public void hideBack(boolean isHideBack) {
        hideBack = isHideBack;
    }

    public void hideClosebt(boolean isHideClosebt) {
        hideCloseBt = isHideClosebt;
    }

    /**
     * 是否购物车页面
     *
     * @param url
     * @return
     */
    protected boolean isShoppingCartUrl(String url) {
        // A page is the cart when its URL contains the configured BTP address followed by
        // "Mobile/ShoppongCartList". The match is case-sensitive and uses the path spelling as it
        // stands.
        boolean isShoppongCartUrl = false;
        if (!TextUtils.isEmpty(url)
                && url.contains(AddressConfig.getInstance().getAddress(
                "BTPAddress")
                + "Mobile/ShoppongCartList")) {
            isShoppongCartUrl = true;

        }

        return isShoppongCartUrl;
    }

    /**
     * 是否主页面
     *
     * @return
     */
    protected boolean isMainUrl() {
        // A page counts as the main page in four cases: no main URL is recorded; the current URL
        // equals it; or the main URL is one of the two transfer routes and the current URL is the
        // second route recorded after it.
        if (TextUtils.isEmpty(mainUrl)) {
            return true;
        }
        if (mainUrl.equals(currentUrl)) {
            return true;
        }
        if (mainUrl.contains(OATransferUrl) && currentUrl.equals(secondUrl)) {//OA一级路由跳转到二级路由
            return true;
        }
        if (mainUrl.contains(HotShopTransferUrl) && currentUrl.equals(secondUrl)) {

            return true;
        }

        return false;
    }

    private void dealShoppingCart() {

        // Posts a bottom-bar event only when hosted as a fragment: show on the cart page, hide
        // elsewhere.
        if (isShoppingCartUrl(currentUrl)) {
            if (isFragment) {
                BottomStateEvent bottomStateEvent = new BottomStateEvent();
                bottomStateEvent.setShow(true);
                EventControler.getDefault().post(bottomStateEvent);
            }
        } else {
            if (isFragment) {
                BottomStateEvent bottomStateEvent = new BottomStateEvent();
                bottomStateEvent.setShow(false);
                EventControler.getDefault().post(bottomStateEvent);
            }
        }
    }

    private void dealBottomState() {
        // Called from onPageFinished only for main-activity hosts. The bottom bar stays visible on
        // the main and cart pages and hides on every page below them.
        if (isMainUrl() || isShoppingCartUrl(currentUrl)) {//如果是主页面或者是购物车
            BottomStateEvent bottomStateEvent = new BottomStateEvent();
            bottomStateEvent.setShow(true);
            EventControler.getDefault().post(bottomStateEvent);
        } else {
            BottomStateEvent bottomStateEvent = new BottomStateEvent();
            bottomStateEvent.setShow(false);
            EventControler.getDefault().post(bottomStateEvent);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again on a needLogin=1 page while logged out, the
        // login screen opens over the web view's login placeholder. onResume hides the placeholder
        // once the user is logged in.
        if (!hidden && !TextUtils.isEmpty(currentUrl)) {
            Map<String, String> map = UrlResolution.URLRequest(currentUrl);
            if (map != null && map.containsKey("needLogin") && map.get("needLogin").equals("1")
                    && !ILoginService.getIntance().isUserLogin()) {
                LoginActivity.startLogin(AppSystem.getInstance().getContext());
                jhWebView.showLoginView();
            }
        }
    }

    @Override
    public void onPause() {
        isOnPause = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        isOnPause = false;
        if (!TextUtils.isEmpty(currentUrl)) {
            Map<String, String> map = UrlResolution.URLRequest(currentUrl);
            if (map != null && map.containsKey("needLogin") && map.get("needLogin").equals("1")
                    && ILoginService.getIntance().isUserLogin()) {
                jhWebView.hideLoginView();
            }
        }
        // A parent-refresh request waits until the fragment is visible again; the clear event
        // posted afterwards sets needRefresh back to false.
        if (needRefresh) {
            jhWebView.loadUrl(currentUrl);
            EventControler.getDefault().post(new OnParentPageRefreshClearEvent());
        }
        super.onResume();
    }

    /**
     * Bridge "obtain". The script from initJavascript passes the main picture's src here, and
     * parseImageUrl trims it to a direct image address.
     */
    class Obtain {
        public void setPicUrl(String url) {
            shareImageUrl = parseImageUrl(url);
        }
    }

    /**
     * Payload for the page's LoginNotifyJSNew call, built fresh on each login. The same org id
     * fills orgId, changeOrg and curChangeOrg. The city code is empty when no city is cached, and
     * isLogin is 1 or 0.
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
        private int isLogin; //0未登录1已登录

        public static WebUserInfoDto createWebUserInfo() {
            WebUserInfoDto userinfo = new WebUserInfoDto();
            userinfo.setAccount(ContextDTO.getUserName());
            userinfo.setAppId(AppSystem.getInstance().getAppId());
            /*
            获取最新的OrgId
             */
            String orgId = AppCommonParamUtils.getOrgId();
            userinfo.setChangeOrg(orgId);
            userinfo.setCurChangeOrg(orgId);
            userinfo.setOrgId(orgId);
            userinfo.setUserId(ILoginService.getIntance().getLoginUserId());
            userinfo.setSessionId(ContextDTO.getCurrentSessionId());
            userinfo.setSelectCityCode(null != LBSReflction.getCacheCityInfo() ? LBSReflction.getCacheCityInfo().getCode() : "");
            //是否登录
            if(ILoginService.getIntance().isUserLogin()){
                userinfo.setIsLogin(1);
            }else {
                userinfo.setIsLogin(0);
            }
            return userinfo;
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

    /**
     * Payload serialized for the page's uploadPic function after a legacy upload.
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
     * Bridge "uploadPicand". The page opens the camera or gallery popup anchored at the bottom of
     * the root view, and a second call while it is showing does nothing.
     */
    public class UploadPic {
        @JavascriptInterface
        public void addPicand() {
            if ( null == mChooseImagePopWin) {
                mChooseImagePopWin = new SelectPicPopupWindow(getActivity(),
                        JHWebViewX5NormalFragment.this);
            }
            if (!mChooseImagePopWin.isShowing()) {
                mChooseImagePopWin.showAtLocation(rootView, Gravity.BOTTOM
                        | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        }
    }

    /**
     * Bridge "webTitleNotify". Bridge calls arrive off the main thread, so the title update is
     * posted to the UI thread.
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
     * Web view callback that drives page-level state. It also receives the face-capture result as
     * the FaceNetUrlCallback given to the face fragment.
     */
    class MCallback extends JHWebviewCallbackX5Impl implements FaceNetUrlCallback {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // startUrl is updated before the page runs any script, so the user-id bridge checks
            // the page being loaded. shareInfo is cleared so the previous page's share data is not
            // reused.
            startUrl = url;
            shareInfo=null;
            justCheckUrlHideNavigation(url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Page markup is sent to java_obj.getSource for share text, except on the configured
            // panorama, catering, shop and mobile hosts and one named third-party host.
            if (!url.startsWith(AddressConfig.getInstance().getAddress("QJServerAddress")) && !url.startsWith(AddressConfig.getInstance().getAddress("QJServerSAddress")) && !url.contains("720yun.com") && !url.contains(AddressConfig.getInstance().getAddress("ChefCyMobileAddress")) && !url.contains(AddressConfig.getInstance().getAddress("ShopH5Address"))
                    &&!url.contains(AddressConfig.getInstance().getAddress("YJMobileAddress"))) {
                view.loadUrl("javascript:window.java_obj.getSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
            }
            // For the shop transfer route, the first http page that finishes is recorded as the
            // second route unless one is already set.
            if (TextUtils.isEmpty(secondUrl) && mainUrl.contains(HotShopTransferUrl) && url.startsWith("http")) {//第一次重定向的路由
                secondUrl = url;
            }
            // Page-requested more-button settings are stored under this URL. Any stored entry, new
            // or earlier, is then loaded back, so revisiting a URL restores its settings.
            if (mIsControl) {
                mMapIsShow.put(url, mIsShowMoreButton);
                mMapTagsShow.put(url, mTagsShow);
                mMapTagsHidden.put(url, mTagsHidden);
            }

            Object isShowObject = mMapIsShow.get(url);
            if (isShowObject != null) {
                mIsControl = true;
                mIsShowMoreButton = (boolean) isShowObject;
                mTagsShow = mMapTagsShow.get(url);
                mTagsHidden = mMapTagsHidden.get(url);
            }

            if (url.startsWith("http")) {//是http的地址
                currentUrl = url;
            }
            checkUrlHideShare();
            checkUrlHideNavigation(url);

            System.out.println("wangwu onPageFinished");
            String currentTitle = view.getTitle();
            String setTitle = "";
            if (!TextUtils.isEmpty(currentTitle)) {
                // indexOf > 0 means a title that starts with "?" is compared whole.
                if (currentTitle.indexOf("?") > 0) {
                    if (!url.contains(currentTitle.substring(0, currentTitle.indexOf("?")))) {
                        setTitle = currentTitle;
                    }
                } else {
                    if (!url.contains(currentTitle)) {
                        setTitle = currentTitle;
                    }
                }
            }
            setTitle(setTitle);

            // Order, detail and goods-wall pages, or any page with share info, always get the
            // right-hand buttons.
            if ((url.contains(AddressConfig.getInstance().getAddress(
                    "BTPAddress")
                    + "Mobile/MyOrderDetail")
                    || url.contains(AddressConfig.getInstance().getAddress(
                    "BTPAddress")
                    + "Mobile/CommodityDetail")
                    || url.contains("GoodsWall/Index") || url.contains("SetMobile/Index") || url.contains("SetMobile/CommodityList")) || shareInfo != null) {
                showTopButton();
            } else if (mainUrl.contains("state=jhcplus")) {
                String layoutType = AppSystem.getInstance().readXMLFromAssets(
                        "appId.xml", "layoutType");//是否原始样式 原始为"12"
                if (layoutType.equals("12") && !mainUrl.equals(url)) {
                    showTopButton();
                } else {
                    jhwebRightView.setVisibility(View.GONE);
                }
            } else {
                showTopButton();
            }
            if (isMainActivity) {
                dealBottomState();
            }
            // PaymentWebHelper decides which result pages hide the title bar; nothing here shows
            // the bar again.
            if (PaymentWebHelper.IsShouldBeHiddenTitle(url)) {//支付取消和支付成功需隐藏标题

                titleview.setVisibility(View.GONE);
            }
            //HTML5获取分享
            jhWebView.loadUrl(obtainImage.toString());

            // Payment pages, matched by one named host or a "/pay/payorder" path, never show the
            // right-hand buttons.
            if (url.contains("95516.com") || url.toLowerCase().contains("/pay/payorder")) {
                hideRightView();
            }
            if (!url.startsWith(AddressConfig.getInstance().getAddress("QJServerAddress")) && !url.startsWith(AddressConfig.getInstance().getAddress("QJServerSAddress")) && !url.contains("720yun.com")) {
                view.loadUrl("javascript:window.location.assign('img://'+document.getElementsByTagName('img')[0].src)");
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            justCheckUrlHideNavigation(url);
            // The page's theme callback receives the organization theme index.
            if(url.contains("getOrganizationThemeIndex")) {
                jhWebView.loadUrl("javascript:getOrganizationThemeIndex('"+CommonUtils.getThemeIndex(JHWebViewX5NormalFragment.this.getContext())+"')");
                CommonUtils.getThemeIndex(JHWebViewX5NormalFragment.this.getContext());
            }
            // Tells the page the download component exists. This branch and the next return at
            // once, so the route bookkeeping below is skipped.
            if (url.contains("existDownloadComponent")) {
                view.loadUrl("javascript:existDownloadComponent('" + "1" + "')");
                return true;
            } else if (url.contains("toDownLoadActivity")) {
                ICustomRecordListView iCustomRecordListView = (ICustomRecordListView) ImplerControl.getInstance().getImpl("upload", "ICustomRecordListView", null);
                if (iCustomRecordListView != null) {
                    iCustomRecordListView.toDownLoadFileActivity(JHWebViewX5NormalFragment.this.getContext());
                }
                return true;
            }
            // Face capture starts. A 10-second timer will take the photo, and the position is the
            // text after "position" and one separator. Example: "...?position=3" gives "3". The
            // face fragment replaces the contents of face_check_fram and reports back through
            // getFaceNetUrl. The transaction allows state loss because it can run when state is
            // already saved.
            if (url.contains("pkJHInterceptCameraForFeatures")) {//开始人脸测试，轮询上传
                //十秒钟之后就关闭人脸测试
                handler.postDelayed(closeFaceTest, 10000);
                int indexPosition = url.indexOf("position");
                position=url.substring(indexPosition+"position".length()+1);
                face_frame.setVisibility(View.VISIBLE);
                if(iStartScan!=null){
                    faceFragment=iStartScan.getCheckFaceFragment(getActivity());
                    if(faceFragment!=null){
                        faceFragment.setCallBack(this);
                        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.face_check_fram, faceFragment);
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                }
            } else if (url.contains("pkInterceptCloseCamera")) {//关闭人脸测试，H5展示照片
                if(faceFragment!=null){
                    jhWebView.loadUrl("javascript:showPhoto('','')");
                    faceFragment.recyclerSource();
                    faceFragment.destoryFragment();
                    face_frame.setVisibility(View.GONE);
                }
            } else if (url.contains("pkExamineScanQRCode")) {
                if (ILoginService.getIntance().isUserLogin()) {//
                    IStartQRcodeActivity iStartQRcodeActivity = (IStartQRcodeActivity) ImplerControl.getInstance().getImpl("qrcode", "IStartQRcodeActivity", null);
                    if (iStartQRcodeActivity != null) {
                        // The scan result comes back under FROM_SCAN_CODE (2017).
                        iStartQRcodeActivity.startQRcodeActivityForResult(getActivity(), FROM_SCAN_CODE);
                    }else {
                        BaseToastV.getInstance(getActivity()).showToastShort("未集成二维码扫描功能！");
                    }
                } else {
                    getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                }
            } else if (url.contains("pkUserTakePhotoWithForegroundCamera")) {//非人脸测试H5调取照相机
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    startTestFace = Environment.getExternalStorageDirectory().getAbsolutePath() + "/jhFaceTest/";
                    File faceTestFile = new File(startTestFace);
                    if (!faceTestFile.exists()) {
                        faceTestFile.mkdir();
                    }
                    startTestFace += "faces.jpg";
                    File photoFile = new File(startTestFace);
                    if (photoFile.exists()) {
                        photoFile.delete();
                    }
                    JHWebViewCameraActivity.startActivity(getActivity(), startTestFace);
                } else {
                    BaseToastV.getInstance(getActivity()).showToastShort("请检查是否有摄像机权限");
                }
            } else if (url.contains("setWebTitle=")) {
                String title = UrlResolution.URLRequest(url).get("setWebTitle");
                if (title != null) {
                    setTitle(title);
                }
            } else if (url.contains(AddressConfig.getInstance().getAddress(
                    "BTPAddress")
                    + "mobile/?btploginout=btploginout")) {
                logoutFromWeb();
            } else if (url.toLowerCase().contains(AddressConfig.getInstance().getAddress("Portal") + "login/index")) {//新路由，启动登录页面
                LoginActivity.startLogin(AppSystem.getInstance().getContext());
            } else {
                // Any URL that matches no command closes the share dialog and clears the share
                // view's tags.
                clearTag();
            }

            // For transfer routes the first URL seen here becomes the second route, and later URLs
            // clear firstIn. For other pages any URL other than the main one clears firstIn,
            // except jhoabrowser links.
            if (mainUrl.contains(OATransferUrl) || mainUrl.contains(HotShopTransferUrl)) {//OA，Cplus
                if (TextUtils.isEmpty(secondUrl)) {//二级路由为空
                    secondUrl = url;
                } else {
                    firstIn = false;
                }
            } else {
                if (!mainUrl.equals(url) && !url.startsWith("jhoabrowser")) {//url不等则拦截  Cplus的拦截处理
                    firstIn = false;
                }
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
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {

            setTitle(title);
        }

        @Override
        public void getFaceNetUrl(final String faceNetUrl) {
            // The photo arrived, so the 10-second timer is cancelled, the face view is torn down,
            // and the upload uses imgWhere 1 so showPhoto also receives the position.
            handler.removeCallbacks(closeFaceTest);//测试完毕，取消延时
            Log.e("zhangsan","回调到了webfragment:"+faceNetUrl);
            handler.post(closeFace);
            uploadImg(faceNetUrl,1);
            Log.e("WebView", "url:" + faceNetUrl);
        }
    }
    /**
     * Fires 10 seconds after face capture starts and asks the face fragment to take its photo,
     * which it reports through getFaceNetUrl.
     */
    private Runnable closeFaceTest=new Runnable() {
        @Override
        public void run() {
            //到时后执行拍照
            Log.e("zhangsan","十秒到了");
            if (faceFragment != null) {
                faceFragment.takePhoto();
            }

        }
    };
    /**
     * Frees the face fragment's resources and hides its frame; it is posted on the handler so
     * callers off the UI thread can use it.
     */
    private Runnable closeFace=new Runnable() {
        @Override
        public void run() {
            if(faceFragment!=null) {
                faceFragment.recyclerSource();
                faceFragment.destoryFragment();
                face_frame.setVisibility(View.GONE);
            }
        }
    };
    private void checkUrlHideNavigation(String url) {
        // Only http(s) URLs change the bar. hidjhnavigation=1 hides it; any other URL shows it
        // again unless hideTitle is set.
        if (!url.toLowerCase().startsWith("http")) {
            return;
        }

        if (url.toLowerCase().contains("hidjhnavigation=1")) {
            titleview.setVisibility(View.GONE);
        } else if (!hideTitle) {
            titleview.setVisibility(View.VISIBLE);
        }
    }

    private void justCheckUrlHideNavigation(String url) {
        // Pre-load check that can only hide the bar, and skips URLs that also carry newpage=1.
        if (url.toLowerCase().contains("hidjhnavigation=1") && !url.toLowerCase().contains("newpage=1")) {
            titleview.setVisibility(View.GONE);
        }
    }

    private void checkUrlHideShare() {

        if (mMoreButtonHelper == null) {
            return;
        }

        // Once hidden by the helper or by a hideShare marker, the more button stays hidden for
        // this fragment.
        if (mMoreButtonHelper != null && mMoreButtonHelper.isHideMore()) {
            return;
        }
        // A hideShare marker in either the main URL or the second route hides the more button
        // permanently.
        if (!TextUtils.isEmpty(mainUrl) && mainUrl.contains("hideShare")//这个url
                || (!TextUtils.isEmpty(secondUrl) && secondUrl.contains("hideShare"))) {//二级Url
            mMoreButtonHelper.setHideMore(true);
            if (btn_More != null)
                btn_More.setVisibility(View.GONE);
        } else {
            if (btn_More != null) {
                btn_More.setVisibility(View.VISIBLE);
            }
        }
    }

    private void reloadFirstUrl() {
        jhWebView.loadUrl(mainUrl);
    }

    public void onEventMainThread(RefrshJHWebEvent event) {
        // An event URL loads directly. Without one, a home-page refresh clears the cache and
        // history before loading mainUrl; otherwise currentUrl reloads.
        if (event != null) {
            String url = event.getUrl();
            if (!TextUtils.isEmpty(url)) {
                jhWebView.loadUrl(url);
            } else {
                if (event.isReFreshHomePage()) {
                    jhWebView.clearCache(true);
                    jhWebView.clearHistory();
                    jhWebView.loadUrl(mainUrl);
                } else {
                    jhWebView.loadUrl(currentUrl);
                }
            }
        }

    }

    public void onEventMainThread(SmartReloadWebViewEvent event) {
        if (event != null) {
            // Reloads whatever the web view reports now, including non-http addresses that are
            // never stored in currentUrl.
            String url = jhWebView.getCurrentUrl();
            jhWebView.loadUrl(url);
        }
    }

    public void onEventMainThread(OnParentPageRefreshEvent event) {
        if (event != null) {
            needRefresh = true;
        }
    }

    public void onEventMainThread(OnParentPageRefreshClearEvent event) {
        if (event != null) {
            needRefresh = false;
        }
    }

    /**
     * 显示topLayout
     *
     */
    public void onEventMainThread(ShowJHWebViewTitleEvent event) {
        if(event!=null){
            // Position 5 targets the right-hand button area and 6 the title bar. The show value
            // goes straight to setVisibility, so it must be VISIBLE, INVISIBLE or GONE.
            int pos=event.getPos();
            int showStatus=event.getShow();
            if(pos== 5){
                jhwebRightView.setVisibility(showStatus);

            }else if(pos==6){
                titleview.setVisibility(showStatus);
            }

        }
    }

    /**
     * Set by the appshare bridge, ShareInfoEvent and ShareInfoNewEvent, and cleared in
     * onPageStarted and back(). When set, onPageFinished always shows the buttons and webviewShare
     * uses it instead of scraping the page.
     */
    private ShareInfoDto shareInfo;
    private ShareInfoNewDto shareNewInfo;

    /**
     * Placer分享
     *
     */
    public void onEventMainThread(ShareInfoEvent event) {
        // Only stores the parsed data; the share dialog opens later from the more menu.
        if (!TextUtils.isEmpty(event.getShareInfo())) {
            shareInfo = null;
            shareInfo = GsonUtil.parseMessage(event.getShareInfo(), ShareInfoDto.class);

        }
    }

    /**
     * 获取应用名称
     * @param context
     * @return
     */
    private String getAppName(Context context){
        // Label text from the app's label resource id, or an empty string when the package lookup
        // fails.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public void onEventMainThread(ShareInfoNewEvent event) {
        // An empty event keeps the previously parsed data, so an older share can be offered again.
        // Type 4 keeps the extra origin id, path and user fields. Other types wrap the content as
        // "#AppName#【content】". The share dialog opens immediately.
        if (!TextUtils.isEmpty(event.getShareInfo())) {
            shareNewInfo = null;
            shareNewInfo = GsonUtil.parseMessage(event.getShareInfo(), ShareInfoNewDto.class);

        }
        if (shareNewInfo == null) {
            return;
        }
        shareInfo=null;
        if(shareNewInfo.getShareType()==4){//小程序分享
            shareInfo=new ShareInfoDto( shareNewInfo.getShareUrl(),  null,  shareNewInfo.getContent() , shareNewInfo.getTitle(),
                     shareNewInfo.getImageUrl(),  null,  null, 0, shareNewInfo.getShareType(), shareNewInfo.getAppId(), shareNewInfo.getOriginId(), shareNewInfo.getPath(), shareNewInfo.getShareUid(), shareNewInfo.getShareUserId(), shareNewInfo.getMiniprogramType(), shareNewInfo.getSharePlatformArray());
        }else {//wx
            String content="#"+getAppName(getContext())+"#【"+shareNewInfo.getContent()+"】";
            shareInfo=new ShareInfoDto( shareNewInfo.getShareUrl(),  null,  content , shareNewInfo.getTitle(),
                    shareNewInfo.getImageUrl(),  null,  null, 0, shareNewInfo.getShareType(), shareNewInfo.getSharePlatformArray());
        }
        webviewShare();
    }

    public void onEventMainThread(CommonDataEvent event) {
        // The event carries a ready "javascript:" string that runs in the current page.
        if (event.getJsToWeb() != null)
            jhWebView.loadUrl(event.getJsToWeb());
    }

    public void onEventMainThread(OnPagerGoBackEvent event) {//不是MainActivity页面，并且不是pause状态
        // Finishes the host unless it is the template main activity, compared by class name, or
        // this fragment is paused.
        if (!getActivity().getClass().getName().equals("com.jh.placerTemplate.activity.MainActivity") && !isOnPause) {
            getActivity().finish();
        }
    }

    public void onEventMainThread(JhWebViewFinishEvent event) {
        if (getActivity() != null) {
            if (!getActivity().getClass().getName()
                    .equals("com.jh.placerTemplate.activity.MainActivity")) {
                getActivity().finish();
            }
        }
    }

    public void onEventMainThread(ResChangeStore.DataBean dataBean) {
        // A store picked elsewhere either completes a pending chooseStore=1 start URL, which
        // appends storeId, drops the marker and reloads, or is passed to the page's
        // getCommonChooseStoreId.
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getStoreId()) && !TextUtils.isEmpty(jhWebViewData.getUrl())) {
            if (jhWebViewData.getUrl().contains("chooseStore=1")) {
                StringBuffer stringBuffer = new StringBuffer(jhWebViewData.getUrl()).append("&storeId=")
                        .append(dataBean.getStoreId());
                jhWebViewData.setUrl(stringBuffer.toString().replace("&chooseStore=1", ""));
                initJHWebView();
            } else {
                jhWebView.loadUrl("javascript:getCommonChooseStoreId('" + dataBean.getStoreId() + "')");
            }
        }
    }

    public void onEventMainThread(OnSelectUserGroupEvent event) {

        // The whole event is serialized and passed unquoted, as a JavaScript object literal.
        String info = GsonUtil.format(event);
        jhWebView.loadUrl("javascript:setSelectCCPFunction(" + info + ")");

    }

    public void onEventMainThread(WXResposeEvent responseEvent) {
        // Only error code 0 counts as a completed share; it is forwarded as a share callback with
        // app name "1".
        BaseResp resp = responseEvent.getResp();
        Log.e("-----", "回调" + resp.errCode);
        if (resp.errCode == 0) {//成功
            ShareCallBackEvent shareCallBackEvent = new ShareCallBackEvent();
            shareCallBackEvent.setCode(0);
            //微信
            shareCallBackEvent.setShareAppName("1");
            onEventMainThread(shareCallBackEvent);
        }
    }

    public void onEventMainThread(ShareCallBackEvent event) {

        // The page's shareSuccessCallBack receives {shareType, userId} as an object literal.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("shareType", event.getShareAppName());
        params.put("userId", ILoginService.getIntance().getLoginUserId());

        String params1 = GsonUtils.toJson(params);
        Log.e("ooo", params1 + "---");
        jhWebView.loadUrl("javascript:shareSuccessCallBack("+params1+")");
    }

    private void clearTag() {
        // shareNorDialog always exists when shareView does, because shareView comes from it in
        // initShareView.
        if (shareView != null) {
            shareView.clearTags();
            hideShareLayout();
        }
    }

    public String getTTag() {
        return tag;
    }

    @Override
    public void onDestroyView() {
        // Any chooser still pending is answered with null so the page does not wait forever.
        super.onDestroyView();
        LoginReceiver.unregisterCallBack(getActivity(), this);
        cancelCallback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ILoginService.getIntance().unregisterLogoutListener(doAfterLogout);
        EventControler.getDefault().unregister(this);
        // The web view is released and the pending 10-second face timer removed, so neither
        // touches this fragment after destruction.
        if (jhWebView != null) {
            jhWebView.destroyView();
        }
        if(handler!=null) {
            handler.removeCallbacks(closeFaceTest);
        }
    }

    /**
     * 注销之后的处理
     */

    DoAfterLogout doAfterLogout = new DoAfterLogout() {

        // Runs after any logout. It closes the logout progress dialog, tells the page to clear
        // user info, and opens the login screen unless the CPlus login component handles login
        // itself.
        @Override
        public void doAfterLogout() {
            if (loadDialog != null) {
                loadDialog.dismiss();
            }
            if (jhWebView != null) {
                jhWebView.loadUrl("javascript:clearUserInfo()");

            }
            // 自动登录组件版本
            if (!Components.hasComponent(CPlusConstants.CPLUS_COMPONENT_NAME)) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), LoginActivity.class);
                getActivity().startActivity(intent);
            }
        }
    };

    private void logoutFromWeb() {
        // A second logout request from the page while the dialog is showing is ignored; the dialog
        // is closed by doAfterLogout.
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

    public void setTitle(String title) {
        // Title priority: the given title first, then a "title" query parameter of currentUrl,
        // then the title from the launch data. One literal title value stops the fallback and
        // leaves the bar unchanged. Query titles containing the BaseApi address are ignored, and
        // an empty-document marker is shown as a not-found text.
        AddressConfig addressConfig = AddressConfig.getInstance();
        String BaseAPIAddress = addressConfig.getAddress("APPAddress");
        if (!TextUtils.isEmpty(title)) {
            jhTitleBar.setTitleText(title);
        } else {
            String titleString = analysisTitleFromUrl(currentUrl);
            if (TextUtils.isEmpty(titleString)) {
                JHWebViewData jhWebViewData=this.jhWebViewData;
                if(jhWebViewData!=null){
                    String muluTitle = jhWebViewData.getTitle();
                    if(muluTitle!=null&&"签到".equals(muluTitle)){
                        return;
                    }else {
                        if (!TextUtils.isEmpty(muluTitle)) {
                            jhTitleBar.setTitleText(muluTitle);
                        }
                    }

                }
            } else {
                if (jhTitleBar != null && !TextUtils.isEmpty(titleString) && isSetTitle(titleString)) {
                    if (titleString.contains("<html><head></head><body></body></html>")) {
                        jhTitleBar.setTitleText("找不到网页");
                    } else {
                        jhTitleBar.setTitleText(titleString);
                    }
                }
            }

        }
    }

    private void showShareLayout() {
        shareNorDialog.show();
    }

    private void hideShareLayout() {
        shareNorDialog.dismiss();
    }

    public String analysisTitleFromUrl(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        Set<String> names = UriEncoder.getQueryParameterNames(uri);
        if (names != null) {
            for (String name : names) {
                if (!TextUtils.isEmpty(name) && name.trim().equals("title")) {
                    return uri.getQueryParameter(name);
                }
            }
        }
        return null;
    }

    private boolean firstLoadShare = true;

    private String shopTitle;

    private String shopContnet;

    private String shopImgUrl;

    private String shopActionName;

    private String shopWebUrl;

    /**
     * Removes userId, sessionId and srcAppId parameters whose values are lowercase GUIDs. Example:
     * "…/SetMobile/Index?userId=<guid>&a=1&sessionId=<guid>" becomes "…/SetMobile/Index?a=1". A
     * leading "?name=guid&" is collapsed to "?". Uppercase GUIDs, and a GUID parameter that is the
     * only one in the query, are left unchanged.
     */
    private String getShare2SquareUrl(String url) {

        String newUrl = url.replaceAll(
                "&userId=[a-f0-9]{8}(\\-[a-f0-9]{4}){3}\\-[a-f0-9]{12}", "")
                .replaceAll(
                        "\\?userId=[a-f0-9]{8}(\\-[a-f0-9]{4}){3}\\-[a-f0-9]{12}&",
                        "\\?")
                .replaceAll(
                        "&sessionId=[a-f0-9]{8}(\\-[a-f0-9]{4}){3}\\-[a-f0-9]{12}",
                        "")
                .replaceAll(
                        "\\?sessionId=[a-f0-9]{8}(\\-[a-f0-9]{4}){3}\\-[a-f0-9]{12}&",
                        "\\?")
                .replaceAll(
                        "&srcAppId=[a-f0-9]{8}(\\-[a-f0-9]{4}){3}\\-[a-f0-9]{12}",
                        "")
                .replaceAll(
                        "\\?srcAppId=[a-f0-9]{8}(\\-[a-f0-9]{4}){3}\\-[a-f0-9]{12}&",
                        "\\?");
        return newUrl;
    }

    /**
     * Rebuilds the right-hand area. With exactly one child, the more button shows unless the
     * helper hides it, the button is gone, or the page tag is "widelyOrganMassage"; a custom view
     * always shows. With no children or several, the area hides. Page-requested visibility is then
     * applied once and the request flag cleared.
     */
    public void showTopButton() {

        initCustomRightView();
        if(jhwebRightView.getChildCount()==1){//如果只有一个右分享键
            View childAt = jhwebRightView.getChildAt(0);
            if(childAt.getId()== R.id.btn_More) {
                if (mMoreButtonHelper.isHideMore() || childAt.getVisibility() == View.GONE || "widelyOrganMassage".equals(jhWebViewData.getTag())) {
                    hideRightView();
                    btn_More.setVisibility(View.GONE);
                } else {
                    showRightView();
                    btn_More.setVisibility(View.VISIBLE);
                }
            }else {//如果不是分享键，但是被自定义给了
                showRightView();
            }
        }else {
            hideRightView();
        }
        if (mIsControl) {
            mIsControl = false;
            if (!mMoreButtonHelper.isHideMore()) {
                // The page-requested visibility touches the area only while the more button is its
                // first child, so a custom right view keeps its own visibility.
                if (jhwebRightView.getChildCount() > 0 && jhwebRightView.getChildAt(0).getId() == R.id.btn_More) {
                    jhwebRightView.setVisibility(mIsShowMoreButton ? View.VISIBLE : View.GONE);
                    btn_More.setVisibility(mIsShowMoreButton ? View.VISIBLE : View.GONE);
                }
                mMoreButtonHelper.setViewVisibility(mIsShowMoreButton, mTagsShow, mTagsHidden);
            }
        }
    }
    private void showRightView(){
        jhwebRightView.setVisibility(View.VISIBLE);
    }
    private void hideRightView(){
        jhwebRightView.setVisibility(View.GONE);

    }

    private boolean isSetTitle(String titleString) {
        AddressConfig addressConfig = AddressConfig.getInstance();
        String BaseAPIAddress = addressConfig.getAddress("BaseApi");
        // Titles containing the BaseApi address are rejected, because such a title is a URL and
        // not a page name.
        return !titleString.contains(BaseAPIAddress);
    }

    private IshareView shareView;

    /**
     * Chooses the share content. JS or event share info takes priority. Goods-wall and promotion
     * pages get a fixed promotion text with a cleaned link. Every other page uses content scraped
     * from it in weixinShare. The dialog is shown before the share content is set in a handler
     * post.
     */
    private void webviewShare() {
        if (shareView == null) {
            return;
        }
        boolean supportShare = ShareReflectionUtil.executeCheckSupportShare(shareView);
        if (!supportShare) {
            BaseToastV.getInstance(getActivity().getApplicationContext())
                    .showToastShort("您手机上没有安装可分享的软件");
            return;
        }
        if (shareInfo != null) {
            shareView.setShareType(shareInfo.getSharePlatformArray());
        }
        shareView
                .setGetShortUrlContent(new IshareView.IShareShortUrlContent() {
                    @Override
                    public String getShareShortUrlContent(String shareName, String shareUrl,
                                                          String title, String shareId, String imgUrl,
                                                          String assetIds,int shareType) {
                        return ShareReflectionUtil
                                .getShareContentStrByShareIdForBtp("", shareName,
                                        title, shareId, imgUrl, assetIds,shareType);
                    }
                });
        if (shareInfo != null) {
            showShareLayout();
            Runnable shareRunnable = new Runnable() {
                @Override
                public void run() {
                    ShareReflectionUtil.setShareSquareUrl(shareView,
                            shareInfo.getShareSquareUrl());
                    HashMap<Integer, String> map = ShareReflectionUtil
                            .executeGetShareContentForNews(
                                    shareInfo.getShareUrl(), shareInfo.getShareTitle(), shareInfo.getShareContent(),
                                    shareInfo
                                            .getMessage(), shareInfo.getActionName());
                    if(shareInfo.getShareType()==4)
                        ShareReflectionUtil.executeSetShareContentMapYJ(shareView,
                                shareInfo.getShareUrl(), shareInfo
                                        .getShareTitle(), map, shareInfo.getImgUrl(),
                                shareInfo.getMessage(), shareInfo
                                        .getActionName(), shareInfo.getSourceType(),shareInfo.getShareType(),shareInfo.getOriginId(), shareInfo.getPath(), shareInfo.getShareUid(), shareInfo.getShareUserId(), shareInfo.getMiniprogramType());
                    else ShareReflectionUtil.executeSetShareContentMap(shareView,
                            shareInfo.getShareUrl(), shareInfo
                                    .getShareTitle(), map, shareInfo.getImgUrl(),
                            shareInfo.getMessage(), shareInfo
                                    .getActionName(), shareInfo.getSourceType(),shareInfo.getShareType());
                }
            };
            handler.post(shareRunnable);

        } else {
            // The SetMobile index page has its session GUIDs stripped before sharing; goods-wall
            // and commodity-list URLs are shared as they are.
            if (currentUrl.contains("GoodsWall/Index")//商品推广墙
                    || currentUrl.contains("SetMobile/Index") || currentUrl.contains("SetMobile/CommodityList")) {// 商品推广转换成群发广告和供应商群发广告
                if (currentUrl.contains("SetMobile/Index")) {
                    squareUrl = getShare2SquareUrl(currentUrl);
                } else {
                    squareUrl = currentUrl;
                }
                longUrl = squareUrl + "&source=share";
                showShareLayout();
                Runnable shareRunnable = new Runnable() {
                    @Override
                    public void run() {
                        ShareReflectionUtil.setShareSquareUrl(shareView,
                                squareUrl);
                        HashMap<Integer, String> map = ShareReflectionUtil
                                .executeGetShareContentForNews(
                                        longUrl,
                                        "你从没见过的低价",
                                        "厂家直营，绝对正品，绝对低价",
                                        "",""
                                );
                        ShareReflectionUtil.executeSetShareContentMap(shareView,
                                longUrl,
                                "你从没见过的低价", map,
                                "", "","",  18, 8);
                    }
                };
                handler.post(shareRunnable);
            } else {
                // 电子名片，电子网页分享

                weixinShare();
            }

        }

    }

    private String shareImageUrl;

    private String shareContent;

    private ProgressDialog shareDialog;

    private int loadImgStatus;

    private int loadShortUrlStatus;

    /**
     * Success and failure both mark the image step as done, so the wait dialog can close either
     * way.
     */
    DownloadListener webviewPicDownLoadListener = new DownloadListener() {

        @Override
        public void success(String url, String filePath) {
            loadImgStatus = 1;
            dissmissShareDialog(shareDialog);
        }

        @Override
        public void setDownloadedSize(float size) {

        }

        @Override
        public void setDownAllSize(float allSize) {

        }

        @Override
        public void failed(String url, Exception e) {
            loadImgStatus = 1;
            dissmissShareDialog(shareDialog);
        }
    };

    /**
     * Builds a share from the page itself. A wait dialog shows only the first time. Shop, catering
     * and mobile hosts on KitKat or later read the page text asynchronously; other pages use
     * scraped content. An http(s) share image is downloaded into the cache unless a non-empty
     * cached copy already exists.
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
        // evaluateJavascript, used by shopOrgShare, needs API 19, which is why the version check
        // comes first.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT && !TextUtils.isEmpty(jhWebView.getCurrentUrl())
                &&
                (jhWebView.getCurrentUrl().contains(AddressConfig.getInstance()
                        .getAddress("ShopH5Address"))||
                        jhWebView.getCurrentUrl().contains(AddressConfig.getInstance()
                                .getAddress("ChefCyMobileAddress"))
                        ||jhWebView.getCurrentUrl().contains(AddressConfig.getInstance()
                        .getAddress("YJMobileAddress")))
                ) {

            shopOrgShare();
        } else {
            orgShare();
        }

        if (!TextUtils.isEmpty(shareImageUrl)
                && (shareImageUrl.startsWith("http://") || shareImageUrl
                .startsWith("https://"))) {
            String filePath = FileCache.getInstance(getActivity())
                    .getLocalFileAbsoluteName(shareImageUrl,
                            FileCache.FileEnum.IMAGE);
            File file = new File(filePath);
            if (!file.exists() || !(file.length() > 0)) {

                DownloadService.getInstance().executeDownloadTask(shareImageUrl, filePath, webviewPicDownLoadListener);
            } else {
                loadImgStatus = 1;
                dissmissShareDialog(shareDialog);
            }
        } else {
            dissmissShareDialog(shareDialog);
        }
        // Replaces the short-content provider set in webviewShare with the chat-style content
        // builder.
        shareView.setGetShortUrlContent(new IshareView.IShareShortUrlContent() {
            @Override
            public String getShareShortUrlContent(String shareName, String shareUrl, String title, String shareId, String imgUrl, String assetIds,int shareType) {
                return ShareReflectionUtil
                        .getShareContentStrForChat(shareName, title,
                                shareId, shareId, assetIds,shareType);
            }
        });
    }

    private long parseEndTime = 0;

    private void orgShare() {
        // Marks the content step done before the image check, so dissmissShareDialog may close the
        // dialog on its first call.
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

        String imageUrl = shareImageUrl;
        if (!TextUtils.isEmpty(imageUrl)) {
            if (imageUrl.toLowerCase().equals("null")) {
                imageUrl = "";
            }
        } else {
            imageUrl = "";
        }
        String actionName = AppSystem.getInstance().getAPPName();

        String url = jhWebView.getCurrentUrl();
        HashMap<Integer, String> map = ShareReflectionUtil
                .executeGetShareContentForChat(url, title, content, "", actionName);
        if (TextUtils.isEmpty(imageUrl) || "null".equals(imageUrl)
                || !imageUrl.startsWith("http://")) {
            imageUrl = getActivity()
                    .getSharedPreferences("shareappicon", Context.MODE_PRIVATE).getString(
                            "shareappicon", "");
        }
        if (imageUrl != null && imageUrl.toLowerCase().equals("null")) {
            imageUrl = "";
        }
        ShareReflectionUtil.executeSetShareContentMap(shareView,
                url, title, map, imageUrl, "", actionName, 10, 10);

    }

    /**
     * Same truncation and image fallback as orgShare, but the content is the page's innerText,
     * read asynchronously. The callback strips quotes and literal "\n" sequences from the returned
     * string, cuts it to 140 characters and only then sets the share content.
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
        if (TextUtils.isEmpty(shopImgUrl) || "null".equals(shopImgUrl)
                || !shopImgUrl.startsWith("http://")) {
            shopImgUrl = getActivity()
                    .getSharedPreferences("shareappicon", Context.MODE_PRIVATE).getString(
                            "shareappicon", "");
        }
        if (shopImgUrl != null && shopImgUrl.toLowerCase().equals("null")) {
            shopImgUrl = "";
        }
        shopActionName = AppSystem.getInstance().getAPPName();

        shopWebUrl = jhWebView.getCurrentUrl();

        jhWebView.getInnerWebView().evaluateJavascript("javascript:document.body.innerText",
                new com.tencent.smtt.sdk.ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        if (TextUtils.isEmpty(value)) {
                            shopContnet = "网页分享";
                        } else {
                            shopContnet = value.replace("\"", "").replace("\\n", "");
                        }
                        if (shopContnet.length() > 140) {
                            shopContnet = shopContnet.substring(0, 140);
                        }
                        HashMap<Integer, String> map = ShareReflectionUtil
                                .executeGetShareContentForChat(shopWebUrl, shopTitle, shopContnet, shopMessage, shopActionName);
                        ShareReflectionUtil.executeSetShareContentMap(shareView,
                                shopWebUrl, shopTitle, map, shareImageUrl, shopMessage, shopActionName, 10, 10);

                    }
                });
    }

    public void dissmissShareDialog(ProgressDialog shareDialog) {
        if (!TextUtils.isEmpty(shareImageUrl)
                && shareImageUrl.startsWith("http://")) {
            if (loadImgStatus == 1 && loadShortUrlStatus == 1
                    && shareDialog != null && shareDialog.isShowing()) {
                shareDialog.dismiss();
                loadImgStatus = 0;
                loadShortUrlStatus = 0;
            }
        } else {
            if (loadShortUrlStatus == 1 && shareDialog != null
                    && shareDialog.isShowing()) {
                shareDialog.dismiss();
                loadImgStatus = 0;
                loadShortUrlStatus = 0;
            }
        }
    }

    private String shopMessage;

    private void setPicUrl(String url) {
        // Accepts only network URLs containing ".jpg", and records when the last one was accepted.
        if (URLUtil.isNetworkUrl(url) && url.contains(".jpg")) {
            parseEndTime = System.currentTimeMillis();
            shareImageUrl = parseImageUrl(url);
        }
    }

    /**
     * For each img element, data-src is preferred, then a src starting with "http". If no element
     * matches, shareImageUrl is left as the last src read, which may be empty or relative.
     */
    protected void setShareContentImgUrl(String html) {
        if (html != null) {
            Elements imgs = Jsoup.parse(html).getElementsByTag("img");
            if (imgs != null && imgs.size() != 0) {
                Iterator<Element> iterator = imgs.iterator();
                while (iterator.hasNext()) {
                    Element element = iterator.next();
                    //优先取data-src，其次取http开头的src
                    shareImageUrl = element.attr("data-src");
                    if (!TextUtils.isEmpty(shareImageUrl)) {
                        return;
                    }
                    shareImageUrl = element.attr("src");
                    if (!TextUtils.isEmpty(shareImageUrl) && shareImageUrl.startsWith("http")) {
                        return;
                    }
                }
            }
        }
    }

    private String parseImageUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.endsWith(".jpg") && !url.endsWith(".jpeg")) {
                try {
                    //截取最后一个http://到图片后缀之间的地址
                    int start = url.lastIndexOf("http://");
                    int end = 0;
                    if (url.contains(".jpg")) {
                        end = url.indexOf(".jpg") + 4;
                    } else if (url.contains(".jpeg")) {
                        end = url.indexOf(".jpeg") + 5;
                    }
                    return url.substring(start, end);
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
            return url;
        }
        return "";
    }

    public void loadQrH5Url(String url) {
        jhWebView.loadQrH5Url(url);
    }

    private ISelectStoreCallback iSelectStoreCallback;


    public StoreBaseInfo getStoreInfo() {
        // The store component is looked up once and cached; null means no component or no store
        // selected.
        if (iSelectStoreCallback == null) {
            iSelectStoreCallback = (ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
        }
        if (iSelectStoreCallback != null) {
            StoreBaseInfo storeInfo = iSelectStoreCallback.getStoreInfo();
            if (storeInfo != null) {
                return storeInfo;
            }
        }
        return null;

    }
    private ProgressDialog storeDialog;
    /**
     * Fetches the user's stores. Exactly one formal store (isFormal 1) is saved, appended as
     * storeId, and the full setup chain from onViewCreated is rerun. Any other result opens the
     * store picker with the current URL and title and finishes the host. A network error closes
     * the dialog and shows a toast.
     */
    private void requestChangeStore(final Context context) {
        new ChangeStorePresenter(context, new ChangeStoreView() {
            @Override
            public void changeStoreSuccess(ResChangeStore resChangeStore) {
                storeDialog.dismiss();
                if (resChangeStore.getData() != null && resChangeStore.getData().size() > 0) {
                    if (resChangeStore.getData().size() == 1 && resChangeStore.getData().get(0).getIsFormal() == 1) {
                        saveStroeData(resChangeStore.getData().get(0));
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append(jhWebViewData.getUrl()).append("&storeId=" ).append(resChangeStore.getData().get(0).getStoreId());
                        jhWebViewData.setUrl(stringBuffer.toString().replace("&chooseStore=1", ""));
                        initUrl();
                        initJHWebView();
                        initMorePopWindow();
                        jhWebView.setIGoBackToNativePage(JHWebViewX5NormalFragment.this);
                        initShareView();
                        initEventRegist();
                        initLoginCallBack();
                    }else {
                        //前往选择门店
                        IPatrolInspectInterface iPatrolInspect = (IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME, "IPatrolInspectInterface", null);
                        if (iPatrolInspect != null) {
                            iPatrolInspect.toChangeStoreActivity(getContext(), "", jhWebViewData.getUrl(),jhWebViewData.getTitle(), 1);
                        }
                        ((JHWebViewActivity) getActivity()).finish();
                    }
                }else {
                    //前往
                    IPatrolInspectInterface iPatrolInspect = (IPatrolInspectInterface) ImplerControl.getInstance().getImpl(PreciseConstants.COMPONENTNAME, "IPatrolInspectInterface", null);
                    if (iPatrolInspect != null) {
                        iPatrolInspect.toChangeStoreActivity(getContext(), "", jhWebViewData.getUrl(),jhWebViewData.getTitle(), 1);
                    }
                    ((JHWebViewActivity) getActivity()).finish();
                }
            }

            @Override
            public void changeStoreError(String msg) {
                storeDialog.dismiss();
                BaseToastV.getInstance(getActivity()).showToastShort("网络异常");

            }
        }).requestChangeStore();
    }
    private void saveStroeData(ResChangeStore.DataBean storeInfo) {
        // Copies the chosen store into the store component so later getStoreInfo calls return it;
        // the status number is stored as text.
        if (iSelectStoreCallback == null) {
            iSelectStoreCallback = (ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
        }
        if (iSelectStoreCallback != null) {
            StoreBaseInfo store =new StoreBaseInfo();
            store.setShopAppId(storeInfo.getStoreAppId());
            store.setAppId(AppSystem.getInstance().getAppId());
            store.setStoreName(storeInfo.getStoreName());
            store.setStoreId(storeInfo.getStoreId());
            store.setOrgId(storeInfo.getOrgId());
            store.setStoreStatus(""+storeInfo.getStatus());
            store.setStoreUrl(storeInfo.getStoreImg());
            store.setLatitude(storeInfo.getLatitude());
            store.setLongitude(storeInfo.getLongitude());
            iSelectStoreCallback.saveStoreInfo( store);
        }
    }

    public void cancelUploadAnim() {
        // Tells the page through cancelPhoto to stop its upload animation.
        jhWebView.loadUrl("javascript:cancelPhoto('')");
    }

    /**
     * Empty: logout is handled through doAfterLogout, and title changes through setTitle.
     */
    @Override
    public void logout(String desc) {
    }

    @Override
    public void onChange(String title) {
    }

    public void replaceTitle(View titleView) {
    }
}
