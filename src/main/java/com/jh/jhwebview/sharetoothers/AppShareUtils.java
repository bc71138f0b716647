/*
 * Fetches the app's share content from a remote service, lets the caller override its title and
 * description, then builds and shows a share dialog obtained through a component lookup.
 * loadShareData posts the request and shows a loading dialog, and a successful response goes to
 * initShareView. initShareView checks share support, then wires the cancel button, short-URL
 * content, square type and lazy content event before showing the dialog. The context is held
 * weakly, and the network callbacks and the view setup return early once it has been collected.
 * shareDialog and shareView are created once and reused across calls until onDestory drops the
 * view.
 */
package com.jh.jhwebview.sharetoothers;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.jh.app.util.BaseToastV;
import com.jh.common.about.view.ShareReq;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.utils.ElementJudgeUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.JHRequestSettingParam;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhwebview.utils.ShareReflectionUtil;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.publicshareinterface.callback.ShareContentEvent;
import com.jh.publicshareinterface.callback.cancleButton;
import com.jh.publicshareinterface.interfaces.IGetView;
import com.jh.publicshareinterface.interfaces.IShareDialog;
import com.jh.publicshareinterface.interfaces.IshareView;
import com.jh.publicshareinterface.model.GetShareInfoDTO;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 获取应用分享资源后并进行分享
 */

public class AppShareUtils {

    /**
     * Built once when the class loads, from the configured "FaceShareUrl" address plus the service
     * path.
     */
    public static String SHARE_URL = AddressConfig.getInstance().getAddress("FaceShareUrl") + "Pelmedor.AMP.App.SV.ShareInfoSV.svc/GetAppShareContentInfos";

    /**
     * Created lazily on the first showDialogLoading call and reused after that.
     */
    ProgressDialog progressDialog = null;

    /**
     * Set on each loadShareData call, so showDialogLoading and the callbacks depend on
     * loadShareData having run first.
     */
    private WeakReference<Context> weakReference;
    private IShareDialog shareDialog;

    public void loadShareData(Context context, String shareTitle, String shareContent) {
        weakReference = new WeakReference<Context>(context);
        JHRequestSettingParam jhRequestSettingParam = new JHRequestSettingParam();
        // One attempt only, with a 6000 ms connect timeout.
        jhRequestSettingParam.setTryTimes(1);
        jhRequestSettingParam.setConnectTimeout(6000);
        ShareReq req = new ShareReq();
        req.setAppId(AppSystem.getInstance().getAppId());
        showDialogLoading();
        HttpRequestUtils.postHttpData(req, jhRequestSettingParam, SHARE_URL, new ICallBack<GetShareInfoDTO>() {
            @Override
            public void success(GetShareInfoDTO response) {
                if (weakReference.get() == null) {
                    return;
                }
                hiddenDialogLoading();
                if (response != null) {
                    if (response.isIsSuccess()) {
                        //处理协议入参
                        if (!TextUtils.isEmpty(shareTitle)) {
                            response.setShareContent(shareTitle);
                        }
                        if (!TextUtils.isEmpty(shareContent)) {
                            response.setShareDesc(shareContent);
                        }
                        initShareView(response);
                    } else {
                        // An unsuccessful response shows the server message. A null response only
                        // closes the loading dialog.
                        BaseToastV.getInstance(weakReference.get()).showToastShort(response.getMessage());
                    }
                }
                hiddenDialogLoading();
            }

            @Override
            public void fail(String error, boolean isNetError) {
                if (weakReference.get() == null) {
                    return;
                }
                hiddenDialogLoading();
                BaseToastV.getInstance(weakReference.get()).showToastShort(error);
            }
        }, GetShareInfoDTO.class);

    }

    public void showDialogLoading() {
        if (weakReference.get() == null) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = ProgressDialogUtils.getDialog(weakReference.get(), "加载中...");
        }
        try {
            progressDialog.show();
        } catch (Exception e) {
        }
    }

    public void hiddenDialogLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    // 分享view
    IshareView shareView;

    public void initShareView(final GetShareInfoDTO getShareInfoDTO) {
        final String url = getShareInfoDTO.getShareGotoUrl();
        // The share title is fixed text built from the app name, while content, description, url
        // and icon come from the response.
        final String shareTitle = "你有一条来自\"" + AppSystem.getInstance().getAPPName() + " - 广场\"的消息";
        final String shareContent = getShareInfoDTO.getShareContent();
        final String shareDesc = getShareInfoDTO.getShareDesc();
        // Setup runs only if the share element check succeeds. On failure the check's message is
        // shown as a toast.
        ElementJudgeUtil.shareElement(new ElementJudgeUtil.IElementJudgeBack() {
            @Override
            public void success() {
                if (weakReference.get() == null) {
                    return;
                }
                // The share implementation is looked up by component name, and if none is
                // registered nothing is shown.
                IGetView iGetView = (IGetView) ImplerControl.getInstance().getImpl("share", "IGetView", null);
                if (iGetView == null) {
                    return;
                }
                //获取分享弹框及分享view
                if (shareDialog == null) {
                    // Dialog and view are obtained only on the first successful call. The "分享到"
                    // top title is set only at that time.
                    shareDialog = iGetView.getShareDialog(weakReference.get());
                    shareView = shareDialog.getShareView();
                    if (shareView != null) {
                        shareView.setShareTopTitle("分享到");
                    }
                }
                if (shareView != null) {

                    //先判断手机上是否安装了可分享的软件
                    if (!ShareReflectionUtil.executeCheckSupportShare(shareView)) {
                        BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort("您手机上没有安装可分享的软件");
                        return;
                    }
                    //分享列表中取消按钮的回调
                    cancleButton cb = new cancleButton() {
                        @Override
                        public void click() {
                            hideShareLayout();
                        }
                    };
                    // The cancel button hides the share view with the slide-down animation in
                    // hideShareLayout.
                    ShareReflectionUtil.executeSetGridViewAndSetCancleButton(shareView, cb);

                    if (shareDialog == null) {
                        return;
                    }

                    //短链接分享内容
                    shareView.setGetShortUrlContent(new IshareView.IShareShortUrlContent() {
                        @Override
                        public String getShareShortUrlContent(String s, String s1, String s2, String s3, String s4, String s5, int i) {
                            // Forwards to ShareReflectionUtil with the fetched url and the
                            // parameters in a different order: s2 first, then url, then s1, s3,
                            // s4, s5 and i.
                            return ShareReflectionUtil.getShareShortUrlContent(s2, url, s1, s3, s4, s5, i);
                        }
                    });


                    // 设置分享广场类型为6
                    ShareReflectionUtil.setShareSquareUrl(shareView, "6");

                    // The share content map is built only when this event fires, using the url,
                    // title, content and app name captured above.
                    shareView.setShareContentEvent(new ShareContentEvent() {
                        @Override
                        public void getShareContent() {
                            HashMap<Integer, String> map = ShareReflectionUtil.executeGetShareContent(url, shareTitle, shareContent, AppSystem.getInstance().getAPPName());
                            ShareReflectionUtil.executeSetShareContentMap(shareView, url, shareTitle, map, getShareInfoDTO.getIcon(), shareDesc, AppSystem.getInstance().getAPPName(),
                                    19, 5);
                            shareView.shareContentToOthers(false);
                        }
                    });
                }

                // Runs even when shareView is null, so after onDestory a later call shows the
                // reused dialog without configuring the view again.
                showShare();
            }

            @Override
            public void faild(int code, String msg) {
                BaseToastV.getInstance(AppSystem.getInstance().getContext()).showToastShort(msg);
            }
        });
    }

    /**
     * 显示分享弹框
     */
    private void showShare() {
        // Only reached from initShareView after shareDialog has been assigned.
        shareDialog.show();
    }


    /**
     * 隐藏分享view并播放下滑动画
     */
    private void hideShareLayout() {
        if (shareView == null) {
            return;
        }
        // Treats shareView as a RelativeLayout and acts only while it is visible. It hides the
        // view at once, then plays a 500 ms move from 0 down by the view's height.
        if (((RelativeLayout) shareView).getVisibility() == View.VISIBLE) {
            ((RelativeLayout) shareView).setVisibility(View.GONE);
            TranslateAnimation taAnimation = new TranslateAnimation(0, 0, 0, ((RelativeLayout) shareView).getHeight());
            taAnimation.setDuration(500);
            ((RelativeLayout) shareView).startAnimation(taAnimation);
        }
    }

    /**
     * Releases only the share view and keeps shareDialog for reuse.
     */
    public void onDestory() {
        if (shareView!=null){
            shareView.onDestory();
            shareView=null;
        }
    }
}
