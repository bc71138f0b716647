/*
 * Hosts the AI alarm, AI check report and rectification tabs in one fragment container, and loads
 * the user's permitted area tree for an area-picker dialog. onCreate reads the stored place app
 * id, binds views, starts the area permission request through the presenter, registers tab clicks,
 * and then asks the server for app settings. The settings decide which tabs are visible and which
 * fragment is shown first; tab clicks then hide and show fragments through changeFragment. Area
 * results come back through the IMineDeviceFilterCallback methods, which build the tree kept in
 * areaInfoMap and headAreaInfo and feed the MineAreaDialog.
 */
package com.jh.precisecontrolcom.aiexamine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jh.app.util.BaseToastV;
import com.jh.common.app.application.AddressConfig;
import com.jh.common.app.application.AppSystem;
import com.jh.common.dialog.ProgressDialog;
import com.jh.common.login.ILoginService;
import com.jh.commonlib.precisecontrolcom.R;
import com.jh.component.getImpl.ImplerControl;
import com.jh.jhtool.netwok.HttpRequestUtils;
import com.jh.jhtool.netwok.callbacks.ICallBack;
import com.jh.jhtool.utils.AppCommonParamUtils;
import com.jh.jhtool.utils.JHSharedPreferencesUtils;
import com.jh.jhwebview.controller.aiexaminerecord.AIExamineRecordController;
import com.jh.jhwebview.fragment.JHWebViewFragment;
import com.jh.liveinterface.contants.LiveContants;
import com.jh.liveinterface.dto.StoreBaseInfo;
import com.jh.liveinterface.interfaces.ISelectStoreCallback;
import com.jh.precisecontrolcom.aiexamine.DeviceAreaResponse;
import com.jh.precisecontrolcom.aiexamine.area.AreaInfo;
import com.jh.precisecontrolcom.aiexamine.area.ISelect;
import com.jh.precisecontrolcom.aiexamine.area.MineAreaDialog;
import com.jh.precisecontrolcom.aiexamine.fragment.AIExamineTitleFragment;
import com.jh.precisecontrolcom.aiexamine.fragment.AIReformManagerFragmentForB;
import com.jh.precisecontrolcom.aiexamine.iv.IMineDeviceFilterCallback;
import com.jh.precisecontrolcom.aiexamine.presenter.AIExamineRecordPresenter;
import com.jh.precisecontrolcom.patrol.activitys.PatrolBaseFragmentActivity;
import com.jh.precisecontrolcom.patrol.net.params.ReqGetAiAppSetting;
import com.jh.precisecontrolcom.patrol.net.returnDto.ResGetAiAppSetting;
import com.jh.precisecontrolcom.patrol.utils.HttpUtils;
import com.jh.precisecontrolcom.selfexamination.fragments.SelfExamineManagerFragment;
import com.jh.webviewinterface.dto.JHWebViewData;
import com.jh.webviewinterface.jhwebviewconstants.JHWebviewConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *         description ：告警
 */
public class AIExamineRecordListActivityNewForB extends PatrolBaseFragmentActivity implements View.OnClickListener, IMineDeviceFilterCallback{

    private View bottomLine;
    private Fragment currentFragment;
    private JHWebViewFragment aiCheckFragment;
    private ImageView ivAiIcon;
    private ImageView ivAiManageIcon;
    private TextView tvManage;
    private TextView tvExamine;
    private TextView tvCheck;
    private LinearLayout tabContainer,intelligentAlarmContiner, aiCheckContainer, aiRecordContiner,rectificationManagerContiner;
    private FrameLayout fragmentContainer;
    private JHWebViewFragment jhWebViewFragment;
    private AIReformManagerFragmentForB managerFragment;
    //告警权限
    private int AiAlarmB;
    //AI抽检权限
    private int AiCheckReportB;
    //整改单权限
    private int AiRectificationB;
    //AI抽检跳转地址
    private String AiCheckReportBUrl;
    /**
     * Area path parsed from the JSON held by AIExamineRecordController; reparsed only when that
     * JSON differs from lastWebString.
     */
    private List<AreaInfo> webAreaInfo;
    /**
     * Root of the permitted area tree; stays null until getInitAreaSuccess runs, and while null
     * the area dialog cannot be opened.
     */
    private AreaInfo headAreaInfo;
    private ProgressDialog areaProgressDialog;
    private MineAreaDialog areaDialog;
    private AIExamineRecordPresenter presenter;
    /**
     * The last web JSON passed to getWebAddress, kept so that the same string is not parsed twice.
     */
    private String lastWebString;
    private String placeAppId;
    /**
     * Index from area code to node, filled by getAreaInfoTree and read by getAreaByCode and the
     * parent walk in getRecursionAreaName.
     */
    private Map<String, AreaInfo> areaInfoMap = new HashMap<>();
    /**
     * The lowest-level checked area found in the permission response; province, city, district,
     * locationIds and communityIds hold its code at the matching level.
     */
    private AreaInfo initPermissionArea;
    private String province;
    private String city;
    private String district;
    private String locationIds;
    private String communityIds;
    private ISelectStoreCallback iSelectStoreCallback;
    /**
     * Shared arguments bundle; it is created only in initFragment, so it stays null until the
     * settings request has answered, and onClick relies on that.
     */
    private Bundle bundle;

    /**
     * 获取意图
     *
     * @param context
     * @return
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, AIExamineRecordListActivityNewForB.class);
        return intent;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before getShowMenu runs, because getShowMenu uses it to choose which app id the
        // settings request is made for.
        placeAppId = JHSharedPreferencesUtils.init(AIExamineRecordListActivityNewForB.this).getString("PageShopAppId");
        setContentView(R.layout.activity_ai_examine_list_for_b);
        initView();
        setListener();
        // Runs last so that the views and listeners exist when the asynchronous answer calls
        // initFragment.
        getShowMenu();
    }


    private void getShowMenu() {
        ReqGetAiAppSetting reqGetAiAppSetting = new ReqGetAiAppSetting();
        // A stored place app id is used only when it is non-empty and differs from the fixed id
        // compared here; otherwise the current application's app id is sent.
        if (!TextUtils.isEmpty(placeAppId)&&!placeAppId.equals("00000000-0000-0000-0000-000000000000")){
            reqGetAiAppSetting.setAppId(placeAppId);
        }else {
            reqGetAiAppSetting.setAppId(AppSystem.getInstance().getAppId());
        }
        HttpRequestUtils.postHttpData(reqGetAiAppSetting, HttpUtils.getAiAppSetting(), new ICallBack<ResGetAiAppSetting>() {
            @Override
            public void success(ResGetAiAppSetting responseObject) {
                // Only the first entry of the content list is read; a missing or empty list, or an
                // unsuccessful response, is treated the same as a network failure.
                if (responseObject != null&&responseObject.isIsSuccess() && responseObject.getContent() != null && responseObject.getContent().size() > 0) {
                    //告警
                    AiAlarmB = responseObject.getContent().get(0).getAiAlarmB();
                    //抽检
                    AiCheckReportB = responseObject.getContent().get(0).getAiCheckReportB();
                    //整改单
                    AiRectificationB = responseObject.getContent().get(0).getAiRectificationB();
                    //抽检跳转地址
                    AiCheckReportBUrl = responseObject.getContent().get(0).getAiCheckReportBUrl();
                    // With true, each tab's visibility follows its flag, where a value of 1 shows
                    // the tab.
                    initFragment(true);
                } else {
                    initFragment(false);
                }
            }

            @Override
            public void fail(String error, boolean isNetError) {
                // On failure the tabs keep their layout visibility and the alarm page is shown.
                initFragment(false);
            }
        }, ResGetAiAppSetting.class);
    }

    private void initView() {
        fragmentContainer = findViewById(R.id.fragment_container);
        intelligentAlarmContiner = findViewById(R.id.intelligent_alarm_container);
        aiCheckContainer = findViewById(R.id.ai_check_container);
        aiRecordContiner = findViewById(R.id.ai_record_container);
        rectificationManagerContiner = findViewById(R.id.rectification_manager_container);
        bottomLine = findViewById(R.id.bottom_line);
        tabContainer = findViewById(R.id.tab_container);
        ivAiIcon = findViewById(R.id.iv_ai_examine_tab_icon);
        ivAiManageIcon = findViewById(R.id.iv_ai_manage_icon);
        tvManage = findViewById(R.id.tv_ai_manage);
        tvExamine = findViewById(R.id.tv_ai_examine);
        tvCheck = findViewById(R.id.tv_check);
        // The manage tab's label is set in code, overriding whatever text the layout gives it.
        tvManage.setText("AI整改");
        tvExamine.setSelected(true);
        // The record tab is hidden here and nothing in this class makes it visible again.
        aiRecordContiner.setVisibility(View.GONE);
        tabContainer.setBackgroundResource(R.color.white);
        presenter = new AIExamineRecordPresenter(this);
        // Starts the area permission load as soon as the presenter exists, independently of the
        // settings request.
        getGridPermisssion();

    }

    private void setListener() {
        intelligentAlarmContiner.setOnClickListener(this);
        aiCheckContainer.setOnClickListener(this);
        aiRecordContiner.setOnClickListener(this);
        rectificationManagerContiner.setOnClickListener(this);
    }

    /**
     * 初始化Fragment
     */
    private void initFragment(boolean isShow) {
        bundle = new Bundle();
        bundle.putString("handleType", "2");
        jhWebViewFragment = (JHWebViewFragment) Fragment.instantiate(AIExamineRecordListActivityNewForB.this, JHWebViewFragment.class.getName());
        JHWebViewData jhWebViewData = new JHWebViewData();
        // The alarm URL is built at this point, so it carries the store and user values that are
        // current when the settings answer arrives.
        jhWebViewData.setUrl(getAlameUrl());
        jhWebViewData.setTitle("");
        bundle.putSerializable(JHWebviewConstants.PASSDATA, jhWebViewData);
        bundle.putString("handleType", "2");
        jhWebViewFragment.setArguments(bundle);
        jhWebViewFragment.setIsNeedAssistActivity(true);
        managerFragment = new AIReformManagerFragmentForB();
        // These two keys are added after the web fragment has received the same bundle, and the
        // manager fragment reads its arguments from that bundle.
        bundle.putBoolean("isHideBusiness", true);
        bundle.putString("bussinessType", "2");
        managerFragment.setArguments(bundle);

        if (isShow){
            intelligentAlarmContiner.setVisibility(AiAlarmB == 1 ? View.VISIBLE : View.GONE);
            aiCheckContainer.setVisibility(AiCheckReportB == 1 ? View.VISIBLE : View.GONE);
            rectificationManagerContiner.setVisibility(AiRectificationB == 1 ? View.VISIBLE : View.GONE);
            if (AiAlarmB == 1) {
                setSeleteState(true, false, false, false);
                currentFragment=jhWebViewFragment;
                // A null current fragment makes changeFragment only add or show the next one,
                // since nothing is there to hide yet.
                changeFragment(null, currentFragment, false, false);
            } else if (AiCheckReportB == 1) {
                aiCheckFragment= (JHWebViewFragment) Fragment.instantiate(AIExamineRecordListActivityNewForB.this, JHWebViewFragment.class.getName());
                JHWebViewData jhWebViewData1 = new JHWebViewData();
                jhWebViewData1.setUrl(AiCheckReportBUrl);
                jhWebViewData1.setTitle("");
                bundle.putSerializable(JHWebviewConstants.PASSDATA, jhWebViewData1);
                bundle.putString("handleType", "2");
                aiCheckFragment.setArguments(bundle);
                aiCheckFragment.setIsNeedAssistActivity(true);
                setSeleteState(false, true, false, false);
                 currentFragment = aiCheckFragment;
                changeFragment(null, currentFragment, false, false);
            } else if (AiRectificationB == 1) {
                setSeleteState(false, false, true, false);
                currentFragment = managerFragment;
                changeFragment(null, currentFragment, false, false);
            }
        }else {
            // Without settings, the alarm tab is selected and its page is shown no matter which
            // containers are visible.
            setSeleteState(true, false, false, false);
            currentFragment=jhWebViewFragment;
            changeFragment(null, currentFragment, false, false);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before initFragment has run are ignored, because the fragments they
        // would show do not exist yet.
        if (bundle == null) {
            return;
        }
        if (v.getId() == R.id.intelligent_alarm_container) {
            // The bottom line is visible only while the rectification tab is active.
            bottomLine.setVisibility(View.GONE);
            setSeleteState(true, false, false, false);
            changeFragment(currentFragment, jhWebViewFragment, false, false);
            currentFragment = jhWebViewFragment;
            // Clearing lastWebString makes the next web-JSON check treat any non-empty JSON as
            // new, so the area path is parsed again.
            lastWebString="";
            // The selected tab's text gets one color and the other two tabs get a second color;
            // each branch below sets all three.
            tvExamine.setTextColor(Color.parseColor("#1377E3"));
            tvCheck.setTextColor(Color.parseColor("#989A9C"));
            tvManage.setTextColor(Color.parseColor("#989A9C"));
        } else if (v.getId() == R.id.ai_check_container) {
            bottomLine.setVisibility(View.GONE);
            // The check report fragment is created once and reused on later clicks; it takes its
            // URL from the settings answer.
            if (aiCheckFragment==null){
                aiCheckFragment= (JHWebViewFragment) Fragment.instantiate(AIExamineRecordListActivityNewForB.this, JHWebViewFragment.class.getName());
                JHWebViewData jhWebViewData1 = new JHWebViewData();
                jhWebViewData1.setUrl(AiCheckReportBUrl);
                jhWebViewData1.setTitle("");
                bundle.putSerializable(JHWebviewConstants.PASSDATA, jhWebViewData1);
                bundle.putString("handleType", "2");
                aiCheckFragment.setArguments(bundle);
                aiCheckFragment.setIsNeedAssistActivity(true);
            }
            setSeleteState(false, true, false, false);
            changeFragment(currentFragment, aiCheckFragment, false, false);
            currentFragment = aiCheckFragment;
            lastWebString="";
            tvCheck.setTextColor(Color.parseColor("#1377E3"));
            tvManage.setTextColor(Color.parseColor("#989A9C"));
            tvExamine.setTextColor(Color.parseColor("#989A9C"));
        } else if (v.getId() == R.id.rectification_manager_container) {
            bottomLine.setVisibility(View.VISIBLE);
            setSeleteState(false, false, false, true);
            changeFragment(currentFragment, managerFragment, false, false);
            currentFragment = managerFragment;
            if (headAreaInfo!=null){
                // Waits 200 ms after the fragment switch, then creates the area dialog and
                // refreshes its title path if the web JSON changed. This runs only when the area
                // permission has already loaded.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initAreaDialog();
                        String json = AIExamineRecordController.getJson();
                        if (!TextUtils.isEmpty(json) && !TextUtils.equals(json, lastWebString)) {
                            getWebAreaInfo();
                            areaDialog.setTitleData(webAreaInfo);
                        }
                    }
                },200);
            }
            tvManage.setTextColor(Color.parseColor("#1377E3"));
            tvCheck.setTextColor(Color.parseColor("#989A9C"));
            tvExamine.setTextColor(Color.parseColor("#989A9C"));
        }
    }

    /**
     * fragment切换
     *
     * @param curFragment
     * @param nextFragment
     * @param fromActivity
     * @param state
     */
    public void changeFragment(Fragment curFragment, Fragment nextFragment, boolean fromActivity, boolean state) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (state) {
            transaction.replace(R.id.fragment_container, nextFragment);
        } else {
            if (curFragment != null) {
                transaction.hide(curFragment);
            }
            if (!nextFragment.isAdded()) {
                transaction.add(R.id.fragment_container, nextFragment);
            } else {
                transaction.show(nextFragment);
            }
        }
        if (fromActivity) {
            transaction.addToBackStack(null);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * The arguments map in order to the alarm, check, record and rectification containers.
     */
    private void setSeleteState(boolean virtualSele, boolean vBrandSele, boolean dataStreet, boolean sPreventPath) {
        intelligentAlarmContiner.setSelected(virtualSele);
        aiCheckContainer.setSelected(vBrandSele);
        aiRecordContiner.setSelected(dataStreet);
        rectificationManagerContiner.setSelected(sPreventPath);

    }

    private String getAlameUrl() {
        // Store id and org id are read at call time, so the URL reflects the values that are
        // current when the fragment is built.
        String storeId = JHSharedPreferencesUtils.init(this).getString("PageStoreId");
        String orgIds = AppCommonParamUtils.getOrgId();
        StoreBaseInfo storeInfo = getStoreInfo();
        // The store name is read from the store callback and is not URL-encoded. getStoreInfo can
        // return null, in which case the store name is left empty.
        String url = AddressConfig.getInstance().getAddress("PatrolCheckRipxAAddress") + "ui/intelligentAlarm/#/?" +
                "userId=" + ILoginService.getIntance().getLastUserId() +
                "&AppId=" + AppSystem.getInstance().getAppId() +
                "&orgId=" + orgIds +
                "&jhWebView=1&hideShare=1&hidjhnavigation=1" +
                "&IsApp=1" +
                "&storeId=" + storeId +
                "&storeName=" + (storeInfo != null ? storeInfo.getCompanyName() : "") +
                "&IsCascade=1";
        return url;
    }

    /**
     * Looks up the store callback through ImplerControl on first use and caches it; returns null
     * when no implementation is registered.
     */
    public StoreBaseInfo getStoreInfo(){
        if (iSelectStoreCallback==null){
            iSelectStoreCallback = (ISelectStoreCallback) ImplerControl.getInstance().getImpl(LiveContants.LIVECOMCONTANTS, "ISelectStoreCallback", null);
        }
        if (iSelectStoreCallback!=null){
            return iSelectStoreCallback.getStoreInfo();
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        // While a web fragment is active, back is passed to that fragment and super is never
        // called, so the fragment's back() decides what happens. The alarm fragment gets it when
        // it is current; otherwise the check report fragment does.
        if (currentFragment != null && currentFragment instanceof JHWebViewFragment) {
            if (jhWebViewFragment!=null && currentFragment == jhWebViewFragment){
                jhWebViewFragment.back();
            }else if (aiCheckFragment!=null){
                aiCheckFragment.back();
            }
        } else {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (headAreaInfo != null) {
            headAreaInfo = null;
        }
        // The area JSON is read through static calls on AIExamineRecordController, so it is
        // cleared here to keep a later screen from seeing this one's selection.
        AIExamineRecordController.clearJson();
    }

    private void dismissProgressDialog() {
        if (areaProgressDialog != null && areaProgressDialog.isShowing()) {
            areaProgressDialog.dismiss();
        }
    }

    /**
     * Does nothing once headAreaInfo is set. Otherwise it shows a progress dialog, which
     * getInitAreaSuccess or getDataFail dismisses.
     */
    public void getGridPermisssion() {
        if (headAreaInfo == null) {
            if (areaProgressDialog == null) {
                areaProgressDialog = new ProgressDialog(this);
            }
            areaProgressDialog.show();
            presenter.getInitAreaData();
        }
    }

    /**
     * Opens the area picker only after the permission tree has loaded. It first refreshes the
     * title path from the web JSON if that has changed, then asks the dialog to restore its
     * selection.
     */
    public void showAreaDialog() {

        if (headAreaInfo == null) {
            BaseToastV.getInstance(AIExamineRecordListActivityNewForB.this).showToastShort("无网格权限");
            return;
        }
        initAreaDialog();
        String json = AIExamineRecordController.getJson();
        if (!TextUtils.isEmpty(json) && !TextUtils.equals(json, lastWebString)) {
            getWebAreaInfo();
            areaDialog.setTitleData(webAreaInfo);
        }
        areaDialog.getSelectData();
        areaDialog.show();
    }

    /**
     * Creates the dialog once, rooted at headAreaInfo. When the root has no cached children they
     * are requested right away, and the answer reaches the dialog through getAreaSuccess.
     */
    private void initAreaDialog() {
        if (areaDialog == null) {
            areaDialog = new MineAreaDialog(this, new ISelect<AreaInfo>() {
                @Override
                public void getdata(AreaInfo data) {
                    // Picking an area loads its children from the cache or the presenter, one
                    // level deeper.
                    getChildArea(data);
                }

                @Override
                public void confirm(AreaInfo data) {
                    // The chosen path is the dialog's title entries, plus the selected area itself
                    // when the selection is at level 5. It is delivered only if the current
                    // fragment is one of the two types checked here.
                    if (data != null) {
                        if (currentFragment instanceof AIExamineTitleFragment) {
                            List<AreaInfo> infos = new ArrayList<>();
                            infos.addAll(areaDialog.getTitleDatas());
                            if (areaDialog.getSelectLevel() == 5) {
                                infos.add(areaDialog.getSelectAreaInfo());
                            }
                            ((AIExamineTitleFragment) currentFragment).onAddressSelected(infos);
                        }else if (currentFragment instanceof SelfExamineManagerFragment) {
                            List<AreaInfo> infos = new ArrayList<>();
                            infos.addAll(areaDialog.getTitleDatas());
                            if (areaDialog.getSelectLevel() == 5) {
                                infos.add(areaDialog.getSelectAreaInfo());
                            }
                            ((SelfExamineManagerFragment) currentFragment).onAddressSelected(infos);
                        }
                    }
                }
            });
            areaDialog.setInitData(headAreaInfo);
            if (headAreaInfo != null && headAreaInfo.getChildArea() == null) {
                getChildArea(headAreaInfo);
            }
        }
    }

    public List<AreaInfo> getWebAreaInfo() {
        String json = AIExamineRecordController.getJson();
        // Because && binds tighter than ||, this parses when the JSON is non-empty and changed, or
        // whenever nothing has been cached yet. For example, empty JSON with a null cache still
        // calls getWebAddress, which then leaves webAreaInfo null.
        if (!TextUtils.isEmpty(json)&&!TextUtils.equals(json, lastWebString)||webAreaInfo==null) {
            webAreaInfo = getWebAddress(json);
        }
        return webAreaInfo;
    }

    /**
     * Parses the JSON into a list of areas and prefixes each code below level 4 with its level and
     * a dash, unless it already has that form. For example, a level 2 code "330100" becomes
     * "2-330100", while "2-330100" and any level 4 or 5 code are left unchanged. Any exception,
     * including one from a null code, is swallowed. lastWebString is updated in every case, so a
     * string that fails to parse is not tried again.
     */
    private List<AreaInfo> getWebAddress(String json) {
        try {
            if (!TextUtils.isEmpty(json) && !TextUtils.equals(json, lastWebString)) {
                webAreaInfo = new Gson().fromJson(json, new TypeToken<List<AreaInfo>>() {
                }.getType());
                if (webAreaInfo != null) {
                    // Iterating backwards has no effect on the result, because codes are only
                    // rewritten in place.
                    for (int i = webAreaInfo.size() - 1; i >= 0; i--) {
                        AreaInfo areaInfo = webAreaInfo.get(i);
                        if (areaInfo.getCode().matches("\\d-\\d+") || areaInfo.getLevel() >= 4) {
                            continue;
                        }
                        areaInfo.setCode(areaInfo.getLevel() + "-" + areaInfo.getCode());
                    }
                }
            }
        } catch (Exception e) {

        }
        lastWebString = json;
        return webAreaInfo;
    }


    public AreaInfo getInitPermissionArea() {
        return initPermissionArea;
    }


    /**
     * Prepends names while walking up through parentCode in areaInfoMap, stopping at level 0 or at
     * a parent that is not in the map. For example, a district C whose parent city B sits under
     * province A yields "ABC".
     */
    public void getRecursionAreaName(StringBuilder stringBuilder, AreaInfo areaInfo) {
        if (areaInfo != null && areaInfo.getLevel() > 0) {
            stringBuilder.insert(0, areaInfo.getName());
            AreaInfo parent = getAreaByCode(areaInfo.getParentCode());
            getRecursionAreaName(stringBuilder, parent);
        }
    }

    /**
     * Builds the permission tree from the response. Entries are sorted by level, the head is
     * chosen, and every checked entry other than the head is attached directly under the head, so
     * the tree is one level deep; unchecked entries are left out. Returns null for an empty
     * content list.
     */
    private AreaInfo getAreaInfoTree(DeviceAreaResponse body) {
        List<DeviceAreaResponse.Content> contents = body.getContent();
        if (contents == null || contents.size() == 0) {
            return null;
        }
        //从小到大排序，方便创建目录tree
        Collections.sort(contents, new Comparator<DeviceAreaResponse.Content>() {
            @Override
            public int compare(DeviceAreaResponse.Content o1, DeviceAreaResponse.Content o2) {
                // Levels are compared as strings, so the order is lexicographic. That matches
                // numeric order for single-digit levels such as "1" to "5".
                return o1.getLevel().compareTo(o2.getLevel());
            }
        });
        AreaInfo head = null;
        // When the two lowest entries are both level 1, a synthetic root at level 0 is created to
        // hold them. For example, the levels ["1","1","2"] give one root with three children.
        if (contents.size() >= 2 && TextUtils.equals(contents.get(0).getLevel(), "1") && TextUtils.equals(contents.get(1).getLevel(), "1")) {
            head = new AreaInfo("0-000000", "", "", "0", false);
        } else {
            head = toAreaInfo(contents.get(0));
        }
        areaInfoMap.put(head.getCode(), head);

        for (DeviceAreaResponse.Content content : contents) {
            AreaInfo areaInfo = toAreaInfo(content);
            // Skips the entry whose code matches the head, so the head is not added as its own
            // child.
            if (TextUtils.equals(areaInfo.getCode(), head.getCode())) {
                continue;
            }
            if (areaInfo.isChecked()) {
                areaInfoMap.put(areaInfo.getCode(), areaInfo);
                if (head.getChildArea() == null) {
                    head.setChildArea(new ArrayList<AreaInfo>());
                }
                head.getChildArea().add(areaInfo);
            }
        }

        if (contents != null && contents.size() > 0) {
            // The first checked entry in sorted order, which is the lowest level, sets both the
            // field for its level and initPermissionArea; later entries are ignored because of the
            // break.
            for (DeviceAreaResponse.Content item : contents) {
                if (item.isIsChecked()) {
                    if ("1".equals(item.getLevel())) {
                        province = item.getCode();
                        initPermissionArea = toAreaInfo(item);
                        break;
                    } else if ("2".equals(item.getLevel())) {
                        city = item.getCode();
                        initPermissionArea = toAreaInfo(item);
                        break;
                    } else if ("3".equals(item.getLevel())) {
                        district = item.getCode();
                        initPermissionArea = toAreaInfo(item);
                        break;
                    } else if ("4".equals(item.getLevel())) {
                        locationIds = item.getCode();
                        initPermissionArea = toAreaInfo(item);
                        break;
                    } else if ("5".equals(item.getLevel())) {
                        communityIds = item.getCode();
                        initPermissionArea = toAreaInfo(item);
                        break;
                    }
                }
            }
        }
        // Returns the head through the map, which gives back the same object that was stored
        // above.
        return getAreaByCode(head.getCode());
    }

    private AreaInfo getAreaByCode(String code) {
        return areaInfoMap.get(code);
    }

    private AreaInfo toAreaInfo(DeviceAreaResponse.Content content) {
        AreaInfo areaInfo = new AreaInfo(content.getCode(), content.getName(), content.getParentCode(), content.getLevel(), content.isIsChecked());
        return areaInfo;
    }

    /**
     * Serves children from the cache when present; otherwise it requests them from the presenter.
     * Levels below 3 use the general area call, level 3 the street call and level 4 the community
     * call. A parent at level 5 or above does nothing.
     */
    private void getChildArea(AreaInfo parentAreaInfo) {
        List<AreaInfo> child;
        child = parentAreaInfo.getChildArea();
        if (parentAreaInfo.getLevel() < 3) {
            if (child != null) {
                getAreaSuccess(child, parentAreaInfo.getLevel() + 1);
            } else {
                presenter.getAreaData(parentAreaInfo.getCode());
            }
        } else if (parentAreaInfo.getLevel() == 3) {
            if (child != null) {
                getAreaSuccess(child, 4);
            } else {
                presenter.getStreetData(parentAreaInfo.getCode());
            }
        } else if (parentAreaInfo.getLevel() == 4) {
            if (child != null) {
                getAreaSuccess(child, 5);
            } else {
                String subCode = parentAreaInfo.getCode();
                // Strips a "digit-" prefix before the community request when at least eight
                // characters follow it. For example, "4-12345678" becomes "12345678".
                if (subCode.matches("\\d-.{8,}")) {
                    subCode = subCode.substring(subCode.indexOf("-") + 1);
                }
                presenter.getCommunityData(subCode);
            }
        }
    }

    @Override
    public void getInitAreaSuccess(DeviceAreaResponse response) {
        AreaInfo areaInfo = getAreaInfoTree(response);
        if (areaInfo == null) {
            BaseToastV.getInstance(AIExamineRecordListActivityNewForB.this).showToastShort("未获取到网格权限");
            dismissProgressDialog();
        } else {
            // Moves the head down while it has exactly one child and that child is unchecked. The
            // first node that stops this loop becomes the root the dialog starts from.
            while (areaInfo.getChildArea() != null && areaInfo.getChildArea().size() == 1 && !areaInfo.getChildArea().get(0).isChecked()) {
                areaInfo = areaInfo.getChildArea().get(0);
            }
            headAreaInfo = areaInfo;
            // The presenter receives the trimmed root, and headAreaInfo is set first so that gated
            // calls such as showAreaDialog work afterwards.
            presenter.initAreaData(areaInfo);
            dismissProgressDialog();
        }
    }

    @Override
    public void getDataFail(String errorMsg, boolean isShow) {
        BaseToastV.getInstance(AIExamineRecordListActivityNewForB.this).showToastShort("未获取到网格权限");
        dismissProgressDialog();
    }


    @Override
    public void getAreaSuccess(List<AreaInfo> areas, int level) {
        // Applies a list only when the dialog's current level is one below the list's level. For
        // example, a level 3 list fills a dialog sitting at level 2, and answers meant for other
        // levels are dropped.
        if (areaDialog != null && areaDialog.getSelectLevel() == (level - 1)) {
            areaDialog.setAreaInfos(areas);
        }
    }
}
