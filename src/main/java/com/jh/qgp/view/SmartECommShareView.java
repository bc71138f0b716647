/*
 * Fetches share content for one business object from a server, caches it, and opens a share dialog
 * filled with it. getShareDTO checks that a share component exists, shows a progress dialog and
 * refreshes a token. It then posts either a typed request (version 1) or a key/value map, stores
 * the response in shareResDTO and calls showShareView. showShareView lazily builds the dialog and
 * its view from the "share" component, then doShare registers callbacks that push the cached
 * content into the view when the view asks for it. Later calls on the same instance reuse the
 * cached response and dialog without any network request.
 */
package com.jh.qgp.view;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.common.utils.ElementJudgeUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.CommonHttpTask;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.publicshareinterface.callback.ShareContentEvent;
import com.jh.publicshareinterface.callback.cancleButton;
import com.jh.publicshareinterface.interfaces.IGetView;
import com.jh.publicshareinterface.interfaces.IShareDialog;
import com.jh.publicshareinterface.interfaces.IshareView;
import com.jh.qgp.base.BaseQGPFragmentActivity;
import com.jh.qgp.dto.share.ShareReqDTO;
import com.jh.qgp.dto.share.ShareReqMainDTO;
import com.jh.qgp.dto.share.ShareResDTO;
import com.jh.qgp.net.Conf;
import com.jh.qgp.net.RefreshTokenHelper;
import com.jh.qgp.net.SetRequestHeaderHelper;
import com.jh.qgp.refelect.ShareReflection;
import com.jh.qgp.utils.HttpUtils;
import com.jh.qgp.utils.QGPToast;
import com.jh.qgp.utils.ShareReflectionUtil;

import java.util.HashMap;

/*************************************************************************************
 * <p/>
 * 分享功能
 * <p/>
 ************************************************************************************/
public class SmartECommShareView {

    /**
     * Used for toasts, dialogs and the share dialog; when the given activity has a parent
     * activity, the constructor stores the parent here instead.
     */
    private Context mContext;

    /**
     * Created on the first successful showShareView and reused afterwards; shareView is taken from
     * it at that moment.
     */
    private IShareDialog shareDialog;

    /**
     * View taken from shareDialog; while it is null, doShare is never reached.
     */
    private IshareView shareView;

    public PopupWindow shareWin = null;// 分享的弹出框

    /**
     * Created lazily by showProgress and reused by every later showProgress and hideProgress call.
     */
    private ProgressDialog mProgressDialog;

    private View parentView;

    /**
     * Cached server response, null until the first request succeeds; once set, getShareDTO goes
     * straight to showShareView.
     */
    private ShareResDTO shareResDTO;

    /**
     * Holds the latest post so its failure handler can pass it to RefreshTokenHelper.refreshToken.
     */
    private CommonHttpTask commonHttpTask;

    /** 分享类型 */
    private int shareType;

    /**
     * When the context is an Activity embedded in a parent activity, the parent is kept, so toasts
     * and dialogs are created on that parent activity.
     */
    public SmartECommShareView(Context context, View mParentView)
    {
        super();
        if (context instanceof Activity)
        {
            Activity activity = (Activity)context;
            if (activity.getParent() != null)
            {
                mContext = activity.getParent();
            }
            else
            {
                mContext = context;
            }
        }
        else
        {
            this.mContext = context;
        }
        this.parentView = mParentView;
    }

    //@formatter:off

    /****************************************************
     *
     * <p>功能描述: 根据给定的内容share值获取分享解析</p>
     * <p>参数说明: </p>
     * @param shareId 分享对象ID
     * @param shareName 分享对象名称
     * @param ShareType 分享类型
     * @param shareVersion 分享版本：为1时使用新版请求
     * <p>返回值: void
     *
     *****************************************************/
    //@formatter:on
    public void getShareDTO(final String shareId, final String shareName, final int ShareType,
            final int shareVersion)
    {
        // Stored in the field, which the legacy branch reads for its map; the version 1 branch
        // reads the parameter instead, and both hold the same value.
        shareType = ShareType;
        // Without the share component, only a toast is shown; no progress dialog and no request
        // are started.
        if (!ShareReflection.hasShareComponent())
        {
            QGPToast.getInstance(mContext).showToastShort("\u672c\u5e94\u7528\u8d5e\u4e0d\u652f\u6301\u8be5\u529f\u80fd...");
            return;
        }

        // The cache is not keyed by shareId or ShareType, so any later call on this instance shows
        // the first response it received.
        if (shareResDTO == null)
        {
            showProgress();
            // A fresh token is obtained before each request, and the request headers are built
            // from it.
            RefreshTokenHelper.refreshToken(new ICallBack<String>()
            {
                @Override
                public void success(String token)
                {

                    //*************** 新版分享 *******************
                    if (shareVersion == 1)
                    {
                        // Version 1 wraps biz id, biz name, type and the app id in a main DTO
                        // inside a request DTO; no user id is sent in this branch.
                        String url = HttpUtils.getShareContentUrl();
                        ShareReqDTO requestDto = new ShareReqDTO();
                        ShareReqMainDTO params = new ShareReqMainDTO();
                        params.setBizId(shareId);
                        params.setBizName(shareName);
                        params.setShareType(ShareType);
                        params.setAppId(AppSystem.getInstance().getAppId());
                        requestDto.setParam(params);

                        // The returned task is kept so the failure handler below can hand it to
                        // the token helper.
                        commonHttpTask = HttpRequestUtils.postHttpData(requestDto,
                                SetRequestHeaderHelper.getJHRequestSetting(token),
                                url,
                                new ICallBack<ShareResDTO>()
                                {

                                    @Override
                                    public void success(ShareResDTO dto)
                                    {
                                        // Progress is hidden before caching the response and
                                        // opening the share view.
                                        hideProgress();
                                        shareResDTO = dto;
                                        showShareView();
                                    }

                                    @Override
                                    public void fail(String error, boolean bol)
                                    {
                                        hideProgress();
                                        // The host activity's own loading dialog is dismissed too,
                                        // but only when the context is a BaseQGPFragmentActivity.
                                        if (mContext instanceof BaseQGPFragmentActivity)
                                        {
                                            ((BaseQGPFragmentActivity)mContext).dissmissLoaddingDialog();
                                        }
                                        QGPToast.getInstance(mContext).showToastShort(error);
                                        RefreshTokenHelper.refreshToken(commonHttpTask);
                                    }
                                },
                                ShareResDTO.class);
                    }
                    else
                    {
                        // Legacy request: a map with the keys BizId, BizName, ShareType and
                        // UserId, the last taken from the login service, posted to
                        // Conf.getShareUrl().
                        String url = Conf.getShareUrl();
                        ArrayMap<String, Object> params = new ArrayMap<String, Object>();
                        params.put("BizId", shareId);
                        params.put("BizName", shareName);
                        params.put("ShareType", shareType);
                        params.put("UserId", ILoginService.getIntance().getLoginUserId());
                        commonHttpTask = HttpRequestUtils.postHttpData(params,
                                SetRequestHeaderHelper.getJHRequestSetting(token),
                                url,
                                new ICallBack<ShareResDTO>()
                                {

                                    @Override
                                    public void success(ShareResDTO dto)
                                    {
                                        hideProgress();
                                        shareResDTO = dto;
                                        showShareView();
                                    }

                                    @Override
                                    public void fail(String error, boolean bol)
                                    {
                                        // Same failure handling as the version 1 branch: hide
                                        // progress, dismiss the host loading dialog, toast the
                                        // error, pass the task to the token helper.
                                        hideProgress();
                                        if (mContext instanceof BaseQGPFragmentActivity)
                                        {
                                            ((BaseQGPFragmentActivity)mContext).dissmissLoaddingDialog();
                                        }
                                        QGPToast.getInstance(mContext).showToastShort(error);
                                        RefreshTokenHelper.refreshToken(commonHttpTask);
                                    }
                                },
                                ShareResDTO.class);
                    }
                }

                @Override
                public void fail(String error, boolean bol)
                {
                    // The token refresh failed, so no request is sent; shareResDTO stays null and
                    // the next call tries again.
                    hideProgress();
                    QGPToast.getInstance(mContext).showToastShort(error);
                }
            });
        }
        else
        {
            // Cached response: no progress dialog and no network request.
            showShareView();
        }
    }

    /**
     * Opens the share dialog for the cached response, dismissing the host activity's loading
     * dialog first when it is a BaseQGPFragmentActivity.
     */
    public void showShareView()
    {
        if (mContext instanceof BaseQGPFragmentActivity)
        {
            ((BaseQGPFragmentActivity)mContext).dissmissLoaddingDialog();
        }
        // All dialog work happens in the success callback; on faild nothing is shown.
        ElementJudgeUtil.shareElement(new ElementJudgeUtil.IElementJudgeBack()
        {
            @Override
            public void success()
            {
                // The cast requires mContext to be an Activity; the check keeps the dialog off a
                // finishing or destroyed activity.
                if (((Activity)mContext).isFinishing() || ((Activity)mContext).isDestroyed())
                {
                    return;
                }
                // The share implementation is looked up by component name and interface name; if
                // it is absent, nothing is shown.
                IGetView impl = (IGetView)ImplerControl.getInstance().getImpl("share", "IGetView", null);
                if (impl == null)
                {
                    return;
                }
                // The dialog and its view are built once and the top title is set only at that
                // time.
                if (shareDialog == null)
                {
                    shareDialog = impl.getShareDialog(mContext);
                    shareView = shareDialog.getShareView();
                    if (shareView != null)
                    {
                        shareView.setShareTopTitle("\u5206\u4eab\u5230");
                    }
                }
                if (shareView != null)
                {
                    doShare(true);
                }
            }

            @Override
            public void faild(int code, String mess)
            {

            }
        });

    }

    /**
     * 进行分享
     */
    private void doShare(final boolean hasLocal)
    {
        // Both the view and the cached response are needed, since the callbacks below read
        // shareResDTO when they fire.
        if (shareView == null || shareResDTO == null)
        {
            return;
        }

        // 当前设备上未安装任何可用的社交媒体软件
        if (!ShareReflectionUtil.executeCheckSupportShare(shareView))
        {
            BaseToastV.getInstance(mContext).showToastShort("\u60a8\u624b\u673a\u4e0a\u6ca1\u6709\u5b89\u88c5\u53ef\u5206\u4eab\u7684\u8f6f\u4ef6!");
            return;
        }
        // The layout is shown before the callbacks are registered; content is pushed only when the
        // view fires its content event.
        showShareLayout();

        // Short-URL text is delegated to ShareReflectionUtil, which takes the content first and
        // the id second, unlike the callback's parameter order.
        shareView.setGetShortUrlContent(new IshareView.IShareShortUrlContent()
        {
            @Override
            public String getShareShortUrlContent(String shareId, String shareTitle,
                    String shareContent, String shareurl, String shareUserId, String shareUid,
                    int shareType)
            {
                return ShareReflectionUtil.getShareShortUrlContent(shareContent,
                        shareId,
                        shareTitle,
                        shareurl,
                        shareUserId,
                        shareUid,
                        shareType);
            }
        });
        // The square URL is set to the same share URL as the content.
        ShareReflectionUtil.setShareSquareUrl(shareView, shareResDTO.getShareUrl());

        // Runs later, when the view asks for content, so it reads whatever shareResDTO holds at
        // that moment.
        shareView.setShareContentEvent(new ShareContentEvent()
        {
            @Override
            public void getShareContent()
            {
                shareView.setWeiXinTitleAndContent(shareResDTO.getShareTitle(),
                        shareResDTO.getContent(),
                        shareResDTO.getShareTitle());
                Log.e("share", shareResDTO.getShareTitle() + "xxx" + shareResDTO.getContent());
                // The icon map built from URL, title, content and app name is passed straight into
                // the content map below.
                HashMap<Integer, String> iconMap = ShareReflectionUtil.executeGetShareContent(shareResDTO.getShareUrl(),
                        shareResDTO.getShareTitle(),
                        shareResDTO.getContent(),
                        AppSystem.getInstance().getAPPName());
                // Arguments are positional and taken from the response fields in a fixed order;
                // reordering them would send fields to the wrong slots.
                ShareReflectionUtil.executeSetShareContentMap(shareView,
                        shareResDTO.getShareUrl(),
                        shareResDTO.getShareTitle(),
                        iconMap,
                        shareResDTO.getShareLogo(),
                        shareResDTO.getContent(),
                        AppSystem.getInstance().getAPPName(),
                        0,
                        shareResDTO.getShareType(),
                        shareResDTO.getOriginId(),
                        shareResDTO.getPath(),
                        shareResDTO.getShareUid(),
                        shareResDTO.getShareUserId(),
                        shareResDTO.getMiniprogramType());
                shareView.shareContentToOthers(false);
            }

        });
    }

    /**
     * Registers the cancel button on every call, then toggles the dialog: if it is already
     * showing, this call dismisses it instead of showing it.
     */
    private void showShareLayout()
    {
        if (shareView == null)
        {
            return;
        }
        ShareReflectionUtil.executeSetGridViewAndSetCancleButton(shareView, new cancleButton()
        {

            @Override
            public void click()
            {
                hideShareLayout();
            }
        });
        if (shareDialog == null)
        {
            return;
        }
        if (shareDialog.isShowing())
        {
            shareDialog.dismiss();
        }
        else
        {
            shareDialog.show();
        }
    }

    /**
     * The view must be a RelativeLayout for these casts; the animation runs only if the view is
     * currently visible.
     */
    private void hideShareLayout()
    {
        if (shareView == null)
        {
            return;
        }
        if (((RelativeLayout)shareView).getVisibility() == RelativeLayout.VISIBLE)
        {
            ((RelativeLayout)shareView).setVisibility(RelativeLayout.GONE);
            // Slides the view down by its own height over 500 ms, started after the visibility is
            // set to GONE.
            TranslateAnimation ta = new TranslateAnimation(0,
                    0,
                    0,
                    ((RelativeLayout)shareView).getHeight());
            ta.setDuration(500);
            ((RelativeLayout)shareView).startAnimation(ta);
        }
    }

    //显示进度条
    public void showProgress()
    {
        // One dialog per instance; repeated calls show the same dialog again.
        if (mProgressDialog == null)
        {
            mProgressDialog = new ProgressDialog(mContext, "\u52a0\u8f7d\u4e2d...");
        }
        mProgressDialog.show();
    }

    //关闭进度条
    public void hideProgress()
    {
        // The null check covers calls made before showProgress ever ran.
        if (mProgressDialog != null && mProgressDialog.isShowing())
        {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Plain holder for six share fields; being a non-static inner class, each instance needs an
     * enclosing SmartECommShareView.
     */
    public class ShareDTO
    {
        private String squareUrl;

        private String shareImageUrl;

        private String shareUrl;

        private String shareTitle;

        private String shareContent;

        private int sourceType;

        /**
         * Assigns all six values as given, with no checks, so null strings are stored unchanged.
         */
        public ShareDTO(String squareUrl, String shareImageUrl, String shareUrl, String shareTitle,
                String shareContent, int sourceType)
        {
            super();
            this.squareUrl = squareUrl;
            this.shareImageUrl = shareImageUrl;
            this.shareUrl = shareUrl;
            this.shareTitle = shareTitle;
            this.shareContent = shareContent;
            this.sourceType = sourceType;
        }

        public String getShareImageUrl()
        {
            return shareImageUrl;
        }

        public void setShareImageUrl(String shareImageUrl)
        {
            this.shareImageUrl = shareImageUrl;
        }

        public String getSquareUrl()
        {
            return squareUrl;
        }

        public void setSquareUrl(String squareUrl)
        {
            this.squareUrl = squareUrl;
        }

        public String getShareUrl()
        {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl)
        {
            this.shareUrl = shareUrl;
        }

        public String getShareTitle()
        {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle)
        {
            this.shareTitle = shareTitle;
        }

        public String getShareContent()
        {
            return shareContent;
        }

        public void setShareContent(String shareContent)
        {
            this.shareContent = shareContent;
        }

        public int getSourceType()
        {
            return sourceType;
        }

        public void setSourceType(int sourceType)
        {
            this.sourceType = sourceType;
        }

    }
}
