/*
 * Drives the settings screen for an Activity: each public method handles one user action by
 * opening a screen, showing a dialog, calling another component or posting a request, and reports
 * back through the view callback held with the Activity. Actions that need an account first check
 * the login state and open a login screen instead when nobody is signed in. Optional components
 * are looked up by name at call time through ImplerControl; when a lookup returns null the user
 * gets a short "function not supported" toast instead of the action.
 */
package com.jh.jhsetting.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jh.accountmanagerinterface.IFetchAccountPage;
import com.jh.accountmanagerinterface.constants.AccountManagerConstants;
import com.jh.app.util.BaseToastV;
import com.jh.common.about.activity.FeedBackActivityNew;
import com.jh.common.cache.FileCache;
import com.jh.common.image.ImageLoader;
import com.jh.common.image.MemoryCache;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginAPPTypeManager;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.LoginAppTypeCallBack;
import com.jh.common.login.LoginManagerUtil;
import com.jh.component.Components;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhsetting.activity.SettingNotifyActivity;
import com.jh.jhsetting.iview.ISettingNewCallback;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.qgp.goodsmineinterface.constants.GoodsMineContants;
import com.jh.qgp.goodsmineinterface.interfaces.IGetQGPMineInfo;
import com.jh.settingcomponent.activity.AppAboutActivity;
import com.jh.settingcomponent.usercenter.model.FaceIdentityDto;
import com.jh.settingcomponent.usercenter.model.FaceIdentityRet;
import com.jh.settingcomponent.utils.HttpUtil;
import com.jh.settingcomponent.view.SettingDialog;
import com.pelmedor.commonlib.settingcomponent.R;
import com.pelmedor.cordovaInterface.Interface.IgetDownLoadUpData;
import com.pelmedor.cordovaInterface.constants.CordovaConstants;

import java.text.DecimalFormat;
import java.text.ParsePosition;

public class SettingNewPresenter {
    private Activity mActivity;
    private ISettingNewCallback mViewCallback;

    /**
     * Both references are kept for the presenter's lifetime; navigation, toasts and dialogs use
     * this Activity as their context, and results from the OA check, cache clearing and the
     * identity request go to the callback.
     */
    public SettingNewPresenter(Activity activity, ISettingNewCallback viewCallback) {
        this.mActivity = activity;
        this.mViewCallback = viewCallback;
    }

    /**
     * Adds the in-memory and on-disk cache sizes, converts bytes to megabytes and formats them
     * with at most two decimals, e.g. 1,572,864 bytes gives 1.5 and returns "1.5M".
     */
    public String getCacheSize(Context ctx) {
        int MemoryCacheSize = MemoryCache.getInstance(ctx).getMemoryCacheSize();// 内存缓存
        int FileCacheSize = (int) FileCache.getInstance(ctx).getFileCacheSize();// 文件缓存

        double v = ((double) MemoryCacheSize + FileCacheSize) / 1024 / 1024;
        // 保留两位小数
        DecimalFormat df = new DecimalFormat("#.##");
        String format = df.format(v);
        // The threshold is tested on the rounded text parsed back, not on the raw value: 0.098 MB
        // formats to "0.1", parses to 0.1 and returns "0.1M", while 0.04 MB formats to "0.04" and
        // returns "0M".
        if (df.parse(format, new ParsePosition(0)).doubleValue() < 0.1) {
            return "0M";
        } else {
            return format + "M";
        }
    }

    //QGP我的组件是否存在
    public boolean checkQGPMine() {
        return Components.hasComponent(GoodsMineContants.QGPGOODSMINECOMPONENTNAME);
    }

    //校验是否为OA组织用户
    public void checkOA() {
        //如果用户已经登陆，判断该用户有没有OA账户
        if (ILoginService.getIntance().isUserLogin()
                && Components.hasComponent(CordovaConstants.CORDOVA_COMPONENT_NAME)) {
            // Only a logged-in user with the Cordova component present is looked up; the answer
            // arrives through the callback, where identity type 2 counts as an organisation user
            // and any other value does not.
            LoginAPPTypeManager.getInstance().getUserIdentity(new LoginAppTypeCallBack() {

                @Override
                public void apptype(int apptype, String code, String loginName) {
                    if (apptype == 2) {
                        mViewCallback.isOrgUser();
                    } else {
                        mViewCallback.isNotOrgUser();
                    }
                }
            });
        } else {
            // Not logged in, or no Cordova component: reported as not an organisation user right
            // away, with no lookup.
            mViewCallback.isNotOrgUser();
        }
    }

    //进入账号管理页面
    public void gotoAccountManageActivity() {
        if (ILoginService.getIntance().isUserLogin()) {
            // The account page comes from the account manager component; a null result means that
            // component offers no implementation, which leads to the toast below.
            IFetchAccountPage iFetchAccountPage = (IFetchAccountPage) ImplerControl.getInstance()
                    .getImpl(AccountManagerConstants.COMPONENTNAME, "IFetchAccountPage", null);
            if (iFetchAccountPage != null) {
                iFetchAccountPage.fetchAccountPage(mActivity);
            } else {
                BaseToastV.getInstance(mActivity).showToastShort(mActivity.getString(R.string.settingnew_function_nosupport));
            }
        } else {
            // A logged-out user is sent to login instead, and this method does not open the
            // account page afterwards.
            LoginManagerUtil.getInstance().startLogin(mActivity);
        }
    }

    //进入消息推送设置页面
    public void gotoMessageNotifyActivity() {
        Intent intent = new Intent(mActivity, SettingNotifyActivity.class);
        mActivity.startActivity(intent);
    }

    //清理缓存
    public void clearCache() {
        // The dialog is a confirm/cancel pair; only the left button clears anything, the right one
        // just closes it.
        final SettingDialog newsdialog = new SettingDialog(mActivity, mActivity.getString(R.string.clear_cache), true);
        newsdialog.setLeftButtonOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                ImageLoader imageLoader = new ImageLoader(mActivity);
                // Clearing goes through ImageLoader, and refreshCache afterwards lets the view
                // update the cache size it shows.
                imageLoader.clearCache();
                BaseToastV.getInstance(mActivity)
                        .showToastShort(mActivity.getString(R.string.clear_cache_success));
                mViewCallback.refreshCache();
                newsdialog.dismiss();
            }
        });
        newsdialog.setRightButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                newsdialog.dismiss();
            }
        });
        newsdialog.show();
    }

    //进入关于界面
    public void gotoAboutActivity() {
        Intent gotoAbout = new Intent(mActivity, AppAboutActivity.class);
        mActivity.startActivity(gotoAbout);
    }

    //反馈意见
    public void gotoFeedBackActivity() {
        if (ILoginService.getIntance().isUserLogin()) {
            FeedBackActivityNew.startFeedBackActivity(mActivity);
        } else {
            // Unlike gotoAccountManageActivity, the login screen here is opened through
            // LoginActivity directly.
            LoginActivity.startLogin(mActivity);
        }
    }

    //检查OA资源更新
    public void oaResourseUpdate() {
        IgetDownLoadUpData iDownResource = (IgetDownLoadUpData) ImplerControl.getInstance()
                .getImpl(CordovaConstants.CORDOVA_COMPONENT_NAME, "IgetDownLoadUpData", null);
        if (iDownResource != null) {
            // The Cordova component performs the resource check itself; the second argument is
            // passed on as given.
            iDownResource.getDownLoadUpdata(mActivity, 2);
        } else {
            BaseToastV.getInstance(mActivity).showToastShort(mActivity.getString(R.string.settingnew_function_nosupport));
        }
    }

    //地址管理
    public void gotoAddressManageActivity() {
        IGetQGPMineInfo iGetMineInfo = (IGetQGPMineInfo) ImplerControl.getInstance()
                .getImpl(GoodsMineContants.QGPGOODSMINECOMPONENTNAME, "IGetQGPMineInfo", null);
        if (iGetMineInfo != null) {
            iGetMineInfo.gotoAddressManagement(mActivity);
        } else {
            BaseToastV.getInstance(mActivity).showToastShort(mActivity.getString(R.string.settingnew_function_nosupport));
        }
    }

    //面部识别
    public void toIdentity() {
        String orgId = AppCommonParamUtils.getOrgId();
        FaceIdentityDto faceIdentityDto = new FaceIdentityDto(orgId, ILoginService.getIntance().getAccount());
        // Sends the organisation id and current account to the identity endpoint; the parsed
        // FaceIdentityRet reaches the view only if a callback is set, and on failure nothing
        // reaches the view.
        HttpRequestUtils.postHttpData(faceIdentityDto, HttpUtil.identityUrl(), new ICallBack<FaceIdentityRet>() {
            @Override
            public void success(FaceIdentityRet result) {
                if (mViewCallback != null) {
                    mViewCallback.identityFaceCallback(result);
                }
            }

            @Override
            public void fail(String error, boolean isNetworkError) {

            }
        }, FaceIdentityRet.class);
    }
}
