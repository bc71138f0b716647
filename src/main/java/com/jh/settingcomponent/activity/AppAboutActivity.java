/*
 * Shows the about screen with the app version, an update hint and rows for feedback, organization
 * info, service agreement and privacy policy. onCreate registers for events, then builds the
 * title, finds views, binds clicks and fills data, in that order. The update hint is worked out
 * from two SharedPreferencesUtil flags, both at start and whenever an IsClickUpdateEvent arrives.
 * The agreement and privacy links come from the assets file first, with a store address as
 * fallback, and open in a web view component that is looked up at run time. Each resume and pause
 * pair reports a load and an unload page event that share one fresh action id.
 */
package com.jh.settingcomponent.activity;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jh.app.util.BaseToastV;
import com.jh.common.about.activity.FeedBackActivityNew;
import com.jh.common.about.view.CheckUpdateView;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.collect.JHCollectUtils;
import com.jh.common.collect.db.task.bean.locationinfo.CollectLocationDto;
import com.jh.common.login.ILoginService;
import com.jh.common.login.LoginActivity;
import com.jh.common.login.SharedPreferencesUtil;
import com.jh.common.org.GetOrgInfoActivity;
import com.jh.component.getImpl.ImplerControl;
import com.jh.event.IsClickUpdateEvent;
import com.jh.eventControler.EventControler;
import com.jh.jhstyle.view.JHTitleBar;
import com.jh.net.NetStatus;
import com.jh.themecomponent.uitls.UniversalImageUtils;
import com.jh.util.Base64Util;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.interfaces.IStartJHWebViewActivity;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;
import com.pelmedor.commonlib.settingcomponent.R;

import java.util.UUID;

/**
 * 类描述：设置模块——>关于页面
 */
public class AppAboutActivity extends SettingBaseActivity implements View.OnClickListener {

    private JHTitleBar jhTopTitle;
    private TextView versionTextView;
    private TextView tv_update;
    private LinearLayout serviceAgreement;
    private LinearLayout pivacyPolicy;
    private CheckUpdateView checkupdateView;
    private LinearLayout publishInfo;

    public static final int ABOUT = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appabout);
        // Paired with the unregister in onDestroy; this registration is what delivers
        // IsClickUpdateEvent posts to onEventMainThread.
        EventControler.getDefault().registerSticky(this);
        initTitle();
        // Views must be found before bindListeners, which dereferences checkupdateView,
        // serviceAgreement and pivacyPolicy, and before initDatas, which writes versionTextView
        // and tv_update.
        buildComponents();
        bindListeners();
        initDatas();
    }

    @Override
    public void applySkin() {
        super.applySkin();
        // Guarded because the title bar exists only after initTitle has assigned it.
        if(null != jhTopTitle) {
            jhTopTitle.refrushSkinView(this);
        }
    }

    private void initTitle() {
        jhTopTitle = (JHTitleBar) findViewById(R.id.jhTopTitle);
        jhTopTitle.setTitleText(getString(R.string.app_about));
        jhTopTitle.setLeftImg(UniversalImageUtils.getInstance().getIconBackDark());
        jhTopTitle.setOnViewClick(new JHTitleBar.OnViewClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onCenterClick() {

            }

            @Override
            public void onRightClick() {

            }
        });
        // Applied again so the newly found title bar picks up the current skin.
        applySkin();
    }


    private void buildComponents() {
        tv_update = (TextView) this.findViewById(R.id.tv_update);
        serviceAgreement = (LinearLayout) this.findViewById(R.id.service_agreement);
        pivacyPolicy = (LinearLayout) this.findViewById(R.id.pivacy_policy);
        versionTextView = (TextView) this.findViewById(R.id.activity_about_version);
        //检测更新发起相关
        checkupdateView = (CheckUpdateView) this.findViewById(R.id.common_about_checkupdate_view);
        // Stores this activity as the view's tag for CheckUpdateView's own use.
        checkupdateView.setTag(this);
        publishInfo = (LinearLayout) this.findViewById(R.id.setting_orginfo);
    }

    private void bindListeners() {
        this.findViewById(R.id.feedback_ll).setOnClickListener(this);
        //检测更新按钮监听
        this.findViewById(R.id.ll_common_about_checkupdate_view).setOnClickListener(checkupdateView.onClickListener);
        this.findViewById(R.id.setting_orginfo).setOnClickListener(this);
        this.findViewById(R.id.yijie_test_iv).setOnClickListener(this);
        serviceAgreement.setOnClickListener(this);
        pivacyPolicy.setOnClickListener(this);
    }

    private void initDatas() {
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            String strVersionName = packInfo.versionName;
            // For example, a versionName of 2.1.0 shows as the current_version_code text followed
            // by 2.1.0; if the lookup fails it is only logged and the text stays as the layout set
            // it.
            versionTextView.setText(getString(R.string.current_version_code) + strVersionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The hint shows only when the notify flag is true and the click flag is false; for
        // example, notify true and clicked true hides it, as does notify false.
        if(SharedPreferencesUtil.getInstance().getHasNotify() && !SharedPreferencesUtil.getInstance().getIsClickUpdate()){
            tv_update.setVisibility(View.VISIBLE);
        }else{
            tv_update.setVisibility(View.GONE);
        }
    }

    /**
     * Re-reads the same two preference flags as initDatas and ignores the event's contents, so the
     * hint follows the stored state; for example, it hides once the click flag has been saved as
     * true.
     */
    public void onEventMainThread(IsClickUpdateEvent event){
        if(SharedPreferencesUtil.getInstance().getHasNotify() && !SharedPreferencesUtil.getInstance().getIsClickUpdate()){
            tv_update.setVisibility(View.VISIBLE);
        }else{
            tv_update.setVisibility(View.GONE);
        }
    }

    /**
     * Regenerated in each onResume so the load and unload records of one visit share an id; it is
     * empty until the first resume.
     */
    private String actionId = "";

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // Two separate if chains follow: the first handles feedback and org info, the second the
        // two document links. Each id matches at most one branch. Feedback needs a logged-in user;
        // otherwise the login screen opens in its place.
        int id = v.getId();
        if (id == R.id.feedback_ll) {
            if(ILoginService.getIntance().isUserLogin()){
                show(FeedBackActivityNew.class);
            }else{
                show(LoginActivity.class);
            }


        } else if (id == R.id.setting_orginfo) {
            show(GetOrgInfoActivity.class);
        } else if (id == R.id.yijie_test_iv) {

        }
        // A non-empty UserAgreement_Address from appId.xml wins; otherwise the page path is
        // appended directly to the IuStoreAddress base, so that base supplies any separating
        // slash.
        if(id == R.id.service_agreement){
            String addressUserArgreemnet = AppSystem.getInstance()
                    .readXMLFromAssets("appId.xml", "UserAgreement_Address");
            if(!TextUtils.isEmpty(addressUserArgreemnet)){
                turnToWebView(addressUserArgreemnet,"服务协议");
            }else{
                String addressUser = AddressConfig.getInstance().getAddress("IuStoreAddress");
                turnToWebView(addressUser+"BusinessEnterHtml/index.html", "服务协议");
            }
        }else if(id == R.id.pivacy_policy){
            String addressPrivacy = AppSystem.getInstance()
                    .readXMLFromAssets("appId.xml", "Privacy_Address");
            if(!TextUtils.isEmpty(addressPrivacy)){
                turnToWebView(addressPrivacy,"隐私政策");
            }else{
                String addressPrivacy1 = AddressConfig.getInstance().getAddress("IuStoreAddress");
                turnToWebView(addressPrivacy1+"BusinessEnterHtml/AppPrivacy.html", "隐私政策");
            }
        }

    }

    /**
     * Without a network connection only a toast is shown. Otherwise an appname query parameter is
     * appended, holding the Base64 of the app name's bytes in the default charset; for example,
     * base/page.html becomes base/page.html?appname= followed by that encoding.
     */
    private void turnToWebView(String url,String title) {
        if (NetStatus.hasNet(AppAboutActivity.this)) {
            JHWebViewData jhWebViewData = new JHWebViewData(
                    url + "?appname=" + Base64Util
                            .encode(AppSystem.getInstance().getAPPName().getBytes()),
                    title);

            // The web view launcher is looked up at run time by component and interface name; when
            // none is available, only an error line is printed and nothing opens.
            IStartJHWebViewActivity info = (IStartJHWebViewActivity) ImplerControl.getInstance().getImpl(
                    JHWebviewConstants.COMPONENTNAME, "IStartJHWebViewActivity", null);
            if (info != null) {
                info.startJHWebViewActivity(this, jhWebViewData, false);
            } else {
                System.err.println("start jhwebactivity error");
            }
        } else {
            BaseToastV.getInstance(this).showToastShort("无网络连接，请检查网络！");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity explicitly, but the key is still passed on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new id on each resume pairs this load record with the unload record sent from the next
        // onPause.
        actionId = UUID.randomUUID().toString();
        collectPageData(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        collectPageData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventControler.getDefault().unregister(this);
    }

    /**
     * Builds one page-view record with fixed system and service names, tagged with the current
     * actionId, whose operation type is onload_page or unload_page depending on isLoad.
     */
    private void collectPageData(boolean isLoad) {
        CollectLocationDto collectDto = new CollectLocationDto();
        collectDto.setActionid(actionId);
        collectDto.setSys_name("module_wode");
        collectDto.setService_type("page_guanyu");
        collectDto.setOper_type(isLoad ? "onload_page"
                : "unload_page");
        JHCollectUtils.collectData(collectDto);
    }

}
