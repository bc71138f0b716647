/*
 * Settings screen fragment that lists account, address, identity, font size, image loading,
 * notification, cache, OA and about rows, forwarding most taps to SettingNewPresenter. Each
 * onResume recomputes which rows and badges are visible, refreshes the cache size and starts a new
 * analytics visit that onPause closes. Logout is two-phase: the click clears stored credentials
 * and asks ILoginService to log out, and the registered DoAfterLogout listener later calls
 * reAnonymousLogin to clear user data and open the login screen. The presenter also calls back
 * into isOrgUser, isNotOrgUser and identityFaceCallback.
 */
package com.jh.jhsetting.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jh.FaceRecognitionComponentInterface.constants.FaceConstants;
import com.jh.FaceRecognitionComponentInterface.inter.FaceRecognInterface;
import com.jh.app.util.BaseToast;
import com.jh.common.app.application.AppSystem;
import com.jh.common.bean.ContextDTO;
import com.jh.common.collect.BaseCollectFragment;
import com.jh.common.collect.JHCollectUtils;
import com.jh.common.collect.db.task.bean.locationinfo.CollectLocationDto;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.DoAfterLogout;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginManagerUtil;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.component.getImpl.ImplerControl;
import com.jh.eventControler.EventControler;
import com.jh.jhsetting.activity.AppTextSizeSetting1Activity;
import com.jh.jhsetting.iview.ISettingNewCallback;
import com.jh.jhsetting.presenter.SettingNewPresenter;
import com.jh.jhstyle.app_text_size.AppSetFontSizeUtils;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.liveinterface.dto.RoleNameChangeEvent;
import com.jh.publicintelligentsupersion.utils.ProgressDialogUtils;
import com.jh.settingcomponent.activity.PhotoLoadManagerActivity;
import com.jh.settingcomponent.usercenter.model.FaceIdentityRet;
import com.jh.themecomponent.uitls.UniversalImageUtils;
import com.jh.userinfo.UserInfoController;
import com.pelmedor.commonlib.settingcomponent.R;

import java.util.UUID;

public class SettingNewFragment extends BaseCollectFragment implements View.OnClickListener
        ,ISettingNewCallback {
    
    private TextView tv_update;
    private JHTitleBar setting_title_bar;
    private TextView setting_cache_size;
    private TextView logout;
    private SettingNewPresenter presenter;
    private LinearLayout settingnew_groupfour;
    private View v_split_addressmanage;
    private RelativeLayout sn_addressmanage;
    private RelativeLayout rlIdentity;
    private View v_separator_1;
    private ProgressDialog progressDialog;
    /**
     * Time of the last accepted face identity launch; starts at 0, so the first launch always
     * passes the throttle.
     */
    private long lastTimeClick;
    /**
     * Minimum gap in milliseconds between two face identity launches.
     */
    private int CLICKDELAYTIME = 1500;

    public void onCreate(Bundle arg0) {
        // The presenter is built before super.onCreate so it already exists when later lifecycle
        // steps use it.
        presenter = new SettingNewPresenter(getActivity(), this);
        super.onCreate(arg0);
    }

    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the listener does not outlive the fragment.
        ILoginService.getIntance().unregisterLogoutListener(doAfterLogout);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settingnewfragmentlayout, null);
        initView(view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends the unload event with the same actionId the matching onResume generated.
        collectPageData(false);
    }

    /**
     * Links one onload event to its unload event; a new value is generated on every resume.
     */
    private String actionId = ""; //操作唯一id
    private void collectPageData(boolean isLoad) {
        CollectLocationDto collectLocationDto = new CollectLocationDto();
        collectLocationDto.setActionid(actionId);
        collectLocationDto.setSys_name("module_wode");
        collectLocationDto.setService_type("page_shezhi");
        collectLocationDto.setOper_type(isLoad ? "onload_page" : "unload_page");
        JHCollectUtils.collectData(collectLocationDto);
    }

    /**
     * Records a single action on the account security page; unlike the page visit events it
     * carries no actionId.
     */
    private void collectPageData(String operType) {
        CollectLocationDto collectLocationDto = new CollectLocationDto();
        collectLocationDto.setSys_name("module_wode");
        collectLocationDto.setService_type("page_zhanghaoanquan");
        collectLocationDto.setOper_type(operType);
        JHCollectUtils.collectData(collectLocationDto);
    }

    public void onResume() {
        // Runs before super.onResume, so row visibility and cache size are refreshed first.
        setView();
        super.onResume();
        // The logout button is shown and re-enabled only for a logged-in user; this undoes the
        // disabling done by logoutAccount or reAnonymousLogin once login has happened.
        if (ILoginService.getIntance().isUserLogin()) {
            if (logout != null) {
                logout.setEnabled(true);
                logout.setVisibility(View.VISIBLE);
            }
        } else {
            if (logout != null) {
                logout.setVisibility(View.GONE);
            }
        }
        // The update badge appears only when a notification is flagged and the user has not yet
        // tapped update.
        if (SharedPreferencesUtil.getInstance().getHasNotify() && !SharedPreferencesUtil.getInstance().getIsClickUpdate()) {
            if (tv_update != null) {
                tv_update.setVisibility(View.VISIBLE);
            }
        } else {
            if (tv_update != null) {
                tv_update.setVisibility(View.GONE);
            }
        }
        // A fresh id is made before the onload event so this visit's load and unload events share
        // it.
        actionId = UUID.randomUUID().toString();
        collectPageData(true);
    }
    
    public void applySkin(){
        if (setting_title_bar != null){
            setting_title_bar.refrushSkinView(getActivity());
        }
    }
    
    private void initView(View view) {
        view.findViewById(R.id.sn_myaccount).setOnClickListener(this);
        v_split_addressmanage = view.findViewById(R.id.v_split_addressmanage);
        sn_addressmanage = (RelativeLayout) view.findViewById(R.id.sn_addressmanage);
        sn_addressmanage.setOnClickListener(this);
        rlIdentity = (RelativeLayout) view.findViewById(R.id.rl_indetity);
        v_separator_1 = view.findViewById(R.id.v_separator_1);
        tv_update = (TextView) view.findViewById(R.id.tv_update);
        logout = (TextView) view.findViewById(R.id.logout);
        rlIdentity.setOnClickListener(this);
        logout.setOnClickListener(this);
        view.findViewById(R.id.sn_imagetype).setOnClickListener(this);
        view.findViewById(R.id.sn_messageset).setOnClickListener(this);
        view.findViewById(R.id.sn_clearcache).setOnClickListener(this);
        view.findViewById(R.id.sn_about).setOnClickListener(this);
        view.findViewById(R.id.ll_text_size_setting).setOnClickListener(this);
        settingnew_groupfour = (LinearLayout) view.findViewById(R.id.settingnew_groupfour);
        view.findViewById(R.id.sn_oa).setOnClickListener(this);
        setting_cache_size = (TextView) view.findViewById(R.id.setting_cache_size);
        setting_title_bar = (JHTitleBar) view.findViewById(R.id.setting_title_bar);

        // Must come after setting_title_bar is found, since applySkin does nothing while it is
        // null.
        applySkin();

        setting_title_bar.setFontSizeSettingOpen(true);
        setting_title_bar.setLeftImg(UniversalImageUtils.getInstance().getIconBackDark());
        setting_title_bar.setTitleText("设置");
        setting_title_bar.setOnViewClick(new JHTitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                getActivity().finish();
            }

            @Override
            public void onCenterClick() {

            }

            @Override
            public void onRightClick() {
            }
        });

        // Lets the login service call reAnonymousLogin once logout finishes; removed again in
        // onDestroy.
        ILoginService.getIntance().registerLogoutListener(doAfterLogout);
        // Created once here and shown by logoutAccount, dismissed by reAnonymousLogin.
        progressDialog = ProgressDialogUtils.getInstance(getContext(), getString(R.string.logouting_pleaseholedon));
        TextView tvAccountAndSecurity = view.findViewById(R.id.tv_account_and_security);
        ImageView imgAccountAndSecurity = view.findViewById(R.id.img_account_and_security);
        TextView tvPersonFaceEnter = view.findViewById(R.id.tv_person_face_enter);
        ImageView imgPersonFaceEnter = view.findViewById(R.id.img_person_face_enter);
        TextView tvAddressManage = view.findViewById(R.id.tv_address_manage);
        ImageView imgAddressManage = view.findViewById(R.id.img_address_manage);
        TextView tvFontSizeSetting = view.findViewById(R.id.tv_font_size_setting);
        ImageView imgFontSizeSetting = view.findViewById(R.id.img_font_size_setting);
        TextView tvImageLoadingModle = view.findViewById(R.id.tv_image_loading_modle);
        ImageView imgImageLoadingModle = view.findViewById(R.id.img_image_loading_modle);
        TextView tvMessageNotifySetting = view.findViewById(R.id.tv_message_notify_setting);
        ImageView imgMessageNotifySetting = view.findViewById(R.id.img_message_notify_setting);
        TextView tvCleanCache = view.findViewById(R.id.tv_clean_cache);
        ImageView ivCacheSize = view.findViewById(R.id.iv_cache_size);
        TextView tvAssistWorkPlugin = view.findViewById(R.id.tv_assist_work_plugin);
        ImageView imgAssistWorkPlugin = view.findViewById(R.id.img_assist_work_plugin);
        TextView tvAboutUs = view.findViewById(R.id.tv_about_us);
        ImageView imgAboutUs = view.findViewById(R.id.img_about_us);
        // Scales the row labels and the logout, update and cache size texts to the chosen font
        // size.
        AppSetFontSizeUtils.fontSizeSetting(new TextView[]{
                tvAccountAndSecurity, tvPersonFaceEnter, tvAddressManage,
                tvFontSizeSetting, tvImageLoadingModle, tvMessageNotifySetting,
                tvCleanCache, tvAssistWorkPlugin, tvAboutUs,
                logout, tv_update, setting_cache_size
        });
        // Scales the matching row icons the same way.
        AppSetFontSizeUtils.imageSizeSetting(new ImageView[]{
                imgAccountAndSecurity, imgPersonFaceEnter, imgAddressManage,
                imgFontSizeSetting, imgImageLoadingModle, imgMessageNotifySetting,
                ivCacheSize, imgAssistWorkPlugin, imgAboutUs
        });
    }

    private void setView() {
        // For this one fixed app configuration id the identity row and its separator are always
        // hidden; every other app shows them.
        if("b7859e86-edc7-4748-8896-9326ffab1930".equals(AppSystem.getInstance().getAppConfigAppId())){
            v_separator_1.setVisibility(View.GONE);
            rlIdentity.setVisibility(View.GONE);
        }else {
            v_separator_1.setVisibility(View.VISIBLE);
            rlIdentity.setVisibility(View.VISIBLE);
        }
        // The address row follows the presenter's check, except for the fixed app id, where
        // controlAddressManage always hides it.
        controlAddressManage(presenter.checkQGPMine());
        // The OA group row is shown or hidden only in controlOA, which the isOrgUser and
        // isNotOrgUser callbacks call.
        presenter.checkOA();
        refreshCache();
    }

    public void onClick(View v) {
        if (v.getId() == R.id.sn_myaccount) {
            presenter.gotoAccountManageActivity();
        } else if(v.getId() == R.id.sn_addressmanage){
            presenter.gotoAddressManageActivity();
        } else if (v.getId() == R.id.sn_imagetype) {
            PhotoLoadManagerActivity.startActivity(getActivity());
        } else if (v.getId() == R.id.sn_messageset) {
            presenter.gotoMessageNotifyActivity();
        } else if (v.getId() == R.id.sn_clearcache) {
            presenter.clearCache();
        } else if (v.getId() == R.id.sn_about) {
            presenter.gotoAboutActivity();
        }
        else if (v.getId() == R.id.sn_oa) {
            presenter.oaResourseUpdate();
        }
        else if (v.getId() == R.id.rl_indetity) {
            // An anonymous user is sent to login instead of the identity flow.
            if (!ILoginService.getIntance().isUserLogin()) { // 未登录
                LoginManagerUtil.getInstance().startLogin(getActivity());
                return;
            }
            presenter.toIdentity();
        } else if (v.getId() == R.id.logout) {
            // Stored anonymous account data and the meal token are wiped before logout is
            // attempted.
            SharedPreferencesUtil.getInstance().saveAnonymousRegisterAccount("");
            SharedPreferencesUtil.getInstance().saveAnonymousRegisterPass("");
            SharedPreferencesUtil.getInstance().saveAnonymousUserId("");
            SharedPreferencesUtil.getInstance().setOrderMealToken("");
            logoutAccount();
            // The token fields are blanked even when logoutAccount returned early for a missing
            // tenant id.
            SharedPreferencesUtil.getInstance().saveSharedData("token_info_file",
                    "user_id", "");
            SharedPreferencesUtil.getInstance().saveSharedData("token_info_file",
                    "token", "");
            SharedPreferencesUtil.getInstance().saveSharedData("token_info_file",
                    "refresh_token", "");
            SharedPreferencesUtil.getInstance().saveSharedData("token_info_file",
                    "token_epire_time", "");
            SharedPreferencesUtil.getInstance().saveSharedData("token_info_file",
                    "refresh_token_epire_time", "");
            // Broadcasts that the role changed so other screens can react to the logout.
            EventControler.getDefault().post(new RoleNameChangeEvent());
            collectPageData("clk_btn_tuichudenglu");
        } else if(v.getId() == R.id.ll_text_size_setting){
            startActivity(new Intent(getContext(), AppTextSizeSetting1Activity.class));
        }
    }
    
    @Override
    public void isOrgUser() {
        controlOA(true);
    }
    
    @Override
    public void isNotOrgUser() {
        controlOA(false);
    }
    
    /**
     * Shows the size string the presenter computes for this activity.
     */
    public void refreshCache() {
    	setting_cache_size.setText(presenter.getCacheSize(getActivity()));
    }
    
    @Override
    public void identityFaceCallback(FaceIdentityRet faceIdentity) {
        // Fetches the face recognition component at runtime; when it is not present a toast is
        // shown and nothing is launched.
        FaceRecognInterface faceInterface = (FaceRecognInterface) ImplerControl.getInstance()
                .getImpl(FaceConstants.FACERECORD_COMPONENT_NAME, "FaceRecognInterface", null);
        if (faceInterface == null) {
            BaseToast.getInstance(getContext(), "未集成人脸识别组件").show();
            return;
        }
        // Both branches share the lastTimeClick throttle; for example, a launch at time T blocks
        // another until after T+1500 ms, and a request at T+1000 is silently dropped.
        if (faceIdentity != null && faceIdentity.isData()) {
            // 需要人脸认证
            if (System.currentTimeMillis() - lastTimeClick > CLICKDELAYTIME) {
                lastTimeClick = System.currentTimeMillis();
                faceInterface.startFaceIdentityActivity(getActivity(), faceIdentity.getMessage());
            }
        } else {
            if (System.currentTimeMillis() - lastTimeClick > CLICKDELAYTIME) {
                lastTimeClick = System.currentTimeMillis();
                faceInterface.startNonFaceIdentityActivity(getActivity());
            }
        }
    }
    
    /**
     * For the fixed app id both the row and its separator stay hidden whatever the argument says.
     */
    private void controlAddressManage(boolean visiable) {
        if("b7859e86-edc7-4748-8896-9326ffab1930".equals(AppSystem.getInstance().getAppConfigAppId())){
            v_split_addressmanage.setVisibility(View.GONE);
            sn_addressmanage.setVisibility(View.GONE);
        }else {
            v_split_addressmanage.setVisibility(visiable? View.VISIBLE: View.GONE);
            sn_addressmanage.setVisibility(visiable? View.VISIBLE: View.GONE);
        }
    }

    /**
     * Same rule as controlAddressManage, applied to the OA group.
     */
    private void controlOA(boolean visiable) {
        if("b7859e86-edc7-4748-8896-9326ffab1930".equals(AppSystem.getInstance().getAppConfigAppId())){
            settingnew_groupfour.setVisibility(View.GONE);
        }else {
            settingnew_groupfour.setVisibility(visiable? View.VISIBLE: View.GONE);
        }
    }
    
    /**
     * Uses ContextDTO.getOriginString as the tenant id; an empty value means there is no login to
     * end.
     */
    private void logoutAccount() {
        String tenantId = ContextDTO.getOriginString();
        // Disabled first so repeated taps cannot start a second logout; onResume re-enables it for
        // a logged-in user.
        logout.setEnabled(false);
        // With no tenant id a toast is shown and no dialog or logout call happens.
        if (tenantId == null || tenantId.length() == 0) {
            BaseToast.getInstance(getContext(), R.string.shangwei_login).show();
            logout.setEnabled(false);
            return;
        }
        if (progressDialog != null) {
            progressDialog.show();
        }
        // The progress dialog stays up until the logout listener calls reAnonymousLogin.
        ILoginService.getIntance().logout(getContext());
    }
    
    /**
     * Clears basic, employee and extended user info with notification, then session and account
     * data, and resets identity to -1 and the org check to empty.
     */
    private void clearLoginInfo() {
        UserInfoController.getDefault().clearBasicAndNotify();
        UserInfoController.getDefault().clearEmpAndNotify();
        UserInfoController.getDefault().clearExtAndNotify();
        SharedPreferencesUtil.getInstance().doClearSession();
        SharedPreferencesUtil.getInstance().doClearAccount();
        SharedPreferencesUtil.getInstance().saveUserIdentity(-1);
        SharedPreferencesUtil.getInstance().saveCheckOrg("");
    }

    /**
     * Runs when logout finishes: hides the progress dialog, clears local user data and opens the
     * login screen, keeping the logout button visible but disabled until the next resume.
     */
    public void reAnonymousLogin() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Message msg = new Message();
        msg.what = 10000;
        clearLoginInfo();
        logout.setEnabled(false);
        logout.setVisibility(View.VISIBLE);
        LoginManagerUtil.getInstance().startLogin(getContext());
    }
    
    /**
     * Registered in initView and unregistered in onDestroy; forwards the logout-finished signal to
     * reAnonymousLogin.
     */
    DoAfterLogout doAfterLogout = new DoAfterLogout() {
        @Override
        public void doAfterLogout() {
            reAnonymousLogin();
        }
    };
    
}
